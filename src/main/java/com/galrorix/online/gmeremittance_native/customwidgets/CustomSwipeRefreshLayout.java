/*
 * Each gesture starts fresh on ACTION_DOWN. Once a move passes the touch slop and is more sideways
 * than vertical, the gesture is declined for good, and every later event of it skips the refresh
 * handling.
 */
package com.galrorix.online.gmeremittance_native.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh layout that leaves mostly sideways drags to its children (e.g. a view pager),
 * so paging does not start a refresh.
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * The distance a finger may move before it counts as a drag, scaled for the screen density.
     */
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean declined;

    public CustomSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                declined = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - startX);
                float dy = Math.abs(event.getY() - startY);
                // Example: with a slop of 16 px, a move of dx 20 and dy 10 is declined. A move of
                // dx 10 and dy 30 goes on to the parent class, which may start a refresh.
                if (declined || (dx > touchSlop && dx > dy)) {
                    declined = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
