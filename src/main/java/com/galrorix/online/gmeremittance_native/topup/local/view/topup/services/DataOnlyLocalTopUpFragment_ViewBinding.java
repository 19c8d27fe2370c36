/*
 * Binds DataOnlyLocalTopUpFragment's four view fields from the given root and sends
 * continue-button clicks through a debounced listener to onContinuerBtnClicked. unbind nulls those
 * fields, removes the listener, and throws if it is called a second time.
 */
package com.galrorix.online.gmeremittance_native.topup.local.view.topup.services;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;

public class DataOnlyLocalTopUpFragment_ViewBinding implements Unbinder {
  private DataOnlyLocalTopUpFragment target;

  /**
   * Keeps the continue button view so its listener can be removed after the target's field has
   * been nulled.
   */
  private View continueBtnView;

  public DataOnlyLocalTopUpFragment_ViewBinding(final DataOnlyLocalTopUpFragment target,
      View source) {
    this.target = target;

    View view;
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.buttonContainer, "field 'buttonContainer'", ViewGroup.class);
    // A single lookup serves both the continueBtn field and the click handler. A missing id throws
    // IllegalStateException naming both of them.
    view = Utils.findRequiredView(source, R.id.continueBtn, "field 'continueBtn' and method 'onContinuerBtnClicked'");
    target.continueBtn = Utils.castView(view, R.id.continueBtn, "field 'continueBtn'", Button.class);
    continueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinuerBtnClicked();
      }
    });
    target.carrierPlanInputField = Utils.findRequiredViewAsType(source, R.id.carrierPlanInputField, "field 'carrierPlanInputField'", GMEFormInputField.class);
    // The id imageView8 is bound to carrierPlanCaratIcon.
    target.carrierPlanCaratIcon = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'carrierPlanCaratIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    DataOnlyLocalTopUpFragment target = this.target;
    // Nulling target here is what makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonContainer = null;
    target.continueBtn = null;
    target.carrierPlanInputField = null;
    target.carrierPlanCaratIcon = null;

    // Only the continue button has a listener, so it is the only one removed.
    continueBtnView.setOnClickListener(null);
    continueBtnView = null;
  }
}
