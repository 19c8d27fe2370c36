/*
 * Runs a screen where the user types a new PIN and then confirms it, each on its own secure
 * keypad, with both keypads sharing one keyboard container and one balloon view. onCreate sets up
 * the view model through data binding, then builds two SecurityKeyboardManagers, each bound to its
 * widget with a length limit and its own listener. onStart and onStop attach and detach those
 * listeners as focus listeners. On done or cancel, a listener copies the "mTK_secureData" extra
 * into the view model and asks it to validate that field.
 */
package com.galrorix.online.gmeremittance_native.settings.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.ScrollView

import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivity
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView
import com.galrorix.online.gmeremittance_native.databinding.ActivityChangePinCdoeBinding
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardManager
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardView
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeypadRequestParamBuilder
import com.galrorix.online.gmeremittance_native.settings.viewmodel.ActivityChangePinCodeViewModel

class ActivityChangePinCode :
    BaseBindingActivity<ActivityChangePinCdoeBinding>() {

    /**
     * Assigned in initializeViewModel and read by both inner listeners whenever a keypad reports a
     * result or gains focus.
     */
    private lateinit var viewModel: ActivityChangePinCodeViewModel

    /**
     * Assigned inside the try blocks of initializeSecurityKeypad, so if the manager constructor
     * throws, any later read throws UninitializedPropertyAccessException.
     */
    private lateinit var securityKeyboardNewPasswordManager: SecurityKeyboardManager
    private lateinit var securityKeyboardConfirmPasswordManager: SecurityKeyboardManager

    /**
     * Each object serves as both the action listener of its manager and the focus listener of its
     * widget, so one instance handles input results and focus changes for one field.
     */
    private lateinit var securityKeypadNewPasswordListener: SecurityKeypadNewPasswordListener
    private lateinit var securityKeypadConfirmPasswordListener: SecurityKeypadConfirmPasswordListener

    /**
     * Relies on onCreate having already created both listeners, which the activity lifecycle
     * guarantees by calling onCreate before onStart.
     */
    override fun onStart() {
        super.onStart()

        findViewById<SecurityKeyboardView>(R.id.securityKeyboard_newPassword)
            .setSecurityKeyboardFocusStateListener(securityKeypadNewPasswordListener)

        findViewById<SecurityKeyboardView>(R.id.securityKeyboard_confirmPassword)
            .setSecurityKeyboardFocusStateListener(securityKeypadConfirmPasswordListener)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is set up before the keypads are bound, so any callback from a keypad
        // finds viewModel initialized.
        initializeViewModel()
        initializeSecurityKeypad()
    }

    override fun onStop() {
        super.onStop()

        // Clearing the focus listeners while stopped keeps focus changes from showing keyboards or
        // clearing PINs; onStart registers them again.
        findViewById<SecurityKeyboardView>(R.id.securityKeyboard_newPassword)
            .setSecurityKeyboardFocusStateListener(null)

        findViewById<SecurityKeyboardView>(R.id.securityKeyboard_confirmPassword)
            .setSecurityKeyboardFocusStateListener(null)
    }

    private fun initializeSecurityKeypad() {

        securityKeypadNewPasswordListener =
            SecurityKeypadNewPasswordListener()

        //initialize customkeyboard
        findViewById<SecurityKeyboardView>(R.id.securityKeyboard_newPassword).apply {
            // Both widgets get the same container and balloon, so only one keyboard can be shown
            // at a time; each listener hides the other manager's keyboard before showing its own.
            setKeyboardContainerView(findViewById(R.id.keypadContainer))
            setKeyboardBallonView(findViewById(R.id.keypadBallon))
        }

        try {
            // A failure while building the manager is caught below, logged, and not rethrown, so
            // the screen still opens without that keypad.
            securityKeyboardNewPasswordManager = SecurityKeyboardManager(this@ActivityChangePinCode)

            val securityKeypadRequestParamBuilder = SecurityKeypadRequestParamBuilder(this)

            securityKeypadRequestParamBuilder.apply {
                setHintString(getString(R.string.enter_your_pin_code_placeholder_text))
                // Input is capped at KEY_PAD_MAX_LENGTH, which is 4.
                setMaxLength(KEY_PAD_MAX_LENGTH)
                setKeypadType(4)
                disableKeyPadEffect(false)
            }

            //bind the securitywidget to the manager using the following method
            securityKeyboardNewPasswordManager.bindWithSecurityWidgetView(
                findViewById(R.id.securityKeyboard_newPassword)
            ).setBallonView(
                findViewById(R.id.keypadBallon)
            ).setKeyboardContainer(
                findViewById(R.id.keypadContainer)
            )
                .setRequestParams(securityKeypadRequestParamBuilder)
                .setActionListener(securityKeypadNewPasswordListener)
                .build()

        } catch (exception: Exception) {
            // The stack trace is printed, and the message is logged only when it is non-null.
            exception.printStackTrace()

            exception.message?.let {
                Log.d("GMESecurityKeyboard",it)
            }
        }


        securityKeypadConfirmPasswordListener =
            SecurityKeypadConfirmPasswordListener()

        //initialize customkeyboard
        findViewById<SecurityKeyboardView>(R.id.securityKeyboard_confirmPassword).apply {
            setKeyboardContainerView(findViewById(R.id.keypadContainer))
            setKeyboardBallonView(findViewById(R.id.keypadBallon))
        }

        try {
            securityKeyboardConfirmPasswordManager = SecurityKeyboardManager(this@ActivityChangePinCode)

            val securityKeypadRequestParamBuilder = SecurityKeypadRequestParamBuilder(this)

            securityKeypadRequestParamBuilder.apply {
                // Apart from this hint, the confirm keypad gets the same settings as the new-PIN
                // keypad.
                setHintString(getString(R.string.confirm_pin_code_placeholder_text))
                setKeypadType(4)
                setMaxLength(KEY_PAD_MAX_LENGTH)
                disableKeyPadEffect(false)
            }

            //bind the securitywidget to the manager using the following method
            securityKeyboardConfirmPasswordManager.bindWithSecurityWidgetView(
                findViewById(R.id.securityKeyboard_confirmPassword)
            ).setBallonView(
                findViewById(R.id.keypadBallon)
            ).setKeyboardContainer(
                findViewById(R.id.keypadContainer)
            )
                .setRequestParams(securityKeypadRequestParamBuilder)
                .setActionListener(securityKeypadConfirmPasswordListener)
                .build()


        } catch (exception: Exception) {
            exception.printStackTrace()

            exception.message?.let {
                Log.d("GMESecurityKeyboard",it)
            }
        }

    }

    override fun getLayoutResId(): Int = R.layout.activity_change_pin_cdoe

    override fun initializeViewModel() {

        // Lets LiveData bound in the layout update the views while this activity is active.
        binding.setLifecycleOwner(this)
        // The view model gets a BaseUseCase built on this activity; the field below holds the same
        // instance with its concrete type.
        binding.viewModel = ActivityChangePinCodeViewModel(
            BaseUseCase(
                this
            )
        )
        viewModel = binding.viewModel as ActivityChangePinCodeViewModel
    }

    /**
     * The confirm keyboard is checked first, and each press hides at most one keyboard; the screen
     * is left only when neither keyboard is showing.
     */
    override fun onBackPressed() {
        when {
            securityKeyboardConfirmPasswordManager.isKeyboardVisible() -> securityKeyboardConfirmPasswordManager.hideKeyboard()
            securityKeyboardNewPasswordManager.isKeyboardVisible() -> securityKeyboardNewPasswordManager.hideKeyboard()
            else -> super.onBackPressed()
        }
    }

    /**
     * The || chain short-circuits: if the new-PIN widget returns true, the confirm widget is not
     * asked and the event never reaches the normal view hierarchy.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //pass on the touch location to the custom keyboard view so that it dismisses itself on outside touch
        return (findViewById<SecurityKeyboardView>(R.id.securityKeyboard_newPassword).checkIfTouchIntersectKeypadLayout(ev)
            || findViewById<SecurityKeyboardView>(R.id.securityKeyboard_confirmPassword).checkIfTouchIntersectKeypadLayout(ev)
            || super.dispatchTouchEvent(ev))
    }

    /**
     * The toolbar back arrow calls finish directly, so unlike onBackPressed it does not dismiss an
     * open keyboard first.
     */
    override fun setTitle() {
        val titleTextView = findViewById<GmeTextView>(R.id.toolbar_title)
        titleTextView.text = getString(R.string.change_atm_code_title_text)
        val backArrow = findViewById<ImageView>(R.id.iv_back)
        backArrow.setOnClickListener {
            finish()
        }
    }

    /**
     * Declared inner so it can reach the activity's viewModel, managers and findViewById.
     */
    inner class SecurityKeypadNewPasswordListener : SecurityKeyboardManager.SecurityKeyboardActionListenerFacade,
        SecurityKeyboardView.SecurityKeyboardFocusStateListener {

        /**
         * called when the key is done
         */
        override fun done(intent: Intent?) {
            // A null intent or a missing extra leaves encNewPin null, and validation still runs on
            // that value.
            viewModel.encNewPin.value = intent
                ?.getStringExtra("mTK_secureData")

            viewModel.validateNewPin()
        }


        override fun minTextSizeCallback() {
        }

        override fun maxTextSizeCallback() {
        }

        /**
         * called when the key is cancel
         */
        override fun cancel(intent: Intent?) {
            // Cancel stores whatever secure data the intent carries and validates, exactly like
            // done.
            viewModel.encNewPin.value = intent
                ?.getStringExtra("mTK_secureData")

            viewModel.validateNewPin()
        }

        override fun input(value: Int) {

        }

        /**
         * Called by the new-PIN widget when it gains focus.
         */
        override fun onSecurityViewRecievedFocus() {

            hideKeyboardFromRemainingWidget()

            // The visibility check keeps a repeated focus event, while the keyboard is already
            // open, from wiping the PIN typed so far.
            if (!securityKeyboardNewPasswordManager.isKeyboardVisible()) {
                securityKeyboardNewPasswordManager.showKeyboard()

                // The 250 ms delay gives the keyboard time to appear before the scroll view moves
                // the top of the new-PIN label into view.
                findViewById<ScrollView>(R.id.scrollView).postDelayed({
                    findViewById<ScrollView>(R.id.scrollView)
                        .smoothScrollTo(
                            0,
                            findViewById<GmeTextView>(R.id.new_password_text).top
                        )
                }, 250)

                // Focusing the field starts a fresh entry, so the stored PIN is cleared and
                // validation rerun to refresh the state that depends on it.
                viewModel.clearNewPin()
                viewModel.validateNewPin()
            }
        }

        /**
         * Hides only this field's keyboard; the other manager is left as it is.
         */
        override fun onSecurityViewLostFocus() {
            if (securityKeyboardNewPasswordManager.isKeyboardVisible()) {
                securityKeyboardNewPasswordManager.hideKeyboard()
            }
        }

        /**
         * Needed because both keyboards share one container, so the confirm keyboard must be
         * closed before this one opens.
         */
        private fun hideKeyboardFromRemainingWidget(){
            if (securityKeyboardConfirmPasswordManager.isKeyboardVisible()) {
                securityKeyboardConfirmPasswordManager.hideKeyboard()
            }
        }
    }

    /**
     * Mirrors SecurityKeypadNewPasswordListener but writes to encConfirmPin, calls
     * validateConfirmPin, and hides the new-PIN keyboard on focus.
     */
    inner class SecurityKeypadConfirmPasswordListener : SecurityKeyboardManager.SecurityKeyboardActionListenerFacade,
        SecurityKeyboardView.SecurityKeyboardFocusStateListener {

        /**
         * called when the key is done
         */
        override fun done(intent: Intent?) {
            // A null intent or a missing extra leaves encConfirmPin null before validation.
            viewModel.encConfirmPin.value = intent
                ?.getStringExtra("mTK_secureData")

            viewModel.validateConfirmPin()
        }


        override fun minTextSizeCallback() {
        }

        override fun maxTextSizeCallback() {
        }

        /**
         * called when the key is cancel
         */
        override fun cancel(intent: Intent?) {
            viewModel.encConfirmPin.value = intent
                ?.getStringExtra("mTK_secureData")

            viewModel.validateConfirmPin()
        }

        override fun input(value: Int) {

        }

        override fun onSecurityViewRecievedFocus() {
            hideKeyboardFromRemainingWidget()

            if (!securityKeyboardConfirmPasswordManager.isKeyboardVisible()) {
                securityKeyboardConfirmPasswordManager.showKeyboard()

                // Scrolls to the confirm label 250 ms after the keyboard is shown, the same way
                // the new-PIN field does.
                findViewById<ScrollView>(R.id.scrollView).postDelayed({
                    findViewById<ScrollView>(R.id.scrollView)
                        .smoothScrollTo(
                            0,
                            findViewById<GmeTextView>(R.id.confirm_password_text).top
                        )
                }, 250)

                // Any earlier confirmation value is dropped each time this keyboard opens, so the
                // user must retype it in full.
                viewModel.clearConfirmPin()
                viewModel.validateConfirmPin()
            }
        }

        override fun onSecurityViewLostFocus() {
            securityKeyboardConfirmPasswordManager.apply {
                if (isKeyboardVisible()) {
                    hideKeyboard()
                }
            }
        }

        private fun hideKeyboardFromRemainingWidget(){
            if (securityKeyboardNewPasswordManager.isKeyboardVisible()) {
                securityKeyboardNewPasswordManager.hideKeyboard()
            }
        }
    }

    companion object {
        /**
         * Applied as the max length of both keypads, so each PIN entry holds at most 4 characters.
         */
        private const val KEY_PAD_MAX_LENGTH = 4
    }
}
