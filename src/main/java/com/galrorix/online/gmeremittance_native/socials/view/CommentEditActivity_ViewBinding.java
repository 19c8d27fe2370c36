/*
 * Connects CommentEditActivity to its layout: the constructor finds each view in the given root
 * and assigns the four fields. It also attaches click listeners that forward to the back, send and
 * cancel handlers. The clickable views are kept so unbind can detach those listeners and clear the
 * activity's fields, and unbind works only once.
 */
package com.galrorix.online.gmeremittance_native.socials.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentEditActivity_ViewBinding implements Unbinder {
  private CommentEditActivity target;

  private View ivBackView;
  private View btnSendView;
  private View btnCancelView;

  public CommentEditActivity_ViewBinding(CommentEditActivity target) {
    // The default root is the window's decor view, so setContentView must run before this
    // constructor, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public CommentEditActivity_ViewBinding(final CommentEditActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here, and the quoted text names the field in
    // that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", GmeTextView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", GmeTextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.edUserComment = Utils.findRequiredViewAsType(source, R.id.ed_user_comment, "field 'edUserComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackView = view;
    // The debouncing listener lets repeated quick taps reach the handler only once, so a double
    // tap on send does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onBtnSendClicked'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBtnCancelClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommentEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail at the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.ivCancel = null;
    target.ivUser = null;
    target.edUserComment = null;

    // Removing the listeners stops these views from holding a reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
