/*
 * Lists withdrawal history records in a RecyclerView, one row per ERHistoryModelDTO, and hands the
 * tapped record to an ERHistorySelectListener. Each bind writes the apply date, the amount with a
 * KRW suffix, a fixed withdraw label and a coloured status badge chosen from the record's status
 * string. The list starts empty, and only setData with a non-empty list replaces it.
 */
package com.galrorix.online.gmeremittance_native.easyremit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.easyremit.model.ERHistoryModelDTO;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ERWithdrawHistoryRvAdapter extends RecyclerView.Adapter<ERWithdrawHistoryRvAdapter.OrderListingItemViewHolder> {

    private final ERHistorySelectListener listener;
    /**
     * Starts as an empty list, so getItemCount is 0 until setData supplies records.
     */
    private List<ERHistoryModelDTO> data;

    public ERWithdrawHistoryRvAdapter(ERHistorySelectListener listener) {
        this.listener = listener;
        data = new ArrayList<>();
    }

    @Override
    public OrderListingItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderListingItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.er_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final OrderListingItemViewHolder holder, int position) {
        ERHistoryModelDTO item = data.get(position);

        holder.dateTxt.setText(item.getApplyDate());
        // The number comes from Utils.formatCurrency; the " KRW" suffix is appended here, not
        // taken from a string resource.
        holder.amountTxt.setText(Utils.formatCurrency(item.getWithdrawAmount()) + " KRW");

        holder.withdrawTxt.setText(holder.itemView.getContext().getString(R.string.withdraw_smartwithdraw_history_text));

        // The status is looked up through the holder's adapter position, not the position argument
        // used for the date and amount above.
        String payStatus = data.get(holder.getAdapterPosition()).getStatus();

        // A null or empty status hides the badge with INVISIBLE, so it keeps its space and row
        // layout stays the same.
        if (payStatus == null || payStatus.length() < 1) {
            holder.statusTxt.setVisibility(View.INVISIBLE);
        } else {
            holder.statusTxt.setVisibility(View.VISIBLE);
            // Matching ignores case, so "waiting" and "Waiting" also get the turquoise badge and
            // the localised waiting text.
            if ("WAITING".equalsIgnoreCase(payStatus)) {
                holder.setPayStatusBackground(R.drawable.rounded_bg_turquoise);
                holder.statusTxt.setText(holder.itemView.getContext().getString(R.string.waiting_smartwithdraw_history_text));
            } else if ("SUCCESS".equalsIgnoreCase(payStatus)) {
                holder.setPayStatusBackground(R.drawable.rounded_bg_blue);
                holder.statusTxt.setText(holder.itemView.getContext().getString(R.string.success_smartwithdraw_history_text));
            } else if ("CANCELED".equalsIgnoreCase(payStatus)) {
                holder.setPayStatusBackground(R.drawable.rounded_bg_orange);
                holder.statusTxt.setText(holder.itemView.getContext().getString(R.string.canceled_text));
            } else if ("FAILURE".equalsIgnoreCase(payStatus) || "FAIL".equalsIgnoreCase(payStatus)) {
                holder.setPayStatusBackground(R.drawable.rounded_bg_red);
                holder.statusTxt.setText(holder.itemView.getContext().getString(R.string.failure_uppercase_text));
            } else{
                // Any other status keeps a turquoise badge and shows the raw value upper-cased,
                // for example "pending" shows as "PENDING".
                holder.setPayStatusBackground(R.drawable.rounded_bg_turquoise);
                holder.statusTxt.setText(payStatus.toUpperCase());
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so the record matches the row's current
                // place. Taps on a detached holder or with no listener do nothing.
                int clickedPosition = holder.getAdapterPosition();
                if (listener !=null && clickedPosition != RecyclerView.NO_POSITION) {
                    listener.onHistorySelected(data.get(clickedPosition));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class OrderListingItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView dateTxt;
        @BindView(R.id.tv_status)
        TextView statusTxt;
        @BindView(R.id.tv_amount)
        TextView amountTxt;

        @BindView(R.id.tv_withdraw_text)
        TextView withdrawTxt;

        public OrderListingItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called for every non-empty status, so a visible badge never keeps the colour from the
         * record the recycled row showed before.
         */
        public void setPayStatusBackground(int bgDrawableId){
            statusTxt.setBackgroundResource(bgDrawableId);
        }
    }

    public void setData(List<ERHistoryModelDTO> data){
        // Null or empty input leaves the current rows on screen, so an empty result cannot clear
        // the list. The given list is kept by reference.
        if (data!=null && data.size()>0) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    public interface ERHistorySelectListener{
        void onHistorySelected(ERHistoryModelDTO history);
    }
}
