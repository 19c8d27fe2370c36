/*
 * Registers two notification channels and builds notifications on the first one, for Android O and
 * later. The constructor creates "default" at default importance with private lock-screen
 * visibility, and "second" at high importance with public visibility. getNotification returns an
 * unposted builder on the default channel, and notify builds and posts it. The NotificationManager
 * is looked up on first use and cached.
 */
package com.galrorix.online.gmeremittance_native.push_notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;

import com.galrorix.online.gmeremittance_native.R;

public class NotificationHelper extends ContextWrapper {
    public static final String PRIMARY_CHANNEL="default";

    public static final String SECONDARY_CHANNEL = "second";
    private NotificationManager manager;

    public NotificationHelper(Context context){
        super(context);
        // NotificationChannel exists only from API 26 on, and MyFirebaseMessagingService builds
        // this helper only inside its Android O check.
        final NotificationChannel primary = new NotificationChannel(PRIMARY_CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
        primary.setLightColor(android.graphics.Color.GREEN);
        primary.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        getManager().createNotificationChannel(primary);

        final NotificationChannel secondary=new NotificationChannel(SECONDARY_CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
        secondary.setLightColor(android.graphics.Color.BLUE);
        secondary.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getManager().createNotificationChannel(secondary);
    }

    /**
     * The caller must still post the returned builder. setAutoCancel removes the notification once
     * it is tapped, and the PendingIntent decides what opens.
     */
    public Notification.Builder getNotification(String title, String body, PendingIntent intent){
        return new Notification.Builder(getApplicationContext(), PRIMARY_CHANNEL)
                .setContentTitle(title)
                .setContentText(body)
                .setColor(this.getColor())
                .setSmallIcon(R.drawable.ic_gme_logo_white)
                .setBadgeIconType(Notification.BADGE_ICON_SMALL)
                .setContentIntent(intent)
                .setAutoCancel(true);
    }

    public void notify(int id, Notification.Builder notification){
        getManager().notify(id,notification.build());
    }

    /**
     * Looked up lazily because the constructor needs the manager right after super(context) has
     * set the base context.
     */
    private NotificationManager getManager(){
        if(manager==null){
            manager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * Uses the same color resource as MyFirebaseMessagingService.getColor, so notifications on
     * every API level share one accent color.
     */
    private int getColor() {
        return getResources().getColor(R.color.icon_color);
    }
}
