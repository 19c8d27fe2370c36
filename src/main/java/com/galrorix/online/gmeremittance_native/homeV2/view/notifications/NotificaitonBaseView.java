/*
 * Base for notification views that are shown one at a time in a container and run an endless
 * animation. addNotificationTo empties the container, adds the view and then calls the subclass's
 * animateNotification. The subclass keeps its animator in anim. The attach and detach callbacks
 * read anim to cancel the animation when the view leaves the window and start it again when the
 * view comes back.
 */
package com.galrorix.online.gmeremittance_native.homeV2.view.notifications;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class NotificaitonBaseView extends ConstraintLayout {

    /** The notification's endless animation, set by animateNotification. */
    protected ObjectAnimator anim;

    public NotificaitonBaseView(Context context) {
        super(context);
    }

    public NotificaitonBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificaitonBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NotificaitonBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Clearing the container first leaves this notification as its only child. If this view is
     * already in vg, it is removed too, so adding it again does not fail. The animation is
     * requested only after the view has been added.
     */
    public void addNotificationTo(ViewGroup vg){
        if ( vg.getChildCount() > 0 ){
            vg.removeAllViews();
        }
        vg.addView(this);
        animateNotification();
    }

    public abstract void animateNotification() ;

    /**
     * The animation is cancelled while the view is out of the window and starts again when it
     * comes back.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check stops a second start when the animation is already running or
        // waiting out its start delay.
        if (anim != null && !anim.isStarted()) {
            anim.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animation is cancelled before super runs, so it does not keep rotating a view that
        // is no longer attached.
        if (anim != null) {
            anim.cancel();
        }
        super.onDetachedFromWindow();
    }
}
