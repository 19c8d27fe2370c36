/*
 * Runs a know-your-customer detail screen made of three sections that open one after another:
 * personal details, then bank, branch, passport, alternate ID and referral, then ID pictures.
 * Views are bound with ButterKnife, and the activity-scoped view model receives three binding
 * objects whose Observables carry user input, either as text-change streams or as PublishSubjects
 * fed by picker dialogs and date pickers. In the other direction, the fragment observes the view
 * model's LiveData to fill fields, show errors, show or hide sections and enable the submit
 * buttons. A picture goes through a permission check, a camera-or-gallery chooser, a crop activity
 * and JPEG compression before it reaches the view model. init must run before
 * performDefaultAction, because the subscriptions and the form-ready call read the binding
 * objects.
 */
package com.galrorix.online.gmeremittance_native.kycV3.view.personal;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.base.listener.OnSingleClickListener;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericImageWithTextListingDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericTextListingDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.maskedittext.GmeMaskedEditText;
import com.galrorix.online.gmeremittance_native.kycV3.model.IDTextDTO;
import com.galrorix.online.gmeremittance_native.kycV3.model.IDTypeDTO;
import com.galrorix.online.gmeremittance_native.kycV3.presenter.KYCV3PresenterInterface;
import com.galrorix.online.gmeremittance_native.kycV3.presenter.KYCV3ViewModel;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;
import com.galrorix.online.gmeremittance_native.util.facebook.FaceBookPixelUtil;
import com.galrorix.online.gmeremittance_native.util.firebase.FirebaseAnalyticsUtil;
import com.galrorix.online.gmeremittance_native.utils.RxUtils;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.other.Utility;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import id.zelory.compressor.Compressor;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Also serves as the view contract, so the view model can call back into it to change the
 * ID-number mask, scroll to a field, reveal forms 2 and 3, show the alternate ID sample and arm
 * the passport focus listener.
 */
