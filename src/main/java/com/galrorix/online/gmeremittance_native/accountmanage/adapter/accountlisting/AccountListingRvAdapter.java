/*
 * Shows auto-debit accounts in a RecyclerView and passes taps on them to an
 * AccountSelectionListener. The owner sets the corner and add-account flags, then hands over the
 * list with setData. onCreateViewHolder picks a layout from the view type and the corner flag.
 * onBindViewHolder fills account rows from the list and wires their click callbacks. When the
 * add-account view is enabled, the last list entry is shown as the add row instead of as an
 * account. removeAccountFromList drops accounts by matching id and tells the listener once fewer
 * than two entries are left.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.adapter.accountlisting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.autodebitlisting.AccountAddRVViewHolder;
import com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.autodebitlisting.AccountListingRVViewHolder;
import com.galrorix.online.gmeremittance_native.customwidgets.banklistingdialog.BankIconMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AccountListingRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for account rows. ADD_ACCOUNT_VIEW marks the add-account row. The two values are
     * only compared with each other.
     */
    private static final int NORMAL_ADD_ACCOUNT_VIEW = 12;
    private static final int ADD_ACCOUNT_VIEW = 13;
    private List<AutoDebitAccount> data;
    private final AccountSelectionListener listener;
    /**
     * When true, account rows use the cornerless layout and the whole row becomes clickable.
     */
    private boolean shouldDisableCornerView = false;
    /**
     * When true, getItemViewType turns the last position into the add-account row.
     */
    private boolean shouldEnableAddAccountView;

    public AccountListingRvAdapter(AccountSelectionListener listener) {
        this.listener = listener;
        this.data = new ArrayList<>();
        this.shouldEnableAddAccountView=false;
    }

    /**
     * Sends no notification, and onCreateViewHolder and onBindViewHolder read the flag only when
     * they run, so rows already created keep their layout.
     */
    public void disableCornerView(boolean shouldDisableCornerView) {
        this.shouldDisableCornerView = shouldDisableCornerView;
    }

    public void enableAddAccountView(boolean shouldEnableAddAccountView)
    {
        this.shouldEnableAddAccountView=shouldEnableAddAccountView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any other view type gets the add-account layout and holder.
        if (viewType == NORMAL_ADD_ACCOUNT_VIEW) {
            View view;
            if (shouldDisableCornerView) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.auto_debit_account_list_cornerless_item, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.auto_debit_account_list_item, parent, false);
            }
            return new AccountListingRVViewHolder(view);
        }
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.auto_debit_add_new_account,parent,false);
        return new AccountAddRVViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof AccountListingRVViewHolder) {
            AccountListingRVViewHolder accountListingRVViewHolder = (AccountListingRVViewHolder) holder;
            // Reads the account at the holder's current adapter position, not at the position
            // parameter.
            AutoDebitAccount autoDebitAccount = data.get(holder.getAdapterPosition());

            accountListingRVViewHolder.setBankName(autoDebitAccount.getBankName());
            Glide.with(accountListingRVViewHolder.getBankIconImageView().getContext()).load(
                    BankIconMapper.getBankIconFromBankCode(autoDebitAccount.getBankCode())
            ).into(accountListingRVViewHolder.getBankIconImageView());

            accountListingRVViewHolder.setAccNo(autoDebitAccount.getAccountNumMasked());

            // Once an inbound penny test has been requested, the link icon is hidden but keeps its
            // space, and its listener is cleared. Clearing it stops a recycled row from keeping a
            // listener from an earlier account.
            if (autoDebitAccount.isInboundPennyTestRequested()) {
                accountListingRVViewHolder.getLinkAsInboundImageView().setVisibility(View.INVISIBLE);
                accountListingRVViewHolder.getLinkAsInboundImageView().setOnClickListener(null);
            } else {
                accountListingRVViewHolder.getLinkAsInboundImageView().setVisibility(View.VISIBLE);
                accountListingRVViewHolder.getLinkAsInboundImageView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAccountSelected(autoDebitAccount);
                    }
                });

            }

            // Only the cornerless layout gets a row-wide click, which reports the same selection
            // as the link icon.
            if(shouldDisableCornerView)
            {
                accountListingRVViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAccountSelected(autoDebitAccount);
                    }
                });
            }

            // The remove icon reports through onAccountLongPressed on a plain click.
            accountListingRVViewHolder.getRemoveAccountImageView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAccountLongPressed(autoDebitAccount);
                }
            });
        }
        else
        {
            // The cast holds because onCreateViewHolder creates only these two holder types.
            AccountAddRVViewHolder accountAddRVViewHolder=(AccountAddRVViewHolder)holder;
            accountAddRVViewHolder.getAddAccIcon().setOnClickListener(view -> {
                listener.onAddAccount();
            });
        }

    }

    @Override
    public int getItemViewType (int position){

        // With the add view off, every position is an account row.
        if(!shouldEnableAddAccountView)
        {
            return NORMAL_ADD_ACCOUNT_VIEW;
        }
        // Example: with three entries and the add view on, positions 0 and 1 are account rows and
        // position 2 is the add row.
        return position == data.size()-1 ? ADD_ACCOUNT_VIEW : NORMAL_ADD_ACCOUNT_VIEW;
    }

        /**
         * A null or empty list is ignored and the previous data stays. A non-empty list is stored
         * by reference, so the adapter shows the caller's own list.
         */
        public void setData (List < AutoDebitAccount > data) {
            if (data != null && data.size() > 0) {
                this.data = data;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount () {
            return data.size();
        }


        /**
         * Removes every entry whose kftc account id matches, ignoring case. The counter i moves
         * forward only past kept entries, so each notifyItemRemoved index matches the list as it
         * stands after earlier removals. Example: removing A from [A, B, A] notifies index 0, then
         * index 1.
         */
        public void removeAccountFromList (AutoDebitAccount autoDebitAccount){
            if (autoDebitAccount != null) {
                Iterator<AutoDebitAccount> iterator = data.iterator();
                int i = 0;
                while (iterator.hasNext()) {
                    AutoDebitAccount autoDebitAccount1 = iterator.next();
                    // Entries with a null id are never removed.
                    if (autoDebitAccount1.getKftcAccountId() != null
                            && autoDebitAccount1.getKftcAccountId().equalsIgnoreCase(autoDebitAccount.getKftcAccountId())) {
                        iterator.remove();
                        notifyItemRemoved(i);
                    } else {
                        i++;
                    }
                }
                // The listener is called whenever fewer than two entries remain after the loop,
                // even if nothing matched.
                if(data.size()<2)
                {
                    listener.onAllAccountDeleted();
                }
            }
        }


        /**
         * Callbacks raised by the click handlers and by removeAccountFromList.
         */
        public interface AccountSelectionListener {

            void onAccountSelected(AutoDebitAccount autoDebitAccount);

            void onAccountLongPressed(AutoDebitAccount autoDebitAccount);

            void onAddAccount();

            void onAllAccountDeleted();
        }


}
