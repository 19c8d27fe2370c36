package com.galrorix.online.gmeremittance_native.invite.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.invite.model.InviteResponse;
import com.google.gson.Gson;
import com.text.drawable.TextDrawable;

import java.util.List;

/**
 * This adapter displays the pending invites.
 */

public class InvitePendingAdapter extends RecyclerView.Adapter<InvitePendingAdapter.MyHolder> {

    /**
     * This holder will display detail of the pending invite
     */
    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Shows a round initial badge, not a loaded picture.
         */
        @BindView(R.id.txt_profile_image_view)
        ImageView txtProfileImage;
        @BindView(R.id.txt_invitee_name)
        TextView txt_invitee_name;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is the click target.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is used without a null check, so setOnInviteItemClickListener must be
            // called before rows can be clicked. A tap while the layout is changing (no position
            // yet) is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onInviteClick(inviteResponseList.get(getAdapterPosition()));
        }
    }

    private Context context;
    private List<InviteResponse> inviteResponseList;


    /**
     * Interface to detect the click event on this recyclerview
     */
    public interface OnInviteItemClickListener {
        void onInviteClick(InviteResponse inviteResponse);
    }


    //listener notified when an item is clicked
    private OnInviteItemClickListener listener;

    /**
     * The list is held by reference and grown in place by addInvites, so it must be mutable.
     */
    public InvitePendingAdapter(Context context, List<InviteResponse> inviteResponseList) {
        this.context = context;
        this.inviteResponseList = inviteResponseList;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_invite_pending, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        InviteResponse inviteResponse = inviteResponseList.get(position);

        // Builds the badge from the first character of the name, so name must be non-null and
        // non-empty.
        TextDrawable drawable = TextDrawable.builder()
                .buildRound(String.valueOf(inviteResponse.name.charAt(0)), ContextCompat.getColor(context, R.color.invite_blue));

        holder.txtProfileImage.setImageDrawable(drawable);

        holder.txt_invitee_name.setText(inviteResponse.name);
    }


    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnInviteItemClickListener(OnInviteItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return inviteResponseList.size();
    }

    /**
     * Appends a page of pending invites and notifies only the added range, starting at the size
     * taken before addAll.
     */
    public void addInvites(List<InviteResponse> list) {
        //Adding Old Size
        int previousSize = inviteResponseList.size();
        Log.e("SIZE BEFORE", previousSize + "");
        inviteResponseList.addAll(list);
        Log.e("SIZE BEFORE", inviteResponseList.size() + "");
        Log.e("INVITE RESPONSE LIST", new Gson().toJson(inviteResponseList));
        //Only notify the newly added items rather than the whole list
        notifyItemRangeInserted(previousSize, list.size());
    }
}
