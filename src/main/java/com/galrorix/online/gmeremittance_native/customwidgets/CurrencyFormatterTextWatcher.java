package com.galrorix.online.gmeremittance_native.customwidgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Shows the amount typed into an edit text with thousands separators ("1234567" becomes
 * "1,234,567"), keeping the cursor at the same digit. Subclasses that override afterTextChanged
 * call super first, then read the formatted text.
 */
public class CurrencyFormatterTextWatcher implements TextWatcher {

    private final EditText editText;
    private final DecimalFormat formatter = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US));

    public CurrencyFormatterTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A decimal part (Double.toString gives "60000.0") is dropped, so its digits do not join the whole number.
        String digits = s.toString().replaceAll("\\..*", "").replaceAll("[^0-9]", "");
        String formatted = "";
        if (!digits.isEmpty()) {
            try {
                formatted = formatter.format(Long.parseLong(digits));
            } catch (NumberFormatException e) {
                formatted = digits;
            }
        }
        if (formatted.equals(s.toString())) {
            return;
        }
        int digitsAfterCursor = 0;
        int cursor = editText.getSelectionEnd();
        if (cursor >= 0) {
            for (int i = cursor; i < s.length(); i++) {
                if (Character.isDigit(s.charAt(i))) digitsAfterCursor++;
            }
        }
        editText.removeTextChangedListener(this);
        editText.setText(formatted);
        int selection = formatted.length();
        while (digitsAfterCursor > 0 && selection > 0) {
            selection--;
            if (Character.isDigit(formatted.charAt(selection))) digitsAfterCursor--;
        }
        editText.setSelection(selection);
        editText.addTextChangedListener(this);
    }
}
