/*
 * Links UserBankDetailActivity's annotated fields and click handlers to its views. The
 * one-argument constructor uses the window's decor view as the search root, so the content view
 * must already be set. Each id is a required lookup. The text views are assigned to the activity's
 * fields, and four clickable views get debounced listeners that call setBack, setCancel, setDone
 * and onViewClicked. unbind clears the fields and listeners, and throws if it is called a second
 * time.
 */
package com.galrorix.online.gmeremittance_native.user_profile.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class UserBankDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call fail.
   */
  private UserBankDetailActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners, since the
   * activity has no fields for them.
   */
  private View backView;

  private View cancelView;

  private View submitView;

  private View editSourceFundView;

  public UserBankDetailActivity_ViewBinding(UserBankDetailActivity target) {
    // The decor view is the top of the activity's window hierarchy, so every view set by
    // setContentView can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public UserBankDetailActivity_ViewBinding(final UserBankDetailActivity target, View source) {
    this.target = target;

    View view;
    target.primaryBankTextView = Utils.findRequiredViewAsType(source, R.id.tv_primary_bank, "field 'primaryBankTextView'", TextView.class);
    target.accountNumberTextView = Utils.findRequiredViewAsType(source, R.id.tv_account_no, "field 'accountNumberTextView'", TextView.class);
    target.verificationIdTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_verification_id_type, "field 'verificationIdTypeTextView'", TextView.class);
    target.verificationIdNumberTextView = Utils.findRequiredViewAsType(source, R.id.tv_verification_id_number, "field 'verificationIdNumberTextView'", TextView.class);
    target.expiryDateTextView = Utils.findRequiredViewAsType(source, R.id.tv_expirydate, "field 'expiryDateTextView'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'toolbarTitle'", TextView.class);
    target.tvSourceFund = Utils.findRequiredViewAsType(source, R.id.tv_source_fund, "field 'tvSourceFund'", GmeTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'setBack'");
    backView = view;
    // Debounced, so a quick second tap on back does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'setCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'setDone'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_source_fund, "method 'onViewClicked'");
    editSourceFundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserBankDetailActivity target = this.target;
    // Copies the target to a local and clears the field before nulling the views, so a repeated
    // call throws instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.primaryBankTextView = null;
    target.accountNumberTextView = null;
    target.verificationIdTypeTextView = null;
    target.verificationIdNumberTextView = null;
    target.expiryDateTextView = null;
    target.toolbarTitle = null;
    target.tvSourceFund = null;

    // Detaching the listeners drops their references to the activity, so retained views cannot
    // keep it alive.
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    editSourceFundView.setOnClickListener(null);
    editSourceFundView = null;
  }
}
