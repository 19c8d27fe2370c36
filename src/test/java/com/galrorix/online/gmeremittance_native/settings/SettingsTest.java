/*
 * Flips the marketing switch on the settings screen and follows each change through the stub
 * server's user record, the notice pop-up and the stored consent flag. Turning it on is not shown
 * at once: the switch stays off until the server has recorded the consent and the notice is
 * confirmed.
 */
package com.galrorix.online.gmeremittance_native.settings;

import android.app.Dialog;
import android.widget.CompoundButton;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.PopUps;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.settings.view.SettingsView;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The marketing consent is changed on the server and kept on the phone once the user has read the notice. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void marketingConsentIsRecordedOnServer() throws Exception {
        StubServer.shared();
        JsonObject user = TestUsers.signIn("acct-settings");
        SettingsView screen = Robolectric.buildActivity(SettingsView.class).setup().get();
        CompoundButton marketing = screen.findViewById(R.id.view_marketing);

        marketing.setChecked(true);
        assertFalse("the switch waits for the server", marketing.isChecked());
        Dialog notice = PopUps.await();
        // The server's record already holds the consent while the notice is still open.
        assertTrue(user.get("agreeMarketing").getAsBoolean());
        PopUps.confirm(notice);
        assertTrue(marketing.isChecked());
        // Reading with a default of false means the check passes only if true was actually
        // written.
        assertTrue(GmeApplication.getStorage().getBoolean("IS_MARKETING_RECIVE_AGREE", false));

        marketing.setChecked(false);
        PopUps.confirm(PopUps.await());
        assertFalse(user.get("agreeMarketing").getAsBoolean());
        // The default here is true, so the check passes only if false was stored, not merely left
        // absent.
        assertFalse(GmeApplication.getStorage().getBoolean("IS_MARKETING_RECIVE_AGREE", true));
    }
}
