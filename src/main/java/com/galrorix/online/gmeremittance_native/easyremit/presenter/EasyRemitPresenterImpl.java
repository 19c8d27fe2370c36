package com.galrorix.online.gmeremittance_native.easyremit.presenter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.model.paymentsources.PaymentSourceDTO;
import com.galrorix.online.gmeremittance_native.base.BaseViewModel;
import com.galrorix.online.gmeremittance_native.common.view.GenericConfirmDialogDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.easyremit.model.ERHistoryModelDTO;
import com.galrorix.online.gmeremittance_native.easyremit.model.ERWithdrawCheckStatusResponseDTO;
import com.galrorix.online.gmeremittance_native.easyremit.model.ERWithdrawRelatedResponseDTO;
import com.galrorix.online.gmeremittance_native.easyremit.model.ERWithdrawReviewResponseDTO;
import com.galrorix.online.gmeremittance_native.easyremit.view.EasyRemitActivity;
import com.galrorix.online.gmeremittance_native.easyremit.view.EasyRemitActivity.EasyRemitScreens;
import com.galrorix.online.gmeremittance_native.easyremit.view.history.EasyRemitHistoryRelatedData;
import com.galrorix.online.gmeremittance_native.security.GMEAuthManager;
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthFailedResult;
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthSuccessResult;
import com.galrorix.online.gmeremittance_native.security.model.GMETxnParam;
import com.galrorix.online.gmeremittance_native.utils.Constants;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.https.GenericApiObserverResponseV2;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the easy remit withdraw flow. Every server call sends the same atmId. Screen
 * changes go through one live data object that the activity observes.
 */
public class EasyRemitPresenterImpl extends BaseViewModel implements EasyRemitPresenterInterface {

    private final CompositeDisposable compositeDisposable;
    private final CompositeDisposable erPromptScreenViewBinding;
    private final String atmId;
    private final EasyRemitPresenterInterface.EasyRemitContractInterface view;
    private final EasyRemitGatewayInterface gateway;
    /**
     * Created only in getRequestedEasyRemitScreenLiveData, and setCurrentScreen uses it without a
     * null check. That getter must therefore be called before any response that changes the screen
     * arrives.
     */
    private MutableLiveData<EasyRemitActivity.EasyRemitScreens> currentRequestedScreenLiveData;
    private MutableLiveData<ERWithdrawRelatedResponseDTO> withdrawRelatedLiveData;
    private MutableLiveData<ERWithdrawReviewResponseDTO> withdrawReviewLiveData;
    private final ERWithdrawPromptValidator withdrawPromptValidator;
    /**
     * Stays null until the first successful OTP request or resend, so getRequestedOtpData returns
     * null before then.
     */
    private MutableLiveData<ERWithdrawReviewResponseDTO> otpRequestLiveData;
    private String sessionPassword;
    private final MutableLiveData<EasyRemitHistoryRelatedData> withdrawHistoryLiveData;

    private static final long ONE_HOUR_IN_MILLI = 60*60*1000;
    private static final String ONE_TIME_TXN_LIMIT = "300,000";


    /**
     * constructor to initialize the objects
     * @param atmId passing atm id
     * @param view passing activity ctx
     * @param gateway passing activity gateway ctx
     */
    public EasyRemitPresenterImpl(String atmId, EasyRemitPresenterInterface.EasyRemitContractInterface view, EasyRemitGatewayInterface gateway) {
        this.view = view;
        this.gateway = gateway;
        compositeDisposable = new CompositeDisposable();
        erPromptScreenViewBinding = new CompositeDisposable();
        // The validator starts with no limit and no balance, so it accepts any non-empty amount
        // until the withdraw related data has loaded.
        withdrawPromptValidator = new ERWithdrawPromptValidator();
        sessionPassword = null;
        withdrawHistoryLiveData = new MutableLiveData<>();
        this.atmId = atmId;
    }

    /**
     * this method is used to get the live data of the currently requested screen
     * @return requested screen live data
     */
    @Override
    public LiveData<EasyRemitScreens> getRequestedEasyRemitScreenLiveData() {
        if(currentRequestedScreenLiveData == null) {
            currentRequestedScreenLiveData = new MutableLiveData<>();
        }
        return currentRequestedScreenLiveData;
    }

