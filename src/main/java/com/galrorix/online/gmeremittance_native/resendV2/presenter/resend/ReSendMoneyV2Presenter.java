/*
 * Drives the screen that repeats a previous remittance. getPrepData loads the old transaction's
 * details through the gateway. On success they are stored in resendRelatedData and an
 * exchange-rate request is sent; its results, like those from later getForex calls, are pushed
 * into a BehaviorSubject the view subscribes to. The view writes the confirmed amounts back with
 * setSendingAmount, and promptPinAndPerformTransaction asks for a PIN or biometric check before
 * the stored remit detail is submitted. Every request runs on the io scheduler, reports on the
 * main thread, and is held in one CompositeDisposable that is disposed when the view is destroyed.
 */
package com.galrorix.online.gmeremittance_native.resendV2.presenter.resend;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.base.BasePresenter;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.ExchangeCalculationApiResponse;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2;
import com.galrorix.online.gmeremittance_native.https.CommonObserverDirectResponse;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.resendV2.model.resend.ResendRelatedDataModel;
import com.galrorix.online.gmeremittance_native.resendV2.model.transactionlisting.PreviousTransactionRelatedData;
import com.galrorix.online.gmeremittance_native.security.GMEAuthManager;
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthFailedResult;
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthSuccessResult;
import com.galrorix.online.gmeremittance_native.security.model.GMETxnParam;
import com.galrorix.online.gmeremittance_native.security.utils.SecurityUtils;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyTransactionResponseBody;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.verification.VerificationViewModel;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Type;

public class ReSendMoneyV2Presenter extends BasePresenter implements ReSendMoneyV2PresenterInterface, ReSendMoneyV2InteractorInterface {

    private final ReSendMoneyV2PresenterInterface.ReSendMoneyV2ContractInterface view;
    private final ReSendMoneyV2GatewayInterface gateway;
    private final PreviousTransactionRelatedData previousTransactionRelatedData;
    /**
     * Holds the latest exchange calculation, so a subscriber that attaches after a response still
     * receives it. An error forwarded into it terminates it, and after that no further rates reach
     * subscribers.
     */
    private final BehaviorSubject<ExchangeCalculationApiResponse> exRateSubject;
    private final CompositeDisposable compositeObservable;
    /**
     * Countdown value handed to the auth prompt. init sets it to -1 until the view reports a value
     * through updateRemainingCountDownValue.
     */
    private long countDownRemainingValue;
    /**
     * Null until the load started by getPrepData succeeds. Every getter and setter below that
     * reads it needs that load to have finished, or it throws a NullPointerException.
     */
    private ResendRelatedDataModel resendRelatedData;

    public ReSendMoneyV2Presenter(ReSendMoneyV2PresenterInterface.ReSendMoneyV2ContractInterface view, ReSendMoneyV2InteractorInterface.ReSendMoneyV2GatewayInterface gateway,
                                  PreviousTransactionRelatedData previousTransactionRelatedData) {

        this.view = view;
        this.gateway = gateway;
        this.compositeObservable = new CompositeDisposable();
        this.previousTransactionRelatedData = previousTransactionRelatedData;
        this.exRateSubject = BehaviorSubject.create();

        init();
    }

    private void init() {
        this.countDownRemainingValue = -1;
    }

    @Override
    public String getKftcId() {
        // Assumes previousTransactionRelatedData and its selected auto-debit account are non-null;
        // getPrepData is the only place that checks the data for null.
        return previousTransactionRelatedData.getSelectedAutoDebitAccount().getKftcAccountId();
    }


    @Override
    public String getTransactionAmount() {
        return resendRelatedData.getRemitDetail().getCollAmt();
    }

    @Override
    public String getLastPayingAmount() {
        return Utils.formatCurrencyWithoutTruncatingDecimal(resendRelatedData.getExRate().getPAmount());
    }

