/*
 * Loads history rows through the gateway and filters them by recipient name for the view, as a
 * view model whose onCleared disposes pending requests. getTransactionHistory subscribes an inner
 * observer that runs the request off the main thread, stores a non-empty result in transactionList
 * and pushes it to the view; searchForTransaction then filters that stored list locally without a
 * new request. The view sits in a field that setView replaces, so callbacks reach whichever view
 * is current.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.presenter;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.base.BaseViewModel;
import com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.model.DomesticReciepientHistoryDetailDTO;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DomesticRemitRecipientHistoryPresenterImpl extends BaseViewModel implements DomesticRemitRecipientHistoryPresenterInterface {
    private DomesticRemitRecipientHistoryPresenterInterface.DomesticRemitRecipientHistoryContractInterface view;
    private final DomesticRemitRecipientHistoryGatewayInterface gateway;
    private final CompositeDisposable compositeObservable;
    /**
     * Last non-empty fetched list; null until a fetch succeeds with data, and kept across view
     * recreation so search can still filter it.
     */
    private List<DomesticReciepientHistoryDetailDTO> transactionList;


    public DomesticRemitRecipientHistoryPresenterImpl(DomesticRemitRecipientHistoryContractInterface view, DomesticRemitRecipientHistoryGatewayInterface gateway) {
        this.view = view;
        this.gateway = gateway;
        compositeObservable = new CompositeDisposable();

    }

    @Override
    public void setView(DomesticRemitRecipientHistoryContractInterface view) {
        this.view = view;
    }


    @Override
    public void getTransactionHistory(String startDate, String endDate, String senderType) {
        // Null dates are sent as empty strings; the activity's first load passes both as null.
        if (startDate == null) {
            startDate = "";
        }
        if (endDate == null) {
            endDate = "";
        }

        // Auth and user ID are read from the gateway at call time; the request runs on the IO
        // scheduler and results return on the main thread, where the observer updates views.
        compositeObservable.add(gateway.getRecentHistory(gateway.getAuth(), gateway.getUserIDNumber(), startDate, endDate, senderType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new TransactionListingObserver(view.getContext()))
        );
    }

    @Override
    public void searchForTransaction(String name) {
        // Nothing happens until a non-empty list has been loaded. Matching is case-insensitive: a
        // query "ab" becomes "AB" and keeps each row whose upper-cased recipient name contains it.
        if (transactionList != null && transactionList.size() > 0) {
            if (name.length() > 0) {
                List<DomesticReciepientHistoryDetailDTO> list = new ArrayList<>();
                for (DomesticReciepientHistoryDetailDTO dto : transactionList) {
                    if (searchForTransactionInList(dto, name.toUpperCase())) {
                        list.add(dto);
                    }
                }
                if (list.size() > 0) {
                    view.showNoTransactionView(false);
                    view.updateSearchData(list);
                } else {
                    // With no match the adapter keeps its previous rows; only the empty view is
                    // shown over them.
                    view.showNoTransactionView(true);
                }
            } else {
                // An empty query restores the full stored list.
                view.updateSearchData(transactionList);
                view.showNoTransactionView(false);
            }

        }
    }

    private boolean searchForTransactionInList(DomesticReciepientHistoryDetailDTO transaction, String lookingFor) {
        // Null rows never match.
        return transaction != null && transaction.getRecipientName().toUpperCase().contains(lookingFor);

    }


    public class TransactionListingObserver extends CommonObserverResponse<List<DomesticReciepientHistoryDetailDTO>> {

        public TransactionListingObserver(Context context) {
            super(context);
        }

        @Override
        protected Type getDataType() {
            // Gives List<DomesticReciepientHistoryDetailDTO> as a reflective Type, which the type
            // parameter can't supply at run time because of erasure.
            return TypeToken.getParameterized(List.class, DomesticReciepientHistoryDetailDTO.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<List<DomesticReciepientHistoryDetailDTO>> model) {
            // Null or empty data shows the empty view and leaves transactionList and the adapter
            // unchanged.
            if (model.getData() != null && model.getData().size() > 0) {

                transactionList = model.getData();
                view.showNoTransactionView(false);
                view.updateSearchData(transactionList);
            } else {
                view.showNoTransactionView(true);
            }
        }


        @Override
        protected void onFailed(int errorCode, String errorMessage) {
            // Error code 401 also clears the gateway's stored user data before the error dialog is
            // shown.
            if (errorCode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(errorCode, errorMessage);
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


    private void mockTransactionHistory() {
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onViewNotReady() {

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeObservable.dispose();
    }
}
