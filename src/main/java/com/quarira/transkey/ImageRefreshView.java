package com.quarira.transkey;

import android.content.Context;
import android.widget.ImageView;

/** A character of the typed input; once laid out, the input row scrolls to show it. */
class ImageRefreshView extends ImageView {
    private final Runnable scroller;

    ImageRefreshView(TransKeyCtrl owner, Context context) {
        super(context);
        this.scroller = owner::scrollToEnd;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            post(scroller);
        }
    }
}
