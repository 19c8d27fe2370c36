/*
 * Assigns the operation fragment's view fields from its inflated view, and nulls them again on
 * unbind.
 */
package com.galrorix.online.gmeremittance_native.kycV2.view.pennytest;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.google.android.material.textfield.TextInputLayout;

public class PennyTestOperationFragment_ViewBinding implements Unbinder {
  private PennyTestOperationFragment target;

  /**
   * Looks up each view in source, the fragment's root view. Every lookup is required and
   * type-checked, so a missing id or a mismatched widget fails at bind time.
   */
  @UiThread
  public PennyTestOperationFragment_ViewBinding(PennyTestOperationFragment target, View source) {
    this.target = target;

    target.image_example = Utils.findRequiredView(source, R.id.image_example, "field 'image_example'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.resendRequest = Utils.findRequiredViewAsType(source, R.id.resend_request, "field 'resendRequest'", TextView.class);
    target.accountWrapper = Utils.findRequiredViewAsType(source, R.id.depositReferenceInputWrapper, "field 'accountWrapper'", TextInputLayout.class);
    target.creditNumber = Utils.findRequiredViewAsType(source, R.id.ed_creditNumber, "field 'creditNumber'", EditText.class);
  }

  /**
   * Clears all five view fields; calling it twice throws because target is nulled on the first
   * call.
   */
  @Override
  @CallSuper
  public void unbind() {
    PennyTestOperationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_example = null;
    target.titleText = null;
    target.resendRequest = null;
    target.accountWrapper = null;
    target.creditNumber = null;
  }
}
