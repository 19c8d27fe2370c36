/*
 * An edit text that picks one of several input modes from an integer masking type. Type 0 and any
 * unknown type allow plain text. Types 1 and 2 switch to phone input and attach a
 * MaskedTextWatcher built from a hyphenated mask and an optional prefix. They also cap the length
 * at the prefix length plus the mask length. The type and prefix come from styled XML attributes
 * when the view is inflated, or from setMaskingType later. At most one watcher is attached at a
 * time, because setupMasking removes the previous one before adding another.
 */
package com.galrorix.online.gmeremittance_native.customwidgets.maskedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText;

public class GmeMaskedEditText extends GmeEditText  {
    private int maskingType = 0; // 0 for alphanumeric, 1 and 2 for masked numeric input
    private String prefixText = "";
    /**
     * Passed to each new MaskedTextWatcher, and always false for types 1 and 2.
     */
    private boolean isAlphaNumeric = true;
    private MaskedTextWatcher maskedTextWatcher;
    private ValueListener valueListener;

    /**
     * This constructor skips init, so no input type, filter or watcher is applied until
     * setMaskingType is called.
     */
    public GmeMaskedEditText(Context context) {
        super(context);
    }

    public GmeMaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GmeMaskedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    /**
     * Takes effect at once, replacing the current input type, filters and watcher.
     */
    public void setMaskingType(int maskingType) {
        this.maskingType = maskingType;
        setupMasking();
    }

    private void init(Context context, AttributeSet attrs) {
        isAlphaNumeric = false;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GMEMaskedEditText, 0, 0);
        try {
            TypedValue tv = new TypedValue();
            // Index 1 holds the masking type as raw TypedValue data, and index 0 holds the prefix.
            // If index 1 is absent, nothing is configured and the text field keeps its default
            // behaviour.
            if (a.getValue(1, tv)) {
                maskingType = tv.data;
                prefixText=a.getString(0);
                if (prefixText==null) prefixText="";
                setupMasking();
            }
        } catch (Exception e) {
        } finally {
            a.recycle();
        }
    }

    private void setupMasking() {
        switch (maskingType) {
            case 0://AlphaNumeric
                isAlphaNumeric = true;
                setInputType(InputType.TYPE_CLASS_TEXT);
                // Accepts only ASCII letters and digits, up to 50 characters. Input containing
                // anything else is rejected by the regex filter.
                setFilters(new InputFilter[]{
                        new RegExInputFilter("^[a-zA-Z0-9]+$"),
                        new InputFilter.LengthFilter(50)
                });
                if (maskedTextWatcher!=null) removeTextChangedListener(maskedTextWatcher);
                maskedTextWatcher=null;
                break;

            case 1:
                // With a prefix, the mask starts with a hyphen and is 15 characters long. A
                // two-character prefix therefore gives a limit of 2 + 15 = 17.
                String mask = prefixText.length() > 0 ? "-######-#######" : "######-#######";
                isAlphaNumeric = false;
                setInputType(InputType.TYPE_CLASS_PHONE);
                if (maskedTextWatcher!=null) removeTextChangedListener(maskedTextWatcher);
                maskedTextWatcher = new MaskedTextWatcher(mask, prefixText, "#", this,isAlphaNumeric);
                addTextChangedListener(maskedTextWatcher);
                // The limit is the prefix plus the mask, e.g. 14 for the unprefixed mask
                // "######-#######": 6 digits, a hyphen, then 7 digits.
                setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(prefixText.length() + mask.length())
                });
                break;

            case 2:
                // Without a prefix, the limit is 14. With a prefix, it is the prefix length plus
                // 11; for example, a three-character prefix gives 14.
                String mask2 = prefixText.length() > 0 ? "-####-#####" : "###-####-#####";
                isAlphaNumeric = false;
                setInputType(InputType.TYPE_CLASS_PHONE);
                if (maskedTextWatcher!=null) removeTextChangedListener(maskedTextWatcher);
                maskedTextWatcher = new MaskedTextWatcher(mask2, prefixText, "#", this,isAlphaNumeric);
                addTextChangedListener(maskedTextWatcher);
                setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(prefixText.length() + mask2.length())
                });
                break;

            default://AlphaNumeric
                // Unlike case 0, no filters are set, so any filters applied earlier stay in force.
                isAlphaNumeric = true;
                setInputType(InputType.TYPE_CLASS_TEXT);
                if (maskedTextWatcher!=null) removeTextChangedListener(maskedTextWatcher);
                maskedTextWatcher=null;
                break;
        }

    }


    /**
     * Only types 1 and 2 create a watcher, so call this after one of them is set up. For the other
     * types, maskedTextWatcher is null.
     */
    public void setValueListener(ValueListener valueListener, boolean withoutPrefix) {
        maskedTextWatcher.setValueListener(valueListener, withoutPrefix);
    }

    public interface ValueListener {
        void onValueChanged(String value);
    }
}
