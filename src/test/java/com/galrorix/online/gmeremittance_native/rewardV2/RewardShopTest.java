/*
 * Tests the reward listing and redeem screens against the shared stub server. It also provides
 * signIn, waitFor and alertText, static helpers that BuyPointTest uses as well. signIn saves a
 * test user in the app and returns the server-side JsonObject that tests change and read. The
 * first test redeems a coupon from the listing, then follows it into the order history and its
 * detail screen. The second test redeems a delivery product to a chosen branch: it is refused
 * first when the points fall short, and succeeds on a second screen.
 */
package com.galrorix.online.gmeremittance_native.rewardV2;

import android.app.Dialog;
import android.widget.TextView;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.loginV2.gateway.LoginV2Gateway;
import com.galrorix.online.gmeremittance_native.loginV2.model.LoginModelV2;
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardlisting.RewardProductItemModel;
import com.galrorix.online.gmeremittance_native.rewardV2.view.rewardlisting.RewardListingV2Activity;
import com.galrorix.online.gmeremittance_native.rewardV2.view.rewardorderdetail.RewardOrderDetailActivity;
import com.galrorix.online.gmeremittance_native.rewardV2.view.rewardredeem.RewardRedeemV2Activity;
import com.galrorix.stubserver.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reward shop lists the server's products and redeems one for the user's points. */
@RunWith(RobolectricTestRunner.class)
public class RewardShopTest {

