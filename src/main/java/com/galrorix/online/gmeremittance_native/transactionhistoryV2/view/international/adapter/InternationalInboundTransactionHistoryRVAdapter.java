/*
 * Shows inbound international transactions in a RecyclerView, with one TransactionItemViewHolder
 * per row, and passes row taps to a listener. setData swaps in a new list and redraws; resetData
 * empties it. onBindViewHolder maps each model onto the row's text, hides the payout agent label,
 * and picks the status colour from the status value. The list given to setData is kept by
 * reference, not copied, so changes the caller makes to it reach the rows that are shown.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.InternationalInboundTransactionHistoryItemModel;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international.TransactionItemViewHolder;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class InternationalInboundTransactionHistoryRVAdapter extends RecyclerView.Adapter<TransactionItemViewHolder> {


    /**
     * Never null: it starts empty, and setData replaces it only with a non-empty list.
     */
    private List<InternationalInboundTransactionHistoryItemModel> transactionHistoryItemModels;
    /**
     * Receives the tapped row's model; the click handler calls it with no null check.
     */
    private final TransactionItemClickListener listener;

    public interface TransactionItemClickListener{
        void navigateToViewTransactionDetailScreen(InternationalInboundTransactionHistoryItemModel model);
    }

    public InternationalInboundTransactionHistoryRVAdapter(TransactionItemClickListener listener){
        this.listener = listener;
        this.transactionHistoryItemModels = new ArrayList<>();
    }

    @NonNull
    @Override
    public TransactionItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TransactionItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_history_viewholder_v3,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionItemViewHolder holder, int position) {
        // Reads by the holder's adapter position rather than the position argument; the two agree
        // during a normal bind.
        final InternationalInboundTransactionHistoryItemModel model = transactionHistoryItemModels.get(holder.getAdapterPosition());
        // The text is whatever formatCurrency returns for the received amount, followed by " KRW";
        // this adapter always uses that currency.
        holder.setAmount(Utils.formatCurrency(model.getReceivedAmount())+" KRW");
        holder.setDate(model.getTranDate());
        // The bank name fills the payment mode slot.
        holder.setPaymentMode(model.getBank().toUpperCase());
        // Inbound rows never show a payout agent, so the label is hidden on every bind.
        holder.showPayoutAgent(false);
        // The account number fills the slot named for the control number.
        holder.setGMEControlNo(model.getAccountNo());
        holder.setStatus(model.getStatus().toUpperCase());
        holder.setUserId(model.getSenderName().toUpperCase());
        // The match ignores case: "paid" gives blue, "Cancel" gives red, and any other value, such
        // as "PENDING", gives turquoise.
        if("PAID".equalsIgnoreCase(model.getStatus())){
            holder.setPayStatusBackground(R.drawable.rounded_bg_blue);
        }else if("CANCEL".equalsIgnoreCase(model.getStatus())){
            holder.setPayStatusBackground(R.drawable.rounded_bg_red);
        } else {
            holder.setPayStatusBackground(R.drawable.rounded_bg_turquoise);
        }
        // The position is read at tap time, not bind time, so a row that has moved since binding
        // still reports its current item; NO_POSITION, which means the row is no longer placed,
        // ignores the tap.
        holder.itemView.setOnClickListener(v-> {
            int clickedPosition = holder.getAdapterPosition();
            if (clickedPosition != RecyclerView.NO_POSITION) {
                listener.navigateToViewTransactionDetailScreen(this.transactionHistoryItemModels.get(clickedPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.transactionHistoryItemModels.size();
    }

    public void setData(List<InternationalInboundTransactionHistoryItemModel> transactionHistoryItemModels) {
        // A null or empty list is ignored and the previous rows stay; resetData is the way to
        // clear them.
        if(transactionHistoryItemModels != null && transactionHistoryItemModels.size() > 0){
            this.transactionHistoryItemModels = transactionHistoryItemModels;
            notifyDataSetChanged();
        }
    }

    public void resetData() {
        // A fresh list is assigned instead of calling clear(), so the list the caller passed to
        // setData is not emptied.
        this.transactionHistoryItemModels = new ArrayList<>();
        notifyDataSetChanged();
    }

}
