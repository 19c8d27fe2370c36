/*
 * Runs the screen shown after an automatic logout, where the user unlocks the session again with a
 * secure keypad password or a biometric prompt instead of a full login. onCreate binds the views,
 * then initialize builds the presenter and the keypad manager, and only then performDefaultAction
 * opens the keyboard and, if biometrics are available, shows the scanner and starts the prompt.
 * The presenter and the keypad manager are shared with the inner SecurityKeypadListener: a
 * finished keypad entry hands the secured password to the presenter and logs in with the last
 * saved login, and presenter callbacks either open the dashboard or log out. Back presses ask for
 * logout confirmation, while cancelling the keypad logs out directly.
 */
package com.galrorix.online.gmeremittance_native.autologout;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;
import com.galrorix.online.gmeremittance_native.loginV2.gateway.LoginV2Gateway;
import com.galrorix.online.gmeremittance_native.loginV2.presenter.LoginV2Presenter;
import com.galrorix.online.gmeremittance_native.loginV2.presenter.LoginV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.registerV2.view.RegisterV2Activity;
import com.galrorix.online.gmeremittance_native.resetpassV2.view.ResetPassV2Activity;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardManager;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardView;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeypadRequestParamBuilder;
import com.galrorix.online.gmeremittance_native.securitykeypad.R;

/**
 * Acts as the presenter's view contract, the click listener for the fingerprint scanner and the
 * focus listener of the secure keyboard view; several contract methods are left empty because this
 * screen has no user id field or login button.
 */
