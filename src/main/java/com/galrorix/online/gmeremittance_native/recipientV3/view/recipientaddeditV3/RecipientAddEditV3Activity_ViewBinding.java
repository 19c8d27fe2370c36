/*
 * Connects RecipientAddEditV3Activity's view fields to views in its layout and disconnects them
 * again. The constructor looks up each id under a root view, casts it where a type is given, and
 * writes the result straight into the activity's field, so every field here must be non-private
 * and of a type that accepts the cast. unbind reverses this by nulling the same fields and can run
 * only once per binding. Construction must happen after the activity's content view is set,
 * because every lookup is required and the first id missing from the layout aborts the
 * constructor.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.view.recipientaddeditV3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

/**
 * Implements Unbinder so the holder of this object can release all the views with a single unbind
 * call.
 */
public class RecipientAddEditV3Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private RecipientAddEditV3Activity target;

  /**
   * Uses the window's decor view as the lookup root, so ids anywhere in the activity's content
   * view can be found.
   */
  public RecipientAddEditV3Activity_ViewBinding(RecipientAddEditV3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: Utils.findRequiredView throws IllegalStateException when source has
   * no view with the id, and findRequiredViewAsType also throws it when the view is not of the
   * given class. The quoted description goes into the exception message, so a missing
   * toolbar_title produces an error that mentions field 'toolbarTitle'. Fields assigned before a
   * failing lookup stay set.
   */
  public RecipientAddEditV3Activity_ViewBinding(RecipientAddEditV3Activity target, View source) {
    this.target = target;

    // toolbarTitle is typed as GmeTextView, so the layout's toolbar_title view must be that class
    // or a subclass.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.toolbar_title, "field 'toolbarTitle'", GmeTextView.class);
    // scrollView is cast to ScrollView; a layout that uses another scrolling class would fail the
    // type check here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.receiverFormViewContainer = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.receiverFromViewContainer, "field 'receiverFormViewContainer'", LinearLayout.class);
    // A container may be bound at a more general type than the layout uses; ViewGroup here accepts
    // any layout class.
    target.recieverCountryViewContainer = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverCountryViewContainer, "field 'recieverCountryViewContainer'", ViewGroup.class);
    target.recieverCountrySelectionCountryFlag = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverCountrySelectionCountryFlag, "field 'recieverCountrySelectionCountryFlag'", ImageView.class);
    target.recieverCountrySelectionFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverCountrySelectionFormInputField, "field 'recieverCountrySelectionFormInputField'", GMEFormInputField.class);
    // findRequiredView returns a plain View with no cast, so the layout may use any view class for
    // this container as long as the field accepts View; the same holds for the other containers
    // bound this way.
    target.receiverPaymentMethodViewContainer = Utils.findRequiredView(source, com.galrorix.online.gmeremittance_native.R.id.receiverPaymentMethodViewContainer, "field 'receiverPaymentMethodViewContainer'");
    // Each selection container is followed by its GMEFormInputField, and unbind clears both in the
    // same order.
    target.recieverPaymentMethodSelectionFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverPaymentMethodSelectionFormInputField, "field 'recieverPaymentMethodSelectionFormInputField'", GMEFormInputField.class);
    target.receiverBankViewContainer = Utils.findRequiredView(source, com.galrorix.online.gmeremittance_native.R.id.receiverBankViewContainer, "field 'receiverBankViewContainer'");
    target.recieverBankSelectionFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverBankSelectionFormInputField, "field 'recieverBankSelectionFormInputField'", GMEFormInputField.class);
    target.receiverBranchViewContainer = Utils.findRequiredView(source, com.galrorix.online.gmeremittance_native.R.id.receiverBranchViewContainer, "field 'receiverBranchViewContainer'");
    target.recieverBranchSelectionFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverBranchSelectionFormInputField, "field 'recieverBranchSelectionFormInputField'", GMEFormInputField.class);
    // The account number and name fields are looked up directly rather than through a container
    // view.
    target.recieverAccountNoFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverAccountNoFormInputField, "field 'recieverAccountNoFormInputField'", GMEFormInputField.class);
    target.recieverFirstNameFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverFirstNameFormInputField, "field 'recieverFirstNameFormInputField'", GMEFormInputField.class);
    target.recieverMiddleNameFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverMiddleNameFormInputField, "field 'recieverMiddleNameFormInputField'", GMEFormInputField.class);
    target.recieverLastNameFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverLastNameFormInputField, "field 'recieverLastNameFormInputField'", GMEFormInputField.class);
    target.recieverFullNameFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverFullNameFormInputField, "field 'recieverFullNameFormInputField'", GMEFormInputField.class);
    // The local first, middle, last and full name fields mirror the four name fields above, and
    // each is a separate required lookup, so the layout must contain all eight name fields.
    target.recieverLocalFirstNameFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverLocalFirstNameFormInputField, "field 'recieverLocalFirstNameFormInputField'", GMEFormInputField.class);
    target.recieverLocalMiddleNameFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverLocalMiddleNameFormInputField, "field 'recieverLocalMiddleNameFormInputField'", GMEFormInputField.class);
    target.recieverLocalLastNameFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverLocalLastNameFormInputField, "field 'recieverLocalLastNameFormInputField'", GMEFormInputField.class);
    target.recieverLocalFullNameFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverLocalFullNameFormInputField, "field 'recieverLocalFullNameFormInputField'", GMEFormInputField.class);
    // State and district follow the same pattern as payment method, bank and branch: an untyped
    // container plus a typed field.
    target.receiverStateViewContainer = Utils.findRequiredView(source, com.galrorix.online.gmeremittance_native.R.id.receiverStateViewContainer, "field 'receiverStateViewContainer'");
    target.recieverStateSelectionFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverStateSelectionFormInputField, "field 'recieverStateSelectionFormInputField'", GMEFormInputField.class);
    target.receiverDistrictViewContainer = Utils.findRequiredView(source, com.galrorix.online.gmeremittance_native.R.id.receiverDistrictViewContainer, "field 'receiverDistrictViewContainer'");
    target.recieverDistrictSelectionFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverDistrictSelectionFormInputField, "field 'recieverDistrictSelectionFormInputField'", GMEFormInputField.class);
    // City and address are plain typed lookups with no container, like the account number.
    target.recieverCityFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverCityFormInputField, "field 'recieverCityFormInputField'", GMEFormInputField.class);
    target.recieverAddressFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverAddressFormInputField, "field 'recieverAddressFormInputField'", GMEFormInputField.class);
    target.receiverRelationViewContainer = Utils.findRequiredView(source, com.galrorix.online.gmeremittance_native.R.id.receiverRelationViewContainer, "field 'receiverRelationViewContainer'");
    target.recieverRelationSelectionFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverRelationSelectionFormInputField, "field 'recieverRelationSelectionFormInputField'", GMEFormInputField.class);
    target.recieverMobileNoFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverMobileNoFormInputField, "field 'recieverMobileNoFormInputField'", GMEFormInputField.class);
    target.recieverEmailFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverEmailFormInputField, "field 'recieverEmailFormInputField'", GMEFormInputField.class);
    target.receiverTransferReasonViewContainer = Utils.findRequiredView(source, com.galrorix.online.gmeremittance_native.R.id.receiverTransferReasonViewContainer, "field 'receiverTransferReasonViewContainer'");
    // Transfer reason and ID type again pair an untyped container with a typed selection field.
    target.recieverTransferReasonSelectionFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverTransferReasonSelectionFormInputField, "field 'recieverTransferReasonSelectionFormInputField'", GMEFormInputField.class);
    target.receiverIDTypeViewContainer = Utils.findRequiredView(source, com.galrorix.online.gmeremittance_native.R.id.receiverIDTypeViewContainer, "field 'receiverIDTypeViewContainer'");
    target.recieverIDTypeSelectionFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverIDTypeSelectionFormInputField, "field 'recieverIDTypeSelectionFormInputField'", GMEFormInputField.class);
    // The ID number field is bound separately from the ID type container and selection above it.
    target.recieverIdNumberFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverIdNumberFormInputField, "field 'recieverIdNumberFormInputField'", GMEFormInputField.class);
    // selectedCountryIcon, mobileViewContainer and selectedCountryMobilePrefix are typed as
    // ImageView, ConstraintLayout and TextView, so changing the layout's widget class for any of
    // them fails the cast check at bind time.
    target.selectedCountryIcon = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.selectedCountryIcon, "field 'selectedCountryIcon'", ImageView.class);
    target.mobileViewContainer = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.mobileViewContainer, "field 'mobileViewContainer'", ConstraintLayout.class);
    target.selectedCountryMobilePrefix = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.selectedCountryMobilePrefix, "field 'selectedCountryMobilePrefix'", TextView.class);
    // The native country group repeats the shape of the country group: a ViewGroup container, an
    // ImageView flag and a GMEFormInputField.
    target.recieverNativeCountryViewContainer = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverNativeCountryViewContainer, "field 'recieverNativeCountryViewContainer'", ViewGroup.class);
    target.recieverNativeCountrySelectionCountryFlag = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverNativeCountrySelectionCountryFlag, "field 'recieverNativeCountrySelectionCountryFlag'", ImageView.class);
    target.recieverNativeCountrySelectionFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverNativeCountrySelectionFormInputField, "field 'recieverNativeCountrySelectionFormInputField'", GMEFormInputField.class);
    // The four code fields below are required like all the others, so they must be present in
    // every layout this activity inflates.
    target.recieverBsbFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverBsbFormInputField, "field 'recieverBsbFormInputField'", GMEFormInputField.class);
    target.recieverRoutingNoFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverRoutingNoFormInputField, "field 'recieverRoutingNoFormInputField'", GMEFormInputField.class);
    target.recieverPostalCodeFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverPostalCodeFormInputField, "field 'recieverPostalCodeFormInputField'", GMEFormInputField.class);
    target.recieverZipCodeFormInputField = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.recieverZipCodeFormInputField, "field 'recieverZipCodeFormInputField'", GMEFormInputField.class);
    // iv_back and iv_cancel are bound untyped, so any View class works for them.
    target.iv_back = Utils.findRequiredView(source, com.galrorix.online.gmeremittance_native.R.id.iv_back, "field 'iv_back'");
    target.iv_cancel = Utils.findRequiredView(source, com.galrorix.online.gmeremittance_native.R.id.iv_cancel, "field 'iv_cancel'");
    // submitBtn, bound from btn_submit, must be a Button or a subclass of it.
    target.submitBtn = Utils.findRequiredViewAsType(source, com.galrorix.online.gmeremittance_native.R.id.btn_submit, "field 'submitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    RecipientAddEditV3Activity target = this.target;
    // A second call, or any call on a binding whose target was already cleared, fails here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so the guard above trips on any later call; the local copy is then used to
    // clear the fields.
    this.target = null;

    // The fields are cleared one for one in the order they were bound, so a field added to the
    // constructor needs a matching line here.
    target.toolbarTitle = null;
    target.scrollView = null;
    target.receiverFormViewContainer = null;
    target.recieverCountryViewContainer = null;
    target.recieverCountrySelectionCountryFlag = null;
    target.recieverCountrySelectionFormInputField = null;
    target.receiverPaymentMethodViewContainer = null;
    target.recieverPaymentMethodSelectionFormInputField = null;
    target.receiverBankViewContainer = null;
    target.recieverBankSelectionFormInputField = null;
    target.receiverBranchViewContainer = null;
    target.recieverBranchSelectionFormInputField = null;
    target.recieverAccountNoFormInputField = null;
    target.recieverFirstNameFormInputField = null;
    target.recieverMiddleNameFormInputField = null;
    target.recieverLastNameFormInputField = null;
    target.recieverFullNameFormInputField = null;
    target.recieverLocalFirstNameFormInputField = null;
    target.recieverLocalMiddleNameFormInputField = null;
    target.recieverLocalLastNameFormInputField = null;
    target.recieverLocalFullNameFormInputField = null;
    target.receiverStateViewContainer = null;
    target.recieverStateSelectionFormInputField = null;
    target.receiverDistrictViewContainer = null;
    target.recieverDistrictSelectionFormInputField = null;
    target.recieverCityFormInputField = null;
    target.recieverAddressFormInputField = null;
    target.receiverRelationViewContainer = null;
    target.recieverRelationSelectionFormInputField = null;
    target.recieverMobileNoFormInputField = null;
    target.recieverEmailFormInputField = null;
    target.receiverTransferReasonViewContainer = null;
    target.recieverTransferReasonSelectionFormInputField = null;
    target.receiverIDTypeViewContainer = null;
    target.recieverIDTypeSelectionFormInputField = null;
    target.recieverIdNumberFormInputField = null;
    target.selectedCountryIcon = null;
    target.mobileViewContainer = null;
    target.selectedCountryMobilePrefix = null;
    target.recieverNativeCountryViewContainer = null;
    target.recieverNativeCountrySelectionCountryFlag = null;
    target.recieverNativeCountrySelectionFormInputField = null;
    target.recieverBsbFormInputField = null;
    target.recieverRoutingNoFormInputField = null;
    target.recieverPostalCodeFormInputField = null;
    target.recieverZipCodeFormInputField = null;
    target.iv_back = null;
    target.iv_cancel = null;
    target.submitBtn = null;
  }
}
