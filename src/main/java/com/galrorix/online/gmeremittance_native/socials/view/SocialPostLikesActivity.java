/*
 * Shows the likes of one feed post. onCreate reads the post from the "feed" intent extra and
 * builds a SocialPresenter over a SocialModel with this activity as its view. It then shows a
 * progress dialog that cannot be cancelled and asks the presenter for the likes by post id. The
 * two SocialLikesView callbacks end the wait. onSuccessAllLikes closes the dialog and lists the
 * likes in a new LikeAdapter, and showGeneralDialog closes it and shows a message instead.
 */
package com.galrorix.online.gmeremittance_native.socials.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.socials.SocialContract;
import com.galrorix.online.gmeremittance_native.socials.adapter.LikeAdapter;
import com.galrorix.online.gmeremittance_native.socials.model.SocialModel;
import com.galrorix.online.gmeremittance_native.socials.model.data.FeedData;
import com.galrorix.online.gmeremittance_native.socials.model.data.LikeData;
import com.galrorix.online.gmeremittance_native.socials.presenter.SocialPresenter;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SocialPostLikesActivity extends AppCompatActivity
        implements SocialContract.SocialLikesView {

    @BindView(R.id.toolbar_title)
    GmeTextView toolbarTitle;
    @BindView(R.id.iv_cancel)
    GmeTextView ivCancel;
    @BindView(R.id.likesRecyclerView)
    RecyclerView likesRecyclerView;

    SocialPresenter presenter;
    ProgressDialog progressDialog;
    LikeAdapter adapter;

    List<LikeData> likeDataList;
    FeedData feedData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_post_likes);
        ButterKnife.bind(this);
        feedData = new FeedData();
        // Callers must put a FeedData under "feed"; without it this is null and the getId call
        // below throws.
        feedData = (FeedData) getIntent().getParcelableExtra("feed");
        presenter = new SocialPresenter(this, new SocialModel(this));
        // The cancel text is hidden on this screen, so only the back arrow leaves it.
        ivCancel.setVisibility(View.GONE);
        toolbarTitle.setText("Likes");
        likeDataList = new ArrayList<>();


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait ...");
        // Not cancellable, so the back key cannot close the dialog; only a callback below does.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The request only starts the load; the result comes back through onSuccessAllLikes or
        // showGeneralDialog.
        presenter.getAllLikes(feedData.getId());

    }

    /**
     * The binding class wires this to the back arrow through a debounced listener.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSuccessAllLikes(List<LikeData> likeDataList) {
        // The isShowing check avoids dismissing a dialog that is already closed.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        // Uses the callback's parameter, which shadows the field of the same name, so the field
        // list stays as created in onCreate.
        adapter = new LikeAdapter(likeDataList);
        // The layout manager is set on each success, together with a fresh adapter.
        likesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        likesRecyclerView.setAdapter(adapter);

    }

    @Override
    public void showGeneralDialog(String title, String content, String type) {
        // Guards against a null or already closed dialog before the message is shown through
        // Utils.showDialog.
        if (progressDialog != null)
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        Utils.showDialog(this, title, content, type);
    }
}
