/*
 * Drives the withdraw screen against the shared stub server. The test seeds a 50,000 wallet
 * balance and a linked bank account holding 5,000, then waits for the available balance and the
 * 1,000 charge to show. It tries one withdrawal that is refused and one that goes through, and
 * after each it checks the user, local storage, wallet history and bank balance.
 */
package com.galrorix.online.gmeremittance_native.withdrawV2;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.withdrawV2.view.WithdrawV2Activity;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import static com.galrorix.online.gmeremittance_native.history.Screen.alert;
import static com.galrorix.online.gmeremittance_native.history.Screen.await;
import static com.galrorix.online.gmeremittance_native.history.Screen.confirmAlert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet balance goes back to the user's own bank account, less the charge, within the amount rules. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void withdrawsWithinTheRulesAndDebitsTheWallet() throws Exception {
        StubServer server = StubServer.shared();
        JsonObject u = TestUsers.signIn("withdraw-1");
        server.history.walletEntry(u, "Deposit", new BigDecimal("50000"), BigDecimal.ZERO);
        // The user's primary bank code and account match the linked account created next, which is
        // where the refund lands.
        u.addProperty("primaryBankCode", "020");
        u.addProperty("primaryBankAccount", "1002777000111");
        JsonObject bank = server.linked.bankAccount("020", "1002777000111", "Test withdraw-1", "withdraw-1", "5000");

        WithdrawV2Activity activity = Robolectric.buildActivity(WithdrawV2Activity.class).setup().get();
        TextView available = activity.findViewById(R.id.withdrawAvailableTxt);
        assertNotNull(await(() -> available.getText().toString().contains("50,000 KRW")));
        assertEquals("Bank charge per refund : 1,000 KRW", ((TextView) activity.findViewById(R.id.withdrawBankChargeTxt)).getText().toString());
        EditText amount = activity.findViewById(R.id.withdrawAmountEdTxt);

        // With the 1,000 charge, withdrawing 50,000 would need 51,000, which is more than the
        // 50,000 balance, so it is refused and the balance is left as it was.
        amount.setText("50000");
        activity.findViewById(R.id.refundButton).performClick();
        assertEquals("Insufficient wallet balance", await(() -> alert(activity)));
        confirmAlert(activity);
        assertEquals("50000", u.get("availableBalance").getAsString());

        amount.setText("20000");
        activity.findViewById(R.id.refundButton).performClick();
        String done = await(() -> alert(activity));
        assertTrue(done, done.contains("20000 KRW"));
        // 50,000 − 20,000 − 1,000 charge = 29,000, and the app keeps the same figure in its local
        // storage.
        assertEquals("29000", u.get("availableBalance").getAsString());
        assertEquals("29000", GmeApplication.getStorage().getString("USER_AVAILABLE_BALANCE_V2", ""));
        // The deposit plus two entries written by the withdrawal.
        assertEquals(3, server.history.wallet.get("withdraw-1").size());
        // The bank receives the 20,000 without the charge: 5,000 + 20,000 = 25,000.
        assertEquals("25000", bank.get("balance").getAsString());
        confirmAlert(activity);
        // Confirming the success alert closes the screen with RESULT_OK.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
