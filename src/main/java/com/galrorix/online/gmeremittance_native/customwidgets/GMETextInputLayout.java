/*
 * Extends TextInputLayout with bottom padding on its error text and with an error setter that
 * skips unchanged messages, which it tracks in currentError.
 */
package com.galrorix.online.gmeremittance_native.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galrorix.online.gmeremittance_native.R;
import com.google.android.material.textfield.TextInputLayout;

public class GMETextInputLayout extends TextInputLayout {

    String currentError;

    public GMETextInputLayout(Context context) {
        super(context);
        init(context);
    }

    public GMETextInputLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public GMETextInputLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }


    /**
     * Each constructor runs this; a subclass that overrides it replaces both steps.
     */
    void init(Context context) {
        addErrorPadding(context);
        currentError = null;
    }


    private TextView addErrorPadding(Context context) {
        TextView errorTextView = findViewById(R.id.textinput_error);
        errorTextView.setPadding(0, 0, 0, 4);
        return errorTextView;
    }


    /**
     * Calls setError only when the message changes, ignoring case. With currentError null,
     * "Required" is set, and a later "required" does nothing. A later null then clears the error,
     * since equalsIgnoreCase(null) is false. A null while no error is shown is ignored.
     */
    public void updateErrorSafely(final String error) {

        if (currentError == null && error != null) {
            setError(error);
            currentError = error;
        } else if (currentError != null && !currentError.equalsIgnoreCase(error)) {
            setError(error);
            currentError = error;
        }
    }
}
