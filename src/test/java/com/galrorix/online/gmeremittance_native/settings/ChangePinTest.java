/*
 * Checks that the change-PIN screen sends a new transaction PIN to the stub server only when the
 * confirmation matches, with both keypads driven through the type helper. The save button turns on
 * once both entries are typed, whether or not they match. A mismatch is answered by a pop-up and
 * leaves the server's record empty. A matching retype of just the confirmation stores the PIN and
 * closes the screen.
 */
package com.galrorix.online.gmeremittance_native.settings;

import android.view.View;

import com.galrorix.online.gmeremittance_native.PopUps;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.security.SecureKeypadInput;
import com.galrorix.online.gmeremittance_native.settings.view.ActivityChangePinCode;
import com.galrorix.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The transaction PIN is set with the new PIN and its confirmation, each typed on its keypad. */
@RunWith(RobolectricTestRunner.class)
public class ChangePinTest {

    private static void type(ActivityChangePinCode screen, int field, String pin) {
        SecureKeypadInput.type(SecureKeypadInput.managerOf(screen, screen.findViewById(field)), pin);
        // Idling the main looper for a second runs what the keypad input posted, so the button
        // state the test reads next reflects the typed PIN.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void pinIsSetOnlyWhenBothEntriesMatch() throws Exception {
        StubServer server = StubServer.shared();
        TestUsers.signIn("acct-pin");
        ActivityChangePinCode screen = Robolectric.buildActivity(ActivityChangePinCode.class).setup().get();
        View save = screen.findViewById(R.id.btn_submit);

        type(screen, R.id.securityKeyboard_newPassword, "2468");
        // Only the new PIN has been typed so far, so the confirmation field is still empty.
        assertFalse("save needs both PINs", save.isEnabled());
        type(screen, R.id.securityKeyboard_confirmPassword, "2469");
        assertTrue(save.isEnabled());
        save.performClick();
        PopUps.confirm(PopUps.await());
        assertNull(server.account.pins.get("acct-pin"));

        // Only the confirmation is retyped; the new-PIN field still holds 2468 from the first
        // entry, so the pair now matches.
        type(screen, R.id.securityKeyboard_confirmPassword, "2468");
        save.performClick();
        PopUps.confirm(PopUps.await());
        assertEquals("2468", server.account.pins.get("acct-pin"));
        assertTrue(screen.isFinishing());
    }
}
