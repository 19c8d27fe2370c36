/*
 * Checks the home dashboard against the shared stub server. Each test signs a user in, edits the
 * returned user object to set what the server reports, and opens HomeActivityV2. It then waits for
 * the texts, alerts or started activities that follow. Ui.closeAll runs after each test and
 * destroys every screen opened through Ui, so their late background calls cannot reach the next
 * test.
 */
package com.galrorix.online.gmeremittance_native.homeV2;

import android.widget.TextView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.appupdate.AppUpdateActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;
import com.galrorix.online.gmeremittance_native.profile.view.profilelisting.ProfileInfoListingActivity;
import com.galrorix.online.gmeremittance_native.notice.list.view.ActivityPushMessageList;
import com.galrorix.online.gmeremittance_native.splash_screen.view.SplashScreen;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard shows the signed-in user's profile as the server holds it now. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    private StubServer server;

    @After
    public void closeScreens() {
        Ui.closeAll();
    }

    @Before
    public void startServer() {
        server = StubServer.shared();
    }

    /**
     * Polls up to 200 rounds, 25 ms apart, looking the view up again each round because it may not
     * exist yet. It returns the last text read, possibly null or different from expected, so a
     * failing assertEquals shows what was actually there.
     */
    private static String waitForText(HomeActivityV2 home, int id, String expected) throws InterruptedException {
        String text = null;
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            TextView v = home.findViewById(id);
            text = v == null ? null : v.getText().toString();
            if (expected.equals(text)) break;
            Thread.sleep(25);
        }
        return text;
    }

    @Test
    public void dashboardShowsServerProfile() throws Exception {
        JsonObject user = TestUsers.signIn("home-dash-1");
        // These edits take effect only because the dashboard fetches the profile after sign-in;
        // the test relies on that order.
        user.addProperty("rewardPoint", "1500");
        user.addProperty("walletNumber", "9876543210");
        user.addProperty("availableBalance", "70000");
        HomeActivityV2 home = Ui.open(HomeActivityV2.class);
        assertEquals("9876543210", waitForText(home, R.id.tv_wallet_no, "9876543210"));
        // The stored "1500" is shown with grouping, as "1,500".
        assertEquals("1,500", waitForText(home, R.id.tv_rewardpoint, "1,500"));
        // This check reads once, without waiting: the wallet and reward fields above have already
        // shown the fetched profile.
        assertEquals("the yearly limit left, not the wallet balance", user.get("yearlyLimit").getAsString(),
                ((TextView) home.findViewById(R.id.tv_yearly_remaining)).getText().toString());
    }

    /** The bell still opens the notices after the screen is recreated (a rotation). */
    @Test
    public void bellWorksAfterRotation() throws Exception {
        JsonObject user = TestUsers.signIn("home-dash-4");
        // The test builds its own controller instead of using Ui.open so that it can call
        // recreate; the finally block destroys it.
        ActivityController<HomeActivityV2> screen = Robolectric.buildActivity(HomeActivityV2.class).setup();
        try {
            waitForText(screen.get(), R.id.tv_wallet_no, user.get("walletNumber").getAsString());
            // recreate swaps in a new activity instance, and the tap must go to that instance.
            HomeActivityV2 home = screen.recreate().get();
            // Ui.tap first re-enables ButterKnife's debounce, so the tap is not ignored.
            Ui.tap(home.findViewById(R.id.noti));
            android.content.Intent next = shadowOf(home).getNextStartedActivity();
            // A null check turns "nothing started" into an assertion failure rather than a
            // NullPointerException.
            assertEquals(ActivityPushMessageList.class.getName(), next == null ? null : next.getComponent().getClassName());
        } finally {
            screen.pause().stop().destroy();
        }
    }

    /** The server's profile names a newer critical Android build: the update screen opens. */
    @Test
    public void criticalUpdateFromServerOpensUpdateScreen() throws Exception {
        JsonObject user = TestUsers.signIn("home-dash-5");
        JsonObject update = new JsonObject();
        update.addProperty("OS", "Android");
        update.addProperty("Build", "82");
        update.addProperty("Critical", "Y");
        JsonArray updates = new JsonArray();
        updates.add(update);
        // appUpdate is an array of entries, each with OS, Build and Critical.
        user.add("appUpdate", updates);
        HomeActivityV2 home = Ui.open(HomeActivityV2.class);
        waitForText(home, R.id.tv_wallet_no, user.get("walletNumber").getAsString());
        String started = Ui.await(() -> {
            // Each round idles a full second of posted work, then drains every started intent,
            // since other screens may start before the update screen.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            for (android.content.Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; )
                if (AppUpdateActivity.class.getName().equals(i.getComponent().getClassName())) return i.getComponent().getClassName();
            return null;
        });
        assertEquals(AppUpdateActivity.class.getName(), started);
    }

    /** The profile tab shows what the dashboard's refresh stored, and links to personal info. */
    @Test
    public void profileTabShowsRefreshedProfile() throws Exception {
        JsonObject user = TestUsers.signIn("home-prof-1");
        user.addProperty("availableBalance", "250000");
        user.addProperty("referralCode", "REF42");
        HomeActivityV2 home = Ui.open(HomeActivityV2.class);
        waitForText(home, R.id.tv_wallet_no, user.get("walletNumber").getAsString());
        Ui.tap(home.findViewById(R.id.bottom_item_profile));
        // After the tab switch, the id tv_wallet_no resolves to a view that shows the balance,
        // grouped as "250,000".
        assertEquals("250,000", waitForText(home, R.id.tv_wallet_no, "250,000"));
        // Phone and email are not set here; they come from the profile TestUsers created for this
        // userId.
        assertEquals("01012345678", ((TextView) home.findViewById(R.id.tv_phone_number)).getText().toString());
        assertEquals("home-prof-1@example.com", ((TextView) home.findViewById(R.id.tv_email)).getText().toString());
        assertEquals(true, ((TextView) home.findViewById(R.id.tv_referral)).getText().toString().endsWith("REF42"));
        Ui.tap(home.findViewById(R.id.txtEditProfile));
        assertEquals(ProfileInfoListingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A user whose KYC is still under review sees the notice card and may not open the profile tab. */
    @Test
    public void unverifiedUserIsToldToWait() throws Exception {
        JsonObject user = TestUsers.signIn("home-dash-3");
        user.addProperty("verified", false);
        HomeActivityV2 home = Ui.open(HomeActivityV2.class);
        waitForText(home, R.id.tv_wallet_no, user.get("walletNumber").getAsString());
        Ui.tap(home.findViewById(R.id.bottom_item_profile));
        assertEquals(home.getString(R.string.verification_in_aproval_process_text), Ui.awaitAlert(home));
        // The profile tab never opened, so its referral view is absent.
        assertEquals(null, home.findViewById(R.id.tv_referral));
    }

    /** A session the server no longer knows: the dashboard says so and signs the user out. */
    @Test
    public void endedSessionLogsOut() throws Exception {
        JsonObject user = TestUsers.signIn("home-dash-2");
        // With the access code's session removed, the server refuses this user's requests.
        server.sessions.remove(user.get("accessCode").getAsString());
        HomeActivityV2 home = Ui.open(HomeActivityV2.class);
        // The home's other refused requests show alerts of their own that only close; the dashboard's signs out.
        CustomAlertDialog ended = Ui.await(() -> home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomAlertDialog && f.isAdded() && ((CustomAlertDialog) f).getAlertType() == CustomAlertDialog.AlertType.ALERT)
                .map(f -> (CustomAlertDialog) f).findFirst().orElse(null));
        assertTrue(ended.getMessage().contains("log in again"));
        Ui.tap(ended.getDialog().findViewById(R.id.btn_alert_positive));
        String started = null;
        // All started intents are drained and the last one is kept; signing out must end on the
        // splash screen.
        for (android.content.Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) started = i.getComponent().getClassName();
        assertEquals(SplashScreen.class.getName(), started);
    }
}
