/*
 * Runs the login screen: it binds views, sets up a secure on-screen keypad for the password, and
 * forwards user actions to a LoginV2Presenter, which calls back through the contract methods to
 * show errors, redirect or animate. A login tap or a keypad "done" goes through onLoginBtn to
 * presenter.loginUser. The presenter then hands a task to onLoginPerformTask, which shrinks the
 * button into a circle and runs the task when the shrink ends; morphProgressBarIntoButton later
 * restores the button. isLoadingInProgress is set when the shrink starts and cleared only when the
 * restore ends, and while it is set, touches, back presses and the resume and pause hooks are
 * ignored. After login, KYC and penny-test screens may be chained through onActivityResult before
 * the dashboard opens.
 */
package com.galrorix.online.gmeremittance_native.loginV2.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeErrorTextView;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;
import com.galrorix.online.gmeremittance_native.kycV2.view.KYCFormV2Activity;
import com.galrorix.online.gmeremittance_native.kycV2.view.pennytest.PennyTestActivity;
import com.galrorix.online.gmeremittance_native.loginV2.gateway.LoginV2Gateway;
import com.galrorix.online.gmeremittance_native.loginV2.presenter.LoginV2Presenter;
import com.galrorix.online.gmeremittance_native.loginV2.presenter.LoginV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.registerV2.view.RegisterV2Activity;
import com.galrorix.online.gmeremittance_native.resetpassV2.view.ResetPassV2Activity;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardManager;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardView;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeypadRequestParamBuilder;
import com.galrorix.online.gmeremittance_native.securitykeypad.R;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;

/**
 * Login page for the application.
 */
public class LoginV2Activity extends BaseActivity implements View.OnClickListener, LoginV2PresenterInterface.LoginV2ContractInterface, SecurityKeyboardView.SecurityKeyboardFocusStateListener {

    public static final String TAG = "GMELoginScreen";
    /**
     * Request codes passed to startActivityForResult by redirectToKYCScreen and
     * redirectToPennyTestView; onActivityResult below reacts only to 4282 and 4283.
     */
    public static final int KYC_REQUEST_FROM_LOGIN_SCREEN_CODE = 4281;
    public static final int KYC_REQUEST_FROM_LOGIN_SCREEN_CODE_LATER_PROCEED_TO_PENNY_TEST = 4282;
    public static final int PENNY_TEST_REQUEST_FROM_PRE_LOGIN_SCREEN_CODE = 4283;


    /**
     * Rebuilt on every morph; each call replaces the previous set rather than reusing it.
     */
    private AnimatorSet mMorphingAnimatorSet = null;
    private boolean mIsMorphingInProgress = false;
    /**
     * Shared by both morph animations so the shrink and the restore ease the same way.
     */
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();

    /**
     * Static, but recomputed from the display density in initialize each time an instance is
     * created; it is the button's resting corner radius in pixels.
     */
    private static float DEFAULT_CORNER_RADIUS;
    public String loginButtonText;

