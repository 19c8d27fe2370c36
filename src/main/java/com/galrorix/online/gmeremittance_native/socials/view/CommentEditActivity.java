/*
 * Lets the user edit the text of an existing comment that arrives as the "comment" intent extra,
 * along with its list index as "position". onCreate binds the views, fills the editor and avatar,
 * and creates the presenter. The send button builds an update request from the stored user id and
 * the trimmed text, shows a non-cancelable progress dialog and hands the request to the presenter.
 * The presenter answers through onSuccessUpdateComment, which returns the updated comment and the
 * original position as RESULT_OK, or through showGeneralDialog, which shows a message and keeps
 * the screen open.
 */
package com.galrorix.online.gmeremittance_native.socials.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.socials.SocialContract;
import com.galrorix.online.gmeremittance_native.socials.model.SocialModel;
import com.galrorix.online.gmeremittance_native.socials.model.data.CommentUpdateRequest;
import com.galrorix.online.gmeremittance_native.socials.model.data.Comments;
import com.galrorix.online.gmeremittance_native.socials.presenter.SocialPresenter;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.other.DisplayUtils;
import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager;
import com.galrorix.online.gmeremittance_native.utils.other.Utility;
import com.text.drawable.TextDrawable;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentEditActivity extends AppCompatActivity implements SocialContract.CommentsEditView {

    @BindView(R.id.toolbar_title)
    GmeTextView toolbarTitle;
    @BindView(R.id.iv_cancel)
    GmeTextView ivCancel;
    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.ed_user_comment)
    EditText edUserComment;

    Comments comments;
    int position;
    SocialPresenter presenter;
    ProgressDialog progressDialog;
    PersistenceStorageManager persistenceStorageManager;

        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_edit);
        ButterKnife.bind(this);
        persistenceStorageManager = new PersistenceStorageManager(this);
        toolbarTitle.setText("Edit");
        ivCancel.setVisibility(View.GONE);
        // The "comment" extra is required: the next dereference of comments throws
        // NullPointerException if it is absent.
        comments = getIntent().getParcelableExtra("comment");
        // Defaults to 0 when missing; it is passed back unchanged in the result so the caller
        // knows which item to replace.
        position = getIntent().getIntExtra("position",0);
        edUserComment.setText(comments.getUserComment());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        // A URL longer than one character is loaded from the server; otherwise a non-empty name
        // gives a round blue badge of its uppercased first letter, e.g. "anna" shows "A". With
        // neither, the view keeps its layout image.
        if (comments.getUserDpUrl() != null && comments.getUserDpUrl().length() > 1) {
            Utility.showImageFromServer(this, ivUser, comments.getUserDpUrl());
        } else if (comments.getUserName() != null && comments.getUserName().length() > 0) {
            TextDrawable textDrawable = TextDrawable.builder().buildRound(String.valueOf(comments.getUserName().toUpperCase().charAt(0)), getResources().getColor(R.color.blue));
            ivUser.setImageBitmap(DisplayUtils.drawableToBitmap(textDrawable));
        }
        presenter = new SocialPresenter(this, new SocialModel(this));
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.btn_send)
    public void onBtnSendClicked() {
        // Blank input is ignored silently: "   " trims to length 0, so no dialog appears and no
        // request is sent.
        if (edUserComment.getText().toString().trim().length() >= 1) {
            progressDialog.show();
            CommentUpdateRequest request = new CommentUpdateRequest();
            request.setUserid(persistenceStorageManager.getUserId());
            request.setComment(edUserComment.getText().toString().trim());
            // The feed id and comment id taken from the passed-in comment identify which comment
            // the server updates.
            presenter.updateComment(request,comments.getFeedId(),comments.getCommentId());
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onBtnCancelClicked() {
        finish();
    }

    @Override
    public void onSuccessUpdateComment(Comments response) {
        // The caller receives the server's version of the comment under the same "comment" key it
        // sent, plus the index it passed in.
        Intent intent = new Intent();
        intent.putExtra("comment",response);
        intent.putExtra("position",position);
        setResult(Activity.RESULT_OK,intent);
        finish();
        // finish() only schedules the close, so the dialog is still attached here and can be
        // dismissed.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void showGeneralDialog(String title, String message, String btnText) {
        // The activity stays open after a failure, and hiding the dialog lets the user press send
        // again.
        Utils.showDialog(this, title, message, btnText);
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
