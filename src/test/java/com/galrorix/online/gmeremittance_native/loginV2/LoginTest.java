/*
 * Robolectric tests of LoginV2Activity against the shared StubServer. signIn builds the screen,
 * types the id and enters the password through the SecureKeypadInput helper. It does not press
 * submit itself; the tests then wait for an outcome with nextScreen or popUp. Both helpers poll
 * the main looper for up to 200 rounds of 25 ms and return null on timeout. One test checks a good
 * sign-in's stored session, one checks the empty, wrong and withdrawn-account errors, and one
 * checks the back icon.
 */
package com.galrorix.online.gmeremittance_native.loginV2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;
import com.galrorix.online.gmeremittance_native.loginV2.view.LoginV2Activity;
import com.galrorix.online.gmeremittance_native.security.SecureKeypadInput;
import com.galrorix.online.gmeremittance_native.splash_screen.view.SplashScreen;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in with the id and the password typed on the secure keypad. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.shared();
    }

    /**
     * The password goes through the keypad helper rather than setText, so the screen receives it
     * the way the secure keyboard delivers it.
     */
    private LoginV2Activity signIn(String userId, String password) {
        LoginV2Activity login = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameId)).setText(userId);
        SecureKeypadInput.type(SecureKeypadInput.managerOf(login, login.findViewById(R.id.securityKeyboard)), password);
        return login;
    }

    /**
     * Package-private so other tests in this package can wait on a started activity; the sleep
     * gives the network work on other threads time to answer.
     */
    static Intent nextScreen(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(25);
        }
        return null;
    }

    /**
     * Reads the message text of the latest showing dialog; a dialog left over from an earlier step
     * would be returned at once, which is why the caller resets ShadowDialog between cases.
     */
    static String popUp() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) return ((TextView) d.findViewById(R.id.tv_alert_message)).getText().toString();
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void registeredUserSignsInAndOpensDashboard() throws Exception {
        JsonObject user = server.addUser("acct-login", "Secret#1");
        user.addProperty("firstName", "Mina");
        LoginV2Activity login = signIn("acct-login", "Secret#1");

        Intent next = nextScreen(login);
        assertNotNull(next);
        assertEquals(HomeActivityV2.class.getName(), next.getComponent().getClassName());
        // After a good sign-in the id, first name and a "HOME" logged-in status are stored under
        // these keys.
        assertEquals("acct-login", GmeApplication.getStorage().getString("USER_ID_V2", ""));
        assertEquals("Mina", GmeApplication.getStorage().getString("USER_FIRST_NAME_V2", ""));
        assertEquals("HOME", GmeApplication.getStorage().getString("LOGGED_IN_STATUS", ""));
        String token = GmeApplication.getStorage().getString("USER_ACCESS_CODE_V2", "");
        // The access code stored on the phone must be a session the server maps back to this user.
        assertEquals("acct-login", server.sessions.get(token));
    }

    @Test
    public void signInErrorsAreShown() throws Exception {
        server.addUser("acct-login-bad", "Secret#2").addProperty("email", "bad@example.com");
        LoginV2Activity empty = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        ((EditText) empty.findViewById(R.id.usernameId)).setText("acct-login-bad");
        empty.findViewById(R.id.btn_submit).performClick();
        // An empty password is caught on the screen itself: the inline error shows after the
        // submit tap.
        assertEquals(empty.getString(R.string.password_empty_error), ((TextView) empty.findViewById(R.id.passwordErrorTxt)).getText().toString());

        LoginV2Activity wrong = signIn("acct-login-bad", "Secret#3");
        assertEquals("The username/password do not match.", popUp());
        // A mismatch shows the server's message and starts no next screen.
        assertNull(shadowOf(wrong).getNextStartedActivity());
        // Clears the mismatch dialog so popUp below sees only the withdrawn-account dialog.
        ShadowDialog.reset();

        // With the account marked withdrawn, even the right password leads to a pop-up; confirming
        // it sends the user to SplashScreen.
        server.users.get("acct-login-bad").addProperty("isWithdrawUserAccount", true);
        LoginV2Activity withdrawn = signIn("acct-login-bad", "Secret#2");
        assertTrue(popUp().length() > 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_positive).performClick();
        Intent next = shadowOf(withdrawn).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backIconLeavesTheSignInScreen() {
        LoginV2Activity login = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        login.findViewById(R.id.iv_back).performClick();
        assertTrue(login.isFinishing());
    }
}
