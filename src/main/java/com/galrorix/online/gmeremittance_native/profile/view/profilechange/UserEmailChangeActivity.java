/*
 * Lets the user type a new email address and submit it behind two authentication prompts. Each
 * edit of the email field goes to EmailChangeObserver, which enables Save only while
 * Utils.isValidEmail accepts the text. Tapping Save opens a password prompt through
 * GMEAuthManager; on success the entered text and the auth result go to the
 * ProfileChangeViewModel. The contract callback onPasswordVerificationSuccess then opens an OTP
 * prompt for the mobile number it receives and passes that result to the same view model.
 */
package com.galrorix.online.gmeremittance_native.profile.view.profilechange;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.profile.ProfileChangeViewModelFactory;
import com.galrorix.online.gmeremittance_native.profile.presenter.profilechange.ProfileChangePresenterInterface;
import com.galrorix.online.gmeremittance_native.profile.presenter.profilechange.ProfileChangeViewModel;
import com.galrorix.online.gmeremittance_native.security.GMEAuthManager;
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthFailedResult;
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthSuccessResult;
import com.galrorix.online.gmeremittance_native.security.model.GMEScreenBasedParam;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.observers.DisposableObserver;

public class UserEmailChangeActivity extends BaseActivity implements ProfileChangePresenterInterface.ProfileChangeViewContract {

    @BindView(R.id.edTxtEmail)
    TextView edTxtEmail;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Created in initialize from a factory given this activity and the string "e", so clicks and
     * callbacks must not arrive before onCreate has finished.
     */
    private ProfileChangeViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_email_change);
        // Binding must precede initialize, which dereferences toolbar_title and edTxtEmail; they
        // stay null until bound.
        ButterKnife.bind(this);

        initialize();

    }

    private void initialize() {
        toolbar_title.setText(getString(R.string.change_your_email_title_text));

        // skipInitialValue drops the text already present at subscription, so Save keeps its
        // layout state until the first edit.
        RxTextView.textChanges(edTxtEmail).skipInitialValue().subscribe(new UserEmailChangeActivity.EmailChangeObserver());

        viewModel = ViewModelProviders.of(this, new ProfileChangeViewModelFactory(this, "e"))
                .get(ProfileChangeViewModel.class);
    }


    public class EmailChangeObserver extends DisposableObserver<CharSequence> {

        @Override
        public void onNext(CharSequence charSequence) {
            btnSave.setEnabled(Utils.isValidEmail(charSequence));
        }

        @Override
        public void onError(Throwable e) {
            // An error ends the stream for good, so Save is disabled rather than left as the last
            // value set it.
            btnSave.setEnabled(false);
        }

        @Override
        public void onComplete() {

        }
    }

    @OnClick(R.id.back)
    public void onBack(){
        onBackPressed();
    }

    /**
     * The email text is read only when the password prompt succeeds, so the value sent is what the
     * field holds then. Failure or cancellation only calls hideProgress and sends nothing to the
     * view model.
     */
    @OnClick(R.id.btnSave) public void updateEmail(){

        GMEAuthManager.getGmeAuthManager(this)
                .requestAuthPerScreenExplicitly(GMEScreenBasedParam.forPasswordUserProfile())
                .setListener(new GMEAuthManager.GMEAuthListener() {
                    @Override
                    public void onGMEAuthSuccess(GMEAuthSuccessResult authResult) {
                        viewModel.proceeedToChangeCredential(edTxtEmail.getText().toString(), authResult.getResult());
                    }

                    @Override
                    public void onGMEAuthFailed(GMEAuthFailedResult failedResult) {
                        hideProgress();
                    }

                    @Override
                    public void onGMEAuthCancelled() {
                        hideProgress();
                    }
                }).advancePrompt();

    }

    /**
     * Second step: mobileNumber comes from the caller, not the screen. It builds the OTP prompt
     * and, on success, goes with the prompt's result to proceeedToOTPVerification; failure or
     * cancel only hides progress.
     */
    @Override
    public void onPasswordVerificationSuccess(final String mobileNumber) {

        GMEAuthManager.getGmeAuthManager(this)
                .requestAuthPerScreenExplicitly(GMEScreenBasedParam.forOTPSubmitUserProfile(mobileNumber, -1L))
                .setListener(new GMEAuthManager.GMEAuthListener() {
                    @Override
                    public void onGMEAuthSuccess(GMEAuthSuccessResult authResult) {
                        viewModel.proceeedToOTPVerification(authResult.getResult(), mobileNumber);
                    }

                    @Override
                    public void onGMEAuthFailed(GMEAuthFailedResult failedResult) {
                        hideProgress();
                    }

                    @Override
                    public void onGMEAuthCancelled() {
                        hideProgress();
                    }
                }).advancePrompt();


    }
}
