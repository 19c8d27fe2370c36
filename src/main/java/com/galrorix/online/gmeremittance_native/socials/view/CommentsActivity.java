/*
 * Shows one social feed post with its paged comments, and lets the user add, edit and delete
 * comments and toggle a like. The post comes from one of two places: it is fetched by id when a
 * "feedid" extra is given, or it is read from a parcelled FeedData in the intent. Both paths end
 * in loadData, which draws the post and requests the first comment page. SocialPresenter answers
 * through the onSuccess* callbacks, which mutate commentsList (shared with CommentAdapter) and the
 * counters on feeds. When no feedid was given, going back returns the modified feed and its list
 * position to the caller.
 */
package com.galrorix.online.gmeremittance_native.socials.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.socials.CommentContract;
import com.galrorix.online.gmeremittance_native.socials.SocialContract;
import com.galrorix.online.gmeremittance_native.socials.adapter.CommentAdapter;
import com.galrorix.online.gmeremittance_native.socials.model.SocialModel;
import com.galrorix.online.gmeremittance_native.socials.model.data.CommentResponse;
import com.galrorix.online.gmeremittance_native.socials.model.data.CommentUpdateRequest;
import com.galrorix.online.gmeremittance_native.socials.model.data.Comments;
import com.galrorix.online.gmeremittance_native.socials.model.data.FeedData;
import com.galrorix.online.gmeremittance_native.socials.presenter.SocialPresenter;
import com.galrorix.online.gmeremittance_native.utils.MaxLinesInputFilter;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.other.DisplayUtils;
import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager;
import com.galrorix.online.gmeremittance_native.utils.other.Utility;
import com.text.drawable.TextDrawable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentsActivity extends AppCompatActivity implements CommentContract.CommentView,
        CommentContract.OnCommentLongClick, SocialContract.CommentsView {
    /**
     * Request code for CommentEditActivity, matched in onActivityResult to apply an edited
     * comment.
     */
    private static final int UPDATECOMMENT = 2001;
    @BindView(R.id.commentMainLayout)
    LinearLayout commentMainLayout;
    @BindView(R.id.mainPostLayout)
    LinearLayout mainPostLayout;
    @BindView(R.id.commentsLayout)
    LinearLayout commentsLayout;
    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.tv_username)
    GmeTextView tvUsername;
    @BindView(R.id.tv_time)
    GmeTextView tvTime;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.tv_status)
    GmeTextView tvStatus;
    @BindView(R.id.iv_image)
    ImageView statusImage;
    @BindView(R.id.iv_likes)
    ImageView ivLikes;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.tv_comments)
    TextView tvComments;
    @BindView(R.id.commentsRecyclerView)
    RecyclerView commentsRecyclerView;
    @BindView(R.id.iv_user_comment)
    CircleImageView ivUserComment;
    @BindView(R.id.ed_user_comment)
    EditText edUserComment;
    @BindView(R.id.iv_send_comment)
    ImageView ivSendComment;
    /**
     * Built over commentsList, so every change to that list must be followed by an adapter notify
     * call for the rows to redraw.
     */
    CommentAdapter adapter;
    List<Comments> commentsList;
    @BindView(R.id.iv_cancel)
    TextView ivCancel;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.img_back)
    ImageView ivBack;
    SocialPresenter presenter;
    /**
     * The post being shown. It is set from the intent in onCreate or from onSuccessSingleFeed, and
     * almost every handler dereferences it.
     */
    FeedData feeds;
    /**
     * Non-null means the screen was opened by id; onBackPressed uses this to decide whether to
     * hand a result back.
     */
    String feedId = null;
    @BindView(R.id.loadMoreProgressBar)
    ProgressBar loadMoreProgressBar;
    @BindView(R.id.btn_load_more)
    GmeTextView btnLoadMore;
    /**
     * Last comment page received; its page information supplies the cursor for the next page and
     * the remaining count.
     */
    CommentResponse commentResponse;
    /**
     * When true, loadData hides the comment input row.
     */
    boolean isPrivate;
    PersistenceStorageManager persistenceStorageManager;
    private ProgressDialog progressDialog;
    /**
     * Index of this feed in the caller's list, echoed back unchanged in onBackPressed.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        ButterKnife.bind(this);
        persistenceStorageManager = new PersistenceStorageManager(this);
        feedId = getIntent().getStringExtra("feedid");
        commentsList = new ArrayList<>();
        scrollView.setSmoothScrollingEnabled(true);
        presenter = new SocialPresenter(this, new SocialModel(this));
        toolbarTitle.setText("Comments");
        ivCancel.setVisibility(View.GONE);
        menu.setVisibility(View.GONE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait ...");
        progressDialog.setCancelable(false);
        // Stays up until the first comment page arrives (onSuccessAllComments) or
        // showGeneralDialog reports an error; it is not cancelable by the user.
        progressDialog.show();
        isPrivate = getIntent().getBooleanExtra("isprivate", false);

        // An id must be longer than one character to be fetched; otherwise the parcelled feed path
        // is used, even if a short id was passed.
        if (feedId != null && feedId.length() > 1) {
            presenter.getSingleFeed(feedId, persistenceStorageManager.getUserId());

        } else {
            // Parcel path: the caller supplies the feed and its list position directly, so drawing
            // can start at once.
            feeds = getIntent().getParcelableExtra("feed");
            position = getIntent().getIntExtra("position", 0);
            loadData();

        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        commentsRecyclerView.setLayoutManager(manager);
        adapter = new CommentAdapter(commentsList, this);
        commentsRecyclerView.setAdapter(adapter);
        commentsRecyclerView.setNestedScrollingEnabled(true);

        // Caps the comment box with MaxLinesInputFilter(3).
        edUserComment.setFilters(new InputFilter[]{new MaxLinesInputFilter(3)});

        scrollView.setSmoothScrollingEnabled(true);
        scrollView.smoothScrollTo(0, mainPostLayout.getTop());


    }

    private void loadData() {


        // An empty cursor asks for the first page; later pages pass the "after" cursor from
        // onLoadMoreClicked.
        presenter.getAllComments(feeds.getId(), "");
        tvUsername.setText(Utility.getName(feeds.getFirstName(), feeds.getMiddleName(), feeds.getLastName()));

        // A profile URL needs more than one character to be loaded. Otherwise a round blue initial
        // is drawn from the first name, e.g. "anna" gives "A". With neither available, the view
        // keeps its layout default.
        if (feeds.getUserDpUrl() != null && feeds.getUserDpUrl().length() > 1) {
            Utility.showImageFromServer(this, ivUser, feeds.getUserDpUrl());
        } else if (feeds.getFirstName() != null && feeds.getFirstName().length() > 0) {
            TextDrawable iconUserInitial = TextDrawable.builder().buildRound(String.valueOf(feeds.getFirstName().toUpperCase().charAt(0)), getResources().getColor(R.color.blue));
            ivUser.setImageBitmap(DisplayUtils.drawableToBitmap(iconUserInitial));

        }

        // Same avatar rule for the signed-in user, using the URL and full name kept in
        // PersistenceStorageManager.
        if (persistenceStorageManager.getImageUrl() != null && persistenceStorageManager.getImageUrl().length() > 1) {
            Utility.showImageFromServer(this, ivUserComment, persistenceStorageManager.getImageUrl());
        } else if (persistenceStorageManager.getFullName() != null && persistenceStorageManager.getFullName().length() > 0) {
            TextDrawable iconUserInitial = TextDrawable.builder().buildRound(String.valueOf(persistenceStorageManager.getFullName().toUpperCase().charAt(0)), getResources().getColor(R.color.blue));
            ivUserComment.setImageBitmap(DisplayUtils.drawableToBitmap(iconUserInitial));
        }

        tvStatus.setText(feeds.getFeedText());
        // The image is shown only when an image id exists, and is sized as a square as wide as the
        // screen.
        if (feeds.getFeedImageId() != null) {
            statusImage.setVisibility(View.VISIBLE);
            Utility.showImageFromServer(this, statusImage, feeds.getFeedImage());
            statusImage.setMaxWidth(DisplayUtils.getScreenWidth());
            statusImage.setMinimumWidth(DisplayUtils.getScreenWidth());

            statusImage.setMaxHeight(DisplayUtils.getScreenWidth());
            statusImage.setMinimumHeight(DisplayUtils.getScreenWidth());
        } else {
            statusImage.setVisibility(View.GONE);

        }
        // Only the liked state sets an icon here; the outline heart for unliked posts is set only
        // in setLikeView.
        if (feeds.isLiked()) {
            ivLikes.setImageResource(R.drawable.ic_heart_liked);
        }
        // Plural labels are written first and checkSingular then overwrites them for counts of 0
        // or 1.
        tvLikeCount.setText(feeds.getTotalLike() + " Likes");
        tvComments.setText(feeds.getTotalComment() + " Comments");
        tvTime.setText(feeds.getAgoDate());
        checkSingular();
        // Private posts hide the input row and drop the container padding that made room for it.
        if (isPrivate) {
            commentsLayout.setVisibility(View.GONE);
            commentMainLayout.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Replaces the plural text for any count of 1 or less, so 0 reads "0 Comment" and 1 reads "1
     * Like". It must run after every place that writes a plural label.
     */
    private void checkSingular() {
        if (feeds.getTotalComment() <= 1) {
            tvComments.setText(feeds.getTotalComment() + " Comment");
        }
        if (feeds.getTotalLike() <= 1) {
            tvLikeCount.setText(feeds.getTotalLike() + " Like");
        }

    }


    @OnClick(R.id.iv_send_comment)
    public void setComment() {

        // Whitespace-only input is ignored. The trimmed text is sent, and the box is cleared right
        // away; the list itself changes only when onSuccessAddComment arrives.
        if (edUserComment.getText().toString().trim().length() >= 1) {
            CommentUpdateRequest request = new CommentUpdateRequest();
            request.setComment(edUserComment.getText().toString().trim());
            request.setUserid(persistenceStorageManager.getUserId());
            presenter.addComment(request, feeds.getId());
            edUserComment.setText("");

        }
    }

    /**
     * Opens the list of users who liked this post, passing the whole feed.
     */
    @OnClick(R.id.tv_likes)
    public void setLikesView() {
        Intent intent = new Intent(this, SocialPostLikesActivity.class);
        intent.putExtra("feed", feeds);
        startActivity(intent);
    }

    @OnClick(R.id.ll_like)
    public void setLikeView() {
        // Optimistic toggle: the count and icon change locally before the presenter is told. For
        // example, a liked post at 5 becomes unliked at 4, shown as "4 Likes".
        if (feeds.liked) {
            feeds.setLiked(false);
            feeds.setTotalLike(feeds.totalLike - 1);
            tvLikeCount.setText(feeds.totalLike + " Likes");
            ivLikes.setImageResource(R.drawable.ic_heart_outline);
            presenter.dislikeFeed(feeds.getId(), persistenceStorageManager.getUserId());

        } else {
            feeds.setLiked(true);
            feeds.setTotalLike(feeds.totalLike + 1);
            tvLikeCount.setText(feeds.totalLike + " Likes");
            ivLikes.setImageResource(R.drawable.ic_heart_liked);
            presenter.likeFeed(feeds.getId(), persistenceStorageManager.getUserId());

        }
        checkSingular();
    }

    @Override
    public String getNewComments() {
        return edUserComment.getText().toString().trim();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onLongClick(int position) {
        // The long-press menu opens only for the post owner or the comment's author, comparing
        // user ids without regard to case.
        if (feeds.getUserId() != null && feeds.getUserId().equalsIgnoreCase(persistenceStorageManager.getUserId())) {
            alertComment(position);
        } else if (commentsList.get(position).getUserId() != null && commentsList.get(position).getUserId().equalsIgnoreCase(persistenceStorageManager.getUserId())) {
            alertComment(position);

        }
    }

    public void alertComment(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_alert_social_comments, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView tvEdit = (TextView) view.findViewById(R.id.tv_edit);
        TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvEdit.setText("Edit Comment");
        tvDelete.setText("Delete Comment");

        // Permissions: an owner of both the post and the comment gets edit and delete. The post
        // owner alone gets only delete on others' comments. The comment author gets edit and
        // delete on their own comment.
        if (feeds.getUserId() != null && feeds.getUserId().equalsIgnoreCase(persistenceStorageManager.getUserId()) && commentsList.get(position).getUserId() != null && commentsList.get(position).getUserId().equalsIgnoreCase(persistenceStorageManager.getUserId())) {
            tvEdit.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
        } else if (feeds.getUserId() != null && feeds.getUserId().equalsIgnoreCase(persistenceStorageManager.getUserId())) {
            tvEdit.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
        } else if (commentsList.get(position).getUserId() != null && commentsList.get(position).getUserId().equalsIgnoreCase(persistenceStorageManager.getUserId())) {
            tvEdit.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            dialog.dismiss();
        }


        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the menu is built, so it refers to the row that
                // was long-pressed.
                editCommentView(commentsList.get(position), position);
                dialog.dismiss();
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteConfirmation(position);
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        dialog.show();
        // Window attributes are changed after show() so that the dialog's window exists; the
        // background is dimmed to 0.8.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.8f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


    }

    public void deleteConfirmation(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Are you sure you want to delete?");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The delete request is sent and the row removed at once, without waiting for the
                // server. The comment id is read from commentsList before adapter.removeAt runs,
                // and onSuccessDeleteComment later adjusts the counter.
                presenter.deleteComment(feeds.getId(), commentsList.get(position).getCommentId(), persistenceStorageManager.getUserId());
                adapter.removeAt(position);
                builder.setCancelable(true);
                comments(true);
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.setCancelable(true);

            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
        // AlertDialog buttons exist only after show(), so the colours are applied after it.
        Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(ContextCompat.getColor(this, R.color.black));

        Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        pbutton.setTextColor(ContextCompat.getColor(this, R.color.cs_red));
    }

    /**
     * Sends the comment and its row index to CommentEditActivity; both come back in
     * onActivityResult, so the row to update is known.
     */
    public void editCommentView(Comments comment, int position) {
        Intent intent = new Intent(this, CommentEditActivity.class);
        intent.putExtra("comment", (Parcelable) comment);
        intent.putExtra("position", position);
        startActivityForResult(intent, UPDATECOMMENT);

    }

    @Override
    public void onSuccessAllComments(CommentResponse commentResponse) {
        this.commentResponse = commentResponse;
        // Each page is appended after the comments already shown, so repeated load-more calls grow
        // the list in page order.
        commentsList.addAll(commentResponse.getCommentsList());
        adapter.notifyDataSetChanged();
        if (loadMoreProgressBar.isShown()) {
            loadMoreProgressBar.setVisibility(View.GONE);

        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // The load-more button appears only while the server reports more comments remaining.
        if (this.commentResponse.getPageInformation().getRemaining() > 0) {
            btnLoadMore.setVisibility(View.VISIBLE);
        } else {
            btnLoadMore.setVisibility(View.GONE);
        }

        // The label uses the feed's own total, not the number of loaded rows, so it stays correct
        // while pages are still unloaded.
        tvComments.setText(feeds.getTotalComment() + " Comments");
        feeds.setTotalComment(feeds.getTotalComment());
        checkSingular();
    }

    @Override
    public void onSuccessAddComment(Comments comment) {
        // A new comment goes to the top and the screen scrolls to it. The total rises by one, e.g.
        // 1 becomes "2 Comments" and checkSingular leaves it plural.
        commentsList.add(0, comment);
        commentsRecyclerView.scrollToPosition(0);
        scrollView.smoothScrollTo(0, commentsRecyclerView.getTop());
        adapter.notifyDataSetChanged();
        tvComments.setText(feeds.getTotalComment() + 1 + " Comments");
        feeds.setTotalComment(feeds.getTotalComment() + 1);
        checkSingular();
    }

    public void comments(boolean refresh) {


    }

    @Override
    public void onSuccessDeleteComment() {
        // The row was already removed in deleteConfirmation, so only the count drops here; e.g. 2
        // becomes 1, and checkSingular rewrites the label as "1 Comment".
        adapter.notifyDataSetChanged();
        tvComments.setText(feeds.getTotalComment() - 1 + " Comments");
        feeds.setTotalComment(feeds.getTotalComment() - 1);
        checkSingular();
    }

    @Override
    public void onSuccessSingleFeed(FeedData feedData) {
        // Completes the fetch-by-id path: with the feed loaded, drawing and the first comment
        // request proceed as on the parcel path.
        this.feeds = feedData;
        loadData();

    }


    @Override
    public void showGeneralDialog(String title, String message, String type) {
        // The loading dialog is dismissed first so the message is not hidden behind it.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Utils.showDialog(this, title, message, type);
    }


    @Override
    public void showSingleDialog(String title, String message, String type) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        builder.setCancelable(false);
        LayoutInflater viewInflated = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = viewInflated.inflate(R.layout.dialog_common_error, null);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();

        ImageView statusView = view.findViewById(R.id.img_status);
        TextView titleView = view.findViewById(R.id.txt_dialog_title);
        TextView messageView = view.findViewById(R.id.txt_dialog_message);
        TextView okButton = view.findViewById(R.id.btn_diaog_ok);

        titleView.setText(title);
        messageView.setText(message);

        // The type picks the icon. "INTERNET" also replaces the given title and message with the
        // no-internet strings, and any unknown type gets the generic error icon.
        if (type.equals("OTHER_ERROR")) {
            statusView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.alert));
        } else if (type.equals("INTERNET")) {
            statusView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.no_internet));
            titleView.setText(getString(R.string.no_internet_title));
            messageView.setText(getString(R.string.no_internet_message));
        } else if (type.equals("SERVER_ERROR")) {
            statusView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.server_errror));
        } else {
            statusView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.error));

        }

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Dismissing this error also closes the whole screen, since it cannot show the
                // post.
                finish();

            }
        });
        alertDialog.show();
    }

    public void refreshCommentSize() {
        adapter.notifyDataSetChanged();
        // Counts the loaded rows rather than the feed total, and does not call checkSingular, so
        // one row reads "1 Comments".
        tvComments.setText(adapter.getItemCount() + " Comments");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPDATECOMMENT && resultCode == RESULT_OK) {
            // Only the edited text is copied into the existing row at the returned index (index 0
            // if the extra is missing); the rest of the row is kept.
            Comments comment = data.getParcelableExtra("comment");
            int position = data.getIntExtra("position", 0);
            commentsList.get(position).setUserComment(comment.getUserComment());
            adapter.notifyItemChanged(position);
        }
    }


    @Override
    public void onBackPressed() {
        // When opened by id there is no caller list to update. Otherwise the feed, with its
        // changed like and comment counts, goes back with its position so the caller can refresh
        // that row.
        if (feedId != null) {
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("feed", (Parcelable) feeds);
            intent.putExtra("position", position);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @OnClick(R.id.btn_load_more)
    public void onLoadMoreClicked() {
        // Uses the "after" cursor of the last page. In this class the button is only made visible
        // in onSuccessAllComments, after commentResponse has been set. The button is swapped for a
        // spinner until the next page arrives.
        presenter.getAllComments(feeds.getId(), commentResponse.getPageInformation().getAfter());
        btnLoadMore.setVisibility(View.GONE);
        loadMoreProgressBar.setVisibility(View.VISIBLE);
    }
}
