/*
 * Drives the sign-up screen against the shared stub server. idle and the polling loops alternate
 * main-looper runs with short sleeps, so replies from other threads can post back. pickCountry
 * opens the country dialog, forces a layout and taps the row whose name matches. One test
 * registers a new account and checks the server record, the stored sign-in values and the launch
 * of the terms screen. The other checks the empty-form errors and the refusal of an id that
 * already exists.
 */
package com.galrorix.online.gmeremittance_native.registerV2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.registerV2.view.RegisterV2Activity;
import com.galrorix.online.gmeremittance_native.security.SecureKeypadInput;
import com.galrorix.online.gmeremittance_native.termsandcondition.view.TermsAndConditionAcitivity;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Registering creates the user on the server, signs it in and asks for the terms agreement. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Each round runs all pending main-looper tasks and then sleeps 25 ms, so idle(40) waits at
     * least one second of sleep in total.
     */
    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    /** Opens the country list and taps the named country. */
    private static void pickCountry(RegisterV2Activity screen, String name) throws InterruptedException {
        screen.promptNativeCountrySelection();
        idle(4);
        // The dialog is found by the tag NATIVECOUNTRYDIALOG, so that tag must match the one the
        // screen uses when showing it.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("NATIVECOUNTRYDIALOG");
        RecyclerView list = dialog.getDialog().findViewById(R.id.textListRv);
        // Lays the list out 10000 px tall so that rows far down the list, such as VIETNAM, are
        // bound; getChildAt only sees rows that layout has created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 10000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.textName)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        // Reached only when no bound row's textName equals the name, including when the list is
        // empty.
        throw new AssertionError("no country " + name + " in the list");
    }

    @Test
    public void newUserRegistersAndIsAskedToAgreeToTerms() throws Exception {
        StubServer server = StubServer.shared();
        RegisterV2Activity screen = Robolectric.buildActivity(RegisterV2Activity.class).setup().get();
        // Gives the screen's startup work 40 rounds to finish before the fields are filled.
        idle(40);
        ((EditText) screen.findViewById(R.id.ed_userId)).setText("acct-new");
        ((EditText) screen.findViewById(R.id.ed_mobile)).setText("01055556666");
        SecureKeypadInput.type(SecureKeypadInput.managerOf(screen, screen.findViewById(R.id.securityKeyboardPassword)), "NewPass#9");
        pickCountry(screen, "VIETNAM");
        // Advances the looper clock by one second and runs tasks that come due, including ones
        // posted with a delay.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.findViewById(R.id.btn_submit).performClick();

        Intent next = null;
        // Polls up to 200 rounds of about 25 ms each, roughly five seconds, for the next started
        // activity.
        for (int i = 0; i < 200 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            next = shadowOf(screen).getNextStartedActivity();
            Thread.sleep(25);
        }
        assertNotNull(next);
        assertEquals(TermsAndConditionAcitivity.class.getName(), next.getComponent().getClassName());
        JsonObject user = server.users.get("acct-new");
        assertEquals("NewPass#9", user.get("password").getAsString());
        // Choosing VIETNAM stores the country code VN on the server.
        assertEquals("VN", user.get("countryCode").getAsString());
        assertEquals("01055556666", user.get("mobileNumber").getAsString());
        assertEquals("acct-new", GmeApplication.getStorage().getString("USER_ID_V2", ""));
        // Registration also signs the user in locally: the id is stored under USER_ID_V2 and the
        // login status is HOME.
        assertEquals("HOME", GmeApplication.getStorage().getString("LOGGED_IN_STATUS", ""));
    }

    @Test
    public void formErrorsAndTakenIdAreShown() throws Exception {
        StubServer server = StubServer.shared();
        // Creates the account that the second attempt will clash with.
        server.addUser("acct-taken", "Taken#1");
        RegisterV2Activity screen = Robolectric.buildActivity(RegisterV2Activity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.findViewById(R.id.btn_submit).performClick();
        // The four errors are checked with no idle after the click, so they are expected to be set
        // synchronously by the form check.
        assertEquals(screen.getString(R.string.user_id_empty_error), ((TextView) screen.findViewById(R.id.userIdErrorTxt)).getText().toString());
        assertEquals(screen.getString(R.string.mobile_empty_error), ((TextView) screen.findViewById(R.id.mobileErrorTxt)).getText().toString());
        assertEquals(screen.getString(R.string.password_empty_error), ((TextView) screen.findViewById(R.id.passwordErrorTxt)).getText().toString());
        assertEquals(screen.getString(R.string.kyc_native_country_error), ((TextView) screen.findViewById(R.id.nativeCountryErrorTxt)).getText().toString());

        ((EditText) screen.findViewById(R.id.ed_userId)).setText("ACCT-TAKEN");
        ((EditText) screen.findViewById(R.id.ed_mobile)).setText("01011112222");
        SecureKeypadInput.type(SecureKeypadInput.managerOf(screen, screen.findViewById(R.id.securityKeyboardPassword)), "Other#1");
        // This time the form is complete, so the submit reaches the server.
        pickCountry(screen, "NEPAL");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.findViewById(R.id.btn_submit).performClick();
        String shown = null;
        for (int i = 0; i < 200 && shown == null; i++) {
            ShadowLooper.idleMainLooper();
            // Reads the newest dialog, but only once it is showing and has the alert message view.
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.findViewById(R.id.tv_alert_message) != null) shown = ((TextView) d.findViewById(R.id.tv_alert_message)).getText().toString();
            Thread.sleep(25);
        }
        // The id was typed as ACCT-TAKEN, yet the test expects it to be refused as the existing
        // acct-taken.
        assertEquals("This user ID is already taken", shown);
        // The refused registration must not overwrite the existing account's password.
        assertEquals("Taken#1", server.users.get("acct-taken").get("password").getAsString());
    }
}