    /**
     * this method is used to requeset the app to move to prompt screen,
     * this method bind the validation listeners to series of input fields
     * @return live data object
     */
    @Override
    public LiveData<ERWithdrawRelatedResponseDTO> getWithdrawRelatedData(Observable<String> amountStringObservable) {
        // The server fetch runs only on the first call, and later calls return the cached live
        // data. The live data is created before subscribing so the observer always has a target to
        // set.
        if(withdrawRelatedLiveData == null) {
            withdrawRelatedLiveData = new MutableLiveData<>();
            compositeDisposable.add(gateway
                    .getWithdrawRelatedData(gateway.getAuth(), gateway.getUserIDNumber(), gateway.getWalletNumber(), atmId)
                    .doOnSubscribe(disposable -> view.showProgress())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(view::hideProgress)
                    .subscribeWith(new ERWithdrawRelatedDataObserver()));
        }

        // This runs on every call, so each call adds one more validator subscription for the
        // observable it is given. The validator's boolean result is dropped here; the outcome
        // reaches the screen only through the error live data and selectedAmount.
        erPromptScreenViewBinding.add(amountStringObservable.subscribe(withdrawPromptValidator::validateAmount));
        return withdrawRelatedLiveData;
    }

    /**
     * this method is used to get the validation error of the withdraw amount selected by the user
     *
     * @return live data object
     */
    @Override
    public LiveData<String> getWithdrawAmountErrorValidationLiveData() {
        return withdrawPromptValidator.amountValidationErrorLiveData;
    }

    /**
     * this method is used to get requested otp data
     *
     * @return live data object
     */
    @Override
    public LiveData<ERWithdrawReviewResponseDTO> getRequestedOtpData() {
        // Null until an OTP request or resend has succeeded once.
        return otpRequestLiveData;
    }

    /**
     * this method is used to check ongoing withdraw transactions
     */
    @Override
    public void checkWithdrawStatus() {
        // No progress indicator is shown for this call. Unlike the other calls, it sends
        // getUserID() rather than getUserIDNumber().
        compositeDisposable.add(gateway
                .checkStatus(gateway.getAuth(), gateway.getUserID(), gateway.getWalletNumber(), atmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ERWithdrawStatusObserver())
        );
    }

    /**
     * this method is used to trigger the auth manager to initiate the easy remit withdraw process and
     * getting the OTP
     */
    @Override
    public void requestOTPForWithdraw() {
        // The auth result becomes the password for the OTP request. On failure or cancel the
        // progress is hidden and no message is shown.
        GMEAuthManager.getGmeAuthManager((AppCompatActivity) view.getContext())
                .fromPaymentSource(GMETxnParam.forWalletBasedPaymentSource().enableFallbackAuth())
                .setListener(new GMEAuthManager.GMEAuthListener() {
                    @Override
                    public void onGMEAuthSuccess(GMEAuthSuccessResult successResult) {
                        sessionPassword = successResult.getResult();
                        // selectedAmount holds the text as entered, or null after a rejected
                        // amount, so the comma removal is guarded. The converted value is written
                        // back into the validator.
                        if(withdrawPromptValidator.selectedAmount != null && !withdrawPromptValidator.selectedAmount.isEmpty()) {
                            withdrawPromptValidator.selectedAmount = Utils.removeCommaFromAmount(withdrawPromptValidator.selectedAmount);
                        }
                        // The amount can still be null here if the last entered amount failed
                        // validation.
                        requestForOTP(successResult.getResult(), withdrawPromptValidator.selectedAmount);
                    }

                    @Override
                    public void onGMEAuthFailed(GMEAuthFailedResult failedResult) {
                        view.hideProgress();
                    }

                    @Override
                    public void onGMEAuthCancelled() {
                        view.hideProgress();
                    }
                }).advancePrompt();
    }

