/*
 * Shows the first page of a KYC form (name, email, gender, date of birth, address, province,
 * occupation, referral) and passes each edit or selection to the form-1 validator it gets from the
 * host activity's presenter. Typed fields reach the validator through text watchers, which are
 * attached only between onStart and onStop. Picker fields open a date dialog or a reusable listing
 * dialog, store the picked object and then validate it. The presenter answers through the contract
 * methods: it sets field errors, writes the chosen labels into the fields and enables the submit
 * button. getView1RelatedData then gathers the current input into a KYCView1VModel.
 */
package com.galrorix.online.gmeremittance_native.kycV2.view.view1;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.TextWatcherAdapter;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericTextListingDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.genderdialog.Gender;
import com.galrorix.online.gmeremittance_native.kycV2.KYCV2ActionListener;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.NativeCountry;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.Occupation;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.Province;
import com.galrorix.online.gmeremittance_native.kycV2.presenter.kyc.KYCV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Every callback casts getActivity() to KYCV2ActionListener, so while listeners or dialogs are
 * live the fragment must be attached to an activity that implements that interface, or the cast
 * throws ClassCastException.
 */
public class KYCView1Fragment extends BaseFragment implements View.OnClickListener, KYCV2PresenterInterface.KYCV2ContractInterface.KYCView1ContractInterface {

    @BindView(R.id.btn_submit)
    Button submit;

    @BindView(R.id.ed_firstname)
    EditText ed_firstname;

    @BindView(R.id.ed_email)
    EditText ed_email;

    @BindView(R.id.ed_gender)
    EditText ed_gender;

    @BindView(R.id.ed_dob)
    EditText ed_dob;

    @BindView(R.id.ed_address)
    EditText ed_address;

    @BindView(R.id.ed_province)
    EditText ed_province;

    @BindView(R.id.ed_occupation)
    EditText ed_occupation;


    @BindView(R.id.firstnameWrapper)
    TextInputLayout firstnameWrapper;

    @BindView(R.id.emailWrapper)
    TextInputLayout emailWrapper;

    @BindView(R.id.genderListWrapper)
    TextInputLayout genderListWrapper;

    @BindView(R.id.dobWrapper)
    TextInputLayout dobWrapper;

    @BindView(R.id.addressWrapper)
    TextInputLayout addressWrapper;

    @BindView(R.id.provinceListWrapper)
    TextInputLayout provinceListWrapper;

    @BindView(R.id.occupationListWrapper)
    TextInputLayout occupationListWrapper;

    @BindView(R.id.referralWrapper)
    TextInputLayout referralWrapper;

    @BindView(R.id.ed_referral)
    EditText ed_referral;

    /**
     * Created by init in onViewCreated, which runs before onStart adds them to the fields; the
     * same instances must later be passed to removeTextChangedListener, because removal only
     * matches the watcher object that was added.
     */
    private FullNameTextWatcher fullNameTextWatcher;
    private EmailIdTextWatcher emailIdTextWatcher;
    private AddressTextWatcher addressTextWatcher;

    /**
     * Filled by setKycRelatedData; each listing dialog is handed whatever list reference is held
     * at the moment it is opened.
     */
    private List<NativeCountry> nativeCountryListData;
    private List<Occupation> occupationListData;
    private List<Province> provinceListData;


    //Created lazily when first shown
    private GenericTextListingDialog<NativeCountry> nativeCountrylListDialog;
    private GenericTextListingDialog<Occupation> occupationListingDialog;
    private GenericTextListingDialog<Province> provinceListingDialog;
    private GenericTextListingDialog<Gender> genderSelectDialog;

    /**
     * Objects picked in the dialogs; each stays null until its dialog returns a choice and is
     * copied unchanged into the view model.
     */
    private Gender selectedGender;
    /**
     * Assigned in this class only by the native-country dialog callback, but public, so code
     * outside can also set it before the view model is built.
     */
    public NativeCountry selectedNativeCountry;
    private Province selectedProvince;
    private Occupation selectedOccupation;

    /**
     * Created in init and disposed in onDestroy; it stays null until the view has been created.
     */
    CompositeDisposable compositeDisposable = null;


    public KYCView1Fragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kyc_view1_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound here, because registerListeners in onStart sets listeners on
        // them.
        ButterKnife.bind(this, view);
        init();
        performDefaultAction(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("KYC_FRAG", "On Saved instance called frag 1");
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d("KYC_FRAG", "On View State Restored called frag 1");
    }

    private void init() {
        compositeDisposable = new CompositeDisposable();
        initTextWatcher(true);
    }

