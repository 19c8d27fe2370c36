/*
 * Runs the second step of a KYC form, where the user picks a primary bank, an ID type and a source
 * of funds from listing dialogs, types an account number and an ID number, and picks issue and
 * expiry dates. Every input is passed to the form-2 validator, which the fragment reaches through
 * the host activity cast to KYCV2ActionListener and then its presenter. Results come back through
 * the setErrorOn*, update* and enableForm1Button callbacks, and those write to the bound views.
 * setKycRelatedData must supply the lists before the dialogs have anything to show. Click
 * listeners and text watchers are attached in onStart and removed in onStop. getView2RelatedData
 * takes a snapshot of the current selections and field text.
 */
package com.galrorix.online.gmeremittance_native.kycV2.view.view2;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.GMETextInputLayout;
import com.galrorix.online.gmeremittance_native.customwidgets.TextWatcherAdapter;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericTextListingDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.maskedittext.GmeMaskedEditText;
import com.galrorix.online.gmeremittance_native.kycV2.KYCV2ActionListener;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.Bank;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.IdType;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.SourceOfFund;
import com.galrorix.online.gmeremittance_native.kycV2.presenter.kyc.KYCV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Every validator call casts getActivity() to KYCV2ActionListener, so the host activity must
 * implement it. Only setKycRelatedData checks for a detached (null) activity.
 */
public class KYCView2Fragment extends BaseFragment implements View.OnClickListener, KYCV2PresenterInterface.KYCV2ContractInterface.KYCView2ContractInterface, View.OnFocusChangeListener {


    @BindView(R.id.ed_primaryBank)
    EditText ed_primaryBank;
    @BindView(R.id.ed_primaryAccountNumber)
    EditText ed_primaryAccountNumber;
    @BindView(R.id.ed_verificationType)
    EditText ed_verificationType;
    /**
     * The same watcher instance is added and later removed, so this field must not be replaced
     * while the watcher is registered, or removeTextChangedListener will not find it.
     */
    private IdNumberTextWatcher idNumberTextWatcher;
    @BindView(R.id.ed_verificationId)
    GmeMaskedEditText ed_verificationId;
    @BindView(R.id.ed_expiryDate)
    EditText ed_expiryDate;
    @BindView(R.id.ed_issueDate)
    EditText ed_issueDate;
    @BindView(R.id.ed_sourceOfFund)
    EditText ed_sourceOfFund;
    @BindView(R.id.primaryBankListWrapper)
    TextInputLayout primaryBankListWrapper;
    @BindView(R.id.primaryAccountWrapper)
    TextInputLayout primaryAccountWrapper;
    @BindView(R.id.verificationTypeWrapper)
    TextInputLayout verificationTypeWrapper;
    @BindView(R.id.verificationIdWrapper)
    GMETextInputLayout verificationIdWrapper;
    @BindView(R.id.expiryDateWrapper)
    TextInputLayout expiryDateWrapper;
    @BindView(R.id.issueDateWrapper)
    TextInputLayout issueDateWrapper;
    @BindView(R.id.sourceOfFundWrapper)
    TextInputLayout sourceOfFundWrapper;
    @BindView(R.id.btn_submit)
    Button submit;
    @BindView(R.id.expiryDateContainer)
    View expiryDateContainer;
    /**
     * Together with expiryDateContainer, this view is expanded or collapsed by
     * updateVerificationTypeDependentView, depending on the ID type.
     */
    @BindView(R.id.issueDateContainer)
    View issueDateContainer;

    /**
     * These lists stay null until setKycRelatedData runs. Each dialog is given whatever list is
     * stored at the moment of the click.
     */
    private List<Bank> bankListData;
    private List<IdType> idTypeListData;
    private List<SourceOfFund> sourceOfFundListData;

