/*
 * Connects EasyRemitPromptFragment to its inflated layout. The constructor looks up each view by
 * id in the given root, casts it, stores it in the fragment's field, and wires the submit button
 * to onSubmit. unbind reverses all of it and may run only once per binding.
 */
package com.galrorix.online.gmeremittance_native.easyremit.view.remit;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class EasyRemitPromptFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EasyRemitPromptFragment target;

  /**
   * Kept separately so unbind can remove the click listener after the fragment's field has been
   * cleared.
   */
  private View btnSubmitView;

  @UiThread
  public EasyRemitPromptFragment_ViewBinding(final EasyRemitPromptFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.paymentSourceListRv = Utils.findRequiredViewAsType(source, R.id.paymentSourceListRv, "field 'paymentSourceListRv'", RecyclerView.class);
    target.topupDenoListRv = Utils.findRequiredViewAsType(source, R.id.topupDenoListRv, "field 'topupDenoListRv'", RecyclerView.class);
    target.currentBalanceTextView = Utils.findRequiredViewAsType(source, R.id.currentBalanceTextView, "field 'currentBalanceTextView'", TextView.class);
    target.oneTimeTransferLimitTextView = Utils.findRequiredViewAsType(source, R.id.oneTimeTransferLimitTextView, "field 'oneTimeTransferLimitTextView'", TextView.class);
    target.oneDayTransferLimitTextView = Utils.findRequiredViewAsType(source, R.id.oneDayTransferLimitTextView, "field 'oneDayTransferLimitTextView'", TextView.class);
    target.withdrawAmountFormInputField = Utils.findRequiredViewAsType(source, R.id.withdrawAmountFormInputField, "field 'withdrawAmountFormInputField'", GMEFormInputField.class);
    target.feeTextView = Utils.findRequiredViewAsType(source, R.id.fee, "field 'feeTextView'", GmeTextView.class);
    // Looked up untyped first because the one view serves both the field and the click method; it
    // is then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener drops clicks that come right after one it has just handled, so
    // rapid taps call onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyRemitPromptFragment target = this.target;
    // A second call fails here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of the old layout.
    target.paymentSourceListRv = null;
    target.topupDenoListRv = null;
    target.currentBalanceTextView = null;
    target.oneTimeTransferLimitTextView = null;
    target.oneDayTransferLimitTextView = null;
    target.withdrawAmountFormInputField = null;
    target.feeTextView = null;
    target.btn_submit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