    /**
     * Width in pixels captured just before the shrink. The restore animates back to it, so it only
     * holds a real width after morphButtonIntoProgressBar has run.
     */
    private int originalButtonWidth;
    private LoginV2Presenter presenter;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.usernameId)
    EditText usernameId;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.btn_submit)
    Button loginBtn;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.tv_forgotpass)
    TextView forgetPwdTxt;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.register)
    TextView registerTxt;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.userIdErrorTxt)
    GmeErrorTextView userIdErrorTxt;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.passwordErrorTxt)
    GmeErrorTextView passwordErrorTxt;

    @BindView(R.id.iv_back)
    View iv_back;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.rootViewLogin)
    View rootView;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.securityKeyboard)
    SecurityKeyboardView securityKeyboardView;

    @BindView(R.id.keypadContainer)
    FrameLayout keypadContainer;

    @BindView(R.id.keypadBallon)
    RelativeLayout ballonView;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.fingerprintScanner)
    ShimmerFrameLayout fingerprintScannerView;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.fingerprintScannerTxtView)
    TextView fingerprintScannerTxtView;

    @BindView(com.facebook.R.id.scrollView)
    ScrollView scrollView;

    /**
     * True from the start of the shrink animation until the end of the restore animation; it gates
     * touches, back presses and the resume and pause hooks.
     */
    private boolean isLoadingInProgress = false;

    private AnimatedVectorDrawableCompat fingerPrintAVDCompat;
    private SecurityKeypadListener securityKeypadListener;
    SecurityKeyboardManager securityKeyboardManager;

    static {
        // Runs once when the class loads and turns on AppCompat's vector-drawable support for
        // resources across the whole process, not just this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        enableActivityToTakeScreenShot(false);
        super.onCreate(savedInstanceState);
        setContentView(com.galrorix.online.gmeremittance_native.R.layout.activity_login_v2);
        // Order matters here: ButterKnife.bind needs the inflated layout, initialize reads the
        // bound button's text, and performDefaultAction needs the presenter that initialize
        // creates.
        ButterKnife.bind(this);
        initialize();
        performDefaultAction(savedInstanceState);
    }

    @Override
    public void initFirebaseAnalyticsData() {
        logEventForFirebaseAnalytics(AnalyticsEnum.LOGIN.getItemName());
    }

    @Override
    public void initFaceBookPixelData() {
        logEventForFaceBook(AnalyticsEnum.LOGIN.getItemName());
    }

    private void initialize() {
        presenter = new LoginV2Presenter(this, new LoginV2Gateway());
        // 35 dp converted to pixels, for example 35 × 3.0 = 105 px on a density-3.0 screen.
        DEFAULT_CORNER_RADIUS = 35 * getResources().getDisplayMetrics().density;
        // Saved so the restore animation can put the label back after the shrink blanks it.
        loginButtonText = loginBtn.getText().toString();
        securityKeyboardView.setKeyboardContainerView(keypadContainer);
        securityKeyboardView.setKeyboardBallonView(ballonView);
        securityKeypadListener = new SecurityKeypadListener();
        // If anything in this block throws, the error is only logged. securityKeyboardManager
        // stays null when its own constructor is what failed, which is why later uses check it for
        // null.
        try {
            securityKeyboardManager = new SecurityKeyboardManager(this);
            SecurityKeypadRequestParamBuilder securityKeypadRequestParamBuilder = new SecurityKeypadRequestParamBuilder(this);
            securityKeypadRequestParamBuilder.setHintString(getString(com.galrorix.online.gmeremittance_native.R.string.password_placeholder_text));
            securityKeypadRequestParamBuilder.disableKeyPadEffect(false);
            // The builder chain wires the keypad widget, its balloon and container views, the hint
            // text and the action listener into the manager, and build() completes the setup.
            securityKeyboardManager.bindWithSecurityWidgetView(securityKeyboardView)
                    .setBallonView(ballonView)
                    .setKeyboardContainer(keypadContainer)
                    .setRequestParams(securityKeypadRequestParamBuilder)
                    .setActionListener(securityKeypadListener)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("GMESecurityKeyboard", String.valueOf(e.getMessage()));
        }
    }

    private void performDefaultAction(Bundle bundle) {
        // When biometrics are available, the fingerprint button is shown with its label wrapped as
        // ">> label <<" and starts shimmering.
        if (presenter.checkIfBiometricIsAvailable()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(">> ").append(getString(com.galrorix.online.gmeremittance_native.R.string.use_fingerprint_text)).append(" <<");
            fingerprintScannerTxtView.setText(stringBuilder.toString());
            showFingerPrintScanner(true);
        }

        // Pre-fills the last user id the presenter remembers. The space filter is installed after
        // setText, so that pre-filled value is not passed through it; only later edits are.
        String userId = presenter.getLastLoginIfAvailable();
        usernameId.setText(userId);
        usernameId.setFilters(new InputFilter[]{loginFilter});
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listeners are attached here and detached in onStop, so clicks and keypad focus changes
        // are handled only while the screen is started. Keep both lists in step when adding a
        // view.
        forgetPwdTxt.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        registerTxt.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        fingerprintScannerView.setOnClickListener(this);
        securityKeyboardView.setSecurityKeyboardFocusStateListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        forgetPwdTxt.setOnClickListener(null);
        iv_back.setOnClickListener(null);
        registerTxt.setOnClickListener(null);
        loginBtn.setOnClickListener(null);
        fingerprintScannerView.setOnClickListener(null);
        securityKeyboardView.setSecurityKeyboardFocusStateListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while a login is running, that is, between the start of the shrink and the end
        // of the restore.
        if (!isLoadingInProgress) {
            animateFingerPrintAppearAnimationIfRequired();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isLoadingInProgress) {
            animateFingerPrintAppearAnimationIfRequired();
        }
    }

    private void animateFingerPrintAppearAnimationIfRequired() {
        int fingerPrintIconScanningVisibility = fingerprintScannerView.getVisibility();
    }

    @Override
    public void onClick(View view) {
        // Routes each clickable view by its id; any id not listed falls through with no action.
        switch (view.getId()) {

            case com.galrorix.online.gmeremittance_native.R.id.tv_forgotpass:
                startActivity(new Intent(this, ResetPassV2Activity.class));
                break;

            case com.galrorix.online.gmeremittance_native.R.id.btn_submit:
                onLoginBtn();
                break;

            case com.galrorix.online.gmeremittance_native.R.id.register:
                startActivity(new Intent(this, RegisterV2Activity.class));
                break;

            // This id comes from the keypad module's R class, unlike the others here, which
            // matches how iv_back is bound.
            case R.id.iv_back:
                onBackPressed();
                break;

            case com.galrorix.online.gmeremittance_native.R.id.fingerprintScanner:
                presenter.promptForBiometricAuth();
                break;
        }
    }

    private void onLoginBtn() {

        // Only the user id is passed to validateAll. If it passes, the system keyboard is hidden
        // and focus is cleared before the login call, so no input view keeps focus during the
        // request.
        if (presenter.validateAll(usernameId.getText().toString())) {
            hideKeyBoard();
            rootView.clearFocus();
            presenter.loginUser(false, usernameId.getText().toString());
        }
    }

    @Override
    public void onLoginPerformTask(Runnable task) {
        // The presenter's task runs only after the 330 ms shrink animation has ended.
        morphButtonIntoProgressBar(task);
    }

    @Override
    public void showFingerPrintScanner(boolean shouldShow) {
        if (shouldShow) {
            fingerprintScannerView.setVisibility(View.VISIBLE);
            fingerprintScannerView.startShimmer();
        } else {
            fingerprintScannerView.stopShimmer();
            fingerprintScannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void redirectToPennyTestView(int requestCode) {
        Intent intent = new Intent(this, PennyTestActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void redirectToKYCScreen(String userEmailId, int requestCode) {
        Intent kycFormActivity = new Intent(this, KYCFormV2Activity.class);
        kycFormActivity.putExtra("userEmailId", userEmailId);
        startActivityForResult(kycFormActivity, requestCode);
    }

    @Override
    public void clearUserName() {
        usernameId.setText("");
    }

    @Override
    public void clearPassword() {
        // A no-op when the keypad manager failed to initialize.
        if (null != securityKeyboardManager) {
            securityKeyboardManager.clearText();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A KYC result with RESULT_OK and "kycStatusUserEmailBundleKey" true opens the penny test
        // with code 4283. A penny-test result with RESULT_OK and "pennyCompletedBundleKey" true
        // enables the session and opens the dashboard. Any other code, result or false flag leaves
        // the user on this screen.
        if (requestCode == KYC_REQUEST_FROM_LOGIN_SCREEN_CODE_LATER_PROCEED_TO_PENNY_TEST) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getBooleanExtra("kycStatusUserEmailBundleKey", false)) {
                    redirectToPennyTestView(PENNY_TEST_REQUEST_FROM_PRE_LOGIN_SCREEN_CODE);
                }
            }
        } else if (requestCode == PENNY_TEST_REQUEST_FROM_PRE_LOGIN_SCREEN_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getBooleanExtra("pennyCompletedBundleKey", false)) {
                    presenter.setSessionEnabled();
                    redirectToDashboard();
                }
            }
        }
    }

    /**
     * Rejects a whole insertion if any character in [start, end) is a space separator. Returning ""
     * drops the insertion and null keeps it as typed. For example, pasting "ab c" inserts nothing.
     * Character.isSpaceChar does not match tab or newline, so those are not caught here.
     */
    InputFilter loginFilter = (source, start, end, destination, i2, i3) -> {

        for (int k = start; k < end; k++) {
            char c = source.charAt(k);
            if (Character.isSpaceChar(c)) {
                return "";
            }
        }

        return null;
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true without calling super swallows the event. During a login every touch on
        // the screen is dropped, and touches that the keypad view reports as inside its layout
        // never reach the views beneath.
        if (isLoadingInProgress || securityKeyboardView.checkIfTouchIntersectKeypadLayout(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a login is running. Otherwise it first closes a visible secure
        // keypad, and only leaves the screen when no keypad is shown.
        if (isLoadingInProgress) {
            return;
        }

        if (null != securityKeyboardManager && securityKeyboardManager.isKeyboardVisible()) {
            securityKeyboardManager.hideKeyboard();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Morphing Login Button into a loading progress bar
     *
     * @param task run task following at end of morphing animation
     */
    private void morphButtonIntoProgressBar(final Runnable task) {
        // The background must be a GradientDrawable or this cast fails. Both animations run
        // together for 330 ms: the width goes from the button's width to its height while the
        // corner radius grows from 35 dp to the height, turning the button into a circle. Example:
        // a 900×150 px button on a density-3.0 screen animates its width 900→150 and its radius
        // 105→150.
        ObjectAnimator cornerAnimation = ObjectAnimator.ofFloat((GradientDrawable) loginBtn.getBackground(), "cornerRadius", DEFAULT_CORNER_RADIUS, loginBtn.getHeight());
        originalButtonWidth = loginBtn.getWidth();
        ValueAnimator widthAnimation = ValueAnimator.ofInt(loginBtn.getWidth(), loginBtn.getHeight());
        // Each frame writes the animated width into the layout params and reapplies them, so the
        // button is laid out again at that width.
        widthAnimation.addUpdateListener(valueAnimator -> {
            int x = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = loginBtn.getLayoutParams();
            layoutParams.width = x;
            loginBtn.setLayoutParams(layoutParams);
        });

        mMorphingAnimatorSet = new AnimatorSet();

        mMorphingAnimatorSet.setDuration(330);
        mMorphingAnimatorSet.setInterpolator(interpolator);
        mMorphingAnimatorSet.playTogether(cornerAnimation, widthAnimation);
        mMorphingAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                hideKeyBoard();
                mIsMorphingInProgress = true;
                // Set at the start rather than the end, so touches and back presses are blocked
                // for the whole animation and the request that follows.
                isLoadingInProgress = true;
                loginBtn.setText("");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mIsMorphingInProgress = false;

                // The task runs once the button has fully become a circle; with a null task the
                // animation simply ends.
                if (task != null) {
                    task.run();
                }
            }
        });
        mMorphingAnimatorSet.start();
    }

    /**
     * Morphing progressbar into Login button
     *
     * @param task run task following at end of morphing animation
     */
    @Override
    public void morphProgressBarIntoButton(final Runnable task) {
        // Reverse of the shrink: the width goes from the current height back to
        // originalButtonWidth and the radius back to 35 dp. It expects the shrink to have run
        // first, since originalButtonWidth is only set there.
        ObjectAnimator cornerAnimation = ObjectAnimator.ofFloat((GradientDrawable) loginBtn.getBackground(), "cornerRadius", loginBtn.getHeight(), DEFAULT_CORNER_RADIUS);

        ValueAnimator widthAnimation = ValueAnimator.ofInt(loginBtn.getHeight(), originalButtonWidth);
        widthAnimation.addUpdateListener(valueAnimator -> {
            int x = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = loginBtn.getLayoutParams();
            layoutParams.width = x;
            loginBtn.setLayoutParams(layoutParams);
        });

        mMorphingAnimatorSet = new AnimatorSet();

        mMorphingAnimatorSet.setDuration(330);
        mMorphingAnimatorSet.setInterpolator(interpolator);
        mMorphingAnimatorSet.playTogether(cornerAnimation, widthAnimation);
        mMorphingAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mIsMorphingInProgress = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mIsMorphingInProgress = false;
                // The label and the loading flag are restored only once the button is back to full
                // width, so input stays blocked until then.
                loginBtn.setText(loginButtonText);
                isLoadingInProgress = false;

                if (task != null) {
                    task.run();
                }
            }
        });
        mMorphingAnimatorSet.start();
    }

    @Override
    public void performLogout() {
        // Presenter data is cleared before the base-class logout runs.
        presenter.clearAllData();
        logout();
    }

    @Override
    public void visibleLoginBtn(boolean isVisible) {
        if (isVisible) {
            loginBtn.setVisibility(View.VISIBLE);
        } else {
            loginBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInvalidUserId(String message) {
        userIdErrorTxt.setErrorText(message);
    }

    @Override
    public void showInvalidPassword(String message) {
        passwordErrorTxt.setErrorText(message);
    }


    @Override
    public void redirectToDashboard() {
        Intent intent = new Intent(this, HomeActivityV2.class);
        // FLAG_ACTIVITY_CLEAR_TOP together with finish() keeps this login screen off the back
        // stack; the extra "bundleKeyPromptFlag" is always sent as true.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("bundleKeyPromptFlag", true);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean isFingerPrintIconShown() {
        return fingerprintScannerView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onSecurityViewRecievedFocus() {
        // Acts only when the secure keypad exists and is hidden. The system keyboard is closed
        // first so the two are not shown together, then the keypad is shown, and 250 ms later the
        // scroll view scrolls to the root view's bottom edge.
        if (null != securityKeyboardManager && !securityKeyboardManager.isKeyboardVisible()) {
            hideKeyBoard();
            securityKeyboardManager.showKeyboard();
            scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, rootView.getBottom()), 250);
        }
    }

    @Override
    public void onSecurityViewLostFocus() {
        // Hides whichever keyboard is up: the secure keypad if it is showing, otherwise the system
        // keyboard.
        if (null != securityKeyboardManager && securityKeyboardManager.isKeyboardVisible()) {
            securityKeyboardManager.hideKeyboard();
        } else
            hideKeyBoard();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Receives secure keypad events from the manager; the entered text arrives as the
     * "mTK_secureData" extra of the intent.
     */
    class SecurityKeypadListener implements SecurityKeyboardManager.SecurityKeyboardActionListenerFacade {

        @Override
        public void done(Intent intent) {
            // "done" stores the entered password in the presenter and then runs the same path as
            // tapping the login button.
            String password = intent.getStringExtra("mTK_secureData");
            presenter.updateUserPassword(password);
            onLoginBtn();
        }

        @Override
        public void input(int inputTxtCount) {

        }

        @Override
        public void cancel(Intent intent) {
            // "cancel" still stores whatever was entered, but does not start a login.
            String password = intent.getStringExtra("mTK_secureData");
            presenter.updateUserPassword(password);
        }

        @Override
        public void maxTextSizeCallback() {

        }

        @Override
        public void minTextSizeCallback() {

        }
    }
}
