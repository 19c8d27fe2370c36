/*
 * Checks the older notice pager against the shared stub server. It signs in, opens NoticeActivity,
 * waits for the two-notice board and opens the newest notice, which moves the pager to its detail
 * page. It then launches a second NoticeActivity to check that the read state outlived the first
 * screen. The list helper does the waiting and forces a layout, so view holders exist before the
 * test reads rows by position.
 */
package com.galrorix.online.gmeremittance_native.notice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.notice.view.NoticeActivity;
import com.galrorix.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.galrorix.online.gmeremittance_native.rewardV2.RewardShopTest.signIn;
import static com.galrorix.online.gmeremittance_native.rewardV2.RewardShopTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The older notice pager lists the board newest first, opens a notice on its second page and marks it read. */
@RunWith(RobolectricTestRunner.class)
public class OlderNoticeBoardTest {

    private static RecyclerView list(NoticeActivity a) throws InterruptedException {
        waitFor("the board", () -> {
            RecyclerView rv = a.findViewById(R.id.noticeRv);
            // The stub board is expected to hold exactly two notices; the wait ends only when the
            // adapter reports both.
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2;
        });
        RecyclerView rv = a.findViewById(R.id.noticeRv);
        // Measures and lays out the list at a fixed 1000 by 2000 px. RecyclerView only binds rows
        // during layout, and findViewHolderForAdapterPosition returns null for rows never bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    @Test
    public void boardOpensANoticeAndRemembersItWasRead() throws Exception {
        StubServer.shared();
        signIn("rw-board-1", "0");
        NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView rv = list(a);
        View newest = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Holiday hours", ((TextView) newest.findViewById(R.id.tv_notification_title)).getText().toString());
        // tv_status shown means unread; after reading, it is expected to be INVISIBLE rather than
        // GONE.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.tv_status).getVisibility());

        newest.performClick();
        // Pager item 1 is the detail page; item 0 is the board.
        waitFor("detail page", () -> ((ViewPager) a.findViewById(R.id.noticeViewPager)).getCurrentItem() == 1);
        TextView body = a.findViewById(R.id.tv_notification_body);
        waitFor("notice body", () -> "Branches close at 3 pm on the holidays.".contentEquals(body.getText()));

        // Back is expected to return the pager to the board page rather than finish the activity.
        a.onBackPressed();
        assertEquals(0, ((ViewPager) a.findViewById(R.id.noticeViewPager)).getCurrentItem());
        NoticeActivity again = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView rv2 = list(again);
        assertEquals(View.INVISIBLE, rv2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status).getVisibility());
        // Only the opened notice changes; the second one stays marked unread.
        assertEquals(View.VISIBLE, rv2.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_status).getVisibility());
    }
}