    @Override
    public VerificationViewModel getVerificationRelatedData() {
        // Each toUpperCase call needs its field to be non-null. Pay-to country repeats the
        // receiver country, and the bank name comes from the selected previous transaction rather
        // than from the freshly loaded data.
        String receiverName = resendRelatedData.getReceiver().getRFullName().toUpperCase();
        String receiverAddress = resendRelatedData.getReceiver().getRAddress().toUpperCase();
        String receiverCountry = resendRelatedData.getReceiver().getRCountry().toUpperCase();
        String receiverMobile = resendRelatedData.getReceiver().getRMobile();
        String payToCountry = resendRelatedData.getReceiver().getRCountry().toUpperCase();
        String deliveryMethod = resendRelatedData.getReceiver().getDeliveryMethod().toUpperCase();
        String payingAmount = Utils.formatCurrencyWithoutTruncatingDecimal(resendRelatedData.getRemitDetail().getPayoutAmt()) + " " + resendRelatedData.getRemitDetail().getpCurr();
        String forexRate = resendRelatedData.getRemitDetail().getExRate();
        // The service charge always gets a KRW suffix, while the paying amount takes the payout
        // currency from the remit detail.
        String serviceCharge = Utils.formatCurrency(resendRelatedData.getRemitDetail().getServiceCharge())+" KRW";
        String bankName = previousTransactionRelatedData.getSelectedTransaction().getBankName().toUpperCase();
        String accountNo = resendRelatedData.getRemitDetail().getReceiverAccountNo();

        return new VerificationViewModel(receiverName, receiverAddress, receiverCountry, receiverMobile, payToCountry,
                deliveryMethod, payingAmount, forexRate, serviceCharge, bankName, accountNo);
    }

    /*
    set the data that have been seen to verify after send
    * */
    @Override
    public void setSendingAmount(String amount, String exRate, String payingAmount, String serviceCharge,
                                 boolean isCalcByPayingAmount,String forexId,String transferAmount,String schemeId) {
        // The same rate goes into both exRate and tpExRate. Calc mode is "p" when the user entered
        // the paying amount and "c" otherwise; for example, isCalcByPayingAmount=true stores "p".
        // performSendMoneyTransaction later submits these values.
        resendRelatedData.getRemitDetail().setCollAmt(Utils.removeSpecialCharacterAndDecimalFromCurrency(amount));
        resendRelatedData.getRemitDetail().setExRate(exRate);
        resendRelatedData.getRemitDetail().setTpExRate(exRate);
        resendRelatedData.getRemitDetail().setPayoutAmt(Utils.removeCommaFromAmount(payingAmount));
        resendRelatedData.getRemitDetail().setServiceCharge(serviceCharge);
        resendRelatedData.getRemitDetail().setCalBy(isCalcByPayingAmount ? "p" : "c");
        resendRelatedData.getRemitDetail().setForeXSESSIONID(forexId);
        resendRelatedData.getRemitDetail().setTransferAmt(transferAmount);
        resendRelatedData.getRemitDetail().setSchemeId(schemeId);

    }


    private boolean checkIfUserHasEnabledBiometricAuth() {
        // True only when the device can use a fingerprint, the setting is on, and both a stored
        // user id and a stored password exist. The && chain stops at the first false check.
        return SecurityUtils.checkFingerPrintUsablity(view.getContext()) &&
                gateway.isFingerPrintAuthEnabled() && gateway.getPersistedUserId() != null &&
                gateway.getPersistedUserPwd() != null;
    }

    // this uses gme auth manager to get pin number from the user
    @Override
    public void promptPinAndPerformTransaction() {
        // The view's context must be an AppCompatActivity or the cast throws. The parameters carry
        // the payment type, amount and account id, allow a fallback method, and start the timer
        // from countDownRemainingValue. On success the returned value is submitted as the PIN,
        // along with whether biometrics were used. Failure and cancel both hide progress, and
        // failure also shows its reason.
        GMEAuthManager.getGmeAuthManager((AppCompatActivity) view.getContext())
                .fromPaymentSource(new GMETxnParam(getPaymentType(), getTransactionAmount(), getKftcId()).enableFallbackAuth().withCountdownTimer(this.countDownRemainingValue))
                .setListener(new GMEAuthManager.GMEAuthListener() {
                    @Override
                    public void onGMEAuthSuccess(GMEAuthSuccessResult result) {
                        performSendMoneyTransaction(result.getResult(), result.isBiometricUsed());
                    }

                    @Override
                    public void onGMEAuthFailed(GMEAuthFailedResult result) {
                        view.hideProgress();
                        view.showToastMessage(result.getFailedReason());
                    }

                    @Override
                    public void onGMEAuthCancelled() {
                        view.hideProgress();
                    }
                }).advancePrompt();
    }

