package com.dordavel.channel.plugin.android.view.dialog;

/*
 * Stands in for com.dordavel.channel.plugin.android.view.dialog.DatetimeDialog (support-chat SDK,
 * not served by any registry): picks a date, then a time, starting from the given timestamp (or
 * now), and hands the chosen moment in milliseconds to the listener.
 */

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.util.Calendar;

public class DatetimeDialog {

    public interface OnDatetimeSelectedListener {
        void onSelected(Long timestamp);
    }

    private final Context context;
    private Dialog current;

    public DatetimeDialog(Context context) {
        this.context = context;
    }

    public void show(Long timestamp, final OnDatetimeSelectedListener listener) {
        final Calendar calendar = Calendar.getInstance();
        if (timestamp != null) {
            calendar.setTimeInMillis(timestamp);
        }
        current = new DatePickerDialog(context, (datePicker, year, month, day) -> {
            calendar.set(year, month, day);
            current = new TimePickerDialog(context, (timePicker, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                listener.onSelected(calendar.getTimeInMillis());
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
            current.show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        current.show();
    }

    public boolean isShowing() {
        return current != null && current.isShowing();
    }

    public void dismiss() {
        if (current != null) {
            current.dismiss();
        }
    }
}
