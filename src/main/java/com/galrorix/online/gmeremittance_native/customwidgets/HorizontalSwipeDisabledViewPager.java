package com.galrorix.online.gmeremittance_native.customwidgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class HorizontalSwipeDisabledViewPager extends ViewPager {
    public HorizontalSwipeDisabledViewPager(Context context) {
        super(context);
    }

    public HorizontalSwipeDisabledViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    /**
     * Reports no horizontal scroll to callers such as parent views; touch handling remains
     * ViewPager's own.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }
}