    @Override
    public WebRequestModel getWebRequestDataForTermsAndCondition() {
        // The title is looked up by resource name from the view's context; the third argument is
        // left null.
        return new WebRequestModel(
                getStringfromStringId(view.getContext(), "terms_and_condition_title_text"),
                "https://online.remittance.example/Terms",
                null
        );
    }

    @Override
    public String getPaymentType() {
        return previousTransactionRelatedData.getSelectedAutoDebitAccount().getType();
    }

    @Override
    public void getPrepData() {
        // With no previous transaction there is nothing to resend, so a failure popup is shown,
        // and dismissing it closes the view.
        if (previousTransactionRelatedData == null) {
            view.showPopUpMessage("Invalid Request. Please contact Remit Support.", CustomAlertDialog.AlertType.FAILED, type -> view.exitView());
        } else {
            /*
                fetch the data of the previous transaction, then calculate the exchange rate
            * */
            this.compositeObservable.add(gateway.getResendRelatedData(gateway.getAuth(), previousTransactionRelatedData.getSelectedTransaction().getTranId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ResendRelatedDataObserver(view.getContext())));
        }
    }

    @Override
    public String getSelectedCurrency() {
        return resendRelatedData.getExRate().getPCurrency();
    }

    @Override
    public String getSelectedCountry() {
        return resendRelatedData.getReceiver().getRCountryCode();
    }

    // updates the remaining countdown value for bading timer
    @Override
    public void updateRemainingCountDownValue(long countDownRemainingValue) {
        // The next PIN prompt is built with this value.
        this.countDownRemainingValue = countDownRemainingValue;
    }

    /**
     * perform create sent money transaction
     *
     * @param pin
     * @param useBiometricAuth
     */
    public void performSendMoneyTransaction(String pin, boolean useBiometricAuth) {
        // Fills in the fields known only at submit time: the auth result as the password, the
        // agreement flag as the string True, and the account id and payment type of the selected
        // auto-debit account. It then posts the whole remit detail, including the amounts set by
        // setSendingAmount.
        resendRelatedData.getRemitDetail().setTxnPassword(pin);
        resendRelatedData.getRemitDetail().setIsAgreed("True");
        resendRelatedData.getRemitDetail().setKftcAccountId(previousTransactionRelatedData.getSelectedAutoDebitAccount().getKftcAccountId());
        resendRelatedData.getRemitDetail().setPaymentType(previousTransactionRelatedData.getSelectedAutoDebitAccount().getType());
        resendRelatedData.getRemitDetail().setUseBiometric(useBiometricAuth);


        this.compositeObservable.add(gateway.performSendMoneyTransaction(gateway.getAuth(), resendRelatedData.getRemitDetail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SendMoneyTransactionObserver(view.getContext())));
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // A disposed CompositeDisposable also disposes anything added to it later, so requests
        // started after this point never deliver.
        if (this.compositeObservable != null && !this.compositeObservable.isDisposed()) {
            this.compositeObservable.dispose();
        }
    }

    @Override
    public void getForex(String amountInKRW, String amountInSelectedCurrency, boolean isCalcByPayingAmount) {
        // Writes the calc mode ("p" for paying amount, otherwise "c") and both amounts, with
        // commas removed, into the stored ex-rate request, then re-sends it. The answer arrives
        // through subscribeToForExChangeEvent, not as a return value.
        this.resendRelatedData.getExRate().setCalcBy(isCalcByPayingAmount ? "p" : "c");
        this.resendRelatedData.getExRate().setCAmount(Utils.removeCommaFromAmount(amountInSelectedCurrency));
        this.resendRelatedData.getExRate().setPAmount(Utils.removeCommaFromAmount(amountInKRW));

        getExRateFromNetwork();
    }

    @Override
    public void clearExRateData() {

    }

    @Override
    public void clearPaymentData() {

    }

    @Override
    public Observable<ExchangeCalculationApiResponse> subscribeToForExChangeEvent() {
        // Returned as is, so a new subscriber first gets the most recent calculation, if there is
        // one.
        return exRateSubject;
    }

