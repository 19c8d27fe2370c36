/*
 * Wires the five views of a comment row into the CommentAdapter.MyHolder fields and clears them
 * again on unbind. The constructor finds each view by id in the row layout and casts it to its
 * widget type. Unbind can run once, because it nulls the target and a second call throws.
 */
package com.galrorix.online.gmeremittance_native.socials.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentAdapter$MyHolder_ViewBinding implements Unbinder {
  private CommentAdapter.MyHolder target;

  @UiThread
  public CommentAdapter$MyHolder_ViewBinding(CommentAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", GmeTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", GmeTextView.class);
    target.tvCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'tvCommentText'", GmeTextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", GmeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind detectable and drops the reference to the
    // holder.
    this.target = null;

    target.ivUser = null;
    target.tvUsername = null;
    target.tvTime = null;
    target.tvCommentText = null;
    target.tvMore = null;
  }
}
