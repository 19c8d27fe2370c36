/*
 * A plain TextInputLayout with the three standard constructors; unlike GMETextInputLayout, it adds
 * no error padding and no change-only error updates.
 */
package com.galrorix.online.gmeremittance_native.customwidgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

public class GmeRxTextInputLayout extends TextInputLayout {
    public GmeRxTextInputLayout(Context context) {
        super(context);
    }

    public GmeRxTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GmeRxTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
