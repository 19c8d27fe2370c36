/*
 * Screen for requesting a change to a transaction. The user enters a subject, a GME control number
 * and the requested change, and submitting hands off to a CustomerSupportPresenter that holds this
 * activity as its view. init runs after the layout is set and binds the views and builds the
 * progress dialog, storage helper and presenter, so every interface method the presenter may call
 * depends on it having run. The input getters return trimmed text, and
 * prepareRequestBodyAmendmentRequest joins them with the stored user ID. The back icon, cancel and
 * system back all go to the support screen.
 */
package com.galrorix.online.gmeremittance_native.customer_support.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customer_support.CustomerSupportContract;
import com.galrorix.online.gmeremittance_native.customer_support.model.AmendmentRequest;
import com.galrorix.online.gmeremittance_native.customer_support.model.SuggestionModel;
import com.galrorix.online.gmeremittance_native.customer_support.presenter.CustomerSupportPresenter;
import com.galrorix.online.gmeremittance_native.static_pages.view.SupportActivity;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager;

public class TransactionAmendment extends AppCompatActivity implements CustomerSupportContract.ITAView{

    @BindView(R.id.et_subject) EditText et_subject;
    @BindView(R.id.et_gme_control_no) EditText et_gme_control_no;
    @BindView(R.id.et_amendment_request) EditText et_amendment_request;
    @BindView(R.id.btn_submit) Button btn_submit;

    private CustomerSupportPresenter presenter;
    private PersistenceStorageManager persistenceStorageManager;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_amendment);
        init();
    }

    private void init() {
        // Must follow setContentView because ButterKnife looks views up in the current layout.
        ButterKnife.bind(this);
        // This dialog stays cancelable, so back can dismiss it while it shows; a later
        // showProgress(false) then finds it hidden and does nothing.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Sending Feedback ...");
        persistenceStorageManager = new PersistenceStorageManager(TransactionAmendment.this);
        presenter = new CustomerSupportPresenter(this, new SuggestionModel(this));
    }

    @Override
    public String getSubject() {
        return et_subject.getText().toString().trim();
    }

    @Override
    public String getGMEControlNo() {
        // Trimmed; an entry of only spaces yields an empty string.
        return et_gme_control_no.getText().toString().trim();
    }

    @Override
    public String getAmendmentRequest() {
        return et_amendment_request.getText().toString().trim();
    }

    @Override
    public AmendmentRequest prepareRequestBodyAmendmentRequest() {
        // Argument order is subject, control number and request text, then the stored user ID.
        return new AmendmentRequest(getSubject(),
                getGMEControlNo(),
                getAmendmentRequest(),
                persistenceStorageManager.getUserId());
    }

    @OnClick({R.id.btn_submit, R.id.iv_back, R.id.btn_cancel})
    public void onClick(View v) {
        // Cancel and back fall through to closePage; unknown IDs are ignored.
        switch (v.getId()) {
            case R.id.btn_cancel:
            case R.id.iv_back:
                closePage();
                break;
            case R.id.btn_submit:
                // Uses the presenter's amendment path, not the onSubmitClickedSupport call that
                // the feedback screen makes.
                presenter.onSubmitClickedTransactionAmendment();
                break;
        }
    }

    @Override
    public void closePage() {
        // Opens a new SupportActivity and finishes this screen instead of popping back to the
        // previous one.
        Intent intent = new Intent(TransactionAmendment.this, SupportActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showProgress(boolean yes) {
        // Dismisses only when the dialog is visible.
        if(yes) dialog.show();
        else if(dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void clearFields() {
        et_subject.setText("");
        et_gme_control_no.setText("");
        et_amendment_request.setText("");
    }

    @Override
    public void onBackPressed() {
        // Overrides default back so it matches the cancel button.
        closePage();
    }

    @Override
    public void showDialog(String transactionId, String amount) {
        AlertDialog.Builder builder = new AlertDialog.Builder(TransactionAmendment.this, R.style.CustomAlertDialog);
        // Not cancelable; only its OK button closes it, and that also finishes this activity
        // without opening the support screen.
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.dialog_thank_you, null);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        TextView txt_dialog_title = view.findViewById(R.id.txt_dialog_title);
        TextView txt_dialog_description = view.findViewById(R.id.txt_dialog_description);
        TextView btn_diaog_ok = view.findViewById(R.id.btn_diaog_ok);
        // The first argument is shown as the title and the second as the description.
        txt_dialog_title.setText(transactionId);
        txt_dialog_description.setText(amount);
        btn_diaog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });
        alertDialog.show();
    }

    @Override
    public void showGeneralDialog(String title, String description, String buttonText) {
        Utils.showDialog(TransactionAmendment.this, title, description, buttonText);
    }
}
