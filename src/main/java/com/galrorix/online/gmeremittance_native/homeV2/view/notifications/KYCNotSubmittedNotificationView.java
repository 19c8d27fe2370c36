/*
 * Shows a notification card with a title, a message and an image that rocks back and forth. It
 * inflates notification_auto_debit_required, the layout the other notification views here share.
 * Every constructor runs init to inflate and bind through
 * KYCNotSubmittedNotificationView_ViewBinding, setTitle and setMessage fill the texts, and
 * animateNotification loops a rotation on the image.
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

public class KYCNotSubmittedNotificationView extends NotificaitonBaseView {
    @BindView(R.id.kftc_renew_title)
    TextView kftc_renew_title;

    @BindView(R.id.kftc_renew_text)
    TextView kftc_renew_text;

    @BindView(R.id.kftc_renew_image)
    ImageView kftc_renew_image;



    public KYCNotSubmittedNotificationView(Context context) {
        super(context);
        init(context);
    }

    public KYCNotSubmittedNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KYCNotSubmittedNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void animateNotification() {
        // A new animator is made only when there is none or the previous one is no longer running,
        // so calls do not pile up animations.
        if (anim == null || !anim.isRunning()) {
            // Over the 2000 ms cycle the image turns 0, 15, -15, 9, -9 and back to 0 degrees, with
            // each of the five moves lasting 400 ms.
            anim = ObjectAnimator.ofFloat(kftc_renew_image, View.ROTATION, new float[]{0, 15, -15, 9, -9, 0});
            anim.setStartDelay(300);
            anim.setDuration(2000).setRepeatMode(ValueAnimator.RESTART);
            anim.setRepeatCount(ObjectAnimator.INFINITE);
            anim.start();
        }
    }

    private void init(Context context) {
        // attachToRoot true makes inflate return this view, so target and source passed to bind
        // are one object.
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
