/*
 * Adds the optional-hint resource text to a form field's hint at most once, or strips it again.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;

public class ValidationUtils {

    public static void updateHint(GMEFormInputField editText, Boolean optional) {
        String label = editText.getHint() + " ";
        String optionalString = editText.getContext().getString(R.string.optional_hint_text);
        // Unboxing a null optional throws NullPointerException.
        if (optional) {
            if (!label.contains(optionalString)) {
                label = label + optionalString;
                editText.setHint(label);
            }
        } else {
            // The removal keeps the space appended above, so the hint ends with a space
            // afterwards.
            editText.setHint(label.replace(optionalString, ""));
        }
    }
}