public class CustomerDetailFragment extends BaseFragment implements KYCV3PresenterInterface.KYCV3ViewContractInterface.KYCV3CustomerDetailViewContractInterface {

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ed_firstname)
    EditText ed_firstname;
    @BindView(R.id.ed_gender)
    EditText ed_gender;
    @BindView(R.id.ed_dob)
    EditText ed_dob;
    @BindView(R.id.ed_email)
    EditText ed_email;
    @BindView(R.id.ed_address)
    EditText ed_address;
    @BindView(R.id.ed_city)
    EditText ed_city;
    @BindView(R.id.ed_occupation)
    EditText ed_occupation;
    @BindView(R.id.ed_referral)
    EditText ed_referral;
    @BindView(R.id.ed_passportId)
    EditText ed_passportId;
    @BindView(R.id.ed_anotherId)
    GmeMaskedEditText ed_anotherId;
    @BindView(R.id.ed_primaryBank)
    EditText ed_primaryBank;
    @BindView(R.id.ed_primaryAccountNumber)
    EditText ed_primaryAccountNumber;
    @BindView(R.id.ed_passportIdIssueDate)
    EditText ed_passportIdIssueDate;
    @BindView(R.id.ed_passportIdExpiryDate)
    EditText ed_passportIdExpiryDate;
    @BindView(R.id.ed_anotherIssueDate)
    EditText ed_anotherIssueDate;
    @BindView(R.id.ed_anotherExpiryDate)
    EditText ed_anotherExpiryDate;
    @BindView(R.id.ed_idType)
    EditText ed_idType;
    @BindView(R.id.ed_branch)
    EditText ed_branch;
    @BindView(R.id.txt_passport_label)
    TextView txt_passport_label;

    @BindView(R.id.iv_passport_id)
    ImageView iv_passport_id;
    @BindView(R.id.iv_alternate_id)
    ImageView iv_alternate_id;

    @BindView(R.id.progressbar_passport_id)
    ProgressBar progressbar_passport_id;

    @BindView(R.id.progressbar_alternate_id)
    ProgressBar progressbar_alternate_id;

    @BindView(R.id.firstnameWrapper)
    TextInputLayout fullNameWrapper;
    @BindView(R.id.genderListWrapper)
    TextInputLayout genderListWrapper;
    @BindView(R.id.dobWrapper)
    TextInputLayout dobWrapper;
    @BindView(R.id.emailWrapper)
    TextInputLayout emailWrapper;
    @BindView(R.id.cityWrapper)
    TextInputLayout cityWrapper;
    @BindView(R.id.addressWrapper)
    TextInputLayout addressWrapper;
    @BindView(R.id.occupationSelectionWrapper)
    TextInputLayout occupationSelectionWrapper;
    @BindView(R.id.primaryBankListWrapper)
    TextInputLayout primaryBankListWrapper;
    @BindView(R.id.primaryAccountWrapper)
    TextInputLayout primaryAccountWrapper;
    @BindView(R.id.passportIdWrapper)
    TextInputLayout passportIdWrapper;
    @BindView(R.id.anotherIdWrapper)
    TextInputLayout anotherIdWrapper;
    @BindView(R.id.passportIdIssueDateWrapper)
    TextInputLayout passportIdIssueDateWrapper;
    @BindView(R.id.passportIdExpiryDateWrapper)
    TextInputLayout passportIdExpiryDateWrapper;
    @BindView(R.id.anotherIssueDateWrapper)
    TextInputLayout anotherIssueDateWrapper;
    @BindView(R.id.anotherExpiryDateWrapper)
    TextInputLayout anotherExpiryDateWrapper;
    @BindView(R.id.idTypeWrapper)
    TextInputLayout idTypeWrapper;
    @BindView(R.id.branchSelectionWrapper)
    TextInputLayout branchSelectionWrapper;
    @BindView(R.id.referralWrapper)
    TextInputLayout referralWrapper;
    @BindView(R.id.btn_submit1)
    Button btnSubmit1;

    @BindView(R.id.anotherIdPictureLabel)
    TextView anotherIdPictureLabel;

    @BindView(R.id.txt_another_id_clear)
    TextView txt_another_id_clear;
    @BindView(R.id.txt_another_id_sample)
    TextView txt_another_id_sample;
    @BindView(R.id.txt_another_id_label)
    TextView txt_another_id_label;

    @BindView(R.id.txt_passport_id_sample)
    TextView txt_passport_id_sample;


    @BindView(R.id.form1)
    LinearLayout form1;

    @BindView(R.id.anotherIdIssueDateContainer)
    View anotherIdIssueDateContainer;

    @BindView(R.id.anotherIdExpiryDateContainer)
    View anotherIdExpiryDateContainer;

    @BindView(R.id.passportIdIssueDateContainer)
    View passportIdIssueDateContainer;

    @BindView(R.id.passportIdExpiryDateContainer)
    View passportIdExpiryDateContainer;

    @BindView(R.id.passportImageViewContainer)
    View passportImageViewContainer;

    @BindView(R.id.alternateIDImageViewContainer)
    View alternateIDImageViewContainer;

    @BindView(R.id.form2)
    LinearLayout form2;
    @BindView(R.id.btn_submit2)
    Button btnSubmit2;

    @BindView(R.id.form3)
    LinearLayout form3;
    @BindView(R.id.btn_submit3)
    Button btnSubmit3;

    /**
     * Camera and gallery request codes come in pairs, one pair for each picture slot.
     * onActivityResult tells camera results from gallery results by these values, and the crop
     * result is later routed back to the slot through currentRequest.
     */
    public static final int CAMERA_REQUEST_PASSPORT = 1;
    public static final int CAMERA_REQUEST_ALTERNATE_ID = 2;
    public static final int GALLERY_REQUEST_PASSPORT = 3;
    public static final int GALLERY_REQUEST_ALTERNATE_ID = 4;
    /**
     * Permission request codes are kept apart from the camera and gallery codes, so
     * onRequestPermissionsResult can reopen the chooser for the right slot.
     */
    public static final int REQUEST_PERMISSION_PASSPORT = 2004;
    public static final int REQUEST_PERMISSION_ALTERNATE_ID = 2005;

    /**
     * JPEG quality on the 0 to 100 scale, passed to Compressor after cropping.
     */
    private static final int COMPRESS_QUALITY = 70;

    private GenericTextListingDialog<IDTextDTO> genderSelectDialog, citySelectionDialog, occupationSelectionDialog, branchSelectionDialog;
    private GenericTextListingDialog<IDTypeDTO> idTypeSelectionDialog;
    private GenericImageWithTextListingDialog<IDTextDTO> bankSelectionDialog;
    /**
     * Set either by takeAPicture, as a FileProvider URI of a cache file, or by a gallery result,
     * from the returned data. requestToCropImageV2 reads it as the crop source.
     */
    private Uri photoURI = null;

    private KYCV3PresenterInterface kycv3ViewModel;

    /**
     * True only while the reset observer clears the alternate ID fields. setText on ed_anotherId
     * fires its text watcher at once, and getAlternateIDNoChangeEvent drops the emissions made
     * during that window, so the clearing is not reported as user input.
     */
    private boolean isAlternatedRelatedViewBeingReset;

    private Form1ViewBindings form1ViewBindings;
    private Form2ViewBindings form2ViewBindings;
    private Form3ViewBindings form3ViewBindings;

    private File photoFile;
    /**
     * Holds the camera or gallery request code across the crop step. The crop result comes back
     * under the crop library's own request code, so this field is the only record of which slot
     * the picture belongs to.
     */
    private int currentRequest;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, as the Fragment contract
        // requires; the framework adds the returned view itself.
        return inflater.inflate(R.layout.fragment_kyc_customer_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because init already uses fullNameWrapper and every later
        // step uses the bound views.
        ButterKnife.bind(this, view);
        init();
        performDefaultAction(savedInstanceState);
    }

    @Override
    public void initFirebaseAnalyticsData() {
        FirebaseAnalyticsUtil.getInstance().logEvent(AnalyticsEnum.REGISTER_INFO.getItemName());
    }

    @Override
    public void initFaceBookPixelData() {
        FaceBookPixelUtil.INSTANCE.logEvent(AnalyticsEnum.REGISTER_INFO.getItemName());
    }

    private void init() {
        // Scoping the view model to the activity means every fragment of the same activity gets
        // the same instance and shares its state.
        kycv3ViewModel = new ViewModelProvider(requireActivity()).get(KYCV3ViewModel.class);
        isAlternatedRelatedViewBeingReset = false;
        form1ViewBindings = new Form1ViewBindings();
        form2ViewBindings = new Form2ViewBindings();
        form3ViewBindings = new Form3ViewBindings();
        // Enabling the error for the name wrapper reserves its error area before the first error
        // LiveData value arrives.
        fullNameWrapper.setErrorEnabled(true);
    }

    private void performDefaultAction(Bundle savedInstanceState) {
        // Forms 2 and 3 stay hidden until stored data reveals them in
        // subscribeToCustomerRelatedData, or until the view model calls showForm2 or showForm3.
        form2.setVisibility(View.GONE);
        form3.setVisibility(View.GONE);

        // AllCaps upper-cases input as it is typed. The regex filter is given a letters-and-spaces
        // pattern for the name and the address, and the range \x00 to \x7A for the referral code
        // and passport number.
        ed_firstname.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new GmeEditText.RegExInputFilter("^[A-Za-z ]+$")});
        ed_referral.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new GmeEditText.RegExInputFilter("^[\\x00-\\x7A]+$")});
        // An empty array replaces any filters the layout may have set, so email input is not
        // restricted here.
        ed_email.setFilters(new InputFilter[]{});
        ed_passportId.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new GmeEditText.RegExInputFilter("^[\\x00-\\x7A]+$")});
        // The length filter caps the address at 50 characters on top of the caps and letters-only
        // rules.
        ed_address.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new GmeEditText.RegExInputFilter("^[A-Za-z ]+$"), new InputFilter.LengthFilter(50)});

        // Use the Activity's ViewModel instead of the Fragment's
        kycv3ViewModel = new ViewModelProvider(requireActivity()).get(KYCV3ViewModel.class);
        // The error, data and button observers are attached before the binding objects go to the
        // view model. All of them observe on the view lifecycle owner, so they stop when the view
        // is destroyed.
        subscribeToCustomerRelatedDataError();
        subscribeToCustomerRelatedData();
        subscribeToSubmitButtonEnable();

        // This call hands over the three binding objects, whose Observables the view model can
        // subscribe to. PublishSubjects do not replay, so a value pushed into a subject before
        // anything subscribes is lost.
        kycv3ViewModel.onCustomerDetailFormReady(getForm1ViewBindings(), getForm2ViewBindings(),
                getForm3ViewBindings());

        // Each button only asks the view model to send its section. Whether the button can be
        // pressed is driven by the submission-ready LiveData observed below.
        btnSubmit1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                kycv3ViewModel.sendForm1KYCUpdate();
            }
        });

        btnSubmit2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                kycv3ViewModel.sendForm2KYCUpdate();
            }
        });

        btnSubmit3.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                kycv3ViewModel.sendFullKYCDataUpdate();
            }
        });
    }

    private void subscribeToSubmitButtonEnable() {
        // Each Boolean is unboxed into setEnabled, so the view model must post non-null values.
        kycv3ViewModel.getForm1SubmissionReadyLiveData().observe(getViewLifecycleOwner(), bool -> btnSubmit1.setEnabled(bool));
        kycv3ViewModel.getForm2SubmissionReadyLiveData().observe(getViewLifecycleOwner(), bool -> btnSubmit2.setEnabled(bool));
        kycv3ViewModel.getForm3SubmissionReadyLiveData().observe(getViewLifecycleOwner(), bool -> btnSubmit3.setEnabled(bool));
    }

    private void subscribeToCustomerRelatedData() {
        // Stored data is applied in nested steps. The branch is applied always, personal fields
        // only when personal information is available, primary fields only when personal
        // information is also present, and the picture section only when primary information is
        // also present. Picked values, such as gender or bank, are also pushed into their
        // subjects, because setText on those fields feeds no stream. Plain text fields need no
        // push: setText fires their textChanges streams after subscription.
        kycv3ViewModel.getCustomerDetailRelatedFormLiveData().observe(getViewLifecycleOwner(), customerInformationFormDTO -> {

            /****** FORM 2 DATA ********/
            IDTextDTO branch = customerInformationFormDTO.getSelectedGmeBranchFromId(customerInformationFormDTO.getPrimaryInformation().getBranchId());
            if (branch != null) {
                ed_branch.setText(branch.toString());
                form2ViewBindings.branchSubject.onNext(branch);
            }


            /****** FORM 1 DATA ********/
            if (customerInformationFormDTO.isPersonalInfoAvailable()) {
                ed_firstname.setText(customerInformationFormDTO.getPersonalInformation().getFullName());
                ed_email.setText(customerInformationFormDTO.getPersonalInformation().getEmail());

                // Each lookup turns a stored id into the list item shown in the picker. A null
                // result leaves both the field and its subject untouched.
                IDTextDTO gender = customerInformationFormDTO.getSelectedGenderFromGenderId(customerInformationFormDTO.getPersonalInformation().getGender());
                if (gender != null) {
                    ed_gender.setText(gender.toString());
                    form1ViewBindings.genderPublishSubject.onNext(gender);
                }

                ed_address.setText(customerInformationFormDTO.getPersonalInformation().getAddress());

                IDTextDTO city = customerInformationFormDTO.getSelectedCityFromId(customerInformationFormDTO.getPersonalInformation().getCity());
                if (city != null) {
                    ed_city.setText(city.toString());
                    form1ViewBindings.cityPublishSubject.onNext(city);
                }

                IDTextDTO occupation = customerInformationFormDTO.getSelectedOccupationFromId(customerInformationFormDTO.getPersonalInformation().getOccupation());
                if (occupation != null) {
                    ed_occupation.setText(occupation.toString());
                    form1ViewBindings.occupationPublishSubject.onNext(occupation);
                }

                // The date of birth is pushed even when it is null or empty, unlike the looked-up
                // items, which are pushed only when found.
                ed_dob.setText(customerInformationFormDTO.getPersonalInformation().getDob());
                form1ViewBindings.dobPublishSubject.onNext(customerInformationFormDTO.getPersonalInformation().getDob());

                /****** FORM 2 DATA ********/
                if (customerInformationFormDTO.isPrimaryInfoAvailable()) {
                    // Reveals form 2 the same way showForm2 does, but with no transition and no
                    // scrolling, since this is restoring saved progress.
                    btnSubmit1.setVisibility(View.GONE);
                    form2.setVisibility(View.VISIBLE);

                    IDTextDTO bank = customerInformationFormDTO.getSelectedBankFromBankId(customerInformationFormDTO.getPrimaryInformation().getBankId());
                    if (bank != null) {
                        ed_primaryBank.setText(bank.toString());
                        form2ViewBindings.primaryBankPublishSubject.onNext(bank);
                    }

                    ed_primaryAccountNumber.setText(customerInformationFormDTO.getPrimaryInformation().getBankAccount());
                    ed_passportId.setText(customerInformationFormDTO.getPrimaryInformation().getPassportNumber());
                    ed_passportIdIssueDate.setText(customerInformationFormDTO.getPrimaryInformation().getPassportIssueDate());
                    ed_passportIdExpiryDate.setText(customerInformationFormDTO.getPrimaryInformation().getPassportExpiryDate());

                    //Alternate id type and number

                    ed_anotherId.setText(customerInformationFormDTO.getPrimaryInformation().getAnotherIDNumber());
                    // The alternate ID issue and expiry date fields are filled only when the ID
                    // type resolves. The matching subjects below still receive the stored dates in
                    // every case.
                    IDTypeDTO idType = customerInformationFormDTO.getSelectedIdTYpeFromId(customerInformationFormDTO.getPrimaryInformation().getAnotherIDType());
                    if (idType != null) {
                        ed_idType.setText(idType.toString());
                        form2ViewBindings.idTypeSubject.onNext(idType);
                        ed_anotherIssueDate.setText(customerInformationFormDTO.getPrimaryInformation().getAnotherIDIssueDate());
                        ed_anotherExpiryDate.setText(customerInformationFormDTO.getPrimaryInformation().getAnotherIDExpiryDate());
                    }

                    ed_referral.setText(customerInformationFormDTO.getPrimaryInformation().getRefferalCode());

                    form2ViewBindings.passportNoIssuedDateSubject.onNext(customerInformationFormDTO.getPrimaryInformation().getPassportIssueDate());
                    form2ViewBindings.passportNoExpiryDateSubject.onNext(customerInformationFormDTO.getPrimaryInformation().getPassportExpiryDate());

                    form2ViewBindings.alternateIDNoIssuedDateSubject.onNext(customerInformationFormDTO.getPrimaryInformation().getAnotherIDIssueDate());
                    form2ViewBindings.alternateIDNoExpiryDateSubject.onNext(customerInformationFormDTO.getPrimaryInformation().getAnotherIDExpiryDate());

                    /****** FORM 3 DATA ********/
                    if (customerInformationFormDTO.arePicturesAvailable()) {
                        // Reaching the picture section hides the second submit button, so only the
                        // full submit on form 3 is left.
                        btnSubmit2.setVisibility(View.GONE);
                        form3.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // A non-null bitmap is shown and reports true to the form 3 passport stream. A null bitmap
        // only restores the placeholder image and emits nothing.
        kycv3ViewModel.getPassportImageLiveData().observe(getViewLifecycleOwner(), bitmap -> {
            if (bitmap != null) {
                Utility.showImageFromBitmap(getActivity(), iv_passport_id, bitmap);
                form3ViewBindings.passportIDDocPublishSubject.onNext(true);
            } else {
                //No image is taken
                iv_passport_id.setImageResource(R.drawable.ic_passport_picture);
            }
        });

        // INVISIBLE is used rather than GONE, so the image and the progress bar keep their layout
        // space and the container does not collapse while loading.
        kycv3ViewModel.getPassportImageLoadingLiveData().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                iv_passport_id.setVisibility(View.INVISIBLE);
                progressbar_passport_id.setVisibility(View.VISIBLE);
            } else {
                progressbar_passport_id.setVisibility(View.INVISIBLE);
                iv_passport_id.setVisibility(View.VISIBLE);
            }
        });

        kycv3ViewModel.getAlternateImageLoadingLiveData().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                iv_alternate_id.setVisibility(View.INVISIBLE);
                progressbar_alternate_id.setVisibility(View.VISIBLE);
            } else {
                progressbar_alternate_id.setVisibility(View.INVISIBLE);
                iv_alternate_id.setVisibility(View.VISIBLE);
            }
        });

        kycv3ViewModel.getAlternateImageLiveData().observe(getViewLifecycleOwner(), bitmap -> {
            if (bitmap != null) {
                Utility.showImageFromBitmap(getActivity(), iv_alternate_id, bitmap);
                form3ViewBindings.alternateIDDocPublishSubject.onNext(true);
            } else {
                //No image is taken
                iv_alternate_id.setImageResource(R.drawable.ic_another_id_picture);
            }
        });

        // GONE takes the date container out of the layout when the selected ID type needs no issue
        // date; the same is done for the expiry date below.
        kycv3ViewModel.getAlternateIdIssueDateRequireLiveData().observe(getViewLifecycleOwner(), isRequired -> {
            if (isRequired) {
                anotherIdIssueDateContainer.setVisibility(View.VISIBLE);
            } else {
                anotherIdIssueDateContainer.setVisibility(View.GONE);
            }
        });

        kycv3ViewModel.getAlternateIdExpiryDateRequireLiveData().observe(getViewLifecycleOwner(), isExpiryDateRequired -> {
            if (isExpiryDateRequired) {
                anotherIdExpiryDateContainer.setVisibility(View.VISIBLE);
            } else {
                anotherIdExpiryDateContainer.setVisibility(View.GONE);
            }
        });

        // An empty label restores the default caption and the placeholder image. label.length()
        // requires the view model to post a non-null string.
        kycv3ViewModel.getPictureLabelForAnotherIDLiveData().observe(getViewLifecycleOwner(), label -> {
            if (label.length() == 0) {
                anotherIdPictureLabel.setText(getString(R.string.another_id_information_text));
                iv_alternate_id.setImageResource(R.drawable.ic_another_id_picture);
            } else {
                anotherIdPictureLabel.setText(label);
            }
        });

        // The visible expiry field is cleared while the subject receives the date posted by the
        // view model, so the stream and the text can differ until the user picks a date. The
        // issued-date observer below works the same way.
        kycv3ViewModel.getAlternateIDExpiryDateLiveData().observe(getViewLifecycleOwner(), date -> {
            ed_anotherExpiryDate.setText("");
            form2ViewBindings.alternateIDNoExpiryDateSubject.onNext(date);
        });

        kycv3ViewModel.getAlternateIDIssuedDateLiveData().observe(getViewLifecycleOwner(), date -> {
            ed_anotherIssueDate.setText("");
            form2ViewBindings.alternateIDNoIssuedDateSubject.onNext(date);
        });

        // Only ed_anotherId has a text-change stream among these four fields. The flag brackets
        // the clearing, so that stream's filter swallows the emission caused by setText("").
        // Example: setting the flag to true, then setText(""), fires the watcher with an empty
        // string, which the filter drops, and the flag returns to false afterwards.
        kycv3ViewModel.getAlternateIdRelatedViewResetLiveData().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                isAlternatedRelatedViewBeingReset = true;
                ed_idType.setText("");
                ed_anotherId.setText("");
                ed_anotherExpiryDate.setText("");
                ed_anotherIssueDate.setText("");
                isAlternatedRelatedViewBeingReset = false;
            }
        });

        // A true value hides every passport view and the clear link for the alternate ID, and
        // renames the alternate ID heading to a plain ID-type caption. A false value restores all
        // of them.
        kycv3ViewModel.getIsCustomerKoreanLiveData().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                //Hide the passport related stuffs
                txt_passport_label.setVisibility(View.GONE);
                passportIdWrapper.setVisibility(View.GONE);
                passportIdExpiryDateContainer.setVisibility(View.GONE);
                passportIdIssueDateContainer.setVisibility(View.GONE);
                passportImageViewContainer.setVisibility(View.GONE);
                txt_another_id_clear.setVisibility(View.GONE);
                txt_another_id_label.setText(getString(R.string.id_type_text));
            } else {
                //Show the passport related stuffs
                txt_passport_label.setVisibility(View.VISIBLE);
                passportIdWrapper.setVisibility(View.VISIBLE);
                passportIdExpiryDateContainer.setVisibility(View.VISIBLE);
                passportIdIssueDateContainer.setVisibility(View.VISIBLE);
                passportImageViewContainer.setVisibility(View.VISIBLE);
                txt_another_id_clear.setVisibility(View.VISIBLE);
                txt_another_id_label.setText(getString(R.string.another_id_information_text));
            }
        });

        // Hides the whole alternate ID picture container, including its click target, when the
        // view model does not require that picture.
        kycv3ViewModel.getAlternateImageRequiredLiveData().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                alternateIDImageViewContainer.setVisibility(View.VISIBLE);
            } else {
                alternateIDImageViewContainer.setVisibility(View.GONE);
            }
        });

    }


    private void subscribeToCustomerRelatedDataError() {
        // Each error LiveData drives exactly one TextInputLayout. Posting null clears the shown
        // error, and posting a string shows it under the field.
        kycv3ViewModel.getCustomerDetailRelatedFormErrorLiveData().getFullNameErrorLiveData().observe(getViewLifecycleOwner(), s -> fullNameWrapper.setError(s));
        kycv3ViewModel.getCustomerDetailRelatedFormErrorLiveData().getGenderErrorLiveData().observe(getViewLifecycleOwner(), s -> genderListWrapper.setError(s));
        kycv3ViewModel.getCustomerDetailRelatedFormErrorLiveData().getDateOfBirthErrorLiveData().observe(getViewLifecycleOwner(), s -> dobWrapper.setError(s));
        kycv3ViewModel.getCustomerDetailRelatedFormErrorLiveData().getEmailErrorLiveData().observe(getViewLifecycleOwner(), s -> emailWrapper.setError(s));
        kycv3ViewModel.getCustomerDetailRelatedFormErrorLiveData().getKoreaAddresLiveData().observe(getViewLifecycleOwner(), s -> addressWrapper.setError(s));
        kycv3ViewModel.getCustomerDetailRelatedFormErrorLiveData().getCityErrorLiveData().observe(getViewLifecycleOwner(), s -> cityWrapper.setError(s));
        kycv3ViewModel.getCustomerDetailRelatedFormErrorLiveData().getBankNameErrorLiveData().observe(getViewLifecycleOwner(), s -> primaryBankListWrapper.setError(s));
        kycv3ViewModel.getCustomerDetailRelatedFormErrorLiveData().getBankAccounNoErrorLiveData().observe(getViewLifecycleOwner(), s -> primaryAccountWrapper.setError(s));
        kycv3ViewModel.getCustomerDetailRelatedFormErrorLiveData().getPassportNoErrorLiveData().observe(getViewLifecycleOwner(), s -> passportIdWrapper.setError(s));

        kycv3ViewModel.getCustomerDetailRelatedFormErrorLiveData().getPassportIssuedDateErrorLiveData().observe(getViewLifecycleOwner(), s -> passportIdIssueDateWrapper.setError(s));
        kycv3ViewModel.getCustomerDetailRelatedFormErrorLiveData().getPassportExpiryDateErrorLiveData().observe(getViewLifecycleOwner(), s -> passportIdExpiryDateWrapper.setError(s));
        kycv3ViewModel.getCustomerDetailRelatedFormErrorLiveData().getAnotherIdTypeErrorLiveData().observe(getViewLifecycleOwner(), s -> idTypeWrapper.setError(s));
        kycv3ViewModel.getCustomerDetailRelatedFormErrorLiveData().getAnotherIdNumberErrorLiveData().observe(getViewLifecycleOwner(), s -> anotherIdWrapper.setError(s));
        kycv3ViewModel.getCustomerDetailRelatedFormErrorLiveData().getBranchErrorLiveData().observe(getViewLifecycleOwner(), s -> branchSelectionWrapper.setError(s));
        kycv3ViewModel.getCustomerDetailRelatedFormErrorLiveData().getReferralCodeErrorLiveData().observe(getViewLifecycleOwner(), s -> referralWrapper.setError(s));
    }

    /**
     * Address text is fetched on an IO thread and cleaned on the way to the main thread. Hyphens
     * become spaces, every character other than ASCII letters and spaces is dropped, "seoul" is
     * removed in any letter case, and the result is trimmed and upper-cased. Example: "Seoul-si
     * Gangnam-gu 12" becomes "Seoul si Gangnam gu 12", then "Seoul si Gangnam gu ", then " si
     * Gangnam gu ", then "SI GANGNAM GU".
     */
    @OnClick(2131297391)
    public void onGPSClicked() {
        RxUtils.getAddressFromGPS(getActivity())
                .subscribeOn(Schedulers.io())
                .map(s -> s.replaceAll("-", " "))
                .map(s -> s.replaceAll("[^a-zA-Z ]", ""))
                .map(s -> s.replaceAll("(?i)seoul", "").trim())              //Remove seoul
                .map(address -> address != null ? address.toUpperCase() : address)      //Force it to uppercase
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String address) {
                        Log.d("RXGPSAddress", "Final Address: " + address);
                        // An empty cleaned address, for example one that was only digits, is
                        // reported with a toast instead of clearing the field.
                        if (address == null || address.length() <= 0)
                            showToastMessage("Failed to obtain current adddress");
                        else
                            ed_address.setText(address);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in fetching or cleaning ends the stream and shows the
                        // throwable's message as a toast.
                        showToastMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.txt_passport_id_sample)
    public void onPassportSampleClicked() {
        Utility.showImageDialog(getActivity(), getString(R.string.passport_text), R.drawable.id_for_passport);
    }

    @OnClick(R.id.txt_another_id_sample)
    public void onAnotherIDSampleClicked() {
        // The view model picks the sample image and title, then calls back showAlternatedIdSample.
        kycv3ViewModel.onAnotherIDSampleClicked();
    }
    @OnClick(R.id.txt_another_id_clear)
    public void onClearAnotherIdRelatedFields() {
        // Clearing does not touch the views here. It only sends an empty ID type into the ID-type
        // stream for the view model to act on.
        form2ViewBindings.idTypeSubject.onNext(IDTypeDTO.createEmptyInstance());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick(R.id.passportImageViewContainer)
    public void promptPassportImage() {
        // Both picture slots share one permission-and-chooser path. Only the three request codes
        // passed in tell them apart.
        askPermission(CAMERA_REQUEST_PASSPORT, GALLERY_REQUEST_PASSPORT, REQUEST_PERMISSION_PASSPORT);
    }

    @OnClick(R.id.alternateIDImageViewContainer)
    public void promptAlternateIdImage() {
        askPermission(CAMERA_REQUEST_ALTERNATE_ID, GALLERY_REQUEST_ALTERNATE_ID, REQUEST_PERMISSION_ALTERNATE_ID);
    }

    /**
     * On API 23 and above, the chooser opens directly only when the camera permission is
     * granted. Otherwise a runtime request is made, and its code routes
     * the answer back to the matching slot in onRequestPermissionsResult. Below API 23,
     * permissions are granted at install.
     */
    private void askPermission(int cameraRequest, int galleryRequest, int permissionRequest) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            if (cameraPermission == PackageManager.PERMISSION_GRANTED)
                cameraorGalleryChooser(cameraRequest, galleryRequest);
            else
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, permissionRequest);
        } else {
            cameraorGalleryChooser(cameraRequest, galleryRequest);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both cases reopen the chooser only when the camera entry, index 2, was granted;
        // otherwise they show a toast asking for permission. Request codes other than the two
        // listed are ignored.
        switch (requestCode) {
            case REQUEST_PERMISSION_PASSPORT: {
                // As in the request array, index 2 holds the camera permission result.
                if (grantResults.length > 0
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    cameraorGalleryChooser(CAMERA_REQUEST_PASSPORT, GALLERY_REQUEST_PASSPORT);
                } else {
                    Toast.makeText(getContext(), R.string.grant_permission_text, Toast.LENGTH_SHORT).show();
                }
            }
            break;

            case REQUEST_PERMISSION_ALTERNATE_ID: {
                // Same index layout as the passport case: 2 is camera.
                if (grantResults.length > 0
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    cameraorGalleryChooser(CAMERA_REQUEST_ALTERNATE_ID, GALLERY_REQUEST_ALTERNATE_ID);
                } else {
                    Toast.makeText(getContext(), R.string.grant_permission_text, Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }

    private void cameraorGalleryChooser(int cameraRequestCode, int galleryRequestCode) {
        // The chooser layout is inflated without a parent, because the dialog supplies its own
        // container through setView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_alert_camera_gallery, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        TextView tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        TextView tv_gallery = (TextView) view.findViewById(R.id.tv_gallery);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cameraRequestCode == 10)
                    takeAPicture(cameraRequestCode, 1);
                else takeAPicture(cameraRequestCode, 0);
                dialog.dismiss();
            }
        });

        tv_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                galleryIntent(galleryRequestCode);
                dialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The window attributes are changed after show(), dimming the background to 80 percent
        // behind the chooser.
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.8f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    /**
     * The camera app writes a full-size image to a cache file shared through FileProvider. When no
     * camera app can handle the intent, or the file cannot be created, nothing is launched and the
     * user gets no feedback.
     */
    private void takeAPicture(int requestCode, int cameraFacing) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The requested facing goes to the camera app as a plain intent extra.
        cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", cameraFacing);

        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            photoFile = null;
            // Any failure while creating the file is swallowed, leaving photoFile null, which
            // skips the launch below.
            try {
                photoFile = createImageFileInCache();
            } catch (Exception ex) {
            }
            if (photoFile != null) {
                // The authority string must match the FileProvider declared in the app manifest,
                // or getUriForFile throws.
                photoURI = FileProvider.getUriForFile(getActivity(), "com.galrorix.online.gmeremittance_native.fileprovider", photoFile);
                // On API 21 and below, write and read access to the URI is granted through
                // ClipData and flags, so the camera app can write the file.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    cameraIntent.setClipData(ClipData.newRawUri("", photoURI));
                    cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // With EXTRA_OUTPUT set, the image lands in photoFile and the result intent may
                // carry no data. For that reason the camera branch of onActivityResult crops
                // photoURI rather than reading data.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(cameraIntent, requestCode);
            }
        }
    }

    /**
     * The gallery picker returns the chosen content URI in the result intent's data, which
     * onActivityResult copies into photoURI.
     */
    private void galleryIntent(int requestCode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), requestCode);
    }

    private File createImageFileInCache() throws Exception {
        // The prefix takes the form JPEG_<yyyyMMdd_HHmmss>_. createTempFile appends a unique part
        // of its own, so two captures in the same second still get different files in the app
        // cache directory.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getCacheDir();
        return File.createTempFile(imageFileName /* prefix */, ".jpg" /* suffix */, storageDir /* directory */);
    }

    @Override
    public void updateAnotherIdNumberMask(int maskingType) {
        ed_anotherId.setMaskingType(maskingType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == CAMERA_REQUEST_ALTERNATE_ID || requestCode == CAMERA_REQUEST_PASSPORT) {
                if (resultCode == Activity.RESULT_OK) {
                    requestToCropImageV2(requestCode);
                }
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    File compressedFile = createCompressedImageFileFromUri(result.getUri());
                    // When compression fails, the compressed file is null, and null is passed on
                    // to the view model together with the slot's request code.
                    kycv3ViewModel.checkImageStatus(currentRequest, resultCode, compressedFile);
                } else {
                    // A crop that did not return OK shows the crop library's error message as a
                    // toast.
                    showToastMessage(result.getError().getMessage());
                }
            } else if (resultCode == Activity.RESULT_OK) {
                photoURI = data.getData();
                requestToCropImageV2(requestCode);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void requestToCropImageV2(int requestCode) {
        // Must be set before the crop activity starts, because the crop result does not carry this
        // code back.
        this.currentRequest = requestCode;
        // Starting the crop with the fragment as the second argument sends the result to this
        // fragment's onActivityResult under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(photoURI)
                .setCropMenuCropButtonTitle(getString(R.string.done_text))
                .start(getContext(), this);
    }

    /**
     * The file at the URI's path is re-encoded as JPEG at COMPRESS_QUALITY. Any exception gives
     * null instead of a file.
     */
    private File createCompressedImageFileFromUri(Uri uri) {
        File compressedImageFile = null;
        try {
            compressedImageFile = new Compressor(getActivity())
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setQuality(COMPRESS_QUALITY)
                    .compressToFile(new File(uri.getPath()));
        } catch (Exception e) {

        }

        return compressedImageFile;
    }

    private Form1ViewBindings getForm1ViewBindings() {
        return form1ViewBindings;
    }

    public Form2ViewBindings getForm2ViewBindings() {
        return form2ViewBindings;
    }

    public Form3ViewBindings getForm3ViewBindings() {
        return form3ViewBindings;
    }

    @Override
    public void enablePassportNumberFocusChangeListener(boolean enable) {
        if (enable) {
            ed_passportId.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    kycv3ViewModel.validatePassportNumberFromServer();
                    //Validation requested once, remove the listener
                    ed_passportId.setOnFocusChangeListener(null);
                }
            });
        } else {
            ed_passportId.setOnFocusChangeListener(null);
        }
    }

    @Override
    public void scrollToPassportNumberView() {
        scrollView.postDelayed(() -> {
            // The scroll target is the wrapper's top inside its parent plus the top of the view
            // two levels up. The 300 ms delay lets pending layout finish before the positions are
            // read, and the scroll then animates over 750 ms.
            int relativeValue = (((View) passportIdWrapper.getParent().getParent()).getTop() + passportIdWrapper.getTop());
            ObjectAnimator.ofInt(scrollView, "scrollY", relativeValue).setDuration(750).start();
        }, 300);
    }

    @Override
    public void scrollToAnotherIdView() {
        scrollView.postDelayed(() -> {
            int relativeValue = (((View) anotherIdWrapper.getParent().getParent()).getTop() + anotherIdWrapper.getTop());
            ObjectAnimator.ofInt(scrollView, "scrollY", relativeValue).setDuration(750).start();
        }, 300);
    }

    @Override
    public void showForm2() {
        // The delayed transition animates the button hiding and the form appearing. Scrolling to
        // the new form waits 700 ms, so its top is read after layout and the transition.
        TransitionManager.beginDelayedTransition(rootView, new AutoTransition());
        btnSubmit1.setVisibility(View.GONE);
        form2.setVisibility(View.VISIBLE);

        scrollView.postDelayed(() -> {
            int relativeValue = form2.getTop();
            ObjectAnimator.ofInt(scrollView, "scrollY", relativeValue).setDuration(600).start();
        }, 700);
    }

    @Override
    public void showForm3() {
        TransitionManager.beginDelayedTransition(rootView, new AutoTransition());
        btnSubmit2.setVisibility(View.GONE);
        form3.setVisibility(View.VISIBLE);

        scrollView.postDelayed(() -> {
            int relativeValue = form3.getTop();
            ObjectAnimator.ofInt(scrollView, "scrollY", relativeValue).setDuration(600).start();
        }, 700);
    }

    @Override
    public void showAlternatedIdSample(int imageResource, String title) {
        Utility.showImageDialog(getActivity(), title, imageResource);
    }


    @OnClick(R.id.ed_dob)
    public void promptDatePickerForDOB() {
        hideKeyBoard();
        SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder();
        builder.context(getActivity()).spinnerTheme(R.style.NumberPickerStyle).showTitle(true).showDaySpinner(true)
                .dialogTheme(R.style.DatePickerTheme)
                .setTitle(getString(R.string.select_dob_text))
                .setPositiveButtonText(getString(R.string.ok_text))
                .setNegativeButtonText(getString(R.string.cancel_text));

        /**
         * We don't want the user to select a future date, we only want the past dates
         */
        builder.setCurrentDateAsMaxDate();
        builder.defaultDate(1990, 1, 1);
        builder.callback(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // The picker's month value goes straight into Calendar.set, which counts months
                // from zero. For example, a value of 2 with day 5 is formatted as March 5.
                calendar.set(year, monthOfYear, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat(Utils.getDefaultDateFormat(), Locale.US);
                String dateString = sdf.format(calendar.getTime());
                ed_dob.setText(dateString);
                form1ViewBindings.dobPublishSubject.onNext(dateString);
            }
        }).build().show();
    }

    @OnClick({R.id.ed_anotherIssueDate, R.id.ed_passportIdIssueDate})
    public void promptDatePickerForIssueDate(EditText editText) {
        // A single handler serves both issue-date fields and sends the result by the clicked
        // view's id. The picker opens on today and allows no later date, and the result is
        // formatted as yyyy-MM-dd.
        hideKeyBoard();
        SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder();
        builder.context(getActivity()).spinnerTheme(R.style.NumberPickerStyle).showTitle(true).showDaySpinner(true)
                .setPositiveButtonText(getString(R.string.ok_text))
                .setNegativeButtonText(getString(R.string.cancel_text))
                .dialogTheme(R.style.DatePickerTheme);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        /**
         * We don't want the user to select a future date, we only want the past dates
         */
        builder.setCurrentDateAsMaxDate();
        builder.defaultDate(year, monthOfYear, dayOfMonth);
        builder.setTitle(getString(R.string.select_issue_date_text));
        builder.callback((view, year1, monthOfYear1, dayOfMonth1) -> {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(year1, monthOfYear1, dayOfMonth1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String dateString = sdf.format(calendar1.getTime());

            // Both the visible text and the matching subject are updated, because these fields
            // have no text-change stream; only the subject tells the view model about the new
            // date.
            if (editText.getId() == R.id.ed_passportIdIssueDate) {
                ed_passportIdIssueDate.setText(dateString);
                form2ViewBindings.passportNoIssuedDateSubject.onNext(dateString);
            } else if (editText.getId() == R.id.ed_anotherIssueDate) {
                ed_anotherIssueDate.setText(dateString);
                form2ViewBindings.alternateIDNoIssuedDateSubject.onNext(dateString);
            }
        });
        builder.build().show();
    }

    @OnClick({R.id.ed_anotherExpiryDate, R.id.ed_passportIdExpiryDate})
    public void promptDatePickerForExpiryDate(EditText editText) {
        hideKeyBoard();
        SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder();
        builder.context(getActivity()).spinnerTheme(R.style.NumberPickerStyle).showTitle(true).showDaySpinner(true)
                .setPositiveButtonText(getString(R.string.ok_text))
                .setNegativeButtonText(getString(R.string.cancel_text))
                .dialogTheme(R.style.DatePickerTheme);

        int year = 2020;
        int monthOfYear = 1;
        int dayOfMonth = 1;

        /**
         * Only today or future dates can be selected
         */
        builder.setCurrentDateAsMinDate();
        builder.defaultDate(year, monthOfYear, dayOfMonth);
        builder.setTitle(getString(R.string.select_expiry_date_text));
        builder.callback((view, year1, monthOfYear1, dayOfMonth1) -> {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(year1, monthOfYear1, dayOfMonth1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String dateString = sdf.format(calendar1.getTime());

            if (editText.getId() == R.id.ed_passportIdExpiryDate) {
                ed_passportIdExpiryDate.setText(dateString);
                form2ViewBindings.passportNoExpiryDateSubject.onNext(dateString);
            } else if (editText.getId() == R.id.ed_anotherExpiryDate) {
                ed_anotherExpiryDate.setText(dateString);
                form2ViewBindings.alternateIDNoExpiryDateSubject.onNext(dateString);
            }
        });
        builder.build().show();
    }

    @OnClick(R.id.ed_gender)
    public void prompGender() {
        hideKeyBoard();
        //Show dialog
        if (genderSelectDialog == null)
            genderSelectDialog = new GenericTextListingDialog<>();

        genderSelectDialog.setData(kycv3ViewModel.getAvailableGenderList());
        // Search is turned off for the gender list, as it is for the ID-type list; the city,
        // branch, occupation and bank lists keep it.
        genderSelectDialog.disableSearch(true);
        genderSelectDialog.setListener(genderDTO -> {
            ed_gender.setText(genderDTO.toString());
            form1ViewBindings.genderPublishSubject.onNext(genderDTO);
            genderSelectDialog.dismiss();
        });
        genderSelectDialog.setHintAndTitle(getString(R.string.select_gender_text),
                getString(R.string.select_gender_text),
                getString(R.string.no_gender_found_text));
        if (!genderSelectDialog.isAdded())
            genderSelectDialog.show(getActivity().getSupportFragmentManager(), "GENDERCHOOSER");
    }

    @OnClick(R.id.ed_city)
    public void promptCity() {
        hideKeyBoard();
        //Show dialog
        if (citySelectionDialog == null)
            citySelectionDialog = new GenericTextListingDialog<>();

        citySelectionDialog.setData(kycv3ViewModel.getAvailableCityList());
        citySelectionDialog.setListener(cityDTO -> {
            ed_city.setText(cityDTO.toString());
            form1ViewBindings.cityPublishSubject.onNext(cityDTO);
            citySelectionDialog.dismiss();
        });
        citySelectionDialog.setHintAndTitle(getString(R.string.search_text),
                getString(R.string.select_city_text),
                getString(R.string.no_result_found_text));
        if (!citySelectionDialog.isAdded())
            citySelectionDialog.show(getActivity().getSupportFragmentManager(), "CITYCHOOSER");
    }

    @OnClick(R.id.ed_idType)
    public void promptIdType() {
        hideKeyBoard();
        //Show dialog
        if (idTypeSelectionDialog == null)
            idTypeSelectionDialog = new GenericTextListingDialog<>();

        idTypeSelectionDialog.setData(kycv3ViewModel.getAvailableIdTypeList());
        idTypeSelectionDialog.disableSearch(true);
        // As with the other pickers, the pick is written to the field and pushed into its subject,
        // which is the only way the view model learns of it.
        idTypeSelectionDialog.setListener(idTypeDTO -> {
            idTypeSelectionDialog.dismiss();
            ed_idType.setText(idTypeDTO.toString());
            form2ViewBindings.idTypeSubject.onNext(idTypeDTO);
        });
        idTypeSelectionDialog.setHintAndTitle(getString(R.string.search_id_type_text),
                getString(R.string.select_id_type_text),
                getString(R.string.no_id_type_found_text));
        if (!idTypeSelectionDialog.isAdded())
            idTypeSelectionDialog.show(getActivity().getSupportFragmentManager(), "IDTYPECHOOSER");
    }

    @OnClick(R.id.ed_branch)
    public void promptBranch() {
        hideKeyBoard();
        //Show dialog
        if (branchSelectionDialog == null)
            branchSelectionDialog = new GenericTextListingDialog<>();

        branchSelectionDialog.setData(kycv3ViewModel.getAvailableBranchList());
        branchSelectionDialog.setListener(branchDTO -> {
            ed_branch.setText(branchDTO.toString());
            form2ViewBindings.branchSubject.onNext(branchDTO);
            branchSelectionDialog.dismiss();
        });
        branchSelectionDialog.setHintAndTitle(getString(R.string.search_branch_text),
                getString(R.string.select_branch_text),
                getString(R.string.no_branch_found_text));
        if (!branchSelectionDialog.isAdded())
            branchSelectionDialog.show(getActivity().getSupportFragmentManager(), "BRANCHCHOOSER");
    }

    @OnClick(R.id.ed_occupation)
    public void promptOccupation() {
        hideKeyBoard();
        //Show dialog
        if (occupationSelectionDialog == null)
            occupationSelectionDialog = new GenericTextListingDialog<>();

        occupationSelectionDialog.setData(kycv3ViewModel.getAvailableOccupationList());
        occupationSelectionDialog.setListener(occupationDTO -> {
            ed_occupation.setText(occupationDTO.toString());
            form1ViewBindings.occupationPublishSubject.onNext(occupationDTO);
            occupationSelectionDialog.dismiss();
        });
        occupationSelectionDialog.setHintAndTitle(getString(R.string.search_occupation_text),
                getString(R.string.select_occupation_text),
                getString(R.string.no_occupation_found_text));
        if (!occupationSelectionDialog.isAdded())
            occupationSelectionDialog.show(getActivity().getSupportFragmentManager(), "OCCUPATIONCHOOSER");
    }

    @OnClick(R.id.ed_primaryBank)
    public void promptBank() {
        hideKeyBoard();
        //Show dialog
        if (bankSelectionDialog == null)
            bankSelectionDialog = new GenericImageWithTextListingDialog<>();

        bankSelectionDialog.setData(kycv3ViewModel.getAvailableBankList());
        bankSelectionDialog.setListener(bankDTO -> {
            ed_primaryBank.setText(bankDTO.toString());
            form2ViewBindings.primaryBankPublishSubject.onNext(bankDTO);
            bankSelectionDialog.dismiss();
        });
        bankSelectionDialog.setHintAndTitle(getString(R.string.search_bank_text),
                getString(R.string.select_bank_text),
                getString(R.string.no_bank_found_text));
        if (!bankSelectionDialog.isAdded())
            bankSelectionDialog.show(getActivity().getSupportFragmentManager(), "BANKSELECTION");
    }

    /**
     * Being an inner class, it reads the fragment's edit texts directly. Dropdown and date values
     * come from PublishSubjects, which the fragment feeds explicitly and which replay nothing to
     * late subscribers. Free-text fields come from RxTextView streams.
     */
    public class Form1ViewBindings {
        PublishSubject<IDTextDTO> genderPublishSubject;
        PublishSubject<CharSequence> dobPublishSubject;
        PublishSubject<IDTextDTO> cityPublishSubject;
        PublishSubject<IDTypeDTO> idTypePublishSubject;
        PublishSubject<IDTextDTO> occupationPublishSubject;

        Form1ViewBindings() {
            genderPublishSubject = PublishSubject.create();
            dobPublishSubject = PublishSubject.create();
            cityPublishSubject = PublishSubject.create();
            idTypePublishSubject = PublishSubject.create();
            occupationPublishSubject = PublishSubject.create();
        }

        /**
         * Every call builds a new stream on the EditText. skipInitialValue drops the text present
         * at subscription time, so only later edits and setText calls are emitted. RxBinding
         * requires the subscription to happen on the main thread.
         */
        public Observable<CharSequence> getFullNameTextChangeEvent() {
            return RxTextView.textChanges(ed_firstname)
                    .skipInitialValue();
        }

        public Observable<IDTextDTO> getGenderChangeEvent() {
            return genderPublishSubject;
        }

        public Observable<CharSequence> getDobChangeEvent() {
            return dobPublishSubject;
        }

        public Observable<CharSequence> getEmailChangeEvent() {
            return RxTextView.textChanges(ed_email)
                    .skipInitialValue();
        }

        public Observable<IDTextDTO> getCityChangeEvent() {
            return cityPublishSubject;
        }

        public Observable<CharSequence> getAddressChangeEvent() {
            return RxTextView.textChanges(ed_address)
                    .skipInitialValue();
        }

        public Observable<IDTextDTO> getOccupationChangeEvent() {
            return occupationPublishSubject;
        }
    }


    /**
     * Carries form 2's inputs: the bank, branch and alternate ID type come from subjects fed by
     * pickers; the four ID dates from subjects fed by date pickers and by the view model's
     * LiveData; the referral code, account number, passport number and alternate ID number from
     * text streams.
     */
    public class Form2ViewBindings {
        PublishSubject<IDTextDTO> primaryBankPublishSubject;
        PublishSubject<CharSequence> passportNoIssuedDateSubject;
        PublishSubject<CharSequence> passportNoExpiryDateSubject;
        PublishSubject<CharSequence> alternateIDNoIssuedDateSubject;
        PublishSubject<CharSequence> alternateIDNoExpiryDateSubject;
        PublishSubject<IDTypeDTO> idTypeSubject;
        PublishSubject<IDTextDTO> branchSubject;

        public Form2ViewBindings() {
            primaryBankPublishSubject = PublishSubject.create();
            passportNoIssuedDateSubject = PublishSubject.create();
            passportNoExpiryDateSubject = PublishSubject.create();
            alternateIDNoIssuedDateSubject = PublishSubject.create();
            alternateIDNoExpiryDateSubject = PublishSubject.create();
            idTypeSubject = PublishSubject.create();
            branchSubject = PublishSubject.create();
        }

        public Observable<IDTextDTO> getPrimaryBankChangeEvent() {
            return primaryBankPublishSubject;
        }

        public Observable<IDTextDTO> getGMEBranchChangeEvent() {
            return branchSubject;
        }

        public Observable<CharSequence> getReferralCodeChangeEvent() {
            return RxTextView.textChanges(ed_referral)
                    .skipInitialValue();
        }

        public Observable<CharSequence> getPrimarnyBankAccountNoChangeEvent() {
            return RxTextView.textChanges(ed_primaryAccountNumber)
                    .skipInitialValue();
        }

        public Observable<CharSequence> getPassportIssuedDateChangeEvent() {
            return passportNoIssuedDateSubject;
        }

        public Observable<CharSequence> getPassportExpiryDateChangeEvent() {
            return passportNoExpiryDateSubject;
        }

        /**
         * The filter reads isAlternatedRelatedViewBeingReset at emission time, so only changes
         * made while the reset observer is clearing the fields are dropped.
         */
        public Observable<CharSequence> getAlternateIDNoChangeEvent() {
            return RxTextView.textChanges(ed_anotherId)
                    .skipInitialValue()
                    .filter(charSequence -> !isAlternatedRelatedViewBeingReset);
        }

        public Observable<CharSequence> getAlternateIDIssuedDateChangeEvent() {
            return alternateIDNoIssuedDateSubject;
        }

        public Observable<CharSequence> getAlternateIDExpiryDateChangeEvent() {
            return alternateIDNoExpiryDateSubject;
        }

        public Observable<CharSequence> getPassportNumberChangeEvent() {
            return RxTextView.textChanges(ed_passportId)
                    .skipInitialValue();
        }

        public Observable<IDTypeDTO> getAlternateIdTypeChangeEvent() {
            return idTypeSubject;
        }

    }

    /**
     * Each stream emits true only when the matching image LiveData delivers a non-null bitmap. A
     * missing image never emits false.
     */
    public class Form3ViewBindings {
        PublishSubject<Boolean> passportIDDocPublishSubject;
        PublishSubject<Boolean> alternateIDDocPublishSubject;

        public Form3ViewBindings() {
            passportIDDocPublishSubject = PublishSubject.create();
            alternateIDDocPublishSubject = PublishSubject.create();
        }

        public Observable<Boolean> getPassporIdDocChangeEvent() {
            return passportIDDocPublishSubject;
        }

        public Observable<Boolean> getAlternateIdDocChangeEvent() {
            return alternateIDDocPublishSubject;
        }
    }
}
