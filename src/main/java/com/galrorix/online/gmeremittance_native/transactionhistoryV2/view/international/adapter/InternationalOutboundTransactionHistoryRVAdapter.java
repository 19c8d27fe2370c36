/*
 * Shows outbound international transactions in a RecyclerView and sends each tap to one of two
 * listener callbacks, chosen by the row's pay status. setData swaps in a caller's non-empty list
 * by reference and redraws; resetData empties it. onBindViewHolder formats the amount with the
 * payout currency and shows the payout agent only when one is present. It also picks the status
 * colour, and the click handler then uses that same status to choose between viewing and changing
 * the transaction.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.InternationalOutboundTransactionHistoryItemModel;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international.TransactionItemViewHolder;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class InternationalOutboundTransactionHistoryRVAdapter extends RecyclerView.Adapter<TransactionItemViewHolder> {


    /**
     * Never null: it starts empty, and setData replaces it only with a non-empty list.
     */
    private List<InternationalOutboundTransactionHistoryItemModel> transactionHistoryItemModels;
    /**
     * May be null; the click handler checks it before each call.
     */
    private final OutboundTransactionItemClickListener listener;

    public interface OutboundTransactionItemClickListener {
        void navigateToViewTransactionScreen(InternationalOutboundTransactionHistoryItemModel model);
        void navigateToChangeTransactionScreen(InternationalOutboundTransactionHistoryItemModel model);
    }


    public InternationalOutboundTransactionHistoryRVAdapter(OutboundTransactionItemClickListener listener) {
        this.listener = listener;
        this.transactionHistoryItemModels = new ArrayList<>();
    }

    @NonNull
    @Override
    public TransactionItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TransactionItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_history_viewholder_v3, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionItemViewHolder holder, int position) {
        // Uses the position argument, so the model matches the row being bound.
        final InternationalOutboundTransactionHistoryItemModel model = transactionHistoryItemModels.get(position);
        // The text is the formatted payout amount, then a space, then the payout currency code
        // from getPCurr.
        holder.setAmount(Utils.formatCurrency(model.getPayoutAmt()) + " " + model.getPCurr());
        holder.setDate(model.getSendDate());
        holder.setPaymentMode(model.getPayoutMode().toUpperCase());
        // The agent counts as present only if it is non-null and non-empty, so "" hides the label,
        // the same as null.
        boolean isPayoutAgentAvailable = (model.getPayoutAgent() != null && model.getPayoutAgent().length() > 0);
        if (isPayoutAgentAvailable) {
            holder.setPaymentAgent(model.getPayoutAgent().toUpperCase());
        } else {
            // Holders are reused, so the text is cleared to keep a previous row's agent out of
            // this row.
            holder.setPaymentAgent("");
        }
        // Visibility is set on every bind because a reused holder keeps the last row's setting.
        holder.showPayoutAgent(isPayoutAgentAvailable);
        // The control number fills the control number slot, unlike the inbound adapter, which puts
        // the account number there.
        holder.setGMEControlNo(model.getControlNo());
        holder.setStatus(model.getPayStatus().toUpperCase());
        holder.setUserId(model.getUser().toUpperCase().toUpperCase());
        // The match ignores case: "paid" gives blue, "Cancel" gives red, and any other value gives
        // turquoise.
        if ("PAID".equalsIgnoreCase(model.getPayStatus())) {
            holder.setPayStatusBackground(R.drawable.rounded_bg_blue);
        } else if ("CANCEL".equalsIgnoreCase(model.getPayStatus())) {
            holder.setPayStatusBackground(R.drawable.rounded_bg_red);
        } else {
            holder.setPayStatusBackground(R.drawable.rounded_bg_turquoise);
        }
        // The lambda captures the model from this bind, not a position read at tap time; rebinding
        // the holder replaces this listener.
        holder.itemView.setOnClickListener(v -> {
            // PAID or CANCEL, in any case, opens the view screen; any other status, such as
            // "PENDING", opens the change screen.
            if (model.getPayStatus().equalsIgnoreCase("PAID") || model.getPayStatus().equalsIgnoreCase("CANCEL")) {
                if (listener != null) {
                    listener.navigateToViewTransactionScreen(model);
                }
            } else {
                if (listener != null) {
                    listener.navigateToChangeTransactionScreen(model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.transactionHistoryItemModels.size();
    }

    public void setData(List<InternationalOutboundTransactionHistoryItemModel> transactionHistoryItemModels) {
        // A null or empty list is ignored and the current rows stay; resetData is the way to clear
        // them.
        if (transactionHistoryItemModels != null && transactionHistoryItemModels.size() > 0) {
            this.transactionHistoryItemModels = transactionHistoryItemModels;
            notifyDataSetChanged();
        }
    }

    public void resetData() {
        // A fresh list is assigned instead of calling clear(), so the caller's list from setData
        // is left intact.
        this.transactionHistoryItemModels = new ArrayList<>();
        notifyDataSetChanged();
    }


}
