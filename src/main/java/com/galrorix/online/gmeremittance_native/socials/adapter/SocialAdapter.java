/*
 * Feeds a RecyclerView with a social timeline. The row at position 0 is always a composer row
 * showing the signed-in user's avatar, and every later row draws one FeedData post from the shared
 * list. Holders are inner classes, so their click listeners read the adapter's list, context and
 * callbacks. Taps on comments, menu and heart go out through OnSocialPostClick with the adapter
 * position, while the composer's taps go to OnStatusPostShare. The list passed in is kept, not
 * copied, and the add and remove methods change it in place before notifying the view.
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
import com.squareup.picasso.Picasso;
import com.text.drawable.TextDrawable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SocialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type ids returned by getItemViewType: POST_VIEW is the composer row at position 0, and
     * SOCIAL_VIEW is every feed row.
     */
    private static final int SOCIAL_VIEW = 1;
    private static final int POST_VIEW = 0;

    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first holder is created.
     */
    Context context;

    PersistenceStorageManager persistenceStorageManager;
    /**
     * Index 0 belongs to the composer row, so getItemCount counts that entry but it is never drawn
     * as a post; feed posts start at index 1.
     */
    List<FeedData> feedsList;
    SocialContract.OnSocialPostClick socialPostClick;
    SocialContract.OnStatusPostShare statusPostShare;

    /**
     * Stores the given list itself, so changes made through this adapter also appear in the
     * caller's list.
     */
    public SocialAdapter(List<FeedData> items, SocialContract.OnSocialPostClick socialPostClick, SocialContract.OnStatusPostShare statusPostShare) {
        this.feedsList = items;
        this.socialPostClick = socialPostClick;
        this.statusPostShare = statusPostShare;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Reassigned on every creation. onBindViewHolder reads both values, which works because
        // RecyclerView always creates a holder before binding one.
        context = parent.getContext();

        persistenceStorageManager = new PersistenceStorageManager(context);

        // Unknown view types fall through to the feed-row holder.
        switch (viewType) {

            case POST_VIEW:
                viewHolder = new StatusHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.status_post_item, null));
                break;
            case SOCIAL_VIEW:
            default:
                viewHolder = new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.social_list_item, null));
                break;

        }

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        if (viewType == POST_VIEW) {

            StatusHolder statusHolder = (StatusHolder) holder;
            // A stored image URL of two or more characters is loaded with Picasso. Otherwise the
            // upper-cased first letter of the stored full name is drawn as a round blue letter
            // avatar. With neither, the avatar view is left untouched.
            if (persistenceStorageManager.getImageUrl() != null && persistenceStorageManager.getImageUrl().length() > 1) {
                Picasso.get().load(persistenceStorageManager.getImageUrl()).into(statusHolder.ivUser);
            } else {
                if (persistenceStorageManager.getFullName() != null && persistenceStorageManager.getFullName().length() > 0) {
                    TextDrawable drawable = TextDrawable.builder()
                            .buildRound(String.valueOf(persistenceStorageManager.getFullName().toUpperCase().charAt(0)), context.getResources().getColor(R.color.blue));
                    statusHolder.ivUser.setImageBitmap(DisplayUtils.drawableToBitmap(drawable));
                }
            }
        } else {

            MyHolder myHolder = (MyHolder) holder;

            FeedData feedData = feedsList.get(position);

            myHolder.tv_status.setText(feedData.feedText);

            // Plural labels are written first and replaced further down when the count is 0 or 1.
            myHolder.tv_likes.setText(feedData.totalLike + " Likes ");
            myHolder.tv_comments.setText(feedData.totalComment + " Comments ");

            // With no usable picture URL and no first name, the avatar view is cleared.
            if (feedData.getUserDpUrl() != null && feedData.getUserDpUrl().length() > 1) {
                Utility.showImageFromServer(context, myHolder.ivUser, feedData.getUserDpUrl());
            } else {
                if (feedData.firstName != null && feedData.firstName.length() > 0) {
                    TextDrawable drawable;
                    drawable = TextDrawable.builder()
                            .buildRound(String.valueOf(feedData.firstName.toUpperCase().charAt(0)), context.getResources().getColor(R.color.blue));
                    myHolder.ivUser.setImageBitmap(DisplayUtils.drawableToBitmap(drawable));
                } else {
                    myHolder.ivUser.setImageDrawable(null);
                }

            }
            myHolder.tvUsername.setText(Utility.getName(feedData.firstName, feedData.middleName, feedData.lastName));
            myHolder.tvTime.setText(feedData.getAgoDate());

            // Only null hides the post image. Any non-null value shows the view and fixes it to a
            // square whose sides are the screen width, by setting matching minimum and maximum
            // sizes.
            if (feedData.feedImage != null) {
                myHolder.statusImage.setVisibility(View.VISIBLE);
                Utility.showImageFromServer(context, myHolder.statusImage, feedData.feedImage);
                myHolder.statusImage.setMaxWidth(DisplayUtils.getScreenWidth());
                myHolder.statusImage.setMinimumWidth(DisplayUtils.getScreenWidth());
                myHolder.statusImage.setMaxHeight(DisplayUtils.getScreenWidth());
                myHolder.statusImage.setMinimumHeight(DisplayUtils.getScreenWidth());
            } else {
                myHolder.statusImage.setVisibility(View.GONE);
            }

            // Both branches set the icon, so a reused holder never keeps the previous post's heart
            // state.
            if (feedData.liked) {
                myHolder.ivLikeHeart.setImageResource(R.drawable.ic_heart_liked);
            } else {
                myHolder.ivLikeHeart.setImageResource(R.drawable.ic_heart_outline);
            }

            // A blocked post hides its content and action bar and shows only the notice. The
            // message replaces tvSpam's text only when it is longer than one character; otherwise
            // the view keeps its current text.
            if (feedData.blocked) {
                myHolder.mainPostLayout.setVisibility(View.GONE);
                myHolder.postStatusLayout.setVisibility(View.GONE);
                myHolder.inappropriateLayout.setVisibility(View.VISIBLE);
                if (feedData.getBlockedMessage() != null && feedData.getBlockedMessage().length() > 1) {
                    myHolder.tvSpam.setText(feedData.getBlockedMessage());
                }
            } else {
                myHolder.mainPostLayout.setVisibility(View.VISIBLE);
                myHolder.postStatusLayout.setVisibility(View.VISIBLE);
                myHolder.inappropriateLayout.setVisibility(View.GONE);
            }

            // Example: a getTotalLike() of 1 gives "1 Like" and 0 gives "0 Like", while 5 leaves
            // the text set above, "5 Likes ".
            if (feedData.getTotalLike() <= 1) {
                myHolder.tv_likes.setText(feedData.getTotalLike() + " Like");
            }

            if (feedData.getTotalComment() <= 1) {
                myHolder.tv_comments.setText(feedData.getTotalComment() + " Comment");
            }

        }
    }

    @Override
    public int getItemCount() {
        // Includes the composer row, because that row occupies index 0 of the list.
        return feedsList.size();
    }

    /**
     * Removes the entry and refreshes the rows from that position onward, so their holders report
     * the shifted adapter positions. position must be a valid list index.
     */
    public void removeAt(int position) {
        feedsList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, feedsList.size());
    }

    public void addItems(List<FeedData> list) {
        feedsList.addAll(list);
        notifyDataSetChanged();
    }

    public void addItem(FeedData feedData) {
        // Inserts at index 1, directly below the composer row, so the new post shows first in the
        // feed. The list must already hold its index-0 entry, or add throws
        // IndexOutOfBoundsException.
        feedsList.add(1, feedData);
        notifyDataSetChanged();
    }

    public void addItem(FeedData feedData, int position) {
        // Inserts at any index and redraws the whole list. Index 0 would push the new entry into
        // the composer slot.
        feedsList.add(position, feedData);
        notifyDataSetChanged();
    }

    public void notifyAt(int position, FeedData feedData) {
        // Passes feedData as a change payload. Only the two-argument bind is overridden here, so
        // the payload is ignored and the row is redrawn from feedsList, which must already hold
        // the new data.
        notifyItemChanged(position, feedData);
    }

    @Override
    public int getItemViewType(int position) {
        // The row type depends only on position; the list content at that index is never
        // consulted.
        if (position == 0) {
            return POST_VIEW;
        }
        return SOCIAL_VIEW;
    }

    /**
     * Feed-row holder. Its listeners are attached once, at creation, and read the adapter position
     * when clicked, so they stay correct after the holder is reused for another post.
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


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tv_comments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    socialPostClick.onCommentClick(getAdapterPosition());
                }
            });

            tv_likes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // Ignores clicks while the holder has no position, and on posts with no likes.
                    // Otherwise it opens SocialPostLikesActivity with the post under the "feed"
                    // extra.
                    if (pos != RecyclerView.NO_POSITION && feedsList.get(pos).getTotalLike() > 0) {
                        Intent i = new Intent(context, SocialPostLikesActivity.class);
                        i.putExtra("feed", feedsList.get(pos));
                        context.startActivity(i);
                    }
                }
            });

            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    socialPostClick.onPostMenuClick(getAdapterPosition());
                }
            });

            ivLikeHeart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    socialPostClick.onPostLikeIconClick(getAdapterPosition());
                }
            });

        }


    }

    /**
     * Composer-row holder. Its two tap targets carry no position and call the share callbacks
     * directly.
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
                public void onClick(View v) {
                    statusPostShare.onStatusShareClick();
                }
            });

            ivImagePicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    statusPostShare.onStatusImageClick();
                }
            });
        }
    }

}
