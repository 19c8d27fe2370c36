/*
 * Binds the proceed button of EasyRemitWithdrawReviewAuthCancelledFragment to onProceedBtnClicked
 * through a debouncing click listener. No view is stored in the fragment itself. unbind detaches
 * the listener and may be called only once.
 */
package com.galrorix.online.gmeremittance_native.easyremit.view.remit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class EasyRemitWithdrawReviewAuthCancelledFragment_ViewBinding implements Unbinder {
  private EasyRemitWithdrawReviewAuthCancelledFragment target;

  private View proceedBtnView;

  @UiThread
  public EasyRemitWithdrawReviewAuthCancelledFragment_ViewBinding(
      final EasyRemitWithdrawReviewAuthCancelledFragment target, View source) {
    this.target = target;

    View view;
    // Throws if proceedBtn is missing from the layout; the quoted text names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.proceedBtn, "method 'onProceedBtnClicked'");
    proceedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProceedBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyRemitWithdrawReviewAuthCancelledFragment target = this.target;
    // A second unbind fails because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener stops clicks from reaching a fragment whose binding is gone.
    proceedBtnView.setOnClickListener(null);
    proceedBtnView = null;
  }
}
