/*
 * Binds each view of the add-recipient screen's layout to the matching field of a
 * RecipientAddV2Activity, and clears those fields again later. The constructor looks up every id
 * under a root view, casting where a type is given, and writes each result straight into the
 * activity's fields, so those fields must be reachable from this package. unbind() is the
 * counterpart and may run once; after it, the activity holds no references to the bound views.
 * Layout ids and field names are linked only here, so renaming either needs a matching change in
 * both the constructor and unbind().
 */
package com.galrorix.online.gmeremittance_native.recipientV2.view.recipientadd;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ButterKnife's Unbinder, so the caller releases the bindings through the same object
 * that created them.
 */
public class RecipientAddV2Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. The constructor sets it, and unbind() clears it, using
   * null to detect a second call.
   */
  private RecipientAddV2Activity target;

  /**
   * Binds against the window's decor view, so the layout must already be set on the window
   * (setContentView), or the required lookups below fail.
   */
  @UiThread
  public RecipientAddV2Activity_ViewBinding(RecipientAddV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipientAddV2Activity_ViewBinding(RecipientAddV2Activity target, View source) {
    // Stored first so that unbind() can later reach the same activity.
    this.target = target;

    // Utils.findRequiredView throws an IllegalStateException naming the quoted field when the id
    // is absent under source. Lookups run in order, so a failure leaves the fields before it
    // already assigned. iv_back and iv_cancel are bound as plain View without a cast, so any view
    // type works for them in the layout.
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_cancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'");
    // findRequiredViewAsType also casts to the given class. It fails with an IllegalStateException
    // if the layout element is of another type, for example if toolbarTitle is not a GmeTextView.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", GmeTextView.class);
    target.ed_firstname = Utils.findRequiredViewAsType(source, R.id.ed_firstname, "field 'ed_firstname'", EditText.class);
    target.ed_middlename = Utils.findRequiredViewAsType(source, R.id.ed_middlename, "field 'ed_middlename'", EditText.class);
    target.ed_lastname = Utils.findRequiredViewAsType(source, R.id.ed_lastname, "field 'ed_lastname'", EditText.class);
    target.ed_country = Utils.findRequiredViewAsType(source, R.id.ed_country, "field 'ed_country'", EditText.class);
    target.ed_province = Utils.findRequiredViewAsType(source, R.id.ed_province, "field 'ed_province'", EditText.class);
    target.ed_district = Utils.findRequiredViewAsType(source, R.id.ed_district, "field 'ed_district'", EditText.class);
    target.ed_address = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'ed_address'", EditText.class);
    target.ed_relation = Utils.findRequiredViewAsType(source, R.id.ed_relation, "field 'ed_relation'", EditText.class);
    target.ed_mobile_no = Utils.findRequiredViewAsType(source, R.id.ed_mobile_no, "field 'ed_mobile_no'", EditText.class);
    target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", EditText.class);
    target.ed_transfer = Utils.findRequiredViewAsType(source, R.id.ed_transfer, "field 'ed_transfer'", EditText.class);
    target.ed_city = Utils.findRequiredViewAsType(source, R.id.ed_city, "field 'ed_city'", EditText.class);
    target.ed_idType = Utils.findRequiredViewAsType(source, R.id.ed_idType, "field 'ed_idType'", EditText.class);
    target.ed_id_number = Utils.findRequiredViewAsType(source, R.id.ed_id_number, "field 'ed_id_number'", EditText.class);
    // The TextInputLayout wrappers are bound separately from their EditText children, so both the
    // input and its wrapper are reachable as fields.
    target.firstnameWrapper = Utils.findRequiredViewAsType(source, R.id.firstnameWrapper, "field 'firstnameWrapper'", TextInputLayout.class);
    target.middlenameWrapper = Utils.findRequiredViewAsType(source, R.id.middlenameWrapper, "field 'middlenameWrapper'", TextInputLayout.class);
    target.lastnameWrapper = Utils.findRequiredViewAsType(source, R.id.lastnameWrapper, "field 'lastnameWrapper'", TextInputLayout.class);
    target.countryWrapper = Utils.findRequiredViewAsType(source, R.id.countryWrapper, "field 'countryWrapper'", TextInputLayout.class);
    target.provinceWrapper = Utils.findRequiredViewAsType(source, R.id.provinceWrapper, "field 'provinceWrapper'", TextInputLayout.class);
    target.districtWrapper = Utils.findRequiredViewAsType(source, R.id.districtWrapper, "field 'districtWrapper'", TextInputLayout.class);
    target.addressWrapper = Utils.findRequiredViewAsType(source, R.id.addressWrapper, "field 'addressWrapper'", TextInputLayout.class);
    target.relationWrapper = Utils.findRequiredViewAsType(source, R.id.relationWrapper, "field 'relationWrapper'", TextInputLayout.class);
    target.mobileWrapper = Utils.findRequiredViewAsType(source, R.id.mobileWrapper, "field 'mobileWrapper'", TextInputLayout.class);
    target.emailWrapper = Utils.findRequiredViewAsType(source, R.id.emailWrapper, "field 'emailWrapper'", TextInputLayout.class);
    target.transferWrapper = Utils.findRequiredViewAsType(source, R.id.transferWrapper, "field 'transferWrapper'", TextInputLayout.class);
    target.cityWrapper = Utils.findRequiredViewAsType(source, R.id.cityWrapper, "field 'cityWrapper'", TextInputLayout.class);
    target.idTypeWrapper = Utils.findRequiredViewAsType(source, R.id.idTypeWrapper, "field 'idTypeWrapper'", TextInputLayout.class);
    target.idNumberWrapper = Utils.findRequiredViewAsType(source, R.id.idNumberWrapper, "field 'idNumberWrapper'", TextInputLayout.class);
    // These containers are bound as plain ViewGroup, so the layout may use any ViewGroup subclass
    // for them.
    target.countryViewContainer = Utils.findRequiredViewAsType(source, R.id.countryViewContainer, "field 'countryViewContainer'", ViewGroup.class);
    target.provinceViewContainer = Utils.findRequiredViewAsType(source, R.id.provinceViewContainer, "field 'provinceViewContainer'", ViewGroup.class);
    target.districtViewContainer = Utils.findRequiredViewAsType(source, R.id.districtViewContainer, "field 'districtViewContainer'", ViewGroup.class);
    target.relationViewContainer = Utils.findRequiredViewAsType(source, R.id.relationViewContainer, "field 'relationViewContainer'", ViewGroup.class);
    target.transferViewContainer = Utils.findRequiredViewAsType(source, R.id.transferViewContainer, "field 'transferViewContainer'", ViewGroup.class);
    target.idTypeViewContainer = Utils.findRequiredViewAsType(source, R.id.idTypeViewContainer, "field 'idTypeViewContainer'", ViewGroup.class);
    target.selectedCountryIcon = Utils.findRequiredViewAsType(source, R.id.selectedCountryIcon, "field 'selectedCountryIcon'", ImageView.class);
    // Unlike the other containers, mobileViewContainer must be a ConstraintLayout.
    // selectedCountryMobilePrefixGroup is a ConstraintLayout Group, which applies its visibility
    // to the views it references.
    target.mobileViewContainer = Utils.findRequiredViewAsType(source, R.id.mobileViewContainer, "field 'mobileViewContainer'", ConstraintLayout.class);
    target.selectedCountryMobilePrefixGroup = Utils.findRequiredViewAsType(source, R.id.selectedCountryMobilePrefixGroup, "field 'selectedCountryMobilePrefixGroup'", Group.class);
    target.selectedCountryMobilePrefix = Utils.findRequiredViewAsType(source, R.id.selectedCountryMobilePrefix, "field 'selectedCountryMobilePrefix'", TextView.class);
    // The field name differs from its layout id btn_submit; the id, not the field name, is what
    // must exist in the layout.
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submitButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipientAddV2Activity target = this.target;
    // A second call finds target already null and throws, so unbind() must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, which marks this binding as used up.
    this.target = null;

    // Every field the constructor set goes back to null, leaving the activity without references
    // to the inflated views. Reading them afterwards yields null.
    target.iv_back = null;
    target.iv_cancel = null;
    target.toolbarTitle = null;
    target.ed_firstname = null;
    target.ed_middlename = null;
    target.ed_lastname = null;
    target.ed_country = null;
    target.ed_province = null;
    target.ed_district = null;
    target.ed_address = null;
    target.ed_relation = null;
    target.ed_mobile_no = null;
    target.ed_email = null;
    target.ed_transfer = null;
    target.ed_city = null;
    target.ed_idType = null;
    target.ed_id_number = null;
    target.firstnameWrapper = null;
    target.middlenameWrapper = null;
    target.lastnameWrapper = null;
    target.countryWrapper = null;
    target.provinceWrapper = null;
    target.districtWrapper = null;
    target.addressWrapper = null;
    target.relationWrapper = null;
    target.mobileWrapper = null;
    target.emailWrapper = null;
    target.transferWrapper = null;
    target.cityWrapper = null;
    target.idTypeWrapper = null;
    target.idNumberWrapper = null;
    target.countryViewContainer = null;
    target.provinceViewContainer = null;
    target.districtViewContainer = null;
    target.relationViewContainer = null;
    target.transferViewContainer = null;
    target.idTypeViewContainer = null;
    target.selectedCountryIcon = null;
    target.mobileViewContainer = null;
    target.selectedCountryMobilePrefixGroup = null;
    target.selectedCountryMobilePrefix = null;
    target.submitButton = null;
  }
}
