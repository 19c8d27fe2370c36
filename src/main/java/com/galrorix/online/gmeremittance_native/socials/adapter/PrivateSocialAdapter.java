/*
 * Shows a social feed in a RecyclerView in which position 0 is always a composer row
 * (StatusHolder) and every later position is a post row (MyHolder) filled from the FeedData at
 * that index. onBindViewHolder never reads the list entry at index 0, but getItemCount still
 * counts it. The context and PersistenceStorageManager are captured when holders are created and
 * then used during binding. Row clicks pass the holder's current adapter position to the
 * SocialContract callbacks, and a like count above zero opens SocialPostLikesActivity. The add and
 * remove methods change the caller's list in place and then notify the view.
 */
package com.galrorix.online.gmeremittance_native.socials.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.socials.SocialContract;
import com.galrorix.online.gmeremittance_native.socials.model.data.FeedData;
import com.galrorix.online.gmeremittance_native.socials.view.SocialPostLikesActivity;
import com.galrorix.online.gmeremittance_native.utils.other.DisplayUtils;
import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager;
import com.galrorix.online.gmeremittance_native.utils.other.Utility;
import com.text.drawable.TextDrawable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PrivateSocialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference, so the add and remove methods below also change the
     * list the caller holds.
     */
    List<FeedData> feedsList;
    Context context;
    /**
     * POST_VIEW marks the composer row at position 0 and SOCIAL_VIEW marks every post row, as
     * getItemViewType decides.
     */
    private static final int POST_VIEW = 0;
    private static final int SOCIAL_VIEW = 1;
    /**
     * Only the three-argument constructor sets these two callbacks; the one-argument constructor
     * leaves them null.
     */
    SocialContract.OnPrivatePostClick onPrivatePostClick;
    SocialContract.OnStatusPostShare statusPostShare;
    PersistenceStorageManager persistenceStorageManager;

    public PrivateSocialAdapter(List<FeedData> feedsList, SocialContract.OnPrivatePostClick onPrivatePostClick, SocialContract.OnStatusPostShare statusPostShare) {
        this.feedsList = feedsList;
        this.onPrivatePostClick = onPrivatePostClick;
        this.statusPostShare = statusPostShare;
    }

    public PrivateSocialAdapter(List<FeedData> feedsList) {
        this.feedsList = feedsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both fields are set again each time a holder is created. Binding relies on this, because
        // RecyclerView creates a holder before it binds one.
        context = parent.getContext();
        persistenceStorageManager=new PersistenceStorageManager(context);

        // Any view type other than POST_VIEW gets the post layout.
        if (viewType != POST_VIEW) {
            return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.social_list_item, null));
        } else {
            return new StatusHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.status_post_item, null));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The composer row shows the signed-in user's stored avatar URL. Without one, it shows a
        // round blue initial taken from the stored full name (for example "anna lee" gives "A").
        // If neither is present, the image is left unchanged. A URL of length 1 or less counts as
        // absent.
        if (getItemViewType(position) == POST_VIEW) {
            StatusHolder statusHolder = (StatusHolder) holder;

            if (persistenceStorageManager.getImageUrl() != null && persistenceStorageManager.getImageUrl().length() > 1)
                Utility.showImageFromServer(context, statusHolder.ivUser, persistenceStorageManager.getImageUrl());
            else if (persistenceStorageManager.getFullName() != null && persistenceStorageManager.getFullName().length() > 0) {
                TextDrawable myDrawable = TextDrawable.builder().buildRound(String.valueOf(persistenceStorageManager.getFullName().toUpperCase().charAt(0)),
                        context.getResources().getColor(R.color.blue));
                statusHolder.ivUser.setImageBitmap(DisplayUtils.drawableToBitmap(myDrawable));
            }
        } else {
            MyHolder myHolder = (MyHolder) holder;
            // Because the list is indexed directly by position, the post for row n is stored at
            // index n of the list.
            FeedData data = feedsList.get(position);
            myHolder.tv_status.setText(data.feedText);

            // These plural texts are replaced further down when a count is 1 or less.
            myHolder.tv_likes.setText(data.totalLike + " Likes ");
            myHolder.tv_comments.setText(data.totalComment + " Comments ");
            // Here the avatar URL gives the image, the first letter of firstName is the fallback,
            // and otherwise the image is cleared. Clearing stops a recycled row from showing the
            // previous user's avatar.
            if (data.getUserDpUrl() != null && data.getUserDpUrl().length() > 1)
                Utility.showImageFromServer(context, myHolder.ivUser, data.getUserDpUrl());
            else if (data.firstName != null && data.firstName.length() > 0) {
                TextDrawable myDrawable = TextDrawable.builder().buildRound(String.valueOf(data.firstName.toUpperCase().charAt(0)),
                        context.getResources().getColor(R.color.blue));
                myHolder.ivUser.setImageBitmap(DisplayUtils.drawableToBitmap(myDrawable));
            } else
                myHolder.ivUser.setImageDrawable(null);
            myHolder.tvUsername.setText(Utility.getName(data.firstName, data.middleName, data.lastName));

            myHolder.tvTime.setText(data.getAgoDate());
            // A post image is shown as a square with each side equal to the screen width. With no
            // image the view is hidden, so a recycled row does not keep an old picture.
            if (data.feedImage != null) {
                myHolder.statusImage.setVisibility(View.VISIBLE);
                Utility.showImageFromServer(context, myHolder.statusImage, data.feedImage);
                myHolder.statusImage.setMaxWidth(DisplayUtils.getScreenWidth());
                myHolder.statusImage.setMinimumWidth(DisplayUtils.getScreenWidth());

                myHolder.statusImage.setMaxHeight((DisplayUtils.getScreenWidth()));
                myHolder.statusImage.setMinimumHeight((DisplayUtils.getScreenWidth()));
            } else
                myHolder.statusImage.setVisibility(View.GONE);

            // A blocked post hides its content and action layouts and shows only the
            // inappropriate-content layout. Every branch sets all three visibilities, so recycled
            // rows always come out right.
            if (data.blocked) {
                //Show inappropriate content layout
                myHolder.mainPostLayout.setVisibility(View.GONE);
                myHolder.postStatusLayout.setVisibility(View.GONE);
                myHolder.inappropriateLayout.setVisibility(View.VISIBLE);

                // A blocked message of one character or less falls back to the layout's original
                // spam text, saved in the holder.
                if(data.getBlockedMessage()!=null&&data.getBlockedMessage().length()>1)
                    myHolder.tvSpam.setText(data.getBlockedMessage());
                else
                    myHolder.tvSpam.setText(myHolder.defaultSpamText);
            }
            else {
                myHolder.mainPostLayout.setVisibility(View.VISIBLE);
                myHolder.postStatusLayout.setVisibility(View.VISIBLE);
                myHolder.inappropriateLayout.setVisibility(View.GONE);
            }

            // Both branches set an icon, so a recycled row never keeps the wrong heart.
            if (data.liked) {
                myHolder.ivLikeHeart.setImageResource(R.drawable.ic_heart_liked);
            } else {
                myHolder.ivLikeHeart.setImageResource(R.drawable.ic_heart_outline);
            }
            // For counts of 1 or less the earlier plural text is overwritten. For example, 1 shows
            // "1 Like" and 0 shows "0 Like", while 5 keeps "5 Likes ".
            if(data.getTotalLike()<=1)
                myHolder.tv_likes.setText(data.getTotalLike()+" Like");

            if(data.getTotalComment()<=1)
                myHolder.tv_comments.setText(data.getTotalComment()+" Comment");

        }
    }

    @Override
    public int getItemCount() {
        // The count includes the composer row at position 0, so it relies on the list holding an
        // entry at index 0 for that row.
        return feedsList.size();
    }


    /**
     * The click listeners are attached once per holder. They read getAdapterPosition when clicked,
     * so they follow the row after insertions and removals.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_status)
        TextView tv_status;

        @BindView(R.id.tv_like_count)
        TextView tv_likes;

        @BindView(R.id.tv_comments)
        TextView tv_comments;
        @BindView(R.id.iv_image)
        ImageView statusImage;
        @BindView(R.id.iv_likes)
        ImageView ivLikeHeart;
        @BindView(R.id.iv_user)
        CircleImageView ivUser;
        @BindView(R.id.tv_username)
        GmeTextView tvUsername;
        @BindView(R.id.tv_time)
        GmeTextView tvTime;
        @BindView(R.id.tv_spam)
        GmeTextView tvSpam;
        @BindView(R.id.menu)
        ImageView menu;
        @BindView(R.id.mainPostLayout)
        LinearLayout mainPostLayout;
        @BindView(R.id.postStatusLayout)
        LinearLayout postStatusLayout;
        @BindView(R.id.inappropriateLayout)
        LinearLayout inappropriateLayout;
        CharSequence defaultSpamText;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The text is read before any binding, so it is the layout's own text and not a
            // blocked message set later.
            defaultSpamText = tvSpam.getText();
            tv_comments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPrivatePostClick.onPrivateCommentClick(getAdapterPosition());
                }
            });

            tv_likes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While a row is being removed, getAdapterPosition returns NO_POSITION, and
                    // returning here stops that from being used as a list index.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION)
                        return;
                    // The likes screen opens only when the post has at least one like, and the
                    // whole FeedData goes to it as the "feed" extra.
                    if (feedsList.get(pos).getTotalLike() > 0) {
                        Intent intent = new Intent(context, SocialPostLikesActivity.class);
                        intent.putExtra("feed", feedsList.get(pos));
                        context.startActivity(intent);


                    }
                }
            });

            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPrivatePostClick.onPrivatePostMenuClick(getAdapterPosition());
                }
            });

            ivLikeHeart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPrivatePostClick.onPrivateLikeIconClick(getAdapterPosition());
                }
            });
        }

    }

    /**
     * The composer row at position 0 sends taps on its new-post area and its image picker to
     * statusPostShare.
     */
    public class StatusHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user)
        CircleImageView ivUser;
        @BindView(R.id.newPostLayout)
        RelativeLayout newPostLayout;
        @BindView(R.id.iv_image_picker)
        ImageView ivImagePicker;

        public StatusHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            newPostLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    statusPostShare.onStatusShareClick();
                }
            });
            ivImagePicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    statusPostShare.onStatusImageClick();
                }
            });
        }
    }

    /**
     * The list is not changed here, so the entry at at should already hold the new state. This
     * adapter does not override the payload binding method, so the payload leads to a full rebind.
     */
    public void notifyAt(int at, FeedData data) {
        notifyItemChanged(at, data);
    }

    /**
     * After the removal, the rows from position onward are rebound so their positions match the
     * shortened list.
     */
    public void removeAt(int position) {
        feedsList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, feedsList.size());
    }

    /**
     * The post is inserted at index 1, just below the composer row. The list therefore needs at
     * least one entry, or add throws IndexOutOfBoundsException.
     */
    public void addItems(FeedData data) {
        feedsList.add(1, data);
        notifyDataSetChanged();
    }

    public void addItems(FeedData data, int position) {
        feedsList.add(position, data);
        notifyDataSetChanged();
    }

    /**
     * New items are appended after the existing posts, as happens when more of the feed is loaded.
     */
    public void addItems(List<FeedData> items) {
        feedsList.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Only position 0 is the composer row, and every other position is a post.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return POST_VIEW;
        else
            return SOCIAL_VIEW;
    }

}
