package com.galrorix.online.gmeremittance_native.reward_points;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.reward_points.view.RewardPointsShippingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J43: the older catalogue's shipping screen shows the chosen reward and refuses an empty address. */
@RunWith(RobolectricTestRunner.class)
public class OlderRewardCatalogueTest {

    @Test
    public void shippingNeedsAnAddress() {
        Intent intent = new Intent().putExtra("ID", "7").putExtra("ITEM", "Travel mug").putExtra("REWARDURL", "").putExtra("POINTS", "12000");
        RewardPointsShippingActivity a = Robolectric.buildActivity(RewardPointsShippingActivity.class, intent).setup().get();
        assertEquals("Redeem Travel mug", ((TextView) a.findViewById(R.id.txt_reward_item)).getText().toString());

        ((EditText) a.findViewById(R.id.et_shipping_address)).setText("   ");
        a.findViewById(R.id.btn_submit).performClick();
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Please Fill All the Fields to Submit", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
    }
}
