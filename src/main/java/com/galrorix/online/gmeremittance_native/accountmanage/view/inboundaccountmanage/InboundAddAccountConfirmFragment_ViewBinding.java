/*
 * Connects the confirm fragment to its layout: looks up each bound field by id, casts it to its
 * declared type and assigns it, and sets the start-penny-test button's click to call
 * startPennyTest. unbind reverses all of this once. Lookups fail with an exception naming the
 * field when a required id is absent from the inflated view.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.inboundaccountmanage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;

public class InboundAddAccountConfirmFragment_ViewBinding implements Unbinder {
  private InboundAddAccountConfirmFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View startPennyTestView;

  public InboundAddAccountConfirmFragment_ViewBinding(final InboundAddAccountConfirmFragment target,
      View source) {
    this.target = target;

    View view;
    target.bankAccountNumberFormInputField = Utils.findRequiredViewAsType(source, R.id.bankAccountNumberFormInputField, "field 'bankAccountNumberFormInputField'", GMEFormInputField.class);
    target.bankSelectionFormInputField = Utils.findRequiredViewAsType(source, R.id.bankSelectionFormInputField, "field 'bankSelectionFormInputField'", GMEFormInputField.class);
    target.bankIconImageView = Utils.findRequiredViewAsType(source, R.id.bank_ico_imageview, "field 'bankIconImageView'", ImageView.class);
    // The description names both the field and the method, so a missing button's error message
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.startPennyTestButton, "field 'startPennyTestButton' and method 'startPennyTest'");
    target.startPennyTestButton = Utils.castView(view, R.id.startPennyTestButton, "field 'startPennyTestButton'", Button.class);
    startPennyTestView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // starts the action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.startPennyTest();
      }
    });
  }

  @Override
  public void unbind() {
    InboundAddAccountConfirmFragment target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankAccountNumberFormInputField = null;
    target.bankSelectionFormInputField = null;
    target.bankIconImageView = null;
    target.startPennyTestButton = null;

    // Clearing the listener drops the anonymous listener's hold on the fragment.
    startPennyTestView.setOnClickListener(null);
    startPennyTestView = null;
  }
}
