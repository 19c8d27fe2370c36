/*
 * Connects a CustomerDetailFragment to the views of its inflated layout. The constructor finds
 * each view by resource id in source, casts it, and stores it in a field of the fragment. For
 * tappable views it also adds a debounced click listener that calls a fragment method. Each view
 * with a listener is also kept in a private field here, so unbind can still reach it after the
 * fragment's own references are cleared. The constructor runs once after the layout exists and
 * unbind runs once when those views go away; between the two, the fragment's view fields are
 * non-null and the listeners hold the fragment.
 */
package com.galrorix.online.gmeremittance_native.kycV3.view.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.maskedittext.GmeMaskedEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Serves as the Unbinder for the fragment. Its only state is the target and the views that carry a
 * listener.
 */
public class CustomerDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind. A null value here is what marks the
   * bindings as cleared.
   */
  private CustomerDetailFragment target;

  /**
   * Each View field below holds one view that got a click listener, kept only so unbind can remove
   * it. Most are the same objects stored in the fragment's fields, but gpsView has no fragment
   * field at all.
   */
  private View genderView;

  private View dobView;

  private View cityView;

  private View occupationView;

  private View primaryBankView;

  private View passportIdIssueDateView;

  private View passportIdExpiryDateView;

  private View anotherIdClearView;

  private View idTypeView;

  private View anotherIssueDateView;

  private View anotherExpiryDateView;

  private View branchView;

  private View passportImageViewContainerView;

  private View alternateIdImageViewContainerView;

  private View passportSampleView;

  private View anotherIdSampleView;

  private View gpsView;

  /**
   * source must be the root of a layout that contains every id below. Each lookup is required: a
   * missing id, or a view of the wrong class, throws at once with a message naming the field and
   * any bound method, instead of leaving a null to fail later. target is final so the anonymous
   * listeners can capture it.
   */
  public CustomerDetailFragment_ViewBinding(final CustomerDetailFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed fragment field and a listener.
    View view;
    // rootView and the three form layouts have no listener, so no reference to them is kept in
    // this object.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.form1 = Utils.findRequiredViewAsType(source, R.id.form1, "field 'form1'", LinearLayout.class);
    target.form2 = Utils.findRequiredViewAsType(source, R.id.form2, "field 'form2'", LinearLayout.class);
    target.form3 = Utils.findRequiredViewAsType(source, R.id.form3, "field 'form3'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.facebook.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.btnSubmit1 = Utils.findRequiredViewAsType(source, R.id.btn_submit1, "field 'btnSubmit1'", Button.class);
    target.btnSubmit2 = Utils.findRequiredViewAsType(source, R.id.btn_submit2, "field 'btnSubmit2'", Button.class);
    target.btnSubmit3 = Utils.findRequiredViewAsType(source, R.id.btn_submit3, "field 'btnSubmit3'", Button.class);
    target.ed_firstname = Utils.findRequiredViewAsType(source, R.id.ed_firstname, "field 'ed_firstname'", EditText.class);
    target.fullNameWrapper = Utils.findRequiredViewAsType(source, R.id.firstnameWrapper, "field 'fullNameWrapper'", TextInputLayout.class);
    // Using findRequiredView and then castView, rather than findRequiredViewAsType, keeps the
    // uncast View. The listener is attached to that View and the same object is kept in
    // genderView.
    view = Utils.findRequiredView(source, R.id.ed_gender, "field 'ed_gender' and method 'prompGender'");
    target.ed_gender = Utils.castView(view, R.id.ed_gender, "field 'ed_gender'", EditText.class);
    genderView = view;
    // DebouncingOnClickListener uses one enabled flag shared by all its instances and turns it
    // back on by posting to the view. A second tap on this or any other bound view within the same
    // frame is dropped, so quick double taps open one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.prompGender();
      }
    });
    target.genderListWrapper = Utils.findRequiredViewAsType(source, R.id.genderListWrapper, "field 'genderListWrapper'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.ed_dob, "field 'ed_dob' and method 'promptDatePickerForDOB'");
    target.ed_dob = Utils.castView(view, R.id.ed_dob, "field 'ed_dob'", EditText.class);
    dobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promptDatePickerForDOB();
      }
    });
    target.dobWrapper = Utils.findRequiredViewAsType(source, R.id.dobWrapper, "field 'dobWrapper'", TextInputLayout.class);
    target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", EditText.class);
    target.emailWrapper = Utils.findRequiredViewAsType(source, R.id.emailWrapper, "field 'emailWrapper'", TextInputLayout.class);
    // City, occupation, bank, ID type and branch follow the same pattern: the EditText opens a
    // selection prompt when tapped, and its TextInputLayout is bound next as a separate field.
    view = Utils.findRequiredView(source, R.id.ed_city, "field 'ed_city' and method 'promptCity'");
    target.ed_city = Utils.castView(view, R.id.ed_city, "field 'ed_city'", EditText.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promptCity();
      }
    });
    target.cityWrapper = Utils.findRequiredViewAsType(source, R.id.cityWrapper, "field 'cityWrapper'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.ed_occupation, "field 'ed_occupation' and method 'promptOccupation'");
    target.ed_occupation = Utils.castView(view, R.id.ed_occupation, "field 'ed_occupation'", EditText.class);
    occupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promptOccupation();
      }
    });
    target.occupationSelectionWrapper = Utils.findRequiredViewAsType(source, R.id.occupationSelectionWrapper, "field 'occupationSelectionWrapper'", TextInputLayout.class);
    target.ed_address = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'ed_address'", EditText.class);
    target.addressWrapper = Utils.findRequiredViewAsType(source, R.id.addressWrapper, "field 'addressWrapper'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.ed_primaryBank, "field 'ed_primaryBank' and method 'promptBank'");
    target.ed_primaryBank = Utils.castView(view, R.id.ed_primaryBank, "field 'ed_primaryBank'", EditText.class);
    primaryBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promptBank();
      }
    });
    target.primaryBankListWrapper = Utils.findRequiredViewAsType(source, R.id.primaryBankListWrapper, "field 'primaryBankListWrapper'", TextInputLayout.class);
    target.ed_primaryAccountNumber = Utils.findRequiredViewAsType(source, R.id.ed_primaryAccountNumber, "field 'ed_primaryAccountNumber'", EditText.class);
    target.primaryAccountWrapper = Utils.findRequiredViewAsType(source, R.id.primaryAccountWrapper, "field 'primaryAccountWrapper'", TextInputLayout.class);
    target.txt_passport_label = Utils.findRequiredViewAsType(source, R.id.txt_passport_label, "field 'txt_passport_label'", TextView.class);
    target.ed_passportId = Utils.findRequiredViewAsType(source, R.id.ed_passportId, "field 'ed_passportId'", EditText.class);
    target.passportIdWrapper = Utils.findRequiredViewAsType(source, R.id.passportIdWrapper, "field 'passportIdWrapper'", TextInputLayout.class);
    // Both the passport issue-date field and the other-ID issue-date field call
    // promptDatePickerForIssueDate. The handler receives the tapped EditText so it can tell which
    // field to fill.
    view = Utils.findRequiredView(source, R.id.ed_passportIdIssueDate, "field 'ed_passportIdIssueDate' and method 'promptDatePickerForIssueDate'");
    target.ed_passportIdIssueDate = Utils.castView(view, R.id.ed_passportIdIssueDate, "field 'ed_passportIdIssueDate'", EditText.class);
    passportIdIssueDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam turns the clicked View into the EditText parameter. Here v is the
        // ed_passportIdIssueDate view, which castView above already checked is an EditText, so
        // this cast holds.
        target.promptDatePickerForIssueDate(Utils.<EditText>castParam(v, "doClick", 0, "promptDatePickerForIssueDate", 0, EditText.class));
      }
    });
    target.passportIdIssueDateWrapper = Utils.findRequiredViewAsType(source, R.id.passportIdIssueDateWrapper, "field 'passportIdIssueDateWrapper'", TextInputLayout.class);
    // The date containers are stored as plain Views with no cast, so any layout class works for
    // them.
    target.passportIdIssueDateContainer = Utils.findRequiredView(source, R.id.passportIdIssueDateContainer, "field 'passportIdIssueDateContainer'");
    // Paired with ed_anotherExpiryDate below: both call promptDatePickerForExpiryDate with their
    // own EditText. For example, a tap here passes ed_passportIdExpiryDate, and a tap there passes
    // ed_anotherExpiryDate.
    view = Utils.findRequiredView(source, R.id.ed_passportIdExpiryDate, "field 'ed_passportIdExpiryDate' and method 'promptDatePickerForExpiryDate'");
    target.ed_passportIdExpiryDate = Utils.castView(view, R.id.ed_passportIdExpiryDate, "field 'ed_passportIdExpiryDate'", EditText.class);
    passportIdExpiryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promptDatePickerForExpiryDate(Utils.<EditText>castParam(v, "doClick", 0, "promptDatePickerForExpiryDate", 0, EditText.class));
      }
    });
    target.passportIdExpiryDateWrapper = Utils.findRequiredViewAsType(source, R.id.passportIdExpiryDateWrapper, "field 'passportIdExpiryDateWrapper'", TextInputLayout.class);
    target.passportIdExpiryDateContainer = Utils.findRequiredView(source, R.id.passportIdExpiryDateContainer, "field 'passportIdExpiryDateContainer'");
    target.txt_another_id_label = Utils.findRequiredViewAsType(source, R.id.txt_another_id_label, "field 'txt_another_id_label'", TextView.class);
    // The clear label is bound as a TextView field and is also the tap target for
    // onClearAnotherIdRelatedFields.
    view = Utils.findRequiredView(source, R.id.txt_another_id_clear, "field 'txt_another_id_clear' and method 'onClearAnotherIdRelatedFields'");
    target.txt_another_id_clear = Utils.castView(view, R.id.txt_another_id_clear, "field 'txt_another_id_clear'", TextView.class);
    anotherIdClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearAnotherIdRelatedFields();
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_idType, "field 'ed_idType' and method 'promptIdType'");
    target.ed_idType = Utils.castView(view, R.id.ed_idType, "field 'ed_idType'", EditText.class);
    idTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promptIdType();
      }
    });
    target.idTypeWrapper = Utils.findRequiredViewAsType(source, R.id.idTypeWrapper, "field 'idTypeWrapper'", TextInputLayout.class);
    // The other-ID number field must be a GmeMaskedEditText in the layout, not a plain EditText,
    // or this cast throws.
    target.ed_anotherId = Utils.findRequiredViewAsType(source, R.id.ed_anotherId, "field 'ed_anotherId'", GmeMaskedEditText.class);
    target.anotherIdWrapper = Utils.findRequiredViewAsType(source, R.id.anotherIdWrapper, "field 'anotherIdWrapper'", TextInputLayout.class);
    // Same handler as the passport issue date, but here the argument passed is
    // ed_anotherIssueDate.
    view = Utils.findRequiredView(source, R.id.ed_anotherIssueDate, "field 'ed_anotherIssueDate' and method 'promptDatePickerForIssueDate'");
    target.ed_anotherIssueDate = Utils.castView(view, R.id.ed_anotherIssueDate, "field 'ed_anotherIssueDate'", EditText.class);
    anotherIssueDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promptDatePickerForIssueDate(Utils.<EditText>castParam(v, "doClick", 0, "promptDatePickerForIssueDate", 0, EditText.class));
      }
    });
    target.anotherIssueDateWrapper = Utils.findRequiredViewAsType(source, R.id.anotherIssueDateWrapper, "field 'anotherIssueDateWrapper'", TextInputLayout.class);
    target.anotherIdIssueDateContainer = Utils.findRequiredView(source, R.id.anotherIdIssueDateContainer, "field 'anotherIdIssueDateContainer'");
    view = Utils.findRequiredView(source, R.id.ed_anotherExpiryDate, "field 'ed_anotherExpiryDate' and method 'promptDatePickerForExpiryDate'");
    target.ed_anotherExpiryDate = Utils.castView(view, R.id.ed_anotherExpiryDate, "field 'ed_anotherExpiryDate'", EditText.class);
    anotherExpiryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promptDatePickerForExpiryDate(Utils.<EditText>castParam(v, "doClick", 0, "promptDatePickerForExpiryDate", 0, EditText.class));
      }
    });
    target.anotherExpiryDateWrapper = Utils.findRequiredViewAsType(source, R.id.anotherExpiryDateWrapper, "field 'anotherExpiryDateWrapper'", TextInputLayout.class);
    target.anotherIdExpiryDateContainer = Utils.findRequiredView(source, R.id.anotherIdExpiryDateContainer, "field 'anotherIdExpiryDateContainer'");
    view = Utils.findRequiredView(source, R.id.ed_branch, "field 'ed_branch' and method 'promptBranch'");
    target.ed_branch = Utils.castView(view, R.id.ed_branch, "field 'ed_branch'", EditText.class);
    branchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promptBranch();
      }
    });
    target.branchSelectionWrapper = Utils.findRequiredViewAsType(source, R.id.branchSelectionWrapper, "field 'branchSelectionWrapper'", TextInputLayout.class);
    target.ed_referral = Utils.findRequiredViewAsType(source, R.id.ed_referral, "field 'ed_referral'", EditText.class);
    target.referralWrapper = Utils.findRequiredViewAsType(source, R.id.referralWrapper, "field 'referralWrapper'", TextInputLayout.class);
    target.iv_passport_id = Utils.findRequiredViewAsType(source, R.id.iv_passport_id, "field 'iv_passport_id'", ImageView.class);
    // The passport image container is stored as an untyped View in the fragment and is also kept
    // here for unbind. Taps anywhere inside it call promptPassportImage, not only taps on
    // iv_passport_id.
    view = Utils.findRequiredView(source, R.id.passportImageViewContainer, "field 'passportImageViewContainer' and method 'promptPassportImage'");
    target.passportImageViewContainer = view;
    passportImageViewContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promptPassportImage();
      }
    });
    target.iv_alternate_id = Utils.findRequiredViewAsType(source, R.id.iv_alternate_id, "field 'iv_alternate_id'", ImageView.class);
    // Same arrangement as the passport image: the whole container, not iv_alternate_id alone,
    // triggers promptAlternateIdImage.
    view = Utils.findRequiredView(source, R.id.alternateIDImageViewContainer, "field 'alternateIDImageViewContainer' and method 'promptAlternateIdImage'");
    target.alternateIDImageViewContainer = view;
    alternateIdImageViewContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promptAlternateIdImage();
      }
    });
    target.anotherIdPictureLabel = Utils.findRequiredViewAsType(source, R.id.anotherIdPictureLabel, "field 'anotherIdPictureLabel'", TextView.class);
    // The sample labels are TextViews whose taps go to separate handlers, one for the passport and
    // one for the other ID.
    view = Utils.findRequiredView(source, R.id.txt_passport_id_sample, "field 'txt_passport_id_sample' and method 'onPassportSampleClicked'");
    target.txt_passport_id_sample = Utils.castView(view, R.id.txt_passport_id_sample, "field 'txt_passport_id_sample'", TextView.class);
    passportSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPassportSampleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_another_id_sample, "field 'txt_another_id_sample' and method 'onAnotherIDSampleClicked'");
    target.txt_another_id_sample = Utils.castView(view, R.id.txt_another_id_sample, "field 'txt_another_id_sample'", TextView.class);
    anotherIdSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnotherIDSampleClicked();
      }
    });
    // The progress bars are only looked up and stored. No listener is attached, so they do not
    // appear in the listener teardown in unbind.
    target.progressbar_alternate_id = Utils.findRequiredViewAsType(source, R.id.progressbar_alternate_id, "field 'progressbar_alternate_id'", ProgressBar.class);
    target.progressbar_passport_id = Utils.findRequiredViewAsType(source, R.id.progressbar_passport_id, "field 'progressbar_passport_id'", ProgressBar.class);
    // img_gps has no fragment field, so gpsView is the only reference to it. Without that field,
    // unbind could not remove this listener.
    view = Utils.findRequiredView(source, R.id.img_gps, "method 'onGPSClicked'");
    gpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGPSClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is nulled before any other work. A second
    // unbind therefore finds null and throws IllegalStateException instead of running the teardown
    // again.
    CustomerDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the old view tree be freed while the fragment instance
    // lives on. Any fragment code that reads these fields after unbind gets null and must check
    // for it.
    target.rootView = null;
    target.form1 = null;
    target.form2 = null;
    target.form3 = null;
    target.scrollView = null;
    target.btnSubmit1 = null;
    target.btnSubmit2 = null;
    target.btnSubmit3 = null;
    target.ed_firstname = null;
    target.fullNameWrapper = null;
    target.ed_gender = null;
    target.genderListWrapper = null;
    target.ed_dob = null;
    target.dobWrapper = null;
    target.ed_email = null;
    target.emailWrapper = null;
    target.ed_city = null;
    target.cityWrapper = null;
    target.ed_occupation = null;
    target.occupationSelectionWrapper = null;
    target.ed_address = null;
    target.addressWrapper = null;
    target.ed_primaryBank = null;
    target.primaryBankListWrapper = null;
    target.ed_primaryAccountNumber = null;
    target.primaryAccountWrapper = null;
    target.txt_passport_label = null;
    target.ed_passportId = null;
    target.passportIdWrapper = null;
    target.ed_passportIdIssueDate = null;
    target.passportIdIssueDateWrapper = null;
    target.passportIdIssueDateContainer = null;
    target.ed_passportIdExpiryDate = null;
    target.passportIdExpiryDateWrapper = null;
    target.passportIdExpiryDateContainer = null;
    target.txt_another_id_label = null;
    target.txt_another_id_clear = null;
    target.ed_idType = null;
    target.idTypeWrapper = null;
    target.ed_anotherId = null;
    target.anotherIdWrapper = null;
    target.ed_anotherIssueDate = null;
    target.anotherIssueDateWrapper = null;
    target.anotherIdIssueDateContainer = null;
    target.ed_anotherExpiryDate = null;
    target.anotherExpiryDateWrapper = null;
    target.anotherIdExpiryDateContainer = null;
    target.ed_branch = null;
    target.branchSelectionWrapper = null;
    target.ed_referral = null;
    target.referralWrapper = null;
    target.iv_passport_id = null;
    target.passportImageViewContainer = null;
    target.iv_alternate_id = null;
    target.alternateIDImageViewContainer = null;
    target.anotherIdPictureLabel = null;
    target.txt_passport_id_sample = null;
    target.txt_another_id_sample = null;
    target.progressbar_alternate_id = null;
    target.progressbar_passport_id = null;

    // Removing each listener matters because every listener captured the fragment, so the views
    // would otherwise keep it reachable. Each stored view then has its own reference here dropped.
    genderView.setOnClickListener(null);
    genderView = null;
    dobView.setOnClickListener(null);
    dobView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    occupationView.setOnClickListener(null);
    occupationView = null;
    primaryBankView.setOnClickListener(null);
    primaryBankView = null;
    passportIdIssueDateView.setOnClickListener(null);
    passportIdIssueDateView = null;
    passportIdExpiryDateView.setOnClickListener(null);
    passportIdExpiryDateView = null;
    anotherIdClearView.setOnClickListener(null);
    anotherIdClearView = null;
    idTypeView.setOnClickListener(null);
    idTypeView = null;
    anotherIssueDateView.setOnClickListener(null);
    anotherIssueDateView = null;
    anotherExpiryDateView.setOnClickListener(null);
    anotherExpiryDateView = null;
    branchView.setOnClickListener(null);
    branchView = null;
    passportImageViewContainerView.setOnClickListener(null);
    passportImageViewContainerView = null;
    alternateIdImageViewContainerView.setOnClickListener(null);
    alternateIdImageViewContainerView = null;
    passportSampleView.setOnClickListener(null);
    passportSampleView = null;
    anotherIdSampleView.setOnClickListener(null);
    anotherIdSampleView = null;
    // gpsView is last and is the only listener view with no matching fragment field above, since
    // the fragment never held it.
    gpsView.setOnClickListener(null);
    gpsView = null;
  }
}
