package com.quarira.transkey;

import android.content.Context;
import android.widget.TextView;

/** A character of the typed input; once laid out, the input row scrolls to show it. */
class PlaceholderTextView extends TextView {
    private final Runnable scroller;

    PlaceholderTextView(TransKeyView owner, Context context) {
        super(context);
        this.scroller = owner::setScroll;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            post(scroller);
        }
    }
}
