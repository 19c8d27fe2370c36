/*
 * Shows a full-height bottom sheet that asks the user for a four-character code on the secure
 * keypad while it requests that code from the server. The static factory sets the amount, kftcId,
 * listener and starting countdown. Creating the view builds the keypad in init and then calls
 * getOtp, which posts the request and starts the countdown. The countdown and the request observer
 * share currentCountDownVal and the resend label: when time runs out or a request fails, the label
 * becomes a resend link, and tapping it calls getOtp again. A non-empty keypad entry dismisses the
 * sheet and goes to the listener.
 */
package com.galrorix.online.gmeremittance_native.security.auth;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.security.model.GMETxnParam;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardManager;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardView;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeypadRequestParamBuilder;
import com.galrorix.online.gmeremittance_native.securitykeypad.R;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public class GMETxnOTPRequestBottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    private static final String BUNDLE_TARGET_VALUE = "bundleKeyTargetValue";

    /**
     * Callbacks to the caller: the submitted keypad string after the sheet is dismissed, or
     * cancellation when the dialog is cancelled.
     */
    public interface GMETxnOTPUserSubmitListener {

        void onOTPSubmittedSucessfully(String otpCode);

        void onCancelled();
    }

    /**
     * Holds the OTP request subscriptions. It is created in init, so getOtp must not run before
     * init.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Required, non-null request values that getOtp copies into the OTP request body; they are set
     * only through showPromptView.
     */
    private String selectedAmount;
    private String kftcId;

    @BindView(com.galrorix.online.gmeremittance_native.R.id.securityKeyboard)
    SecurityKeyboardView securityKeyboardView;
    @BindView(R.id.keypadContainer)
    FrameLayout keypadContainer;
    @BindView(R.id.keypadBallon)
    RelativeLayout ballonView;
    @BindView(com.galrorix.online.gmeremittance_native.R.id.title)
    TextView title;
    @BindView(com.galrorix.online.gmeremittance_native.R.id.resend_request)
    TextView resendRequest;

    SecurityKeyboardManager securityKeyboardManager;
    private SecurityKeypadListener securityKeypadListener;
    private GMETxnOTPUserSubmitListener listener;
    private CountDownTimer countDownTimer;
    /**
     * Remaining countdown in milliseconds. It is updated on each tick and used as the length of
     * the next timer that getOtp starts. It becomes -1 when the resend link is shown and 12000
     * when a timer finishes.
     */
    private long currentCountDownVal;

    /**
     * Builds the sheet but does not show it; the caller must show it. Throws
     * IllegalArgumentException when the amount or kftcId from txnParam is null.
     */
    public static GMETxnOTPRequestBottomSheetDialog showPromptView(GMETxnParam txnParam, GMETxnOTPUserSubmitListener listener) {
        GMETxnOTPRequestBottomSheetDialog promptDlg = new GMETxnOTPRequestBottomSheetDialog();
        promptDlg.setSelectedAmount(txnParam.getSelectedAmount());
        promptDlg.setKftcId(txnParam.getKftcId());
        promptDlg.setListener(listener);
        promptDlg.setCurrentCountDownValue(txnParam.getCountDownValue());
        return promptDlg;
    }

    private void setKftcId(String kftcId) {
        if (kftcId != null) {
            this.kftcId = kftcId;
        } else {
            throw new IllegalArgumentException("KFTC Id cannot be null");
        }
    }

    private void setSelectedAmount(String amount) {
        if (amount != null) {
            selectedAmount = amount;
        } else {
            throw new IllegalArgumentException("Amount cannot be null");
        }
    }

    private void setCurrentCountDownValue(long countDownVal) {
        currentCountDownVal = countDownVal;
        // Zero or negative values fall back to 120 * 100 = 12000 ms, a twelve-second countdown.
        if (currentCountDownVal < 1) {
            currentCountDownVal = 120 * 100l;
        }
    }

    private void setListener(GMETxnOTPUserSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, com.galrorix.online.gmeremittance_native.R.style.AppBottomSheetDialogThemeWithInset);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(com.galrorix.online.gmeremittance_native.R.layout.gme_user_pwd_prompt_modal, container, false);
        ButterKnife.bind(this, view);
        // init must run first: it creates compositeDisposable and the keypad, and getOtp adds to
        // that disposable and writes to resendRequest.
        init();
        performDefaultAction();
        return view;
    }

    // Here we are overriding the dialog creation to expand the bottom sheet when it is shown
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // here we are moving the bottom sheet to full expanded mode(Full screen)
        dialog.setOnShowListener((dialogInterface) -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.galrorix.online.gmeremittance_native.R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

    private void performDefaultAction() {
        // Requests a code as soon as the view exists, so each creation of the view sends one
        // request.
        getOtp();
    }

    @OnClick(com.galrorix.online.gmeremittance_native.R.id.img_close)
    public void onClose() {
        // Cancelling rather than dismissing the dialog goes through onCancel, which tells the
        // listener. With no dialog, dismiss ends the sheet without calling onCancelled.
        final Dialog dlg = getDialog();
        if (dlg != null) {
            dlg.cancel();
        } else {
            dismiss();
        }
    }

    /**
     * Any running timer is cancelled first so only one timer drives resendRequest. interval is in
     * milliseconds, and ticks are one second apart.
     */
    public void startCountdownView(long interval) {
        resetCountDown();
        countDownTimer = new CountDownTimer(interval, 1000) {

            // Colors are read once, when the timer object is built, so the fragment must be
            // attached to an activity at that point.
            int redColor = ContextCompat.getColor(getActivity(), com.galrorix.online.gmeremittance_native.R.color.colorPrimary);
            int grayColor = ContextCompat.getColor(getActivity(), com.galrorix.online.gmeremittance_native.R.color.darkgray2);

            public void onTick(long millisUntilFinished) {
                currentCountDownVal = millisUntilFinished;
                // Example: 95000 ms gives 95 s, 0 hours, 1 minute and 35 s, shown as 01:35. Any
                // hours are subtracted before the minutes are computed and are not displayed.
                int seconds = (int) (millisUntilFinished / 1000);
                int hours = seconds / (60 * 60);
                seconds -= hours * 60 * 60;
                int minutes = seconds / 60;
                seconds -= minutes * 60;

                String txt = String.format(Locale.US, "%02d", minutes) + ":" + String.format(Locale.US, "%02d", seconds);
                // The label is rebuilt on every tick: resend_code_text in gray, then a space and
                // the time in colorPrimary.
                Spannable spannable = new SpannableString(getString(com.galrorix.online.gmeremittance_native.R.string.resend_code_text));
                spannable.setSpan(new ForegroundColorSpan(grayColor), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                resendRequest.setText(spannable);

                String newCountTime = " " + txt;
                Spannable spannable1 = new SpannableString(newCountTime);
                spannable1.setSpan(new ForegroundColorSpan(redColor), 0, spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                resendRequest.append(spannable1);
            }

            public void onFinish() {
                // showResendRequestView(true) sets currentCountDownVal to -1, so the 12000 written
                // next must come after it; the next getOtp then starts a 12-second timer.
                showResendRequestView(true);
                currentCountDownVal = 12000;
            }
        };
        countDownTimer.start();
    }

    private void resetCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops the countdown so it does not keep writing to the label after the sheet goes away.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDismiss(dialog);
    }

    /**
     * A sheet removed before its dialog was shown (the keypad refused at once) gets no onDismiss,
     * so the timer is stopped here too.
     */
    @Override
    public void onDestroyView() {
        resetCountDown();
        super.onDestroyView();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Reached when the dialog is cancelled, as onClose does. The keypad's own cancel dismisses
        // instead and does not reach the listener.
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancelled();
        }
    }

    /**
     * true turns the label into the resend link: the timer stops, currentCountDownVal becomes -1
     * and taps reach onClick. false clears the text and the click handler while a new code is
     * pending. In both cases the label is made visible.
     */
    public void showResendRequestView(boolean result) {

        if (resendRequest.getVisibility() != View.VISIBLE) {
            resendRequest.setVisibility(View.VISIBLE);
        }

        if (result) {//show
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            currentCountDownVal = -1;
            resendRequest.setText(getString(com.galrorix.online.gmeremittance_native.R.string.resend_request_text));
            resendRequest.setOnClickListener(this);
        } else {//remove
            resendRequest.setText("");
            resendRequest.setOnClickListener(null);
        }
    }

    private void init() {
        resendRequest.setVisibility(View.VISIBLE);
        securityKeypadListener = new SecurityKeypadListener();
        securityKeyboardView.setKeyboardContainerView(keypadContainer);
        securityKeyboardView.setKeyboardBallonView(ballonView);
        compositeDisposable = new CompositeDisposable();
        // Any exception during keypad setup is printed and swallowed. The view is still returned
        // and getOtp still runs, possibly without the keypad or the title.
        try {
            securityKeyboardManager = new SecurityKeyboardManager(getActivity());
            SecurityKeypadRequestParamBuilder requestParamBuilder = new SecurityKeypadRequestParamBuilder(getActivity());
            // request param
            requestParamBuilder.disableKeyPadEffect(true);
            requestParamBuilder.setKeypadType(4);
            requestParamBuilder.setHintString(getString(com.galrorix.online.gmeremittance_native.R.string.otp_password_hint_text));

            title.setText(getString(com.galrorix.online.gmeremittance_native.R.string.enter_otp_password_text));

            // Entry is capped at four characters.
            requestParamBuilder.setMaxLength(4);
            ballonView.setVisibility(View.INVISIBLE);
            // The manager is wired to the bound views and this fragment's listener before
            // showKeyboard; results from the keypad arrive in SecurityKeypadListener.
            securityKeyboardManager
                    .bindWithSecurityWidgetView(securityKeyboardView)
                    .setBallonView(ballonView)
                    .setKeyboardContainer(keypadContainer)
                    .setRequestParams(requestParamBuilder)
                    .setActionListener(securityKeypadListener)
                    .build();

            securityKeyboardManager.showKeyboard();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {

        // Only the resend label is registered with this listener, and only while
        // showResendRequestView(true) is in effect.
        if (view.getId() == com.galrorix.online.gmeremittance_native.R.id.resend_request) {
            getOtp();
        }

    }

    /**
     * Receives keypad results; the entered text arrives as the mTK_secureData extra of the result
     * intent.
     */
    public class SecurityKeypadListener implements SecurityKeyboardManager.SecurityKeyboardActionListenerFacade {
        @Override
        public void done(Intent intent) {
            final String enteredOTP = intent.getStringExtra("mTK_secureData");

            // An empty or missing entry reopens the keypad instead of closing the sheet.
            if (enteredOTP == null || enteredOTP.length() < 1) {
                securityKeyboardManager.showKeyboard();
            } else {
                // pass the entered OTP to the listener
                if (listener != null) {
                    // The sheet is dismissed before the callback runs. With no listener nothing
                    // happens, and the sheet stays open.
                    dismiss();
                    listener.onOTPSubmittedSucessfully(enteredOTP);
                }

            }
        }

        @Override
        public void cancel(Intent intent) {
            // This is dismiss, not cancel, so onCancel and listener.onCancelled are not called
            // here.
            dismiss();
        }

        @Override
        public void maxTextSizeCallback() {
        }

        @Override
        public void minTextSizeCallback() {
        }

        @Override
        public void input(int number) {

        }
    }


    /**
     * Sends the OTP request with the stored access token as a Bearer header and kftcId, amount and
     * userId in the body; stored values that are missing become empty strings. The countdown
     * starts at once from currentCountDownVal, before any response, and the observer may restart
     * it.
     */
    public void getOtp() {

        SharedPreferences turkeyStorage = GmeApplication.getStorage();

        String token = turkeyStorage.getString("USER_ACCESS_CODE_V2", "");
        String auth_token = "Bearer " + token;
        String userId = turkeyStorage.getString("USER_ID_V2", "");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("kftcId", kftcId);
        jsonObject.addProperty("amount", selectedAmount);
        jsonObject.addProperty("userId", userId);

        // The call runs on the IO scheduler and the observer on the main thread, because the
        // observer changes views.
        compositeDisposable.add(HttpClient.getInstance().requestOTPForSendMoney(auth_token, jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResendRequestObserver(getActivity())));

        startCountdownView(currentCountDownVal);
    }


    /**
     * Handles the response to getOtp; success means errorCode equals "0", ignoring case.
     */
    class ResendRequestObserver extends CommonObserverResponse<MessageResponseDataModel> {

        public ResendRequestObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> response) {
            if (response.getErrorCode().equalsIgnoreCase("0")) {
                // After the user closes the success popup, the label is cleared and a fresh 2 * 60
                // * 1000 = 120000 ms (02:00) timer replaces the one getOtp started.
                showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.SUCCESS, (CustomAlertDialog.CustomDialogActionListener) type -> {
                    showResendRequestView(false);
                    startCountdownView(2 * 60 * 1000);
                });
            } else {
                // A server-side error shows the message and then the resend link, which also stops
                // the running timer.
                showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, (CustomAlertDialog.CustomDialogActionListener) type -> {
                    showResendRequestView(true);
                });
            }
        }

        @Override
        protected void onFailed(int errorCode, String errorMsg) {
            // Transport failures also switch to the resend link, but only while attached, because
            // the host BaseActivity shows the error.
            if (getActivity() != null) {
                showResendRequestView(true);
                ((BaseActivity) getActivity()).showNetworkErrorDlg(errorCode, errorMsg);
            }
        }

        @Override
        protected void showProgressBar() {
            // Progress is shown by the host BaseActivity and skipped when the fragment is
            // detached.
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).showProgress();
            }
        }

        @Override
        protected void hideProgressBar() {
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).hideProgress();
            }
        }
    }

    /**
     * Shows a fixed confirmation or the server message for a resend. Unlike ResendRequestObserver,
     * it changes neither the timer nor the resend label.
     */
    public class OTPResendObserver extends CommonObserverResponse<MessageResponseDataModel> {

        public OTPResendObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> response) {
            if (response.getErrorCode().equalsIgnoreCase("0")) {
                showPopUpMessage(getString(com.galrorix.online.gmeremittance_native.R.string.new_otp_number_has_sent_text), CustomAlertDialog.AlertType.SUCCESS, (CustomAlertDialog.CustomDialogActionListener) type -> {
                });
            } else {
                showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, (CustomAlertDialog.CustomDialogActionListener) type -> {

                });
            }
        }

        @Override
        protected void onFailed(int errorCode, String errorMsg) {

            if (getActivity() != null) {
                ((BaseActivity) getActivity()).showNetworkErrorDlg(errorCode, errorMsg);
            }
        }

        @Override
        protected void showProgressBar() {
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).showProgress();
            }
        }

        @Override
        protected void hideProgressBar() {
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).hideProgress();
            }
        }
    }

    /**
     * Like the progress calls, this is skipped when the fragment is detached. The host must be a
     * BaseActivity.
     */
    private void showPopUpMessage(String msg, CustomAlertDialog.AlertType alertType, CustomAlertDialog.CustomDialogActionListener actionListener) {

        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showPopUpMessage(msg, alertType, actionListener);
        }
    }
}
