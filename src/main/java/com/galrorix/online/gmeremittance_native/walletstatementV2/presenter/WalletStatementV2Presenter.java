/*
 * Loads a wallet statement through the gateway, splits off the first row as the closing balance,
 * and pushes the remaining rows to the view after applying the current filter. Each load starts
 * after a two-second delay, runs on an IO thread and reports back on the main thread through an
 * inner observer that also drives the view's progress indicator. The loaded rows and the filter
 * index are shared state, and both a new response and a filter change rebuild the list that is
 * sent to the view. Every subscription goes into one CompositeDisposable, which is disposed when
 * the view is destroyed.
 */
package com.galrorix.online.gmeremittance_native.walletstatementV2.presenter;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.base.BasePresenter;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverDirectResponse;
import com.galrorix.online.gmeremittance_native.walletstatementV2.model.WalletStatementV2APIResponse;
import com.galrorix.online.gmeremittance_native.walletstatementV2.model.WalletStatementV2ItemModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WalletStatementV2Presenter extends BasePresenter implements WalletStatementV2PresenterInterface, WalletStatementV2InteractorInterface {
    private final WalletStatementV2PresenterInterface.WalletStatementV2V2ContractInterface view;
    private final WalletStatementV2GatewayInterface gateway;

    /**
     * Index of the selected filter: 0 shows all rows, 1 keeps rows whose WalletOut is "0", and 2
     * keeps rows whose WalletIn is "0". Any other value sends an empty list.
     */
    private int filterFlag = 0;

    private final CompositeDisposable compositeDisposables;

    /**
     * Rows that follow the closing balance row in the last successful response; null until the
     * first one arrives.
     */
    private List<WalletStatementV2ItemModel> txnList;

    public WalletStatementV2Presenter(WalletStatementV2PresenterInterface.WalletStatementV2V2ContractInterface view, WalletStatementV2GatewayInterface gateway) {

        this.view = view;
        this.gateway = gateway;
        compositeDisposables = new CompositeDisposable();


    }

    @Override
    public void getWalletStatement(String fromDate, String toDate) {
        // Null dates become empty strings, which is how the activity's first load asks for a
        // statement without a range.
        if (fromDate == null)
            fromDate = "";
        if (toDate == null)
            toDate = "";

        // Each call adds its own subscription and leaves earlier ones running, so whichever
        // response arrives last sets the list. Disposing during the two-second delay stops the
        // request before it is sent.
        compositeDisposables.add(gateway.getWalletStatements(gateway.getAuth(), gateway.getUserID(), fromDate, toDate)
                .delaySubscription(2L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new WalletStatementObserver(view.getContext())));

    }

    public class WalletStatementObserver extends CommonObserverDirectResponse<WalletStatementV2APIResponse> {

        public WalletStatementObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(WalletStatementV2APIResponse walletStatementV2APIResponse) {
            // Only error code "0" counts as success; any other code shows the server's message in
            // a failure popup. getErrorCode() must not be null here.
            if (walletStatementV2APIResponse.getErrorCode().equalsIgnoreCase("0")) {
                if (walletStatementV2APIResponse.getTransactionHistoryItemModels() != null && walletStatementV2APIResponse.getTransactionHistoryItemModels().size() > 0) {
                    // The first row carries the closing balance rather than a transaction. With
                    // exactly one row the remaining list is empty, and an empty list is pushed to
                    // the view.
                    updateClosingBalance(walletStatementV2APIResponse.getTransactionHistoryItemModels().get(0));
                    // subList(1, size) is a view over the response's own list. With three rows it
                    // holds indices 1 and 2, and with one row it is empty.
                    txnList = walletStatementV2APIResponse.getTransactionHistoryItemModels().subList(1, walletStatementV2APIResponse.getTransactionHistoryItemModels().size());
                    updateTxnOnBasisOfFilterSelected();

                } else {
                    view.showNoWalletStatmentFound();
                }
            } else {
                view.showPopUpMessage(walletStatementV2APIResponse.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
            }
        }

        @Override
        protected void onFailed(int errorCode, String errorMsg) {
            // A 401 clears the stored user data before the network error dialog is shown; any
            // other code only shows the dialog.
            if (errorCode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(errorCode, errorMsg);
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

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // Disposing cancels a statement request still waiting or running, so its observer never
        // reaches the destroyed view.
        compositeDisposables.dispose();
    }

    @Override
    public void updateFilter(int filterFlag) {
        // The flag is stored before the list is rebuilt, so a response that arrives later also
        // uses it, and a filter picked while a load is running still applies.
        this.filterFlag = filterFlag;
        updateTxnOnBasisOfFilterSelected();
    }


    private void updateClosingBalance(WalletStatementV2ItemModel walletStatementV2ItemModel) {
        view.updateclosingBalance(walletStatementV2ItemModel.getClosingAmount());
    }

    private void updateTxnOnBasisOfFilterSelected() {

        // A null list sends nothing to the view, so a filter change before the first load
        // has no effect.
        if (txnList != null) {
            List<WalletStatementV2ItemModel> filterList = new ArrayList<WalletStatementV2ItemModel>();
            // With flag 0 the view receives txnList itself rather than a copy, so the adapter ends
            // up holding the subList backed by the response.
            if (filterFlag == 0) {
                filterList = txnList;
            } else if (filterFlag == 1) {
                // keep entries without a wallet out amount
                for (WalletStatementV2ItemModel walletStatementV2ItemModel : txnList) {
                    // Matching compares exact text, ignoring case. A WalletOut of "0" is kept, and
                    // any other string, formatted or not, is dropped.
                    if (walletStatementV2ItemModel.getWalletOut().equalsIgnoreCase("0")) {
                        filterList.add(walletStatementV2ItemModel);
                    }
                }
            } else if (filterFlag == 2) {

                // keep entries without a wallet in amount
                for (WalletStatementV2ItemModel walletStatementV2ItemModel : txnList) {
                    if (walletStatementV2ItemModel.getWalletIn().equalsIgnoreCase("0")) {
                        filterList.add(walletStatementV2ItemModel);
                    }
                }
            }
            view.updateWalletStatement(filterList);
        }
    }
}
