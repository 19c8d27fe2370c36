/*
 * Shows a list of PartnerDTO rows and keeps track of a single selected index. setData replaces the
 * whole list and redraws it. A tap, or a call to setCurrentSelectableItem, stores the new index
 * and passes the partner at that index to the listener, if there is one.
 * getSelectedRedItemPosition hands the stored index to the decoration. Each row gets a click
 * handler every time it is bound.
 */
package com.galrorix.online.gmeremittance_native.inboundV2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.SelectedRedBorderWithTickDecoration;
import com.galrorix.online.gmeremittance_native.inboundV2.model.PartnerDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * PartnerSelectionListAdapter is an Adapter that has the responibility to draw the Partner List.
 * Each item of the partner list is shown with the partner image and partner name.
 * When an item is clicked/selected its position is reported as the selected red item;
 * only one item is selected at any time. The red border and tick are drawn by
 * SelectedRedBorderWithTickDecoration, which reads the selected position through
 * RedItemWithTickSelectionListener.
 */

public class PartnerSelectionListAdapter
        extends RecyclerView.Adapter<PartnerSelectionListAdapter.PartnerSelectionListViewHolder>
        implements SelectedRedBorderWithTickDecoration.RedItemWithTickSelectionListener {
    /**
     * Starts as an empty list, so getItemCount is 0 before setData. setData stores the caller's
     * list itself.
     */
    private List<PartnerDTO> data;
    /**
     * -1 means no row is selected.
     */
    private int selectedItemIndex;
    /**
     * May be null, so both places that report a selection check it first.
     */
    private final PartnerSelectionListener listener;

    public PartnerSelectionListAdapter(PartnerSelectionListener listener) {
        this.listener = listener;
        data = new ArrayList<>();
        selectedItemIndex = -1;
    }

    @Override
    public PartnerSelectionListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new PartnerSelectionListViewHolder(inflater.inflate(R.layout.partner_select_item,
                parent, false));
    }

    @Override
    public void onBindViewHolder(PartnerSelectionListViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the row was bound, so a row that
            // moved reports where it is now. NO_POSITION means the row is no longer in the
            // adapter, so the tap is ignored.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // For example, tapping the third visible partner stores 2 and reports data.get(2).
            selectedItemIndex = holder.getAdapterPosition();
            if (listener != null) {
                listener.onPartnerSelected(data.get(selectedItemIndex));
            }
            // Only the tapped row is rebound. The redraw that follows is when the decoration reads
            // the new index.
            notifyItemChanged(selectedItemIndex);
        });
        holder.tv_title.setText(data.get(position).getName());
        // DiskCacheStrategy.ALL keeps both the downloaded and the resized image on disk, so
        // rebinding a row does not download its icon again.
        Glide.with(holder.partnerIconImgView.getContext()).load(data.get(position).getImgurl())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.partnerIconImgView);
    }

    public void setData(List<PartnerDTO> list) {
        // A null list is ignored and the current rows stay. The selected index is kept in both
        // cases.
        if (list != null) {
            this.data = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getSelectedRedItemPosition() {
        return selectedItemIndex;
    }

    /**
     * Stores the index without notifying any row. If a listener is set, a position outside the
     * list throws from data.get after the index has already been stored.
     */
    public void setCurrentSelectableItem(int position) {
        selectedItemIndex = position;
        if (listener != null) {
            listener.onPartnerSelected(data.get(selectedItemIndex));
        }
    }

    public static class PartnerSelectionListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.partnerIconImgView)
        public ImageView partnerIconImgView;

        public PartnerSelectionListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface PartnerSelectionListener {
        void onPartnerSelected(PartnerDTO partnerDTO);
    }
}