    /**
     * true builds a fresh watcher for each typed field; false drops the references, after which
     * those watchers can no longer be removed from the fields.
     */
    private void initTextWatcher(boolean create) {
        if (create) {
            fullNameTextWatcher = new FullNameTextWatcher();
            emailIdTextWatcher = new EmailIdTextWatcher();
            addressTextWatcher = new AddressTextWatcher();
        } else {
            fullNameTextWatcher = null;
            emailIdTextWatcher = null;
            addressTextWatcher = null;
        }
    }

    /**
     * Called from onStart and onStop, so clicks and text changes reach the validator only while
     * the fragment is started; the remove branch depends on the watcher fields still holding the
     * instances that were added.
     */
    private void registerListeners(boolean register) {
        if (register) {
            submit.setOnClickListener(this);
            ed_province.setOnClickListener(this);
            ed_occupation.setOnClickListener(this);
            ed_gender.setOnClickListener(this);
            ed_dob.setOnClickListener(this);
            ed_firstname.addTextChangedListener(fullNameTextWatcher);
            ed_email.addTextChangedListener(emailIdTextWatcher);
            ed_address.addTextChangedListener(addressTextWatcher);
        } else {
            submit.setOnClickListener(null);
            ed_province.setOnClickListener(null);
            ed_occupation.setOnClickListener(null);
            ed_gender.setOnClickListener(null);
            ed_dob.setOnClickListener(null);
            ed_firstname.removeTextChangedListener(fullNameTextWatcher);
            ed_email.removeTextChangedListener(emailIdTextWatcher);
            ed_address.removeTextChangedListener(addressTextWatcher);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        registerListeners(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        registerListeners(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onViewCreated ran, and isDisposed
        // avoids disposing twice.
        if (compositeDisposable != null && !compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }

    private void performDefaultAction(Bundle savedBundle) {

        // Only logs when the view is rebuilt from saved state; no field values are restored here.
        if(savedBundle != null){
            Log.d("KYC_FRAG", "On View Create called withCountdownTimer bundle from frag 1");
        }

    }

    /**
     * Opens a spinner date picker; the picked date is not written to ed_dob here but only sent for
     * validation.
     */
    public void promptDatePickerForDOB() {
        hideKeyBoard();

        // setCurrentDateAsMaxDate keeps future dates out of the picker, and defaultDate sets where
        // the spinners start.
        SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder()
                .context(getActivity())
                .spinnerTheme(R.style.NumberPickerStyle)
                .showTitle(true)
                .showDaySpinner(true)
                .dialogTheme(R.style.DatePickerTheme)
                .setTitle(getString(R.string.select_dob_text))
                .setPositiveButtonText(getString(R.string.ok_text))
                .setNegativeButtonText(getString(R.string.cancel_text))
                .setCurrentDateAsMaxDate()
                .defaultDate(1990, 1, 1);

        builder.callback(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // The date is formatted with Utils.getDefaultDateFormat() in Locale.US, so its
                // digits and names do not follow the device locale, and then passed to
                // validateDOB; ed_dob shows it only after the presenter calls updateDOB.
                calendar.set(year, monthOfYear, dayOfMonth);
                ((KYCV2ActionListener) getActivity()).getPresenter().getKYCForm1Validator().validateDOB(new SimpleDateFormat(Utils.getDefaultDateFormat(), Locale.US).format(calendar.getTime()));
            }

        }).build().show();
    }

    @Override
    public void onClick(View v) {
        // Picker fields are handled on click rather than by typing; every branch except submit
        // first hides the keyboard inside the show method.
        switch (v.getId()) {
            case R.id.btn_submit:
                // The enabled state is set only by enableForm1Button, so the user moves to the
                // second view only after the presenter has enabled the button; otherwise a toast
                // is shown.
                if (submit.isEnabled()) {
                    ((KYCV2ActionListener) getActivity()).showView2();
                } else {
                    showToastMessage(getString(R.string.kyc_form_fill_up_number_error));
                }
                break;
            case R.id.ed_dob:
                promptDatePickerForDOB();
                break;
            case R.id.ed_gender:
                showGenderList();
                break;
            case R.id.ed_occupation:
                showOccupationList();
                break;
            case R.id.ed_province:
                showProvinceList();
                break;
        }
    }

    /**
     * The dialog is built once and reused, but its data, listener and texts are reset on every
     * call, so it always shows the current occupationListData.
     */
    private void showOccupationList() {
        hideKeyBoard();

        if (occupationListingDialog == null) {
            occupationListingDialog = new GenericTextListingDialog<>();
        }

        occupationListingDialog.setData(occupationListData);
        occupationListingDialog.setListener(new GenericTextListingDialog.GenericTextListingDialogListener<Occupation>() {
            @Override
            public void onDataSelectedFromDialog(Occupation object) {
                // The pick is stored before validation, so the view model holds it even if the
                // validator rejects it; the field text is written only through
                // updateSelectedOccupation.
                selectedOccupation = object;
                ((KYCV2ActionListener) getActivity()).getPresenter().getKYCForm1Validator().validateOccupation(object);
                occupationListingDialog.dismiss();
            }
        });
        occupationListingDialog.setHintAndTitle(getString(R.string.search_occupation_text), getString(R.string.select_occupation_text), getString(R.string.no_occupation_found_text));
        occupationListingDialog.disableSearch(false);
        // Without this guard, a second tap while the dialog is still showing would try to add the
        // same dialog fragment again.
        if (!occupationListingDialog.isAdded())
            occupationListingDialog.show(getActivity().getSupportFragmentManager(), "OCCUPATIONCOUNTRYDIALOG");
    }

    /**
     * Same reuse pattern as the occupation list: one dialog instance whose data and callback are
     * replaced on each call.
     */
    private void showProvinceList() {
        hideKeyBoard();

        if (provinceListingDialog == null) {
            provinceListingDialog = new GenericTextListingDialog<>();
        }

        provinceListingDialog.setData(this.provinceListData);
        provinceListingDialog.setListener(new GenericTextListingDialog.GenericTextListingDialogListener<Province>() {
            @Override
            public void onDataSelectedFromDialog(Province object) {
                selectedProvince = object;
                ((KYCV2ActionListener) getActivity()).getPresenter().getKYCForm1Validator().validateProvince(object);
                provinceListingDialog.dismiss();
            }
        });
        provinceListingDialog.setHintAndTitle(getString(R.string.search_province_text), getString(R.string.select_province_text), getString(R.string.no_province_found_text));
        provinceListingDialog.disableSearch(false);
        if (!provinceListingDialog.isAdded())
            provinceListingDialog.show(getActivity().getSupportFragmentManager(), "PROVINCEDIALOG");
    }


    /**
     * Same pattern for native countries; the callback is the only place in this class that assigns
     * selectedNativeCountry.
     */
    private void showNativeCountryList() {
        hideKeyBoard();

        if (nativeCountrylListDialog == null) {
            nativeCountrylListDialog = new GenericTextListingDialog<>();
        }

        nativeCountrylListDialog.setData(this.nativeCountryListData);
        nativeCountrylListDialog.setListener(new GenericTextListingDialog.GenericTextListingDialogListener<NativeCountry>() {
            @Override
            public void onDataSelectedFromDialog(NativeCountry object) {
                selectedNativeCountry = object;
                ((KYCV2ActionListener) getActivity()).getPresenter().getKYCForm1Validator().validateNativeCountry(object);
                nativeCountrylListDialog.dismiss();
            }
        });
        nativeCountrylListDialog.setHintAndTitle(getString(R.string.search_country_text), getString(R.string.select_country_text), getString(R.string.no_country_found_text));
        nativeCountrylListDialog.disableSearch(false);
        if (!nativeCountrylListDialog.isAdded())
            nativeCountrylListDialog.show(getActivity().getSupportFragmentManager(), "NATIVECOUNTRYDIALOG");
    }


    /**
     * Each watcher ignores its text argument and reads the field again before passing the value to
     * its validator method.
     */
    class FullNameTextWatcher extends TextWatcherAdapter {

        @Override
        public void onTextUpdated(String text) {
            ((KYCV2ActionListener) getActivity()).getPresenter().getKYCForm1Validator().validateFullname(ed_firstname.getText().toString());
        }
    }

    class EmailIdTextWatcher extends TextWatcherAdapter {

        @Override
        public void onTextUpdated(String text) {
            ((KYCV2ActionListener) getActivity()).getPresenter().getKYCForm1Validator().validateEmailAddress(ed_email.getText().toString());
        }
    }

    class AddressTextWatcher extends TextWatcherAdapter {

        @Override
        public void onTextUpdated(String text) {
            ((KYCV2ActionListener) getActivity()).getPresenter().getKYCForm1Validator().validateAddress(ed_address.getText().toString());
        }
    }

    /**
     * The two options are rebuilt on every call, with codes "M" and "F" and localized labels, so a
     * language change is picked up the next time the dialog opens.
     */
    private void showGenderList() {
        hideKeyBoard();

        if (genderSelectDialog == null) {
            genderSelectDialog = new GenericTextListingDialog<>();
        }
        List<Gender> allgenderDataList = new ArrayList<>();
        allgenderDataList.add(new Gender("M", getString(R.string.male_text)));
        allgenderDataList.add(new Gender("F", getString(R.string.female_text)));
        genderSelectDialog.setData(allgenderDataList);
        genderSelectDialog.setListener(new GenericTextListingDialog.GenericTextListingDialogListener<Gender>() {
            @Override
            public void onDataSelectedFromDialog(Gender gender) {
                selectedGender = gender;
                ((KYCV2ActionListener) getActivity()).getPresenter().getKYCForm1Validator().validateGender(gender);
                genderSelectDialog.dismiss();
            }
        });
        genderSelectDialog.setHintAndTitle(getString(R.string.select_gender_text), getString(R.string.select_gender_text), getString(R.string.no_gender_found_text));
        // Search is disabled for genders (true), while the other listing dialogs pass false and
        // keep it enabled.
        genderSelectDialog.disableSearch(true);
        if (!genderSelectDialog.isAdded())
            genderSelectDialog.show(getActivity().getSupportFragmentManager(), "GENDERCHOOSER");
    }

    /**
     * TextInputLayout.setError with null clears the message, so the presenter can use these
     * setters both to set and to clear errors.
     */
    @Override
    public void setErrorOnFirstName(String error) {
        firstnameWrapper.setError(error);
    }

    /**
     * No-op setters belong to contract fields this page does not show.
     */
    @Override
    public void setErrorOnLasName(String error) {
    //because only one field here so no need of this
    }

    @Override
    public void setErrorOnEmail(String error) {
        emailWrapper.setError(error);
    }

    @Override
    public void setErrorOnMobileNumber(String error) {
        //No mobile number field in this form
    }

    @Override
    public void setErrorOnMiddleName(String error) {
        //because only one field here so no need of this
    }

    @Override
    public void setErrorOnGender(String error) {
        genderListWrapper.setError(error);
    }

    @Override
    public void setErrorOnDob(String error) {
        dobWrapper.setError(error);
    }

    @Override
    public void setErrorOnAddress(String error) {
        addressWrapper.setError(error);
    }

    @Override
    public void setErrorOnProvince(String error) {
        provinceListWrapper.setError(error);
    }

    @Override
    public void setErrorOnNativeCountry(String error) {
        //No native country field in this form
    }

    @Override
    public void setErrorOnOccupation(String error) {
        occupationListWrapper.setError(error);
    }

    @Override
    public void setKycRelatedData(List<NativeCountry> nativeCountryListData, List<Occupation> occupationListData, List<Province> provinceListData) {
        this.nativeCountryListData = nativeCountryListData;
        this.occupationListData = occupationListData;
        this.provinceListData = provinceListData;

        KYCV2ActionListener actionListener = (KYCV2ActionListener) getActivity();
        // getActivity() returns null when the fragment is detached, so in that case the email step
        // is skipped.
        if (actionListener != null) {
            String userEmail = actionListener.getUserEmail();
            if (userEmail != null && userEmail.length() > 1) {
                ed_email.setEnabled(false);
                ed_email.setText(userEmail);
            }
        }
    }

    @Override
    public void updateSelectedGender(String gender) {
        ed_gender.setText(gender);
    }

    @Override
    public void updateSelectedNativeCountry(String nativeCountry) {
        //No native country field in this form
    }

    @Override
    public void updateSelectedProvince(String province) {
        ed_province.setText(province);
    }

    @Override
    public void updateSelectedOccupation(String occupationName) {
        ed_occupation.setText(occupationName);
    }

    /**
     * This is the only code that changes the submit button's enabled state, and onClick depends on
     * that state.
     */
    @Override
    public void enableForm1Button(boolean enable) {
        submit.setEnabled(enable);
    }

    @Override
    public void updateDOB(String dob) {
        ed_dob.setText(dob);
    }

    @Override
    public KYCView1VModel getView1RelatedData() {
        return createViewModelDataFromView();
    }

    /**
     * Typed values are read from the fields at call time, while gender, native country, province
     * and occupation come from the stored picks, which may be null.
     */
    private KYCView1VModel createViewModelDataFromView() {
        KYCView1VModel vModel = new KYCView1VModel();
        vModel.setFirstName(ed_firstname.getText().toString());
        vModel.setEmail(ed_email.getText().toString());
        vModel.setGender(selectedGender);
        vModel.setDob(ed_dob.getText().toString());
        vModel.setNativeCountryCode(selectedNativeCountry);
        vModel.setAddress(ed_address.getText().toString());
        vModel.setProvince(selectedProvince);
        vModel.setOccupation(selectedOccupation);
        // Only the referral code is trimmed; all other text is passed on exactly as typed.
        vModel.setReferralCode(ed_referral.getText().toString().trim());
        return vModel;
    }
}
