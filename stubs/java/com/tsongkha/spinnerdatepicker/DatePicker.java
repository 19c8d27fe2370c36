package com.tsongkha.spinnerdatepicker;

/*
 * Stands in for com.tsongkha.spinnerdatepicker.DatePicker (a spinner date picker library that no
 * registry serves): a day / month / year picker made of three android.widget.NumberPicker wheels,
 * kept between a first and a last selectable date. Months are zero-based, as in Calendar.
 */

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

public class DatePicker extends LinearLayout {

    private static final String[] MONTHS = Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12);

    private final NumberPicker daySpinner;
    private final NumberPicker monthSpinner;
    private final NumberPicker yearSpinner;
    private Calendar current;
    private Calendar minDate;
    private Calendar maxDate;

    public DatePicker(Context context, int spinnerTheme, boolean showDaySpinner,
                      Calendar date, Calendar min, Calendar max) {
        super(spinnerTheme != 0 ? new ContextThemeWrapper(context, spinnerTheme) : context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        daySpinner = addSpinner();
        monthSpinner = addSpinner();
        yearSpinner = addSpinner();
        daySpinner.setVisibility(showDaySpinner ? VISIBLE : GONE);
        minDate = min;
        maxDate = max;
        current = date;
        update();
    }

    private NumberPicker addSpinner() {
        NumberPicker spinner = new NumberPicker(getContext());
        spinner.setId(generateViewId());
        spinner.setOnValueChangedListener((picker, oldVal, newVal) -> onSpinnerChanged());
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return spinner;
    }

    /** Midnight of the given day; month is zero-based. */
    static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, dayOfMonth);
        return c;
    }

    static Calendar today() {
        Calendar now = Calendar.getInstance();
        return day(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    private void onSpinnerChanged() {
        Calendar c = day(yearSpinner.getValue(), monthSpinner.getValue(), 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(daySpinner.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        current = c;
        update();
    }

    /** Keeps the date inside [minDate, maxDate] and each wheel inside what that range allows. */
    private void update() {
        if (current.before(minDate)) current = (Calendar) minDate.clone();
        if (current.after(maxDate)) current = (Calendar) maxDate.clone();
        int y = getYear();
        int m = getMonth();
        boolean firstYear = y == minDate.get(Calendar.YEAR);
        boolean lastYear = y == maxDate.get(Calendar.YEAR);
        int firstMonth = firstYear ? minDate.get(Calendar.MONTH) : 0;
        int lastMonth = lastYear ? maxDate.get(Calendar.MONTH) : 11;
        int firstDay = firstYear && m == firstMonth ? minDate.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = lastYear && m == lastMonth ? maxDate.get(Calendar.DAY_OF_MONTH)
                : current.getActualMaximum(Calendar.DAY_OF_MONTH);

        yearSpinner.setMinValue(minDate.get(Calendar.YEAR));
        yearSpinner.setMaxValue(maxDate.get(Calendar.YEAR));
        monthSpinner.setDisplayedValues(null);
        monthSpinner.setMinValue(firstMonth);
        monthSpinner.setMaxValue(lastMonth);
        monthSpinner.setDisplayedValues(Arrays.copyOfRange(MONTHS, firstMonth, lastMonth + 1));
        daySpinner.setMinValue(firstDay);
        daySpinner.setMaxValue(lastDay);
        yearSpinner.setValue(y);
        monthSpinner.setValue(m);
        daySpinner.setValue(getDayOfMonth());
    }

    Calendar getDate() {
        return (Calendar) current.clone();
    }

    public int getYear() {
        return current.get(Calendar.YEAR);
    }

    public int getMonth() {
        return current.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return current.get(Calendar.DAY_OF_MONTH);
    }
}
