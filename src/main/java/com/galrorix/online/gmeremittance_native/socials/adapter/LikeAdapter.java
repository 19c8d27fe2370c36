/*
 * Lists the users who liked a feed, each row showing an avatar and a name, read straight from the
 * list passed in. The adapter never changes that list and sets no click handling on its rows.
 */
package com.galrorix.online.gmeremittance_native.socials.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.socials.model.data.LikeData;
import com.galrorix.online.gmeremittance_native.utils.other.DisplayUtils;
import com.galrorix.online.gmeremittance_native.utils.other.Utility;
import com.text.drawable.TextDrawable;

import java.util.List;

public class LikeAdapter extends RecyclerView.Adapter<LikeAdapter.MyHolder> {

    private List<LikeData> likeDataList;
    /**
     * Set from the parent in onCreateViewHolder before any binding, and used for image loading and
     * colours.
     */
    private Context context;

    public LikeAdapter(List<LikeData> likeDataList) {
        this.likeDataList = likeDataList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_likes_item, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        LikeData likeData = likeDataList.get(position);
        holder.tvUsername.setText(likeData.getUsername());
        // Same avatar rule as comments but with the cached image helper. A URL over one character
        // is loaded; otherwise the name's first letter becomes a blue round badge, so "bob" gives
        // "B"; otherwise the image is cleared so a recycled row shows no stale avatar.
        if (likeData.getUserdpurl() != null && likeData.getUserdpurl().length() > 1) {
            Utility.showImageFromServerCache(context, holder.ivUser, likeData.getUserdpurl());
        } else if (likeData.getUsername() != null && likeData.getUsername().length() > 0) {
            TextDrawable textDrawable = TextDrawable.builder()
                    .buildRound(String.valueOf(likeData.getUsername().toUpperCase().charAt(0)), context.getResources().getColor(R.color.blue));
            holder.ivUser.setImageBitmap(DisplayUtils.drawableToBitmap(textDrawable));
        } else {
            holder.ivUser.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list, so any outside change to it needs a notify call on
        // this adapter before it shows.
        return likeDataList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user)
        ImageView ivUser;
        @BindView(R.id.tv_username)
        GmeTextView tvUsername;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
