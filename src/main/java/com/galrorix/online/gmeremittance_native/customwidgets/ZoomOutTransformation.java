/*
 * Page transformer that shrinks and fades ViewPager pages as they move away from the centre, and
 * hides pages more than one page width away.
 */
package com.galrorix.online.gmeremittance_native.customwidgets;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ZoomOutTransformation implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.65f;
    private static final float MIN_ALPHA = 0.3f;

    public void transformPage(@NonNull View view, float position) {
        if (position < -1) { // [-Infinity,-1)
            // Only alpha is set here, so the page keeps whatever scale it last had.
            view.setAlpha(0);

        } else if (position <= 1) { // [-1,1]
            // Scale and alpha both fall linearly with distance but have floors. At position 0.2
            // both are 0.8, while at 0.5 scale stops at 0.65 and alpha is 0.5.
            view.setScaleX(Math.max(MIN_SCALE, 1 - Math.abs(position)));
            view.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
            view.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(position)));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
