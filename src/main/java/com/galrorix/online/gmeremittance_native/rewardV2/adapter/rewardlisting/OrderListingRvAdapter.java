/*
 * Shows a list of reward point entries, each shown either as a point gain or as a point spend, and
 * reports taps on a row to a listener. setData replaces the backing list and triggers a full
 * rebind. onCreateViewHolder inflates an order_list_item row, and onBindViewHolder fills that
 * holder's five views from the model at the holder's current position. The formatted point and
 * use-point values decide whether a row reads as a gain or a spend, and the status code picks the
 * status text and its background.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.adapter.rewardlisting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardlisting.RewardOrderedProductItemModel;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import java.util.ArrayList;

/**
 * Adapter that lists ordered reward items and their point changes.
 */
public class OrderListingRvAdapter extends RecyclerView.Adapter<OrderListingRvAdapter.OrderListingItemViewHolder> {

    /**
     * Starts empty and is swapped wholesale by setData; the caller's list is held by reference, so
     * later changes the caller makes to it show up on the next bind.
     */
    private ArrayList<RewardOrderedProductItemModel> data;
    private final OrderItemSelectionListener listener;

    /**
     * Creates an adapter with no items.
     *
     * @param listener listener for the click event.
     */
    public OrderListingRvAdapter(OrderItemSelectionListener listener) {
        this.listener = listener;
        data = new ArrayList<>();
    }

    @NonNull
    @Override
    public OrderListingItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new OrderListingItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderListingItemViewHolder holder, int i) {
        // Both values are formatted up front; which one is shown depends on whether the point
        // value formats to exactly "0".
        String pointValue = Utils.formatCurrencyWithoutTruncatingDecimal(data.get(holder.getAdapterPosition()).getPoint());
        String usePointValue = Utils.formatCurrencyWithoutTruncatingDecimal(data.get(holder.getAdapterPosition()).getUsePoint());

        //set values
        holder.dateTxt.setText(data.get(holder.getAdapterPosition()).getCreatedDate());
        // Rows are recycled, so these three views are blanked first; when neither branch below
        // sets them, for example a null point with a use-point of "0", they stay empty instead of
        // keeping an earlier item's text.
        holder.orderPointTxt.setText("");
        holder.branchName.setText("");
        holder.orderNameTxt.setText("");
        if (pointValue != null) {
            // A non-zero point is a gain: a formatted point of "50" gives "+ 50 P" in blue, with
            // the point name and the category.
            if (!"0".equalsIgnoreCase(pointValue)) {
                holder.orderPointTxt.setText(String.format("+ %s P", pointValue));
                holder.branchName.setText(data.get(holder.getAdapterPosition()).getPointName());
                holder.orderNameTxt.setText(data.get(holder.getAdapterPosition()).getCategory());
                holder.setPointColor(R.color.bluebg);
            } else {
                // A point of exactly "0" counts as a spend, so the use-point value is shown with a
                // minus sign in red, with the online title and the product name.
                holder.orderPointTxt.setText(String.format("- %s P", usePointValue));
                holder.branchName.setText(holder.itemView.getContext().getString(R.string.online_title_text));
                holder.orderNameTxt.setText(data.get(holder.getAdapterPosition()).getProductName());
                holder.setPointColor(R.color.gme_red);
            }
        } else if (usePointValue != null) {
            if (!"0".equalsIgnoreCase(usePointValue)) {
                holder.orderPointTxt.setText(String.format("- %s P", usePointValue));
                holder.branchName.setText(holder.itemView.getContext().getString(R.string.online_title_text));
                holder.orderNameTxt.setText(data.get(holder.getAdapterPosition()).getProductName());
                holder.setPointColor(R.color.gme_red);
            }
        }

        // The raw status code is set first and stays as the text when it matches none of the known
        // codes below, such as "2".
        holder.statusTxt.setText(data.get(holder.getAdapterPosition()).getOrderStatus());
        String status = data.get(holder.getAdapterPosition()).getOrderStatus();
        // A null or empty status hides the view but keeps its space, since INVISIBLE is used
        // rather than GONE.
        if (status != null && status.length() >= 1) {
            holder.statusTxt.setVisibility(View.VISIBLE);
            // Code "1" reads as ordered, "3" as received, and any of 9, 11, 21, 31, 41, 51 or 91
            // as canceled.
            if (status.equalsIgnoreCase("1")) {
                holder.statusTxt.setText(holder.statusTxt.getContext().getResources().getString(R.string.ordered_text));
                holder.setPayStatusBackground(R.drawable.rounded_bg_turquoise);
            } else if (status.equalsIgnoreCase("3")) {
                holder.statusTxt.setText(holder.statusTxt.getContext().getResources().getString(R.string.received_text));
                holder.setPayStatusBackground(R.drawable.rounded_bg_blue);
            } else if (status.equalsIgnoreCase("9") || status.equalsIgnoreCase("11") || status.equalsIgnoreCase("21") ||
                    status.equalsIgnoreCase("31") || status.equalsIgnoreCase("41") || status.equalsIgnoreCase("51") || status.equalsIgnoreCase("91")) {
                holder.statusTxt.setText(holder.statusTxt.getContext().getResources().getString(R.string.canceled_text));
                holder.setPayStatusBackground(R.drawable.rounded_bg_red);
            }
        } else {
            holder.statusTxt.setVisibility(View.INVISIBLE);
        }

        // The click listener is set again on every bind and reads the holder's position when
        // tapped, so the model passed is the one at that position at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onOrderSelected(data.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A null or empty list is ignored, so this method cannot clear the adapter, and the previous
     * items stay shown.
     */
    public void setData(ArrayList<RewardOrderedProductItemModel> data) {
        if (data != null && data.size() > 0) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Receives the model of a tapped row, and is called only when the constructor was given a
     * non-null listener.
     */
    public interface OrderItemSelectionListener {
        void onOrderSelected(RewardOrderedProductItemModel item);
    }

    /**
     * The annotated fields are filled from the row view when the holder is built; they are
     * package-private because the binding class assigns them directly.
     */
    public static class OrderListingItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView dateTxt;
        @BindView(R.id.tv_order_name)
        TextView orderNameTxt;
        @BindView(R.id.tv_branch_name)
        TextView branchName;
        @BindView(R.id.tv_order_point)
        TextView orderPointTxt;
        @BindView(R.id.tv_status)
        TextView statusTxt;

        public OrderListingItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Takes a drawable resource id, such as the turquoise, blue or red rounded background
         * chosen from the status.
         */
        public void setPayStatusBackground(int drawable) {
            statusTxt.setBackgroundResource(drawable);
        }

        public void setPointColor(int color) {
            // Takes a color resource id and resolves it against the view's resources before
            // applying it.
            orderPointTxt.setTextColor(orderPointTxt.getResources().getColor(color));
        }
    }
}
