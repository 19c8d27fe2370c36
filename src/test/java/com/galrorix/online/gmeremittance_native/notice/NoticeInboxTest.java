/*
 * Robolectric test of the inbox, ActivityPushMessageList, whose ViewPager holds a notices page and
 * a push message page. The user is signed in through RewardShopTest.signIn, the local Room tables
 * are emptied, and two push messages are added on the stub server. The test triggers the
 * push-refresh listener to load each page and opens the first notice. It checks the read flag
 * saved in Room, then searches and deletes a push message. The public static helpers first,
 * withText, clearInbox and io are shared with other tests, for instance the loan calculator test's
 * withText.
 */
package com.galrorix.online.gmeremittance_native.notice;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.listener.ListenerFactory;
import com.galrorix.online.gmeremittance_native.notice.detail.view.ActivityNoticeDetail;
import com.galrorix.online.gmeremittance_native.notice.list.view.ActivityPushMessageList;
import com.galrorix.online.gmeremittance_native.notice.list.view.FragmentNoticeList;
import com.galrorix.online.gmeremittance_native.notice.list.view.FragmentNotificationList;
import com.galrorix.online.gmeremittance_native.notice.repository.database.GmeNoticeDataBase;
import com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNoticeEntity;
import com.galrorix.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static com.galrorix.online.gmeremittance_native.rewardV2.RewardShopTest.signIn;
import static com.galrorix.online.gmeremittance_native.rewardV2.RewardShopTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The inbox fetches the company notices and the user's push messages, opens one, searches and deletes. */
@RunWith(RobolectricTestRunner.class)
public class NoticeInboxTest {

