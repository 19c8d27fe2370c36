/*
 * Walks a member through deleting their membership under Robolectric. The path runs from the terms
 * list to the terms viewer, where a hidden delete option appears after tapping more, and on to the
 * withdrawal screen. That screen enables its customer-centre button only once the agree-all box is
 * checked, and it opens the dialler. The test then marks the stub user as withdrawn and checks
 * that the next terms screen shows a popup whose confirmation restarts at the splash screen.
 */
package com.galrorix.online.gmeremittance_native.withdrawal;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;

import com.galrorix.online.gmeremittance_native.PopUps;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.splash_screen.view.SplashScreen;
import com.galrorix.online.gmeremittance_native.term.view.ActivityTermWeb;
import com.galrorix.online.gmeremittance_native.term.view.ActivityTerms;
import com.galrorix.online.gmeremittance_native.withdrawal.view.ActivityWithdrawal;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.galrorix.online.gmeremittance_native.notice.NoticeInboxTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the terms viewer the user asks to delete the membership, which leads to calling the customer centre;
 * once the centre has withdrawn the account, the next screen the user opens logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteMembershipTest {

    /**
     * Runs the main looper's tasks that fall due within the next second, so posted UI changes land
     * before the next assertion.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void deletionGoesThroughCustomerCentreAndWithdrawnUserIsLoggedOut() throws Exception {
        // a phone has an Android id, which the app sends with the profile check
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        JsonObject user = TestUsers.signIn("acct-delete");

        // Tapping the personal-information term starts the viewer; the intent is taken from the
        // shadow and used to build that screen.
        ActivityTerms terms = Robolectric.buildActivity(ActivityTerms.class).setup().get();
        terms.findViewById(R.id.personal_info).performClick();
        Intent web = shadowOf(terms).getNextStartedActivity();
        ActivityTermWeb termWeb = Robolectric.buildActivity(ActivityTermWeb.class, web).setup().get();
        // The delete option stays hidden until the more control is tapped and the looper has run.
        assertEquals(View.GONE, termWeb.findViewById(R.id.delete_gme_account).getVisibility());
        termWeb.findViewById(R.id.more).performClick();
        idle();
        assertEquals(View.VISIBLE, termWeb.findViewById(R.id.delete_gme_account).getVisibility());
        termWeb.findViewById(R.id.delete_gme_account).performClick();
        Intent withdrawal = shadowOf(termWeb).getNextStartedActivity();
        assertEquals(ActivityWithdrawal.class.getName(), withdrawal.getComponent().getClassName());

        ActivityWithdrawal screen = Robolectric.buildActivity(ActivityWithdrawal.class, withdrawal).setup().get();
        View contact = withText(screen.getWindow().getDecorView(), screen.getString(R.string.contact_customer_center_text));
        idle();
        assertFalse(contact.isEnabled());
        ((CheckBox) screen.findViewById(R.id.check_everything)).setChecked(true);
        idle();
        assertTrue(contact.isEnabled());
        contact.performClick();
        idle();
        // Confirming the popup dials the customer centre and sets RESULT_OK on the withdrawal
        // screen.
        PopUps.await().findViewById(R.id.btn_alert_positive).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(screen).getNextStartedActivity().getAction());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Forgets the dialogs shown so far, so the next popup looked up belongs to the next
        // screen.
        ShadowDialog.reset();

        // Marks the stub user as withdrawn, as the customer centre would, before another screen is
        // opened.
        user.addProperty("isWithdrawUserAccount", true);
        ActivityTerms next = Robolectric.buildActivity(ActivityTerms.class).setup().get();
        PopUps.await().findViewById(R.id.btn_alert_positive).performClick();
        // Confirming the popup sends the withdrawn user back to the splash screen.
        assertEquals(SplashScreen.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }
}
