/*
 * Builds and applies keyboard and input-filter settings for an EditText from a short keyword.
 * getKeyboardTypeFromKeyword maps the keyword, a flag for non-English input and a length cap to an
 * EditTextConfiguration whose fields are all final, and applyConfigurationSetting then pushes that
 * configuration onto a given EditText. Every branch of the apply step calls setFilters, so any
 * filters set earlier on the same field are replaced.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.utils;

import android.text.InputFilter;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText;

public class EditTextConfigurationFactory {

    /**
     * Holds four values that are fixed at construction and only read by applyConfigurationSetting.
     */
    public static class EditTextConfiguration {

        private final int selectedInputType;
        private final boolean isLocalKeyboardAllowed;
        /**
         * May be null; on the non-local path a null regEx selects the ASCII filter instead of a
         * regex filter.
         */
        private final String regEx;
        private final int maxLength;

        public EditTextConfiguration(
                int selectedInputType, boolean isLocalKeyboardAllowed, String regEx, int maxLength) {
            this.selectedInputType = selectedInputType;
            this.isLocalKeyboardAllowed = isLocalKeyboardAllowed;
            this.regEx = regEx;
            this.maxLength = maxLength;
        }

        public void applyConfigurationSetting(EditText editText) {
            // When local keyboards are allowed, only upper-casing and the optional length cap
            // apply: regEx and selectedInputType are ignored, and the input type and IME options
            // are left as they were.
            if (isLocalKeyboardAllowed) {
                if (maxLength > 0) {
                    editText.setFilters(
                            new InputFilter[] {
                                new InputFilter.AllCaps(), new InputFilter.LengthFilter(maxLength)
                            });
                } else {
                    editText.setFilters(
                            new InputFilter[] {
                                new InputFilter.AllCaps()
                            });
                }
            } else {
                // Ask the IME for an ASCII-capable keyboard
                editText.setImeOptions(editText.getImeOptions() | EditorInfo.IME_FLAG_FORCE_ASCII);
                // AllCaps is listed first because the filters run in array order, so the regex or
                // ASCII filter and the length cap all see the already uppercased text.
                if (regEx != null) {
                    if (maxLength > 0) {
                        editText.setFilters(
                                new InputFilter[] {
                                    new InputFilter.AllCaps(),
                                    new GmeEditText.RegExInputFilter(regEx),
                                    new InputFilter.LengthFilter(maxLength),
                                });
                    } else {
                        editText.setFilters(
                                new InputFilter[] {
                                    new InputFilter.AllCaps(), new GmeEditText.RegExInputFilter(regEx)
                                });
                    }
                } else {
                    if (maxLength > 0) {
                        editText.setFilters(
                                new InputFilter[] {
                                    new InputFilter.AllCaps(),
                                    new GmeEditText.ASCIIInputFilter(),
                                    new InputFilter.LengthFilter(maxLength)
                                });
                    } else {
                        editText.setFilters(
                                new InputFilter[] {
                                    new InputFilter.AllCaps(), new GmeEditText.ASCIIInputFilter()
                                });
                    }
                }
                // Only the restricted path sets the input type, so a numeric keyword with
                // non-English input allowed leaves the field's existing input type in place.
                editText.setInputType(selectedInputType);
            }
        }
    }

    /**
     * A null config throws NullPointerException from the String switch. Every branch passes the
     * given maxLength, so a value of zero or less adds no LengthFilter.
     */
    public static EditTextConfiguration getKeyboardTypeFromKeyword(
            String config, boolean shouldAllowNonEnglishCharacters, int maxLength) {
        // Example: ("N", false, 10) yields TYPE_CLASS_NUMBER, regex [0-9]+ and a cap of 10,
        // applied as AllCaps, the regex filter and LengthFilter(10) plus the ASCII IME flag. ("N",
        // true, 10) keeps only AllCaps and LengthFilter(10), because the number input type and the
        // regex are dropped on the local-keyboard path.
        switch (config) {
            case "N":
                return new EditTextConfiguration(
                        InputType.TYPE_CLASS_NUMBER, shouldAllowNonEnglishCharacters, "[0-9]+", maxLength);
            case "A":
                return new EditTextConfiguration(
                        InputType.TYPE_CLASS_TEXT,
                        shouldAllowNonEnglishCharacters,
                        "[A-Z\\s]+",
                        maxLength);
            case "AN":
                return new EditTextConfiguration(
                        InputType.TYPE_CLASS_TEXT,
                        shouldAllowNonEnglishCharacters,
                        "[A-Z0-9\\s]+",
                        maxLength);
            case "ANS":
                return new EditTextConfiguration(
                        InputType.TYPE_CLASS_TEXT, shouldAllowNonEnglishCharacters, "^[\\x00-\\x7A]+$", maxLength);
        }
        // Any other keyword falls through here with local keyboards forced on, so the caller's
        // shouldAllowNonEnglishCharacters is ignored and only AllCaps and the length cap take
        // effect.
        return new EditTextConfiguration(InputType.TYPE_CLASS_TEXT, true, null, maxLength);
    }
}