public class AutoLogoutActivity extends BaseActivity implements
        LoginV2PresenterInterface.LoginV2ContractInterface, View.OnClickListener, SecurityKeyboardView.SecurityKeyboardFocusStateListener {


    /**
     * Created in initialize with this activity as its view; used by both the click handlers and
     * the keypad listener.
     */
    private LoginV2Presenter presenter;
    private boolean isLoadingInProgress = false;
    @BindView(R.id.keypadBallon)
    RelativeLayout ballonView;
    /**
     * Assigned inside initialize's try block, so it is set only when the manager's constructor
     * succeeds.
     */
    SecurityKeyboardManager securityKeyboardManager;
    @BindView(com.galrorix.online.gmeremittance_native.R.id.fingerprintScannerTxtView)
    TextView fingerprintScannerTxtView;
    @BindView(com.galrorix.online.gmeremittance_native.R.id.iv_back)
    View iv_back;


    @BindView(com.galrorix.online.gmeremittance_native.R.id.rootViewLogin)
    View rootView;
    /**
     * Receives the keypad's done and cancel events once the manager is built with it.
     */
    private SecurityKeypadListener securityKeypadListener;
    @BindView(R.id.keypadContainer)
    FrameLayout keypadContainer;
    @BindView(com.galrorix.online.gmeremittance_native.R.id.securityKeyboard)
    SecurityKeyboardView securityKeyboardView;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.fingerprintScanner)
    ShimmerFrameLayout fingerprintScannerView;
    private AnimatedVectorDrawableCompat fingerPrintAVDCompat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the setting is already in place when the base
        // activity's own onCreate runs.
        enableActivityToTakeScreenShot(false);
        super.onCreate(savedInstanceState);
        setContentView(com.galrorix.online.gmeremittance_native.R.layout.activity_auto_logout);
        // Binding has to come before initialize, which passes the bound keyboard, container and
        // balloon views to the keypad code.
        ButterKnife.bind(this);
        initialize();
        // Must follow initialize because it uses both the presenter and the keypad manager created
        // there.
        performDefaultAction(savedInstanceState);
    }

    private void initialize() {
        presenter = new LoginV2Presenter(this, new LoginV2Gateway());
        // The keyboard view and the manager (below) are both given the same container and balloon
        // views.
        securityKeyboardView.setKeyboardContainerView(keypadContainer);
        securityKeyboardView.setKeyboardBallonView(ballonView);
        securityKeypadListener = new SecurityKeypadListener();

        try {
            securityKeyboardManager = new SecurityKeyboardManager(this);
            // The cursor is first set off here and then turned on by the later
            // setShowCursor(true), so the last call wins and the cursor is shown.
            SecurityKeypadRequestParamBuilder securityKeyboardParamBuilder = new SecurityKeypadRequestParamBuilder(this)
                    .setShowAnim(false)
                    .setShowCursor(false);
            securityKeyboardParamBuilder.setHintString(getString(com.galrorix.online.gmeremittance_native.R.string.password_placeholder_text));
            securityKeyboardParamBuilder.disableKeyPadEffect(false);
            securityKeyboardParamBuilder.setShowCursor(true);
            // Links the manager to the keyboard view, its views, the request options and the
            // action listener; build completes the setup.
            securityKeyboardManager.bindWithSecurityWidgetView(securityKeyboardView)
                    .setBallonView(ballonView)
                    .setKeyboardContainer(keypadContainer)
                    .setRequestParams(securityKeyboardParamBuilder)
                    .setActionListener(securityKeypadListener)
                    .build();


        } catch (Exception e) {
            // Failures are only logged, and the activity keeps running with whatever was set up
            // before the exception.
            e.printStackTrace();
            // String.valueOf turns a null exception message into the text "null" for the log.
            Log.d("GMESecurityKeyboard", String.valueOf(e.getMessage()));
        }

    }

    @Override
    public void clearUserName() {

    }

    @Override
    public void visibleLoginBtn(boolean view) {

    }

    private void performDefaultAction(Bundle bundle) {
        // The keyboard opens in every case; the biometric prompt is added on top only when the
        // presenter reports it is available.
        securityKeyboardManager.showKeyboard();
        if (presenter.checkIfBiometricIsAvailable()) {
            // Wraps the localized hint in ">> " and " <<" markers.
            String fingerPrintTxtMsg = ">> " + getString(com.galrorix.online.gmeremittance_native.R.string.use_fingerprint_text) + " <<";
            fingerprintScannerTxtView.setText(fingerPrintTxtMsg);
            showFingerPrintScanner(true);
            // Starts the prompt at once; tapping the scanner view later starts it again through
            // onClick.
            presenter.promptForBiometricAuth();
        }
    }


    @Override
    public void initFirebaseAnalyticsData() {

    }

    @Override
    public void initFaceBookPixelData() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listeners are attached here and removed in onStop, so they respond only between start
        // and stop.
        fingerprintScannerView.setOnClickListener(this);
        securityKeyboardView.setSecurityKeyboardFocusStateListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        fingerprintScannerView.setOnClickListener(null);
        securityKeyboardView.setSecurityKeyboardFocusStateListener(null);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the scanner restarts the biometric prompt, iv_back goes through
        // the logout confirmation, and the other ids open the reset password or register screens.
        switch (v.getId()) {
            case com.galrorix.online.gmeremittance_native.R.id.btn_submit:
                onLoginBtn();
                break;
            case com.galrorix.online.gmeremittance_native.R.id.fingerprintScanner:
                presenter.promptForBiometricAuth();
                break;
            case com.galrorix.online.gmeremittance_native.R.id.tv_forgotpass:
                Intent intent = new Intent(this, ResetPassV2Activity.class);
                startActivity(intent);
                break;
            case com.galrorix.online.gmeremittance_native.R.id.register:
                Intent registerIntent = new Intent(this, RegisterV2Activity.class);
                startActivity(registerIntent);
                break;
            case com.galrorix.online.gmeremittance_native.R.id.iv_back:
                onBackPressed();
                break;

        }
    }

    private void onLoginBtn() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showInvalidPassword(String passwordErrorMessage) {

    }

    @Override
    public void showInvalidUserId(String invalidUserIdErrorMsg) {

    }

    @Override
    public void onLoginPerformTask(Runnable onPerformTask) {
        // Runs the task right away on the calling thread; a null task is ignored.
        if (null != onPerformTask) {
            onPerformTask.run();
        }
    }

    @Override
    public void redirectToPennyTestView(int authPennyTestStatus) {
        // The penny test status is ignored and the user is sent straight to the dashboard.
        redirectToDashboard();
    }

    @Override
    public void redirectToKYCScreen(String token, int kycStatus) {
        // The token and KYC status are ignored here as well; the result is the same dashboard
        // redirect.
        redirectToDashboard();
    }

    @Override
    public void onSecurityViewLostFocus() {

    }

    @Override
    public void onSecurityViewRecievedFocus() {

    }

    /**
     * Inner class, so it can reach the activity's presenter and keypad manager directly.
     */
    class SecurityKeypadListener implements SecurityKeyboardManager.SecurityKeyboardActionListenerFacade {

        @Override
        public void maxTextSizeCallback() {

        }

        @Override
        public void minTextSizeCallback() {

        }

        @Override
        public void input(int length) {

        }

        @Override
        public void done(Intent intent) {
            // Reopens the keyboard before handing the entry to the presenter.
            securityKeyboardManager.showKeyboard();
            // getStringExtra returns null when the key is missing, and that null is passed on to
            // the presenter unchanged.
            String securedData = intent.getStringExtra("mTK_secureData");
            presenter.updateUserPassword(securedData);
            // Logs in with the last stored login, so only the password comes from this screen.
            presenter.loginUser(true, presenter.getLastLoginIfAvailable());
        }

        @Override
        public void cancel(Intent intent) {
            // Cancelling the keypad logs out at once, without the confirmation dialog that back
            // presses show.
            performLogout();
        }
    }


    @Override
    public void showFingerPrintScanner(boolean show) {
        // Shimmer is started only after the view becomes visible and stopped before it is hidden.
        if (show) {
            fingerprintScannerView.setVisibility(View.VISIBLE);
            fingerprintScannerView.startShimmer();
        } else {
            fingerprintScannerView.stopShimmer();
            fingerprintScannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearPassword() {
        securityKeyboardManager.clearText();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the screen by itself; the user must confirm logging out.
        showLogoutConfirmationDialog();
    }


    private void showLogoutConfirmationDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(com.galrorix.online.gmeremittance_native.R.string.logout_confirmation_title_text))
                .setMessage(getString(com.galrorix.online.gmeremittance_native.R.string.logout_confirmation_text))
                .setPositiveButton(getString(com.galrorix.online.gmeremittance_native.R.string.yes_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        performLogout();
                    }
                })
                .setNegativeButton(getString(com.galrorix.online.gmeremittance_native.R.string.no_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // getButton returns the buttons only after show(), which is why the styling follows the
        // show call.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, com.galrorix.online.gmeremittance_native.R.color.black));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, com.galrorix.online.gmeremittance_native.R.color.cs_red));
    }

    @Override
    public void morphProgressBarIntoButton(Runnable runnable) {
        // Runs the runnable immediately; no progress animation is involved on this screen.
        if(null != runnable){
            runnable.run();
        }
    }

    @Override
    public void performLogout() {
        // Stored data is cleared through the presenter before the base class logout runs.
        presenter.clearAllData();
        logout();
    }

    @Override
    public void redirectToDashboard() {
        Intent intent = new Intent(this, HomeActivityV2.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing HomeActivityV2 in the
        // task, and finish() also closes this screen.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("bundleKeyPromptFlag", true);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean isFingerPrintIconShown() {
        // Returns true only for VISIBLE, so both INVISIBLE and GONE count as hidden.
        return fingerprintScannerView.getVisibility() == View.VISIBLE;
    }
}
