/*
 * Drives the recipient-listing screen by fetching and deleting recipients through the gateway.
 * Each request runs on the IO scheduler and reports back to the view on the main thread. A
 * successful fetch shows the recipients and also caches the auto-debit accounts that came with
 * them, which getAllAutoDebitAccounts later reads back. The view saves a chosen recipient first,
 * and getSendMoneyRequiredData then pairs it with an account. Every subscription goes into one
 * CompositeDisposable, which is disposed when the view is destroyed.
 */
package com.galrorix.online.gmeremittance_native.recipientV2.presenter.recipientlisting;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.base.BasePresenter;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.AddRecipientApiModel;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientlisting.RecipientInfoModel;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientlisting.RecipientRelatedData;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyRequiredData;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class RecipientListingV2Presenter extends BasePresenter implements RecipientListingV2PresenterInterface, RecipientListingV2InteractorInterface {

    private final RecipientListingV2ContractInterface view;
    /**
     * Holds every network subscription so that one dispose call cancels them all. Once it is
     * disposed, RxJava disposes anything added to it at once.
     */
    CompositeDisposable compositeDisposable;
    private final RecipientListingV2GatewayInterface gateway;
    /**
     * Null until saveSelectedRecipientInfomation runs, and reset to null when the view is
     * destroyed.
     */
    private RecipientInfoModel selectedRecipientInfoModel;

    public RecipientListingV2Presenter(RecipientListingV2ContractInterface view, RecipientListingV2GatewayInterface gateway) {
        this.view = view;
        compositeDisposable = new CompositeDisposable();
        this.gateway = gateway;
        this.selectedRecipientInfoModel = null;
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // Disposing cancels pending fetch and delete calls, so their observers no longer call into
        // a destroyed view.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        selectedRecipientInfoModel = null;
    }

    @Override
    public void getAllRecipientList() {
        // The auth token and user id are read when the call is made, so each fetch uses the
        // gateway's current values. The observer runs on the main thread because it updates the
        // view.
        compositeDisposable.add(gateway.getAllRecipientFromNetwork(gateway.getAuth(), gateway.getUserID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RecipinetListObserver(view.getContext())));
    }


    /**
     * Takes the fetch result on the main thread and routes it to the view or to the gateway cache.
     */
    public class RecipinetListObserver extends CommonObserverResponse<RecipientRelatedData> {

        public RecipinetListObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<RecipientRelatedData> data) {
            // A null response is ignored, with no list and no dialog.
            if (data != null) {
                // Only error code "0" counts as success, compared without regard to case. Any
                // other code shows the server message in a failure dialog, and closing that dialog
                // exits the screen.
                if (data.getErrorCode().equalsIgnoreCase("0")) {
                    view.showAllRecipientToUser(data.getData().getRecipientList());
                    gateway.saveAutoDebitAccountInMemory(data.getData().getAccountList());
                } else {
                    view.showPopUpMessage(data.getMsg(), CustomAlertDialog.AlertType.FAILED, type -> {
                        view.exitView();
                    });
                }
            }
        }

        @Override
        protected void onFailed(int type, String reason) {
            // A 401 clears all stored user data before the error dialog is shown. Any other
            // failure type only shows the dialog.
            if (type == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(type, reason);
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
    public void deleteRecipient(String recipientId) {
        compositeDisposable.add(gateway.deleteRecipientFromNetwork(gateway.getAuth(), gateway.getUserID(), recipientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RecipientDeleteObserver(recipientId)));
    }

    /**
     * Keeps the id that was sent for deletion so that, on success, the view can remove that one
     * recipient.
     */
    public class RecipientDeleteObserver extends CommonObserverResponse<AddRecipientApiModel> {

        private final String recipientToBeDeleted;

        RecipientDeleteObserver(String recipientToBeDeleted) {
            super(view.getContext());
            this.recipientToBeDeleted = recipientToBeDeleted;
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<AddRecipientApiModel> data) {
            if (data != null) {
                // Only code "0" removes the recipient in the view. The server message is toasted
                // in both cases.
                if (data.getErrorCode().equalsIgnoreCase("0")) {
                    view.onRecipientDeletedSuccessfully(recipientToBeDeleted);
                }
                view.showToastMessage(data.getMsg());
            }
        }

        @Override
        protected void onFailed(int type, String reason) {
            // Same 401 handling as the fetch observer: clear the user data, then show the dialog.
            if (type == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(type, reason);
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
    public void getAllAutoDebitAccounts() {
        // Reads only the list cached by the last successful getAllRecipientList and makes no
        // network call, so it reflects the accounts from that fetch.
        view.onGettingAutoDebitsAccounts(gateway.getAvailableAutoDebitAccountFromMemory());
    }

    @Override
    public void saveSelectedRecipientInfomation(RecipientInfoModel recipient) {
        selectedRecipientInfoModel = recipient;
    }

    @Override
    public SendMoneyRequiredData getSendMoneyRequiredData(AutoDebitAccount account) {
        // Builds the result from whatever recipient was last saved. If
        // saveSelectedRecipientInfomation was not called, or the view was destroyed since, the
        // recipient passed in is null.
        return new SendMoneyRequiredData(selectedRecipientInfoModel, account);
    }
}