    /**
     * this method is used to move to the withdraw review screen once the otp is confirmed
     */
    @Override
    public void onOTPConfirmed() {
        // An OTP confirmation and a revoked review auth both lead to the review screen.
        setCurrentScreen(EasyRemitScreens.EASY_REMIT_WITHDRAW_REVIEW);
    }

    /**
     * this method is used to cancel current requested easy withdraw
     */
    @Override
    public void cancelCurrentRequestedWithdraw() {
        // Nothing is sent unless the user confirms the dialog. The cancel request then also needs
        // a successful auth prompt, whose result is sent as the password.
        GenericConfirmDialogDialog.showDialog((AppCompatActivity) view.getContext(),
                getStringfromStringId(R.string.cancel_smartwithdraw_title_text),
                getStringfromStringId(R.string.cancel_smartwithdraw_text),
                new GenericConfirmDialogDialog.GenericConfirmDialogResultListener() {
                    @Override
                    public void onPositiveBtnPressed() {
                        GMEAuthManager.getGmeAuthManager((AppCompatActivity) view.getContext())
                                .fromPaymentSource(GMETxnParam.forWalletBasedPaymentSource().enableFallbackAuth())
                                .setListener(new GMEAuthManager.GMEAuthListener() {
                                    @Override
                                    public void onGMEAuthSuccess(GMEAuthSuccessResult successResult) {
                                        cancelWithdraw(successResult.getResult());
                                    }

                                    @Override
                                    public void onGMEAuthFailed(GMEAuthFailedResult failedResult) {
                                        view.hideProgress();
                                        view.showToastMessage(failedResult.getFailedReason());
                                    }

                                    @Override
                                    public void onGMEAuthCancelled() {
                                        view.hideProgress();
                                    }
                                }).advancePrompt();
                    }

                    @Override
                    public void onNegativeBtnPressed() {
                        // leave on cancel, since no action is needed.
                    }
                });
    }

    /**
     *this method is used to get the review data to be populated
     *
     * @return live data object
     */
    @Override
    public LiveData<ERWithdrawReviewResponseDTO> getWithdrawReviewData() {
        // The live data must exist before the fetch below, because
        // onWithdrawReviewResponseReceived sets it without a null check.
        if(withdrawReviewLiveData == null) {
            withdrawReviewLiveData = new MutableLiveData<>();
        }
        // Unlike getWithdrawRelatedData, this fetches fresh review data on every call.
        getWithdrawReviewDetail();
        return withdrawReviewLiveData;
    }

    /**
     * this method is get live data of history
     *
     * @return live data object
     */
    @Override
    public LiveData<EasyRemitHistoryRelatedData> getHistoryRelatedData() {
        return withdrawHistoryLiveData;
    }

