/*
 * Shows past transactions in a RecyclerView, turning each TransactionModel into formatted text and
 * a status-colored badge on a TransactionListingItemViewHolder. setData replaces the whole list
 * and resetData clears it, and each triggers a full redraw. A tap on a row hands that row's model
 * to the TransactionItemClickListener given at construction.
 */
package com.galrorix.online.gmeremittance_native.resendV2.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.resendV2.model.transactionlisting.TransactionModel;
import com.galrorix.online.gmeremittance_native.resendV2.view.TransactionListingItemViewHolder;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TransactionListingRVAdapter extends RecyclerView.Adapter<TransactionListingItemViewHolder> {
    /**
     * Starts as an empty list rather than null so getItemCount works before any data arrives;
     * setData stores the caller's list reference itself.
     */
    private List<TransactionModel> transactionHistoryItemModels;
    /**
     * May be null, in which case row taps do nothing.
     */
    private final TransactionItemClickListener listener;

    public TransactionListingRVAdapter(TransactionItemClickListener listener) {
        this.listener = listener;
        transactionHistoryItemModels = new ArrayList<>();
    }

    @NonNull
    @Override
    public TransactionListingItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TransactionListingItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_listing_viewholder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionListingItemViewHolder holder, int position) {
        // Reads the row by the holder's adapter position rather than by the position argument.
        final TransactionModel transactionModel = transactionHistoryItemModels.get(holder.getAdapterPosition());
        // Amount text is the formatted payout amount, a space, then the payout currency code.
        holder.setAmount(Utils.formatCurrency(transactionModel.getPayoutAmt()) + " " + transactionModel.getPCurr());
        holder.setDate(transactionModel.getSendDate());
        holder.setPaymentMode(transactionModel.getPayoutMode().toUpperCase());
        holder.setGMEControlNo(transactionModel.getControlNo());
        holder.setStatus(transactionModel.getPayStatus().toUpperCase());
        // Receiver name and bank name come back from TransactionModel as an empty string when
        // missing, so upper-casing them does not meet a null.
        holder.setUserId(transactionModel.getReceiverName().toUpperCase());
        holder.setBankName(transactionModel.getBankName().toUpperCase());
        // The status match ignores case, so "paid" or "Paid" also get the blue background; every
        // other status gets red.
        if (transactionModel.getPayStatus().equalsIgnoreCase("PAID")) {
            holder.setPayStatusBackground(R.drawable.rounded_bg_blue);
        } else {
            holder.setPayStatusBackground(R.drawable.rounded_bg_red);
        }
        // The lambda captures the model bound here, and each rebind replaces the listener, so a
        // recycled view reports the transaction it currently shows.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onTransactionSelected(transactionModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return transactionHistoryItemModels.size();
    }

    /**
     * A null or empty list is ignored and the previous rows stay on screen; use resetData to clear
     * them.
     */
    public void setData(List<TransactionModel> transactionHistoryItemModels) {
        if (transactionHistoryItemModels != null && transactionHistoryItemModels.size() > 0) {
            this.transactionHistoryItemModels = transactionHistoryItemModels;
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps in a new empty list and redraws, leaving zero rows.
     */
    public void resetData(){
        this.transactionHistoryItemModels = new ArrayList<>();
        notifyDataSetChanged();
    }

    private boolean find(TransactionModel transactionHistoryItemModel, String query) {
        return false;
    }

    public interface TransactionItemClickListener {
        void onTransactionSelected(TransactionModel transactionModel);
    }
}
