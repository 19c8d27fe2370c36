/*
 * Opens the fingerprint offer screen twice for a signed-in user. The first pass checks that
 * creating the screen records the offer as shown in app storage, and that the dismiss text
 * finishes it. The second taps the accept button and confirms the pop-up that follows. It then
 * expects the app to restart at the splash screen with no user id left stored.
 */
package com.galrorix.online.gmeremittance_native.settings;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.PopUps;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.settings.view.FingerprintEnablePromptActivity;
import com.galrorix.online.gmeremittance_native.splash_screen.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The one-time fingerprint offer. It is marked as shown once opened; "not now" closes it; with no fingerprint
 * secret stored on this phone (no keystore under Robolectric) accepting it tells the user and signs out.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintPromptTest {

    @Test
    public void offerIsShownOnceAndFailsSafelyWithoutStoredSecret() throws Exception {
        TestUsers.signIn("acct-finger");
        FingerprintEnablePromptActivity later = Robolectric.buildActivity(FingerprintEnablePromptActivity.class).setup().get();
        // The flag is set by creating the screen alone, before any button is pressed.
        assertTrue(GmeApplication.getStorage().getBoolean("HAS_PROMPTED_USER_FOR_FINGERPRINT_FIRST_TIME", false));
        later.findViewById(R.id.txt_pennytest_msg).performClick();
        assertTrue(later.isFinishing());

        FingerprintEnablePromptActivity use = Robolectric.buildActivity(FingerprintEnablePromptActivity.class).setup().get();
        use.findViewById(R.id.btn_use_fingerprint).performClick();
        PopUps.confirm(PopUps.await());
        // The launch read here is the restart the screen made after the confirmed pop-up.
        assertEquals(SplashScreen.class.getName(), shadowOf(use).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", GmeApplication.getStorage().getString("USER_ID_V2", ""));
    }
}