    /**
     * Depth-first search that returns the view itself if it is of the type, else the first match
     * among its descendants, or null.
     */
    public static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = first(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * contentEquals compares characters, so a styled CharSequence still matches a plain String;
     * returns null when nothing matches, and callers that click the result would then fail with a
     * NullPointerException.
     */
    public static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Room refuses the main thread: read it as the app does, off the main thread. */
    /** A phone that has not stored any notice or push message yet. */
    public static void clearInbox() throws Exception {
        android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
        // Both tables are emptied in one task on a worker thread, and the call waits for it, so no
        // row from an earlier test changes the counts below.
        io(() -> {
            GmeNoticeDataBase.getInstance(c).getGmeNoticeDao().deleteAll();
            com.galrorix.online.gmeremittance_native.notice.repository.database.GmeNotificationDataBase.getInstance(c).getGmeNotificationDao().deleteAll();
            return null;
        });
    }

    /**
     * A new single-thread executor per call; get blocks the caller until the task ends and
     * rethrows a failure wrapped in ExecutionException. shutdown in finally lets the thread end
     * even when get throws.
     */
    public static <T> T io(Callable<T> read) throws Exception {
        ExecutorService ex = Executors.newSingleThreadExecutor();
        try {
            return ex.submit(read).get();
        } finally {
            ex.shutdown();
        }
    }

    private static <T extends Fragment> T page(ActivityPushMessageList a, Class<T> type) {
        // Null until the ViewPager has attached that page, so callers look a page up only after
        // the looper has run.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private static RecyclerView list(Fragment page) {
        RecyclerView rv = first(page.getView(), RecyclerView.class);
        // A RecyclerView binds rows only after it is measured and laid out, so this gives it a
        // 1000 × 4000 px box; without it findViewHolderForAdapterPosition would find no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    private static int count(Fragment page) {
        RecyclerView rv = first(page.getView(), RecyclerView.class);
        // -1 while the list or its adapter is not there yet, which never equals a real count, so
        // the waits keep polling.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    @Test
    public void inboxListsOpensSearchesAndDeletes() throws Exception {
        StubServer server = StubServer.shared();
        signIn("rw-inbox-1", "0");
        // Empties local storage after sign-in so counts compare against this test's server data
        // only.
        clearInbox();
        server.reward.notify("rw-inbox-1", "Your transfer was paid", "NPR 9,900 was paid to Ram.");
        server.reward.notify("rw-inbox-1", "Points added", "You earned 100 points.");

        ActivityPushMessageList a = Robolectric.buildActivity(ActivityPushMessageList.class).setup().get();
        ShadowLooper.idleMainLooper();
        FragmentNoticeList notices = page(a, FragmentNoticeList.class);
        // a push while the inbox is open fetches the list of the page shown
        ListenerFactory.INSTANCE.getGmePushMessageRefreshListener().onPushMessageRefresh();
        // The notices list must end up as long as the server's notice list.
        waitFor("notices", () -> count(notices) == server.reward.notices.size());
        waitFor("empty text hidden beside the notices", () -> !withText(notices.getView(), a.getString(R.string.empty_notice)).isShown());
        // the refresh ends on the main thread, where its listeners touch views
        java.util.concurrent.atomic.AtomicReference<Thread> refreshedOn = new java.util.concurrent.atomic.AtomicReference<>();
        notices.getBinding().getViewModel().getRepo().getNotice(() -> refreshedOn.set(Thread.currentThread()));
        waitFor("refresh finished", () -> refreshedOn.get() != null);
        // The callback must run on the main looper's thread, since listeners of the refresh touch
        // views.
        assertEquals(android.os.Looper.getMainLooper().getThread(), refreshedOn.get());

        RecyclerView rv = list(notices);
        // Tapping the first row must open the detail screen for notice "N-2" and pass that entity
        // in the intent.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityNoticeDetail.class.getName(), detail.getComponent().getClassName());
        GmeNoticeEntity opened = (GmeNoticeEntity) detail.getSerializableExtra("put_extra_notice_detail");
        assertEquals("N-2", opened.getNoticeId());
        // Marking it read happens in the background, so the flag is polled through io because Room
        // refuses main-thread queries; a query failure is rethrown as AssertionError because a
        // Supplier cannot throw checked exceptions.
        waitFor("read state saved", () -> {
            try {
                return io(() -> GmeNoticeDataBase.getInstance(a).getGmeNoticeDao().getDataById("N-2").isRead());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        ActivityNoticeDetail screen = Robolectric.buildActivity(ActivityNoticeDetail.class, detail).setup().get();
        assertTrue(withText(screen.getWindow().getDecorView(), "Rates are updated every morning at 9.") != null);

        ((ViewPager) a.findViewById(R.id.noticeViewPager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        FragmentNotificationList messages = page(a, FragmentNotificationList.class);
        // The second page loads its push messages only when a refresh arrives while it is the page
        // shown.
        ListenerFactory.INSTANCE.getGmePushMessageRefreshListener().onPushMessageRefresh();
        waitFor("push messages", () -> count(messages) == 2);

        EditText search = messages.getView().findViewById(R.id.search);
        // Only the first message contains "paid", so the filtered list shows one row; clearing the
        // box brings both back.
        search.setText("paid");
        waitFor("search by title", () -> count(messages) == 1);
        search.setText("");
        waitFor("all again", () -> count(messages) == 2);

        // The first stored message's masterId is also its key in the local table.
        String id = server.reward.notifications.get("rw-inbox-1").get(0).get("masterId").getAsString();
        messages.getBinding().getViewModel().deleteNotification(
                io(() -> messages.getBinding().getViewModel().getUseCase().getNotificationDB().getGmeNotificationDao().getDataById(id)));
        ShadowLooper.idleMainLooper();
        Fragment confirm = a.getSupportFragmentManager().findFragmentByTag("dialog");
        withText(confirm.getView(), a.getString(R.string.yes)).performClick();
        // Only after "yes" is tapped does the server drop the message, and then the list shrinks
        // to one.
        waitFor("deleted on the server", () -> server.reward.notifications.get("rw-inbox-1").size() == 1);
        waitFor("deleted from the list", () -> count(messages) == 1);
    }
}
