/*
 * Loads the local top-up history for a date range and filters it in memory for the screen.
 * getHistoryByDate asks the gateway on an IO thread, delivers on the main thread, and hands the
 * result to the inner observer, which stores the list in topUpHistory and pushes it to the view.
 * searchHistory reads only that stored list, so it does nothing until a load has returned a
 * non-empty list. Every request is held in one CompositeDisposable that onViewDestroyed disposes,
 * after which any request added to it is disposed at once.
 */
package com.galrorix.online.gmeremittance_native.topup.local.presenter.history;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.base.BasePresenter;
import com.galrorix.online.gmeremittance_native.base.listener.RefreshFinishedListener;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.topup.local.model.history.LocalTopUpHistoryDTO;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LocalTopUpHistoryPresenter extends BasePresenter
        implements LocalTopUpHistoryPresenterInterface {

    private final LocalTopUpHistoryPresenterInterface.LocalTopUpHistoryContractInterface view;
    private final LocalTopUpHistoryInteractorInterface.LocalTopUpHistoryGatewayInterface gateway;
    private final CompositeDisposable compositeDisposable;
    /**
     * Holds the last successful result. It is null until the first success and is replaced by each
     * later success, even when that result is null or empty.
     */
    private List<LocalTopUpHistoryDTO> topUpHistory;

    public LocalTopUpHistoryPresenter(LocalTopUpHistoryPresenterInterface.LocalTopUpHistoryContractInterface view,
                                      LocalTopUpHistoryInteractorInterface.LocalTopUpHistoryGatewayInterface gateway) {
        this.view = view;
        this.gateway = gateway;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * The listener may be null; the observer calls it on both success and failure so the caller
     * can stop its refresh spinner.
     */
    @Override
    public void getHistoryByDate(RefreshFinishedListener listener, String fromDate, String toDate) {
        // Adding the subscription here ties its lifetime to the view, through onViewDestroyed.
        compositeDisposable.add(gateway
                .getHistory(gateway.getAuth(),
                        gateway.getUserIDNumber(),
                        fromDate,
                        toDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LocalTopHistoryObserver(listener, view.getContext())));
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // Disposing cancels a history request still running, so its observer never reaches the
        // destroyed view.
        compositeDisposable.dispose();
    }

    /**
     * A record matches when its phone number contains the query, ignoring case, or its control
     * number equals the whole query, ignoring case. For example, the query "12" matches the phone
     * "01012345", but it matches a control number only if that number is exactly "12".
     */
    @Override
    public void searchHistory(String queryText) {
        // With no loaded list or an empty one, the query is ignored and the view is left as it is.
        if (topUpHistory != null && topUpHistory.size() > 0) {
            if (queryText.length() > 0) {
                List<LocalTopUpHistoryDTO> results = new ArrayList<>();
                for (LocalTopUpHistoryDTO tx : topUpHistory) {
                    if (tx.getPhoneNo().toLowerCase().contains(queryText.toLowerCase()) ||
                            tx.getControllNo().equalsIgnoreCase(queryText)) {
                        results.add(tx);
                    }
                }
                // The empty state is shown only when nothing matched. The empty results list is
                // still pushed so that old rows are cleared.
                if (results.size() > 0) {
                    view.showNoHistoryFound(false);
                } else {
                    view.showNoHistoryFound(true);
                }
                view.showHistory(results);
            } else {
                // When query is empty, revert to showing the full history returned from server
                view.hideKeyBoard();
                view.showNoHistoryFound(false);
                view.showHistory(topUpHistory);
            }
        }

    }

    /**
     * Handles one history request. It gives its parent the context and the element type through
     * getDataType, and supplies the success, failure and progress callbacks.
     */
    public class LocalTopHistoryObserver extends CommonObserverResponse<List<LocalTopUpHistoryDTO>> {

        private RefreshFinishedListener listener;

        public LocalTopHistoryObserver(RefreshFinishedListener listener, Context context) {
            super(context);
            this.listener = listener;
        }

        @Override
        protected Type getDataType() {
            // Builds the type at runtime, because List<LocalTopUpHistoryDTO>.class cannot be
            // written in Java; this gives Gson the full generic type.
            return TypeToken.getParameterized(List.class, LocalTopUpHistoryDTO.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<List<LocalTopUpHistoryDTO>> genericResponseDataModel) {

            // Called first so that the pull-to-refresh spinner stops whatever the outcome.
            if (listener != null) {
                listener.finished();
            }

            // An error code of "0" means success. Any other code shows the server message in a
            // failure popup and keeps the previously stored list.
            if (genericResponseDataModel.getErrorCode().equalsIgnoreCase("0")) {
                topUpHistory = genericResponseDataModel.getData();
                view.showNoHistoryFound(false);
                view.showHistory(genericResponseDataModel.getData());
                // A null or empty result is still passed to the list, and the server message is
                // also shown as a toast.
                if (genericResponseDataModel.getData() == null ||
                        genericResponseDataModel.getData().size() == 0) {
                    view.showToastMessage(genericResponseDataModel.getMsg());
                }
            } else {
                view.showPopUpMessage(genericResponseDataModel.getMsg(),
                        CustomAlertDialog.AlertType.FAILED,
                        null);
            }
        }

        @Override
        protected void onFailed(int responseCode, String message) {
            if (listener != null) {
                listener.finished();
            }
            // A 401 clears all stored user data before the network error dialog is shown.
            if (responseCode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(responseCode, message);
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
