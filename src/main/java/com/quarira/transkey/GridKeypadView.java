package com.quarira.transkey;

import android.content.Context;

/** The keypad laid out in rows of keys (BaseKeypadView). */
public class GridKeypadView extends BaseKeypadView {

    public GridKeypadView(Context context, KeypadConfig config, boolean reArrange, StringBuffer layoutBuffer) {
        super(context, config, reArrange, layoutBuffer);
    }
}
