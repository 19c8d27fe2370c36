/*
 * Receives the downloaded bitmap on the Android O and later path. It fills the BigPictureStyle
 * already bound to the helper's channel builder with the title, summary and picture, sets that
 * style and posts the result under id 1. All of its state arrives final through the constructor
 * from MyFirebaseMessagingService.notificationBigStyle.
 */
package com.galrorix.online.gmeremittance_native.push_notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;

import com.dordavel.com.bumptech.glide.request.animation.GlideAnimation;
import com.dordavel.com.bumptech.glide.request.target.SimpleTarget;

class NotificationBigPictureStyleTarget extends SimpleTarget<Bitmap> {

    final MyFirebaseMessagingService service;
    final Notification.BigPictureStyle bigPictureStyle;
    final String bigTitle;
    final String bigSubTitle;
    final Notification.Builder notificationBuilder;
    final NotificationManager notificationManager;

    NotificationBigPictureStyleTarget(MyFirebaseMessagingService service, Notification.BigPictureStyle bigPictureStyle,
                                      String bigTitle, String bigSubTitle, Notification.Builder notificationBuilder,
                                      NotificationManager notificationManager){
        this.service = service;
        this.bigPictureStyle = bigPictureStyle;
        this.bigTitle = bigTitle;
        this.bigSubTitle = bigSubTitle;
        this.notificationBuilder =notificationBuilder;
        this.notificationManager =notificationManager;
    }

    /**
     * Glide calls this once, after a successful load; posting under id 1 replaces any notification
     * this service showed earlier.
     */
    @Override
    public void onResourceReady(Bitmap resource,
                                GlideAnimation<? super
                                        Bitmap> glideAnimation) {
        // The expanded view shows the push title as its heading and the push body as its summary
        // below the picture.
        bigPictureStyle.setBigContentTitle(bigTitle);
        bigPictureStyle.setSummaryText(bigSubTitle);
        bigPictureStyle.bigPicture(resource);
        notificationBuilder.setStyle(bigPictureStyle);
        notificationManager.notify(1, notificationBuilder.build());
    }
}
