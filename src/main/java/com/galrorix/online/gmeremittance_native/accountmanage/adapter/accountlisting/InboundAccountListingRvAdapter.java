/*
 * Lists inbound accounts in a RecyclerView, with the last list entry always shown as an
 * add-account row. Account rows show the bank name, account number and bank icon. The penny-test
 * result decides whether the link icon or the whole row takes a click. The delete icon always
 * calls the listener. setData replaces the list, and all actions go to an
 * InboundAccountActionListener.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.adapter.accountlisting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.InboundAccount;
import com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.autodebitlisting.AccountAddRVViewHolder;
import com.galrorix.online.gmeremittance_native.customwidgets.banklistingdialog.BankIconMapper;

import java.util.ArrayList;
import java.util.List;

public class InboundAccountListingRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int NORMAL_ADD_ACCOUNT_VIEW = 12;
    private static final int ADD_ACCOUNT_VIEW = 13;
    /**
     * Package-private and replaced by reference in setData.
     */
    List<InboundAccount> inboundAccountList;
    private final InboundAccountActionListener listener;

    public InboundAccountListingRvAdapter(InboundAccountActionListener listener) {
        this.listener = listener;
        inboundAccountList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any other view type gets the shared add-account layout and holder.
        if (viewType == NORMAL_ADD_ACCOUNT_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbound_account_list_item, parent, false);
            return new InboundListingRVAdapter(view);
        }
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.auto_debit_add_new_account,parent,false);
        return new AccountAddRVViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof InboundListingRVAdapter) {
            // The item is read at the position passed in. The row click later reads the holder's
            // adapter position at click time, while the link and delete lambdas keep the account
            // bound here.
            InboundAccount inboundAccount = inboundAccountList.get(position);
            InboundListingRVAdapter inboundListingRVAdapter =(InboundListingRVAdapter)holder;
            inboundListingRVAdapter.setBankName(inboundAccount.getBank());
            inboundListingRVAdapter.setAccNo(inboundAccount.getAccountNo());

            Glide.with(inboundListingRVAdapter.getBankIconImageView().getContext()).load(
                    BankIconMapper.getBankIconFromBankCode(inboundAccount.getBankCode())
            ).into(inboundListingRVAdapter.getBankIconImageView());

            // After a successful penny test, the link icon is removed from the layout and the row
            // click selects the account. Otherwise the link icon is shown and the row click is
            // cleared. Each branch resets the other branch's listener because holders are
            // recycled.
            if(inboundAccount.getIsPennyTestSuccess()) {
                inboundListingRVAdapter.getLinkAsInboundImageView().setVisibility(View.GONE);
                inboundListingRVAdapter.getLinkAsInboundImageView().setOnClickListener(null);
                holder.itemView.setOnClickListener(view -> listener.onInboundAccountSelected(inboundAccountList.get(holder.getAdapterPosition())));
            } else {

                inboundListingRVAdapter.getLinkAsInboundImageView().setVisibility(View.VISIBLE);
                inboundListingRVAdapter.getLinkAsInboundImageView().setOnClickListener(view -> listener.redirectToLinkInboundAccount(inboundAccount));
                holder.itemView.setOnClickListener(null);
            }

            inboundListingRVAdapter.getDeleteInboundAccImageView().setOnClickListener(view -> listener.deleteInboundAccount(inboundAccount));
        }
        else
        {
            AccountAddRVViewHolder accountAddRVViewHolder=(AccountAddRVViewHolder)holder;
            accountAddRVViewHolder.getAddAccIcon().setOnClickListener(v -> listener.redirectToAddInboundAccount());

        }

    }

    @Override
    public int getItemCount() {
        return inboundAccountList.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // No flag is checked here, so the last entry never shows as an account. Example: with one
        // entry, only the add row appears.
        return position == inboundAccountList.size()-1 ? ADD_ACCOUNT_VIEW : NORMAL_ADD_ACCOUNT_VIEW;
    }



    /**
     * A ViewHolder for account rows. Its fields are filled by ButterKnife in the constructor, so
     * the setters and getters work once construction is done.
     */
    public static class InboundListingRVAdapter extends RecyclerView.ViewHolder
    {
        @BindView(R.id.bankNameTxtView)
        TextView bankName;
        @BindView(R.id.iv_passport_id)
        ImageView iv_front_image;

        @BindView(R.id.accNo)
        TextView accNo;

        @BindView(R.id.iv_link_inbound)
        ImageView iv_link_inbound;

        @BindView(R.id.iv_delete_inbound)
        ImageView iv_delete_inbound;

        public InboundListingRVAdapter(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setBankName(String bankName) {
            this.bankName.setText(bankName);
        }

        public void setAccNo(String accNo) {
            this.accNo.setText(accNo);
        }

        public ImageView getBankIconImageView() {
            return iv_front_image;
        }

        public ImageView getLinkAsInboundImageView()
        {
            return iv_link_inbound;
        }

        public ImageView getDeleteInboundAccImageView()
        {
            return iv_delete_inbound;
        }
    }

    /**
     * Holds only the bank name and account number text views, bound by ButterKnife when the holder
     * is constructed.
     */
    public static class InboundAccountListRvViewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.bankNameTxtView)
        TextView bankName;
        @BindView(R.id.accNo)
        TextView accNo;

        public InboundAccountListRvViewholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setBankName(String bankName) {
            this.bankName.setText(bankName);
        }

        public void setAccNo(String accNo) {
            this.accNo.setText(accNo);
        }
    }

    /**
     * A null or empty list is ignored and the previous data stays.
     */
    public void setData(List<InboundAccount> inboundAccountList) {
        if (inboundAccountList != null && inboundAccountList.size() > 0) {
            this.inboundAccountList = inboundAccountList;
            notifyDataSetChanged();
        }
    }

    /**
     * Actions raised by the account and add-row click handlers.
     */
    public interface InboundAccountActionListener {
        void deleteInboundAccount(InboundAccount inboundAccount);

        void redirectToLinkInboundAccount(InboundAccount inboundAccount);

        void redirectToAddInboundAccount();

        void  onInboundAccountSelected(InboundAccount inboundAccount);
    }
}
