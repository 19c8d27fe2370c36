/*
 * Shows the signed-in user's own posts in a paged list and lets them like, comment on, edit,
 * delete or change the visibility of each one. onCreate puts an empty FeedData at index 0 of
 * privateList and asks SocialPresenter for the first page. The presenter answers through
 * onSuccessPrivateFeed, which appends the posts and shows or hides the load-more button from the
 * page's remaining count. Row taps arrive through the contract callbacks, which either call the
 * presenter or start NewSocialPostActivity or CommentsActivity for a result. onActivityResult then
 * writes the returned FeedData back into privateList by position, and deletion stores
 * deletePosition before the presenter call so onSuccessDeleteFeed knows which row to drop.
 */
package com.galrorix.online.gmeremittance_native.socials.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.socials.SocialContract;
import com.galrorix.online.gmeremittance_native.socials.adapter.PrivateSocialAdapter;
import com.galrorix.online.gmeremittance_native.socials.model.SocialModel;
import com.galrorix.online.gmeremittance_native.socials.model.data.FeedData;
import com.galrorix.online.gmeremittance_native.socials.model.data.Feeds;
import com.galrorix.online.gmeremittance_native.socials.model.data.NewFeedRequest;
import com.galrorix.online.gmeremittance_native.socials.presenter.SocialPresenter;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager;
import com.galrorix.online.gmeremittance_native.utils.other.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the row listener, the status-share listener and the presenter's private view at once,
 * which is why onCreate passes itself twice to the adapter and once to the presenter.
 */
public class SocialPrivateWallActivity extends AppCompatActivity implements SocialContract.OnPrivatePostClick, SocialContract.OnStatusPostShare, SocialContract.PrivateView {
    /**
     * Request code for NewSocialPostActivity, used both for new posts and for edits;
     * onActivityResult tells them apart by the returned position.
     */
    private static final int STATUS_SHARE = 200;
    /**
     * Request code for CommentsActivity, whose result carries the updated like state and counts
     * for one row.
     */
    private static final int LIST_COMMENTS = 2001;

