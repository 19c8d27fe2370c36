/*
 * Builds a form field: a GMETextInputLayout with error display turned on that creates and hosts
 * one GmeEditText. The parent constructor runs first and calls the overridden init. initialize
 * then reads the XML attributes into fields, and only after that does addEditText copy those
 * fields onto the new edit text. Callers reach the inner field through the filter, watcher and
 * getter methods.
 */
package com.galrorix.online.gmeremittance_native.customwidgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.view.ContextThemeWrapper;

import com.galrorix.online.gmeremittance_native.R;

public class GMEFormInputField extends GMETextInputLayout {

    /**
     * These defaults hold when the field is built in code with no attributes; initialize
     * overwrites them from XML.
     */
    private String textHint;

    private boolean shouldSetAsciiFilter = true;

    private int maxLength = 0;

    private boolean edIsEnabled = true;
    private boolean edIsFocusable = true;
    private boolean edIsCursorVisible = true;


    /**
     * Raw gravity name from XML, or null when the attribute is absent; getGravityCode turns it
     * into a Gravity constant.
     */
    private String edGravity = "";


    private GmeEditText editTextView;

    public GMEFormInputField(Context context) {
        super(context);
        initialize(context, null);
    }


    public GMEFormInputField(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize(context, attributeSet);
    }

    public GMEFormInputField(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initialize(context, attributeSet);
    }

    private void initialize(Context context, AttributeSet attributeSet) {

        String fontFileName = "";

        // With no attribute set, the defaults above stand and the layout's typeface is left as it
        // is.
        if (null != attributeSet) {
            TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.GMEFormInputField);
            fontFileName = a.getString(5);

            shouldSetAsciiFilter = a.getBoolean(0, true);
            maxLength = a.getInteger(7, 0);
            textHint = a.getString(4);
            edIsEnabled = a.getBoolean(2, true);
            edIsFocusable = a.getBoolean(3, true);
            edIsCursorVisible = a.getBoolean(1, true);
            edGravity = a.getString(6);

            Typeface typeface = FontCache.getTypeface(fontFileName, context);
            setTypeface(typeface);

            a.recycle();
        }
        // Must follow the attribute reads, because addEditText copies the hint, filter flag,
        // enabled, focus, cursor and gravity fields onto the child.
        addEditText(context);
    }

    /**
     * The parent constructor calls this before this class's field initializers run, so it must not
     * read them. Overriding it also replaces the parent's init, so the error padding and error
     * reset there do not happen for this class.
     */
    @Override
    void init(Context context) {
        setErrorEnabled(true);

    }


    public int getMaxLength() {
        return maxLength;
    }


    /**
     * Null or any unlisted name, such as "left", gives NO_GRAVITY, which addEditText treats as
     * "keep the style's gravity".
     */
    private int getGravityCode(){
        if(edGravity == null){
            return Gravity.NO_GRAVITY;
        }
        switch (edGravity){
            case "center":
                return Gravity.CENTER;
            case "end":
                return Gravity.END;
            case "start":
                return Gravity.START;
            case "center_horizontal":
                return Gravity.CENTER_HORIZONTAL;
            case "center_vertical":
                return Gravity.CENTER_VERTICAL;
        }
        return Gravity.NO_GRAVITY;
    }

    private void addEditText(Context context) {

        // The theme wrapper applies the gme_form_edit_txt style to the child built in code. The
        // child starts with its own default filters, which setShouldApplyAsciiFilter below
        // rebuilds from the flag.
        editTextView = new GmeEditText(new ContextThemeWrapper(context, R.style.gme_form_edit_txt));

        editTextView.setHint(textHint);
        editTextView.setShouldApplyAsciiFilter(shouldSetAsciiFilter);
        editTextView.setEnabled(edIsEnabled);
        editTextView.setFocusable(edIsFocusable);
        editTextView.setCursorVisible(edIsCursorVisible);

        int gravity = getGravityCode();

        // Gravity is only set when a known name was given, so the style's gravity is kept
        // otherwise.
        if(gravity != Gravity.NO_GRAVITY){
            editTextView.setGravity(gravity);
        }


        addView(editTextView);
    }


    /**
     * Replaces the child's whole filter array, including the ASCII filter set in addEditText.
     */
    public void setInputFilters(InputFilter[] inputFilters){
        editTextView.setFilters(inputFilters);
    }

    /**
     * Watchers are attached to the inner edit text, not to this layout.
     */
    public void addTextWatchers(TextWatcher textWatcher){
        editTextView.addTextChangedListener(textWatcher);
    }

    public void removeTextWatchers(TextWatcher textWatcher){
        editTextView.removeTextChangedListener(textWatcher);
    }


    public GmeEditText getEditTextView() {
        return editTextView;
    }

}
