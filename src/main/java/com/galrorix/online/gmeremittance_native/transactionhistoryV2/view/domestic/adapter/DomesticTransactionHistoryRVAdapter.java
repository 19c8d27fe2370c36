/*
 * Shows domestic transaction history rows in a RecyclerView, reusing the international
 * TransactionItemViewHolder with the transaction_history_viewholder_v3 layout. setData swaps in
 * the caller's list and refreshes every row, and resetData empties it. A row tap sends the model
 * at the tapped position to the TransactionItemClickListener passed to the constructor.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.domestic.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.DomesticTransactionHistoryItemModel;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international.TransactionItemViewHolder;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DomesticTransactionHistoryRVAdapter
        extends RecyclerView.Adapter<TransactionItemViewHolder> {

    /**
     * Holds the very list handed to setData, with no copy, and starts as an empty list so
     * getItemCount returns 0 before any data arrives.
     */
    private List<DomesticTransactionHistoryItemModel> transactionHistoryItemModels;
    private final TransactionItemClickListener listener;

    /**
     * Implemented by the screen hosting the list to open the detail view for a tapped row.
     */
    public interface TransactionItemClickListener {
        void navigateToChangeTransactionDetailScreen(DomesticTransactionHistoryItemModel item);
    }

    public DomesticTransactionHistoryRVAdapter(TransactionItemClickListener listener) {

        this.listener = listener;
        transactionHistoryItemModels = new ArrayList<>();
    }

    @NonNull
    @Override
    public TransactionItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the inflated row to its parent itself.
        return new TransactionItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_history_viewholder_v3,
                parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionItemViewHolder holder, int position) {
        // Reads the holder's current adapter position rather than the bound position argument.
        DomesticTransactionHistoryItemModel model =
                transactionHistoryItemModels.get(holder.getAdapterPosition());
        // Formatted payout amount, a space, then the payout currency code.
        holder.setAmount(Utils.formatCurrency(model.getPayoutAmt()) + " " + model.getpCurr());
        holder.setDate(model.getSendDate());
        holder.setPaymentMode(model.getPayoutMode().toUpperCase());
        holder.setPaymentAgent(model.getPayoutMode());
        // The agent line is always hidden for domestic rows.
        holder.showPayoutAgent(false);
        holder.setGMEControlNo(model.getTranId());
        // getPayStatus, getPayoutMode and getUser must not return null, because toUpperCase is
        // called on each.
        holder.setStatus(model.getPayStatus().toUpperCase());
        holder.setUserId(model.getUser().toUpperCase().toUpperCase());
        // Case-insensitive, so "success" or "Success" gets the blue badge, and every other status,
        // including an empty one, gets red.
        if (model.getPayStatus().equalsIgnoreCase("SUCCESS")) {
            holder.setPayStatusBackground(R.drawable.rounded_bg_blue);
        } else {
            holder.setPayStatusBackground(R.drawable.rounded_bg_red);
        }
        // Set again on each bind, replacing the listener left by the row's last use, since row
        // views are recycled.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {

                // The position is read at tap time and is NO_POSITION while the row is being
                // removed or laid out, so such taps are ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.navigateToChangeTransactionDetailScreen(transactionHistoryItemModels.get(
                            adapterPosition));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return transactionHistoryItemModels.size();
    }

    public void setData(List<DomesticTransactionHistoryItemModel> transactionHistoryItemModels) {
        // A null or empty list is ignored and the previous rows stay shown; resetData is the way
        // to clear.
        if (transactionHistoryItemModels != null && transactionHistoryItemModels.size() > 0) {

            this.transactionHistoryItemModels = transactionHistoryItemModels;
            notifyDataSetChanged();
        }
    }

    public void resetData() {
        // Assigns a new list instead of clearing the current one, so the list last passed to
        // setData is left untouched.
        this.transactionHistoryItemModels = new ArrayList<>();

        notifyDataSetChanged();
    }
}
