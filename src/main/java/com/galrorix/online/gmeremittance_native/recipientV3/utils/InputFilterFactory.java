/*
 * Returns a new filter array for an input field: the ASCII filter unless non-local input is
 * allowed, then a LengthFilter when maxLength is positive; unlike the configuration factory, it
 * adds no AllCaps filter.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.utils;

import android.text.InputFilter;

import com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText;

public class InputFilterFactory {

    public static InputFilter[] getRequiredInputFilters(
            boolean isNonLocalAllowed, int maxLength){
        if(!isNonLocalAllowed){
            if(maxLength > 0)
                return new InputFilter[] {
                    new GmeEditText.ASCIIInputFilter(), new InputFilter.LengthFilter(maxLength)
                };
            return new InputFilter[] {
            new GmeEditText.ASCIIInputFilter()
            };
        }
        else {
            if(maxLength > 0)
                return new InputFilter[] {
                        new InputFilter.LengthFilter(maxLength)
                };

            // An empty array, so passing it to setFilters removes every filter from the field.
            return new InputFilter[0];
        }
    }
}
