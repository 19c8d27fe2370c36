/*
 * Attaches the header holder's titleTxt to the TextView with id R.id.titleTxt in the inflated
 * header row, and drops that reference on unbind. The holder is held in target only until unbind.
 * A second unbind throws IllegalStateException because target is already null.
 */
package com.galrorix.online.gmeremittance_native.easyremit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class GuideInstructionRvAdapter$GuideInstructionHeaderRvVh_ViewBinding implements Unbinder {
  private GuideInstructionRvAdapter.GuideInstructionHeaderRvVh target;

  public GuideInstructionRvAdapter$GuideInstructionHeaderRvVh_ViewBinding(
      GuideInstructionRvAdapter.GuideInstructionHeaderRvVh target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    GuideInstructionRvAdapter.GuideInstructionHeaderRvVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
  }
}
