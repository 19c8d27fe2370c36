/*
 * Runs the sign-up form, which collects a user id, a mobile number, a password typed on a security
 * keypad and a native country picked from a dialog. Each edit is forwarded to the presenter, which
 * reports back through the contract methods here: error texts, enabling submit, filling the
 * country and redirecting. Touches pass first to the keypad layout and then to a gesture detector,
 * which can open the country dialog or clear user-id focus before normal dispatch runs. Field
 * listeners are attached in onStart and removed in onStop. After sign-up, onActivityResult chains
 * the terms screen into the KYC form and then to the dashboard, or restarts the app.
 */
package com.galrorix.online.gmeremittance_native.registerV2.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.base.listener.OnSingleClickListener;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeErrorTextView;
import com.galrorix.online.gmeremittance_native.customwidgets.TextWatcherAdapter;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericTextListingDialog;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.NativeCountry;
import com.galrorix.online.gmeremittance_native.kycV3.view.KYCV3Activity;
import com.galrorix.online.gmeremittance_native.loginV2.gateway.LoginV2Gateway;
import com.galrorix.online.gmeremittance_native.loginV2.view.LoginV2Activity;
import com.galrorix.online.gmeremittance_native.registerV2.gateway.RegisterV2Gateway;
import com.galrorix.online.gmeremittance_native.registerV2.presenter.RegisterV2Presenter;
import com.galrorix.online.gmeremittance_native.registerV2.presenter.RegisterV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardManager;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardView;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeypadRequestParamBuilder;
import com.galrorix.online.gmeremittance_native.securitykeypad.R;
import com.galrorix.online.gmeremittance_native.termsandcondition.view.TermsAndConditionAcitivity;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;

public class RegisterV2Activity extends BaseActivity implements RegisterV2PresenterInterface.RegisterV2ContractInterface, View.OnClickListener, View.OnTouchListener, View.OnFocusChangeListener, TextView.OnEditorActionListener
{

    /**
     * Both analytics hooks report the same REGISTER_FORM item name, one to Firebase and one to the
     * Facebook pixel, through base-class helpers.
     */
    @Override
    public void initFirebaseAnalyticsData()
    {
        logEventForFirebaseAnalytics(AnalyticsEnum.REGISTER_FORM.getItemName());
    }

    @Override
    public void initFaceBookPixelData()
    {
        logEventForFaceBook(AnalyticsEnum.REGISTER_FORM.getItemName());
    }

    /**
     * Receives the security keypad results and tracks the focus state of the password view.
     */
    class SecurityKeypadPasswordListener implements SecurityKeyboardManager.SecurityKeyboardActionListenerFacade, SecurityKeyboardView.SecurityKeyboardFocusStateListener
    {

        /**
         * Length-limit callbacks and per-key input are ignored here; the password reaches the
         * presenter only as a whole, through done or cancel.
         */
        @Override
        public void minTextSizeCallback()
        {

        }

        @Override
        public void maxTextSizeCallback()
        {

        }

        @Override
        public void input(int primaryCode)
        {
        }

        @Override
        public void done(Intent data)
        {
            // The masked text and its length come from intent extras; a missing length extra falls
            // back to 0.
            String markedTxt = data.getStringExtra("mTK_secureData");
            int txtLength = data.getIntExtra("mTK_dataLength", 0);
            presenter.updatePassword(markedTxt, txtLength);
        }

        /**
         * Cancel does not discard what was typed: like done, it still hands the current masked
         * text and length to the presenter.
         */
        @Override
        public void cancel(Intent data)
        {
            String markedTxt = data.getStringExtra("mTK_secureData");
            int txtLength = data.getIntExtra("mTK_dataLength", 0);
            presenter.updatePassword(markedTxt, txtLength);
        }

        @Override
        public void onSecurityViewRecievedFocus()
        {
            // The null check is needed because keypad setup in initialize can fail and leave the
            // manager null. The system keyboard is hidden before the keypad is shown, so the two
            // never overlap.
            if (securityKeyboardPasswordManager!=null && !securityKeyboardPasswordManager.isKeyboardVisible())
            {
                hideKeyBoard();
                securityKeyboardPasswordManager.showKeyboard();
                // The scroll is posted with a 250 ms delay rather than run at once, so it happens
                // after showKeyboard has returned and the layout has had time to change.
                scrollView.postDelayed(() -> scrollView.smoothScrollTo(0,passwordTextView.getTop()), 250);
            }
        }

