/*
 * Lets the user change their password. The screen reads three text fields, leaves the match check
 * and the request to the presenter on submit, and saves the new password locally on success. The
 * presenter is built with this activity as its ChangePasswordView, so it calls back here to read
 * the fields, flag a mismatch, show or hide the progress dialog and report the result.
 */
package com.galrorix.online.gmeremittance_native.user_profile.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.user_profile.UserProfileContract;
import com.galrorix.online.gmeremittance_native.user_profile.model.UserProfileModel;
import com.galrorix.online.gmeremittance_native.user_profile.presenter.UserProfilePresenter;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager;

public class ChangePasswordActivity extends AppCompatActivity implements UserProfileContract.ChangePasswordView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.current_password)
    TextView currentPasswordEditText;
    @BindView(R.id.new_password)
    TextView newPasswordEditText;
    @BindView(R.id.repeat_new_password)
    TextView repeatNewPasswordEditText;

    /**
     * Typed as the contract interface; the concrete presenter is created in onCreate.
     */
    private UserProfileContract.UserProfilePresenter userProfilePresenter;
    private ProgressDialog progressDialog;
    private PersistenceStorageManager persistenceStorageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        toolbarTitle.setText("Profile");

        // One dialog is created here and reused by showProgressDialog and dismissProgressDialog
        // for each submit.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        persistenceStorageManager = new PersistenceStorageManager(this);
        // Passing this activity picks the ChangePasswordView constructor, so only the presenter's
        // changePasswordView field is set.
        userProfilePresenter = new UserProfilePresenter(this, new UserProfileModel(this));
    }

    @OnClick(R.id.iv_back)
    public void setBack() {
        this.finish();
    }

    @OnClick(R.id.iv_cancel)
    public void setCancel() {
        this.finish();
    }

    @OnClick(R.id.btn_submit)
    public void onClickUpdatePassword(View view) {
        // Validation and the request happen in the presenter, which calls back into the getters
        // below.
        userProfilePresenter.updatePassword();
    }

    @Override
    public String currentPassword() {
        return currentPasswordEditText.getText().toString();
    }

    @Override
    public String newPassword() {
        return newPasswordEditText.getText().toString();
    }

    @Override
    public String repeatNewPassword() {
        return repeatNewPasswordEditText.getText().toString();
    }

    @Override
    public void setError(String passwordMismatch) {
        // The mismatch message is put on both new-password fields, because either one may hold the
        // wrong value.
        newPasswordEditText.setError(passwordMismatch);
        repeatNewPasswordEditText.setError(passwordMismatch);
    }

    @Override
    public String userId() {
        // This id is sent with the reset request as the account whose password changes.
        return persistenceStorageManager.getUserId();
    }

    @Override
    public void onSuccess(String message) {
        // Saves the trimmed repeat field, passed through Utils.toBase64, as the stored password.
        // It reads the field again at callback time. The screen finishes afterwards, so the toast
        // shows over the previous screen.
        persistenceStorageManager.setPassword(Utils.toBase64(repeatNewPasswordEditText.getText().toString().trim()));
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        this.finish();
    }

    @Override
    public void showProgressDialog() {
        progressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // The check means this does nothing if no dialog was shown.
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void showGeneralDialog(String title, String message, String error) {
        Utils.showDialog(this, title, message, error);
    }
}
