/*
 * Wires each of the thirteen view fields of a SocialAdapter.MyHolder to its view inside an
 * inflated feed row, and later clears them again. The constructor looks up every field by resource
 * id within the given source view, and unbind undoes that work. unbind must come after
 * construction and can succeed only once for each binding object.
 */
package com.galrorix.online.gmeremittance_native.socials.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SocialAdapter$MyHolder_ViewBinding implements Unbinder {
  private SocialAdapter.MyHolder target;

  public SocialAdapter$MyHolder_ViewBinding(SocialAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source, or the view has another type,
    // construction fails with an exception that carries the quoted field text. Field names and ids
    // differ in three places: tv_likes reads tv_like_count, ivLikeHeart reads iv_likes and
    // statusImage reads iv_image.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_likes = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_likes'", TextView.class);
    target.tv_comments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tv_comments'", TextView.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'statusImage'", ImageView.class);
    target.ivLikeHeart = Utils.findRequiredViewAsType(source, R.id.iv_likes, "field 'ivLikeHeart'", ImageView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", GmeTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", GmeTextView.class);
    target.tvSpam = Utils.findRequiredViewAsType(source, R.id.tv_spam, "field 'tvSpam'", GmeTextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", ImageView.class);
    target.mainPostLayout = Utils.findRequiredViewAsType(source, R.id.mainPostLayout, "field 'mainPostLayout'", LinearLayout.class);
    target.postStatusLayout = Utils.findRequiredViewAsType(source, R.id.postStatusLayout, "field 'postStatusLayout'", LinearLayout.class);
    target.inappropriateLayout = Utils.findRequiredViewAsType(source, R.id.inappropriateLayout, "field 'inappropriateLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SocialAdapter.MyHolder target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    target.tv_status = null;
    target.tv_likes = null;
    target.tv_comments = null;
    target.statusImage = null;
    target.ivLikeHeart = null;
    target.ivUser = null;
    target.tvUsername = null;
    target.tvTime = null;
    target.tvSpam = null;
    target.menu = null;
    target.mainPostLayout = null;
    target.postStatusLayout = null;
    target.inappropriateLayout = null;
  }
}
