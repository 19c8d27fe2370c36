/*
 * Tests the older reward catalogue and its shipping screen, using the Ui helpers to open screens,
 * tap, wait and close all screens after each test. userWithPoints puts 20000 points both on the
 * server's user record and in the app's stored balance. The catalogue shows that stored balance
 * and lists the stub's products. The first test ships the travel mug to an address and checks the
 * server's points and shipment record. The second test builds the shipping intent by hand for an
 * 80000-point reward: a blank address is refused on the screen, then the server refuses the
 * points.
 */
package com.galrorix.online.gmeremittance_native.reward_points;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.homeV2.Ui;
import com.galrorix.online.gmeremittance_native.reward_points.view.RewardPointsActivity;
import com.galrorix.online.gmeremittance_native.reward_points.view.RewardPointsShippingActivity;
import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older catalogue lists the server's rewards and ships a chosen one to an address for points. */
@RunWith(RobolectricTestRunner.class)
public class OlderRewardCatalogueTest {

    /**
     * Set before each test; read for its product list and recorded shipments.
     */
    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.shared();
    }

    @After
    public void closeScreens() {
        // Closes the screens opened by Ui so none carries into the next test.
        Ui.closeAll();
    }

    /** A user with 20000 points on the server and on the app (the catalogue reads the app's stored balance). */
    private static JsonObject userWithPoints(String id) {
        JsonObject u = TestUsers.signIn(id);
        u.addProperty("rewardPoint", "20000");
        // commit() writes synchronously, so the catalogue opened next reads 20000. The key is used
        // as spelled.
        GmeApplication.getStorage().edit().putString("USER_REWAD_POINT_V2", "20000").commit();
        return u;
    }

    /** The text of the latest dialog's view (not the progress one), or null. */
    private static String dialogText(int id) throws InterruptedException {
        // The lambda yields null while the latest dialog is a ProgressDialog, hidden, or missing
        // the view. This way a loading spinner is not mistaken for the result dialog.
        return Ui.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView t = d == null || d instanceof ProgressDialog || !d.isShowing() ? null : d.findViewById(id);
            return t == null ? null : t.getText().toString();
        });
    }

    @Test
    public void catalogueLoadsAndShippedRewardTakesThePoints() throws Exception {
        JsonObject u = userWithPoints("oldreward-1");
        RewardPointsActivity home = Ui.open(RewardPointsActivity.class);
        // The older screen shows the balance unformatted, "20000" rather than "20,000".
        assertEquals("20000", ((TextView) home.findViewById(R.id.txt_reward_points)).getText().toString());
        RecyclerView rv = home.findViewById(R.id.rewards_rv);
        int count = server.reward.products.size();
        assertTrue(Ui.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count));
        // Exact specs of 1080×8000 give the list a real size, so rows 2 and 3 are bound and can be
        // looked up.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);

        // Travel mug (12000) can be redeemed, the rice cooker (80000) cannot.
        View mug = rv.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Travel mug", ((TextView) mug.findViewById(R.id.txt_item_name)).getText().toString());
        assertFalse(rv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.btn_redeem).isEnabled());
        mug.findViewById(R.id.btn_redeem).performClick();
        // The redeem click starts the shipping screen; its intent is reused to open it.
        Intent next = shadowOf(home).getNextStartedActivity();

        RewardPointsShippingActivity ship = Ui.open(RewardPointsShippingActivity.class, next);
        assertEquals("Redeem Travel mug", ((TextView) ship.findViewById(R.id.txt_reward_item)).getText().toString());
        ((EditText) ship.findViewById(R.id.et_shipping_address)).setText("12 Garden Road, Seoul");
        Ui.tap(ship.findViewById(R.id.btn_submit));
        assertEquals("Congratulations", dialogText(R.id.txt_dialog_title));

        // 20000 − 12000 = 8000 after the mug.
        assertEquals("8000", u.get("rewardPoint").getAsString());
        // The newest shipment is the last one in the stub's list.
        JsonObject sent = server.reward.rewardShipments.get(server.reward.rewardShipments.size() - 1);
        assertEquals("oldreward-1", sent.get("userId").getAsString());
        assertEquals("RW0102", sent.get("rewardId").getAsString());
        assertEquals("12 Garden Road, Seoul", sent.get("userAddress").getAsString());
    }

    /** An empty address is refused on the screen; a reward above the user's points is refused by the server and shown. */
    @Test
    public void shippingNeedsAnAddressAndEnoughPoints() throws Exception {
        JsonObject u = userWithPoints("oldreward-2");
        // The extras are given by hand; 80000 points exceeds the user's 20000, and the image URL
        // is left empty.
        Intent intent = new Intent().putExtra("ID", "RW0105").putExtra("ITEM", "Rice cooker").putExtra("REWARDURL", "").putExtra("POINTS", "80000");
        RewardPointsShippingActivity a = Ui.open(RewardPointsShippingActivity.class, intent);
        EditText address = a.findViewById(R.id.et_shipping_address);

        // Whitespace only counts as empty, so the screen refuses the submit before any request is
        // sent.
        address.setText("   ");
        Ui.tap(a.findViewById(R.id.btn_submit));
        ShadowLooper.idleMainLooper();
        assertEquals("Please Fill All the Fields to Submit", dialogText(android.R.id.message));

        // Dismissing the first alert lets dialogText pick up the server's refusal instead of the
        // old message.
        ShadowDialog.getLatestDialog().dismiss();
        address.setText("12 Garden Road, Seoul");
        Ui.tap(a.findViewById(R.id.btn_submit));
        assertEquals("Not enough reward points", dialogText(android.R.id.message));
        // The server's record keeps all 20000 points.
        assertEquals("20000", u.get("rewardPoint").getAsString());
    }
}