    /**
     * Each dialog is created on its first use and reused after that. Its data and listener are set
     * again every time it is shown.
     */
    private GenericTextListingDialog<Bank> primaryBankListingDialog;
    private GenericTextListingDialog<IdType> idTypeListingDialog;
    private GenericTextListingDialog<SourceOfFund> sourceOfFundGenericTextListingDialog;
    private DatePickerDialog datePickerDialog;
    private Calendar newCalendar;
    CompositeDisposable compositeDisposable = null;

    /**
     * The selections are set only inside the dialog callbacks and stay null until the user picks
     * something. createViewModelDataFromView reads them.
     */
    private Bank selectedPrimaryBank;
    private IdType selectedIdType;
    private SourceOfFund selectedSourceOfFund;

    /**
     * Keys for the two optional date containers. They are compared case-insensitively with the
     * doc-type strings the presenter sends.
     */
    private List<String> idTypeRelatedViews;

    private PrimaryBankNumberTextWatcher primaryBankNumberTextWatcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kyc_view2_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before onStart, because registerListeners uses these fields.
        ButterKnife.bind(this, view);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void performDefaultAction(Bundle savedInstanceState) {
    }

    /**
     * Copied from the activity in setKycRelatedData. generateInitialForVerificationId expects the
     * form yyyy-MM-dd.
     */
    private String userDob = null;

    private void init() {
        compositeDisposable = new CompositeDisposable();
        newCalendar = Calendar.getInstance();
        idTypeRelatedViews = new ArrayList<String>();
        idTypeRelatedViews.add("docIssueDate");
        idTypeRelatedViews.add("docExpiryDate");
        // The watchers are created here, and onStart runs after onViewCreated, so they already
        // exist when registerListeners adds them.
        initTextWatcher(true);

    }


    private void initTextWatcher(boolean initiate) {
        if (initiate) {
            this.primaryBankNumberTextWatcher = new PrimaryBankNumberTextWatcher();
            this.idNumberTextWatcher = new IdNumberTextWatcher();
        } else {
            this.primaryBankNumberTextWatcher = null;
            this.idNumberTextWatcher = null;
        }
    }

