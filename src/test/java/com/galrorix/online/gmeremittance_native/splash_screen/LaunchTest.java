/*
 * Launches the splash screen against the stub server and returns the first screen it starts. The
 * tests check routing by the stored session state, and check that one ad id reaches the server per
 * launch.
 */
package com.galrorix.online.gmeremittance_native.splash_screen;

import android.content.Intent;
import android.os.Looper;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.autologout.AutoLogoutActivity;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;
import com.galrorix.online.gmeremittance_native.splash_screen.view.ActivityMain;
import com.galrorix.online.gmeremittance_native.splash_screen.view.SplashScreen;
import com.galrorix.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The launcher posts the ad id to the server, then routes by the saved session. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.shared();
        // The server instance is shared, so the ad id list is cleared before each test; the count
        // of one then refers to this launch alone.
        server.adIds.clear();
    }

    private Intent launch() throws InterruptedException {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Polls for up to 200 rounds of 25 ms, about 5 seconds, since the splash routes only after
        // its server call answers. A null result means nothing was started in that time.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void withoutSessionOpensLandingPage() throws Exception {
        Intent next = launch();
        assertNotNull("the splash screen opened nothing", next);
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        // One ad id was posted during this single launch.
        assertEquals(1, server.adIds.size());
    }

    @Test
    public void homeSessionOpensQuickLoginThenDashboardAfterLanguageChange() throws Exception {
        // A saved status of home is a signed-in session; with no recent language change it goes to
        // the quick login screen.
        GmeApplication.getStorage().edit().putString("LOGGED_IN_STATUS", "home").apply();
        assertEquals(AutoLogoutActivity.class.getName(), launch().getComponent().getClassName());

        GmeApplication.getStorage().edit().putBoolean("LANG_RECENTLY_UPDATED", true).apply();
        assertEquals(HomeActivityV2.class.getName(), launch().getComponent().getClassName());
        // The default of true means this passes only if the splash wrote false, so the flag is
        // cleared once it has been acted on.
        assertEquals(false, GmeApplication.getStorage().getBoolean("LANG_RECENTLY_UPDATED", true));
    }
}
