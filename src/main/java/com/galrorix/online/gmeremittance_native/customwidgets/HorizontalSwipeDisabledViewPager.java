package com.galrorix.online.gmeremittance_native.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HorizontalSwipeDisabledViewPager extends ViewPager {
    public HorizontalSwipeDisabledViewPager(Context context) {
        super(context);
    }

    public HorizontalSwipeDisabledViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    /**
     * Reports no horizontal scroll to callers such as parent views; the touch overrides below keep
     * a drag from swiping between pages.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
