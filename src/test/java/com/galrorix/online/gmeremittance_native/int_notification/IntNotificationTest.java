/*
 * Exercises the notification list against the shared StubServer. The first test seeds 12
 * notifications and checks a first page of 10 rows and a second of 2. After the short page, load
 * more is hidden. A tap on the last row must mark only that notification viewed on the server. The
 * second test covers a user with no notifications, then a session removed on the server, whose
 * refusal must appear as a dialog message. Each test signs in its own user, and every screen is
 * closed after each test.
 */
package com.galrorix.online.gmeremittance_native.int_notification;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.homeV2.Ui;
import com.galrorix.online.gmeremittance_native.int_notification.view.IntNotificationView;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The notification list pages through the user's notifications on the server, and a tap marks one read there. */
@RunWith(RobolectricTestRunner.class)
public class IntNotificationTest {

    /**
     * The server instance is shared, so data added by one test stays for the next; this is why
     * each test uses a different user id.
     */
    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.shared();
    }

    @After
    public void closeScreens() {
        Ui.closeAll();
    }

    private void seed(JsonObject user, int count) {
        // Adds count notifications for the user, one call per message, from "Message count" down
        // to "Message 1".
        for (int i = count; i >= 1; i--) server.home.notify(user, "support", "Message " + i);
    }

    /**
     * Polls the adapter until it holds exactly expected rows and only then yields expected, so
     * callers compare the result with the same number.
     */
    private static Integer rowsWhen(IntNotificationView screen, int expected) throws InterruptedException {
        RecyclerView rv = screen.findViewById(R.id.notificationRV);
        return Ui.await(() -> rv.getAdapter().getItemCount() == expected ? expected : null);
    }

    @Test
    public void pagesThroughNotificationsAndMarksOneRead() throws Exception {
        seed(TestUsers.signIn("intnoti-1"), 12);
        IntNotificationView screen = Ui.open(IntNotificationView.class);
        View loadMore = screen.findViewById(R.id.btn_load_more);
        assertEquals(Integer.valueOf(10), rowsWhen(screen, 10));
        assertEquals(View.VISIBLE, loadMore.getVisibility());

        // The second page holds fewer than THRESHOLD rows: it is the last, and load more goes.
        Ui.tap(loadMore);
        assertEquals(Integer.valueOf(12), rowsWhen(screen, 12));
        assertEquals(View.GONE, loadMore.getVisibility());

        RecyclerView rv = screen.findViewById(R.id.notificationRV);
        // Measures and lays the list out at a fixed 1080 by 4000 size, so the later rows get bound
        // holders and findViewHolderForAdapterPosition(11) is not null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(11).itemView.performClick();
        // The notification at index 11 of the server's list for this user is awaited until its
        // viewed flag turns true.
        JsonObject n12 = server.home.notifications.get("intnoti-1").get(11);
        assertTrue(Ui.await(() -> n12.get("viewed").getAsBoolean()));
        // Index 0 must still be unviewed, showing that the tap marked a single notification rather
        // than all of them.
        assertEquals(false, server.home.notifications.get("intnoti-1").get(0).get("viewed").getAsBoolean());
    }

    /** No notifications: the empty view shows and load more goes; a server refusal is shown to the user. */
    @Test
    public void emptyListAndServerError() throws Exception {
        TestUsers.signIn("intnoti-2");
        IntNotificationView screen = Ui.open(IntNotificationView.class);
        View empty = screen.findViewById(R.id.viewNoNotification);
        View loadMore = screen.findViewById(R.id.btn_load_more);
        assertTrue(Ui.await(() -> empty.getVisibility() == View.VISIBLE && loadMore.getVisibility() == View.GONE));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.notificationRV)).getAdapter().getItemCount());

        // Drops every session that maps to this user, so the next request from the reopened screen
        // is refused as expired.
        server.sessions.values().removeIf("intnoti-2"::equals);
        Ui.open(IntNotificationView.class);
        assertEquals("Session expired, please log in again", Ui.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Progress dialogs are skipped and null is returned until a dialog carrying a platform
            // message view appears, so the wait ends on the refusal itself.
            TextView message = d == null || d instanceof ProgressDialog ? null : d.findViewById(android.R.id.message);
            return message == null ? null : message.getText().toString();
        }));
    }
}
