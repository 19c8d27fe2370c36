/*
 * Loading screen built on SCView. It shows an indeterminate ProgressBar where SCView puts the logo
 * image, and removes the logo after SCView adds it.
 */
package io.torberen.torberen_android_framework.View;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ProgressBar;

public class LoadView extends SCView {
    private ProgressBar progressBar;

    private void setupProgressColor() {
        progressBar.getIndeterminateDrawable().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
    }

    public LoadView(Context context, int viewWidth, int viewHeight) {
        super(context, viewWidth, viewHeight);
        progressBar = new ProgressBar(context);
    }

    @Override
    void initViews() {
        super.initViews();
        setupProgressColor();
        addView(progressBar);
        removeView(logoImage);
    }

    @Override
    void layoutViews() {
        super.layoutViews();
        // Uses the same rectangle SCView gives logoImage: inset by smallSize at each side,
        // viewHeight / 2.6 tall, and starting Utils.dpToPx(10, density) below backButtonSize.
        placeView(progressBar, viewWidth - smallSize * 2, (int)((float) viewHeight / 2.6f), smallSize, backButtonSize + Utils.dpToPx(10, density));
    }

}
