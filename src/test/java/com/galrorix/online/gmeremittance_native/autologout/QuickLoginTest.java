package com.galrorix.online.gmeremittance_native.autologout;

import android.content.Intent;
import android.widget.EditText;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.loginV2.view.LoginV2Activity;
import com.galrorix.online.gmeremittance_native.splash_screen.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The quick re-login screen opens the secure keypad at once; with the keypad refused (its licence check) the keypad
 * reports a cancel, which on this screen logs out: the app restarts at the splash screen with the session closed and the
 * remembered user id kept, which the sign-in screen then offers.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginTest {

    @Test
    public void refusedKeypadLogsOutKeepingRememberedId() {
        TestUsers.signIn("acct-quick");
        AutoLogoutActivity screen = Robolectric.buildActivity(AutoLogoutActivity.class).setup().get();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("", GmeApplication.getStorage().getString("LOGGED_IN_STATUS", ""));
        assertEquals("", GmeApplication.getStorage().getString("USER_ACCESS_CODE_V2", ""));

        LoginV2Activity login = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        assertEquals("acct-quick", ((EditText) login.findViewById(R.id.usernameId)).getText().toString());
    }
}
