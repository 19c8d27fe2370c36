/*
 * Shows service providers as expandable rows, each with a title and an icon taken from either a
 * local resource or a URL. A provider with ATMs carries a nested list built with
 * EasyRemitChildServiceProviderRVAdapter; tapping its row toggles that list and turns the arrow. A
 * provider without ATMs reports its row id and code through the selection listener at once. The
 * listener is shared with every nested adapter, so selections from either level reach the same
 * callback.
 */
package com.galrorix.online.gmeremittance_native.easyremit.view.adapter;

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
import com.galrorix.online.gmeremittance_native.easyremit.model.ERServiceProviderDTO;

import java.util.ArrayList;

public class EasyRemitServiceProviderRVAdapter extends RecyclerView.Adapter<EasyRemitServiceProviderRVAdapter.EasyRemitServiceProviderRVViewHolder> {

    private final EasyRemitServiceProviderSelectionListener listener;
    /**
     * Starts empty, so getItemCount returns 0 before setData is called; setData replaces the
     * reference instead of copying the list.
     */
    ArrayList<ERServiceProviderDTO> data = new ArrayList<>();

    public EasyRemitServiceProviderRVAdapter(EasyRemitServiceProviderSelectionListener listener) {

        this.listener = listener;
    }

    public void setData(ArrayList<ERServiceProviderDTO> data) {

        // A null or empty list is ignored and the rows shown before stay, so this method cannot
        // clear the list.
        if (data != null && data.size() > 0) {
            this.data = data;
            notifyDataSetChanged();
        }
    }


    @Override
    public EasyRemitServiceProviderRVViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new EasyRemitServiceProviderRVViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.easy_remit_service_provider_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(EasyRemitServiceProviderRVViewHolder holder, int i) {
        // Holders are not recycled, so no row's expanded state or nested adapter is carried over
        // to another position.
        holder.setIsRecyclable(false);


        // An image resource id of -1 marks a provider without a local image, whose icon is loaded
        // from its URL with an error fallback; any other value is loaded as a drawable resource.
        if (data.get(i).getImageResId() == -1) {
            Glide.with(holder.iconImgView.getContext())
                    .load(data.get(i).getImageUrl())
                    .apply(new RequestOptions()
                            .error(R.drawable.ico_how_to_use)
                            .dontTransform()
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holder.iconImgView);
        } else {
            Glide.with(holder.iconImgView.getContext())
                    .load(data.get(i).getImageResId())
                    .into(holder.iconImgView);
        }

        holder.itemView.setOnClickListener(view -> {

            // check if item has any atm meaning it has a sublist
            if (data.get(holder.getAdapterPosition()).hasAtms()) {

                // The listener is told before the visibility changes, so whatever it starts runs
                // ahead of the height change.
                if (listener != null) {
                    listener.playTransitionEffectOnVHHeightChange();
                }

                // Expanded state lives only in the nested list's visibility. Expanding sets the
                // arrow to 0 and turns it 90 degrees over 200 ms, and collapsing sets it to 90 and
                // turns it back to 0.
                if (holder.subListRv.getVisibility() != View.VISIBLE) {
                    holder.subListRv.setVisibility(View.VISIBLE);
                    holder.expandIcoImg.setRotation(0);
                    holder.expandIcoImg.animate().rotationBy(90).setDuration(200L).start();
                } else {
                    holder.subListRv.setVisibility(View.GONE);
                    holder.expandIcoImg.setRotation(90);
                    holder.expandIcoImg.animate().rotationBy(-90).setDuration(200L).start();
                }
            } else {
                // A provider without ATMs acts like a child row, so the tap selects it directly.
                if (listener != null) {
                    listener.onServiceProviderSelected(
                            data.get(holder.getAdapterPosition()).getRowId(),
                            data.get(holder.getAdapterPosition()).getCode()
                    );
                }
            }

        });

        // A fresh nested adapter is created on each bind from the provider's ATM list, and rows
        // without ATMs get no nested adapter.
        if (data.get(i).hasAtms()) {
            EasyRemitChildServiceProviderRVAdapter subRv = new EasyRemitChildServiceProviderRVAdapter(listener, data.get(i).getAtm());
            holder.subListRv.setAdapter(subRv);
        }

        holder.titleTxt.setText(data.get(i).getName());
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    static class EasyRemitServiceProviderRVViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.expandIcoImg)
        ImageView expandIcoImg;
        @BindView(R.id.rootView)
        ViewGroup rootView;
        @BindView(R.id.subListRv)
        RecyclerView subListRv;
        @BindView(R.id.titleTxt)
        TextView titleTxt;
        @BindView(R.id.iconImgView)
        ImageView iconImgView;

        public EasyRemitServiceProviderRVViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes to it affect what the rows show once
     * the adapter is notified.
     */
    public ArrayList<ERServiceProviderDTO> getData() {
        return data;
    }


    /**
     * Implemented by whoever hosts the list. The parent adapter calls both methods, while the
     * child adapter calls only onServiceProviderSelected.
     */
    public interface EasyRemitServiceProviderSelectionListener {
        void playTransitionEffectOnVHHeightChange();

        void onServiceProviderSelected(String id, String productCode);
    }

}
