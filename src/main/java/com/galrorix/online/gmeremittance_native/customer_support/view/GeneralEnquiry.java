/*
 * An activity for sending a general enquiry: the user types a subject and a message, and submit is
 * passed to a presenter built with a SuggestionModel. The view methods implemented here hand over
 * the trimmed fields and a Suggestion of type "enquiry" with the stored user id, show or hide a
 * blocking progress dialog, clear the form and show result dialogs. Closing, by cancel, the back
 * icon or the system back key, returns to SupportActivity unless the activity was opened with
 * "FROM" set to "HOME".
 */
package com.galrorix.online.gmeremittance_native.customer_support.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

public class GeneralEnquiry extends AppCompatActivity implements CustomerSupportContract.IGEView {

    @BindView(R.id.et_subject)
    EditText et_subject;

    @BindView(R.id.et_message)
    EditText et_message;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Set from the "FROM" extra in init; closePage uses it to decide where the user goes next.
     */
    private String page = "";
    private CustomerSupportPresenter presenter;
    private ProgressDialog dialog;
    private PersistenceStorageManager persistenceStorageManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_enquiry);

        init();
    }

    private void init() {

        ButterKnife.bind(this);

        // Created once and reused by showProgress; it cannot be cancelled, so the user has to wait
        // until the request ends.
        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage("Sending Enquiry ...");

        // A missing extra leaves page empty, and since an empty value is not "HOME", closing will
        // then open SupportActivity.
        if (getIntent().getStringExtra("FROM") != null) {
            page = getIntent().getStringExtra("FROM");
        } else {
            page = "";
        }

        persistenceStorageManager= new PersistenceStorageManager(this);
        // The two-argument constructor gives this screen a suggestion model, unlike the support
        // fragment.
        presenter = new CustomerSupportPresenter(this, new SuggestionModel(this));

    }

    @Override
    public String getSubject() {
        // Trimmed, so input made only of spaces comes back as "".
        return et_subject.getText().toString().trim();
    }

    @Override
    public String getMessage() {
        return et_message.getText().toString().trim();

    }

    @Override
    public Suggestion prepareRequestBodyGeneralEnquiry() {
        // The fields are read when this is called, so the body holds whatever is typed at submit
        // time, together with the stored user id and the fixed type "enquiry".
        Suggestion suggestion=new Suggestion(getSubject(),getMessage(),persistenceStorageManager.getUserId(),"enquiry");

        return  suggestion;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_submit, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {

            // Cancel and the back icon share closePage.
            case R.id.btn_cancel:
            case R.id.iv_back:
                closePage();
                break;

            case R.id.btn_submit:
                presenter.onSubmitClickedGeneralEnquiry();
                break;
        }
    }


    @Override
    public void closePage() {

        // Example: "FROM" set to "home" matches without regard to case, so the activity just
        // finishes; an empty value opens SupportActivity and then finishes.
        if (page != null && !page.equalsIgnoreCase("HOME")) {
            Intent intent = new Intent(this, SupportActivity.class);
            startActivity(intent);
        }
        finish();
    }


    @Override
    public void showProgress(boolean action) {

        if (action) {
            dialog.show();

        } else {
            // Hiding only dismisses a dialog that is showing, so repeated hide calls do nothing.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

        }

    }

    @Override
    public void showGeneralDialog(String title, String description, String buttonText) {
        Utils.showDialog(GeneralEnquiry.this, title, description, buttonText);
    }


    @Override
    public void clearFields() {
        et_subject.setText("");
        et_message.setText("");
    }

    @Override
    public void showDialog(String dialogTitle, String dialogDescription) {
        // The dialog cannot be cancelled, so only its OK button closes it.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(GeneralEnquiry.this, R.style.CustomAlertDialog);
        dialogBuilder.setCancelable(false);
        View layoutView = getLayoutInflater().inflate(R.layout.dialog_thank_you, null);
        dialogBuilder.setView(layoutView);
        final AlertDialog alertDialog = dialogBuilder.create();
        TextView dialogTxtDialogTitle = layoutView.findViewById(R.id.txt_dialog_title);
        TextView dialogTxtDialogDescription = layoutView.findViewById(R.id.txt_dialog_description);
        TextView dialogBtnDialogOkay = layoutView.findViewById(R.id.btn_diaog_ok);
        dialogTxtDialogTitle.setText(dialogTitle);
        dialogTxtDialogDescription.setText(dialogDescription);
        dialogBtnDialogOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Finishes directly without going through closePage, so SupportActivity is not
                // opened here.
                finish();
            }
        });
        alertDialog.show();
    }


    @Override
    public void onBackPressed() {
        // The system back key takes the same route as the cancel button instead of the default
        // finish.
        closePage();
    }
}
