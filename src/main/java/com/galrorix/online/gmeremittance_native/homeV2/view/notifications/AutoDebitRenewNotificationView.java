/*
 * Shows a notification card with a title, a message and an image that wobbles. Each constructor
 * calls init, which inflates notification_auto_debit_required into this view and binds the three
 * widgets through AutoDebitRenewNotificationView_ViewBinding. setTitle and setMessage then fill
 * the texts, and animateNotification starts a looping rotation on the image.
 */
package com.galrorix.online.gmeremittance_native.homeV2.view.notifications;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class AutoDebitRenewNotificationView extends NotificaitonBaseView {
    @BindView(R.id.kftc_renew_title)
    TextView kftc_renew_title;

    @BindView(R.id.kftc_renew_text)
    TextView kftc_renew_text;

    @BindView(R.id.kftc_renew_image)
    ImageView kftc_renew_image;



    public AutoDebitRenewNotificationView(Context context) {
        super(context);
        init(context);
    }

    public AutoDebitRenewNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoDebitRenewNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void animateNotification() {
        // A new animator is built only when none exists or the last one has stopped, so repeated
        // calls do not stack rotations on the image.
        if (anim == null || !anim.isRunning()) {
            // Keyframes in degrees are spaced evenly, so each of the five swings (0 to 15, 15 to
            // -15, -15 to 9, 9 to -9, -9 to 0) takes 400 ms of the 2000 ms cycle.
            anim = ObjectAnimator.ofFloat(kftc_renew_image, View.ROTATION, new float[]{0, 15, -15, 9, -9, 0});
            anim.setStartDelay(300);
            anim.setDuration(2000).setRepeatMode(ValueAnimator.RESTART);
            anim.setRepeatCount(ObjectAnimator.INFINITE);
            anim.start();
        }
    }

    private void init(Context context) {
        // With attachToRoot true, inflate adds the layout's children to this view and returns this
        // view, so both arguments to bind are the same object.
        View v = LayoutInflater.from(context).inflate(R.layout.notification_auto_debit_required, this, true);
        ButterKnife.bind(v, this);
    }

    public void setTitle(String title) {
        kftc_renew_title.setText(title);
    }

    public void setMessage(String message) {
        kftc_renew_text.setText(message);
    }
}
