package com.galrorix.online.gmeremittance_native.customwidgets.maskedittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats the text of an edit text by a mask: each maskChar of the mask takes the next character
 * typed, every other character of the mask is put in as typed, and the prefix stands before it
 * all. Only digits are kept, or letters and digits when the field is alphanumeric.
 */
public class MaskedTextWatcher implements TextWatcher {

    private final String mask;
    private final String prefix;
    private final char maskChar;
    private final EditText editText;
    private final boolean isAlphaNumeric;
    private boolean isUpdating = false;
    private GmeMaskedEditText.ValueListener valueListener;
    private boolean withoutPrefix;

    public MaskedTextWatcher(String mask, String prefix, String maskChar, EditText editText, boolean isAlphaNumeric) {
        this.mask = mask;
        this.prefix = prefix == null ? "" : prefix;
        this.maskChar = maskChar.charAt(0);
        this.editText = editText;
        this.isAlphaNumeric = isAlphaNumeric;
    }

    /**
     * The listener gets the value without the mask's characters, and without the prefix when
     * withoutPrefix is set.
     */
    public void setValueListener(GmeMaskedEditText.ValueListener valueListener, boolean withoutPrefix) {
        this.valueListener = valueListener;
        this.withoutPrefix = withoutPrefix;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isUpdating) {
            return;
        }
        String text = s.toString();
        if (text.startsWith(prefix)) {
            text = text.substring(prefix.length());
        }
        String raw = unmask(text);

        StringBuilder formatted = new StringBuilder(prefix);
        int rawIndex = 0;
        for (int i = 0; i < mask.length() && rawIndex < raw.length(); i++) {
            char m = mask.charAt(i);
            if (m == maskChar) {
                formatted.append(raw.charAt(rawIndex++));
            } else {
                formatted.append(m);
            }
        }
        String result = raw.isEmpty() ? "" : formatted.toString();

        isUpdating = true;
        if (!result.equals(s.toString())) {
            editText.setText(result);
            editText.setSelection(result.length());
        }
        isUpdating = false;

        if (valueListener != null) {
            valueListener.onValueChanged(withoutPrefix || raw.isEmpty() ? raw : prefix + raw);
        }
    }

    private String unmask(String text) {
        StringBuilder raw = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (Character.isDigit(c) || (isAlphaNumeric && Character.isLetter(c))) {
                raw.append(c);
            }
        }
        return raw.toString();
    }
}
