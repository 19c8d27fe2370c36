/*
 * Wires the bank-validation fragment's layout to its fields. The constructor looks up each view in
 * the source view and stores it on the fragment, and it hooks three of those views to fragment
 * methods through debounced click listeners. unbind reverses this by clearing the fragment fields
 * and detaching the listeners. unbind must run once, after the constructor, because a second call
 * throws.
 */
package com.galrorix.online.gmeremittance_native.addautodebitV2.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.google.android.material.textfield.TextInputLayout;

public class AutoDebitBankValidationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private AutoDebitBankValidationFragment target;

  /**
   * Kept, like the two view fields below, only so unbind can remove the click listener set on that
   * view.
   */
  private View bankSelectView;

  private View languageView;

  private View verifyButtonView;

  public AutoDebitBankValidationFragment_ViewBinding(final AutoDebitBankValidationFragment target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id gives a readable
    // failure; castView then checks that the view is an EditText before it is assigned.
    view = Utils.findRequiredView(source, R.id.ed_bankSelect, "field 'ed_bankSelect' and method 'promptBankSelection'");
    target.ed_bankSelect = Utils.castView(view, R.id.ed_bankSelect, "field 'ed_bankSelect'", EditText.class);
    bankSelectView = view;
    // The debounced listener drops a rapid repeat tap, so the bank picker does not open twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promptBankSelection();
      }
    });
    target.bankSelectWrapper = Utils.findRequiredViewAsType(source, R.id.bankSelectWrapper, "field 'bankSelectWrapper'", TextInputLayout.class);
    target.ed_primaryAccountNumber = Utils.findRequiredViewAsType(source, R.id.ed_primaryAccountNumber, "field 'ed_primaryAccountNumber'", EditText.class);
    target.primaryAccountWrapper = Utils.findRequiredViewAsType(source, R.id.primaryAccountWrapper, "field 'primaryAccountWrapper'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.ed_language, "field 'ed_language' and method 'promptLanguageSelection'");
    target.ed_language = Utils.castView(view, R.id.ed_language, "field 'ed_language'", EditText.class);
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promptLanguageSelection();
      }
    });
    target.languageListWrapper = Utils.findRequiredViewAsType(source, R.id.languageListWrapper, "field 'languageListWrapper'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.verifyButton, "field 'verifyButton' and method 'proceedToVerifBank'");
    target.verifyButton = Utils.castView(view, R.id.verifyButton, "field 'verifyButton'", Button.class);
    verifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.proceedToVerifBank();
      }
    });
  }

  @Override
  public void unbind() {
    AutoDebitBankValidationFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_bankSelect = null;
    target.bankSelectWrapper = null;
    target.ed_primaryAccountNumber = null;
    target.primaryAccountWrapper = null;
    target.ed_language = null;
    target.languageListWrapper = null;
    target.verifyButton = null;

    // Detaching the listeners drops the fragment references held by their anonymous classes, so
    // the views can no longer call into the fragment after unbind.
    bankSelectView.setOnClickListener(null);
    bankSelectView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
  }
}
