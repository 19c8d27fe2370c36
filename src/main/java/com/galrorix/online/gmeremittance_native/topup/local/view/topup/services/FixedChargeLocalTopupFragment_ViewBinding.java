/*
 * Binds the fixed-charge top-up fragment's view fields to views in an inflated layout, wires its
 * continue button, and releases all of them on unbind. The constructor looks up each required id
 * under the source view, casts it to the field's type and stores it straight into the fragment.
 * The fragment's layout must therefore already contain every id. unbind may run only once per
 * binding; it drops the fragment reference, nulls every bound field and detaches the click
 * listener.
 */
package com.galrorix.online.gmeremittance_native.topup.local.view.topup.services;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;

public class FixedChargeLocalTopupFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null here marks the binding as already cleared.
   */
  private FixedChargeLocalTopupFragment target;

  /**
   * Kept apart from the fragment's continueBtn field so unbind can still remove the listener after
   * that field is nulled.
   */
  private View continueBtnClickTarget;

  public FixedChargeLocalTopupFragment_ViewBinding(
      final FixedChargeLocalTopupFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a field is never left silently null.
    target.carrierTypeInputField = Utils.findRequiredViewAsType(source, R.id.carrierTypeInputField, "field 'carrierTypeInputField'", GMEFormInputField.class);
    // Both icon fields come from generic image view ids, so renaming those ids in the layout means
    // changing them here too.
    target.carrierTypeInputFieldCaratIcon = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'carrierTypeInputFieldCaratIcon'", ImageView.class);
    target.carrierPlanInputField = Utils.findRequiredViewAsType(source, R.id.carrierPlanInputField, "field 'carrierPlanInputField'", GMEFormInputField.class);
    target.carrierPlanInputFieldCaratIcon = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'carrierPlanInputFieldCaratIcon'", ImageView.class);
    target.infoViewContainer = Utils.findRequiredViewAsType(source, R.id.infoViewContainer, "field 'infoViewContainer'", CardView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.infoView, "field 'infoView'", ViewGroup.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.buttonContainer, "field 'buttonContainer'", ViewGroup.class);
    // The button is found once as a plain View, then cast for the field and reused as the click
    // target, so both refer to the same view.
    View view = Utils.findRequiredView(source, R.id.continueBtn, "field 'continueBtn' and method 'onContinuerBtnClicked'");
    target.continueBtn = Utils.castView(view, R.id.continueBtn, "field 'continueBtn'", Button.class);
    continueBtnClickTarget = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap triggers
    // onContinuerBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinuerBtnClicked();
      }
    });
    target.cellPhoneTxtView = Utils.findRequiredViewAsType(source, R.id.cellPhoneTxtView, "field 'cellPhoneTxtView'", TextView.class);
    target.chargeTypeTxtView = Utils.findRequiredViewAsType(source, R.id.chargeTypeTxtView, "field 'chargeTypeTxtView'", TextView.class);
    target.dataTxtView = Utils.findRequiredViewAsType(source, R.id.dataTxtView, "field 'dataTxtView'", TextView.class);
    target.voiceTxtView = Utils.findRequiredViewAsType(source, R.id.voiceTxtView, "field 'voiceTxtView'", TextView.class);
    target.smsTxtView = Utils.findRequiredViewAsType(source, R.id.smsTxtView, "field 'smsTxtView'", TextView.class);
    target.amountTxtView = Utils.findRequiredViewAsType(source, R.id.amountTxtView, "field 'amountTxtView'", TextView.class);
    target.dataTitleTxtView = Utils.findRequiredViewAsType(source, R.id.dataTitleTxtView, "field 'dataTitleTxtView'", TextView.class);
    target.voiceTitleTxtView = Utils.findRequiredViewAsType(source, R.id.voiceTitleTxtView, "field 'voiceTitleTxtView'", TextView.class);
    target.smsTitleTxtView = Utils.findRequiredViewAsType(source, R.id.smsTitleTxtView, "field 'smsTitleTxtView'", TextView.class);
  }

  @Override
  public void unbind() {
    FixedChargeLocalTopupFragment target = this.target;
    // A second call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carrierTypeInputField = null;
    target.carrierTypeInputFieldCaratIcon = null;
    target.carrierPlanInputField = null;
    target.carrierPlanInputFieldCaratIcon = null;
    target.infoViewContainer = null;
    target.infoView = null;
    target.buttonContainer = null;
    target.continueBtn = null;
    target.cellPhoneTxtView = null;
    target.chargeTypeTxtView = null;
    target.dataTxtView = null;
    target.voiceTxtView = null;
    target.smsTxtView = null;
    target.amountTxtView = null;
    target.dataTitleTxtView = null;
    target.voiceTitleTxtView = null;
    target.smsTitleTxtView = null;

    // Removing the listener stops the view from holding the anonymous listener, and with it the
    // captured fragment.
    continueBtnClickTarget.setOnClickListener(null);
    continueBtnClickTarget = null;
  }
}
