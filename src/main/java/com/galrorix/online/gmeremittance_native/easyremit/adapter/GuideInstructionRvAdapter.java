/*
 * Shows a guide as a list whose position 0 is a title row and whose later positions are
 * instruction rows with a title and an optional image. getItemViewType picks the row kind from the
 * position alone, onCreateViewHolder inflates the matching layout, and onBindViewHolder checks the
 * holder's class to fill it from the GuideInstructionDTO at that index. The data starts empty, and
 * setData replaces it only with a non-empty list.
 */
package com.galrorix.online.gmeremittance_native.easyremit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.easyremit.model.GuideInstructionDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw adapter type because it serves two holder classes, so onBindViewHolder casts to the
 * concrete holder.
 */
public class GuideInstructionRvAdapter extends RecyclerView.Adapter{
    private List<GuideInstructionDTO> guideInstructionDTOList = new ArrayList<>();

    /**
     * Row kind ids returned by getItemViewType. In onCreateViewHolder any value other than
     * TITLE_VIEW_TYPE builds an instruction row.
     */
    public static final int TITLE_VIEW_TYPE = 12;
    public static final int INSTRUCTION_VIEW_TYPE = 13;

    public GuideInstructionRvAdapter() {
    }

    public void setData(List<GuideInstructionDTO> data){
        // Null or empty input is ignored and the current list stays.
        if (data!=null && data.size()>0) {
            this.guideInstructionDTOList = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TITLE_VIEW_TYPE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guide_instruction_header_vh, parent, false);
            return new GuideInstructionHeaderRvVh(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guide_instruction_content_vh, parent, false);
        return  new GuideInstructionImageRvVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof GuideInstructionHeaderRvVh){
            ((GuideInstructionHeaderRvVh) holder).titleTxt.setText(guideInstructionDTOList.get(position).getTitle());
        } else {
            GuideInstructionImageRvVH imageRvVH = (GuideInstructionImageRvVH) holder;
            imageRvVH.titleTxt.setText(guideInstructionDTOList.get(position).getTitle());

            // -1 marks an instruction with no image. The resource id is boxed as Integer so Glide
            // loads it as a drawable resource.
            if(guideInstructionDTOList.get(position).getImgDrawableResId() !=-1){
                Glide.with(imageRvVH.itemView.getContext())
                        .load(Integer.valueOf(guideInstructionDTOList.get(position).getImgDrawableResId()))
                        .into(imageRvVH.contentImg);
            } else {
                // Clearing both the Glide request and the drawable keeps a recycled holder from
                // showing, or later receiving, the previous row's image.
                Glide.with(imageRvVH.itemView.getContext()).clear(imageRvVH.contentImg);
                imageRvVH.contentImg.setImageDrawable(null);
            }

            // Alternating shades: positions 2, 4 and 6 get white_f2, while 1, 3 and 5 get white.
            // Position 0 never reaches here because it is the title row.
            if(position > 0 && (position % 2) == 0){
                imageRvVH.contentView.setBackgroundColor(ContextCompat.getColor(imageRvVH.itemView.getContext(), R.color.white_f2));
            } else {
                imageRvVH.contentView.setBackgroundColor(ContextCompat.getColor(imageRvVH.itemView.getContext(), R.color.white));
            }
        }
    }

    @Override
    public int getItemCount() {
        return guideInstructionDTOList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first item is a header, so the first DTO supplies just the heading text and its
        // image id is never used.
        if(position == 0){
            return TITLE_VIEW_TYPE;
        }
        return INSTRUCTION_VIEW_TYPE;
    }

    public static class GuideInstructionImageRvVH extends RecyclerView.ViewHolder{
        @BindView(R.id.titleTxt)
        TextView titleTxt;
        @BindView(R.id.contentImg)
        ImageView contentImg;
        @BindView(R.id.contentView)
        View contentView;

        public GuideInstructionImageRvVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class GuideInstructionHeaderRvVh extends RecyclerView.ViewHolder{
        @BindView(R.id.titleTxt)
        TextView titleTxt;

        public GuideInstructionHeaderRvVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
