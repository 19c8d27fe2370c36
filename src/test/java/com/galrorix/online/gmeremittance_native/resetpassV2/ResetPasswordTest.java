/*
 * Checks the forgotten-password screen against the shared stub server. The submit helper opens a
 * new screen, fills the email and birth date, taps submit and polls for that screen's alert text.
 * The test checks a wrong birth date, an unknown email and a matching pair. On success the
 * server's password must equal the mailed one and differ from the old one.
 */
package com.galrorix.online.gmeremittance_native.resetpassV2;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.resetpassV2.view.ResetPassV2Activity;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A forgotten password is reset by email and date of birth; the new one is mailed and signs in. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    /**
     * Returns the first alert message shown by this screen, or null if none appears within the
     * polling window.
     */
    private static String submit(String email, String dob) throws InterruptedException {
        ResetPassV2Activity screen = Robolectric.buildActivity(ResetPassV2Activity.class).setup().get();
        ((EditText) screen.findViewById(R.id.email_mobile)).setText(email);
        ((EditText) screen.findViewById(R.id.ed_dob)).setText(dob);
        screen.findViewById(R.id.btn_submit).performClick();
        // Up to 200 rounds with 25 ms sleeps, roughly five seconds, before giving up.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            // the screen's own alert, not a dialog that a reply to an earlier test's screen opened
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Only CustomAlertDialog fragments owned by this screen are inspected.
                Dialog d = f instanceof CustomAlertDialog ? ((CustomAlertDialog) f).getDialog() : null;
                if (d != null && d.isShowing() && d.findViewById(R.id.tv_alert_message) != null) {
                    return ((TextView) d.findViewById(R.id.tv_alert_message)).getText().toString();
                }
            }
            Thread.sleep(25);
        }
        // Returning null on timeout makes the caller's assertEquals fail with the expected message
        // shown.
        return null;
    }

    @Test
    public void passwordIsResetOnlyWhenEmailAndBirthDateMatch() throws Exception {
        StubServer server = StubServer.shared();
        JsonObject user = server.addUser("acct-reset", "Old#pass1");
        user.addProperty("email", "reset@example.com");
        // The record's birth date uses the same year-month-day form that submit types.
        user.addProperty("userDob", "1990-04-12");

        // The birth date is off by one year, so the reset is refused and the password must stay
        // unchanged.
        assertEquals("The date of birth does not match", submit("reset@example.com", "1991-04-12"));
        assertEquals("Old#pass1", user.get("password").getAsString());
        assertEquals("No user is registered with this email", submit("nobody@example.com", "1990-04-12"));

        assertEquals("A new password has been sent to reset@example.com", submit("reset@example.com", "1990-04-12"));
        // The stub mailbox is keyed by address and holds the latest mail body, expected to be the
        // new password.
        String mailed = server.account.mailbox.get("reset@example.com");
        assertEquals(mailed, user.get("password").getAsString());
        assertTrue(!"Old#pass1".equals(mailed));
    }
}
