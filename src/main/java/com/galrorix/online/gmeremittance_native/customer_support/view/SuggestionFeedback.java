/*
 * Screen where the user types a subject and message and sends them as feedback through a
 * CustomerSupportPresenter. onCreate sets the layout, then init binds the views and builds the
 * progress dialog, the storage helper and the presenter. Submit clicks go to the presenter, which
 * holds this activity as its view and can read the inputs, build the request body, and drive the
 * progress dialog, toast, field clearing and result dialogs through the interface methods. The
 * back icon, cancel and system back all open the support screen and finish this one.
 */
package com.galrorix.online.gmeremittance_native.customer_support.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customer_support.CustomerSupportContract;
import com.galrorix.online.gmeremittance_native.customer_support.model.Suggestion;
import com.galrorix.online.gmeremittance_native.customer_support.model.SuggestionModel;
import com.galrorix.online.gmeremittance_native.customer_support.presenter.CustomerSupportPresenter;
import com.galrorix.online.gmeremittance_native.static_pages.view.SupportActivity;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager;

public class SuggestionFeedback extends AppCompatActivity implements CustomerSupportContract.ISFView {

    private CustomerSupportPresenter presenter;
    private PersistenceStorageManager persistenceStorageManager;
    @BindView(R.id.et_subject)
    EditText et_subject;
    @BindView(R.id.et_message)
    EditText et_message;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion_feedback);
        // init must follow setContentView because ButterKnife looks views up in the current
        // layout.
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        dialog = new ProgressDialog(this);
        // Not cancelable, so back cannot dismiss it while a request runs; only showProgress(false)
        // hides it.
        dialog.setCancelable(false);
        dialog.setMessage("Sending Feedback ...");
        persistenceStorageManager = new PersistenceStorageManager(SuggestionFeedback.this);
        presenter = new CustomerSupportPresenter(this, new SuggestionModel(this));
    }

    @Override
    public String getSubject() {
        // Returns trimmed text, so input of only spaces yields an empty string.
        return et_subject.getText().toString().trim();
    }

    @Override
    public String getMessage() {
        return et_message.getText().toString().trim();
    }

    @Override
    public Suggestion prepareRequestBodySuggestionFeedback() {
        // Combines both trimmed fields with the stored user ID and the fixed category "feedback".
        return new Suggestion(getSubject(),
                getMessage(),
                persistenceStorageManager.getUserId(),
                "feedback");
    }

    @OnClick({R.id.btn_submit, R.id.iv_back, R.id.btn_cancel})
    public void onClick(View v) {
        // Cancel and back share closePage by falling through; any other ID does nothing.
        switch (v.getId()) {
            case R.id.btn_cancel:
            case R.id.iv_back:
                closePage();
                break;
            case R.id.btn_submit:
                presenter.onSubmitClickedSupport();
                break;
        }
    }

    @Override
    public void closePage() {
        // Starts a new SupportActivity instead of returning to the previous back-stack entry, then
        // finishes this screen.
        Intent intent = new Intent(SuggestionFeedback.this, SupportActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showProgress(boolean yes) {
        // Dismisses only when the dialog is actually visible.
        if(yes) dialog.show();
        else if(dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void clearFields() {
        et_subject.setText("");
        et_message.setText("");
    }

    @Override
    public void showDialog(String transactionId, String amount) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SuggestionFeedback.this, R.style.CustomAlertDialog);
        // Not cancelable; the OK button is the only way out, and it finishes this activity without
        // opening the support screen.
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.dialog_thank_you, null);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        TextView txt_dialog_title = view.findViewById(R.id.txt_dialog_title);
        TextView txt_dialog_description = view.findViewById(R.id.txt_dialog_description);
        TextView btn_diaog_ok = view.findViewById(R.id.btn_diaog_ok);
        // The first argument becomes the title and the second the description.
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
    public void onBackPressed() {
        // Replaces default back handling so system back behaves like the cancel button.
        closePage();
    }

    @Override
    public void showGeneralDialog(String title, String description, String buttonText) {
        Utils.showDialog(SuggestionFeedback.this, title, description, buttonText);
    }
}