    private void getExRateFromNetwork() {
        // Sends the ex-rate section of the loaded data. Unlike the other requests, this one shows
        // no progress indicator.
        this.compositeObservable.add(gateway.sendDataForForexCalculation(gateway.getAuth(), resendRelatedData.getExRate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ExchangeRateCalcObserver()));
    }

    /**
     * Parses the load response as a ResendRelatedDataModel using getDataType, and shows and hides
     * progress around the request.
     */
    public class ResendRelatedDataObserver extends CommonObserverResponse<ResendRelatedDataModel> {

        public ResendRelatedDataObserver(Context context) {
            super(context);
        }

        @Override
        protected Type getDataType() {
            return TypeToken.getParameterized(ResendRelatedDataModel.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<ResendRelatedDataModel> model) {
            // Error code "0", compared ignoring case, marks success. Before the first rate
            // calculation, the loaded ex-rate request gets the payment type and user id, so later
            // getForex calls reuse them. Any other code shows the server message and closes the
            // view.
            if (model.getErrorCode().equalsIgnoreCase("0")) {
                resendRelatedData = model.getData();
                resendRelatedData.getExRate().setPaymentType(previousTransactionRelatedData.getSelectedAutoDebitAccount().getType());
                resendRelatedData.getExRate().setUserId(gateway.getUserID());
                getExRateFromNetwork();
            } else {
                view.showPopUpMessage(model.getMsg(), CustomAlertDialog.AlertType.FAILED, type -> view.exitView());
            }
        }

        @Override
        protected void onFailed(int statusCode, String errorMsg) {
            // A 401 clears all stored user data before the network error dialog is shown.
            if (statusCode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(statusCode, errorMsg);
        }

        @Override
        protected void showProgressBar() {
            view.showProgress();
        }

        @Override
        protected void hideProgressBar() {
            view.hideProgress();
        }
    }

    /**
     * Forwards results and errors into exRateSubject. Completion is not passed on, so the subject
     * stays open for later getForex requests.
     */
    public class ExchangeRateCalcObserver extends DisposableObserver<ExchangeCalculationApiResponse> {

        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {
            exRateSubject.onError(e);
        }

        @Override
        public void onNext(ExchangeCalculationApiResponse model) {
            exRateSubject.onNext(model);
        }
    }

    public class SendMoneyTransactionObserver extends CommonObserverDirectResponse<SendMoneyTransactionResponseBody> {

        public SendMoneyTransactionObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(SendMoneyTransactionResponseBody sendMoneyResponse) {
            // On code "0", extra is saved as the available balance and extra2 as the yearly limit.
            // extra2 is also shown as the estimated earning points in the success popup, and
            // dismissing the popup opens the receipt for the returned id.
            if (sendMoneyResponse.getErrorCode().equalsIgnoreCase("0")) {
                UserInfoModelV2 userInfo = new UserInfoModelV2();
                userInfo.setAvailableBalance(sendMoneyResponse.getExtra());
                userInfo.setYearlyLimit(sendMoneyResponse.getExtra2());
                gateway.updateUserInfoInBatch(userInfo);
                view.showPopUpMessage(sendMoneyResponse.getMsg()+"\n("+getStringfromStringId(view.getContext(),"estimated_earning_points_text")+": "+sendMoneyResponse.getExtra2()+")", CustomAlertDialog.AlertType.SUCCESS, new CustomAlertDialog.CustomDialogActionListener() {
                    @Override
                    public void onCustomDialogActionPressed(CustomAlertDialog.AlertType alertType) {
                        view.showReceiptOnTransactionComplete(sendMoneyResponse.getId());
                    }
                });
            } else {
                // Other codes show the server message with no listener, so the user stays on the
                // screen.
                view.showPopUpMessage(sendMoneyResponse.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
            }
        }

        @Override
        protected void onFailed(int statusCode, String errorMsg) {
            // Same 401 handling as the load observer.
            if (statusCode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(statusCode, errorMsg);
        }

        @Override
        protected void showProgressBar() {
            view.showProgress();
        }

        @Override
        protected void hideProgressBar() {
            view.hideProgress();
        }
    }
}
