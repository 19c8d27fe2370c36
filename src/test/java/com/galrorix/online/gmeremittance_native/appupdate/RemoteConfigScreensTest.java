/*
 * Two tests set Remote Config values on the stub server and follow the launch from SplashScreen to
 * the screen that it opens. Before each test the Remote Config network is installed and the
 * SYSTEM_CHECK flag is stored, so the launch fetches. After each test the served values and
 * RemoteConfigUtil's held data are cleared, so the next test starts from defaults. The launch's
 * work runs on real threads, so next polls the main looper and the started-activity queue instead
 * of reading the queue once. Each screen that the launch opens is then built from the intent that
 * it was started with.
 */
package com.galrorix.online.gmeremittance_native.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.console.FirebaseNetwork;
import com.galrorix.online.gmeremittance_native.splash_screen.view.ActivityMain;
import com.galrorix.online.gmeremittance_native.splash_screen.view.SplashScreen;
import com.galrorix.online.gmeremittance_native.systemchecknotice.view.ActivityCheckSystemNotice;
import com.galrorix.online.gmeremittance_native.util.remotconfig.RemoteConfigUtil;
import com.galrorix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens that Remote Config opens at the launch, from the values the stand-in server serves: the
 * maintenance notice, which Back leaves the app from, and the forced update prompt. The launch asks Remote Config once an
 * earlier run has stored that a system check was on (the home screen stores it at each fetch).
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigScreensTest {

    private StubServer server;

    @Before
    public void phone() {
        server = StubServer.shared();
        FirebaseNetwork.install();
        // Stored before any activity is built, because the launch reads this flag when it starts.
        GmeApplication.getStorage().edit().putBoolean("SYSTEM_CHECK", true).apply();
    }

    @After
    public void defaultValues() {
        // Both the served values and the app's held copy are cleared; RemoteConfigUtil is a single
        // INSTANCE, so data left from one test would otherwise reach the next.
        server.firebase.values = null;
        RemoteConfigUtil.INSTANCE.setData(null);
    }

    /** The screen that the activity opens next (its background work runs on real threads). */
    private static Intent next(Activity a) throws InterruptedException {
        // Up to 200 rounds with a 25 ms sleep each, so about 5 seconds of waiting before it gives
        // up.
        for (int i = 0; i < 200; i++) {
            // Runs the callbacks that background threads posted to the main thread, which is where
            // the next activity gets started.
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(25);
        }
        // Null means nothing was started in time; each caller decides how to fail.
        return null;
    }

    /**
     * Walks the tree depth first and collects every TextView's text in layout order, whatever its
     * visibility.
     */
    private static void texts(View v, List<String> into) {
        if (v instanceof TextView) into.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), into);
        }
    }

    @Test
    public void maintenanceNoticeOpensAtTheLaunchAndBackLeavesTheApp() throws Exception {
        // system_checking set to true is what sends the launch to the notice screen instead of the
        // normal flow.
        server.firebase.values = "{\"system_check\":{\"system_checking\":true,\"checking_date\":\"2026-12-20 02:00 ~ 04:00\","
                + "\"notice_title\":\"Scheduled maintenance\",\"notice_content\":\"Transfers are paused.\"}}";
        Intent intent = next(Robolectric.buildActivity(SplashScreen.class).setup().get());
        assertNotNull("the launch opened nothing", intent);
        assertEquals(ActivityCheckSystemNotice.class.getName(), intent.getComponent().getClassName());
        ActivityCheckSystemNotice notice = Robolectric.buildActivity(ActivityCheckSystemNotice.class, intent).setup().get();
        // Lets work posted during setup run, so the notice's texts are set before they are read.
        ShadowLooper.idleMainLooper();
        List<String> shown = new ArrayList<>();
        texts(notice.getWindow().getDecorView(), shown);
        // The collected texts are the failure message, so a failed run shows what the screen
        // actually displayed.
        assertTrue(shown.toString(), shown.containsAll(List.of("Scheduled maintenance", "2026-12-20 02:00 ~ 04:00", "Transfers are paused.")));
        notice.onBackPressed();
        assertTrue(notice.isFinishing());
    }

    @Test
    public void newerForcedVersionOpensTheUpdatePromptThatOffersOnlyTheStore() throws Exception {
        // The test expects code 82 to be newer than the running build's version, with the update
        // forced.
        server.firebase.values = "{\"gme_version\":{\"force_update_status\":true,\"android_version_code\":82,\"version_name\":\"4.9.0\"}}";
        Intent main = next(Robolectric.buildActivity(SplashScreen.class).setup().get());
        // The splash screen hands over to ActivityMain first; the update prompt only comes from
        // ActivityMain's own launch.
        assertEquals(ActivityMain.class.getName(), main.getComponent().getClassName());
        Intent intent = next(Robolectric.buildActivity(ActivityMain.class, main).setup().get());
        assertEquals(AppUpdateActivity.class.getName(), intent.getComponent().getClassName());
        AppUpdateActivity update = Robolectric.buildActivity(AppUpdateActivity.class, intent).setup().get();
        // With the update forced, the "not now" choice is hidden (INVISIBLE, not GONE), so the
        // store button is the only way on.
        assertEquals(View.INVISIBLE, update.findViewById(R.id.not_now_view).getVisibility());
        update.findViewById(R.id.btn_update).performClick();
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store address ends with the app's own package name, so the prompt opens this app's
        // listing.
        assertTrue(store.getDataString(), store.getDataString().endsWith(update.getPackageName()));
    }
}
