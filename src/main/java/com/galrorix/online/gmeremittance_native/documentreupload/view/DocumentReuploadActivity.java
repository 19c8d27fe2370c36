/*
 * Shows a list of documents that must be uploaded again and lets the user replace each one with a
 * photo before submitting them. The list arrives in the launching Intent and is handed to the
 * presenter, which answers through the contract methods: showDocumentReuploadView fills the
 * adapter and onAllSelectedDocumentIsValid switches the submit button on or off. Taps on a row
 * come back through OnDocumentClickedListener. A change request goes to PhotoSelector, and its
 * result returns in onPhotoSelected, which updates the thumbnail and informs the presenter.
 * PhotoSelector only finishes its work if the activity-result and permission callbacks are
 * forwarded to it.
 */
package com.galrorix.online.gmeremittance_native.documentreupload.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.documentreupload.DocumentReuploadViewModelFactory;
import com.galrorix.online.gmeremittance_native.documentreupload.adapter.DocumentReuploadRVAdapter;
import com.galrorix.online.gmeremittance_native.documentreupload.presenter.DocumentReuploadPresenter;
import com.galrorix.online.gmeremittance_native.documentreupload.presenter.DocumentReuploadPresenterInterface;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2.DocumentReUploadRequest;
import com.galrorix.online.gmeremittance_native.utils.PhotoSelector;

import java.io.File;
import java.util.ArrayList;

public class DocumentReuploadActivity extends BaseActivity implements DocumentReuploadPresenterInterface.DocumentReuploadContractInterface, DocumentReuploadRVAdapter.OnDocumentClickedListener, PhotoSelector.PhotoSelectorListener<DocumentReUploadRequest> {
    /**
     * Extra key that launch writes and init reads; the two must agree or the presenter gets no
     * list.
     */
    public static final String DOC_LIST_BUNDLE_NAME = "DOC_LIST_BUNDLE_NAME";

    /**
     * Puts the document list into the Intent under DOC_LIST_BUNDLE_NAME, where init later reads it
     * back to build the presenter.
     */
    public static void launch(AppCompatActivity activity , ArrayList<DocumentReUploadRequest> docList){
        Intent intent = new Intent(activity , DocumentReuploadActivity.class);
        intent.putParcelableArrayListExtra(DOC_LIST_BUNDLE_NAME , docList);
        activity.startActivity(intent);
    }

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.documentReuploadRv)
    RecyclerView documentReuploadRv;
    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.iv_cancel)
    View iv_cancel;
    @BindView(R.id.toolbar_title) TextView toolbar_title;
    @BindView(R.id.btn_submit3)
    Button btn_submit3;
    private DocumentReuploadRVAdapter adapter;
    private DocumentReuploadPresenterInterface presenter;
    private PhotoSelector<DocumentReUploadRequest> photoSelectorService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_reupload);

        // Binding must come after setContentView so the views exist, and before init, which uses
        // toolbar_title and documentReuploadRv.
        ButterKnife.bind(this);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void init(){
        toolbar_title.setText(getString(R.string.doc_reupload_title_text));
        // The activity is passed both as host and as listener, so picked photos come back through
        // onPhotoSelected.
        photoSelectorService = new PhotoSelector<>(this , this);
        // Built before the presenter, so the adapter is already set if the presenter calls
        // showDocumentReuploadView while it is created.
        initRecyclerView();
        // ViewModelProvider reuses a presenter already held for this activity, so the factory and
        // the Intent list only matter on the first creation.
        presenter = new ViewModelProvider(this , new DocumentReuploadViewModelFactory(this , getIntent().getParcelableArrayListExtra(DOC_LIST_BUNDLE_NAME))).get(DocumentReuploadPresenter.class);
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked(){
        onBackPressed();
    }

    private void initRecyclerView(){
        adapter = new DocumentReuploadRVAdapter(this);
        documentReuploadRv.setAdapter(adapter);
    }

    private void performDefaultAction(Bundle savedInstanceState){
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so PhotoSelector can take in the picked or captured image for its own request
        // codes.
        photoSelectorService.onActivityResult(requestCode , resultCode , data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so PhotoSelector can go on with a pick that was waiting on a permission.
        photoSelectorService.onRequestPermissionsResult(requestCode ,permissions ,grantResults);
    }

    //contract
    @Override
    public void showDocumentReuploadView(ArrayList<DocumentReUploadRequest> docList) {
        // Replaces the adapter's rows with the list the presenter supplies.
        adapter.setData(docList);
    }

    @OnClick(R.id.btn_submit3)
    public void onSubmitClicked(){
        // The presenter submits its own document state; nothing is read back from the adapter
        // here.
        presenter.submitDocumentForReview();
    }


    @Override
    public void onErrorOccured(String errorMessage, DocumentReUploadRequest reUploadRequest) {

    }
    @Override
    public void onAllSelectedDocumentIsValid(boolean isValid) { btn_submit3.setEnabled(isValid); }

    @Override
    public void onPermissionDenied(String permissionName, DocumentReUploadRequest reUploadRequest) { }

    @Override
    public void onDocumentChangeRequestInitiated(DocumentReUploadRequest documentReUploadRequest) {
        // The request travels with the photo pick as return data, so onPhotoSelected knows which
        // document the file belongs to.
        photoSelectorService.requestServiceWithReturnData(documentReUploadRequest);
    }

    @Override
    public void onDocumentSampleViewClicked(DocumentReUploadRequest documentReUploadRequest) {
        presenter.onSampleViewClicked(documentReUploadRequest);
    }

    @Override
    public void onPhotoSelected(File file, DocumentReUploadRequest returnData) {
        // Updates the row the user sees first, then hands the same file and request to the
        // presenter so it can check validity again.
        adapter.updateThumbnail(file,returnData);
        presenter.onDocumentUpdated(file , returnData);
    }
}
