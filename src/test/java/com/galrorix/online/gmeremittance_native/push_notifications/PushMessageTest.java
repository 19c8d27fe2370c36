/*
 * Tests the Firebase messaging service under Robolectric. service() builds a fresh, created
 * service per call, and count reads the inbox list size, or -1 while the list is not ready. The
 * first test registers a token, opens the inbox on its second pager page and has the stub server
 * store a message. It then feeds the service a matching RemoteMessage and checks the system
 * notification and the screen its tap opens. The second test calls getIntentFromDestinationValue
 * directly to check how the destination and the stored login status pick the target screen.
 */
package com.galrorix.online.gmeremittance_native.push_notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.view.ActivityDepositMoneyConvenienceStoreReceipt;
import com.galrorix.online.gmeremittance_native.notice.detail.view.ActivityNoticeDetail;
import com.galrorix.online.gmeremittance_native.notice.list.view.ActivityPushMessageList;
import com.galrorix.online.gmeremittance_native.notice.list.view.FragmentNotificationList;
import com.galrorix.stubserver.StubServer;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.galrorix.online.gmeremittance_native.notice.NoticeInboxTest;

import static com.galrorix.online.gmeremittance_native.notice.NoticeInboxTest.first;
import static com.galrorix.online.gmeremittance_native.notice.NoticeInboxTest.withText;
import static com.galrorix.online.gmeremittance_native.rewardV2.RewardShopTest.signIn;
import static com.galrorix.online.gmeremittance_native.rewardV2.RewardShopTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push message shows a system notification, refreshes the open inbox and opens its screen on tap. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private static MyFirebaseMessagingService service() {
        // Built through Robolectric with create(), so the service's onCreate has run before it
        // handles a token or message.
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    private static int count(FragmentNotificationList page) {
        RecyclerView rv = first(page.getView(), RecyclerView.class);
        // Returns -1 rather than 0 when the list or adapter is missing, so waiting for an empty
        // inbox cannot pass before the list exists.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    @Test
    public void pushShowsNotificationRefreshesInboxAndOpensTheMessage() throws Exception {
        StubServer server = StubServer.shared();
        signIn("rw-push-1", "0");
        // Starts from an empty inbox so the later count of 1 can only come from this push.
        NoticeInboxTest.clearInbox();
        service().onNewToken("fcm-token-1");
        // onNewToken stores the token under USER_FCM_ID; the empty default makes a missing value
        // fail the check.
        assertEquals("fcm-token-1", GmeApplication.getStorage().getString("USER_FCM_ID", ""));
        ActivityPushMessageList inbox = Robolectric.buildActivity(ActivityPushMessageList.class).setup().get();
        ((ViewPager) inbox.findViewById(R.id.noticeViewPager)).setCurrentItem(1);
        // Runs the page switch so the pager creates the FragmentNotificationList for page 1.
        ShadowLooper.idleMainLooper();
        FragmentNotificationList page = null;
        for (androidx.fragment.app.Fragment f : inbox.getSupportFragmentManager().getFragments())
            if (f instanceof FragmentNotificationList) page = (FragmentNotificationList) f;
        // Copies page into a variable that is never reassigned, so the lambdas below can capture
        // it.
        FragmentNotificationList messages = page;
        waitFor("empty inbox", () -> count(messages) == 0);

        // the server stores the message and sends it through Firebase
        JsonObject sent = server.reward.notify("rw-push-1", "Money received", "KRW 100,000 arrived in your wallet.");
        // The data mirrors what the server stored. masterId links the notification to the stored
        // message that the detail screen later fetches.
        RemoteMessage message = new RemoteMessage.Builder("gme@fcm.googleapis.com")
                .addData("title", "Money received")
                .addData("body", "KRW 100,000 arrived in your wallet.")
                .addData("destination", "PushNotification")
                .addData("masterId", sent.get("masterId").getAsString())
                .addData("type", "2")
                .build();
        service().onMessageReceived(message);
        // Handling the message is expected to refresh the already open inbox, raising its count
        // from 0 to 1.
        waitFor("inbox refreshed", () -> count(messages) == 1);

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The test expects the notification to be posted with id 1.
        Notification shown = shadowOf(nm).getNotification(1);
        assertEquals("Money received", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("KRW 100,000 arrived in your wallet.", shown.extras.getString(Notification.EXTRA_TEXT));

        // contentIntent is a PendingIntent; the shadow exposes the Intent it wraps, which names
        // the detail screen.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ActivityNoticeDetail.class.getName(), tap.getComponent().getClassName());
        ActivityNoticeDetail detail = Robolectric.buildActivity(ActivityNoticeDetail.class, tap).setup().get();
        // Starting the detail from that intent must load the message body from the server.
        waitFor("message fetched", () -> withText(detail.getWindow().getDecorView(), "KRW 100,000 arrived in your wallet.") != null);
    }

    @Test
    public void destinationPicksTheScreen() {
        MyFirebaseMessagingService s = service();
        // A StoreDeposit destination with a transaction number routes to the convenience-store
        // receipt and passes the number as the put_extra_transfer_id extra.
        Intent receipt = s.getIntentFromDestinationValue(new RemoteMessage.Builder("x")
                .addData("destination", "StoreDeposit").addData("isSuccess", "true").addData("transactionNumber", "T-77").build());
        assertEquals(ActivityDepositMoneyConvenienceStoreReceipt.class.getName(), receipt.getComponent().getClassName());
        assertEquals("T-77", receipt.getStringExtra("put_extra_transfer_id"));

        // With an empty LOGGED_IN_STATUS, RechargeHistory must not route to the top-up history.
        GmeApplication.getStorage().edit().putString("LOGGED_IN_STATUS", "").apply();
        Intent other = s.getIntentFromDestinationValue(new RemoteMessage.Builder("x").addData("destination", "RechargeHistory").build());
        assertFalse(other.getComponent().getClassName().endsWith("ActivityTopUpHistory"));
        GmeApplication.getStorage().edit().putString("LOGGED_IN_STATUS", "home").apply();
        // With LOGGED_IN_STATUS set to "home", the same destination opens the history, with
        // FLAG_ACTIVITY_CLEAR_TOP set.
        Intent history = s.getIntentFromDestinationValue(new RemoteMessage.Builder("x").addData("destination", "RechargeHistory").build());
        assertTrue(history.getComponent().getClassName().endsWith("ActivityTopUpHistory"));
        assertTrue((history.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
