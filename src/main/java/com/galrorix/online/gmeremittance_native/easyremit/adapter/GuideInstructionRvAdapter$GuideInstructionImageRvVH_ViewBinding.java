/*
 * Attaches the three views a guide instruction content row uses, each found by id in the inflated
 * row: titleTxt as a TextView, contentImg as an ImageView and contentView as a plain View. unbind
 * nulls all three and the target. Because target is then null, a second unbind throws
 * IllegalStateException.
 */
package com.galrorix.online.gmeremittance_native.easyremit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class GuideInstructionRvAdapter$GuideInstructionImageRvVH_ViewBinding implements Unbinder {
  private GuideInstructionRvAdapter.GuideInstructionImageRvVH target;

  public GuideInstructionRvAdapter$GuideInstructionImageRvVH_ViewBinding(
      GuideInstructionRvAdapter.GuideInstructionImageRvVH target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.contentImg = Utils.findRequiredViewAsType(source, R.id.contentImg, "field 'contentImg'", ImageView.class);
    // contentView needs no cast, so the untyped lookup is used; the adapter only sets its
    // background colour.
    target.contentView = Utils.findRequiredView(source, R.id.contentView, "field 'contentView'");
  }

  @Override
  public void unbind() {
    GuideInstructionRvAdapter.GuideInstructionImageRvVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.contentImg = null;
    target.contentView = null;
  }
}
