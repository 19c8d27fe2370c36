/*
 * Checks what live chat and the counsellor call start with for a signed-in user, without opening
 * their screens. ChannelTalkRepository supplies the chat data and ChatUtils turns it into init
 * data. TorbeRenUtil launches the call, and the test reads the extras of the service intent it
 * starts, or the toast shown when the user's country has no call group. Results that arrive
 * through callbacks are polled with await, and transfers made through TestUsers supply the control
 * numbers to expect.
 */
package com.galrorix.online.gmeremittance_native.util;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.base.BaseUseCase;
import com.galrorix.online.gmeremittance_native.util.channeltalk.repo.ChannelTalkRepository;
import com.galrorix.online.gmeremittance_native.util.channeltalk.repo.model.ChannelTalkData;
import com.galrorix.online.gmeremittance_native.util.torberen.TorbeRenUtil;
import com.galrorix.online.gmeremittance_native.utils.ChatUtils;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Live chat and the call with a counsellor: what they start with comes from the server for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class SupportContactTest {

    private StubServer server;
    private AppCompatActivity activity;

    /**
     * Every test gets the microphone permission and a host activity for the repository and the
     * call utility.
     */
    @Before
    public void setUp() {
        server = StubServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Idles the main looper and polls up to 200 times, 25 ms apart, about five seconds of sleeps
     * in all. It returns the first non-null value, else null. Unlike waitFor in
     * TransferTestSupport, a FALSE result also ends the wait.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(25);
        }
        return null;
    }

    /**
     * Makes one transfer for the user and returns its control number.
     */
    private static String sent(JsonObject user) {
        return TestUsers.transfer(user).get("controlNo").getAsString();
    }

    @Test
    public void chatStartsWithTheUsersMobileAndWallet() throws Exception {
        JsonObject user = TestUsers.signIn("chatUser");
        // Two transfers are made and only the second number is kept, so the check on
        // recentTransactionNo tells the latest transfer from an older one.
        sent(user);
        String latest = sent(user);
        AtomicReference<ChannelTalkData> data = new AtomicReference<>();
        // The callback may run on another thread, and the AtomicReference carries its value to the
        // polling test thread.
        new ChannelTalkRepository(new BaseUseCase(activity)).getChannelTalkData(data::set);
        assertNotNull("no chat data", await(data::get));

        // false asks for a member's init data, while the same data with true, as a guest, gives no
        // profile.
        ChatUtils.ChatInitData init = ChatUtils.startChannelIoCredential(false, data.get());
        assertEquals("chatUser", init.getChannelPluginSettings().getMemberId());
        assertEquals("01012345678", init.getProfile().getMobileNumber());
        assertEquals(user.get("walletNumber").getAsString(), init.getProfile().getProperties().get("walletAccountNo"));
        assertEquals("the latest transfer", latest, init.getProfile().getProperties().get("recentTransactionNo"));
        assertNull("a guest chats with no profile", ChatUtils.startChannelIoCredential(true, data.get()).getProfile());
    }

    @Test
    public void callGoesToTheGroupOfTheUsersCountry() throws Exception {
        String controlNo = sent(TestUsers.signIn("callUser"));
        new TorbeRenUtil(activity).launchCall();
        // The call starts as a service, whose intent extras carry the group key, the country name
        // and a JSON context.
        Intent call = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertNotNull("no call started", call);
        assertEquals(server.support.callGroups.get("Nepal").get("TorberenKey").getAsString(), call.getStringExtra("Bid_id"));
        assertEquals("Nepal", call.getStringExtra("displayName"));
        JSONObject context = new JSONObject(call.getStringExtra("externalContext"));
        assertEquals("callUser", context.getString("userID"));
        // The context keeps the latest control number under key "1" of
        // recentTransactionControlNumber.
        assertEquals(controlNo, context.getJSONObject("recentTransactionControlNumber").getString("1"));
    }

    @Test
    public void noCallWhereTheCountryHasNoGroup() throws Exception {
        TestUsers.signIn("callUserKenya");
        // Written after sign-in and with commit, so Kenya is the stored country when launchCall
        // runs.
        com.galrorix.online.gmeremittance_native.GmeApplication.getStorage().edit().putString("USER_COUNTRY_V2", "Kenya").commit();
        new TorbeRenUtil(activity).launchCall();
        String toast = await(ShadowToast::getTextOfLatestToast);
        // For a country with no group, the user gets the not_able_snap_call toast and no service
        // is started.
        assertEquals(activity.getString(R.string.not_able_snap_call), toast);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
