/*
 * Receives Firebase Cloud Messaging pushes, raises a system notification for each one, and stores
 * each new registration token. onMessageReceived reads title and body from the notification
 * payload, or title, body and imageUrl from the data map. It sets a stored notification flag,
 * builds the tap intent from the data "destination" key, and passes everything to
 * showNotification. showNotification picks a builder by API level: NotificationHelper's channel
 * builder on Android O and later, NotificationCompat below that. When an image path is present it
 * posts a Glide bitmap load to the main thread, and a target class posts the notification once the
 * bitmap arrives. Every path uses notification id 1, so each push replaces the one before it.
 */
package com.galrorix.online.gmeremittance_native.push_notifications;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.listener.ListenerFactory;
import com.galrorix.online.gmeremittance_native.notice.detail.view.ActivityNoticeDetail;
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.view.ActivityDepositMoneyConvenienceStoreReceipt;
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.view.ActivitySmartDeposit;
import com.galrorix.online.gmeremittance_native.splash_screen.view.SplashScreen;
import com.galrorix.online.gmeremittance_native.topup.local.view.history.ActivityTopUpHistory;
import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dordavel.com.bumptech.glide.Glide;

import java.util.List;
import com.galrorix.online.gmeremittance_native.https.HttpClient;

public class MyFirebaseMessagingService
    extends FirebaseMessagingService {

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    String pushTitle;
    String pushBody;
    String imageUrl;
    // Check if message contains a notification payload.
    if (remoteMessage.getNotification() != null) {
      pushTitle = remoteMessage.getNotification().getTitle();
      pushBody = remoteMessage.getNotification().getBody();
      imageUrl = "";
    } else {
      imageUrl = remoteMessage.getData().get("imageUrl");
      pushTitle = remoteMessage.getData().get("title");
      pushBody = remoteMessage.getData().get("body");
    }

    // The stored notification status is set to true for every message, whatever its destination,
    // before the notification is built.
    PersistenceStorageManager forever = new PersistenceStorageManager(this);
    forever.setNotificationStatus(true);

    showNotification(pushBody, pushTitle, imageUrl, getIntentFromDestinationValue(remoteMessage));
  }

  @Override
  public void onNewToken(String token) {
    super.onNewToken(token);
    // The token is kept under "USER_FCM_ID", and each new token overwrites the one before it.
    GmeApplication.getStorage().edit().putString("USER_FCM_ID", token).apply();
  }

  /**
   * Glide loads have to start on the main thread, so the request is posted to the main looper. The
   * bitmap is scaled to fit 1000 by 500, and NotificationBigPictureTarget builds and posts the
   * notification when the bitmap is ready.
   */
  private void notificationBigStyleForOldVersion(NotificationManager notificationManager,
      PendingIntent intent, String imageUrl, String bigTitle, String bigSubTitle) {
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(() -> {
      com.dordavel.com.bumptech.glide.request.target.Target glide = Glide
          .with(getApplicationContext())
          .load(imageUrl)
          .asBitmap()
          .override(1000, 500)
          .into(new NotificationBigPictureTarget(this, bigTitle, bigSubTitle, intent,
              notificationManager)); //set your width and height
    });
  }

  /**
   * This is the same image load as the pre-O path, but the style is bound to the helper's channel
   * builder, and NotificationBigPictureStyleTarget adds the picture and posts it.
   */
  private void notificationBigStyle(NotificationManager notificationManager,
      Notification.Builder notificationBuilder, String imageUrl, String bigTitle,
      String bigSubTitle) {
    Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle(
        notificationBuilder);
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(() -> {
      com.dordavel.com.bumptech.glide.request.target.Target glide = Glide
          .with(getApplicationContext())
          .load(imageUrl)
          .asBitmap()
          .override(1000, 500)
          .into(new NotificationBigPictureStyleTarget(this, bigPictureStyle, bigTitle, bigSubTitle,
              notificationBuilder, notificationManager));
    });
  }

  /**
   * Returns false only when this package is found in the foreground, and a null context counts as
   * background. Above API 20 it scans the running processes at foreground importance. Older
   * versions check whether the top activity of the most recent task belongs to this package.
   */
  private boolean isAppIsInBackground(Context context) {
    boolean isInBackground = true;
    if (context != null) {
      ActivityManager am = (ActivityManager) context
          .getSystemService(Context.ACTIVITY_SERVICE);
      if (Build.VERSION.SDK_INT > 20) {
        List<ActivityManager.RunningAppProcessInfo> processes =
            am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
          if (processInfo.importance ==
              ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            // One process can list several packages, and a match on any of them marks the app as
            // foreground.
            for (String activeProcess : processInfo.pkgList) {
              if (activeProcess.equals(context.getPackageName())) {
                isInBackground = false;
              }
            }
          }
        }
      } else {
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        ComponentName componentInfo = taskInfo.get(0).topActivity;
        if (componentInfo != null) {
          if (componentInfo.getPackageName().equals(context.getPackageName())) {
            isInBackground = false;
          }
        }
      }
    }
    return isInBackground;
  }

  private void showNotification(String pushBody, String pushTitle, String imageUrl,
      Intent notifyIntent) {
    // Request code 0 with FLAG_UPDATE_CURRENT makes every push reuse one PendingIntent, whose
    // extras are replaced by those of the newest message.
    PendingIntent pendingIntent = PendingIntent
        .getActivity(this, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    NotificationManager notificationManager = (NotificationManager) getSystemService(
        Context.NOTIFICATION_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationHelper notificationHelper = new NotificationHelper(this);

      Notification.Builder notificationBuilder = notificationHelper
          .getNotification(pushTitle, pushBody, pendingIntent);
      if (imageUrl != null && !imageUrl.isEmpty()) {
        // The data imageUrl is appended to the value from HttpClient.imageBaseUrl, so the payload
        // must carry a path relative to that base, not a full address.
        notificationBigStyle(notificationManager, notificationBuilder,
            HttpClient.imageBaseUrl("https://mobileapi.remit-app.example:8002/") + imageUrl, pushTitle,
            pushBody);
      } else if (notificationBuilder != null) {
        notificationHelper.notify(1, notificationBuilder);
      }
    } else {
      if (imageUrl != null && !imageUrl.isEmpty()) {
        notificationBigStyleForOldVersion(notificationManager, pendingIntent,
            HttpClient.imageBaseUrl("https://mobileapi.remit-app.example:8002/") + imageUrl, pushTitle,
            pushBody);
      } else {
        // Below Android O there is no helper channel, so NotificationCompat builds the
        // notification with the default notification sound; the channel id has no effect on these
        // versions.
        Notification notification = new NotificationCompat.Builder(this)
            .setAutoCancel(true)          //Automatically delete the notification
            .setContentTitle(pushTitle)
            .setContentText(pushBody)
            .setChannelId("GME")
            .setColor(getColor())
            .setSmallIcon(R.drawable.ic_gme_logo_white)
            .setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(pendingIntent) //Set the intent that will fire when the user taps the notification
            .build();
        notificationManager.notify(1, notification);
      }
    }
  }

  /**
   * Package-visible so that NotificationBigPictureTarget gives its notification the same accent
   * color.
   */
  final int getColor() {
    return getResources().getColor(R.color.icon_color);
  }

  /**
   * The tap target starts as SplashScreen when the app is in the background and
   * ActivityNoticeDetail otherwise, and the destination may then replace it. For example,
   * "StoreDeposit" with isSuccess "true" opens the deposit receipt with transactionNumber as
   * put_extra_transfer_id. Any other isSuccess, including a missing one, opens
   * ActivitySmartDeposit. "RechargeHistory" opens top-up history only while the stored
   * LOGGED_IN_STATUS equals "HOME", ignoring case.
   */
  public Intent getIntentFromDestinationValue(RemoteMessage remoteMessage) {
    Intent intent;
    if (isAppIsInBackground(getApplicationContext())) {
      intent = new Intent(this, SplashScreen.class);
    } else {
      intent = new Intent(this, ActivityNoticeDetail.class);
    }
    String destination = remoteMessage.getData().get("destination");
    // A registered listener is told to refresh its messages, and masterId and type are attached
    // only when masterId is present, so type is never sent alone.
    if ("PushNotification".equals(destination)) {

      if (GmeApplication.applicationContext() != null) {
        if (ListenerFactory.INSTANCE.getGmePushMessageRefreshListener() != null) {
          ListenerFactory.INSTANCE.getGmePushMessageRefreshListener().onPushMessageRefresh();
        }
      }

      String masterId = remoteMessage.getData().get("masterId");
      String type = remoteMessage.getData().get("type");
      if (masterId != null) {
        intent.putExtra("masterId", masterId);
        intent.putExtra("type", type);
        intent.putExtra("from_notification", true);
      }
    } else if ("StoreDeposit".equals(destination)) {
      String isSuccess = remoteMessage.getData().get("isSuccess");
      if (GmeApplication.applicationContext() != null) {
        if (ListenerFactory.INSTANCE.getStoreDepositResultListener() != null) {
          // The listener gets the raw isSuccess string only when the key is present; a missing
          // value still takes the failure branch below.
          if (isSuccess != null)
            ListenerFactory.INSTANCE.getStoreDepositResultListener().onResult(isSuccess);
        }
      }
      if ("true".equals(isSuccess)) {
        intent = new Intent(this, ActivityDepositMoneyConvenienceStoreReceipt.class);
        intent
            .putExtra("put_extra_transfer_id",
                remoteMessage.getData().get("transactionNumber"));
      } else {
        intent = new Intent(this, ActivitySmartDeposit.class);
        intent.putExtra("put_extra_from_notification", true);
      }
    } else if ("HOME"
        .equalsIgnoreCase(
            GmeApplication.getStorage().getString("LOGGED_IN_STATUS", ""))) {
      if ("RechargeHistory".equals(destination)) {
        intent = new Intent(this, ActivityTopUpHistory.class);
      }
    }
    // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity and removes the
    // screens above it, instead of stacking a second copy.
    intent
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    return intent;
  }
}
