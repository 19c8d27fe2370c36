/*
 * Robolectric tests of the penny test: a small bank deposit carries a code that the user must type
 * back. The first test gives a signed-in user a primary bank account and pennyTestStatus "0", then
 * opens the KYC V3 form on the StubServer. It asks for the deposit and takes the code from the
 * stub bank's transaction record. It then types a three-digit code, a wrong code and the right
 * code, checking the status goes "0", "1", "2". The second test closes the legacy
 * PennyTestActivity while a submitted code is still pending. The user JsonObject is read again
 * after server calls, so the checks rely on it being the record the stub server changes.
 */
package com.galrorix.online.gmeremittance_native.kycV3;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.PrefKeys;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.kycV2.view.pennytest.PennyTestActivity;
import com.galrorix.online.gmeremittance_native.kycV3.view.KYCV3Activity;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The penny test on KYCV3Activity: the server deposits a code, the user types it, the server certifies the account. */
@RunWith(RobolectricTestRunner.class)
public class PennyTestTest {

    /**
     * Set before each test from StubServer.shared(); the tests read its bank history, KYC codes
     * and reward notifications directly to check what the app sent.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.shared();
    }

    @Test
    public void depositCodeCertifiesTheBankAccount() throws Exception {
        JsonObject user = TestUsers.signIn("penny-1");
        user.addProperty("primaryBankName", "Shinhan Bank");
        user.addProperty("primaryBankCode", "088");
        user.addProperty("primaryBankAccount", "11122233344");
        user.addProperty("pennyTestStatus", "0");
        KYCV3Activity a = KycSubmitTest.open(true);
        ViewPager pager = a.findViewById(R.id.kycFormViewPager);
        // With status "0" and a bank account on file, the form is expected to move past page 0 to
        // the penny test page; await keeps running the main looper until it does or times out.
        assertTrue("not on the penny test page", Ui.await(() -> pager.getCurrentItem() == 1));

        // Asking for the deposit makes the server credit the account; the pop-up that answers must
        // name the account number the user set above.
        a.findViewById(R.id.resend_request).performClick();
        assertTrue("no deposit message", Ui.await(() -> Ui.popup(a) != null));
        assertTrue(Ui.popup(a).getMessage().contains("11122233344"));
        // Only after the pop-up is confirmed does the page's own message show the account, so this
        // check must come after confirm.
        Ui.confirm(Ui.popup(a));
        assertTrue(((TextView) a.findViewById(R.id.txt_pennytest_msg)).getText().toString().contains("11122233344"));
        // the code, as the account's statement at the bank shows the deposit
        JsonObject deposit = server.history.bankTransactions.get("088:11122233344").get(0);
        assertEquals("1000001", deposit.get("afterBalanceAmt").getAsString());
        // The statement text is "GME" followed by the code, so dropping those three characters
        // leaves the code to type.
        String code = deposit.get("printContent").getAsString().substring("GME".length());
        assertEquals("1", user.get("pennyTestStatus").getAsString());

        EditText reference = a.findViewById(R.id.ed_creditNumber);
        Button submit = a.findViewById(R.id.agreeButton);
        reference.setText("123");
        ShadowLooper.idleMainLooper();
        // idleMainLooper runs whatever reacts to the text change; a three-digit entry must leave
        // the button off and put an error on the field's wrapper.
        assertFalse("a 3-digit code was accepted", submit.isEnabled());
        assertNotNull(((com.google.android.material.textfield.TextInputLayout) a.findViewById(R.id.depositReferenceInputWrapper)).getError());

        // Adding 1 modulo 10000 and padding to four digits gives a code that is always wrong but
        // still well-formed, e.g. "4321" becomes "4322" and "9999" becomes "0000".
        reference.setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        ShadowLooper.idleMainLooper();
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertTrue("a wrong code did not show the pending notice",
                Ui.await(() -> a.getSupportFragmentManager().findFragmentByTag("AUTODEBITRENEWAL") != null));
        Dialog pending = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("AUTODEBITRENEWAL")).getDialog();
        assertEquals(a.getString(R.string.kyc_verify_pending_text), ((TextView) pending.findViewById(R.id.txt_dialog_title)).getText().toString());
        assertEquals("1", user.get("pennyTestStatus").getAsString());

        reference.setText(code);
        ShadowLooper.idleMainLooper();
        submit.performClick();
        // The right code must bring a SUCCESS pop-up, move the status to "2" and add exactly one
        // inbox notification for this user.
        assertTrue("no success message", Ui.await(() -> Ui.popup(a) != null && Ui.popup(a).getAlertType() == CustomAlertDialog.AlertType.SUCCESS));
        assertEquals("2", user.get("pennyTestStatus").getAsString());
        assertEquals("the inbox's Notification tab gets the verification", 1, server.reward.notifications.getOrDefault("penny-1", java.util.List.of()).size());
        Ui.confirm(Ui.popup(a));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    /** Runs the main looper, its clock going on (the button's animations, the code's delayed send), until the condition holds. */
    private static boolean settle(Supplier<Boolean> condition) throws InterruptedException {
        // Unlike Ui.await, each of the up to 100 rounds moves the looper clock forward 50 ms,
        // about 5 s of posted delays in all, so a send that is posted with a delay can actually
        // come due.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (Boolean.TRUE.equals(condition.get())) return true;
            Thread.sleep(25);
        }
        return false;
    }

    /** The legacy penny test screen, closed while the typed code waits to be sent: the code is not sent after it. */
    @Test
    public void legacyPennyTestClosedBeforeTheCodeGoesSendsNoCode() throws Exception {
        // The user is already at status "1" and the server holds "4321" as the expected code, so
        // sending it would move the status to "2".
        JsonObject user = TestUsers.signIn("pe56-penny-leave");
        user.addProperty("pennyTestStatus", "1");
        server.kyc.pennyCodes.put("pe56-penny-leave", "4321");
        // the deposit was asked for earlier: the screen opens on the code
        GmeApplication.getStorage().edit().putString(PrefKeys.USER_PENNY_TEST_STATUS, "1")
                .putString(PrefKeys.USER_LAST_INITIATED_PENNY_TEST_MESSAGE, "1 KRW has been sent to your account").commit();
        ActivityController<PennyTestActivity> screen = Robolectric.buildActivity(PennyTestActivity.class).setup();
        PennyTestActivity a = screen.get();
        ((EditText) a.findViewById(R.id.ed_creditNumber)).setText("4321");
        a.findViewById(R.id.btn_submit).performClick();
        // The visible progress bar marks the code as submitted but not yet answered; the screen is
        // closed at exactly this point.
        assertTrue(settle(() -> a.findViewById(R.id.progressbar_login).getVisibility() == View.VISIBLE));
        screen.pause().stop().destroy();
        // past the moment the code was due to go; the server's answer is not let through to the closed screen
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Polls real time for up to about 2.5 s so a late background send has the chance to flip
        // the status; the loop stops early if it does.
        for (int i = 0; i < 100 && !"2".equals(user.get("pennyTestStatus").getAsString()); i++) Thread.sleep(25);
        assertEquals("the closed screen sent the code", "1", user.get("pennyTestStatus").getAsString());
    }
}
