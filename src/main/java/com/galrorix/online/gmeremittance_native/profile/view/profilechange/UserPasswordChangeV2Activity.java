/*
 * Runs a password change form whose three inputs (current, new, confirm) are secure keypad views,
 * each paired with its own SecurityKeyboardManager and an inner listener object. On creation the
 * layout is bound, then initialize wires every view and manager to one shared keypad container and
 * balloon view. onStart attaches the click and focus listeners and onStop removes them. Text typed
 * on a keypad comes back through its listener's done or cancel callback and is handed to the
 * presenter, which is asked to validate all fields when submit is pressed. Back presses and
 * touches are checked against the keypads before the activity handles them.
 */
package com.galrorix.online.gmeremittance_native.profile.view.profilechange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeErrorTextView;
import com.galrorix.online.gmeremittance_native.profile.gateway.profilechange.ChangePasswordV2Gateway;
import com.galrorix.online.gmeremittance_native.profile.presenter.profilechange.ChangePasswordV2Presenter;
import com.galrorix.online.gmeremittance_native.profile.presenter.profilechange.ChangePasswordV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardManager;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardView;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeypadRequestParamBuilder;

/**
 * Serves as the presenter's view, since the presenter is built with this activity and reports
 * field errors through the contract methods below; it also handles the back and submit clicks.
 */
