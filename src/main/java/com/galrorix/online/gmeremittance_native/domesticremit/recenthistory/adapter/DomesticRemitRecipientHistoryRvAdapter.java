/*
 * Shows past domestic remittance recipients in a RecyclerView. Each row displays the recipient's
 * name, bank name, account number and bank icon. Tapping a row passes that row's DTO to the
 * listener given at construction. The list starts empty and is replaced as a whole by setData,
 * which redraws every row.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.banklistingdialog.BankIconMapper;
import com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.model.DomesticReciepientHistoryDetailDTO;
import com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.view.DomesticRemitRecipientHistoryRvAdapterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DomesticRemitRecipientHistoryRvAdapter extends RecyclerView.Adapter<DomesticRemitRecipientHistoryRvAdapterViewHolder> {

    /**
     * setData swaps in the caller's list rather than a copy, so later changes to that list show up
     * here only after a notify call.
     */
    private List<DomesticReciepientHistoryDetailDTO> transactionHistoryItemModels;
    /**
     * May be null, in which case taps on rows are ignored.
     */
    private final DomesticRemitRecipientHistoryListener listener;

    public interface DomesticRemitRecipientHistoryListener {
        void onDomesticRemitSelected(DomesticReciepientHistoryDetailDTO domesticReciepientHistoryDetailDTO);
    }

    public DomesticRemitRecipientHistoryRvAdapter(DomesticRemitRecipientHistoryListener listener) {
        this.listener = listener;
        this.transactionHistoryItemModels = new ArrayList<>();
    }

    @Override
    public DomesticRemitRecipientHistoryRvAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.domestic_txt_history_listing_viewholder, parent, false);
        return new DomesticRemitRecipientHistoryRvAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DomesticRemitRecipientHistoryRvAdapterViewHolder holder, int position) {
        // getBank() is dereferenced twice below, so every item must carry a non-null bank.
        final DomesticReciepientHistoryDetailDTO historyItemModel = transactionHistoryItemModels.get(position);
        holder.setName(historyItemModel.getRecipientName());
        holder.setBankName(historyItemModel.getBank().getBankName());
        holder.setAccNo(historyItemModel.getRecipientAccount());

        // The position is read when the tap happens, not captured at bind time, so the item passed
        // matches the row's current place. NO_POSITION, for a row being removed, is skipped.
        holder.itemView.setOnClickListener(view -> {
            int clickedPosition = holder.getAdapterPosition();
            if (listener != null && clickedPosition != RecyclerView.NO_POSITION) {
                listener.onDomesticRemitSelected(transactionHistoryItemModels.get(clickedPosition));
            }
        });
        final int bankIcon = BankIconMapper.getBankIconFromBankCode(historyItemModel.getBank().getBankCode());
       // Only a positive value from the mapper is loaded as an icon; zero or less takes the
       // clearing branch.
       if(bankIcon > 0) {
           Glide.with(holder.getBankIcoImageView().getContext())
                   .load(bankIcon)
                   .into(holder.getBankIcoImageView());
       } else {
           // Holders are recycled, so clearing cancels any pending Glide load and removes the
           // previous row's icon instead of leaving it on a bank that has none.
           Glide.with(holder.getBankIcoImageView().getContext())
                   .clear(holder.getBankIcoImageView());
           holder.getBankIcoImageView().setImageDrawable(null);
       }
    }

    @Override
    public int getItemCount() {
        return transactionHistoryItemModels.size();
    }

    /**
     * A null or empty list is ignored, so the old rows stay. For example, showing 3 rows and then
     * calling setData with an empty list still shows 3 rows.
     */
    public void setData(List<DomesticReciepientHistoryDetailDTO> transactionHistoryItemModels) {
        if (transactionHistoryItemModels != null && transactionHistoryItemModels.size() > 0) {
            this.transactionHistoryItemModels = transactionHistoryItemModels;
            notifyDataSetChanged();
        }
    }

}
