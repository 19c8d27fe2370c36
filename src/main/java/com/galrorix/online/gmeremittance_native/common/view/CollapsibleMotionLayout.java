/*
 * Drives a MotionLayout transition from an AppBarLayout's scroll offset. Once attached, the view
 * registers itself as an offset listener on its parent app bar, and each offset callback turns how
 * far the bar has collapsed into transition progress.
 */
package com.galrorix.online.gmeremittance_native.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CollapsibleMotionLayout extends MotionLayout implements AppBarLayout.OnOffsetChangedListener {
    public CollapsibleMotionLayout(@NonNull Context context) {
        super(context);
    }

    public CollapsibleMotionLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsibleMotionLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The app bar reports offset 0 when fully expanded and negative values as it collapses, so
        // negating and dividing by the total scroll range gives 0 to 1; for example, offset -150
        // with range 300 gives progress 0.5.
        float seekPosition = -i / Float.parseFloat(String.valueOf(appBarLayout.getTotalScrollRange()));
        setProgress(seekPosition);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The cast requires the direct parent to be an AppBarLayout; any other parent throws
        // ClassCastException here.
        AppBarLayout appBarLayout = (AppBarLayout) getParent();
        appBarLayout.addOnOffsetChangedListener(this);
    }
}
