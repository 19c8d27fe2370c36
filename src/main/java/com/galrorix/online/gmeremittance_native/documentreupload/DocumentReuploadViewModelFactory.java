/*
 * Builds the document re-upload presenter for the ViewModelProvider from the view contract and the
 * request list captured here, plus a new gateway. The presenter's constructor calls back into the
 * view straight away, so the view must accept that call as soon as the provider creates the model.
 */
package com.galrorix.online.gmeremittance_native.documentreupload;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galrorix.online.gmeremittance_native.documentreupload.gateway.DocumentReuploadGateway;
import com.galrorix.online.gmeremittance_native.documentreupload.presenter.DocumentReuploadPresenter;
import com.galrorix.online.gmeremittance_native.documentreupload.presenter.DocumentReuploadPresenterInterface;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2;

import java.util.ArrayList;

public class DocumentReuploadViewModelFactory implements ViewModelProvider.Factory {

    private final DocumentReuploadPresenterInterface.DocumentReuploadContractInterface view;
    private final ArrayList<UserInfoModelV2.DocumentReUploadRequest> docList;

    public DocumentReuploadViewModelFactory(DocumentReuploadPresenterInterface.DocumentReuploadContractInterface view, ArrayList<UserInfoModelV2.DocumentReUploadRequest> documentList) {
        this.view = view;
        this.docList = documentList;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored and a presenter is always returned, so the unchecked cast holds
        // only when the requested class is DocumentReuploadPresenter or one of its supertypes.
        return (T) new DocumentReuploadPresenter(view, new DocumentReuploadGateway(), docList);
    }
}
