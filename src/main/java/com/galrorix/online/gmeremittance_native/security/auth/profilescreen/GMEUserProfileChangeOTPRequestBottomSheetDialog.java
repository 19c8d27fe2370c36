/*
 * Shows a bottom sheet where the user types a four-character OTP on a security keypad while a
 * countdown runs, after which a label turns into a link that asks the server to resend the code.
 * showPromptView builds the fragment from a Bundle made by constructParam plus a listener, storing
 * both in plain fields. When the dialog is created, the countdown starts from currentCountDownVal;
 * each tick writes the remaining time back to that field, and the end of the countdown calls
 * showResendRequestView(true). A tap on the link posts userId and targetValue to profileOTPResend
 * and shows the outcome as a popup. A non-empty keypad result dismisses the sheet and hands the
 * value to the listener.
 */
package com.galrorix.online.gmeremittance_native.security.auth.profilescreen;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.https.ServerApi;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardManager;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardView;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeypadRequestParamBuilder;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public class GMEUserProfileChangeOTPRequestBottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener{

    /**
     * Keys that constructParam writes and setParam reads; they must stay in step.
     */
    private static final String BUNDLE_TARGET_VALUE = "bundleKeyTargetValue";
    private static final String BUNDLE_INITIAL_REQUEST = "bundleKeyInitiallyRequestOTP";
    private static final String BUNDLE_COUNTDOWN_VAL = "bundleKeyCurrentCountDownVal";

    @BindView(R.id.securityKeyboard)
    SecurityKeyboardView securityKeyboardView;
    @BindView(com.galrorix.online.gmeremittance_native.securitykeypad.R.id.keypadContainer)
    FrameLayout keypadContainer;
    @BindView(com.galrorix.online.gmeremittance_native.securitykeypad.R.id.keypadBallon)
    RelativeLayout ballonView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.resend_request)
    TextView resendRequest;

    /**
     * Built in init and used again by the keypad listener to reopen the keyboard after an empty
     * result.
     */
    SecurityKeyboardManager securityKeyboardManager;
    private SecurityKeypadListener securityKeypadListener;
    /**
     * The timer currently running, if any; starting a new countdown cancels the previous one
     * first.
     */
    private CountDownTimer countDownTimer;
    /**
     * Remaining countdown in milliseconds; set to -1 once it ends or the resend link is shown.
     */
    private long currentCountDownVal;
    /**
     * Sent as tempValue in the resend request; empty string when the Bundle has no value for it.
     */
    private String targetValue;
    private boolean initiallyRequestOTP;

    private GMEUserProfileChangeOTPRequestBottomSheetDialog.GMEUserProfileChangeOTPRequestListener listener;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public GMEUserProfileChangeOTPRequestBottomSheetDialog(){ }

    /**
     * Example: constructParam("x", true, 30000) yields a Bundle that later gives a 30-second
     * countdown.
     */
    public static Bundle constructParam(final String targetValue, final boolean initiallyRequestOTP, final long countDownVal){
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TARGET_VALUE, targetValue);
        bundle.putBoolean(BUNDLE_INITIAL_REQUEST, initiallyRequestOTP);
        bundle.putLong(BUNDLE_COUNTDOWN_VAL, countDownVal);
        return bundle;
    }

    /**
     * Params and listener go into fields rather than setArguments, so only this instance holds
     * them; a system re-created copy has neither.
     */
    public static GMEUserProfileChangeOTPRequestBottomSheetDialog showPromptView(
            final Bundle bundle,
            GMEUserProfileChangeOTPRequestBottomSheetDialog.GMEUserProfileChangeOTPRequestListener listener)
    {
        GMEUserProfileChangeOTPRequestBottomSheetDialog fragment = new GMEUserProfileChangeOTPRequestBottomSheetDialog();
        fragment.setListener(listener);
        fragment.setParam(bundle);
        return fragment;
    }

    private void setParam(final Bundle bundle){
        // Only a null Bundle is rejected; a Bundle missing keys yields an empty target, the
        // default countdown and false.
        if(bundle == null){
            throw new IllegalArgumentException("Provide 'targetValue' as param for requesting this authentication");
        }
        targetValue = bundle.getString(BUNDLE_TARGET_VALUE, "");
        // A missing countdown key reads as 0, which the next method replaces with the default.
        setCurrentCountDownValue( bundle.getLong(BUNDLE_COUNTDOWN_VAL));
        setRequestOTPInitially( bundle.getBoolean(BUNDLE_INITIAL_REQUEST, false));
    }

    private void setCurrentCountDownValue(long countDownVal){
        // Only positive values are kept; e.g. 45000 stays 45000, while 0 or -1 becomes 120000.
        if(countDownVal > 0){
            currentCountDownVal = countDownVal;
        }
        else{
            currentCountDownVal = (2*60*1000); //default request OTP life time in milliseconds
        }
    }

    private void setRequestOTPInitially(boolean requestOTPInitial){
        initiallyRequestOTP = requestOTPInitial;
    }

    private void setListener(GMEUserProfileChangeOTPRequestListener listener){
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inset theme is set here because setStyle has effect only before the dialog is
        // created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogThemeWithInset);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gme_user_pwd_prompt_modal, container, false);
        // Binding must come before init, which reads the bound views.
        ButterKnife.bind(this, view);
        init();

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);

        //Set dialog height
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // Using the full screen height as peek height, then forcing STATE_EXPANDED, opens
                // the sheet fully instead of half-way.
                int height = Resources.getSystem().getDisplayMetrics().heightPixels;
                behavior.setPeekHeight(height);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        // Starts the countdown from currentCountDownVal. A caller can pass the remaining time from
        // an earlier dialog to resume it. Rebuilt by the system (a rotation) without the listener
        // and params, the sheet would drop the entered OTP: it closes instead, with no countdown
        // left running, and the user asks for the change again from the screen.
        if (listener == null) {
            dismiss();
        } else {
            performDefaultAction();
        }

        return dialog;
    }

    private void performDefaultAction(){
        Log.d("GMEAuthManager", "USER PROFILE OTP SCREEN: " + " requestOTP Initially"+"=>"+initiallyRequestOTP);
        startCountdownView(currentCountDownVal);
    }

    @OnClick(R.id.img_close)
    public void onClose() {
        dismiss();
    }

    /**
     * Ticks every 1000 ms. Trace for 95000 ms left: seconds 95, hours 0, minutes 1, seconds 35,
     * giving " 01:35". Hours are taken off but not shown: 3700000 ms gives 3700 s, hours 1,
     * leaving 100 s, shown as " 01:40".
     */
    public void startCountdownView(long currentTime){
        resetCountDown();
        countDownTimer = new CountDownTimer(currentTime, 1000) {
            // Colours are resolved once when the timer is built, which needs the fragment attached
            // to an activity at that point.
            int redColor = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
            int grayColor = ContextCompat.getColor(getActivity(), R.color.darkgray2);
            @Override
            public void onTick(long millisUntilFinished) {
                currentCountDownVal = millisUntilFinished;
                int seconds = (int) (millisUntilFinished / 1000);
                int hours = seconds / 3600;
                seconds = seconds - (hours * 60 * 60);
                int minutes = seconds / 60;
                seconds = seconds - (minutes * 60);
                final String countDownText = String.format(Locale.US,"%02d", minutes)+":"+String.format(Locale.US, "%02d", seconds);

                // The label is rebuilt on every tick: resend text in gray, then the time in the
                // primary colour appended after it.
                Spannable resendSpan = new SpannableString(getString(R.string.resend_code_text));
                resendSpan.setSpan(new ForegroundColorSpan(grayColor), 0, resendSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                resendRequest.setText(resendSpan);

                Spannable spanString = new SpannableString(" "+countDownText);
                spanString.setSpan(new ForegroundColorSpan(redColor), 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                resendRequest.append(spanString);
            }

            public void onFinish() {
                showResendRequestView(true);
                currentCountDownVal = -1;
            }
        }.start();
    }

    private void resetCountDown(){
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Cancelling here stops later ticks from writing to the views of a closed sheet.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    public void showResendRequestView(boolean status){
        if(resendRequest.getVisibility() != View.VISIBLE){
            resendRequest.setVisibility(View.VISIBLE);
        }

        // true stops the timer and makes the label a tappable link handled by this fragment's
        // onClick; false blanks it and removes the click handler.
        if(status){
            if(countDownTimer != null) countDownTimer.cancel();
            currentCountDownVal = -1;
            resendRequest.setText(getString(R.string.resend_request_text));
            resendRequest.setOnClickListener(this);
        }
        else{
            resendRequest.setText("");
            resendRequest.setOnClickListener(null);
        }
    }

    /**
     * Sets up a numeric keypad limited to four characters and opens it at once. Any exception
     * during this set-up is printed and the sheet stays open, with no keyboard.
     */
    private void init() {
        resendRequest.setVisibility(View.VISIBLE);
        securityKeypadListener = new SecurityKeypadListener();
        securityKeyboardView.setKeyboardContainerView(keypadContainer);
        securityKeyboardView.setKeyboardBallonView(ballonView);

        try {
            securityKeyboardManager = new SecurityKeyboardManager(getActivity());
            SecurityKeypadRequestParamBuilder builder = new SecurityKeypadRequestParamBuilder(getActivity());
            builder.disableKeyPadEffect(true);
            // Keypad type is passed as the bare number 4 to the keypad builder.
            builder.setKeypadType(4);
            builder.setHintString( getString(R.string.otp_password_hint_text));
            title.setText(getString(R.string.enter_otp_password_text));
            builder.setMaxLength(4);
            // The balloon starts hidden; the keypad manager receives it and controls it from then
            // on.
            ballonView.setVisibility(View.INVISIBLE);
            securityKeyboardManager
                    .bindWithSecurityWidgetView(securityKeyboardView)
                    .setBallonView(ballonView)
                    .setKeyboardContainer(keypadContainer)
                    .setRequestParams(builder)
                    .setActionListener(securityKeypadListener)
                    .build();

            securityKeyboardManager.showKeyboard();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the resend label is registered with this listener, through
        // showResendRequestView(true).
        if(v.getId() == R.id.resend_request){
            resendOTPRequest();
        }
    }

    private void resendOTPRequest(){
        // The access token and user id come from app storage; when they are missing, the header is
        // just "Bearer " and userId is empty.
        final SharedPreferences sharedPreferences = GmeApplication.getStorage();
        final String accessToken = "Bearer " + sharedPreferences.getString("USER_ACCESS_CODE_V2", "");
        final String userIdNum = sharedPreferences.getString("USER_ID_NUMBER_V2", "");
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("userId", userIdNum);
        requestParams.addProperty("tempValue", targetValue);

        ServerApi httpClient = HttpClient.getInstance();
        // The call runs on the IO scheduler and is observed on the main thread. A successful
        // resend only shows a popup; it does not restart the countdown, so the link stays shown.
        httpClient.profileOTPResend(accessToken,requestParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GMEUserProfileChangeOTPRequestBottomSheetDialog.OTPResendObserver(getActivity()));
    }

    /**
     * Assumes the host activity is a BaseActivity; the cast fails for any other host.
     */
    private void showPopUpMessage(String message, CustomAlertDialog.AlertType alertType, final CustomAlertDialog.CustomDialogActionListener dialogActionListener){
        ((BaseActivity)getActivity()).showPopUpMessage(message,alertType, dialogActionListener);
    }

    /*
    *This class handles the password keypad input event.
    */
    public class SecurityKeypadListener implements SecurityKeyboardManager.SecurityKeyboardActionListenerFacade {

        @Override
        public void input(int input) { }

        @Override
        public void done(Intent result) {
            // A missing or empty value reopens the keyboard. A non-empty value dismisses the sheet
            // before the listener is called.
            final String pwdStr = result.getStringExtra("mTK_secureData");
            // The entered value is read from the result Intent under the keypad's secure-data
            // extra.
            if(pwdStr != null && pwdStr.length() >= 1){
                if(listener != null){
                    dismiss();
                    listener.onOTPSubmittedSucessfully(pwdStr);
                }
            }
            else{
                securityKeyboardManager.showKeyboard();
            }
        }

        @Override
        public void cancel(Intent result) {
            // Cancelling on the keypad closes the sheet without calling the listener.
            dismiss();
        }

        @Override
        public void minTextSizeCallback() {

        }

        @Override
        public void maxTextSizeCallback() {

        }
    }

    public interface GMEUserProfileChangeOTPRequestListener{
        /**
         * Receives the OTP text exactly as entered on the keypad.
         */
        void onOTPSubmittedSucessfully(String optKey);
    }

    public class OTPResendObserver extends CommonObserverResponse<MessageResponseDataModel> {

        public OTPResendObserver(Context context){
            super(context);
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> response) {
            // Error code "0", compared without regard to case, counts as sent; any other code
            // shows the server's message as a failure.
            if(response.getErrorCode().equalsIgnoreCase("0")){
                showPopUpMessage(getString(R.string.new_otp_number_has_sent_text), CustomAlertDialog.AlertType.SUCCESS, actionType -> { });
            }
            else{
                showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, actionType -> { });
            }
        }

        @Override
        protected void onFailed(int errorCode, String errorMsg) {
            // Skipped when the fragment is no longer attached, since there is no activity to show
            // the dialog on.
            if(getActivity() != null){
                ((BaseActivity)getActivity()).showNetworkErrorDlg(errorCode, errorMsg);
            }
        }

        @Override
        protected void showProgressBar() {
            // The progress indicator calls are skipped once the fragment has lost its activity.
            if(getActivity() != null){
                ((BaseActivity)getActivity()).showProgress();
            }
        }

        @Override
        protected void hideProgressBar() {
            if(getActivity() != null){
                ((BaseActivity)getActivity()).hideProgress();
            }
        }
    }
}
