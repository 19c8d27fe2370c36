/*
 * Shows an invite form for a name, mobile number and email, and hands the send action to an
 * InvitePresenter. The presenter reads the form back through the getters and reports through the
 * dialog, progress, button and clear methods. onCreate must set the layout before init, because
 * binding looks up views in it and the presenter is created only after the views are bound. The
 * screen closes from the back and cancel icons, or from the OK button of the result dialog.
 */
package com.galrorix.online.gmeremittance_native.invite.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import com.galrorix.online.gmeremittance_native.invite.InviteContract;
import com.galrorix.online.gmeremittance_native.invite.events.InviteEvent;
import com.galrorix.online.gmeremittance_native.invite.model.InviteModel;
import com.galrorix.online.gmeremittance_native.invite.presenter.InvitePresenter;
import com.galrorix.online.gmeremittance_native.utils.Utils;

public class InviteFormActivity extends AppCompatActivity implements InviteContract.IFView {

    @BindView(R.id.root_view)
    View root_view;

    @BindView(R.id.et_full_name)
    EditText et_full_name;

    @BindView(R.id.et_mobile_no)
    EditText et_mobile_no;

    @BindView(R.id.et_email)
    EditText et_email;

    @BindView(R.id.btn_invite)
    Button btn_invite;

    private ProgressDialog pDialog;

    private InvitePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_form);
        // init needs the content view set, since ButterKnife.bind searches this activity's window
        // for the ids.
        init();
    }

    private void init() {
        ButterKnife.bind(this);

        // One non-cancelable progress dialog is reused for every send; the user cannot dismiss it,
        // so showProgress(false) must be called to clear it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Sending Invite ...");
        pDialog.setCancelable(false);
        pDialog.setIndeterminate(false);

        // The presenter gets this activity as its view and a model built with this activity as
        // context.
        presenter = new InvitePresenter(this, new InviteModel(this));
    }

    @OnClick({R.id.iv_back, R.id.iv_cancel, R.id.btn_invite})
    public void onClick(View view){
        int id = view.getId();
        if(id == R.id.btn_invite) {
            // The presenter pulls the field values through getFullName, getMobileNo and getEmail
            // rather than receiving them here.
            this.presenter.sendInvite();
        } else if(id == R.id.iv_back) {
            finish();
        } else if(id == R.id.iv_cancel) {
            InviteEvent event = new InviteEvent();
            finish();
        }
    }

    @Override
    public void showGeneralDialog(String msg, String type, String title) {
        Utils.showDialog(InviteFormActivity.this, msg, type, title);
    }

    @Override
    public String getFullName() {
        // The value is trimmed, so input of only spaces comes back as an empty string, and "  Ann
        // " gives "Ann".
        return et_full_name.getText().toString().trim();
    }

    @Override
    public String getMobileNo() {
        return et_mobile_no.getText().toString().trim();
    }

    @Override
    public String getEmail() {
        return et_email.getText().toString().trim();
    }

    @Override
    public void showProgress(boolean isLoading) {
        // show is called on each true without checking isShowing; false dismisses only a visible
        // dialog, so extra false calls do nothing.
        if(isLoading) pDialog.show();
        else {
            if(pDialog.isShowing()) pDialog.dismiss();
        }
    }

    @Override
    public void showDialog(String title, String message) {
        // The dialog is non-cancelable, so it closes only through its OK button, which also ends
        // the activity.
        final AlertDialog.Builder builder = new AlertDialog.Builder(InviteFormActivity.this, R.style.CustomAlertDialog);
        builder.setCancelable(false);
        View v = getLayoutInflater().inflate(R.layout.dialog_invite, null);
        builder.setView(v);
        final AlertDialog alertDialog = builder.create();

        /**
         * Views
         */
        final TextView txt_dialog_title = (TextView) v.findViewById(R.id.txt_dialog_title);
        final TextView txt_dialog_description = (TextView) v.findViewById(R.id.txt_dialog_description);
        TextView btn_diaog_ok = (TextView) v.findViewById(R.id.btn_diaog_ok);

        txt_dialog_title.setText(title);
        txt_dialog_description.setText(message);

        /**
         * Events
         */
        btn_diaog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // Resets the static InviteModel.back flag before finishing; the flag belongs to
                // InviteModel, so every user of that class sees the change.
                InviteModel.back = false;
                finish();
            }
        });

        alertDialog.show();
    }

    @Override
    public void showInviteButton() {
        btn_invite.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideInviteButton() {
        // GONE also removes the button's space from the layout, unlike INVISIBLE.
        btn_invite.setVisibility(View.GONE);
    }

    @Override
    public void clearFields() {
        // Empties all three inputs, so the getters return "" until the user types again.
        et_full_name.setText("");
        et_mobile_no.setText("");
        et_email.setText("");
    }
}
