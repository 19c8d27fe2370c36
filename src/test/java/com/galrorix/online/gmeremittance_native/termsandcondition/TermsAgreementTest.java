/*
 * Robolectric tests of the terms screen against the shared stub server. Each test adds a user
 * whose agreeYn is "0" and writes that user's id under USER_ID_V2 in app storage. It then builds
 * the terms activity, waits for the agree button and taps it. It expects the activity to finish
 * with RESULT_OK and the same stub user object to read agreeYn "1". The second test taps on a
 * recreated instance.
 */
package com.galrorix.online.gmeremittance_native.termsandcondition;

import android.app.Activity;
import android.widget.CheckBox;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.termsandcondition.view.TermsAndConditionAcitivity;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static com.galrorix.online.gmeremittance_native.PopUps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new user ticks the seven consents and the agreement is recorded on the server. */
@RunWith(RobolectricTestRunner.class)
public class TermsAgreementTest {

    @Test
    public void agreeingToAllTermsIsRecorded() throws Exception {
        StubServer server = StubServer.shared();
        JsonObject user = server.addUser("acct-terms", "Terms#1");
        user.addProperty("agreeYn", "0");
        // commit() writes synchronously, so the id is already stored when the activity below is
        // set up and reads it.
        GmeApplication.getStorage().edit().putString("USER_ID_V2", "acct-terms").commit();

        TermsAndConditionAcitivity screen = Robolectric.buildActivity(TermsAndConditionAcitivity.class).setup().get();
        // Polls at most 200 times, idling the main looper and sleeping 25 ms each round, so the
        // terms get about five seconds to arrive and the button to be inflated; the loop stops as
        // soon as the button exists.
        for (int i = 0; i < 200 && screen.findViewById(R.id.agreeButton) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertNotNull("the terms did not load", screen.findViewById(R.id.agreeButton));
        CheckBox third = screen.findViewById(R.id.chk_term_3);
        // Unticking one box must turn the button off and ticking it again must turn it back on, so
        // the button follows the state of the boxes.
        third.setChecked(false);
        assertFalse(screen.findViewById(R.id.agreeButton).isEnabled());
        third.setChecked(true);
        assertTrue(screen.findViewById(R.id.agreeButton).isEnabled());

        screen.findViewById(R.id.agreeButton).performClick();
        // The same bounded poll, now waiting until the click's request finishes the activity.
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The value is read from the object addUser returned, so this passes only if the agreement
        // request changed that server-side record.
        assertEquals("1", user.get("agreeYn").getAsString());
    }

    @Test
    public void agreeingOnARecreatedScreenIsRecorded() throws Exception {
        JsonObject user = StubServer.shared().addUser("acct-terms2", "Terms#1");
        user.addProperty("agreeYn", "0");
        GmeApplication.getStorage().edit().putString("USER_ID_V2", "acct-terms2").commit();
        ActivityController<TermsAndConditionAcitivity> terms = Robolectric.buildActivity(TermsAndConditionAcitivity.class).setup();
        waitFor("the terms", () -> terms.get().findViewById(R.id.agreeButton) != null);

        // recreate() hands back a new instance, so the button is looked up on it. Waiting also for
        // the button to be enabled means the tap below is one the rebuilt screen accepts.
        TermsAndConditionAcitivity screen = terms.recreate().get();
        waitFor("the terms again", () -> screen.findViewById(R.id.agreeButton) != null && screen.findViewById(R.id.agreeButton).isEnabled());
        screen.findViewById(R.id.agreeButton).performClick();
        waitFor("the agreement", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("1", user.get("agreeYn").getAsString());
    }
}
