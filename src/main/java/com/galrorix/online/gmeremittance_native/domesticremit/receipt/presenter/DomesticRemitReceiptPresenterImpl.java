/*
 * Loads a domestic transfer receipt and turns it into display text for the receipt screen.
 * getReceiptData asks the gateway on an IO thread, using the gateway's auth token and the
 * transaction id given at construction, and the inner observer handles the reply on the main
 * thread. On success the raw payload is kept for later PDF building and a formatted
 * TxnReceiptViewModel goes to the view. Error codes in the body or transport failures become
 * pop-ups that restart the receipt, open transaction history or close the screen. Subscriptions
 * are held in one CompositeDisposable that is cleared when the ViewModel is cleared.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.receipt.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseViewModel;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.domesticremit.receipt.model.DomesticRemitTxnReceiptDTO;
import com.galrorix.online.gmeremittance_native.domesticremit.receipt.view.DomesticRemitReceiptActivity;
import com.galrorix.online.gmeremittance_native.https.TransferObserverResponse;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

public class DomesticRemitReceiptPresenterImpl extends BaseViewModel
        implements DomesticRemitReceiptPresenterInterface {

    private final DomesticRemitReceiptGatewayInterface gateway;
    private final DomesticRemitReceiptViewContract view;
    private final CompositeDisposable compositeDisposable;
    private final String txnId;
    /**
     * Last payload received. It is set on every successful response, even one whose error code is
     * not "0", and stays null until a reply arrives; the activity reads it through getData to
     * build the PDF.
     */
    private DomesticRemitTxnReceiptDTO data;
    /**
     * Whether the screen was opened from the domestic remit flow; the activity uses it to choose
     * its back navigation and passes it on when it restarts itself.
     */
    private final boolean requestFromDomesticRemitProcess;

    public DomesticRemitTxnReceiptDTO getData() {
        return data;
    }

    public DomesticRemitReceiptPresenterImpl(DomesticRemitReceiptViewContract view,
                                             DomesticRemitReceiptGatewayInterface gateway, String txnId,
                                             boolean requestFromDomesticRemitProcess) {
        this.view = view;
        this.gateway= gateway;
        this.compositeDisposable =  new CompositeDisposable();
        this.txnId = txnId;
        this.requestFromDomesticRemitProcess = requestFromDomesticRemitProcess;
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onViewNotReady() {

    }

    /**
     * Each call starts a new request and adds its subscription to the shared disposable, so all
     * requests made this way are cancelled together in onCleared; progress and result handling
     * come from the observer.
     */
    @Override
    public void getReceiptData() {

        CompositeDisposable compositeDisposable = this.compositeDisposable;
        DomesticRemitReceiptGatewayInterface gateway = this.gateway;

        compositeDisposable.add(
                gateway.getReceiptData(gateway.getAuth(), this.txnId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DomesticRemitReceiptObserver(view.getContext()))
        );
    }

    @Override
    public boolean isRequestFromDomesticRemitProcess() {
        return requestFromDomesticRemitProcess;
    }

    /**
     * Runs when the owning ViewModelStore is cleared, not on a configuration change, so a request
     * in flight survives rotation and is dropped only when the screen goes away for good.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }


    /**
     * Amounts become the Utils.formatCurrency output followed by " KRW". Only the receiver's first
     * name is used here, whereas the PDF joins first, middle and last names. data must be
     * non-null, since its getters are called directly.
     */
    private void formatDataAndUpdateReceipt(DomesticRemitTxnReceiptDTO data) {

        DomesticRemitReceiptActivity.TxnReceiptViewModel receiptViewModel =  new DomesticRemitReceiptActivity.TxnReceiptViewModel();
        receiptViewModel.setSenderName(data.getSenderName());
        receiptViewModel.setMobileNo(data.getRContactNo());
        receiptViewModel.setpAmount(Utils.formatCurrency(data.getPayOutAmount())+" KRW");
        receiptViewModel.setRecieverName(data.getRFirstName());
        receiptViewModel.setServiceFee(Utils.formatCurrency(data.getServiceCharge())+" KRW");
        receiptViewModel.setTxnDate(data.getTrnsDate());
        receiptViewModel.setTxnNo("GME Control No. "+data.getTrnId());
        receiptViewModel.setTotalSendAmount(Utils.formatCurrency(data.getCollAmount())+" KRW");
        receiptViewModel.setBank(data.getPAgentBank());
        receiptViewModel.setAccNo(data.getAccountNo());
        view.showReceipt(receiptViewModel);
    }

    /**
     * Gives the base observer the payload type through getDataType and reacts to its result and
     * progress hooks by driving the view.
     */
    public class DomesticRemitReceiptObserver extends TransferObserverResponse<DomesticRemitTxnReceiptDTO> {


        public DomesticRemitReceiptObserver(Context context) {
            super(context);
        }

        @Override
        protected Type getDataType() {
            return TypeToken.getParameterized(DomesticRemitTxnReceiptDTO.class).getType();
        }

        /**
         * The body's error code picks the path: "0" shows the receipt, "404" shows a check-receipt
         * pop-up, and any other code shows the server message and closes the screen when
         * dismissed.
         */
        @Override
        protected void onSuccess(GenericResponseDataModel<DomesticRemitTxnReceiptDTO> data) {

            String errorCode = data.getErrorCode();
            DomesticRemitReceiptPresenterImpl.this.data = data.getData();
            if ("0".equalsIgnoreCase(errorCode)) {
                formatDataAndUpdateReceipt(data.getData());
            }else if("404".equals(errorCode)){
                DomesticRemitReceiptPresenterImpl.this.view.showPopUpMessage(getStringfromStringId(R.string.check_receipt_text),
                        CustomAlertDialog.AlertType.DOMESTIC_REMIT_404,(type) ->{
                            // On dismissal, if the 404 body still carried a non-empty transaction
                            // id, the receipt is reopened for that id; otherwise the user is sent
                            // to transaction history.
                            if (data!=null && data.getData()!=null
                                    && !TextUtils.isEmpty(data.getData().getTrnId())) {
                                DomesticRemitReceiptPresenterImpl.this.view.reStartReceipt(data.getData().getTrnId());
                            }else {
                                DomesticRemitReceiptPresenterImpl.this.view.startTransactionHistory();
                            }
                        });

            } else {
                DomesticRemitReceiptPresenterImpl.this.view.showPopUpMessage(data.getMsg(),
                        CustomAlertDialog.AlertType.FAILED,(type) -> DomesticRemitReceiptPresenterImpl.this.view.exitView());
            }
        }

        /**
         * Transport-level failures: 401 wipes stored user data before showing the error dialog,
         * 404 shows the same check-receipt pop-up as a body 404 but always goes to history, and
         * other codes show the generic network error dialog.
         */
        @Override
        protected void onFailed(int errorCode, String errorMessage) {
            if (errorCode == 401) {
                gateway.clearAllUserData();
                DomesticRemitReceiptPresenterImpl.this.view.showNetworkErrorDlg(errorCode, errorMessage);
            } else if (errorCode==404){
                DomesticRemitReceiptPresenterImpl.this.view.showPopUpMessage(getStringfromStringId(R.string.check_receipt_text),
                        CustomAlertDialog.AlertType.DOMESTIC_REMIT_404,(type) ->
                                DomesticRemitReceiptPresenterImpl.this.view.startTransactionHistory());
            }else {
                DomesticRemitReceiptPresenterImpl.this.view.showNetworkErrorDlg(errorCode, errorMessage);
            }
        }

        @Override
        protected void showProgressBar() {
            DomesticRemitReceiptPresenterImpl.this.view.showProgress();
        }

        @Override
        protected void hideProgressBar() {
            DomesticRemitReceiptPresenterImpl.this.view.hideProgress();
        }
    }
}