        @Override
        public void onSecurityViewLostFocus()
        {
            // Hides whichever keyboard is up: the security keypad if it is visible, otherwise the
            // system keyboard.
            if(securityKeyboardPasswordManager!=null && securityKeyboardPasswordManager.isKeyboardVisible())
            {
                securityKeyboardPasswordManager.hideKeyboard();
            } else
            {
                hideKeyBoard();
            }
        }
    }

    /**
     * Receives the touches that dispatchTouchEvent does not hand to the keypad, and turns single
     * taps into one of two actions: opening the country dialog or clearing user-id focus.
     */
    class RootViewOnClickGestureDetector extends GestureDetector.SimpleOnGestureListener
    {

        @Override
        public boolean onSingleTapUp(MotionEvent event)
        {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP)
            {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Taps are interpreted only while the keypad is absent or hidden; otherwise
                // control falls to the default onSingleTapUp, which returns false, so the touch
                // goes on to the views.
                if (securityKeyboardPasswordManager == null || !securityKeyboardPasswordManager.isKeyboardVisible())
                {
                    // Both hit tests run before the choice is made, and the country container
                    // takes priority: a tap on it while the user id has focus opens the dialog
                    // without clearing that focus here.
                    boolean isNativeCountryContainerClicked = checkIfNativeContainerIsClicked(x, y);
                    boolean isTouchInOutOfUserId = foucsOutUserIdIfAlreadyHasFocus(x, y);

                    if (isNativeCountryContainerClicked)
                    {
                        promptNativeCountrySelection();
                    } else if (isTouchInOutOfUserId)
                    {
                        setUserIdFocus(false);
                    }

                    // When this is true, dispatchTouchEvent returns without calling super, so the
                    // ACTION_UP never reaches the views underneath. For example, a tap on the
                    // country container opens the dialog instead of acting as a click on the
                    // field.
                    return isNativeCountryContainerClicked || isTouchInOutOfUserId;
                }

            }

            return super.onSingleTapUp(event);
        }

        /**
         * True only when the user id has focus and the tap lies outside its on-screen rectangle,
         * which is built from getLocationOnScreen plus the measured size. For a field at (40, 300)
         * sized 600x120 the rectangle spans x 40..640 and y 300..420, so a tap at (50, 500) counts
         * as outside.
         */
        private boolean foucsOutUserIdIfAlreadyHasFocus(int x, int y)
        {
            int[] xandyLcoation = new int[2];
            ed_userId.getLocationOnScreen(xandyLcoation);

            Rect viewBounds = new Rect(xandyLcoation[0], xandyLcoation[1], xandyLcoation[0] + ed_userId.getMeasuredWidth(), xandyLcoation[1] + ed_userId.getMeasuredHeight());
            return ed_userId.hasFocus() && !viewBounds.contains(x, y);
        }