    /**
     * Set before each test; tests read its reward products, orders and home branches.
     */
    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.shared();
    }

    /**
     * Adds a sender id of "S-" plus the id and the points as a string. blockingSubscribe waits
     * until the user is saved, so a screen opened next finds it. The same object is returned so
     * tests can later change points or balance on the server's copy.
     */
    public static JsonObject signIn(String id, String points) {
        JsonObject u = TestUsers.signIn(id);
        u.addProperty("senderId", "S-" + id);
        u.addProperty("rewardPoint", points);
        new LoginV2Gateway().saveUserInfo(new Gson().fromJson(u, LoginModelV2.class)).blockingSubscribe();
        return u;
    }

    /**
     * Polls up to 200 times with a 25 ms sleep, about 5 seconds of sleeping in all. Each check
     * follows a main-looper idle so responses posted from background threads reach the views. A
     * condition already true returns after one idle without sleeping. On timeout it throws an
     * AssertionError naming what.
     */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Gives the latest dialog's message, or null when there is no dialog, it is not showing, or it
     * has no message view. Equality checks in waitFor therefore keep polling until the alert
     * appears.
     */
    public static String alertText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d == null || !d.isShowing() ? null : d.findViewById(R.id.tv_alert_message);
        return t == null ? null : t.getText().toString();
    }

    @Test
    public void couponRedeemTakesPointsAndListsTheOrder() throws Exception {
        JsonObject u = signIn("rw-shop-1", "4000");
        // setup() creates and resumes the activity, which begins loading the products.
        RewardListingV2Activity activity = Robolectric.buildActivity(RewardListingV2Activity.class).setup().get();
        // the shop's pages are made once the products have come, so the list is looked up while waiting
        waitFor("products", () -> {
            RecyclerView list = activity.findViewById(R.id.rewards_rv);
            // The adapter may still be null while loading; the count must match every product the
            // stub server holds.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == server.reward.products.size();
        });
        RecyclerView rv = activity.findViewById(R.id.rewards_rv);
        assertEquals("4,000", ((TextView) activity.findViewById(R.id.txt_reward_points)).getText().toString());
        // Without a measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null. A 1000×4000 area is tall enough to bind
        // positions 0 to 2.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        // a coupon of 3,000 points can be had, a mug of 12,000 cannot
        assertTrue(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.redeemButton).isEnabled());
        assertFalse(rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.redeemButton).isEnabled());

        // Tapping redeem opens a confirmation sheet, found below by its "RewardRedeemConfirm" tag.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.redeemButton).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("RewardRedeemConfirm");
        sheet.getDialog().findViewById(R.id.continueBtn).performClick();

        waitFor("success message", () -> activity.getString(R.string.buying_coupon_success_msg_text).equals(alertText()));
        // 4000 − 3000 = 1000 points left on the server's record.
        assertEquals("1000", u.get("rewardPoint").getAsString());
        // The order is stored under the user id, first in that user's list.
        assertEquals("RW0011", server.reward.orders.get("rw-shop-1").get(0).get("productCode").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_positive).performClick();
        // After the alert is dismissed the header refreshes; the new balance is shown as "1,000".
        waitFor("points shown", () -> "1,000".equals(((TextView) activity.findViewById(R.id.txt_reward_points)).getText().toString()));

        // the order history lists the coupon, received at once, and opens its detail
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.rewardFormViewPager)).setCurrentItem(2);
        // Idling lets the page switch create the history page before its list is looked up.
        ShadowLooper.idleMainLooper();
        RecyclerView orders = activity.findViewById(R.id.orderListRv);
        // Exactly one row: the coupon just ordered.
        waitFor("order history", () -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 1);
        assertFalse("no-result text hidden beside the rows", activity.findViewById(R.id.noDataFoundView).isShown());
        // The history list needs its own layout before row 0 has a view holder to click.
        orders.measure(0, 0);
        orders.layout(0, 0, 1000, 2000);
        orders.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row click starts the detail screen; its intent is taken and the screen is built from
        // it.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        RewardOrderDetailActivity screen = Robolectric.buildActivity(RewardOrderDetailActivity.class, detail).setup().get();
        assertEquals(activity.getString(R.string.you_received_reward_text), ((TextView) screen.findViewById(R.id.transfer_label)).getText().toString());
    }

    /** Opens the redeem screen for a product, waits for the branches, and picks the first branch. */
    private RewardRedeemV2Activity redeemScreen(String productCode) throws Exception {
        // The stub's product JSON is turned into the app model and passed as the screen's item
        // extra.
        RewardProductItemModel product = new Gson().fromJson(server.reward.products.get(productCode), RewardProductItemModel.class);
        Intent intent = new Intent().putExtra(RewardRedeemV2Activity.REWARD_ITEM_BUNDLE_KEY, product);
        RewardRedeemV2Activity activity = Robolectric.buildActivity(RewardRedeemV2Activity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.ed_name);
        // The name field filling in is taken as the sign that the branch load has finished.
        waitFor("branches", () -> name.getText().length() > 0);
        return activity;
    }

    /**
     * Opens the branch list dialog by its tag, lays out its RecyclerView so row 0 exists, and
     * clicks row 0. The order later carries the first branch's agentId, so row 0 is the stub's
     * first branch.
     */
    private static void chooseFirstBranch(RewardRedeemV2Activity activity) {
        activity.findViewById(R.id.ed_branch).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment list = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BranchCOUNTRYDIALOG");
        RecyclerView rv = list.getDialog().findViewById(R.id.textListRv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void deliveryRewardGoesToTheChosenBranchWhenPointsSuffice() throws Exception {
        // 20000 points is enough for RW0102, which costs 12000.
        JsonObject u = signIn("rw-shop-2", "20000");
        RewardRedeemV2Activity activity = redeemScreen("RW0102");
        // the server refuses when the points fall short meanwhile, and nothing is ordered
        u.addProperty("rewardPoint", "11999");
        chooseFirstBranch(activity);
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor("refusal", () -> "Not enough reward points".equals(alertText()));
        // No order list exists for this user after the refusal.
        assertTrue(server.reward.orders.get("rw-shop-2") == null);
        assertEquals("11999", u.get("rewardPoint").getAsString());

        u.addProperty("rewardPoint", "20000");
        // A fresh screen for the retry, with the points restored to 20000.
        RewardRedeemV2Activity again = redeemScreen("RW0102");
        chooseFirstBranch(again);
        again.findViewById(R.id.btn_submit).performClick();
        waitFor("order completed", () -> again.getString(R.string.order_completed_message_text).equals(alertText()));
        JsonObject order = server.reward.orders.get("rw-shop-2").get(0);
        // The chosen branch is sent as the order's branch code.
        assertEquals(server.home.branches.get(0).get("agentId").getAsString(), order.get("branchCode").getAsString());
        assertEquals("2", order.get("recvType").getAsString());
        // 20000 − 12000 = 8000.
        assertEquals("8000", u.get("rewardPoint").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_positive).performClick();
        // Checked right after the click, without idling the looper, so the screen finishes within
        // the click itself.
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }
}
