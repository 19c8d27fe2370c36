/*
 * Sends money from the wallet or a linked bank account to a seeded recipient and checks the
 * amounts the stub server records. It also checks the balance the app stores, the bank statement,
 * a refused send, and the pause before send may be pressed again. Other transfer tests reuse its
 * helpers. seedRecipient puts one recipient on the server, amountPage walks from the send-money
 * tab to a quoted amount, and verificationPage goes on to the review. pressSend then catches the
 * password or code prompt as it is created and types the secret into its keypad.
 */
package com.galrorix.online.gmeremittance_native.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.history.BankStatementTest;
import com.galrorix.online.gmeremittance_native.history.Screen;
import com.galrorix.online.gmeremittance_native.history.view.ActivityBankStatement;
import com.galrorix.online.gmeremittance_native.history.viewmodel.ActivityBankStatementViewModel;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;
import com.galrorix.online.gmeremittance_native.security.SecureKeypadInput;
import com.galrorix.online.gmeremittance_native.security.auth.GMETxnOTPRequestBottomSheetDialog;
import com.galrorix.online.gmeremittance_native.security.auth.GMEUserPasswordPromptBottomSheetDialog;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardManager;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.presenter.SendMoneyV2Presenter;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.SendMoneyV2Activity;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.SendMoneyV2TransactionCompleteActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.function.Supplier;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Money is sent from the wallet to a stored recipient; the server records the transaction and debits the wallet. */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyTest extends TransferTestSupport {

    @Test
    public void sendToStoredRecipientFromWallet() throws Exception {
        JsonObject u = signIn("transfer-send-1", "1000000");
        // Signed in with 1,000,000 in the wallet, the user reaches the review screen for 505,000.
        SendMoneyV2Activity a = verificationPage("transfer-send-1", "505000");
        // 505,000 KRW less the 5,000 fee at 0.0990 NPR per KRW; the welcome coupon (50% off the fee) is applied
        assertTrue(texts(screen(a)).contains("[ 49,500 NPR]"));
        // The fee shown is 2,500, half of the 5,000 fee.
        assertTrue(texts(screen(a)).contains("[ 2,500 KRW]"));

        pressSend(a, "Password1!");
        tap(a, "OK");
        // After OK, the app starts the receipt activity; its intent must carry the server's
        // transaction id.
        Intent receipt = shadowOf(a).getNextStartedActivity();
        assertEquals(SendMoneyV2TransactionCompleteActivity.class.getName(), receipt.getComponent().getClassName());
        JsonObject t = server.transfer.transactions.get("transfer-send-1").get(0);
        assertEquals(t.get("trnId").getAsString(), receipt.getStringExtra(SendMoneyV2TransactionCompleteActivity.SEND_MONEY_TID_BUNDLE_KEY));
        // 505,000 less the 5,000 fee is 500,000, which at 0.0990 gives the 49,500 payout.
        assertEquals("49500.00", t.get("PayoutAmt").getAsString());
        // Only 502,500 is collected: 505,000 less the 2,500 the coupon took off.
        assertEquals("502500", t.get("collect_amount").getAsString());
        assertEquals("497500", u.get("availableBalance").getAsString());
        // 1,000,000 less 502,500 leaves 497,500, both on the server and in the app's storage.
        assertEquals("the app keeps the balance after the debit", "497500", GmeApplication.getStorage().getString("USER_AVAILABLE_BALANCE_V2", ""));
        // The expected limit is 50,000,000 less the 502,500 debited.
        assertEquals("49497500", u.get("yearlyLimit").getAsString());
        // Using the coupon removes it from the user's coupons.
        assertTrue(server.transfer.couponsOf(u).isEmpty());
        // the receipt names the coupon with the fee it took off
        SendMoneyV2TransactionCompleteActivity r = Robolectric.buildActivity(SendMoneyV2TransactionCompleteActivity.class, receipt).setup().get();
        assertNotNull(waitFor(() -> find(r.getWindow().getDecorView(), "Welcome coupon 50% (-2,500KRW)")));
    }

    @Test
    public void sendFromLinkedAccountAfterTheTextedCodeAndSeeItOnTheBankStatement() throws Exception {
        JsonObject u = signIn("transfer-send-3", "0");
        // An account is linked for automatic debit under the bank code and number that the
        // statement lookup later uses as a key.
        server.linked.linkAutoDebit(u, "004", "944200300400");
        SendMoneyV2Activity a = verificationPage("transfer-send-3", "505000", "KB Kookmin Bank");
        // The code is read from the server through the supplier only once the prompt is open,
        // because it is sent when the prompt asks for it.
        pressSend(a, () -> server.account.otps.get("transfer-send-3"));
        tap(a, "OK");
        Intent receipt = shadowOf(a).getNextStartedActivity();
        assertEquals(SendMoneyV2TransactionCompleteActivity.class.getName(), receipt.getComponent().getClassName());
        // The linked account, not the wallet, is debited.
        assertEquals("497500", server.linked.bankAccounts.get("004:944200300400").get("balance").getAsString());

        // the bank's statement of the account lists the payment, dated as the app shows a date
        ActivityBankStatement statement = Robolectric.buildActivity(ActivityBankStatement.class).setup().get();
        ActivityBankStatementViewModel vm = BankStatementTest.viewModel(statement);
        // the user looks up once the screen has chosen the account and made its (empty) first page
        assertNotNull(waitFor(() -> !vm.getSelectAccountData().getKftcAccountId().isEmpty() && !vm.getRepo().getFirstCall()));
        // A one-week range covers today's payment.
        vm.getTransactionList("one_week");
        assertNotNull(waitFor(() -> Screen.alert(statement)));
        // The alert shown before the list is loaded is confirmed so the lookup goes on.
        Screen.confirmAlert(statement);
        RecyclerView list = statement.findViewById(R.id.transactionList);
        // Exactly one row is expected, for the payment made above.
        assertNotNull(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        String row = Screen.rows(list).get(0);
        // The row must hold today's date and a time, the recipient, -502,500 and 497,500 left, in
        // the listed order.
        assertTrue(row, row.matches(LocalDate.now() + " \\d\\d:\\d\\d:\\d\\d Transfer to RAM SHAH -502,500 KRW 497,500 KRW "));
    }

    @Test
    public void refusedTransferShowsServerMessageAndKeepsWallet() throws Exception {
        JsonObject u = signIn("transfer-send-2", "300000");
        SendMoneyV2Activity a = verificationPage("transfer-send-2", "505000");

        // A wrong password is refused with the server's message and nothing is sent.
        pressSend(a, "wrong-pass");
        assertTrue(waitFor(() -> texts(screen(a)).contains("Invalid password. Please try again.")));
        tap(a, "OK");
        // The main looper is advanced three seconds so send can be pressed again.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // With 300,000 in the wallet, the 502,500 needed is refused for the balance.
        pressSend(a, "Password1!");
        assertTrue(waitFor(() -> texts(screen(a)).contains("Insufficient balance in your wallet")));
        assertEquals("300000", u.get("availableBalance").getAsString());
        // No transaction list exists for this user, the balance is untouched and the coupon is
        // kept.
        assertEquals(null, server.transfer.transactions.get("transfer-send-2"));
        assertEquals(1, server.transfer.couponsOf(u).size());
    }

    @Test
    public void sendPressedAgainRightAfterARefusalIsIgnoredUntilTheButtonIsReleased() throws Exception {
        signIn("transfer-send-4", "300000");
        SendMoneyV2Activity a = verificationPage("transfer-send-4", "505000");
        pressSend(a, "wrong-pass");
        assertTrue(waitFor(() -> texts(screen(a)).contains("Invalid password. Please try again.")));
        tap(a, "OK");

        List<Fragment> prompts = new ArrayList<>();
        // The callback is registered before any press, so any prompt created later is recorded.
        a.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle state) {
                if (f instanceof GMEUserPasswordPromptBottomSheetDialog) prompts.add(f);
            }
        }, false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // a second tap, not a double tap
        // This press falls one second after the refusal, inside the two seconds during which no
        // prompt may open.
        a.findViewById(R.id.exRateCalculateButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("a press within the refusal's two seconds opens no prompt", prompts.isEmpty());

        // Two more seconds bring the total to three, past the window, so the next press must open
        // the prompt.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        a.findViewById(R.id.exRateCalculateButton).performClick();
        assertNotNull(waitFor(() -> prompts.isEmpty() ? null : true));
    }

    /** From the send-money tab: pick the stored recipient, pay from the wallet, quote the amount and go on to the review. */
    static SendMoneyV2Activity verificationPage(String userId, String amount) throws Exception {
        return verificationPage(userId, amount, "GME Wallet");
    }

    static SendMoneyV2Activity verificationPage(String userId, String amount, String source) throws Exception {
        SendMoneyV2Activity a = amountPage(userId, amount, source);
        // The button is pressed once more, after the quote, to reach the review screen.
        a.findViewById(R.id.agreeButton).performClick();
        assertNotNull(waitFor(() -> find(screen(a), "Send money")));
        return a;
    }

    /** From the send-money tab: pick the stored recipient, pay from the wallet and quote the amount. */
    static SendMoneyV2Activity amountPage(String userId, String amount) throws Exception {
        return amountPage(userId, amount, "GME Wallet");
    }

    static SendMoneyV2Activity amountPage(String userId, String amount, String source) throws Exception {
        // The recipient is seeded before the home screen is built, so the tab lists it when it
        // loads.
        seedRecipient(userId);
        HomeActivityV2 home = home();
        RecipientTest.sendMoneyTab(home);
        tap(home, "RAM SHAH");
        tap(home, source);
        // Choosing the recipient and the payment source starts the send screen, which is built by
        // hand from the recorded intent.
        Intent send = shadowOf(home).getNextStartedActivity();
        assertEquals(SendMoneyV2Activity.class.getName(), send.getComponent().getClassName());
        SendMoneyV2Activity a = Robolectric.buildActivity(SendMoneyV2Activity.class, send).setup().get();
        EditText amountField = waitFor(() -> a.findViewById(R.id.sendAmountEdTxt));
        // the user's coupons arrive before the amount is typed, as they do for a person
        SendMoneyV2Presenter presenter = new ViewModelProvider(a).get(SendMoneyV2Presenter.class);
        assertNotNull("the coupons arrive", waitFor(() -> presenter.getCouponList() != null && !presenter.getCouponList().isEmpty()));
        amountField.setText(amount);
        a.findViewById(R.id.agreeButton).performClick();
        // Continue appears once the quote has come back.
        assertNotNull(waitFor(() -> find(screen(a), "Continue")));
        return a;
    }

    static void pressSend(androidx.fragment.app.FragmentActivity a, String password) throws Exception {
        pressSend(a, () -> password);
    }

    /**
     * Presses send; the password prompt's (or, paying from a bank account, the texted code's) secure keypad refuses to open
     * (licence), so the secret is fed as the keypad gives it.
     */
    static void pressSend(androidx.fragment.app.FragmentActivity a, Supplier<String> secret) throws Exception {
        // Both prompt types are caught, because a bank-account payment asks for a texted code
        // instead of the password.
        List<Fragment> prompts = new ArrayList<>();
        FragmentManager.FragmentLifecycleCallbacks watch = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle state) {
                if (f instanceof GMEUserPasswordPromptBottomSheetDialog || f instanceof GMETxnOTPRequestBottomSheetDialog) prompts.add(f);
            }
        };
        // The watch is registered before the press so the prompt is caught when it is created.
        a.getSupportFragmentManager().registerFragmentLifecycleCallbacks(watch, false);
        a.findViewById(R.id.exRateCalculateButton).performClick();
        assertNotNull("no password prompt", waitFor(() -> prompts.isEmpty() ? null : true));
        // The watch is removed so prompts opened by later presses are not added to this list.
        a.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(watch);
        // The keypad manager is a private field of the prompt, read by reflection so the secret
        // can be typed through it.
        Field f = prompts.get(0).getClass().getDeclaredField("securityKeyboardManager");
        f.setAccessible(true);
        // waitFor polls the supplier until it gives a value, for the code that arrives only after
        // the prompt opens.
        SecureKeypadInput.type((SecurityKeyboardManager) f.get(prompts.get(0)), waitFor(secret));
        // Idling the main looper runs the submit and the server's reply before the caller checks
        // the screen.
        ShadowLooper.idleMainLooper();
    }

    /** A recipient in Nepal paid into a Nabil Bank account, as the add form stores it. */
    static JsonObject seedRecipient(String userId) {
        // The receiver id is 9 followed by the user id's hash modulo 1000; since the remainder is
        // between -999 and 999, Math.abs cannot overflow, but two user ids can share an id.
        JsonObject r = JsonParser.parseString("{\"receiverId\":\"9" + Math.abs(userId.hashCode() % 1000) + "\",\"firstName\":\"RAM\",\"middleName\":\"\",\"lastName\":\"SHAH\","
                + "\"fullName\":\"RAM SHAH\",\"country\":\"NEPAL\",\"countryCode\":\"NP\",\"countryId\":\"1\",\"nativeCountry\":\"NEPAL\","
                + "\"nativeCountryCode\":\"NP\",\"nativeCountryId\":\"1\",\"address\":\"KATHMANDU 10\","
                + "\"mobile\":\"+9779841000000\",\"relationship\":\"Sibling\",\"relationshipId\":\"3\",\"purposeOfRemit\":\"Family support\","
                + "\"purposeOfRemitId\":\"1\",\"payoutPartner\":\"P-NP\",\"paymentMethod\":{\"id\":\"2\",\"name\":\"Bank Deposit\","
                + "\"localizedName\":\"Paid into a bank account\",\"currency\":[\"NPR\"]},\"agent\":{\"id\":\"NP01\",\"name\":\"Nabil Bank\","
                + "\"accountNo\":\"0123456789\",\"branch\":{\"id\":\"101\",\"name\":\"Kathmandu\"}},\"isPartnerChanged\":false,\"createdDate\":\"2026-01-05\"}").getAsJsonObject();
        // A CopyOnWriteArrayList can be changed by tests while another thread iterates it, without
        // a ConcurrentModificationException.
        CopyOnWriteArrayList<JsonObject> list = new CopyOnWriteArrayList<>();
        list.add(r);
        // put replaces any recipients already stored for this user with this single one.
        com.galrorix.stubserver.StubServer.shared().transfer.recipients.put(userId, list);
        return r;
    }
}
