/*
 * Receives the downloaded bitmap on the path below Android O and builds the notification there. It
 * is a NotificationCompat notification with the push title and body, the bitmap as a big picture,
 * the default sound, the app color and the tap PendingIntent. It is then posted under id 1 through
 * the manager passed in, replacing any earlier push. All of its inputs arrive final through the
 * constructor from MyFirebaseMessagingService.
 */
package com.galrorix.online.gmeremittance_native.push_notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;

import com.galrorix.online.gmeremittance_native.R;
import com.dordavel.com.bumptech.glide.request.animation.GlideAnimation;
import com.dordavel.com.bumptech.glide.request.target.SimpleTarget;

class NotificationBigPictureTarget extends SimpleTarget<Bitmap> {

    final MyFirebaseMessagingService service;
    final String bigTitle;
    final String bigSubTitle;
    final PendingIntent pendingIntent;
    final NotificationManager notificationManager;

    NotificationBigPictureTarget(MyFirebaseMessagingService service,
                                 String bigTitle, String bigSubTitle,
                                 PendingIntent pendingIntent, NotificationManager notificationManager){
        this.service = service;
        this.bigTitle = bigTitle;
        this.bigSubTitle = bigSubTitle;
        this.pendingIntent =pendingIntent;
        this.notificationManager =notificationManager;
    }

    @Override
    public void onResourceReady(Bitmap resource,
                                GlideAnimation<? super
                                        Bitmap> glideAnimation) {
        // The settings match the text-only pre-O notification in
        // MyFirebaseMessagingService.showNotification, with the big-picture style added. A change
        // to one should usually be made in the other too.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(service.getApplicationContext())
                .setAutoCancel(true)          //Automatically delete the notification
                .setContentTitle(bigTitle)
                .setContentText(bigSubTitle)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(resource))
                .setChannelId("GME")
                .setColor(service.getColor())
                .setSmallIcon(R.drawable.ic_gme_logo_white)
                .setSound(
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent); //Set the intent that will fire when the user taps the notification

        // Called once, after a successful load; the fixed id 1 means this image notification
        // replaces whatever push notification was showing.
        notificationManager.notify(1, notificationBuilder.build());
    }
}
