/*
 * Connects the bank-selection sheet's annotated fields to views in its inflated layout and sends
 * taps on the close icon to onCloseButtonClicked. The constructor looks up each view by id as
 * required, failing at once if one is missing or has the wrong type. unbind clears those
 * references and the click listener, and can run only once.
 */
package com.galrorix.online.gmeremittance_native.inboundV2.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class InboundBankSelectionBottomSheetDialog_ViewBinding implements Unbinder {
  private InboundBankSelectionBottomSheetDialog target;

  private View imgCloseView;

  @UiThread
  public InboundBankSelectionBottomSheetDialog_ViewBinding(
      InboundBankSelectionBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    target.txt_header = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txt_header'", GmeTextView.class);
    target.bankListRv = Utils.findRequiredViewAsType(source, R.id.bankListRv, "field 'bankListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseButtonClicked'");
    imgCloseView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on the close icon calls
    // onCloseButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InboundBankSelectionBottomSheetDialog target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_header = null;
    target.bankListRv = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
