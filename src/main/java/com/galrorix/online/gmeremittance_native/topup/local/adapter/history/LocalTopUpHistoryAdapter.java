/*
 * Shows local top-up history records in a RecyclerView and reports a tapped row to a
 * caller-supplied listener. Each row is filled from one LocalTopUpHistoryDTO: the date, control
 * number and phone number, the amount with a currency prefix, a coloured status badge, the charge
 * type with an optional card name, and the error message. The list starts empty, and setData swaps
 * the whole list and triggers a full rebind.
 */
package com.galrorix.online.gmeremittance_native.topup.local.adapter.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.topup.local.model.history.LocalTopUpHistoryDTO;
import com.galrorix.online.gmeremittance_native.topup.local.view.history.LocalTopHistoryRvVH;
import com.galrorix.online.gmeremittance_native.utils.Constants;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LocalTopUpHistoryAdapter extends RecyclerView.Adapter<LocalTopHistoryRvVH> {

    /**
     * May be null; the click handler checks for null before calling it.
     */
    private final LocalTopHistorySelectionListener listener;
    /**
     * setData assigns the caller's list by reference rather than copying it.
     */
    private List<LocalTopUpHistoryDTO> data;

    public LocalTopUpHistoryAdapter(LocalTopHistorySelectionListener listener) {
        this.listener = listener;
        data = new ArrayList<>();
    }

    @NonNull
    @Override
    public LocalTopHistoryRvVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocalTopHistoryRvVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.local_top_up_history_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LocalTopHistoryRvVH holder, int position) {
        LocalTopUpHistoryDTO dto = data.get(position);
        holder.dateTxt.setText(dto.getRequestTime());
        holder.controlNo.setText(dto.getControllNo());
        holder.mobile.setText(dto.getPhoneNo());
        holder.amount.setText(Constants.KOREAN_WON + " " + Utils.formatCurrencyWithoutTruncatingDecimal(dto.getProductPrice()));
        String status = dto.getStatus();
        // Status "5" gives the waiting text on turquoise and "0" gives success on blue. Any other
        // non-empty value, such as "3", gives failure on red.
        if (status != null && status.length() >= 1) {
            holder.statusTxt.setVisibility(View.VISIBLE);
            if (status.equalsIgnoreCase("5")) {
                holder.statusTxt.setText(holder.statusTxt.getContext().getString(R.string.waiting_uppercase_text));
                holder.setTopStatusBackground(R.drawable.rounded_bg_turquoise);
            } else if (status.equalsIgnoreCase("0")) {
                holder.statusTxt.setText(holder.statusTxt.getContext().getString(R.string.success_uppercase_text));
                holder.setTopStatusBackground(R.drawable.rounded_bg_blue);
            } else {
                holder.statusTxt.setText(holder.statusTxt.getContext().getString(R.string.failure_uppercase_text));
                holder.setTopStatusBackground(R.drawable.rounded_bg_red);
            }
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so rows with and without a
            // status keep the same layout.
            holder.statusTxt.setVisibility(View.INVISIBLE);
        }

        String chargeType = dto.getChargeType();
        String chargeText;
        // With a card name the text spans two lines, so charge type "A" and card "B" show as "A",
        // then "(B)" beneath it. Without a card name only the charge type shows.
        if (dto.getCardName() != null && dto.getCardName().length() > 0) {
            chargeText = chargeType + "\n(" + dto.getCardName() + ")";
        } else {
            chargeText = chargeType;
        }
        holder.chargeType.setText(chargeText);
        holder.description.setText(dto.getErrorMsg());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the holder's position at click time instead of the position it was bound
                // with, so the listener gets the item now shown in that row. A row being removed
                // reports NO_POSITION and is ignored.
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onLocalTopUpHistorySelected(data.get(holder.getAdapterPosition()));
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<LocalTopUpHistoryDTO> data) {
        // A null list is ignored and the current rows stay as they are.
        if (data != null) {
            this.data = data;
            this.notifyDataSetChanged();
        }
    }


    public interface LocalTopHistorySelectionListener {
        void onLocalTopUpHistorySelected(LocalTopUpHistoryDTO parentDto);
    }
}