        /**
         * Uses the same rectangle test against the country container, with no focus condition.
         */
        private boolean checkIfNativeContainerIsClicked(int x, int y)
        {
            int[] xandyLcoation = new int[2];
            ed_native_country_container.getLocationOnScreen(xandyLcoation);

            Rect viewBounds = new Rect(xandyLcoation[0], xandyLcoation[1], xandyLcoation[0] + ed_native_country_container.getMeasuredWidth(), xandyLcoation[1] + ed_native_country_container.getMeasuredHeight());

            return viewBounds.contains(x, y);
        }
    }

    public class UserIdTextWatcher extends TextWatcherAdapter
    {

        @Override
        public void onTextUpdated(String text)
        {
            // Every user-id text update the adapter reports is passed straight to the presenter.
            presenter.updateId(text);
        }
    }

    public class MobileNumberTextWatcher extends TextWatcherAdapter
    {
        @Override
        public void afterTextChanged(Editable s)
        {
            // Overrides afterTextChanged directly, so the presenter receives the full mobile text
            // after every edit.
            presenter.updateMobileNumber(s.toString());
        }
    }

    //INNER CLASS ENDS HERE

    @BindView(com.galrorix.online.gmeremittance_native.R.id.ed_userId)
    GmeEditText ed_userId;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.ed_mobile)
    EditText ed_mobile;

    /**
     * keypadContainer and ballonView use ids from the security keypad module's R, scrollView uses
     * the facebook library's R, and the rest use the app's R. All of them must exist in
     * activity_register_v2.
     */
    @BindView(R.id.keypadContainer)
    FrameLayout keypadContainer;

    @BindView(R.id.keypadBallon)
    RelativeLayout ballonView;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.securityKeyboardPassword)
    SecurityKeyboardView securityKeyboardPasswordView;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.ed_native_country)
    EditText ed_native_country;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.btn_submit)
    Button btn_submit;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.userIdErrorTxt)
    GmeErrorTextView userIdErrorTxt;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.mobileErrorTxt)
    GmeErrorTextView mobileErrorTxt;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.passwordErrorTxt)
    GmeErrorTextView passwordErrorTxt;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.nativeCountryErrorTxt)
    GmeErrorTextView nativeCountryErrorTxt;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.passwordText)
    TextView passwordTextView;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.tv_login)
    TextView tv_login;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.ed_native_country_container)
    FrameLayout ed_native_country_container;

    @BindView(com.facebook.R.id.scrollView)
    ScrollView scrollView;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.rootViewRegister)
    View rootView;

    /**
     * Created in initialize and used by nearly every callback; the contract methods below are how
     * it writes back into the UI.
     */
    RegisterV2PresenterInterface presenter;

    private GenericTextListingDialog<NativeCountry> nativeCountrylListDialog;

    private UserIdTextWatcher userIdTextWatcher;
    private MobileNumberTextWatcher mobileNumberTextWatcher;
    SecurityKeypadPasswordListener securityKeyboardPasswordListener;
    /**
     * Stays null if the keypad constructor throws in initialize, which is why the focus, back and
     * tap handlers check it before use.
     */
    SecurityKeyboardManager securityKeyboardPasswordManager;
    /**
     * Receives every touch that dispatchTouchEvent passes to it and feeds it to
     * rootViewOnClickGestureDetector.
     */
    private GestureDetectorCompat dobConatinerClickGestureDetector;
    private RootViewOnClickGestureDetector rootViewOnClickGestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        enableActivityToTakeScreenShot(false);
        super.onCreate(savedInstanceState);
        setContentView(com.galrorix.online.gmeremittance_native.R.layout.activity_register_v2);

        // Binding must follow setContentView, and initialize must follow binding, because
        // initialize dereferences the bound views.
        ButterKnife.bind(this);

        initialize();

        performDefaultAction(savedInstanceState);
    }

    private void initialize()
    {
        // The presenter gets this activity as its view, plus a register gateway and a login
        // gateway.
        presenter = new RegisterV2Presenter(this, new RegisterV2Gateway(), new LoginV2Gateway());
        userIdTextWatcher = new UserIdTextWatcher();
        mobileNumberTextWatcher = new MobileNumberTextWatcher();
        rootViewOnClickGestureDetector = new RootViewOnClickGestureDetector();
        dobConatinerClickGestureDetector = new GestureDetectorCompat(this, rootViewOnClickGestureDetector);
        securityKeyboardPasswordListener = new SecurityKeypadPasswordListener();


        //setting up the security view.
        securityKeyboardPasswordView.setKeyboardContainerView(keypadContainer);
        securityKeyboardPasswordView.setKeyboardBallonView(ballonView);
        // Limits user-id input to letters, digits and the characters - . @ _.
        ed_userId.setRegExInputFilter("[a-zA-Z0-9\\-.@_]+");

        // A failure during keypad setup is only logged and the screen still opens. The manager
        // stays null if its constructor throws, or stays non-null but unbuilt if a later step
        // throws.
        try
        {
            securityKeyboardPasswordManager = new SecurityKeyboardManager(this);
            SecurityKeypadRequestParamBuilder securityKeypadRequestParamBuilder = new SecurityKeypadRequestParamBuilder(this);

            securityKeypadRequestParamBuilder.setHintString(getString(com.galrorix.online.gmeremittance_native.R.string.password_policy_text));

            securityKeypadRequestParamBuilder.disableKeyPadEffect(false);

            // Binds the manager to the password widget, the balloon and container views and the
            // request params, and registers the listener that receives done and cancel; build
            // completes the setup.
            securityKeyboardPasswordManager
                    .bindWithSecurityWidgetView(securityKeyboardPasswordView)
                    .setBallonView(ballonView)
                    .setKeyboardContainer(keypadContainer)
                    .setRequestParams(securityKeypadRequestParamBuilder)
                    .setActionListener(securityKeyboardPasswordListener)
                    .build();

        } catch (Exception e)
        {
            e.printStackTrace();
            Log.d("GMESecurityKeyboard", String.valueOf(e.getMessage()));
        }
    }

    private void performDefaultAction(Bundle savedInstanceState)
    {
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        registerListeners(true);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        registerListeners(false);
    }

    /**
     * Attaching in onStart and detaching in onStop means no watcher or click reaches the presenter
     * while the screen is stopped. It also means a restart does not add the text watchers a second
     * time.
     */
    private void registerListeners(boolean isToBeRegistered)
    {
        if (isToBeRegistered)
        {
            tv_login.setOnClickListener(this);
            btn_submit.setOnClickListener(this);
            // A view holds only one click listener, so this replaces the one set just above.
            // Submit taps therefore go through OnSingleClickListener to registerUser, not to
            // onClick.
            btn_submit.setOnClickListener(new OnSingleClickListener()
            {
                @Override
                public void onSingleClick(View v)
                {
                    // Registration runs only while the presenter has the button enabled through
                    // enableSubmitButton.
                    if (btn_submit.isEnabled())
                    {
                        hideKeyBoard();
                        presenter.registerUser();
                    }


                }
            });

            // Focus changes on the password widget are what open and close the keypad, through
            // SecurityKeypadPasswordListener.
            securityKeyboardPasswordView.setSecurityKeyboardFocusStateListener(securityKeyboardPasswordListener);
            ed_mobile.addTextChangedListener(mobileNumberTextWatcher);
            ed_userId.addTextChangedListener(userIdTextWatcher);

        } else
        {
            // Mirrors the branch above. The user-id focus and editor listeners are switched
            // separately, by registerUserIdNumberListeners.
            tv_login.setOnClickListener(null);
            btn_submit.setOnClickListener(null);
            securityKeyboardPasswordView.setSecurityKeyboardFocusStateListener(null);
            ed_mobile.removeTextChangedListener(mobileNumberTextWatcher);
            ed_userId.removeTextChangedListener(userIdTextWatcher);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // The short-circuit order matters: a touch inside the keypad layout is consumed first.
        // Otherwise the gesture detector may consume a single-tap up. Only if neither claims the
        // touch does normal view dispatch run.
        return securityKeyboardPasswordView.checkIfTouchIntersectKeypadLayout(ev) || dobConatinerClickGestureDetector.onTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v)
    {
        // Only the login link is routed here, because submit has its own listener.
        if (v.getId() == com.galrorix.online.gmeremittance_native.R.id.tv_login)
        {
            redirectToLogin();
        }
    }

    /**
     * One dialog instance is reused, with its data and listener refreshed on each call. The
     * isAdded check keeps it from being shown a second time while it is already attached, for
     * example after two quick taps.
     */
    public void promptNativeCountrySelection()
    {
        hideKeyBoard();
        if (nativeCountrylListDialog == null)
        {
            nativeCountrylListDialog = new GenericTextListingDialog<>();
        }

        nativeCountrylListDialog.setData(presenter.getNativeCountryList());
        // The chosen country goes to the presenter, and the text field is filled only when the
        // presenter calls setSelectedNativeCountry.
        nativeCountrylListDialog.setListener(nativeCounty ->
        {
            presenter.updateSelectedNativeCountry(nativeCounty);
            nativeCountrylListDialog.dismiss();

        });

        nativeCountrylListDialog.setHintAndTitle(getString(com.galrorix.online.gmeremittance_native.R.string.search_country_text), getString(com.galrorix.online.gmeremittance_native.R.string.select_country_text), getString(com.galrorix.online.gmeremittance_native.R.string.no_country_found_text));

        nativeCountrylListDialog.disableSearch(false);

        if (!nativeCountrylListDialog.isAdded()) {
            nativeCountrylListDialog.show(getSupportFragmentManager(), "NATIVECOUNTRYDIALOG");
        }
    }

    /**
     * The four error setters are the presenter's channel for validation messages; each one writes
     * to its own GmeErrorTextView.
     */
    @Override
    public void setPasswordError(String error)
    {
        passwordErrorTxt.setErrorText(error);
    }

    @Override
    public void setNativeCountryError(String error)
    {
        nativeCountryErrorTxt.setErrorText(error);
    }

    @Override
    public void setUserIdError(String error)
    {
        userIdErrorTxt.setErrorText(error);
    }

    @Override
    public void setMobileError(String error)
    {
        mobileErrorTxt.setErrorText(error);
    }

    @Override
    public void redirectToLogin()
    {
        Intent intent = new Intent(this, LoginV2Activity.class);
        // CLEAR_TOP removes any activities above an existing login instance, and finish drops this
        // screen, so pressing back does not return to sign-up.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

    @Override
    public void enableSubmitButton(boolean isToEnable)
    {
        btn_submit.setEnabled(isToEnable);
    }

    @Override
    public void setSelectedNativeCountry(String countryName)
    {
        ed_native_country.setText(countryName);
    }

    @Override
    public void redirectToDashboard()
    {
        Intent intent = new Intent(this, HomeActivityV2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TOP together with SINGLE_TOP reuses a running home instance instead of recreating
        // it; bundleKeyPromptFlag is passed as true.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("bundleKeyPromptFlag", true);
        startActivity(intent);
        finish();
    }

    /**
     * Accepting the terms opens KYC with the last registered id and password held by the
     * presenter, and cancelling them restarts the app. A terms result that is neither OK nor
     * CANCELED does nothing. KYC OK leads to the dashboard, and any other KYC result restarts the
     * app.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == TermsAndConditionAcitivity.REQUEST_TO_AGREE_TO_TERMS_AND_CONDITION)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                KYCV3Activity.startActivityForResult(this, false, presenter.getLastRegisteredUserId(), presenter.getLastRegisteredUserPwd());
            } else if (resultCode == Activity.RESULT_CANCELED)
            {
                redirectToSplash();
            }
        }
        else if (requestCode == KYCV3Activity.KYC_FORM_REQUEST_CODE)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                redirectToDashboard();
            } else
            {
                redirectToSplash();
            }
        }
    }

    @Override
    public void redirectToSplash()
    {
        // Implemented by the base class restartApp rather than by starting a particular screen
        // here.
        restartApp();
    }

    @Override
    public Context getContext()
    {
        return this;
    }

    /**
     * Lets the presenter switch user-id focus and editor-action handling on or off; while switched
     * on, losing focus triggers validation in onFocusChange.
     */
    @Override
    public void registerUserIdNumberListeners(boolean flag)
    {
        if (flag)
        {
            ed_userId.setOnFocusChangeListener(this);
            ed_userId.setOnEditorActionListener(this);

        } else
        {
            ed_userId.setOnFocusChangeListener(null);
            ed_userId.setOnEditorActionListener(null);
        }

    }

    @Override
    public void setUserIdFocus(boolean focus)
    {
        // The tap handler calls this with false when a tap lands outside the focused user-id
        // field, and clearFocus then fires onFocusChange.
        if (focus)
            ed_userId.requestFocus();
        else
            ed_userId.clearFocus();

    }

    @Override
    public void redirectToTermsAndConditionScreen()
    {
        TermsAndConditionAcitivity.startTermsAndCondition(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Reacts only to a view with id ed_dob_container, opening the country dialog and consuming
        // the touch; any other view gets false, so its own handling runs.
        if (v.getId() == com.galrorix.online.gmeremittance_native.R.id.ed_dob_container)
        {
            promptNativeCountrySelection();
            return true;

        }

        return false;
    }

    @Override
    public void onBackPressed()
    {
        // Back first closes an open security keypad; only a second back leaves the screen.
        if(securityKeyboardPasswordManager!=null && securityKeyboardPasswordManager.isKeyboardVisible())
        {
            securityKeyboardPasswordManager.hideKeyboard();
        }else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onFocusChange(View view, boolean flag)
    {
        // The hasFocus check makes this run only on focus loss, so gaining focus never triggers
        // user-id validation.
        if ((view.getId() == com.galrorix.online.gmeremittance_native.R.id.ed_userId) && !ed_userId.hasFocus())
        {
            presenter.validateUserIdRealtime(ed_userId.getText().toString());

        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Done on the user-id keyboard only hides the keyboard and consumes the action, so no
        // default IME handling follows; other actions return false.
        if (v.getId() == com.galrorix.online.gmeremittance_native.R.id.ed_userId && actionId == EditorInfo.IME_ACTION_DONE)
        {
            hideKeyBoard();
            return true;
        }

        return false;
    }
}
