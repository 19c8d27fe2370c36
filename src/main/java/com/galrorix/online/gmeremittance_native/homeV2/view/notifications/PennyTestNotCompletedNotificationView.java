/*
 * Inflates its layout into itself and binds an image and two text views. It shows a title and
 * message that callers set, and it shakes the image with a repeating rotation. Every constructor
 * calls init, so the bound fields exist before setTitle, setMessage or animateNotification use
 * them. animateNotification stores its animator in the inherited anim field, so the base class can
 * cancel it on detach and start it again on attach.
 */
package com.galrorix.online.gmeremittance_native.homeV2.view.notifications;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class PennyTestNotCompletedNotificationView extends NotificaitonBaseView {
    @BindView(R.id.kftc_renew_image)
    ImageView kftc_renew_image;

    @BindView(R.id.kftc_renew_title)
    TextView kftc_renew_title;

    @BindView(R.id.kftc_renew_text)
    TextView kftc_renew_text;

    public PennyTestNotCompletedNotificationView(Context context) {
        super(context);
        init(context);
    }

    public PennyTestNotCompletedNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PennyTestNotCompletedNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void animateNotification() {
        // A new animator is built when there is none, or when the old one was cancelled. Calling
        // this while the shake is running does not start a second one.
        if ( anim == null || !anim.isRunning()){
            // There are six rotation values, so a run has five equal segments. Over the 2000 ms
            // run each segment takes 400 ms: 0 to 15, to -15, to 9, to -9, and back to 0 degrees.
            anim = ObjectAnimator.ofFloat(kftc_renew_image, View.ROTATION, 0f, 15f, -15f, 9f, -9f, 0f);
            // The 300 ms delay applies only before the first run. The repeats follow each other
            // with no gap.
            anim.setStartDelay(300);
            addTimingEffect(anim);
            anim.start();
        }
    }

    /**
     * Makes the animator run for 2000 ms and repeat forever from its first value, then returns the
     * same instance.
     */
    private ObjectAnimator addTimingEffect(ObjectAnimator animator) {
        animator.setDuration(2000).setRepeatMode(ObjectAnimator.RESTART) ;
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        return animator ;
    }

    private void init(Context context ) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, the layout's views become children of this view.
        // ButterKnife must bind after this, because it looks the ids up among those children.
        inflater.inflate(R.layout.notification_penny_test_not_completed, this, true);
        ButterKnife.bind(this, this );
    }

    public void setTitle(String title){
        kftc_renew_title.setText(title);
    }

    public void setMessage(String message){
        kftc_renew_text.setText(message);
    }
}