public class UserPasswordChangeV2Activity extends BaseActivity implements ChangePasswordV2PresenterInterface.ChangePasswordV2ContractInterface,
        View.OnClickListener {

    @BindView(R.id.iv_cancel)
    View iv_cancel;

    @BindView(R.id.iv_back)
    View iv_back;

    @BindView(R.id.securityKeyboardCurrentPassword)
    SecurityKeyboardView securityKeyboardCurrentPasswordView;

    @BindView(R.id.currentPasswordText)
    TextView currentPasswordText;

    @BindView(R.id.newPasswordText)
    TextView newPasswordText;

    @BindView(R.id.confirmPasswordText)
    TextView confirmPasswordText;


    /**
     * A manager stays null if its constructor throws in initialize, which is why every use of
     * these three fields checks for null first.
     */
    SecurityKeyboardManager securityKeyboardCurrentPasswordManager;

    SecurityKeyboardManager securityKeyboardNewPasswordManager;

    SecurityKeyboardManager securityKeyboardConfirmPasswordManager;

    /**
     * Created in initialize outside the try blocks, so they exist even when a manager fails; each
     * one is both the manager's action listener and the matching view's focus listener.
     */
    SecurityKeypadNewPasswordListener securityKeypadNewPasswordListener;
    SecurityKeypadCurrentPasswordListener securityKeypadCurrentPasswordListener;
    SecurityKeypadConfirmPasswordListener securityKeypadConfirmPasswordListener;

    /**
     * The container and balloon are shared by all three keypads, which is why opening one keypad
     * first hides the other two.
     */
    @BindView(R.id.keypadContainer)
    FrameLayout keypadContainer;

    @BindView(R.id.keypadBallon)
    RelativeLayout ballonView;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.securityKeyboardNewPassword)
    SecurityKeyboardView securityKeyboardNewPassword;

    @BindView(R.id.securityKeyboardConfirmPassword)
    SecurityKeyboardView securityKeyboardConfirmPassword;

    @BindView(R.id.currentPasswordErrorTxt)
    GmeErrorTextView currentPasswordErrorTxt;

    @BindView(R.id.newPasswordErrorTxt)
    GmeErrorTextView newPasswordErrorTxt;

    @BindView(R.id.confirmPasswordErrorTxt)
    GmeErrorTextView confirmPasswordErrorTxt;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.rootViewChangePassword)
    View rootView;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private ChangePasswordV2PresenterInterface  presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // This runs before super.onCreate and setContentView.
        enableActivityToTakeScreenShot(false);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_v2);
        // Fills every @BindView field; initialize and performDefaultAction both use those views,
        // so they must come after this call.
        ButterKnife.bind(this);

        initialize();

        // The saved state is passed on; the toolbar setup runs on every creation.
        performDefaultAction(savedInstanceState);

    }

    private void initialize() {


        //1. Initialize presenter
        presenter = new ChangePasswordV2Presenter(this,new ChangePasswordV2Gateway());


        //2. initialized current password listener.
        securityKeypadCurrentPasswordListener =  new  SecurityKeypadCurrentPasswordListener();
        // The view gets the shared container and balloon before its manager is built, and the
        // manager is then given the same two views.
        securityKeyboardCurrentPasswordView.setKeyboardContainerView(keypadContainer);
        securityKeyboardCurrentPasswordView.setKeyboardBallonView(ballonView);

        // A failure here is only logged: the remaining keypads are still set up and the screen
        // still opens.
        try{

            securityKeyboardCurrentPasswordManager =   new SecurityKeyboardManager(this);
            SecurityKeypadRequestParamBuilder requestParams = new SecurityKeypadRequestParamBuilder(this);
            requestParams.disableKeyPadEffect(false);
            requestParams.setHintString(getString(R.string.current_password_placeholder_text));
            securityKeyboardCurrentPasswordManager

                    .bindWithSecurityWidgetView(securityKeyboardCurrentPasswordView)

                    .setBallonView(ballonView)
                    .setKeyboardContainer(keypadContainer)

                    .setRequestParams(requestParams)
                    .setActionListener(securityKeypadCurrentPasswordListener)


                    .build();

            } catch (Exception e){
                e.printStackTrace();
                Log.d("GMESecurityKeyboard", String.valueOf(e.getMessage()));
            }

        //3. initialized new password listener.
        securityKeypadNewPasswordListener =  new  SecurityKeypadNewPasswordListener();
        // Same setup as the current password keypad, with its own listener, hint text and manager.
        securityKeyboardNewPassword.setKeyboardContainerView(keypadContainer);
        securityKeyboardNewPassword.setKeyboardBallonView(ballonView);

        try{

            securityKeyboardNewPasswordManager =   new SecurityKeyboardManager(this);
            SecurityKeypadRequestParamBuilder requestParams = new SecurityKeypadRequestParamBuilder(this);
            requestParams.setHintString(getString(R.string.new_password_placeholder_text));
            requestParams.disableKeyPadEffect(false);
            securityKeyboardNewPasswordManager

                    .bindWithSecurityWidgetView(securityKeyboardNewPassword)

                    .setBallonView(ballonView)
                    .setKeyboardContainer(keypadContainer)

                    .setRequestParams(requestParams)
                    .setActionListener(securityKeypadNewPasswordListener)


                    .build();

        } catch (Exception e){
            e.printStackTrace();
            Log.d("GMESecurityKeyboard", String.valueOf(e.getMessage()));
        }


        //4. initialized confirm password listener.
        securityKeypadConfirmPasswordListener =  new  SecurityKeypadConfirmPasswordListener();
        // Same setup again for the confirm keypad; each field gets its own request params object.
        securityKeyboardConfirmPassword.setKeyboardContainerView(keypadContainer);
        securityKeyboardConfirmPassword.setKeyboardBallonView(ballonView);

        try{

            securityKeyboardConfirmPasswordManager =   new SecurityKeyboardManager(this);
            SecurityKeypadRequestParamBuilder requestParams = new SecurityKeypadRequestParamBuilder(this);
            requestParams.setHintString(getString(R.string.confirm_new_password_placeholder_text));
            requestParams.disableKeyPadEffect(false);
            securityKeyboardConfirmPasswordManager

                    .bindWithSecurityWidgetView(securityKeyboardConfirmPassword)

                    .setBallonView(ballonView)
                    .setKeyboardContainer(keypadContainer)

                    .setRequestParams(requestParams)
                    .setActionListener(securityKeypadConfirmPasswordListener)


                    .build();

        } catch (Exception e){
            e.printStackTrace();
            Log.d("GMESecurityKeyboard", String.valueOf(e.getMessage()));
        }


    }

    private void performDefaultAction(Bundle savedInstanceState) {

        // The title and cancel icon are set on every creation, including when the activity is
        // recreated from saved state, since neither is kept in the saved state.
        toolbarTitle.setText(getString(R.string.change_password_title_text));
        iv_cancel.setVisibility(View.INVISIBLE);

    }

    /**
     * Listeners attached here are removed again in onStop, so clicks and keypad focus changes are
     * handled only while the activity is started.
     */
    @Override
    protected void onStart() {
        super.onStart();

        iv_back.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        securityKeyboardCurrentPasswordView.setSecurityKeyboardFocusStateListener(this.securityKeypadCurrentPasswordListener);
        securityKeyboardNewPassword.setSecurityKeyboardFocusStateListener(this.securityKeypadNewPasswordListener);
        securityKeyboardConfirmPassword.setSecurityKeyboardFocusStateListener(this.securityKeypadConfirmPasswordListener);
    }

    @Override
    protected void onStop() {
        super.onStop();

        iv_back.setOnClickListener(null);
        btn_submit.setOnClickListener(null);

        // The inner listener objects stay in their fields, so onStart can attach the same
        // instances again.
        securityKeyboardCurrentPasswordView.setSecurityKeyboardFocusStateListener(null);
        securityKeyboardNewPassword.setSecurityKeyboardFocusStateListener(null);
        securityKeyboardConfirmPassword.setSecurityKeyboardFocusStateListener(null);
    }


    /**
     * Checks the confirm, current and new keypads in that order and hides only the first one found
     * visible; the activity's own back handling runs only when no keypad is open. Example: with
     * the new password keypad showing, the first press hides it and a second press reaches
     * super.onBackPressed.
     */
    @Override
    public void onBackPressed() {

        if(securityKeyboardConfirmPasswordManager != null && securityKeyboardConfirmPasswordManager.isKeyboardVisible()) {
            securityKeyboardConfirmPasswordManager.hideKeyboard();
        } else if(securityKeyboardCurrentPasswordManager != null && securityKeyboardCurrentPasswordManager.isKeyboardVisible()) {
            securityKeyboardCurrentPasswordManager.hideKeyboard();
        } else if(securityKeyboardNewPasswordManager != null && securityKeyboardNewPasswordManager.isKeyboardVisible()) {
            securityKeyboardNewPasswordManager.hideKeyboard();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The || chain stops at the first keypad view that claims the touch and returns true, so
     * super.dispatchTouchEvent, and with it normal delivery to the layout, runs only when none of
     * the three claims it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return securityKeyboardCurrentPasswordView.checkIfTouchIntersectKeypadLayout(ev) || securityKeyboardNewPassword.checkIfTouchIntersectKeypadLayout(ev) || securityKeyboardConfirmPassword.checkIfTouchIntersectKeypadLayout(ev) ||  super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {

        switch(v.getId()) {

            case R.id.btn_submit:
                // Nothing happens unless the presenter's validateAll returns true; on success
                // hideKeyBoard runs before the change request is made.
                if(presenter.validateAll()){

                    hideKeyBoard();

                    presenter.changePassword(null, null);

                }
                break;


            case R.id.iv_back:
                // The toolbar back icon goes through onBackPressed, so it too closes an open
                // keypad before leaving the screen.
                onBackPressed();
                break;
        }

    }

    /**
     * Contract callbacks: each passes the given message to the error view under its own field.
     */
    @Override
    public void setNewPasswordError(String error) {
        newPasswordErrorTxt.setErrorText(error);
    }

    @Override
    public void setConfirmPasswordError(String error) {
        confirmPasswordErrorTxt.setErrorText(error);
    }

    @Override
    public void setCurrentPasswordError(String error) {
        currentPasswordErrorTxt.setErrorText(error);
    }

    /**
     * Returns the activity itself as the Context the contract asks for.
     */
    @Override
    public Context getContext() {
        return this;
    }

    //************* Listener classes *******************

    class SecurityKeypadConfirmPasswordListener implements SecurityKeyboardManager.SecurityKeyboardActionListenerFacade, SecurityKeyboardView.SecurityKeyboardFocusStateListener {

        /**
         * Reads the keypad's result from the "mTK_secureData" extra; getStringExtra yields null
         * when that extra is absent, and the value goes to the presenter unchanged.
         */
        @Override
        public void done(Intent intent) {

            String securedTxt = intent.getStringExtra("mTK_secureData");

            presenter.updateConfirmPassword(securedTxt);

        }

        /**
         * Cancel passes the extra on exactly as done does, so the presenter always gets whatever
         * the keypad returned last.
         */
        @Override
        public void cancel(Intent intent) {

            String securedTxt = intent.getStringExtra("mTK_secureData");

            presenter.updateConfirmPassword(securedTxt);

        }

        /**
         * Size limit and per-key callbacks are required by the listener interface but do nothing
         * on this screen.
         */
        @Override
        public void maxTextSizeCallback() {
        }

        @Override
        public void minTextSizeCallback() {
        }

        @Override
        public void input(int wsIndex) {
        }

        /**
         * Closes the other two keypads first so only this one uses the shared container; if this
         * keypad is already visible, nothing more happens.
         */
        @Override
        public void onSecurityViewRecievedFocus() {
            hideKeyboardFromRemainingWidget();

            if(securityKeyboardConfirmPasswordManager != null && (!securityKeyboardConfirmPasswordManager.isKeyboardVisible())){

                // hideKeyBoard is called before showing the secure keypad, so the two are not
                // opened together.
                hideKeyBoard();

                securityKeyboardConfirmPasswordManager.showKeyboard();
                // The scroll is posted 250 ms later rather than done at once, so it runs after
                // showKeyboard has returned; it brings the confirm label's top to the top of the
                // scroll view.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, confirmPasswordText.getTop());
                    }
                }, 250);
            }
        }

        /**
         * If this keypad is open only it is hidden; otherwise hideKeyBoard is called instead.
         */
        @Override
        public void onSecurityViewLostFocus() {
            if(securityKeyboardConfirmPasswordManager != null && securityKeyboardConfirmPasswordManager.isKeyboardVisible()){
                securityKeyboardConfirmPasswordManager.hideKeyboard();
            } else {
                hideKeyBoard();
            }
        }

        /**
         * Each null check covers a manager whose constructor threw in initialize.
         */
        private void hideKeyboardFromRemainingWidget() {



            if(securityKeyboardCurrentPasswordManager != null && securityKeyboardCurrentPasswordManager.isKeyboardVisible()){
                securityKeyboardCurrentPasswordManager.hideKeyboard();
            }

            if(securityKeyboardNewPasswordManager != null && securityKeyboardNewPasswordManager.isKeyboardVisible()){
                securityKeyboardNewPasswordManager.hideKeyboard();
            }

        }
    }

    /**
     * Same flow as the confirm listener, tied instead to the new password manager, newPasswordText
     * and presenter.updateNewPassword.
     */
    class SecurityKeypadNewPasswordListener implements SecurityKeyboardManager.SecurityKeyboardActionListenerFacade, SecurityKeyboardView.SecurityKeyboardFocusStateListener {

        @Override
        public void done(Intent intent) {

            // Null when the result intent has no "mTK_secureData" extra; the presenter receives it
            // as is.
            String securedTxt = intent.getStringExtra("mTK_secureData");

            presenter.updateNewPassword(securedTxt);

        }

        @Override
        public void cancel(Intent intent) {

            String securedTxt = intent.getStringExtra("mTK_secureData");

            presenter.updateNewPassword(securedTxt);

        }

        @Override
        public void maxTextSizeCallback() {
        }

        @Override
        public void minTextSizeCallback() {
        }

        @Override
        public void input(int wsIndex) {
        }

        /**
         * Hides the current and confirm keypads, then shows this one and scrolls to
         * newPasswordText after 250 ms if it was not already open.
         */
        @Override
        public void onSecurityViewRecievedFocus() {
            hideKeyboardFromRemainingWidget();

            if(securityKeyboardNewPasswordManager != null && (!securityKeyboardNewPasswordManager.isKeyboardVisible())){

                hideKeyBoard();

                securityKeyboardNewPasswordManager.showKeyboard();
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, newPasswordText.getTop());
                    }
                }, 250);
            }
        }

        @Override
        public void onSecurityViewLostFocus() {
            if(securityKeyboardNewPasswordManager != null && securityKeyboardNewPasswordManager.isKeyboardVisible()){
                securityKeyboardNewPasswordManager.hideKeyboard();
            } else {
                hideKeyBoard();
            }
        }

        /**
         * Closes the current and confirm keypads, leaving this one the only user of the shared
         * container.
         */
        private void hideKeyboardFromRemainingWidget() {

            if(securityKeyboardCurrentPasswordManager != null && securityKeyboardCurrentPasswordManager.isKeyboardVisible()){
                securityKeyboardCurrentPasswordManager.hideKeyboard();
            }

            if(securityKeyboardConfirmPasswordManager != null && securityKeyboardConfirmPasswordManager.isKeyboardVisible()){
                securityKeyboardConfirmPasswordManager.hideKeyboard();
            }
        }
    }

    /**
     * Same flow as the other two listeners, tied to the current password manager,
     * currentPasswordText and presenter.updateCurrentPassword.
     */
    class SecurityKeypadCurrentPasswordListener implements SecurityKeyboardManager.SecurityKeyboardActionListenerFacade, SecurityKeyboardView.SecurityKeyboardFocusStateListener {

        @Override
        public void done(Intent intent) {

            String securedTxt = intent.getStringExtra("mTK_secureData");

            presenter.updateCurrentPassword(securedTxt);

        }

        @Override
        public void cancel(Intent intent) {

            String securedTxt = intent.getStringExtra("mTK_secureData");

            presenter.updateCurrentPassword(securedTxt);

        }

        @Override
        public void maxTextSizeCallback() {
        }

        @Override
        public void minTextSizeCallback() {
        }

        @Override
        public void input(int wsIndex) {
        }

        /**
         * Hides the new and confirm keypads, then opens this one and scrolls to
         * currentPasswordText if it was closed.
         */
        @Override
        public void onSecurityViewRecievedFocus() {
            hideKeyboardFromRemainingWidget();

            if(securityKeyboardCurrentPasswordManager != null && (!securityKeyboardCurrentPasswordManager.isKeyboardVisible())){

                hideKeyBoard();

                securityKeyboardCurrentPasswordManager.showKeyboard();
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, currentPasswordText.getTop());
                    }
                }, 250);
            }
        }

        /**
         * Hides this keypad when it is open, otherwise calls hideKeyBoard.
         */
        @Override
        public void onSecurityViewLostFocus() {
            if(securityKeyboardCurrentPasswordManager != null && securityKeyboardCurrentPasswordManager.isKeyboardVisible()){
                securityKeyboardCurrentPasswordManager.hideKeyboard();
            } else {
                hideKeyBoard();
            }
        }

        /**
         * Closes the new and confirm keypads; null managers are skipped.
         */
        private void hideKeyboardFromRemainingWidget() {

            if(securityKeyboardNewPasswordManager != null && securityKeyboardNewPasswordManager.isKeyboardVisible()){
                securityKeyboardNewPasswordManager.hideKeyboard();
            }

            if(securityKeyboardConfirmPasswordManager != null && securityKeyboardConfirmPasswordManager.isKeyboardVisible()){
                securityKeyboardConfirmPasswordManager.hideKeyboard();
            }
        }
    }


}
