/*
 * Lists redeemable reward products with their name, price in points and image, and enables each
 * row's redeem button only when the user's current points cover the price. setCurrentReward parses
 * the user's points for comparison and setData swaps the product list, and each bind reads both.
 * Taps on a redeem button go to the listener with the product at the row's current position.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.adapter.rewardlisting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardlisting.RewardProductItemModel;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RewardListingRvAdapter extends RecyclerView.Adapter<RewardListingRvAdapter.RewardListingItemViewHolder> {

    private List<RewardProductItemModel> data;
    private final RewardCLickListener listener;
    /**
     * Null until setCurrentReward is called; while it is null or below 1, every redeem button
     * stays disabled.
     */
    private Double currentReward;

    /**
     * Sends no change notification, so the new value is used only by rows bound afterwards, for
     * example after setData calls notifyDataSetChanged.
     */
    public void setCurrentReward(String currentPoints) {
        currentReward = Utils.formatCurrencyForComparision(currentPoints);
    }

    /**
     * Creates an adapter with no items and no current reward.
     *
     * @param listener listener for the click event.
     */
    public RewardListingRvAdapter(RewardCLickListener listener) {
        this.listener = listener;
        data = new ArrayList<>();
        currentReward = null;
    }

    @NonNull
    @Override
    public RewardListingItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RewardListingItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reward_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RewardListingItemViewHolder holder, int i) {
        holder.redeemTitle.setText(data.get(holder.getAdapterPosition()).getProductName());
        String point = Utils.formatCurrencyWithoutTruncatingDecimal(data.get(holder.getAdapterPosition()).getPointPrice()) + " " + holder.redeemPoint.getContext().getString(R.string.points_text);
        holder.redeemPoint.setText(point);
        // The lambda reads the holder's position at tap time, so it reports whichever product is
        // at that position when tapped.
        holder.redeemButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onRewardSelected(data.get(holder.getAdapterPosition()));
            }
        });
        // Glide loads the product image, shows a half-size thumbnail first and falls back to the
        // gift icon if loading fails.
        Glide.with(holder.redeemItemImage.getContext())
                .load(data.get(holder.getAdapterPosition()).getProductImgPath())
                .thumbnail(0.5f)
                .error(R.drawable.ico_color_gift)
                .into(holder.redeemItemImage);

        Double itemPrice = Utils.formatCurrencyForComparision(data.get(holder.getAdapterPosition()).getPointPrice());
        // Example: a price of 500 with 800 current points enables the button, a price of 800 with
        // 500 points disables it, and a null price or one below 1 always disables it.
        if (itemPrice == null || itemPrice < 1 || currentReward == null || currentReward < 1) {
            holder.redeemButton.setEnabled(false);
        } else if (itemPrice <= currentReward) {
            holder.redeemButton.setEnabled(true);
        } else {
            holder.redeemButton.setEnabled(false);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A null or empty list is ignored, and the previous products stay shown.
     */
    public void setData(ArrayList<RewardProductItemModel> data) {
        if (data != null && data.size() > 0) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    public interface RewardCLickListener {
        void onRewardSelected(RewardProductItemModel item);
    }

    /**
     * Declared as an inner class, not a static one, so each holder keeps a reference to its
     * adapter.
     */
    public class RewardListingItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rewardItemImage)
        ImageView redeemItemImage;
        @BindView(R.id.rewardItemTitle)
        TextView redeemTitle;
        @BindView(R.id.rewardItemPoint)
        TextView redeemPoint;
        @BindView(R.id.redeemButton)
        Button redeemButton;

        public RewardListingItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
