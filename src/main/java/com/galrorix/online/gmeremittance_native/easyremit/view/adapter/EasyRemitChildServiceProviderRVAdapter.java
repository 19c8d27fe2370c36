/*
 * Lists the ATMs under one service provider as rows, each with a name and an icon loaded by Glide.
 * It gets its list and the parent adapter's selection listener from
 * EasyRemitServiceProviderRVAdapter. Tapping a row reports that ATM's row id and code to the same
 * listener that a parent row without ATMs uses.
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
import com.galrorix.online.gmeremittance_native.easyremit.model.ERAtmDTO;

import java.util.List;

public class EasyRemitChildServiceProviderRVAdapter extends RecyclerView.Adapter<EasyRemitChildServiceProviderRVAdapter.EasyRemitChildServiceProviderViewHolder> {


    /**
     * The caller's list itself is used, not a copy.
     */
    private List<ERAtmDTO> data;
    private final EasyRemitServiceProviderRVAdapter.EasyRemitServiceProviderSelectionListener listener;

    public EasyRemitChildServiceProviderRVAdapter(EasyRemitServiceProviderRVAdapter.EasyRemitServiceProviderSelectionListener listener, List<ERAtmDTO> subAdapterList) {
        this.listener = listener;
        this.data = subAdapterList;
    }

    @Override
    public  EasyRemitChildServiceProviderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new EasyRemitChildServiceProviderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.easy_remit_child_service_provider_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder( EasyRemitChildServiceProviderViewHolder holder, int i) {
        // With recycling off, each holder serves one position and is not returned to the pool for
        // reuse.
        holder.setIsRecyclable(false);

        // Loads the URL with no transformation and caches both the source and the result on disk;
        // a failed load shows the ico_how_to_use drawable.
        Glide.with(holder.iconImgView.getContext())
                .load(data.get(i).getImageUrl())
                .apply(new RequestOptions()
                        .error(R.drawable.ico_how_to_use)
                        .dontTransform()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.iconImgView);

        holder.titleTxt.setText(data.get(i).getName());
        // The position is read at click time through getAdapterPosition instead of capturing i, so
        // the id and code match the row's current place in the list.
        holder.itemView.setOnClickListener(view -> {
            // With a null listener, taps do nothing.
            if (listener != null) {
                listener.onServiceProviderSelected(
                        data.get(holder.getAdapterPosition()).getRowId(),
                        data.get(holder.getAdapterPosition()).getCode()
                );
            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    static class EasyRemitChildServiceProviderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTxt) TextView titleTxt;
        @BindView(R.id.iconImgView) ImageView iconImgView;

        public EasyRemitChildServiceProviderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