    /**
     * The true and false branches mirror each other, so every listener added on start is cleared
     * or removed on stop.
     */
    private void registerListeners(boolean register) {
        if (register) {
            submit.setOnClickListener(this);
            ed_primaryBank.setOnClickListener(this);
            ed_verificationType.setOnClickListener(this);
            ed_sourceOfFund.setOnClickListener(this);
            ed_expiryDate.setOnClickListener(this);
            ed_issueDate.setOnClickListener(this);
            ed_primaryAccountNumber.addTextChangedListener(primaryBankNumberTextWatcher);
            registerVerificationNumberTextWatcher(true);

        } else {
            submit.setOnClickListener(null);
            ed_primaryBank.setOnClickListener(null);
            ed_verificationType.setOnClickListener(null);
            ed_sourceOfFund.setOnClickListener(null);
            ed_expiryDate.setOnClickListener(null);
            ed_issueDate.setOnClickListener(null);
            ed_primaryAccountNumber.removeTextChangedListener(primaryBankNumberTextWatcher);
            registerVerificationNumberTextWatcher(false);

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Input is wired only while the fragment is started.
        registerListeners(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaching here stops clicks and text changes made after onStop from reaching the
        // presenter.
        registerListeners(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard skips disposing a container that is already disposed.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }


    // Turns a yyyy-MM-dd date of birth into yyMMdd
    private String generateInitialForVerificationId() {
        // Returns null when no date of birth was supplied.
        if (this.userDob == null)
            return null;
        try {
            // For example, "1990-05-17" splits into ["1990", "05", "17"]. Any string that does not
            // give exactly three parts returns null.
            String[] dobSplittedArray = this.userDob.split("-");
            if (dobSplittedArray.length != 3)
                return null;
            // Following the example, the result is "90" + "05" + "17" = "900517". A year shorter
            // than four characters makes substring throw, and the catch below then returns null.
            return dobSplittedArray[0].substring(2, 4) + dobSplittedArray[1] + dobSplittedArray[2];
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A container is collapsed only if it is not already GONE, so the animation does not repeat.
     * Unknown keys do nothing.
     */
    private void hideIdRelatedView(String docType) {
        if (docType.equalsIgnoreCase("docIssueDate") && issueDateContainer.getVisibility() != View.GONE) {
            Utils.collapse(issueDateContainer, null, 0);
        }
        if (docType.equalsIgnoreCase("docExpiryDate") && expiryDateContainer.getVisibility() != View.GONE) {
            Utils.collapse(expiryDateContainer, null, 0);
        }


    }

    /**
     * Clears the errors and text of both dates and the ID number. This is the same work
     * clearIdTypeRelatedData does.
     */
    private void resetVerificationRelatedDataIfRequired() {
        setErrorOnIssueDate(null);
        ed_issueDate.setText("");
        setErrorOnExpiryDate(null);
        ed_expiryDate.setText("");
        ed_verificationId.setText("");
    }

    /**
     * Expands a container only if it is not already VISIBLE. Returns false for a key that matches
     * neither container.
     */
    private boolean showIdRelatedView(String docType) {
        boolean ifViewFound = true;
        if (docType.equalsIgnoreCase("docIssueDate")) {
            if (issueDateContainer.getVisibility() != View.VISIBLE) {
                Utils.expand(issueDateContainer, null, 0);
            }

        } else if (docType.equalsIgnoreCase("docExpiryDate")) {
            if (expiryDateContainer.getVisibility() != View.VISIBLE) {
                Utils.expand(expiryDateContainer, null, 0);
            }

        } else {
            ifViewFound = false;
        }
        return ifViewFound;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ed_primaryBank:
                showPrimaryBankList();
                break;
            case R.id.ed_verificationType:
                showIdType();
                break;
            case R.id.ed_sourceOfFund:
                showSourceOfFund();
                break;
            case R.id.ed_issueDate:
                promptDatePicker(ed_issueDate);
                break;
            case R.id.ed_expiryDate:
                promptDatePicker(ed_expiryDate);
                break;
            case R.id.btn_submit:
                // enableForm1Button sets the enabled state from the validator. When enabled, the
                // activity moves on to its third view; otherwise a toast asks the user to complete
                // the form.
                if (submit.isEnabled()) {
                    ((KYCV2ActionListener) getActivity()).showView3();
                } else {
                    showToastMessage(getString(R.string.kyc_form_fill_up_number_error));
                }
                break;
            default:
                break;
        }
    }

    private void showSourceOfFund() {
        hideKeyBoard();
        // Lazy creation keeps one dialog instance for this fragment.
        if (sourceOfFundGenericTextListingDialog == null) {
            sourceOfFundGenericTextListingDialog = new GenericTextListingDialog<>();
        }
        sourceOfFundGenericTextListingDialog.setData(sourceOfFundListData);
        // The pick is stored locally for the view model and then sent to the validator. The field
        // text is not set here; it changes only through updateSourceOfFund.
        sourceOfFundGenericTextListingDialog.setListener(genericText -> {
            selectedSourceOfFund = genericText;
            ((KYCV2ActionListener) getActivity()).getPresenter().getKYCForm2Validator().validateSourceOfFund(genericText);
            sourceOfFundGenericTextListingDialog.dismiss();
        });
        sourceOfFundGenericTextListingDialog.setHintAndTitle(getString(R.string.search_source_of_fund), getString(R.string.select_source_of_fund_text), getString(R.string.no_source_of_found_text));
        // Search stays on for source of funds and for banks, but the ID type list passes true
        // instead.
        sourceOfFundGenericTextListingDialog.disableSearch(false);
        // The isAdded check stops the same dialog instance from being shown twice, for example on
        // a quick double tap.
        if (!sourceOfFundGenericTextListingDialog.isAdded()) {
            sourceOfFundGenericTextListingDialog.show(getActivity().getSupportFragmentManager(), "SOURCEOFFUNDLISTINGDIALOG");
        }
    }


    private void showIdType() {
        hideKeyBoard();
        if (idTypeListingDialog == null) {
            idTypeListingDialog = new GenericTextListingDialog<>();
        }
        idTypeListingDialog.setData(idTypeListData);
        // Stores the chosen ID type and hands it to the validator, which may then reshape the ID
        // field through clearIdTypeRelatedData, the mask and the dependent-view callbacks.
        idTypeListingDialog.setListener(genericText -> {
            selectedIdType = genericText;
            ((KYCV2ActionListener) getActivity()).getPresenter().getKYCForm2Validator().validateIdType(genericText);
            idTypeListingDialog.dismiss();
        });
        idTypeListingDialog.setHintAndTitle(getString(R.string.search_id_text), getString(R.string.select_id_type_text), getString(R.string.no_id_type_found_text));
        idTypeListingDialog.disableSearch(true);
        if (!idTypeListingDialog.isAdded()) {
            idTypeListingDialog.show(getActivity().getSupportFragmentManager(), "IDLISTINGDIALOG");
        }

    }


    private void showPrimaryBankList() {
        hideKeyBoard();
        if (primaryBankListingDialog == null) {
            primaryBankListingDialog = new GenericTextListingDialog<>();
        }
        primaryBankListingDialog.setData(bankListData);
        primaryBankListingDialog.setListener(genericText -> {
            // The chosen bank is kept for createViewModelDataFromView, whatever text the field
            // later shows.
            selectedPrimaryBank = genericText;
            ((KYCV2ActionListener) getActivity()).getPresenter().getKYCForm2Validator().validatePrimaryBank(genericText);
            primaryBankListingDialog.dismiss();
        });
        primaryBankListingDialog.setHintAndTitle(getString(R.string.search_primary_bank_text), getString(R.string.select_primary_bank_text), getString(R.string.no_primary_bank_found_text));
        primaryBankListingDialog.disableSearch(false);
        if (!primaryBankListingDialog.isAdded()) {
            primaryBankListingDialog.show(getActivity().getSupportFragmentManager(), "PRIMARYBANKLISTINGDIALOG");
        }
    }


    /**
     * Sets the date limits and the default date from the id of the target field. The picked value
     * goes to the validator and is not written into the field directly.
     */
    public void promptDatePicker(EditText editText) {
        hideKeyBoard();
        SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder();
        builder.context(this.getActivity()).spinnerTheme(R.style.NumberPickerStyle).showTitle(true).
                showDaySpinner(true).setPositiveButtonText(getString(R.string.ok_text)).setNegativeButtonText(getString(R.string.cancel_text)).dialogTheme(R.style.DatePickerTheme);
        // Issue date: both the default and the maximum are today, so a future issue date cannot be
        // picked.
        if (editText.getId() == R.id.ed_issueDate) {
            Calendar calendar = Calendar.getInstance();
            int mYear = calendar.get(Calendar.YEAR);
            int mMonth = calendar.get(Calendar.MONTH);
            int mDay = calendar.get(Calendar.DAY_OF_MONTH);
            builder.setCurrentDateAsMaxDate();
            builder.defaultDate(mYear, mMonth, mDay);
            builder.setTitle(getString(R.string.select_issue_date_text));
        } else if (editText.getId() == R.id.ed_expiryDate) {
            int mYear = 2020;
            int mMonth = 1;
            int mDay = 1;
            // Expiry date: the minimum is today, and the default is fixed at year 2020, month 1,
            // day 1.
            builder.setCurrentDateAsMinDate();
            builder.defaultDate(mYear, mMonth, mDay);
            builder.setTitle(getString(R.string.select_expiry_date_text));

        } else {
            // Any other field gets today as its maximum and a fixed default in 1990.
            int mYear = 1990;
            int mMonth = 1;
            int mDay = 1;
            builder.setCurrentDateAsMaxDate();
            builder.defaultDate(mYear, mMonth, mDay);

        }


        // Calendar months start at zero, so monthOfYear 0 means January. For example, year 2031,
        // monthOfYear 0, day 5 becomes "2031-01-05". Locale.US keeps the digits ASCII whatever the
        // device locale is.
        builder.callback(new com.tsongkha.spinnerdatepicker.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar calendarPicked = Calendar.getInstance();
                calendarPicked.set(year, monthOfYear, dayOfMonth);
                // Only the expiry and issue fields forward the date. For any other field the
                // picked value is dropped.
                switch (editText.getId()) {
                    case R.id.ed_expiryDate:
                        (((KYCV2ActionListener) getActivity()).getPresenter().getKYCForm2Validator()).validateSelectedExpiryDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendarPicked.getTime()));
                        break;
                    case R.id.ed_issueDate:
                        (((KYCV2ActionListener) getActivity()).getPresenter().getKYCForm2Validator()).validateSelectedIssueDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendarPicked.getTime()));
                        break;
                    default:
                        break;
                }


            }


        });

        // The dialog is built only after every builder option and the callback are set.
        com.tsongkha.spinnerdatepicker.DatePickerDialog dialog = builder.build();
        dialog.show();

    }

    @Override
    public void setErrorOnPrimaryBank(String error) {
        // Passing null clears the error shown under the field. The other TextInputLayout setters
        // here work the same way.
        primaryBankListWrapper.setError(error);
    }

    @Override
    public void setErrorOnAccountNo(String error) {
        primaryAccountWrapper.setError(error);
    }

    @Override
    public void setErrorOnVerificationType(String error) {
        verificationTypeWrapper.setError(error);
    }

    @Override
    public void setErrorOnVerificationId(String error) {
        // The ID number uses its own layout's updateErrorSafely instead of the plain setError.
        verificationIdWrapper.updateErrorSafely(error);
    }

    @Override
    public void setErrorOnIssueDate(String error) {
        issueDateWrapper.setError(error);
    }

    @Override
    public void setErrorOnExpiryDate(String error) {
        expiryDateWrapper.setError(error);
    }

    @Override
    public void setErrorOnSourceOfFund(String error) {
        sourceOfFundWrapper.setError(error);
    }

    @Override
    public void setKycRelatedData(List<Bank> bankListData, List<IdType> idTypeListData, List<SourceOfFund> sourceOfFundListData) {
        this.bankListData = bankListData;
        this.idTypeListData = idTypeListData;
        this.sourceOfFundListData = sourceOfFundListData;
        KYCV2ActionListener kycv2ActionListener = ((KYCV2ActionListener) getActivity());
        if (kycv2ActionListener != null)
            this.userDob = kycv2ActionListener.getUserDob();
    }


    @Override
    public void updatePrimaryBank(String bankName) {
        this.ed_primaryBank.setText(bankName);
    }

    @Override
    public void updateVerificationIdType(String idType) {
        ed_verificationType.setText(idType);
    }

    @Override
    public void updateIssuedDate(String issueDate) {
        ed_issueDate.setText(issueDate);
    }

    @Override
    public void updateExpiryDate(String expiryDate) {
        ed_expiryDate.setText(expiryDate);
    }

    @Override
    public void updateSourceOfFund(String sourceOfFund) {
        ed_sourceOfFund.setText(sourceOfFund);
    }

    @Override
    public void enableForm1Button(boolean status) {
        // Drives the check onClick makes before moving on to the next view.
        submit.setEnabled(status);
    }

    @Override
    public void clearIdTypeRelatedData() {
        // Each error is cleared together with its text, so no stale message stays on a now-empty
        // field.
        setErrorOnIssueDate(null);
        ed_issueDate.setText("");
        setErrorOnExpiryDate(null);
        ed_expiryDate.setText("");
        ed_verificationId.setText("");
    }

    @Override
    public void updateVerificationIdNumberMask(int maskType) {
        // The mask type number from the presenter is passed as-is to the masked edit text.
        ed_verificationId.setMaskingType(maskType);
    }

    @Override
    public void updateVerificationIdNumber(String number) {
        // If the ID watcher is registered at this point, this text goes through it like typed
        // input.
        ed_verificationId.setText(number);
    }

    @Override
    public void updateVerificationTypeDependentView(List<String> docTypeTobeVisible) {
        // Example: idTypeRelatedViews holds [docIssueDate, docExpiryDate] and the input is
        // [docExpiryDate]. The expiry container is shown, the copy keeps [docIssueDate], and the
        // issue container is collapsed. An empty input collapses both.
        List<String> docTypeRelatedViewsCopy = new ArrayList<String>(idTypeRelatedViews);
        for (String docTypeTobeShown : docTypeTobeVisible) {
            showIdRelatedView(docTypeTobeShown);
            docTypeRelatedViewsCopy.remove(docTypeTobeShown);
        }
        for (String leftOverDocType : docTypeRelatedViewsCopy) {
            hideIdRelatedView(leftOverDocType);
        }
    }

    @Override
    public void registerVerificationNumberTextWatcher(boolean regsiter) {
        // Adds or removes the same watcher instance created in init.
        if (regsiter) {
            this.ed_verificationId.addTextChangedListener(idNumberTextWatcher);
        } else {
            this.ed_verificationId.removeTextChangedListener(idNumberTextWatcher);
        }
    }


    /**
     * No local checks are done here; every text change goes straight to the validator for the
     * account number.
     */
    class PrimaryBankNumberTextWatcher extends TextWatcherAdapter {
        @Override
        public void onTextUpdated(String fieldText) {
            ((KYCV2ActionListener) getActivity()).getPresenter().getKYCForm2Validator().validatePrimaryAccountNumber(fieldText);
        }
    }

    /**
     * Sends every change to the ID number text to the validator.
     */
    class IdNumberTextWatcher extends TextWatcherAdapter {
        @Override
        public void onTextUpdated(String text) {
            (((KYCV2ActionListener) getActivity()).getPresenter().getKYCForm2Validator()).validateVerificationIdNumber(text);
        }
    }

    @Override
    public void registerVerificationIdNumberListenersForPassport(boolean regsiter) {
        // While this is registered, leaving the ID number field triggers the presenter's real-time
        // passport check (see onFocusChange).
        if (regsiter) {
            this.ed_verificationId.setOnFocusChangeListener(this);
        } else {
            this.ed_verificationId.setOnFocusChangeListener(null);
        }
    }

    @Override
    public KYCView2VModel getView2RelatedData() {
        return createViewModelDataFromView();
    }

    @Override
    public void onFocusChange(View v, boolean isFocused) {
        switch (v.getId()) {
            case R.id.ed_verificationId:
                // Runs only when focus is lost, not when it is gained.
                if (!isFocused) {
                    ((KYCV2ActionListener) getActivity()).getPresenter().validatePassportRealtime();
                }
                break;
        }
    }

    /**
     * Combines the picked objects, which may be null, with the raw text of the fields. The dates
     * are whatever text the update callbacks last set.
     */
    private KYCView2VModel createViewModelDataFromView() {
        KYCView2VModel kycView2VModel = new KYCView2VModel();
        kycView2VModel.setPrimaryBank(this.selectedPrimaryBank);
        kycView2VModel.setAccNo(this.ed_primaryAccountNumber.getText().toString());
        kycView2VModel.setVerificationType(this.selectedIdType);
        kycView2VModel.setVerficationId(this.ed_verificationId.getText().toString());
        kycView2VModel.setExpiryDate(this.ed_expiryDate.getText().toString());
        kycView2VModel.setSourceOfFund(this.selectedSourceOfFund);
        kycView2VModel.setIssueDate(this.ed_issueDate.getText().toString());
        return kycView2VModel;
    }
}
