/*
 * Shows comments in a RecyclerView, each row with the author name, a relative time, the text and
 * an avatar. The adapter keeps the caller's list itself and changes it through removeAt, addItems
 * and addItem, then notifies the RecyclerView so that rows redraw. Long-pressing a row reports its
 * adapter position to the supplied OnCommentLongClick, and a screen can use that position with
 * removeAt or notifyAt.
 */
package com.galrorix.online.gmeremittance_native.socials.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.socials.CommentContract;
import com.galrorix.online.gmeremittance_native.socials.model.data.Comments;
import com.galrorix.online.gmeremittance_native.utils.other.DisplayUtils;
import com.galrorix.online.gmeremittance_native.utils.other.Utility;
import com.text.drawable.TextDrawable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.MyHolder> {

    private List<Comments> commentsList;
    private CommentContract.OnCommentLongClick onCommentLongClick;
    /**
     * Taken from the parent in onCreateViewHolder; binding uses it for image loading and colour
     * lookup, and RecyclerView always creates a holder before binding it.
     */
    Context context;

    public CommentAdapter(List<Comments> commentsList, CommentContract.OnCommentLongClick onCommentLongClick) {
        this.commentsList = commentsList;
        this.onCommentLongClick = onCommentLongClick;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_list_item, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Comments comments = commentsList.get(position);
        holder.tvCommentText.setText(comments.getUserComment());
        holder.tvUsername.setText(comments.getUserName());
        holder.tvTime.setText(comments.getAgoDate());
        // Avatar choice: a URL longer than one character loads that image. Otherwise a non-empty
        // name gets a blue round badge with its first letter uppercased, so "alice" gives "A".
        // Otherwise the image is cleared so a recycled row does not keep the previous avatar.
        if (comments.getUserDpUrl() != null && comments.getUserDpUrl().length() > 1) {
            Utility.showImageFromServer(context, holder.ivUser, comments.getUserDpUrl());
        } else if (comments.getUserName() != null && comments.getUserName().length() > 0) {
            TextDrawable textDrawable = TextDrawable.builder()
                    .buildRound(String.valueOf(comments.getUserName().toUpperCase().charAt(0)), context.getResources().getColor(R.color.blue));
            holder.ivUser.setImageBitmap(DisplayUtils.drawableToBitmap(textDrawable));
        } else {
            holder.ivUser.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return commentsList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user)
        CircleImageView ivUser;
        @BindView(R.id.tv_username)
        GmeTextView tvUsername;
        @BindView(R.id.tv_time)
        GmeTextView tvTime;
        @BindView(R.id.tv_comment_text)
        GmeTextView tvCommentText;
        @BindView(R.id.tv_more)
        GmeTextView tvMore;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // This is the holder's current adapter position, which is
                    // RecyclerView.NO_POSITION (-1) while the row is pending removal, so the
                    // listener must allow for -1. Returning true consumes the press.
                    onCommentLongClick.onLongClick(getAdapterPosition());
                    return true;
                }
            });
        }

    }

    /**
     * Position must be within 0..size-1 or List.remove throws; the range notification makes later
     * rows rebind so their content matches the shifted list.
     */
    public void removeAt(int position) {
        commentsList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, commentsList.size());
    }

    /**
     * Appends after the existing rows, and the full refresh redraws every row.
     */
    public void addItems(List<Comments> commentsList) {
        this.commentsList.addAll(commentsList);
        this.notifyDataSetChanged();
    }

    /**
     * Inserting at index 0 puts the newest comment at the top.
     */
    public void addItem(Comments comments) {
        this.commentsList.add(0, comments);
        this.notifyDataSetChanged();
    }

    /**
     * Only asks the row at position to rebind, and that row reads whatever the list holds at that
     * index, so the item must be changed in place before this call.
     */
    public void notifyAt(int position, Comments comments) {
        this.notifyItemChanged(position);
    }

}
