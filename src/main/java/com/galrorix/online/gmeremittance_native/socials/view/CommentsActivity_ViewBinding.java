/*
 * Connects a CommentsActivity to the views of its layout. The constructor looks each view up by id
 * under a root view, casts it and stores it in the matching activity field. For five views it also
 * installs a click listener that calls an activity method. unbind undoes both steps, nulling the
 * fields and removing the listeners, and may run only once per binding.
 */
package com.galrorix.online.gmeremittance_native.socials.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentsActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, cleared by unbind; a null value is how a second unbind is detected.
   */
  private CommentsActivity target;

  /**
   * Views that received click listeners are kept so unbind can detach them. This one is the
   * send-comment icon, and the numbered fields hold the back icon, likes icon, like count and
   * load-more button in that order.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * or the required lookups find nothing.
   */
  public CommentsActivity_ViewBinding(CommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentsActivity_ViewBinding(final CommentsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time, naming the quoted field, when the id is absent or
    // the view has another type, instead of leaving the field null.
    target.commentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.commentsRecyclerView, "field 'commentsRecyclerView'", RecyclerView.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'statusImage'", ImageView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", GmeTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", GmeTextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", GmeTextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    target.ivUserComment = Utils.findRequiredViewAsType(source, R.id.iv_user_comment, "field 'ivUserComment'", CircleImageView.class);
    target.edUserComment = Utils.findRequiredViewAsType(source, R.id.ed_user_comment, "field 'edUserComment'", EditText.class);
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // The same instance is stored in the field and in viewSource, and gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_send_comment, "field 'ivSendComment' and method 'setComment'");
    target.ivSendComment = Utils.castView(view, R.id.iv_send_comment, "field 'ivSendComment'", ImageView.class);
    viewSource = view;
    // The debouncing listener drops a click that arrives while a previous debounced click is still
    // being handled, so a quick double tap does not call setComment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_likes, "field 'ivLikes' and method 'setLikeView'");
    target.ivLikes = Utils.castView(view, R.id.iv_likes, "field 'ivLikes'", ImageView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLikeView();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_count, "field 'tvLikeCount' and method 'setLikesView'");
    target.tvLikeCount = Utils.castView(view, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLikesView();
      }
    });
    target.mainPostLayout = Utils.findRequiredViewAsType(source, R.id.mainPostLayout, "field 'mainPostLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.facebook.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.commentsLayout = Utils.findRequiredViewAsType(source, R.id.commentsLayout, "field 'commentsLayout'", LinearLayout.class);
    target.commentMainLayout = Utils.findRequiredViewAsType(source, R.id.commentMainLayout, "field 'commentMainLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_load_more, "field 'btnLoadMore' and method 'onLoadMoreClicked'");
    target.btnLoadMore = Utils.castView(view, R.id.btn_load_more, "field 'btnLoadMore'", GmeTextView.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoadMoreClicked();
      }
    });
    target.loadMoreProgressBar = Utils.findRequiredViewAsType(source, R.id.loadMoreProgressBar, "field 'loadMoreProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CommentsActivity target = this.target;
    // target is cleared before anything else, so a repeated call throws here instead of nulling
    // already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be released; code that touches these fields after
    // unbind sees null.
    target.commentsRecyclerView = null;
    target.statusImage = null;
    target.ivUser = null;
    target.tvUsername = null;
    target.tvTime = null;
    target.menu = null;
    target.tvStatus = null;
    target.tvComments = null;
    target.ivUserComment = null;
    target.edUserComment = null;
    target.ivSendComment = null;
    target.ivBack = null;
    target.toolbarTitle = null;
    target.ivCancel = null;
    target.ivLikes = null;
    target.tvLikeCount = null;
    target.mainPostLayout = null;
    target.scrollView = null;
    target.commentsLayout = null;
    target.commentMainLayout = null;
    target.btnLoadMore = null;
    target.loadMoreProgressBar = null;

    // Each anonymous listener captures the activity, so removing it from the view drops that
    // reference before the viewSource fields are cleared.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
  }
}