    /**
     * this method is use to fetch history detail
     *
     * @param startDate string
     * @param endDate string
     */
    @Override
    public void searchHistory(String startDate, String endDate) {
        // The observer keeps the dates it was started with, so the result carries the range that
        // produced it even if another search has begun.
        compositeDisposable.add(gateway
                .withdrawHistory(gateway.getAuth(), gateway.getUserIDNumber(), gateway.getWalletNumber(), startDate, endDate, atmId)
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideProgress)
                .subscribeWith(new ERWithdrawHistoryObserver(startDate, endDate)));
    }

    /**
     * this method is use to resend otp number
     */
    @Override
    public void resendOTP() {
        // The resend happens only after the user confirms this dialog and then passes the auth
        // prompt.
        GenericConfirmDialogDialog.showDialog((AppCompatActivity) view.getContext(),
                getStringfromStringId(R.string.resend_otp_number_smartwithdraw_title_text),
                getStringfromStringId(R.string.resend_otp_number_smartwithdraw_text),
                new GenericConfirmDialogDialog.GenericConfirmDialogResultListener() {
                    @Override
                    public void onPositiveBtnPressed() {
                       requestToResendOTP();
                    }

                    @Override
                    public void onNegativeBtnPressed() {
                        // leave on cancel, since no action is needed.
                    }
                });

    }

    /**
     * this method is used to resend otp to the user
     */
    private void requestToResendOTP() {
        // The auth result is sent as the password for the resend. On failure the reason is shown
        // as a toast.
        GMEAuthManager.getGmeAuthManager((AppCompatActivity) view.getContext())
                .fromPaymentSource(GMETxnParam.forWalletBasedPaymentSource().enableFallbackAuth())
                .setListener(new GMEAuthManager.GMEAuthListener() {
                    @Override
                    public void onGMEAuthSuccess(GMEAuthSuccessResult successResult) {
                        resendOTP(successResult.getResult());
                    }

                    @Override
                    public void onGMEAuthFailed(GMEAuthFailedResult failedResult) {
                        view.hideProgress();
                        view.showToastMessage(failedResult.getFailedReason());
                    }

                    @Override
                    public void onGMEAuthCancelled() {
                        view.hideProgress();
                    }
                }).advancePrompt();
    }

    /**
     * this method is used when the auth for the withdraw review is revoked,
     * it moves back to the withdraw review screen
     */
    @Override
    public void onWithdrawReviewAuthRevoked() {
        setCurrentScreen(EasyRemitScreens.EASY_REMIT_WITHDRAW_REVIEW);
    }

    /**
     * this method is used to fetch withdraw review data
     */
    private void getWithdrawReviewDetail() {
        compositeDisposable.add(gateway
                .getWithdrawDetail(gateway.getAuth(), gateway.getUserIDNumber(), gateway.getWalletNumber(), atmId)
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideProgress)
                .subscribeWith(new ERWithdrawReviewDataObserver()));
    }

    /**
     * this method is used for requesting confirmation code and this method will be call internally
     * @param password get password after the auth
     * @param amount selected amount
     */
    private void requestForOTP(String password, String amount) {
        // password is the auth result and amount is the validator's selectedAmount after comma
        // removal.
        compositeDisposable.add(gateway
                .requestForWithdraw(gateway.getAuth(), gateway.getUserIDNumber(), gateway.getWalletNumber(), password, amount, atmId)
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideProgress)
                .subscribeWith(new ERWithdrawOTPRequestDataObserver()));
    }

    /**
     * this method is used to cancel withdraw
     * @param password get password from auth
     */
    private void cancelWithdraw(String password) {
        // No progress indicator is shown. On success the view exits after the dialog is closed.
        compositeDisposable.add(gateway.cancelWithdraw(gateway.getAuth(), gateway.getUserIDNumber(), gateway.getWalletNumber(), password, atmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ERWithdrawCancelObserver()));
    }

    /**
     * this method is used for resendOTP request and this method will be internally for the resend call
     * @param password get password from auth
     */
    private void resendOTP(String password) {
        compositeDisposable.add(gateway
                .resendOTP(gateway.getAuth(), gateway.getUserIDNumber(), gateway.getWalletNumber(), password, atmId)
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideProgress)
                .subscribeWith(new ERResendOTPObserver()));
    }

    /**
     * this method is triggered when user request for OTP and and returns success after the verification
     * display the data on the page
     * @param data provide response data
     */
    private void onOTPRequestSuccess(ERWithdrawReviewResponseDTO data) {
        // Created on the first success only; later successes replace the value.
        if(otpRequestLiveData == null) {
            otpRequestLiveData = new MutableLiveData<>();
        }
        otpRequestLiveData.setValue(data);
        // The value is set before the screen switches, so the OTP confirm screen finds data as
        // soon as it observes.
        setCurrentScreen(EasyRemitScreens.EASY_REMIT_OTP_CONFIRM);
    }

    /**
     * this method is used payment sources for the easy remit
     * @return returns the list of payment method
     */
    private List<PaymentSourceDTO> getAvailablePaymentSourceData() {
        // Builds a single wallet entry on the device. The wallet number goes into the masked
        // account field exactly as the gateway returns it.
        List<PaymentSourceDTO> paymentSourceDTOList = new ArrayList<>();
        PaymentSourceDTO paymentSourceDTO = new PaymentSourceDTO();
        paymentSourceDTO.setType("wallet");
        paymentSourceDTO.setBankName(getStringfromStringId(R.string.gme_wallet_text));
        paymentSourceDTO.setAccountNumMasked(gateway.getWalletNumber());
        paymentSourceDTOList.add(paymentSourceDTO);
        return paymentSourceDTOList;
    }

    /**
     * this method is triggered when customer outstanding withdraw check is returned from the server,
     * it moves to the review screen if a withdraw is processing, otherwise to the prompt screen
     * @param response withdraw status response
     */
    private void onCustomerWithdrawStatusCheckResponseReceived(ERWithdrawCheckStatusResponseDTO response) {
        // A withdraw that is still processing resumes at review; otherwise a new withdraw starts
        // at the prompt.
        if(response.isProcessing()) {
            setCurrentScreen(EasyRemitScreens.EASY_REMIT_WITHDRAW_REVIEW);
        } else {
            setCurrentScreen(EasyRemitScreens.EASY_REMIT_PROMPT);
        }
    }

    /**
     * method will be call when the withdraw review response comes to the presenter
     * @param receivedData response data
     */
    private void onWithdrawReviewResponseReceived(ERWithdrawReviewResponseDTO receivedData) {
        // Relies on getWithdrawReviewData having created the live data before the fetch started.
        withdrawReviewLiveData.setValue(receivedData);
    }

    /**
     * this method is to change the state of current screen
     * @param requestedScreen get current live data screen
     */
    private void setCurrentScreen(EasyRemitScreens requestedScreen) {
        currentRequestedScreenLiveData.setValue(requestedScreen);
    }

    /**
     * this method is blank for empty state
     */
    @Override
    public void onViewNotReady() {
        //nothing for now
    }

    /**
     * this method is blank, nothing is done when the view is ready
     */
    @Override
    public void onViewReady() {
    }

    /**
     * This method is triggered from the activity when this instance do not needed anymore we
     * clear all the resources in this method
     */
    @Override
    public void onViewDestroyed() {
        // After dispose, CompositeDisposable disposes anything added later right away, so calls
        // made after this never deliver a result.
        if(!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        // Only cleared, as the presenter outlives a rotation: the recreated prompt screen binds again.
        erPromptScreenViewBinding.clear();
    }

    /**
     * this class is a wrapper class to handle the validation of amount
     * this class contains the amount validation for the amount entered in the prompt<br/>
     * following validation are applied<br/>
     * 1. limit validation: this will check the entered amount against the limit set in the<br/>
     * setLimit method<br/>
     * 2. payment source validation: this will check the entered amount against the balance of the<br/>
     * payment source, when that balance is set<br/>
     * 3. the entered amount must be a multiple of 10000<br/>
     */
    public class ERWithdrawPromptValidator {

        private MutableLiveData<String> amountValidationErrorLiveData;
        /**
         * Zero, the value before setLimit is called, means no limit and turns off every check
         * except the empty-input check.
         */
        private double amountLimit;
        /**
         * -1 marks an unknown balance. Any value from 0 up counts as set, so a balance of 0
         * rejects every positive amount.
         */
        private double paymentSourceBalance;
        /**
         * The amount text as entered. It is set when the amount is accepted and cleared to null
         * when a check fails. It is left unchanged when the input is empty or null.
         */
        private String selectedAmount;

        /**
         * default constructor to initialize the required data
         */
        public ERWithdrawPromptValidator() {
            amountValidationErrorLiveData = new MutableLiveData<>();
            paymentSourceBalance = -1;
        }

        /**
         * this method is used to validate entered amount
         * 
         * @param amountValue string that stores the entered amount
         * @return true if the entered amount passes all the criteria on the other hand <br/>
         *              false for the entered amount fails the criteria 
         */
        public boolean validateAmount(String amountValue) {
            // Checks run in a fixed order: limit, then balance, then multiple of 10000, and the
            // first failure sets the message. With a limit of 300000 and a balance of 250000, a
            // parsed amount of 310000 fails the limit, 270000 fails the balance, 125000 fails the
            // multiple check and 120000 passes.
            boolean isValidated = false;
            if(null != amountValue && amountValue.length() > 0) {

                // Written as a negation, so a NaN limit skips validation just as 0 does.
                if(!(amountLimit > 0)) {
                    // not set any limit and thus validation is skipped
                    selectedAmount = amountValue;
                    amountValidationErrorLiveData.setValue(null);
                    return true;
                }

                double amount = Utils.formatCurrencyForComparision(amountValue);

                if(amount <= amountLimit) {
                    // When the balance is unknown the multiple-of-10000 check is skipped as well,
                    // so any amount up to the limit is accepted.
                    if(paymentSourceBalance > -1) {
                        if(amount <= paymentSourceBalance) {
                            // Takes the remainder on the double; whole multiples such as 120000
                            // give exactly 0.
                            if (amount % 10000 == 0) {
                                selectedAmount = amountValue;
                                amountValidationErrorLiveData.setValue(null);
                                isValidated = true;
                            } else {
                                selectedAmount = null;
                                amountValidationErrorLiveData.setValue(getStringfromStringId(R.string.smartwithdraw_limit_text));
                            }
                        } else {
                            selectedAmount = null;
                            amountValidationErrorLiveData.setValue(getStringfromStringId(R.string.smartwithdraw_insufficient_balance_text));
                        }
                    } else {

                        // payment source balance is not set
                        selectedAmount = amountValue;
                        amountValidationErrorLiveData.setValue(null);
                        return true;
                    }

                } else {
                    selectedAmount = null;
                    amountValidationErrorLiveData.setValue(getStringfromStringId(R.string.smartwithdraw_exceed_per_txn_text));
                }

            } else {
                // Empty or null input shows an error and returns false without touching
                // selectedAmount.
                amountValidationErrorLiveData.setValue(getStringfromStringId(R.string.receiving_amount_error));
            }
            return isValidated;
        }

        /**
         * this method is used to limit amount.<br/>
         * if not set the default value of double primitive is taken<br/>
         * 
         * @param amountLimit String that stores the limit in the form of value<br/>
         *                    EX: 100, 200, 300 etc
         */
        public void setLimit(String amountLimit) {
           // Uses the same parser as the entered amount, so both values compare in the same form.
           this.amountLimit = Utils.formatCurrencyForComparision(amountLimit);
        }

        /**
         * Passing -1 marks the balance as unknown again, which skips the balance and multiple
         * checks.
         */
        public void setCurrentPaymentSourceBalance(double currentPaymentSourceBalance) {
            this.paymentSourceBalance = currentPaymentSourceBalance;
        }
    }

    /**
     * this class is used to observe the API response that is performed to retrieve the
     * withdraw related data from the server and perform <br/>
     * the following<br/>
     * 1. onSuccess// this method is triggered when server verify the request and <br/>
     *    add the payment source data to the response and eventually display the values<br/>
     *    on the UI<br/>
     * 2. onFailed// this method is used when something went wrong with the fetching of the<br/>
     *    data and finish the activity with some message<br/>
     * 3. onConnectionNotEstablished// this method is used when the connection fails and<br/>
     *    finish the page with error message<br/>
     * 4. unauthorized// this method is triggered when the user request is not authorized to <br/>
     *    this data and logs the user out<br/>
     */
    public class ERWithdrawRelatedDataObserver extends GenericApiObserverResponseV2<ERWithdrawRelatedResponseDTO> {

        @Override
        protected Type getDataType() {
           // Gives the response parser the concrete class of the data field.
           return TypeToken.getParameterized(ERWithdrawRelatedResponseDTO.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<ERWithdrawRelatedResponseDTO> response) {
            // Error code "0" means success in every observer here; any other code shows the server
            // message.
            if(response != null) {
                if(response.getErrorCode().equalsIgnoreCase("0")) {
                    // The validator receives its limit and balance before the data is published.
                    // Validation triggered by the published data therefore already uses them.
                    response.getData().setAvailablePaymentSourceData(getAvailablePaymentSourceData());
                    // The display text gets the Constants.KOREAN_WON prefix, while the validator
                    // receives the bare string.
                    response.getData().setPerTxnLimitAmount(Constants.KOREAN_WON + ONE_TIME_TXN_LIMIT);
                    withdrawPromptValidator.setLimit(ONE_TIME_TXN_LIMIT);
                    withdrawPromptValidator.setCurrentPaymentSourceBalance(Utils.formatCurrencyForComparision(response.getData().getAvailableAmount()));
                    withdrawRelatedLiveData.setValue(response.getData());
                } else {
                   // A non-zero code leaves the user on the screen; only onFailed and connection
                   // errors exit.
                   view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
                }
            }
        }

        @Override
        public void onFailed(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, alertType -> {
                view.exitView();
            });
        }

        @Override
        protected void onConnectionNotEstablished(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, alertType -> {
                view.exitView();
            });
        }

        @Override
        protected void unauthorizedAccess(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, alertType -> {
                view.logout();
            });
        }
    }

    /**
     * this class is used to observe the response of the server that was performed to get the
     * current status the easy withdraw value of customer<br/>
     * this observer is used to observe response and check the following response<br/>
     * 1. onSuccess// this method is used to verify and determine the state of the entry<br/>
     *    on the easy withdraw related information and next step will be called on the screen<br/>
     * 2. onFailed // this will be triggered when server provide some failed attempt and let the user know
     *    by finishing the screen by some custom message<br/>
     * 3. onConnectionNotEstablished// this method is called when the connection fails
     *    and finish the screen with error message<br/>
     * 4. unauthorized// this method is used when session is revoked to the server and thus finish the
     *    page with the logout attempt<br/>
     */
    public class ERWithdrawStatusObserver extends GenericApiObserverResponseV2<ERWithdrawCheckStatusResponseDTO> {
        @Override
        protected Type getDataType() {
           return TypeToken.getParameterized(ERWithdrawCheckStatusResponseDTO.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<ERWithdrawCheckStatusResponseDTO> response) {
            // A non-zero code is treated as final here: the screen exits after the dialog.
            if(response.getErrorCode().equalsIgnoreCase("0")) {
                onCustomerWithdrawStatusCheckResponseReceived(response.getData());
            } else {
                view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, alertType -> {
                    view.exitView();
                });
            }
        }

        @Override
        public void onFailed(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, alertType -> {
                view.exitView();
            });
        }

        @Override
        protected void onConnectionNotEstablished(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, alertType -> {
                view.exitView();
            });
        }

        @Override
        protected void unauthorizedAccess(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, alertType -> {
                view.logout();
            });
        }
    }

    /**
     *  this class is used to observe the otp request call response and check the the following <br/>
     *  1. onSuccess// this method is triggered on the server response and transfer the state of this presenter
     *     to the otp confirm page<br/>
     *  2. onFailed, onConnectionNotEstablished and unauthorized// these show the error message
     *     using custom alert dialog<br/>
     */
    public class ERWithdrawOTPRequestDataObserver extends GenericApiObserverResponseV2<ERWithdrawReviewResponseDTO> {

        @Override
        protected Type getDataType() {
          return TypeToken.getParameterized(ERWithdrawReviewResponseDTO.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<ERWithdrawReviewResponseDTO> response) {
           if(response != null) {
               if(response.getErrorCode().equalsIgnoreCase("0")) {
                   onOTPRequestSuccess(response.getData());
               } else {
                   // OTP errors never leave the screen, so the user can retry from the prompt.
                   view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
               }
           }
        }

        @Override
        public void onFailed(String message) {
           view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, null);
        }

        @Override
        protected void onConnectionNotEstablished(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, null);
        }

        @Override
        protected void unauthorizedAccess(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, null);
        }
    }

    /**
     *  this class is used to observe the review request is send to the server in order to fetch
     *  the review data for the requested user, this class perform the following<br/>
     *  1. onSuccess// this method is triggered when the request is performed successfully and<br/>
     *     publishes the review data, on an error code the request is retried after the dialog<br/>
     *  2. onFailed// when server make error during the service call this method triggered and<br/>
     *     by custom alert dialog finish the activity<br/>
     *  3. onConnectionNotEstablished// when the connection fails this method show dialog with message<br/>
     *     and finish the activity<br/>
     *  4. unauthorized// this method show dialog with the message and then logs the user out<br/>
     */
    public class ERWithdrawReviewDataObserver extends GenericApiObserverResponseV2<ERWithdrawReviewResponseDTO> {
        @Override
        protected Type getDataType() {
            return TypeToken.getParameterized(ERWithdrawReviewResponseDTO.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<ERWithdrawReviewResponseDTO> response) {
            if(response.getErrorCode().equalsIgnoreCase("0")) {
                onWithdrawReviewResponseReceived(response.getData());
            } else {
                view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, alertType -> {
                   // Fetches again after the dialog closes. This repeats for as long as the server
                   // keeps returning an error code.
                   getWithdrawReviewData();
                });
            }
        }

        @Override
        public void onFailed(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, alertType -> {
                view.exitView();
            });
        }

        @Override
        protected void onConnectionNotEstablished(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, alertType -> {
                view.exitView();
            });
        }

        @Override
        protected void unauthorizedAccess(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, alertType -> {
                view.logout();
            });
        }
    }

    /**
     *  this class is used to listen the response of smartwithdraw cancel service, this class is performed
     *  following function on the receive of the following states<br/>
     *  1. onSuccess// this method is triggered when service is successfully perform the task and show a success<br/>
     *     dialog and exit the activity when clicked<br/>
     *  2. onFailed, onConnectionNotEstablished and unauthorized access// these show a failed dialog<br/>
     *     with the error message<br/>
     */
    public class ERWithdrawCancelObserver extends GenericApiObserverResponseV2<MessageResponseDataModel> {
        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> response) {
            if(response.getErrorCode().equalsIgnoreCase("0")) {
                // Only the success path exits; failures leave the user on the screen to try again.
                view.showPopUpMessage(getStringfromStringId(R.string.successfully_cancelled_smartwithdraw_text), CustomAlertDialog.AlertType.SUCCESS, alertType -> {
                    view.exitView();
                });
            } else {
                view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
            }
        }

        @Override
        public void onFailed(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, null);
        }

        @Override
        protected void onConnectionNotEstablished(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, null);
        }

        @Override
        protected void unauthorizedAccess(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, null);
        }
    }

    /**
     * this class is used to observe the response of the server for the OTP resend request,
     * on success it moves to the otp confirm page, otherwise it shows the error message
     */
    public class ERResendOTPObserver extends GenericApiObserverResponseV2<ERWithdrawReviewResponseDTO> {

        @Override
        protected Type getDataType() {
          return TypeToken.getParameterized(ERWithdrawReviewResponseDTO.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<ERWithdrawReviewResponseDTO> response) {
            if(response != null) {
                if(response.getErrorCode().equalsIgnoreCase("0")) {
                    // A resend success reuses the OTP request path. It replaces the OTP data and
                    // shows the confirm screen again.
                    onOTPRequestSuccess(response.getData());
                } else {
                    view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
                }
            }
        }

        @Override
        public void onFailed(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, null);
        }

        @Override
        protected void onConnectionNotEstablished(String message) {
           view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, null);
        }

        @Override
        protected void unauthorizedAccess(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, null);
        }
    }

    /**
     * this class is used to observe the response of the server for the withdraw history<br/>
     * requested with the given start and end date<br/>
     */
    public class ERWithdrawHistoryObserver extends GenericApiObserverResponseV2<List<ERHistoryModelDTO>> {

        private final String startDate;
        private final String endDate;

        /**
         * Stores the searched range so the result can be labelled with it when it arrives.
         */
        public ERWithdrawHistoryObserver(String startDate, String endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
        }

        @Override
        protected Type getDataType() {
            // The element type is given explicitly because List's type argument is not available
            // at run time.
            return TypeToken.getParameterized(List.class, ERHistoryModelDTO.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<List<ERHistoryModelDTO>> response) {
            if (response.getErrorCode().equalsIgnoreCase("0")) {
               // Published together with the dates this observer was created with.
               withdrawHistoryLiveData.setValue(new EasyRemitHistoryRelatedData(response.getData(), startDate, endDate));
            } else {
                view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
            }
        }

        @Override
        public void onFailed(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, null);
        }

        @Override
        protected void onConnectionNotEstablished(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, null);
        }

        @Override
        protected void unauthorizedAccess(String message) {
           view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, null);
        }
    }

}
