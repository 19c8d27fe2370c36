/*
 * Connects each view field of PrivateSocialAdapter.MyHolder to its view in the post row's inflated
 * layout, and later clears those fields again. The constructor looks up every view by resource id
 * under source through Utils.findRequiredViewAsType, which fails if a view is missing or has
 * another type. unbind nulls the same fields so the holder stops referencing its views. It may run
 * only once per binding object, because a second call throws.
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

public class PrivateSocialAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null here means the bindings were already cleared.
   */
  private PrivateSocialAdapter.MyHolder target;

  public PrivateSocialAdapter$MyHolder_ViewBinding(PrivateSocialAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The quoted string names the holder field, so a failed lookup can report which field lacked
    // its view.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // Field and id names differ here (tv_likes uses tv_like_count, and ivLikeHeart below uses
    // iv_likes), so renaming a layout id means changing the id on this line, not the field.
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
    PrivateSocialAdapter.MyHolder target = this.target;
    // Checking and clearing target before touching the fields makes a repeated unbind throw
    // instead of nulling an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added there must also be added
    // to this list.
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
