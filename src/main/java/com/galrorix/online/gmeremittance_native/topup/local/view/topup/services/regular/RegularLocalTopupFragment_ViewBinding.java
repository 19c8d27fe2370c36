/*
 * Binds the regular top-up fragment's grid, continue button and button container from its layout,
 * and routes debounced button taps to onContinuerBtnClicked. unbind may run only once; it nulls
 * the fragment's bound fields. It then removes the click listener through the separately kept view
 * reference, since the button field is already null by then.
 */
package com.galrorix.online.gmeremittance_native.topup.local.view.topup.services.regular;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class RegularLocalTopupFragment_ViewBinding implements Unbinder {
  private RegularLocalTopupFragment target;

  private View continueBtnClickTarget;

  public RegularLocalTopupFragment_ViewBinding(
      final RegularLocalTopupFragment target, View source) {
    this.target = target;

    target.topupDenoListRv = Utils.findRequiredViewAsType(source, R.id.topupDenoListRv, "field 'topupDenoListRv'", RecyclerView.class);
    // One lookup serves as both the button field and the click target; it throws, naming the
    // field, if the id is missing.
    View view = Utils.findRequiredView(source, R.id.continueBtn, "field 'continueBtn' and method 'onContinuerBtnClicked'");
    target.continueBtn = Utils.castView(view, R.id.continueBtn, "field 'continueBtn'", Button.class);
    continueBtnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinuerBtnClicked();
      }
    });
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.buttonContainer, "field 'buttonContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    RegularLocalTopupFragment target = this.target;
    // Setting target to null marks the binding cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topupDenoListRv = null;
    target.continueBtn = null;
    target.buttonContainer = null;

    continueBtnClickTarget.setOnClickListener(null);
    continueBtnClickTarget = null;
  }
}
