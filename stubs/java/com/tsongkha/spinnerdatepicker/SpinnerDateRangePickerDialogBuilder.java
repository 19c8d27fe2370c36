package com.tsongkha.spinnerdatepicker;

/*
 * Stands in for com.tsongkha.spinnerdatepicker.SpinnerDateRangePickerDialogBuilder (a spinner date
 * picker library that no registry serves): collects the settings of a DateRangePickerDialog and
 * builds it. Months are zero-based. Unless set, both pickers open on today and span 1900 to 2100.
 */

import android.content.Context;

import java.util.Calendar;

public class SpinnerDateRangePickerDialogBuilder {

    private Context context;
    private DateRangePickerDialog.OnRangeDateSetListener callback;
    private int dialogTheme;
    private int spinnerTheme;
    private boolean showTitle = true;
    private boolean showDaySpinner = true;
    private String title;
    private String fromTitle;
    private String toTitle;
    private String positiveButtonText;
    private String negativeButtonText;
    private Calendar defaultFromDate = DatePicker.today();
    private Calendar defaultToDate = DatePicker.today();
    private Calendar minDate = DatePicker.day(1900, 0, 1);
    private Calendar maxDate = DatePicker.day(2100, 11, 31);

    public SpinnerDateRangePickerDialogBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public SpinnerDateRangePickerDialogBuilder callback(DateRangePickerDialog.OnRangeDateSetListener callback) {
        this.callback = callback;
        return this;
    }

    public SpinnerDateRangePickerDialogBuilder dialogTheme(int dialogTheme) {
        this.dialogTheme = dialogTheme;
        return this;
    }

    public SpinnerDateRangePickerDialogBuilder spinnerTheme(int spinnerTheme) {
        this.spinnerTheme = spinnerTheme;
        return this;
    }

    public SpinnerDateRangePickerDialogBuilder showTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public SpinnerDateRangePickerDialogBuilder showDaySpinner(boolean showDaySpinner) {
        this.showDaySpinner = showDaySpinner;
        return this;
    }

    public SpinnerDateRangePickerDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public SpinnerDateRangePickerDialogBuilder setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
        return this;
    }

    public SpinnerDateRangePickerDialogBuilder setToTitle(String toTitle) {
        this.toTitle = toTitle;
        return this;
    }

    public SpinnerDateRangePickerDialogBuilder setPositiveButtonText(String text) {
        this.positiveButtonText = text;
        return this;
    }

    public SpinnerDateRangePickerDialogBuilder setNegativeButtonText(String text) {
        this.negativeButtonText = text;
        return this;
    }

    /** Opens both pickers on this date. */
    public SpinnerDateRangePickerDialogBuilder defaultDate(int year, int monthOfYear, int dayOfMonth) {
        this.defaultFromDate = DatePicker.day(year, monthOfYear, dayOfMonth);
        this.defaultToDate = DatePicker.day(year, monthOfYear, dayOfMonth);
        return this;
    }

    public SpinnerDateRangePickerDialogBuilder setdefaultFromDate(int year, int monthOfYear, int dayOfMonth) {
        this.defaultFromDate = DatePicker.day(year, monthOfYear, dayOfMonth);
        return this;
    }

    public SpinnerDateRangePickerDialogBuilder setdefaultToDate(int year, int monthOfYear, int dayOfMonth) {
        this.defaultToDate = DatePicker.day(year, monthOfYear, dayOfMonth);
        return this;
    }

    public SpinnerDateRangePickerDialogBuilder minDate(int year, int monthOfYear, int dayOfMonth) {
        this.minDate = DatePicker.day(year, monthOfYear, dayOfMonth);
        return this;
    }

    public SpinnerDateRangePickerDialogBuilder setCurrentDateAsMaxDate() {
        this.maxDate = DatePicker.today();
        return this;
    }

    public DateRangePickerDialog build() {
        return new DateRangePickerDialog(context, dialogTheme, spinnerTheme, callback, defaultFromDate, defaultToDate,
                minDate, maxDate, showTitle, showDaySpinner, title, fromTitle, toTitle,
                positiveButtonText, negativeButtonText);
    }
}
