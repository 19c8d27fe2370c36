/*
 * Screen where the user enters an email, picks a date of birth and submits a password reset.
 * Submit asks the presenter to validate both fields and, only if both pass, hides the keyboard and
 * starts the request. The date field opens a spinner date picker when its container is tapped.
 * That tap is found by a gesture detector fed from dispatchTouchEvent rather than by a click
 * listener. Click listeners are attached in onStart and removed in onStop, and the presenter is
 * created in onCreate and told of destruction in onDestroy.
 */
package com.galrorix.online.gmeremittance_native.resetpassV2.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeErrorTextView;
import com.galrorix.online.gmeremittance_native.resetpassV2.gateway.ResetPassV2Gateway;
import com.galrorix.online.gmeremittance_native.resetpassV2.presenter.ResetPassV2Presenter;
import com.galrorix.online.gmeremittance_native.resetpassV2.presenter.ResetPassV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ResetPassV2Activity extends BaseActivity implements View.OnClickListener, ResetPassV2PresenterInterface.ResetPassV2ContractInterface {
    private ResetPassV2PresenterInterface presenterInterface;

    @BindView(R.id.email_mobile)
    EditText emailId;

    @BindView(R.id.ed_dob)
    EditText ed_dob;
    @BindView(R.id.ed_dob_container)
    FrameLayout ed_dob_container;
    @BindView(R.id.emailErrorTxt)
    GmeErrorTextView emailErrorTxt;
    @BindView(R.id.dateErrorTxt)
    GmeErrorTextView dateErrorTxt;

    @BindView(R.id.btn_submit)
    View btn_submit;

    @BindView(R.id.iv_back)
    View iv_back;


    /**
     * Detector that turns raw touch events into gestures and reports them to the listener below.
     */
    private GestureDetectorCompat dobConatinerClickGestureDetector;

    /**
     * Listener that decides whether a single tap landed on the date-of-birth container.
     */
    private ResetDobClickGestureDetector dobContainerOnClickGestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pass_v2);
        // Binding must follow setContentView so the views exist, and precede initialize, which
        // uses iv_back.
        ButterKnife.bind(this);
        initialize();
        performDefaultAction(savedInstanceState);
    }

    private void initialize() {
        // The activity itself serves as the presenter's view, giving the presenter its context and
        // error setters.
        presenterInterface = new ResetPassV2Presenter(this, new ResetPassV2Gateway());
        iv_back.setVisibility(View.VISIBLE);
        dobContainerOnClickGestureDetector = new ResetDobClickGestureDetector();
        // The detector keeps a reference to the listener, so taps are routed to it from
        // dispatchTouchEvent.
        dobConatinerClickGestureDetector = new GestureDetectorCompat(this, dobContainerOnClickGestureDetector);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listeners are attached only while the activity is started, matching their removal in
        // onStop.
        btn_submit.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        btn_submit.setOnClickListener(null);
        iv_back.setOnClickListener(null);
    }

    @Override
    protected void onDestroy() {
        // The presenter is notified before super.onDestroy so pending requests are disposed while
        // the view still exists.
        presenterInterface.onViewDestroyed();
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The reset runs only when validation passes; validation also updates the field
                // error texts.
                if (presenterInterface.validateAll(emailId.getText().toString(), ed_dob.getText().toString())) {
                    hideKeyBoard();
                    presenterInterface.resetPassword(emailId.getText().toString(), ed_dob.getText().toString());
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }

    }

    /**
     * Hides the keyboard first so it doesn't cover the dialog; setCurrentDateAsMaxDate keeps
     * future dates out of the picker.
     */
    public void promptDatePicker() {
        hideKeyBoard();
        SpinnerDatePickerDialogBuilder builder;
        builder = new SpinnerDatePickerDialogBuilder()
                .context(this)
                .spinnerTheme(R.style.NumberPickerStyle)
                .showTitle(true)
                .showDaySpinner(true)
                .dialogTheme(R.style.DatePickerTheme)
                .setTitle(getString(R.string.select_dob_text))
                .setPositiveButtonText(getString(R.string.ok_text))
                .setNegativeButtonText(getString(R.string.cancel_text))
                .setCurrentDateAsMaxDate()
                .defaultDate(1990, 1, 1)
                .callback(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // A fresh Calendar holds the current time of day; only year, month and day
                        // are replaced by the picked values.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, monthOfYear, dayOfMonth);
                        // Locale.US makes the formatted text independent of the device locale, so
                        // the field's string format is consistent.
                        SimpleDateFormat sdf = new SimpleDateFormat(Utils.getDefaultDateFormat(), Locale.US);
                        ed_dob.setText(sdf.format(calendar.getTime()));

                    }
                });

        builder.build().show();


    }

    private void performDefaultAction(Bundle savedInstanceState) {

    }

    @Override
    public void showIncorrectEmail(String email) {
        emailErrorTxt.setErrorText(email);
    }

    /**
     * The activity sees every touch before its child views, so taps on the date container are
     * detected even if a child handles the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector only observes the touch; super still dispatches it to the views.
        dobConatinerClickGestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void showIncorrectDob(String dob) {
        dateErrorTxt.setErrorText(dob);
    }

    class ResetDobClickGestureDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Only the up event is tested against the container; other actions fall back to the
            // default listener result.
            if (e.getAction() == MotionEvent.ACTION_UP) {
                // Raw coordinates are screen positions, matching the screen location read for the
                // container.
                boolean isClicked = checkIfDateContainerIsClicked(e.getRawX(), e.getRawY());
                if (isClicked)
                    promptDatePicker();
                return isClicked;
            }
            return super.onSingleTapUp(e);
        }

        private boolean checkIfDateContainerIsClicked(float clickedX, float clickedY) {
            int[] totalDateViewLocation = new int[2];
            ed_dob_container.getLocationOnScreen(totalDateViewLocation);
            // Example: container at screen position (40, 300) with measured size 600x120 gives the
            // rect (40,300)-(640,420). A tap at (100, 350) opens the picker, while one at x = 640
            // does not, since Rect.contains excludes the right and bottom edges.
            Rect rect = new Rect(totalDateViewLocation[0], totalDateViewLocation[1], totalDateViewLocation[0] + ed_dob_container.getMeasuredWidth(), totalDateViewLocation[1] + ed_dob_container.getMeasuredHeight());
            return rect.contains((int) clickedX, (int) clickedY);
        }
    }


    /**
     * The presenter and its observer use this context for string lookup, app metadata and dialogs.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
