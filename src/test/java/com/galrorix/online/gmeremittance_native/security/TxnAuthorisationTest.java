package com.galrorix.online.gmeremittance_native.security;

import android.hardware.biometrics.BiometricManager;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.base.PrefKeys;
import com.galrorix.online.gmeremittance_native.security.auth.GMETxnOTPRequestBottomSheetDialog;
import com.galrorix.online.gmeremittance_native.security.auth.GMEUserPasswordPromptBottomSheetDialog;
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthFailedResult;
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthSuccessResult;
import com.galrorix.online.gmeremittance_native.security.model.GMETxnParam;
import com.galrorix.online.gmeremittance_native.settings.view.SettingsView;
import com.galrorix.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Paying from the wallet asks for the password on the secure keypad, paying from a linked bank account for a code
 * that the server texts. With the keypad refused (its licence check) each prompt closes as soon as it opens and no secret
 * is handed on.
 */
@RunWith(RobolectricTestRunner.class)
public class TxnAuthorisationTest {

    private static void authorise(SettingsView host, GMETxnParam param, List<String> results) {
        GMEAuthManager.getGmeAuthManager(host)
                .fromPaymentSource(param)
                .setListener(new GMEAuthManager.GMEAuthListener() {
                    @Override public void onGMEAuthSuccess(GMEAuthSuccessResult result) { results.add("secret " + result.getResult()); }
                    @Override public void onGMEAuthFailed(GMEAuthFailedResult result) { results.add("failed"); }
                    @Override public void onGMEAuthCancelled() { results.add("cancelled"); }
                }).advancePrompt();
    }

    @Test
    public void promptsCloseWhenKeypadIsRefused() throws Exception {
        StubServer server = StubServer.shared();
        TestUsers.signIn("acct-auth");
        SettingsView host = Robolectric.buildActivity(SettingsView.class).setup().get();
        List<String> results = new ArrayList<>();

        authorise(host, new GMETxnParam("wallet", "50000"), results);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("cancelled"), results);
        assertNull(host.getSupportFragmentManager().findFragmentByTag(GMEUserPasswordPromptBottomSheetDialog.class.getSimpleName()));

        // from a linked bank account the sheet asks the server to text a code, then closes with the refused keypad
        authorise(host, new GMETxnParam("autodebit", "50000", "kftc-7"), results);
        for (int i = 0; i < 200 && !server.account.otps.containsKey("acct-auth"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(4, server.account.otps.get("acct-auth").length());
        assertNull(host.getSupportFragmentManager().findFragmentByTag(GMETxnOTPRequestBottomSheetDialog.class.getSimpleName()));
        assertEquals(List.of("cancelled"), results);
    }

    @Test
    public void biometricPromptShowsItsLoaderOnTheMainThreadAsItStarts() {
        TestUsers.signIn("acct-auth-bio");
        SettingsView host = Robolectric.buildActivity(SettingsView.class).setup().get();
        // a phone with a fingerprint enrolled, and the user's fingerprint login turned on
        ((ShadowBiometricManager) Shadow.extract(host.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        GmeApplication.getStorage().edit().putBoolean(PrefKeys.APP_FINGER_PRINT_ENABLED, true)
                .putString(PrefKeys.APP_USER_ID_SECRET_KEY, "acct-auth-bio").putString(PrefKeys.APP_USER_SECRET_KEY, "stored").apply();
        // the io scheduler holds the prompt back, so only what runs on the main thread has run
        RxJavaPlugins.setIoSchedulerHandler(io -> new TestScheduler());
        try {
            authorise(host, new GMETxnParam("wallet", "50000"), new ArrayList<>());
            ShadowLooper.idleMainLooper();
            assertNotNull(host.getSupportFragmentManager().findFragmentByTag("GMELoaderDialog"));
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }
}
