/*
 * Shows the withdrawal review. When the activity-scoped presenter publishes review data, the
 * container is made visible with the OTP, the virtual account number, the amount when one is
 * present, and a countdown to OTP expiry. The countdown is a CountDownTimer that rewrites the
 * timer text once a second; on expiry it shows an expired message and a popup. Each new start
 * cancels the previous timer, so only one runs at a time. The buttons exit the activity, ask the
 * presenter to cancel the requested withdrawal, or ask it to resend the OTP.
 */
package com.galrorix.online.gmeremittance_native.easyremit.view.remit;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.easyremit.presenter.EasyRemitPresenterImpl;
import com.galrorix.online.gmeremittance_native.utils.Constants;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import java.util.Locale;

public class EasyRemitWithdrawReviewFragment extends BaseFragment {
    @BindView(R.id.viewContainer)
    View viewContainer;
    @BindView(R.id.txt_otp_number)
    TextView otpNumberTxtView;
    @BindView(R.id.txt_account_number)
    TextView accountNumberTxtView;
    @BindView(R.id.txt_withdraw_amount)
    TextView withdrawAmountTxtView;
    @BindView(R.id.otp_timer_text)
    TextView otpTimerText;
    /**
     * The running timer, cancelled whenever a new countdown starts and when the fragment is
     * destroyed.
     */
    private CountDownTimer countDownTimer;
    /**
     * Milliseconds left as of the last tick; 0 before any countdown and after expiry.
     */
    private long currentCountDownVal;
    private EasyRemitPresenterImpl viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_easy_remit_withdraw_review, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        init();
        performDefaultAction();
    }

    private void init() {
        viewModel = new ViewModelProvider(requireActivity()).get(EasyRemitPresenterImpl.class);
        currentCountDownVal = 0;
    }

    private void performDefaultAction() {
        viewModel.getWithdrawReviewData().observe(getViewLifecycleOwner(), erWithdrawReviewResponseDTO -> {
            // Made visible once review data arrives.
            viewContainer.setVisibility(View.VISIBLE);
            otpNumberTxtView.setText(erWithdrawReviewResponseDTO.getOtpNumber());
            accountNumberTxtView.setText(erWithdrawReviewResponseDTO.getVirtualAccountNo());
            // The amount line is filled only when the response reports that it has an amount.
            if(erWithdrawReviewResponseDTO.hasAmount()) {
                withdrawAmountTxtView.setText(String.format("%s%s", Constants.KOREAN_WON, Utils.formatCurrencyWithoutTruncatingDecimal(erWithdrawReviewResponseDTO.getWithdrawAmount())));
            }
            // Every emission restarts the countdown from the presenter's value, taken in
            // milliseconds as CountDownTimer expects.
            startCountdownView(erWithdrawReviewResponseDTO.getCountDownValue());
        });
    }

    /**
     * A positive otpExpiryTime starts a fresh timer ticking every 1000 ms. Zero or a negative
     * value shows the expired text at once, without the popup.
     */
    public void startCountdownView(long otpExpiryTime) {
        if (otpExpiryTime > 0) {
            String otpCountDownMessageTemplate = getString(R.string.otp_number_valid_time_text);
            // Cancels any earlier timer so two timers never write to otpTimerText at the same
            // time.
            resetCountDown();
            countDownTimer = new CountDownTimer(otpExpiryTime, 1000) {
                // Colours are resolved when the timer is created, using the activity at that
                // moment.
                private int COLOR_RED = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
                private int COLOR_GRAY = ContextCompat.getColor(getActivity(), R.color.darkgray2);

                public void onTick(long millisUntilFinished) {

                    currentCountDownVal = millisUntilFinished;
                    // Splits the remaining time into hours, minutes and seconds. For example,
                    // 3725000 ms gives 3725 s, so hours = 1, the remainder is 125, minutes = 2 and
                    // seconds = 5, which formats as "01:02:05".
                    int seconds = (int) (millisUntilFinished / 1000);
                    int hours = seconds / (60 * 60);
                    int tempMint = seconds - (hours * 60 * 60);
                    int minutes = tempMint / 60;
                    seconds = tempMint - (minutes * 60);
                    String countDownMessage = String.format(Locale.US, "%02d", hours)
                            + ":" + String.format(Locale.US, "%02d", minutes)
                            + ":" + String.format(Locale.US, "%02d", seconds);
                    // The template's "xxx" placeholder is replaced with the formatted time.
                    countDownMessage = otpCountDownMessageTemplate.replaceAll("xxx", countDownMessage);
                    Spannable spanString = new SpannableString(countDownMessage);
                    // The whole message is coloured with COLOR_RED.
                    spanString.setSpan(new ForegroundColorSpan(COLOR_RED), 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    otpTimerText.setText(spanString);
                }

                public void onFinish() {
                    currentCountDownVal = 0;
                    otpTimerText.setText(getString(R.string.otp_number_has_expired_text));
                    // Besides the inline text, expiry raises an alert dialog with no action
                    // attached.
                    showPopUpMessage(getString(R.string.otp_number_has_expired_text), CustomAlertDialog.AlertType.ALERT, null);
                }

            }.start();
        } else {
            // Any old timer is still cancelled, so it cannot overwrite the expired text.
            resetCountDown();
            otpTimerText.setText(getString(R.string.otp_number_has_expired_text));
        }
    }

    private void resetCountDown() {
        if (countDownTimer != null) {
            // Cancelling stops further onTick and onFinish calls from this timer.
            countDownTimer.cancel();
        }
        otpTimerText.setText(null);
    }

    /**
     * Closes the screen through the hosting activity, which is cast to BaseActivity.
     */
    @OnClick(R.id.okBtn)
    public void onOkButtonClicked() {
        ((BaseActivity) getActivity()).exitView();
    }

    @OnClick(R.id.cancelBtn)
    public void onCancelButtonClicked() {
        // Cancellation is delegated to the shared presenter; this fragment does not handle the
        // result.
        viewModel.cancelCurrentRequestedWithdraw();
    }

    @OnClick(R.id.otpResendBtn)
    public void onOTPResend() {
        // Asks the presenter to resend the OTP; the countdown restarts only if new review data is
        // published.
        viewModel.resendOTP();
    }

    @Override
    public void onDestroy() {
        // Cancels the timer so no tick or expiry popup runs after the fragment is destroyed.
        resetCountDown();
        super.onDestroy();
    }
}
