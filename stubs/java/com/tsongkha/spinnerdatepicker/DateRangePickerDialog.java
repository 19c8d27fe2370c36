package com.tsongkha.spinnerdatepicker;

/*
 * Stands in for com.tsongkha.spinnerdatepicker.DateRangePickerDialog (a spinner date picker library
 * that no registry serves): an android.app.AlertDialog with a "from" and a "to" DatePicker. On the
 * positive button a range whose start is after its end is reported as invalid; otherwise both dates
 * (zero-based months) are handed on, then the range is reported as received.
 */

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Calendar;

public class DateRangePickerDialog extends AlertDialog {

    public interface OnRangeDateSetListener {
        void onFromDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);

        void onToDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);

        void onInvalidRangeSelected();

        void onDateRangeReceivedSucess();
    }

    DateRangePickerDialog(Context context, int theme, int spinnerTheme, OnRangeDateSetListener callback,
                          Calendar defaultFromDate, Calendar defaultToDate, Calendar minDate, Calendar maxDate,
                          boolean showTitle, boolean showDaySpinner, String title, String fromTitle, String toTitle,
                          String positiveText, String negativeText) {
        super(context, theme);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        DatePicker fromPicker = addPicker(content, fromTitle, spinnerTheme, showDaySpinner, defaultFromDate, minDate, maxDate);
        DatePicker toPicker = addPicker(content, toTitle, spinnerTheme, showDaySpinner, defaultToDate, minDate, maxDate);
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(content);
        setView(scroll);
        if (showTitle && title != null) {
            setTitle(title);
        }
        setButton(DialogInterface.BUTTON_POSITIVE, positiveText != null ? positiveText : context.getString(android.R.string.ok),
                (dialog, which) -> {
                    // a wheel that is being typed into takes its typed value when it loses the focus
                    fromPicker.clearFocus();
                    toPicker.clearFocus();
                    if (callback == null) return;
                    if (fromPicker.getDate().after(toPicker.getDate())) {
                        callback.onInvalidRangeSelected();
                        return;
                    }
                    callback.onFromDateSet(fromPicker, fromPicker.getYear(), fromPicker.getMonth(), fromPicker.getDayOfMonth());
                    callback.onToDateSet(toPicker, toPicker.getYear(), toPicker.getMonth(), toPicker.getDayOfMonth());
                    callback.onDateRangeReceivedSucess();
                });
        setButton(DialogInterface.BUTTON_NEGATIVE, negativeText != null ? negativeText : context.getString(android.R.string.cancel),
                (dialog, which) -> dialog.cancel());
    }

    private DatePicker addPicker(LinearLayout content, String label, int spinnerTheme, boolean showDaySpinner,
                                 Calendar date, Calendar minDate, Calendar maxDate) {
        if (label != null) {
            TextView labelView = new TextView(getContext());
            labelView.setText(label);
            int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
            labelView.setPadding(pad, pad / 2, pad, 0);
            content.addView(labelView);
        }
        DatePicker picker = new DatePicker(getContext(), spinnerTheme, showDaySpinner, date, minDate, maxDate);
        content.addView(picker);
        return picker;
    }
}
