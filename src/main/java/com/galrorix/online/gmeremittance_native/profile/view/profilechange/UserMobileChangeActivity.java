/*
 * Lets the user type a new mobile number and submit it behind two authentication prompts. Each
 * edit of the mobile field is turned into a String and sent to MobileChangeObserver, which enables
 * Save only for lengths 10 or 11. Tapping Save opens a password prompt through GMEAuthManager; on
 * success the entered text and the auth result go to the ProfileChangeViewModel. The contract
 * callback onPasswordVerificationSuccess then opens an OTP prompt for the number it receives and
 * passes that result to the same view model.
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
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.observers.DisposableObserver;

public class UserMobileChangeActivity extends BaseActivity implements ProfileChangePresenterInterface.ProfileChangeViewContract {

    @BindView(R.id.edTxtMobile)
    TextView edTxtMobile;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Created in initialize from a factory given this activity and the string "m", so clicks and
     * callbacks must not arrive before onCreate has finished.
     */
    private ProfileChangeViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_mobile_change);
        // Binding must precede initialize, which dereferences toolbar_title and edTxtMobile; they
        // stay null until bound.
        ButterKnife.bind(this);

        initialize();
    }

    private void initialize() {
        toolbar_title.setText(getString(R.string.change_your_phonenumber_title_text));

        // skipInitialValue keeps Save in its layout state until the first edit; the map hands the
        // observer a String whose length counts every character typed.
        RxTextView.textChanges(edTxtMobile).skipInitialValue()
                .map(CharSequence::toString)
                .subscribe(new UserMobileChangeActivity.MobileChangeObserver());

        viewModel = ViewModelProviders.of(this, new ProfileChangeViewModelFactory(this, "m"))
                .get(ProfileChangeViewModel.class);
    }

    public class MobileChangeObserver extends DisposableObserver<String> {

        /**
         * For example "01012345678" has 11 characters and enables Save, while "010-1234-5678" has
         * 13 and disables it, since nothing strips separators.
         */
        @Override
        public void onNext(String mobileNumber) {
            // Save is allowed only for 10 or 11 character numbers
            btnSave.setEnabled(mobileNumber.length() == 10 || mobileNumber.length() == 11);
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
     * The mobile text is read only when the password prompt succeeds, so the value sent is what
     * the field holds then. Failure or cancellation only calls hideProgress and sends nothing to
     * the view model.
     */
    @OnClick(R.id.btnSave) public void updateMobile(){

        GMEAuthManager.getGmeAuthManager(this)
                .requestAuthPerScreenExplicitly(GMEScreenBasedParam.forPasswordUserProfile())
                .setListener(new GMEAuthManager.GMEAuthListener() {
                    @Override
                    public void onGMEAuthSuccess(GMEAuthSuccessResult authResult) {
                        viewModel.proceeedToChangeCredential(edTxtMobile.getText().toString(), authResult.getResult());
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
     * Second step: mobileNumber comes from the caller, not the field. It builds the OTP prompt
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
