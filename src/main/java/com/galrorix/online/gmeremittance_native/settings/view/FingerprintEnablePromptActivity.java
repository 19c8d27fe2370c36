/*
 * Invites the user to turn on fingerprint login. On creation it binds the views, plays the finger
 * and phone animations once after 350 ms, shows the settings path as text, and records in shared
 * storage that the prompt has been shown. The fingerprint button runs biometric authentication
 * through GMEAuthManager: success or failure shows a toast and closes the screen, while cancel
 * leaves it open. If no biometric data is available, the user is told the fingerprints changed,
 * all stored preferences are cleared and the user is logged out. Click listeners exist only
 * between onStart and onStop.
 */
package com.galrorix.online.gmeremittance_native.settings.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.security.GMEAuthManager;
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthFailedResult;
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthSuccessResult;

public class FingerprintEnablePromptActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.avdMobileImage)
    ImageView avdMobileImageView;

    @BindView(R.id.avdFingerImage)
    ImageView avdFingerImageView;

    @BindView(R.id.btn_use_fingerprint)
    Button btnUseFingerPrint;

    @BindView(R.id.txt_pennytest_msg)
    TextView notNow;

    @BindView(R.id.tv_manual)
    TextView tv_manual;

    private AnimatedVectorDrawableCompat mobileBg;
    private AnimatedVectorDrawableCompat fingerBg;

    private GMEAuthManager gmeAuthManager;
    /**
     * Makes playFingerPrintAnimation run at most once per activity instance, even if it is called
     * again.
     */
    private boolean isAnimationPlayed = false;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_fingerprint_enable_prompt);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            // Set on the window attributes before the window is shown so that the slide animation
            // applies to it.
            window.getAttributes().windowAnimations = R.style.SlideInAnimation;
        }

        init();
        performDefaultAction(savedInstance);
    }

    @Override
    protected void onStart() {
        super.onStart();
        btnUseFingerPrint.setOnClickListener(this);
        notNow.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        btnUseFingerPrint.setOnClickListener(null);
        notNow.setOnClickListener(null);
    }

    private void init() {
        mobileBg = AnimatedVectorDrawableCompat.create(FingerprintEnablePromptActivity.this, R.drawable.avd_fp_prompt);
        fingerBg = AnimatedVectorDrawableCompat.create(FingerprintEnablePromptActivity.this, R.drawable.avd_fp);
        gmeAuthManager = GMEAuthManager.getGmeAuthManager(this);
    }

    void performDefaultAction(Bundle savedInstance) {
        // 350 ms delay gives the screen time to appear before the animations start.
        playFingerPrintAnimation(350);
        String combined = getString(R.string.setting_text) + " >> " + getString(R.string.fingerprint_auth_text);
        tv_manual.setText(combined);
        // Written with apply under this key on every creation of the activity, including
        // recreation after a configuration change.
        GmeApplication.getStorage().edit().putBoolean("HAS_PROMPTED_USER_FOR_FINGERPRINT_FIRST_TIME", true).apply();
    }

    private void showFingerprintAuthDialog() {
        // The else branch clears the whole storage, not only fingerprint settings, before logging
        // out.
        if (gmeAuthManager.isBiometricDataAvailable()) {
            gmeAuthManager.requestBiometricAuth().setListener(new GMEAuthManager.GMEAuthListener() {
                @Override
                public void onGMEAuthSuccess(GMEAuthSuccessResult result) {
                    hideProgress();
                    // Called with false when authentication succeeds, then a confirmation is shown
                    // and the activity closes.
                    gmeAuthManager.turnOfBiometric(false);
                    showToastMessage(getString(R.string.fingerprint_auth_enabled_text));
                    finish();
                }

                @Override
                public void onGMEAuthFailed(GMEAuthFailedResult error) {
                    hideProgress();
                    showToastMessage(error.getFailedReason());
                    finish();
                }

                @Override
                public void onGMEAuthCancelled() {
                    hideProgress();
                }
            }).advancePrompt();
        } else {

            showPopUpMessage(getString(R.string.fingerprint_changed_externally), CustomAlertDialog.AlertType.ALERT, buttonType -> {
                GmeApplication.getStorage().edit().clear().apply();
                logout();
            });
        }
    }

    public void playFingerPrintAnimation(long delay) {
        // Negative delays are clamped, so -50 becomes 0 while 350 stays 350.
        long actualDelay = delay < 0 ? 0 : delay;

        new Handler().postDelayed(() -> {
            try {
                if (!isAnimationPlayed) {
                    // The phone animation starts only when the finger drawable exists and is idle.
                    // The flag is set even if neither animation started, so later calls never
                    // retry.
                    if (fingerBg != null && !fingerBg.isRunning()) {
                        avdFingerImageView.setImageDrawable(fingerBg);
                        fingerBg.start();
                        if (mobileBg != null && !mobileBg.isRunning()) {
                            avdMobileImageView.setImageDrawable(mobileBg);
                            mobileBg.start();
                        }
                    }

                    isAnimationPlayed = true;
                }
            } catch (Exception er){
                throw er;
            }

        }, actualDelay);

    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        switch (viewId) {
            case R.id.btn_use_fingerprint:
                showFingerprintAuthDialog();
                break;
            // Closes the prompt without enabling fingerprint login.
            case R.id.txt_pennytest_msg:
                finish();
                break;
        }
    }
}
