/*
 * Drives the transaction listing screen. getTransactionHistory subscribes to the gateway's history
 * request on the io scheduler and delivers the result on the main thread to
 * TransactionListingObserver, which stores the transactions and payment-source accounts and tells
 * the view to show the list or the empty state. searchForTransaction filters that stored list in
 * memory by bank name, receiver name or control number. prepareDataForSelectingPaymentSource
 * records the picked transaction, which getResendMoneyRequiredData later pairs with the chosen
 * account, so these two calls must come in that order. All subscriptions share one
 * CompositeDisposable that is disposed when the view is destroyed.
 */
package com.galrorix.online.gmeremittance_native.resendV2.presenter.transactionlisting;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.base.BasePresenter;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.resendV2.model.transactionlisting.PreviousTransactionRelatedData;
import com.galrorix.online.gmeremittance_native.resendV2.model.transactionlisting.TransactionListingModel;
import com.galrorix.online.gmeremittance_native.resendV2.model.transactionlisting.TransactionModel;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TransactionListingV2Presenter extends BasePresenter implements TransactionListingV2PresenterInterface,
        TransactionListingV2InteractorInterface {

    private final TransactionListingV2ContractInterface view;
    private final TransactionListingV2GatewayInterface gateway;
    private final CompositeDisposable compositeObservable;
    /**
     * Written by prepareDataForSelectingPaymentSource and read by getResendMoneyRequiredData; null
     * until a transaction is picked.
     */
    private TransactionModel selectedTransaction;

    /**
     * Replaced by each fetch's accounts, together with the transaction list.
     */
    private List<AutoDebitAccount> availablePaymentSource;



    //default list of all transactions shown on the listing screen
    private List<TransactionModel> transactionList;


    public TransactionListingV2Presenter(TransactionListingV2ContractInterface view, TransactionListingV2GatewayInterface gateway) {
        this.view = view;
        this.gateway = gateway;
        // Once disposed, RxJava disposes anything added later, so a fetch started after
        // onViewDestroyed never reaches the view.
        this.compositeObservable = new CompositeDisposable();
    }


    @Override
    public void getTransactionHistory(String from, String to) {

        // Null bounds are sent as empty strings, so the gateway never receives null for either end
        // of the range.
        if(from==null){
            from = "";
        }
        if(to==null){
            to = "";
        }
        // Each call adds a new subscription without cancelling earlier ones, so when fetches
        // overlap the response that arrives last decides the stored list.
        compositeObservable.add(this.gateway.getTransactionHistory(this.gateway.getAuth(),from, to)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new TransactionListingObserver(view.getContext())));
    }




    /**
     * Does nothing while the last fetch returned no transactions. Empty text restores the full
     * list.
     */
    @Override
    public void searchForTransaction(String text) {
        // transactionList is also null before the first successful fetch, so searching then has no
        // effect either.
        if (this.transactionList != null && this.transactionList.size() > 0) {
            if (text.length() > 0) {
                List<TransactionModel> showList = new ArrayList<>();
                for (TransactionModel transactionModel : transactionList) {
                    // Both sides are upper-cased, so matching ignores case: text "nat" becomes
                    // "NAT" and matches a bank name "National".
                    if (searchForTransactionInList(transactionModel, text.toUpperCase())) {
                        showList.add(transactionModel);
                    }
                }
                // With no match, only the empty view is shown; no empty list is pushed, so the
                // adapter keeps its previous rows beneath it.
                if (showList.size() > 0) {
                    view.showNoTransactionView(false);
                    view.updateSearchData(showList);
                } else {
                    view.showNoTransactionView(true);
                }
            } else {
                //show the transactionModel list on default view.
                view.updateSearchData(transactionList);
                view.showNoTransactionView(false);
            }

        }
    }

    /**
     * True if any one of the three fields, upper-cased, contains the keyword as a substring; the
     * caller must pass the keyword already in upper case.
     */
    private boolean searchForTransactionInList(TransactionModel model, String searchKeyword) {
        return (
                model.getBankName().toUpperCase().contains(searchKeyword) ||
                        model.getReceiverName().toUpperCase().contains(searchKeyword) ||
                        model.getControlNo().toUpperCase().contains(searchKeyword)
        );
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // Disposing cancels in-flight history requests so their observers stop calling into the
        // destroyed view.
        if (compositeObservable != null && !compositeObservable.isDisposed()) {
            compositeObservable.dispose();
        }
    }

    @Override
    public void prepareDataForSelectingPaymentSource(TransactionModel selectedTransaction) {
        // Offers the accounts from the latest successful fetch; before any fetch succeeds, the
        // view receives null.
        this.selectedTransaction = selectedTransaction;
        view.showPaymentSourceSelectionView(availablePaymentSource);
    }

    @Override
    public PreviousTransactionRelatedData getResendMoneyRequiredData(AutoDebitAccount autoDebitAccount) {
        // Pairs the chosen account with the transaction stored by
        // prepareDataForSelectingPaymentSource; if that was never called, the transaction part is
        // null.
        return new PreviousTransactionRelatedData(autoDebitAccount, selectedTransaction);
    }

    public class TransactionListingObserver extends CommonObserverResponse<TransactionListingModel> {

        public TransactionListingObserver(Context context) {
            super(context);
        }

        @Override
        protected Type getDataType() {
            // Tells the base observer to parse the response payload as TransactionListingModel;
            // parameterizing a class with no type arguments gives that class's own type.
            return TypeToken.getParameterized(TransactionListingModel.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<TransactionListingModel> genericResponseDataModel) {
            // Every result replaces the stored list and accounts, so a search never brings back
            // an earlier range's transactions. A null or empty one shows the empty view.
            transactionList = genericResponseDataModel.getData().getTransactions();
            availablePaymentSource = genericResponseDataModel.getData().getAccounts();
            if(genericResponseDataModel.getData().getTransactions()!=null && genericResponseDataModel.getData().getTransactions().size() > 0){
                view.showNoTransactionView(false);
                view.updateSearchData(transactionList);
            }else{
                view.showNoTransactionView(true);
            }


        }

        @Override
        protected void onFailed(int code, String message) {
           // Only 401 is acted on, by clearing the stored user data; any other code leaves the
           // stored list and the view as they were.
           if(code==401){
                gateway.clearAllUserData();
            }
        }

        @Override
        protected void showProgressBar() {
            // The base observer's progress hooks are forwarded straight to the view.
            view.showProgress();
        }

        @Override
        protected void hideProgressBar() {
            view.hideProgress();
        }
    }
}
