/*
 * Copies the views of a domestic remittance screen into fields of a DomesticRemitActivity and
 * later releases them. Construction does all the binding at once: each id is looked up under the
 * given root view with Butterknife's required lookups, cast where a type is given, and assigned to
 * the matching field. unbind undoes this by nulling every field and the stored target. unbind can
 * run only once per binding; a second call throws IllegalStateException.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.send.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;

public class DomesticRemitActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private DomesticRemitActivity target;

  public DomesticRemitActivity_ViewBinding(DomesticRemitActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content is
    // reachable; the window must already hold the inflated layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id listed below must exist under source. The quoted field text is only used to describe
   * a failed lookup.
   */
  public DomesticRemitActivity_ViewBinding(DomesticRemitActivity target, View source) {
    this.target = target;

    // Each typed lookup casts to the given class, so the layout view at that id must be an
    // instance of it, for example a GMEFormInputField for the recipient fields.
    target.containerRootView = Utils.findRequiredViewAsType(source, R.id.containerRootView, "field 'containerRootView'", ViewGroup.class);
    target.senderAccountRelatedViewContainer = Utils.findRequiredViewAsType(source, R.id.senderAccountRelatedViewContainer, "field 'senderAccountRelatedViewContainer'", ViewGroup.class);
    target.checkBalanceTxt = Utils.findRequiredViewAsType(source, R.id.checkBalanceTxt, "field 'checkBalanceTxt'", TextView.class);
    target.currentBalanceTextView = Utils.findRequiredViewAsType(source, R.id.currentBalanceTextView, "field 'currentBalanceTextView'", TextView.class);
    target.recipientAmountFormInputField = Utils.findRequiredViewAsType(source, R.id.recipientAmountFormInputField, "field 'recipientAmountFormInputField'", GMEFormInputField.class);
    target.paymentSourceListRv = Utils.findRequiredViewAsType(source, R.id.paymentSourceListRv, "field 'paymentSourceListRv'", RecyclerView.class);
    target.recipientBankSelectionViewContainer = Utils.findRequiredViewAsType(source, R.id.recipientBankSelectionViewContainer, "field 'recipientBankSelectionViewContainer'", ViewGroup.class);
    target.recipientBankSelectionFormInputField = Utils.findRequiredViewAsType(source, R.id.recipientBankSelectionFormInputField, "field 'recipientBankSelectionFormInputField'", GMEFormInputField.class);
    target.recipientBankSelectionImageView = Utils.findRequiredViewAsType(source, R.id.recipientBankSelectionImageView, "field 'recipientBankSelectionImageView'", ImageView.class);
    target.recipientAccountNoFormInputField = Utils.findRequiredViewAsType(source, R.id.recipientAccountNoFormInputField, "field 'recipientAccountNoFormInputField'", GMEFormInputField.class);
    target.recipientFullNameFormInputField = Utils.findRequiredViewAsType(source, R.id.recipientFullNameFormInputField, "field 'recipientFullNameFormInputField'", GMEFormInputField.class);
    target.recipientMobileNoFormInputField = Utils.findRequiredViewAsType(source, R.id.recipientMobileNoFormInputField, "field 'recipientMobileNoFormInputField'", GMEFormInputField.class);
    // The lookup goes by the serviceChargeTxtView id and expects a TextView there, whatever the
    // field's name suggests.
    target.serviceChargeFormInputField = Utils.findRequiredViewAsType(source, R.id.serviceChargeTxtView, "field 'serviceChargeFormInputField'", TextView.class);
    target.deductionAmountTextView = Utils.findRequiredViewAsType(source, R.id.deductionAmountTextView, "field 'deductionAmountTextView'", TextView.class);
    target.recipientHistoryImageView = Utils.findRequiredViewAsType(source, R.id.recipientHistoryImageView, "field 'recipientHistoryImageView'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // The back and cancel views are bound untyped, so any View subclass at these ids is accepted.
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_cancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'");
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'okBtn'", Button.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    DomesticRemitActivity target = this.target;
    // Guards against double unbinding, after which target would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored reference before the fields, so the binding itself no longer holds the
    // activity.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree, leaving the views free
    // to be garbage-collected.
    target.containerRootView = null;
    target.senderAccountRelatedViewContainer = null;
    target.checkBalanceTxt = null;
    target.currentBalanceTextView = null;
    target.recipientAmountFormInputField = null;
    target.paymentSourceListRv = null;
    target.recipientBankSelectionViewContainer = null;
    target.recipientBankSelectionFormInputField = null;
    target.recipientBankSelectionImageView = null;
    target.recipientAccountNoFormInputField = null;
    target.recipientFullNameFormInputField = null;
    target.recipientMobileNoFormInputField = null;
    target.serviceChargeFormInputField = null;
    target.deductionAmountTextView = null;
    target.recipientHistoryImageView = null;
    target.toolbar_title = null;
    target.iv_back = null;
    target.iv_cancel = null;
    target.okBtn = null;
    target.submitBtn = null;
  }
}
