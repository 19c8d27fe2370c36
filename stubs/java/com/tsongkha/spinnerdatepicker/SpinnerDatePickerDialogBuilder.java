package com.tsongkha.spinnerdatepicker;

/*
 * Stands in for com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder (a spinner date picker
 * library that no registry serves): collects the settings of a DatePickerDialog and builds it.
 * Months are zero-based. Unless set, the picker opens on today and spans 1900 to 2100.
 */

import android.content.Context;

import java.util.Calendar;

public class SpinnerDatePickerDialogBuilder {

    private Context context;
    private DatePickerDialog.OnDateSetListener callback;
    private int dialogTheme;
    private int spinnerTheme;
    private boolean showTitle = true;
    private boolean showDaySpinner = true;
    private String title;
    private String positiveButtonText;
    private String negativeButtonText;
    private Calendar defaultDate = DatePicker.today();
    private Calendar minDate = DatePicker.day(1900, 0, 1);
    private Calendar maxDate = DatePicker.day(2100, 11, 31);

    public SpinnerDatePickerDialogBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public SpinnerDatePickerDialogBuilder callback(DatePickerDialog.OnDateSetListener callback) {
        this.callback = callback;
        return this;
    }

    public SpinnerDatePickerDialogBuilder dialogTheme(int dialogTheme) {
        this.dialogTheme = dialogTheme;
        return this;
    }

    public SpinnerDatePickerDialogBuilder spinnerTheme(int spinnerTheme) {
        this.spinnerTheme = spinnerTheme;
        return this;
    }

    public SpinnerDatePickerDialogBuilder showTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public SpinnerDatePickerDialogBuilder showDaySpinner(boolean showDaySpinner) {
        this.showDaySpinner = showDaySpinner;
        return this;
    }

    public SpinnerDatePickerDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public SpinnerDatePickerDialogBuilder setPositiveButtonText(String text) {
        this.positiveButtonText = text;
        return this;
    }

    public SpinnerDatePickerDialogBuilder setNegativeButtonText(String text) {
        this.negativeButtonText = text;
        return this;
    }

    public SpinnerDatePickerDialogBuilder defaultDate(int year, int monthOfYear, int dayOfMonth) {
        this.defaultDate = DatePicker.day(year, monthOfYear, dayOfMonth);
        return this;
    }

    public SpinnerDatePickerDialogBuilder setCurrentDateAsMaxDate() {
        this.maxDate = DatePicker.today();
        return this;
    }

    public SpinnerDatePickerDialogBuilder setCurrentDateAsMinDate() {
        this.minDate = DatePicker.today();
        return this;
    }

    public DatePickerDialog build() {
        return new DatePickerDialog(context, dialogTheme, spinnerTheme, callback, defaultDate, minDate, maxDate,
                showTitle, showDaySpinner, title, positiveButtonText, negativeButtonText);
    }
}
