/*
 * Connects the penny test fragment to its layout: assigns seven view fields by id and type, and
 * routes three clicks to the fragment's handlers. The agree button is used both as the
 * pennyTestCompleteButton field and as a click target. The sample image and resend views are bound
 * only for clicks. unbind clears the fields and listeners and may run only once.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.inboundaccountmanage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.google.android.material.textfield.TextInputLayout;

public class InboundAddAccountPennyTestFragment_ViewBinding implements Unbinder {
  private InboundAddAccountPennyTestFragment target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View agreeView;

  private View imageExampleView;

  private View resendRequestView;

  public InboundAddAccountPennyTestFragment_ViewBinding(
      final InboundAddAccountPennyTestFragment target, View source) {
    this.target = target;

    View view;
    target.depositReferenceInputWrapper = Utils.findRequiredViewAsType(source, R.id.depositReferenceInputWrapper, "field 'depositReferenceInputWrapper'", TextInputLayout.class);
    target.ed_creditNumber = Utils.findRequiredViewAsType(source, R.id.ed_creditNumber, "field 'ed_creditNumber'", EditText.class);
    target.txt_pennytest_msg = Utils.findRequiredViewAsType(source, R.id.txt_pennytest_msg, "field 'txt_pennytest_msg'", TextView.class);
    target.bankNameTxtView = Utils.findRequiredViewAsType(source, R.id.bankNameTxtView, "field 'bankNameTxtView'", TextView.class);
    target.bankAccNoTxtView = Utils.findRequiredViewAsType(source, R.id.bankAccNoTxtView, "field 'bankAccNoTxtView'", TextView.class);
    target.bankIcon = Utils.findRequiredViewAsType(source, R.id.bankIcon, "field 'bankIcon'", ImageView.class);
    // The agree id backs a field with a different name, pennyTestCompleteButton, and the
    // description names both it and the handler.
    view = Utils.findRequiredView(source, R.id.agreeButton, "field 'pennyTestCompleteButton' and method 'onPennyTestCompleteButtonPressed'");
    target.pennyTestCompleteButton = Utils.castView(view, R.id.agreeButton, "field 'pennyTestCompleteButton'", Button.class);
    agreeView = view;
    // The debouncing listeners drop a click that closely follows another, so a double tap submits
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPennyTestCompleteButtonPressed();
      }
    });
    // Looked up only to attach the listener. No fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.image_example, "method 'showSample'");
    imageExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showSample();
      }
    });
    view = Utils.findRequiredView(source, R.id.resend_request, "method 'resendRequest'");
    resendRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.resendRequest();
      }
    });
  }

  @Override
  public void unbind() {
    InboundAddAccountPennyTestFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.depositReferenceInputWrapper = null;
    target.ed_creditNumber = null;
    target.txt_pennytest_msg = null;
    target.bankNameTxtView = null;
    target.bankAccNoTxtView = null;
    target.bankIcon = null;
    target.pennyTestCompleteButton = null;

    // Each listener is cleared so none of the anonymous listeners keeps a hold on the fragment
    // after unbinding.
    agreeView.setOnClickListener(null);
    agreeView = null;
    imageExampleView.setOnClickListener(null);
    imageExampleView = null;
    resendRequestView.setOnClickListener(null);
    resendRequestView = null;
  }
}
