/*
 * RecyclerView adapter for wallet statement rows. It starts with an empty list, so it shows
 * nothing until setData swaps in rows and asks for a full redraw. Each bind fills a holder from
 * the row at that position, choosing the sign, label and colour from WalletIn. Each bind also sets
 * a click handler that reports the row at the holder's current position to the listener.
 */
package com.galrorix.online.gmeremittance_native.walletstatementV2.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.walletstatementV2.model.WalletStatementV2ItemModel;
import com.galrorix.online.gmeremittance_native.walletstatementV2.view.WalletStatementItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the wallet statement rows. A row whose WalletIn is "0" is money out, any other row is
 * money in. The date shows only on the first row of each day.
 */
public class WalletStatementRVAdapter extends RecyclerView.Adapter<WalletStatementItemViewHolder> {

    private List<WalletStatementV2ItemModel> walletStatementItemModels;
    private final WalletStatementClickListener listener;

    public interface WalletStatementClickListener {
        void onStatementClicked(WalletStatementV2ItemModel walletStatementModel);
    }

    /**
     * The list starts empty, so getItemCount is 0 and onBindViewHolder is never reached before
     * setData.
     */
    public WalletStatementRVAdapter(WalletStatementClickListener listener) {
        this.listener = listener;
        walletStatementItemModels = new ArrayList<>();
    }

    @NonNull
    @Override
    public WalletStatementItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WalletStatementItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_statement_viewholder_v2,
                parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull WalletStatementItemViewHolder holder, int position) {
        // The previous row is read only when position > 0, so the first row never looks outside
        // the list.
        WalletStatementV2ItemModel model = walletStatementItemModels.get(position);
        holder.setDate(model.getTransactionDate());
        holder.setDateVisible(position > 0 && model.getTransactionDate() != null
                && model.getTransactionDate().equals(walletStatementItemModels.get(position - 1).getTransactionDate()));
        holder.setParticular(model.getParticular());
        holder.setWalletStatusInVisible(false);
        // Only the exact text "0" counts as money out; "0.00" or a null WalletIn takes the else
        // branch and shows as "+ " followed by WalletIn.
        if ("0".equalsIgnoreCase(model.getWalletIn())) {
            holder.setAmount("- " + model.getWalletOut());
            holder.setWalletStatus(holder.itemView.getContext().getString(R.string.wallet_out_text));
            holder.setWalletStatusBackground(R.color.gme_red);
        } else {
            holder.setAmount("+ " + model.getWalletIn());
            holder.setWalletStatus(holder.itemView.getContext().getString(R.string.wallet_in_text));
            holder.setWalletStatusBackground(R.color.colorPrimary);
        }
        holder.itemView.setOnClickListener(view -> {
            // The position is read when the click happens, not when the row was bound. A row that
            // has moved since then reports its current item, and a row being removed (NO_POSITION)
            // reports nothing.
            int clickedPosition = holder.getAdapterPosition();
            if (listener != null && clickedPosition != RecyclerView.NO_POSITION) {
                listener.onStatementClicked(walletStatementItemModels.get(clickedPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        return walletStatementItemModels.size();
    }

    /**
     * A null list shows no rows.
     */
    public void setData(List<WalletStatementV2ItemModel> walletStatementItemModels) {
        // The adapter keeps the caller's list itself, so later changes to that list show only
        // after another notify.
        this.walletStatementItemModels = walletStatementItemModels != null ? walletStatementItemModels : new ArrayList<>();
        notifyDataSetChanged();
    }
}
