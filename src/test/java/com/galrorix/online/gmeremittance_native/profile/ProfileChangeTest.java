/*
 * Exercises the profile screens against the shared StubServer through the Ui and TestUsers
 * helpers. TestUsers.signIn returns the user's JSON record, and the tests read and edit it to set
 * up or verify server-side state. The email test drives ProfileChangeViewModel directly for the
 * password and OTP steps. It then checks both the server record and the app's stored email. The
 * password test types into the secure keypads and submits repeatedly, keeping earlier field values
 * between attempts.
 */
package com.galrorix.online.gmeremittance_native.profile;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.homeV2.Ui;
import com.galrorix.online.gmeremittance_native.profile.presenter.profilechange.ProfileChangeViewModel;
import com.galrorix.online.gmeremittance_native.profile.view.profilechange.UserEmailChangeActivity;
import com.galrorix.online.gmeremittance_native.profile.view.profilechange.UserPasswordChangeV2Activity;
import com.galrorix.online.gmeremittance_native.profile.view.profilelisting.ProfileInfoListingActivity;
import com.galrorix.online.gmeremittance_native.security.SecureKeypadInput;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Personal info from the server; email change after password and OTP checks; password change. */
@RunWith(RobolectricTestRunner.class)
public class ProfileChangeTest {

    /**
     * Assigned before every test; the email test reads the pending OTP from it.
     */
    private StubServer server;

    @After
    public void closeScreens() {
        // JUnit runs this after each test, whether it passed or failed.
        Ui.closeAll();
    }

    @Before
    public void startServer() {
        server = StubServer.shared();
    }

    @Test
    public void personalInfoComesFromServer() throws Exception {
        JsonObject user = TestUsers.signIn("prof-info-1");
        // Edits the user record after sign-in but before the screen opens, so the screen's load is
        // expected to show this birth date.
        user.addProperty("userDob", "1990-01-31");
        ProfileInfoListingActivity screen = Ui.open(ProfileInfoListingActivity.class);
        TextView birthday = screen.findViewById(R.id.txt_birthday);
        // The lambda returns null while the field is empty, so Ui.await keeps waiting until the
        // server data has been bound.
        assertEquals("1990-01-31", Ui.await(() -> birthday.getText().length() > 0 ? birthday.getText().toString() : null));
        assertEquals("Nepal", ((TextView) screen.findViewById(R.id.txt_nationality)).getText().toString());
        // Nationality and email are not set here; they come from the record TestUsers.signIn
        // created for this id.
        assertEquals("prof-info-1@example.com", ((TextView) screen.findViewById(R.id.txt_email)).getText().toString());

        Ui.tap(screen.findViewById(R.id.emailContainer));
        // The tap is not followed by a real launch; the shadow hands back the recorded intent.
        Intent next = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(UserEmailChangeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emailChangesAfterPasswordAndOtp() throws Exception {
        JsonObject user = TestUsers.signIn("prof-mail-1");
        UserEmailChangeActivity screen = Ui.open(UserEmailChangeActivity.class);
        assertTrue("the new e-mail cannot be typed", screen.findViewById(R.id.edTxtEmail).onCheckIsTextEditor());
        // the password prompt's keypad is refused under the licence check: the prompt's result goes to the view model
        ProfileChangeViewModel vm = ViewModelProviders.of(screen).get(ProfileChangeViewModel.class);

        // A wrong password must stop at an error alert; the alert is dismissed before the next
        // attempt.
        vm.proceeedToChangeCredential("new-mail@example.com", "wrong");
        assertEquals("Password does not match", Ui.awaitAlert(screen));
        Ui.tapAlertOk(screen);

        vm.proceeedToChangeCredential("new-mail@example.com", "Password1!");
        // With the right password, the next alert announces the OTP check.
        assertEquals(screen.getString(R.string.will_proceed_to_check_otp_title_text), Ui.awaitAlert(screen));
        Ui.tapAlertOk(screen);

        vm.proceeedToOTPVerification("000000", "new-mail@example.com");
        // A wrong OTP must leave the server's email unchanged, as the assertion after the alert
        // confirms.
        assertEquals("The OTP does not match", Ui.awaitAlert(screen));
        Ui.tapAlertOk(screen);
        assertEquals("prof-mail-1@example.com", user.get("email").getAsString());

        // The real OTP is read from the server's pending change for this user id, so the test
        // needs no mail or SMS.
        vm.proceeedToOTPVerification(server.home.pendingChanges.get("prof-mail-1").get("otp").getAsString(), "new-mail@example.com");
        assertEquals(screen.getString(R.string.verification_completed_title_text), Ui.awaitAlert(screen));
        assertEquals("new-mail@example.com", user.get("email").getAsString());
        // Success updates the server record and also the locally stored email under
        // USER_EMAIL_NAME_V2.
        assertEquals("new-mail@example.com", GmeApplication.getStorage().getString("USER_EMAIL_NAME_V2", null));
        Ui.tapAlertOk(screen);
        // Confirming the completion alert finishes the screen.
        assertEquals(true, screen.isFinishing());
    }

    private static void keypad(UserPasswordChangeV2Activity screen, int field, String value) {
        // Types the value through the SecureKeypadInput manager bound to the given keypad view,
        // not through an EditText.
        SecureKeypadInput.type(SecureKeypadInput.managerOf(screen, screen.findViewById(field)), value);
    }

    @Test
    public void passwordChangeChecksCurrentPasswordAndMatch() throws Exception {
        JsonObject user = TestUsers.signIn("prof-pass-1");
        UserPasswordChangeV2Activity screen = Ui.open(UserPasswordChangeV2Activity.class);

        Ui.tap(screen.findViewById(R.id.btn_submit));
        // Submitting with all fields empty shows no alert; the check stops before any server call
        // that could reply with one.
        assertNull(Ui.alert(screen));

        keypad(screen, R.id.securityKeyboardCurrentPassword, "Wrong1!pass");
        keypad(screen, R.id.securityKeyboardNewPassword, "NewPassword2@");
        keypad(screen, R.id.securityKeyboardConfirmPassword, "NewPassword2@");
        // All three fields are filled, but the current password is wrong, so the server's reply is
        // the expected alert.
        Ui.tap(screen.findViewById(R.id.btn_submit));
        assertEquals("Current password does not match", Ui.awaitAlert(screen));
        Ui.tapAlertOk(screen);

        keypad(screen, R.id.securityKeyboardCurrentPassword, "Password1!");
        // The new-password field keeps NewPassword2@ from the previous attempt, so a confirm of
        // NewPassword3@ fails the match check.
        keypad(screen, R.id.securityKeyboardConfirmPassword, "NewPassword3@");
        Ui.tap(screen.findViewById(R.id.btn_submit));
        assertEquals("New password and confirm password do not match", Ui.awaitAlert(screen));
        Ui.tapAlertOk(screen);

        keypad(screen, R.id.securityKeyboardConfirmPassword, "NewPassword2@");
        // All three fields now agree. The server record's password is polled until it becomes the
        // new one.
        Ui.tap(screen.findViewById(R.id.btn_submit));
        // with a fingerprint sensor the app then re-encrypts the password for fingerprint login (no AndroidKeyStore here)
        assertEquals("NewPassword2@", Ui.await(() -> "NewPassword2@".equals(user.get("password").getAsString()) ? "NewPassword2@" : null));
    }
}
