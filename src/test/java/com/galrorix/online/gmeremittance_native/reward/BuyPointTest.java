/*
 * Drives the point-purchase screen under Robolectric against the shared stub server. A user is
 * signed in with points and a wallet balance. open() shows the screen and waits for the balance,
 * amount() types a value, and buy() clicks OK, confirms the bottom sheet, then gives the password
 * prompt a password through its keypad listener. The prompt field links open() and buy(): open()
 * registers the callback that fills it, and buy() clears it before each purchase. One test buys
 * points and checks the server's user record and the screen's result; the other checks the amount
 * range and a refused password.
 */
package com.galrorix.online.gmeremittance_native.reward;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;
import com.galrorix.online.gmeremittance_native.reward.view.ActivityBuyPoint;
import com.galrorix.online.gmeremittance_native.security.auth.GMEUserPasswordPromptBottomSheetDialog;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import static com.galrorix.online.gmeremittance_native.rewardV2.RewardShopTest.alertText;
import static com.galrorix.online.gmeremittance_native.rewardV2.RewardShopTest.signIn;
import static com.galrorix.online.gmeremittance_native.rewardV2.RewardShopTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points are bought from the wallet after the password, within 1,000 to 1,000,000. */
@RunWith(RobolectricTestRunner.class)
public class BuyPointTest {

    /**
     * The password prompt fragment, captured when it attaches. An AtomicReference lets the
     * lifecycle callback write it and the lambda in buy()'s waitFor read it.
     */
    private final AtomicReference<GMEUserPasswordPromptBottomSheetDialog> prompt = new AtomicReference<>();

    /**
     * Must run after signIn and after availableBalance is set to 50000, because it waits for
     * "50,000" to appear. Any other balance makes the wait time out.
     */
    private ActivityBuyPoint open() throws InterruptedException {
        StubServer.shared();
        // a phone has an ANDROID_ID, Robolectric's has none; the profile refresh sends it
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
        // setup() takes the activity through create, start and resume, so its first requests are
        // already under way when the callback is registered. That is early enough, because the
        // prompt only appears after buy().
        ActivityBuyPoint a = Robolectric.buildActivity(ActivityBuyPoint.class).setup().get();
        // The true flag also reports fragments added to child fragment managers, so the prompt is
        // caught wherever it is attached.
        a.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, android.content.Context c) {
                if (f instanceof GMEUserPasswordPromptBottomSheetDialog) prompt.set((GMEUserPasswordPromptBottomSheetDialog) f);
            }
        }, true);
        TextView balance = a.findViewById(R.id.current_balance_text_view);
        // The balance is shown with a thousands separator, so 50000 appears as "50,000"; waitFor
        // idles the main looper between checks so the response can reach the view.
        waitFor("wallet balance", () -> balance.getText().toString().contains("50,000"));
        return a;
    }

    /**
     * Sets the inner EditText directly and then idles the looper, so the field's formatting and
     * the button's enabled state are updated before the caller asserts on them (for example "3000"
     * becomes "3,000").
     */
    private static void amount(Activity a, String text) {
        ((GMEFormInputField) a.findViewById(R.id.amountFormInputField)).getEditTextView().setText(text);
        ShadowLooper.idleMainLooper();
    }

    /** Buy, confirm the sheet, and hand the password prompt what the secure keypad's "done" hands it. */
    private void buy(ActivityBuyPoint a, String password) throws InterruptedException {
        // Clears any earlier prompt so the wait below only succeeds on a prompt opened by this
        // click.
        prompt.set(null);
        a.findViewById(R.id.btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        // The confirmation sheet is found by its tag; if the OK click did not open it, this is
        // null and the next line throws.
        DialogFragment sheet = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("ConfirmRechargePaymentBottomSheetDialog");
        sheet.getDialog().findViewById(R.id.continueBtn).performClick();
        waitFor("password prompt", () -> prompt.get() != null);
        // Calls the prompt's inner keypad listener as the keypad's done key would, with the
        // password under "mTK_secureData".
        prompt.get().new SecurityKeypadListener().done(new Intent().putExtra("mTK_secureData", password));
    }

    @Test
    public void pointsBoughtFromTheWallet() throws Exception {
        // The assertions read u after the purchase, so the stub server updates this same object.
        JsonObject u = signIn("rw-buy-1", "500");
        // Added after signIn has saved the user locally, so the 50,000 that open() waits for comes
        // from the stub's record.
        u.addProperty("availableBalance", "50000");
        ActivityBuyPoint a = open();
        amount(a, "3000");
        assertEquals("3,000", ((GMEFormInputField) a.findViewById(R.id.amountFormInputField)).getEditTextView().getText().toString());
        buy(a, "Password1!");
        waitFor("success", () -> a.getString(R.string.successfully_recharged_point_text).equals(alertText()));
        // 500 + 3000 = 3500 points, and 50000 − 3000 = 47000 balance: each point costs one unit of
        // wallet balance here.
        assertEquals("3500", u.get("rewardPoint").getAsString());
        assertEquals("47000", u.get("availableBalance").getAsString());
        // Pressing the alert's positive button ends the screen and returns RESULT_OK to its
        // caller.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_positive).performClick();
        waitFor("screen closed with the new points saved", a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void amountLimitsAndWrongPassword() throws Exception {
        JsonObject u = signIn("rw-buy-2", "0");
        u.addProperty("availableBalance", "50000");
        ActivityBuyPoint a = open();
        // 999 is one below the 1,000 minimum.
        amount(a, "999");
        assertFalse(a.findViewById(R.id.btn_ok).isEnabled());
        // 1000001 is one above the 1,000,000 maximum.
        amount(a, "1000001");
        assertFalse(a.findViewById(R.id.btn_ok).isEnabled());
        // The lower bound itself is accepted.
        amount(a, "1000");
        assertTrue(a.findViewById(R.id.btn_ok).isEnabled());

        // Refused by the server, so both values stay as they were and the screen stays open.
        buy(a, "wrong");
        waitFor("refusal", () -> "Incorrect password".equals(alertText()));
        assertEquals("0", u.get("rewardPoint").getAsString());
        assertEquals("50000", u.get("availableBalance").getAsString());
        assertFalse(a.isFinishing());
    }
}
