/*
 * Binds the image, title, points text and redeem button of a reward row to the holder's fields by
 * id, and nulls them again on unbind.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.adapter.rewardlisting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class RewardListingRvAdapter$RewardListingItemViewHolder_ViewBinding implements Unbinder {
  private RewardListingRvAdapter.RewardListingItemViewHolder target;

  @UiThread
  public RewardListingRvAdapter$RewardListingItemViewHolder_ViewBinding(
      RewardListingRvAdapter.RewardListingItemViewHolder target, View source) {
    this.target = target;

    // The image must be an ImageView and the button must be a Button; a missing id or a wrong view
    // type throws at construction with an exception naming the field.
    target.redeemItemImage = Utils.findRequiredViewAsType(source, R.id.rewardItemImage, "field 'redeemItemImage'", ImageView.class);
    target.redeemTitle = Utils.findRequiredViewAsType(source, R.id.rewardItemTitle, "field 'redeemTitle'", TextView.class);
    target.redeemPoint = Utils.findRequiredViewAsType(source, R.id.rewardItemPoint, "field 'redeemPoint'", TextView.class);
    target.redeemButton = Utils.findRequiredViewAsType(source, R.id.redeemButton, "field 'redeemButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardListingRvAdapter.RewardListingItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields means that a repeated unbind throws at the check above.
    this.target = null;

    target.redeemItemImage = null;
    target.redeemTitle = null;
    target.redeemPoint = null;
    target.redeemButton = null;
  }
}
