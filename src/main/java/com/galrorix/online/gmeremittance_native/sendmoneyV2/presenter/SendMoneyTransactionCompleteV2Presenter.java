/*
 * Drives the transaction-complete screen. getReceiptData and getLuckyDraw ask the gateway for data
 * using its auth value, run the request on the io scheduler and deliver results to inner observers
 * on the Android main thread. The receipt observer stores the returned model in data, which
 * getData and the analytics helpers read afterwards. The public fromSendMoney flag decides whether
 * analytics are logged and lucky-draw dialogs open. All subscriptions share one
 * CompositeDisposable, which onViewDestroyed disposes.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.presenter;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.base.BasePresenter;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.dialog.model.LuckyDrawData;
import com.galrorix.online.gmeremittance_native.dialog.model.LuckyDrawResponse;
import com.galrorix.online.gmeremittance_native.https.CommonObserverDirectResponse;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyTransactionCompleteModel;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyTransactionCompleteV2ResponseBody;
import com.galrorix.online.gmeremittance_native.util.facebook.FaceBookPixelUtil;
import com.galrorix.online.gmeremittance_native.util.facebook.model.FaceBookPurchaseData;
import com.galrorix.online.gmeremittance_native.util.facebook.model.FaceBookReceiptData;
import com.galrorix.online.gmeremittance_native.util.firebase.FirebaseAnalyticsUtil;
import com.galrorix.online.gmeremittance_native.util.firebase.model.FirebaseReceiptData;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.other.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Currency;

public class SendMoneyTransactionCompleteV2Presenter extends BasePresenter implements SendMoneyTransactionCompleteV2PresenterInterface, SendMoneyTransactionCompleteV2InteractorInterface {

    private final SendMoneyTransactionCompleteV2PresenterInterfaceV2ContractInterface view;
    private final SendMoneyTransactionCompleteV2PresenterInterfaceV2GatewayInterface gateway;
    private final CompositeDisposable compositeDisposable;
    /**
     * The receipt observer sets this before checking the error code, so it can hold the model of a
     * failed response. It stays null until the first receipt arrives.
     */
    SendMoneyTransactionCompleteModel data;
    /**
     * Must be set before the receipt result arrives. When it is false, the receipt is still shown,
     * but no analytics events are sent and no lucky-draw dialogs open.
     */
    public boolean fromSendMoney=false;

    public SendMoneyTransactionCompleteV2Presenter(SendMoneyTransactionCompleteV2PresenterInterfaceV2ContractInterface view, SendMoneyTransactionCompleteV2PresenterInterfaceV2GatewayInterface gateway) {
        this.gateway = gateway;
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
    }

    public SendMoneyTransactionCompleteModel getData() {
        return data;
    }

    @Override
    public void getReceiptData(String track_id) {
        compositeDisposable.add(this.gateway.getReceiptData(this.gateway.getAuth(), track_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RecieptDataObserver(view.getContext())));
    }
    public class RecieptDataObserver extends CommonObserverDirectResponse<SendMoneyTransactionCompleteV2ResponseBody> {
        public RecieptDataObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(SendMoneyTransactionCompleteV2ResponseBody response) {
            if (response != null) {
                data = response.getData();
                // Success is the text "0", compared ignoring case. Any other code shows the server
                // message in a failure dialog whose button closes the screen.
                if (response.getErrorCode().equalsIgnoreCase("0")) {
                    if(fromSendMoney){

                        // Both helpers read the data field, so they depend on the assignment above
                        // having run first.
                        updateFirebaseData();
                        updateFaceBookData();
                    }

                    view.showReceiptData(data);
                    if (fromSendMoney){

                        // Opens one dialog per event, in the order the receipt lists them. An
                        // empty list opens none.
                        for (int i=0;i<data.getEvents().size();i++){
                            LuckyDrawData luckyDrawData=data.getEvents().get(i);
                            view.showJulyLuckyDrawDlg(luckyDrawData);
                        }
                    }

                    // Only "Y", in any case, shows the partner logo. Any other value, including
                    // null, hides it by passing empty strings. The note is shown with "* " in
                    // front of it.
                    if("Y".equalsIgnoreCase(data.getShowPartnerLogo())){
                        view.showPartnerInfo(true,data.getLogoText(),data.getLogoUrl(),"* "+data.getNote());
                    }else{
                        view.showPartnerInfo(false,"","","");
                    }

                } else {
                    view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, position -> view.exitView());
                }
            }
        }

        @Override
        protected void onFailed(int errorCode, String msgError) {
            // A 401 clears the stored user data before the error dialog appears, so the session is
            // already wiped when the user sees it.
            if (errorCode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(errorCode, msgError);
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
    public class LuckyDrawDataObserver extends CommonObserverResponse<LuckyDrawResponse> {

        public LuckyDrawDataObserver(Context context) {
            super(context);
        }

        @Override
        protected void onFailed(int Errorcode, String errorMsg) {
            if (Errorcode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(Errorcode, errorMsg);
        }

        @Override
        protected void showProgressBar() {
           view.showProgress();
        }

        @Override
        protected void hideProgressBar() {
            view.hideProgress();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<LuckyDrawResponse> response) {
            if (response != null) {
                if (response.getErrorCode().equalsIgnoreCase("0")) {
                }
            }
        }
    }

    @Override
    public void getLuckyDraw(String eventName) {
        // Sends the user id from the gateway along with the event name. Failures are handled the
        // same way as in the receipt observer.
        compositeDisposable.add(this.gateway.getLuckyDraw(this.gateway.getAuth(),this.gateway.getUserIDNumber(),eventName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LuckyDrawDataObserver(view.getContext())));
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // After dispose, any later request added to the composite is disposed at once by RxJava,
        // so this presenter cannot be reused once its view is destroyed.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Builds the event from the stored receipt, converting the transaction time with a fixed
     * DateUtils pattern and passing getPayoutAmountForFireBase as the amount.
     */
    private void updateFirebaseData() {
        FirebaseReceiptData firebaseReceiptData = new FirebaseReceiptData(data.getTrnId(),
                DateUtils.formatDateFromDateString(DateUtils.FORMAT_SECOND_IN_YEARS_WITHOUT_HYPHEN, data.getTransactionDateTime()),
                data.getPayoutCountry(),
                data.getCollectAmount(),
                data.getPayoutCurrency(),
                data.getServiceFee(),
                data.getPayoutAmountForFireBase());
        FirebaseAnalyticsUtil.getInstance().logEvent(firebaseReceiptData);
    }

    private void updateFaceBookData() {
        FaceBookReceiptData faceBookPurchaseModel = new FaceBookReceiptData(data.getTrnId(),
                DateUtils.formatDateFromDateString(DateUtils.FORMAT_SECOND_IN_YEARS_WITHOUT_HYPHEN, data.getTransactionDateTime()),
                data.getPayoutCountry(),
                data.getCollectAmount(),
                data.getPayoutCurrency(),
                data.getServiceFee(),
                data.getPayoutAmountForFireBase());
        FaceBookPixelUtil.INSTANCE.logEvent(faceBookPurchaseModel);

        // new BigDecimal throws NumberFormatException if the collect amount is not a decimal
        // string. Currency.getInstance throws for a code that is not an ISO 4217 currency. Either
        // failure stops here, after the receipt event has already been logged.
        FaceBookPurchaseData facebookPurchaseData = new FaceBookPurchaseData(new BigDecimal(data.getCollectAmount()),
                Currency.getInstance(data.getPayoutCurrency()),
                data.getTrnId());
        FaceBookPixelUtil.INSTANCE.logPurchase(facebookPurchaseData);
    }

}
