/*
 * Tracks which requested documents have a chosen file and submits them for review, acting as both
 * presenter and ViewModel. Construction shows the request list on the view and seeds a map from
 * each document name to null. onDocumentUpdated fills entries and tells the view whether every
 * entry now has a file. submitDocumentForReview uploads the map on an io thread with progress
 * shown around the call, and the inner observer turns the outcome into popups. Subscriptions live
 * in a composite that is cleared when the ViewModel is cleared.
 */
package com.galrorix.online.gmeremittance_native.documentreupload.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseViewModel;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.documentreupload.gateway.DocumentReuploadGateway;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2;
import com.galrorix.online.gmeremittance_native.utils.https.GenericApiObserverResponseV2;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DocumentReuploadPresenter extends BaseViewModel implements DocumentReuploadPresenterInterface {

    private final DocumentReuploadPresenterInterface.DocumentReuploadContractInterface view;
    private final DocumentReuploadGateway gateway;

    /**
     * Keys are document names, and a null value means that document has no file yet; duplicate
     * names in the request list collapse into one key.
     */
    private final Map<String, File> docMap;
    private final CompositeDisposable apiSubs;

    public DocumentReuploadPresenter(DocumentReuploadPresenterInterface.DocumentReuploadContractInterface view, DocumentReuploadGateway gateway, ArrayList<UserInfoModelV2.DocumentReUploadRequest> documentReUploadRequestList) {
        this.view = view;
        this.gateway = gateway;
        this.docMap = formatAndUpdateView(documentReUploadRequestList);
        this.apiSubs = new CompositeDisposable();
    }


    private Map<String, File> formatAndUpdateView(ArrayList<UserInfoModelV2.DocumentReUploadRequest> documentReUploadRequestList) {
        // The view is called during construction, before the gateway-dependent fields below are
        // set.
        view.showDocumentReuploadView(documentReUploadRequestList);

        Map<String, File> docName = new HashMap<>();
        for (UserInfoModelV2.DocumentReUploadRequest doc : documentReUploadRequestList) {
            docName.put(doc.getName(), null);
        }
        return docName;
    }

    @Override
    public void onDocumentUpdated(File file, UserInfoModelV2.DocumentReUploadRequest documentReUploadRequest) {

        // Names not in the initial list are ignored, so the map never gains keys after
        // construction.
        if (docMap.containsKey(documentReUploadRequest.getName())) {
            docMap.put(documentReUploadRequest.getName(), file);
        }

        // Valid only when every requested document has a file selected
        boolean flag = true;

        // Example: with names A and B and only A chosen, B's null value makes the flag false; once
        // both are chosen it stays true. An empty map also gives true.
        for(File item : docMap.values()){
            if(!flag || item == null) {
                flag = false;
                break;
            }
        }
        view.onAllSelectedDocumentIsValid(flag);
    }

    @Override
    public void onSampleViewClicked(UserInfoModelV2.DocumentReUploadRequest documentReUploadRequest) {

    }


    @Override
    public void submitDocumentForReview() {
        // Auth and user id come from the inherited gateway methods; progress shows on subscribe
        // and is hidden by doFinally on success, error or disposal.
        this.apiSubs.add(this.gateway.postDocumentUploads(this.gateway.getAuth(), this.gateway.getUserIDNumber(), this.docMap)
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideProgress).subscribeWith(new DocumentSubmissionObserver()));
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
        // Disposes pending uploads so no view callback runs after the ViewModel is cleared.
        apiSubs.clear();
    }

    public class DocumentSubmissionObserver extends GenericApiObserverResponseV2<MessageResponseDataModel> {

        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> dataModel) {
            // An error code of "0" means success: the saved postponement date is reset and the
            // popup's callback exits the view. Any other code shows the server message as a
            // failure.
            if ("0".equalsIgnoreCase(dataModel.getErrorCode())) {
                gateway.clearNotificationDate();
                view.showPopUpMessage(dataModel.getMsg(), CustomAlertDialog.AlertType.SUCCESS, alertType -> view.exitView());
            } else {
                view.showPopUpMessage(dataModel.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
            }
        }

        @Override
        public void onFailed(String reason) {
            view.showPopUpMessage(reason, CustomAlertDialog.AlertType.FAILED, null);
        }

        @Override
        protected void onConnectionNotEstablished(String reason) {
            view.showPopUpMessage(reason, CustomAlertDialog.AlertType.FAILED, null);
        }

        @Override
        protected void unauthorizedAccess(String reason) {
            // An unauthorized response shows the reason and logs the user out from the popup's
            // callback.
            view.showPopUpMessage(reason, CustomAlertDialog.AlertType.FAILED, alertType -> view.logout());
        }
    }
}
