/*
 * Contract between the re-upload screen and its presenter: the screen reports chosen files, sample
 * taps and the submit action, and the presenter answers by showing the request list and reporting
 * whether every requested document has a file.
 */
package com.galrorix.online.gmeremittance_native.documentreupload.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2;

import java.io.File;
import java.util.ArrayList;

public interface DocumentReuploadPresenterInterface extends BasePresenterInterface {
    void submitDocumentForReview();

    void onSampleViewClicked(UserInfoModelV2.DocumentReUploadRequest documentReUploadRequest);

    void onDocumentUpdated(File file, UserInfoModelV2.DocumentReUploadRequest documentReUploadRequest);

    interface DocumentReuploadContractInterface extends BaseContractInterface{
        void showDocumentReuploadView(ArrayList<UserInfoModelV2.DocumentReUploadRequest> documentReUploadRequestList);

        void onAllSelectedDocumentIsValid(boolean isAllDocumentUpdated);
    }
}
