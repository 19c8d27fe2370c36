/*
 * Drives the reward and send-money screens against the stub server to check how coupons behave.
 * The reward listing's coupon page shows the one coupon a fresh user holds. A transfer sent with
 * the coupon deselected pays the full fee and leaves the coupon with the user. Recreating the send
 * screen while the coupon sheet is open drops the sheet but keeps the quoted amount. Each test
 * signs in under its own user id, and the server records it checks are looked up by that id.
 */
package com.galrorix.online.gmeremittance_native.transfer;

import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;
import com.galrorix.online.gmeremittance_native.rewardV2.view.rewardlisting.RewardListingV2Activity;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.presenter.SendMoneyV2Presenter;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.SendMoneyV2Activity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's coupons are listed in the coupon box; on a transfer the coupon can be left off and is then kept. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest extends TransferTestSupport {

    @Test
    public void couponBoxListsUsersCoupons() throws Exception {
        signIn("transfer-coupon-1", "0");
        HomeActivityV2 home = home();
        tap(home, "Reward Points");
        // The home screen starts the reward listing for a result; Robolectric records that start
        // without running it, so the recorded intent is used to build the activity by hand.
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(RewardListingV2Activity.class.getName(), open.getComponent().getClassName());
        RewardListingV2Activity a = Robolectric.buildActivity(RewardListingV2Activity.class, open).setup().get();
        ViewPager pager = waitFor(() -> (ViewPager) a.findViewById(R.id.rewardFormViewPager));
        // Page index 1 of the pager holds the coupons, and the count text is awaited because the
        // list arrives asynchronously.
        pager.setCurrentItem(1);
        assertNotNull(waitFor(() -> find(screen(a), "Coupons held: 1")));
        assertNotNull(find(screen(a), "WELCOME COUPON"));
        // With one coupon held, the empty-state text must not be on screen.
        assertNull(find(screen(a), "No coupons"));
    }

    @Test
    public void couponLeftOffTransferIsKept() throws Exception {
        JsonObject u = signIn("transfer-coupon-2", "1000000");
        SendMoneyV2Activity a = SendMoneyTest.amountPage("transfer-coupon-2", "505000");
        // the welcome coupon is applied by default: 50% of the 5,000 fee
        assertNotNull(waitFor(() -> find(screen(a), "502,500")));
        // Choosing no coupon in the sheet drops the 2,500 discount, so the collected amount goes
        // back to the full 505,000.
        a.findViewById(R.id.couponViewContainer).performClick();
        tap(a, "Do not use a coupon");
        tap(a, "Apply");
        // Once no coupon is applied, the row showing the applied discount is hidden.
        assertTrue(waitFor(() -> !a.findViewById(R.id.appliedAmountViewGroup).isShown()));
        a.findViewById(R.id.agreeButton).performClick();
        assertNotNull(waitFor(() -> find(screen(a), "Send money")));
        // The review lists the full 5,000 fee because no discount applies.
        assertTrue(texts(screen(a)).contains("[ 5,000 KRW]"));

        SendMoneyTest.pressSend(a, "Password1!");
        assertNotNull(waitFor(() -> find(screen(a), "OK")));
        // 1,000,000 less the full 505,000 collected leaves 495,000.
        assertEquals("495000", u.get("availableBalance").getAsString());
        // The server's record of the transfer has an empty coupon name, and the user still holds
        // the one coupon afterwards.
        assertEquals("", server.transfer.transactions.get("transfer-coupon-2").get(0).get("couponName").getAsString());
        assertEquals(1, server.transfer.couponsOf(u).size());
    }

    @Test
    public void couponListOpenWhenTheScreenIsRebuiltClosesAndLeavesTheAmountPage() throws Exception {
        signIn("transfer-coupon-3", "1000000");
        // Only the intent of the activity that amountPage built is kept, so a fresh controller can
        // be built from it and later recreated.
        Intent send = SendMoneyTest.amountPage("transfer-coupon-3", "505000").getIntent();
        ActivityController<SendMoneyV2Activity> c = Robolectric.buildActivity(SendMoneyV2Activity.class, send).setup();
        SendMoneyV2Activity a = c.get();
        SendMoneyV2Presenter presenter = new ViewModelProvider(a).get(SendMoneyV2Presenter.class);
        // The new activity gets its own presenter, so the coupons are awaited again before the
        // amount is typed, as amountPage does.
        assertNotNull(waitFor(() -> presenter.getCouponList() != null && !presenter.getCouponList().isEmpty()));
        EditText amountField = waitFor(() -> a.findViewById(R.id.sendAmountEdTxt));
        amountField.setText("505000");
        a.findViewById(R.id.agreeButton).performClick();
        assertNotNull(waitFor(() -> find(screen(a), "502,500")));
        a.findViewById(R.id.couponViewContainer).performClick();
        assertNotNull(waitFor(() -> find(screen(a), "Apply")));

        SendMoneyV2Activity turned = c.recreate().get(); // the phone is turned with the list open
        // After recreation, no fragment may remain under that tag, and the amount page must still
        // show the 502,500 quoted before the turn.
        assertNotNull(waitFor(() -> turned.getSupportFragmentManager().findFragmentByTag("CoupLinBottomSheetFrag") == null));
        assertNull(find(screen(turned), "Apply"));
        assertNotNull(find(screen(turned), "502,500"));
    }
}
