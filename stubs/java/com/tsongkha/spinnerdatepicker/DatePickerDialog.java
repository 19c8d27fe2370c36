package com.tsongkha.spinnerdatepicker;

/*
 * Stands in for com.tsongkha.spinnerdatepicker.DatePickerDialog (a spinner date picker library that
 * no registry serves): an android.app.AlertDialog holding one DatePicker; the positive button hands
 * the picked date (zero-based month) to the OnDateSetListener.
 */

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Calendar;

public class DatePickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    DatePickerDialog(Context context, int theme, int spinnerTheme, OnDateSetListener callback,
                     Calendar defaultDate, Calendar minDate, Calendar maxDate, boolean showTitle,
                     boolean showDaySpinner, String title, String positiveText, String negativeText) {
        super(context, theme);
        DatePicker picker = new DatePicker(getContext(), spinnerTheme, showDaySpinner, defaultDate, minDate, maxDate);
        setView(picker);
        if (showTitle && title != null) {
            setTitle(title);
        }
        setButton(DialogInterface.BUTTON_POSITIVE, positiveText != null ? positiveText : context.getString(android.R.string.ok),
                (dialog, which) -> {
                    // a wheel that is being typed into takes its typed value when it loses the focus
                    picker.clearFocus();
                    if (callback != null) {
                        callback.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    }
                });
        setButton(DialogInterface.BUTTON_NEGATIVE, negativeText != null ? negativeText : context.getString(android.R.string.cancel),
                (dialog, which) -> dialog.cancel());
    }
}
