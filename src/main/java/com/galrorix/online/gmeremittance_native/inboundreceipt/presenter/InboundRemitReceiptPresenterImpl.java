/*
 * Fetches one inbound transaction's receipt for the screen and turns it into display strings.
 * getReceiptData sends the request off the main thread with the gateway's auth and user ID number,
 * and the inner observer handles the result on the main thread. On an error code of "0" the data
 * is kept in inboundData and formatted into a TxnReceiptViewModel for the view, and its
 * registration flag and status are passed on. Other codes show a popup that closes the screen. As
 * a lifecycle-kept view model it survives recreation, so setView must repoint it at the new
 * screen, and onCleared drops pending requests.
 */
package com.galrorix.online.gmeremittance_native.inboundreceipt.presenter;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.InboundAccount;
import com.galrorix.online.gmeremittance_native.base.BaseViewModel;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.inboundreceipt.view.InboundRemitReceiptActivity;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.InternationalInboundTransactionHistoryItemModel;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

public class InboundRemitReceiptPresenterImpl extends BaseViewModel implements InboundRemitReceiptPresenterInterface {

    private final InboundRemitReceiptGatewayInterface gateway;
    /**
     * Not final, so setView can swap in the recreated screen; every callback reaches the screen
     * through this field.
     */
    private InboundRemitReceiptViewContract view;
    private final CompositeDisposable compositeDisposable;
    /**
     * Fixed at construction; every call to getReceiptData requests this same transaction.
     */
    private final String txnId;
    /**
     * Null until the first successful response; after that it holds the last received data, which
     * getInboundBankLinkParam reads.
     */
    private InternationalInboundTransactionHistoryItemModel  inboundData;

    public InboundRemitReceiptPresenterImpl(InboundRemitReceiptViewContract callBack, InboundRemitReceiptGatewayInterface gateway, String txnId) {
        this.view = callBack;
        this.gateway = gateway;
        this.compositeDisposable = new CompositeDisposable();
        this.txnId = txnId;
    }

    /**
     * Points the callbacks at a recreated view, as the presenter outlives the activity.
     */
    public void setView(InboundRemitReceiptViewContract view) {
        this.view = view;
    }


    @Override
    public void onViewReady() {

    }

    @Override
    public void onViewNotReady() {

    }

    @Override
    protected void onCleared() {
        // Disposes any request still running, so its observer no longer calls the view after the
        // presenter is discarded.
        compositeDisposable.clear();
        super.onCleared();
    }

    @Override
    public void getReceiptData() {
        // Auth and user ID number are read from the gateway at call time, with the ID filling the
        // mobileNo parameter. The disposable is tracked so onCleared can cancel it, and the
        // observer gets the context of whichever view is current at call time.
        compositeDisposable.add(gateway.getReceiptData(gateway.getAuth(),gateway.getUserIDNumber(),txnId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DomesticRemitReceiptObserver(view.getContext())));
    }

    @Override
    public InboundAccount getInboundBankLinkParam() {
        // Must only run after a successful response, since it reads inboundData; it passes on that
        // response's bank code, bank name and account number.
        return new InboundAccount(inboundData.getBankCode(),inboundData.getBank(),inboundData.getAccountNo());
    }

    public class DomesticRemitReceiptObserver extends CommonObserverResponse<InternationalInboundTransactionHistoryItemModel> {

        public DomesticRemitReceiptObserver(Context context) {
            super(context);
        }

        @Override
        protected Type getDataType() {
            // Tells the base observer which class to parse the response's data part into.
            return TypeToken.getParameterized(InternationalInboundTransactionHistoryItemModel.class).getType();
        }

        @Override
        protected void showProgressBar() {

        }

        @Override
        protected void hideProgressBar() {

        }

        @Override
        protected void onSuccess(GenericResponseDataModel<InternationalInboundTransactionHistoryItemModel> t) {

            // A null response is ignored: nothing is shown and the screen stays as it was.
            if (t != null) {
                if (t.getErrorCode().equalsIgnoreCase("0")) {
                    // Stored before the view updates, so a link request made from the shown screen
                    // finds the data.
                    inboundData = t.getData();
                    formatDataAndUpdateReceipt(t.getData());
                    // Called after the receipt is shown; the view uses the registration flag and
                    // status to choose the link section or the progress display.
                    view.showRequestToLinkInbound(t.getData().isAccountReg(), t.getData().getStatus());
                } else {
                    // Dismissing the popup closes the screen, as there is no receipt to show.
                    view.showPopUpMessage(t.getMsg(), CustomAlertDialog.AlertType.FAILED, type -> view.exitView());
                }
            }


        }

        @Override
        protected void onFailed(int statusCode, String message) {

            // An unauthorised status clears stored user data before the error dialog is shown.
            if (statusCode == 401) {
                gateway.clearAllUserData();
            }

            view.showNetworkErrorDlg(statusCode, message);

        }
    }

    /**
     * Converts raw fields to display strings. Amounts go through Utils.formatCurrency and get a
     * currency suffix: KRW for the received amount and the fee, and the sending currency for the
     * sent amount. A sent amount with currency USD therefore reads as the formatted number, a
     * space, then USD.
     */
    private void formatDataAndUpdateReceipt(InternationalInboundTransactionHistoryItemModel data) {

        InboundRemitReceiptActivity.TxnReceiptViewModel model = new InboundRemitReceiptActivity.TxnReceiptViewModel();
        model.setMobileNo(data.getMobileNo());
        model.setpAmount(Utils.formatCurrency(data.getReceivedAmount()) + " KRW");
        model.setSenderName(data.getSenderName());
        model.setServiceFee(Utils.formatCurrency(data.getServiceFee()) + " KRW");
        model.setTxnDate(data.getTranDate());
        model.setTxnNo(data.getControlNo());
        model.setTotalSendAmount( Utils.formatCurrency(data.getReceivedAmount()) + " KRW");
        model.setSentAmount(Utils.formatCurrency(data.getSentAmount()) + " " + data.getSendingCurrency());
        model.setBank(data.getBank());
        model.setAccNo(data.getAccountNo());
        model.setSendingCountryCode(data.getSendingCountryCode());
        model.setSendingCountryName(data.getSendingCountryName());

        view.showReciept(model);
    }


}