    @BindView(R.id.menu_first)
    RelativeLayout menuFirst;
    @BindView(R.id.menu_second)
    RelativeLayout menuSecond;
    @BindView(R.id.menu_third)
    RelativeLayout menuThird;
    @BindView(R.id.menu_super_more)
    RelativeLayout menuSuperMore;
    @BindView(R.id.topbar)
    LinearLayout topbar;
    @BindView(R.id.gmefamily)
    TextView gmefamily;
    @BindView(R.id.mystory)
    TextView mystory;
    @BindView(R.id.lineartablayout)
    LinearLayout lineartablayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.facebook.R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.btn_load_more)
    GmeTextView btnLoadMore;
    @BindView(R.id.loadMoreProgressBar)
    ProgressBar loadMoreProgressBar;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.title1)
    GmeTextView title1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.title3)
    TextView title3;

    /**
     * Handed to the adapter in onCreate and changed here before each notify call; real posts start
     * at index 1 because index 0 holds the placeholder.
     */
    List<FeedData> privateList;
    PrivateSocialAdapter privateSocialAdapter;
    /**
     * Last page received; its page information supplies the cursor for the next load-more request,
     * so it stays null until the first page arrives.
     */
    Feeds feeds;
    SocialPresenter presenter;

    int firstMenuType, secondMenuType, thirdMenuType;
    PersistenceStorageManager persistenceStorageManager;
    /**
     * Row index picked in the delete confirmation, kept until onSuccessDeleteFeed removes that
     * row.
     */
    int deletePosition;
    /**
     * Cleared in onDestroy so that showGeneralDialog stops opening dialogs on a finished activity;
     * volatile makes the write visible to any thread that reads it.
     */
    volatile boolean running;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_private_wall);
        ButterKnife.bind(this);
        running = true;
        persistenceStorageManager = new PersistenceStorageManager(this);
        privateList = new ArrayList<>();
        // Because the loaded posts are appended after this item, onActivityResult treats a
        // returned position of 0 as meaning that there is no existing row to replace.
        privateList.add(new FeedData());// placeholder item at position 0

        // With nested scrolling off, the enclosing ScrollView does the scrolling for the list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        privateSocialAdapter = new PrivateSocialAdapter(privateList, this, this);
        recyclerView.setAdapter(privateSocialAdapter);

        presenter = new SocialPresenter(this, new SocialModel(this));
        // An empty cursor requests the first page; later pages pass the after value taken from
        // feeds.
        presenter.getPrivateFeeds(persistenceStorageManager.getUserId(),"");



    }

    /**
     * When the user is not verified it shows the explanatory dialog itself before returning false,
     * so callers need not show their own message.
     */
    public boolean isVerified() {
        if (!persistenceStorageManager.getIsVerifiedUser()) {
            Utils.showDialog(this, "Alert!", getResources().getString(R.string.non_verified_info), "OTHER_ERROR");
            return false;
        } else {
            return true;
        }
    }


    /**
     * One handler serves several views; recyclerView and mystory are bound here but have no case
     * below, so clicks on them do nothing.
     */
    @OnClick({R.id.menu_first, R.id.menu_second, R.id.menu_third, R.id.menu_super_more, R.id.gmefamily, R.id.mystory, R.id.recyclerView})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.menu_super_more:
                setResult(107);
                finish();
                break;
            case R.id.gmefamily:
                Utility.intetToHome(this);
                break;

            case R.id.menu_first:
                setMenuListener(firstMenuType);
                break;
            case R.id.menu_second:
                setMenuListener(secondMenuType);
                break;
            case R.id.menu_third:
                setMenuListener(thirdMenuType);
                break;
        }
    }

    public void setMenuListener(int menuType) {

    }


    private void showFetaureComingSoon() {
        CustomAlertDialog alertDialog = new CustomAlertDialog();
        alertDialog.setAlertType(CustomAlertDialog.AlertType.ALERT);
        alertDialog.setMessage("This feature is coming soon");
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            alertDialog.show(fragmentManager, "CustomProgressBar");
        }
    }




    @Override
    public void onPrivateCommentClick(int position) {
        Intent intent = new Intent(SocialPrivateWallActivity.this, CommentsActivity.class);
        intent.putExtra("feed", privateList.get(position));
        intent.putExtra("isprivate", true);
        intent.putExtra("position", position);
        startActivityForResult(intent, LIST_COMMENTS);
    }

    @Override
    public void onPostLikeViewClick(int position) {
        // Opens the likes list only when the post has at least one like; a tap on a count of 0 is
        // ignored.
        if (privateList.get(position).getTotalLike() > 0) {
            Intent i = new Intent(SocialPrivateWallActivity.this, SocialPostLikesActivity.class);
            i.putExtra("feed", privateList.get(position));
            startActivity(i);
        }
    }

    @Override
    public void onPrivateLikeIconClick(int position) {
        // Updates the row before the server answers: an unliked post with 4 likes shows as liked
        // with 5 at once, and the presenter call is sent without waiting.
        FeedData feedData = privateList.get(position);
        if (feedData.liked) {
            feedData.setLiked(false);
            feedData.setTotalLike(feedData.totalLike - 1);
            presenter.dislikeFeed(feedData.getId(), persistenceStorageManager.getUserId());
        } else {
            feedData.setLiked(true);
            feedData.setTotalLike(feedData.totalLike + 1);
            presenter.likeFeed(feedData.getId(), persistenceStorageManager.getUserId());
        }
        privateSocialAdapter.notifyAt(position, feedData);
    }

    @Override
    public void onPrivatePostMenuClick(int position) {
        alertUserPost(position);
    }

    @Override
    public void onStatusShareClick() {
        Intent intent = new Intent(SocialPrivateWallActivity.this, NewSocialPostActivity.class);
        startActivityForResult(intent, STATUS_SHARE);
    }

    @Override
    public void onStatusImageClick() {
        // Unlike onStatusShareClick, this adds an id extra of 1; neither sends a position, so the
        // result takes the append path.
        Intent intent = new Intent(SocialPrivateWallActivity.this, NewSocialPostActivity.class);
        intent.putExtra("id", 1);
        startActivityForResult(intent, STATUS_SHARE);
    }

    /**
     * Each button handler reads privateList.get(position) again when tapped, so it acts on
     * whatever post is at that index at that moment.
     */
    public void alertUserPost(final int position) {
        View view = LayoutInflater.from(SocialPrivateWallActivity.this).inflate(R.layout.layout_alert_social_post, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(SocialPrivateWallActivity.this, R.style.CustomAlertDialog);
        builder.setView(view);

        final AlertDialog alertDialog = builder.create();
        TextView txtShowPost = (TextView) view.findViewById(R.id.tv_show_post);
        TextView txtEdit = (TextView) view.findViewById(R.id.tv_edit);
        TextView txtDelete = (TextView) view.findViewById(R.id.tv_delete);
        TextView txtCancel = (TextView) view.findViewById(R.id.tv_cancel);

        // Expects every row to have a non-null access type; the comparison ignores case.
        if (privateList.get(position).getAccessType().equalsIgnoreCase("private")) {
            txtShowPost.setText("Show this post to GME Community");
        } else {
            txtShowPost.setText("Hide this post from GME Community");
        }

        // Blocked posts offer only delete and cancel.
        if (privateList.get(position).isBlocked()) {
            txtEdit.setVisibility(View.GONE);
            txtShowPost.setVisibility(View.GONE);
        }

        txtShowPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is built from the row before its access type is changed locally, so
                // it carries the new type only through the type argument.
                if (privateList.get(position).getAccessType().equalsIgnoreCase("private")) {
                    editAccessType(privateList.get(position), "public");
                    privateList.get(position).setAccessType("public");
                } else {
                    editAccessType(privateList.get(position), "private");
                    privateList.get(position).setAccessType("private");
                }

                privateSocialAdapter.notifyAt(position, privateList.get(position));
                // The toast appears only when a network connection is reported.
                if (Utils.isNetworkConnected(getApplicationContext()))
                    Toast.makeText(SocialPrivateWallActivity.this, "This post is made Public", Toast.LENGTH_SHORT).show();

                alertDialog.dismiss();
            }
        });
        txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editFeedView(privateList.get(position), position);
                alertDialog.dismiss();
            }
        });

        txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteConfirmation(position);
                alertDialog.dismiss();
            }
        });


        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        // The window attributes are changed after show(), once the dialog window exists, to dim
        // the background to 0.8 and blur it.
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.dimAmount = 0.8f;
        alertDialog.getWindow().setAttributes(lp);
        alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
    }

    /**
     * Copies the post's image id, user id and text into the request so that only the access type
     * differs; onSuccessAccessTypeChanged does nothing, so the list keeps the local change.
     */
    private void editAccessType(FeedData feedData, String type) {
        NewFeedRequest newFeedRequest = new NewFeedRequest();
        newFeedRequest.setFeedimageid(feedData.getFeedImageId());
        newFeedRequest.setUserid(feedData.getUserId());
        newFeedRequest.setFeedtext(feedData.getFeedText());
        newFeedRequest.setAccesstype(type);

        presenter.updateAccessType(newFeedRequest, feedData.getId(), "private");
    }

    @Override
    public void onSuccessAccessTypeChanged(FeedData feedData) {
    }

    /**
     * The position is stored and the delete request sent only on Yes; No just closes the dialog.
     */
    public void deleteConfirmation(final int position) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Are you sure you want to delete?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                deletePosition = position;
                presenter.deleteFeed(privateList.get(position).getId(), privateList.get(position).getUserId());
                builder.setCancelable(true);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                builder.setCancelable(true);
            }
        });
        builder.create().show();
    }

    /**
     * The position travels with the feed so the result can replace this same row.
     */
    public void editFeedView(FeedData feedData, int index) {
        Intent intent = new Intent(SocialPrivateWallActivity.this, NewSocialPostActivity.class);
        intent.putExtra("feed", feedData);
        intent.putExtra("position", index);
        startActivityForResult(intent, STATUS_SHARE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case STATUS_SHARE:
                // A result code of 101 sends the user home instead of changing the list.
                if (resultCode == 101)
                    Utility.intetToHome(this);
                else if (data != null) {
                    FeedData feedData = data.getParcelableExtra("feed");
                    int index = data.getIntExtra("position", 0);
                    // A missing position defaults to 0 and falls through to append; an edit of row
                    // 3 returns 3, so row 3 is removed and the edited post is inserted at 3.
                    if (index >= 1) {
                        privateSocialAdapter.removeAt(index);
                        privateSocialAdapter.addItems(feedData, index);
                    } else privateSocialAdapter.addItems(feedData);
                }
                // the replaced or added row already carries its like and comment counts
                break;

            case LIST_COMMENTS:
                // Only the like state, like count and comment count are copied; the other fields
                // of the row stay as loaded.
                if (resultCode == RESULT_OK && data.getParcelableExtra("feed") != null) {
                    FeedData feedData = data.getParcelableExtra("feed");
                    int index = data.getIntExtra("position", 0);

                    privateList.get(index).setLiked(feedData.isLiked());
                    privateList.get(index).setTotalLike(feedData.getTotalLike());
                    privateList.get(index).setTotalComment(feedData.getTotalComment());

                    privateSocialAdapter.notifyItemChanged(index);
                    privateSocialAdapter.notifyDataSetChanged();
                }
        }
    }

    @Override
    public void onSuccessPrivateFeed(Feeds feeds) {
        this.feeds = feeds;
        // Each page is appended after the rows already shown, so rows build up across load-more
        // taps, and the first page lands after the placeholder.
        privateList.addAll(feeds.getFeeds());
        privateSocialAdapter.notifyDataSetChanged();
        if (loadMoreProgressBar.isShown())
            loadMoreProgressBar.setVisibility(View.GONE);
        // A remaining count of 12 keeps the button visible, while 0 hides it.
        if (this.feeds.getPageinformation().getRemaining() > 0)
            btnLoadMore.setVisibility(View.VISIBLE);
        else
            btnLoadMore.setVisibility(View.GONE);
    }

    @Override
    public void showGeneralDialog(String title, String msg, String transferStatus) {
        if(running)
        Utils.showDialog(this, title, msg, transferStatus);
    }

    @Override
    public void onSuccessDeleteFeed() {
        privateSocialAdapter.removeAt(deletePosition);
    }

    @OnClick(R.id.btn_load_more)
    public void onViewClicked() {
        // Depends on feeds being set; the button only becomes visible after a page has arrived.
        presenter.getPrivateFeeds(persistenceStorageManager.getUserId(), feeds.getPageinformation().getAfter());
        btnLoadMore.setVisibility(View.GONE);
        loadMoreProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        running=false;

    }
    /**
     * Strings longer than 15 characters are cut to their first 13 plus "..", so a 20-character
     * name becomes 15 characters; null and strings of 15 or fewer characters are returned
     * unchanged.
     */
    public static String checkEllipsizeSmall(String str){
        return str!=null && str.length()>15?str.substring(0,13)+"..":str;
    }
}
