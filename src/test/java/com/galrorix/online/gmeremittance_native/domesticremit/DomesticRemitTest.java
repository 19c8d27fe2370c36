/*
 * Drives the domestic transfer screen against the shared stub server. open() signs a user in with
 * a 200000 wallet balance, registers a linked account at bank 004 and waits until the screen has
 * its payment sources and recipient banks. From there the tests pick a source and an amount, and
 * confirm a recipient through the bank's name lookup. They then authorise with the password sheet
 * (wallet) or with the texted code (linked account), and check the balances the server moved. The
 * helpers read the presenter through ViewModelProvider, catch the sheets as their views are
 * created and hand each sheet its secret through its keypad listener by reflection.
 */
package com.galrorix.online.gmeremittance_native.domesticremit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;
import com.galrorix.online.gmeremittance_native.domesticremit.receipt.view.DomesticRemitReceiptActivity;
import com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.view.DomesticRemitRecipientHistoryActivity;
import com.galrorix.online.gmeremittance_native.domesticremit.send.model.DomesticBankDTO;
import com.galrorix.online.gmeremittance_native.domesticremit.send.presenter.DomesticRemitPresenterImpl;
import com.galrorix.online.gmeremittance_native.domesticremit.send.view.DomesticRemitActivity;
import com.galrorix.online.gmeremittance_native.security.auth.GMETxnOTPRequestBottomSheetDialog;
import com.galrorix.online.gmeremittance_native.security.auth.GMEUserPasswordPromptBottomSheetDialog;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.galrorix.online.gmeremittance_native.PopUps.waitFor;
import static com.galrorix.online.gmeremittance_native.PopUps.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A domestic transfer from a linked auto-debit account, checked against the stand-in bank's balances. */
@RunWith(RobolectricTestRunner.class)
public class DomesticRemitTest {

    /**
     * Assigned before each test. StubServer.shared() means all tests talk to the same server
     * state, which is why each test signs in under its own user id.
     */
    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.shared();
    }

    private static GMEFormInputField field(DomesticRemitActivity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Returns only after the check-balance link is visible and the recipient bank list has loaded.
     * Callers can therefore call chooseBank and read balances without waiting again.
     */
    private DomesticRemitActivity open(String userId, String accountNo, String balance) throws InterruptedException {
        JsonObject user = TestUsers.signIn(userId);
        user.addProperty("availableBalance", "200000");
        // Accounts are stored under "bankCode:accountNo" (read back as "004:100200300403" and
        // "088:110234567890"), with the given starting balance.
        server.linked.bankAccount("004", accountNo, "Test " + userId, userId, balance);
        server.linked.linkAutoDebit(user, "004", accountNo);
        DomesticRemitActivity a = Robolectric.buildActivity(DomesticRemitActivity.class).setup().get();
        waitFor("the payment sources", () -> a.findViewById(R.id.checkBalanceTxt).getVisibility() == View.VISIBLE
                && presenter(a).getAvailableRecipientBankList() != null);
        return a;
    }

    private static DomesticRemitPresenterImpl presenter(DomesticRemitActivity a) {
        // ViewModelProvider hands back the instance already held for this activity and class, so
        // every call reaches the presenter the screen itself uses.
        return new ViewModelProvider(a).get(DomesticRemitPresenterImpl.class);
    }

    private static void chooseBank(DomesticRemitActivity a, String code) {
        // Selects each bank whose code matches. An unknown code selects nothing, and the failure
        // then shows later, when btn_ok stays disabled.
        for (DomesticBankDTO b : presenter(a).getAvailableRecipientBankList())
            if (code.equals(b.getBankCode())) presenter(a).onRecipientBankSelected(b);
    }

    @Test
    public void sendsFromWalletAndShowsReceipt() throws Exception {
        DomesticRemitActivity a = open("linked-dom1", "100200300401", "50000");
        RecyclerView sources = a.findViewById(R.id.paymentSourceListRv);
        // Adapter position 1 is the row that makes the wallet the source, as the 200,000 balance
        // assertion below confirms.
        waitFor("the wallet in the list", () -> sources.findViewHolderForAdapterPosition(1) != null);
        sources.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("the wallet balance", () -> ((TextView) a.findViewById(R.id.currentBalanceTextView)).getText().toString().contains("200,000"));

        field(a, R.id.recipientAmountFormInputField).getEditTextView().setText("10000");
        confirmRecipient(a, "088", "110234567890");
        assertEquals("Hong Gildong", field(a, R.id.recipientFullNameFormInputField).getEditTextView().getText().toString());
        assertTrue(a.findViewById(R.id.btn_submit).isEnabled());

        // The recipient balance is read before sending, because the later check compares against
        // it (+10000).
        String before = server.linked.bankAccounts.get("088:110234567890").get("balance").getAsString();
        // Registered before the click, so the sheet opened by the submit is counted. Each later
        // opening appends, which gives the 1 and 2 waited for below.
        List<Fragment> sheets = passwordSheets(a);
        a.findViewById(R.id.btn_submit).performClick();
        waitFor("the password prompt", () -> sheets.size() == 1);
        typeOnKeypad(sheets.get(0), "Wrong1!");
        waitFor("the refusal", () -> popup() != null);
        assertEquals("The password is incorrect", popup());
        // Closes the refusal so the next submit can start from a clean screen.
        ShadowDialog.getLatestDialog().dismiss();

        a.findViewById(R.id.btn_submit).performClick();
        waitFor("the password prompt", () -> sheets.size() == 2);
        typeOnKeypad(sheets.get(1), "Password1!");
        // peek leaves the intent queued, so the getNextStartedActivity just below still finds it.
        waitFor("the receipt screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DomesticRemitReceiptActivity.class.getName(), next.getComponent().getClassName());
        // The wallet drops from 200000 to 189700, which is 10300: the 10000 sent plus 300 more.
        // The receipt shows both sums as 10,000 KRW and 10,300 KRW.
        assertEquals("189700", server.users.get("linked-dom1").get("availableBalance").getAsString());
        assertEquals(Integer.parseInt(before) + 10000, server.linked.bankAccounts.get("088:110234567890").get("balance").getAsInt());

        DomesticRemitReceiptActivity receipt = Robolectric.buildActivity(DomesticRemitReceiptActivity.class, next).setup().get();
        waitFor("the receipt", () -> shownText(receipt).contains("Hong Gildong"));
        assertTrue(shownText(receipt).contains("10,000 KRW"));
        assertTrue(shownText(receipt).contains("10,300 KRW"));

        // the recipient comes back among the recent recipients of wallet transfers
        ActivityController<DomesticRemitRecipientHistoryActivity> history = Robolectric.buildActivity(DomesticRemitRecipientHistoryActivity.class,
                new Intent(a, DomesticRemitRecipientHistoryActivity.class).putExtra(DomesticRemitActivity.SENDER_TYPE, "wallet")).setup();
        RecyclerView recipients = history.get().findViewById(R.id.transactionHistoryRv);
        waitFor("the recent recipients", () -> recipients.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Hong Gildong", ((TextView) recipients.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nameTxtView)).getText().toString());

        // after a recreation the new screen lists them and answers the search
        DomesticRemitRecipientHistoryActivity recent = history.recreate().get();
        RecyclerView again = recent.findViewById(R.id.transactionHistoryRv);
        waitFor("the recent recipients again", () -> again.findViewHolderForAdapterPosition(0) != null);
        ((TextView) recent.findViewById(R.id.searchEditText)).setText("Kim");
        assertEquals(View.VISIBLE, recent.findViewById(R.id.noTransactionFoundTextView).getVisibility());
    }

    @Test
    public void fromALinkedAccountOnlyTheTextedCodeSends() throws Exception {
        DomesticRemitActivity a = open("linked-dom3", "100200300403", "50000");
        field(a, R.id.recipientAmountFormInputField).getEditTextView().setText("10000");
        confirmRecipient(a, "088", "110234567890");
        List<Fragment> sheets = passwordSheets(a);
        a.findViewById(R.id.btn_submit).performClick();
        // A linked-account source asks for the texted code. The server holds the code per user, so
        // the test waits until the code exists and the sheet is open.
        waitFor("the texted code", () -> sheets.size() == 1 && server.account.otps.containsKey("linked-dom3"));
        // Sends a code that differs from the real one: if the server's code is 123456 it sends
        // 654321, and otherwise 123456.
        typeOnKeypad(sheets.get(0), server.account.otps.get("linked-dom3").equals("123456") ? "654321" : "123456");
        waitFor("the refusal", () -> popup() != null);
        assertEquals("Invalid verification code. Please try again.", popup());
        ShadowDialog.getLatestDialog().dismiss();

        a.findViewById(R.id.btn_submit).performClick();
        // A second submit opens a new sheet (index 1) and gets a code from the server again. The
        // code is read only after this wait.
        waitFor("a new texted code", () -> sheets.size() == 2 && server.account.otps.containsKey("linked-dom3"));
        typeOnKeypad(sheets.get(1), server.account.otps.get("linked-dom3"));
        waitFor("the receipt screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        // The linked account falls from 50000 to 39500, a total of 10500 for a 10000 transfer. The
        // wallet is not touched.
        assertEquals("39500", server.linked.bankAccounts.get("004:100200300403").get("balance").getAsString());
    }

    @Test
    public void withoutALinkedAccountTheWalletIsTheSource() throws Exception {
        TestUsers.signIn("linked-dom4").addProperty("availableBalance", "200000");
        DomesticRemitActivity a = Robolectric.buildActivity(DomesticRemitActivity.class).setup().get();
        waitFor("the wallet balance", () -> ((TextView) a.findViewById(R.id.currentBalanceTextView)).getText().toString().contains("200,000"));
        // With no linked account the screen neither shows a popup nor closes. It falls back to the
        // wallet balance.
        assertEquals(null, popup());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aRecreatedScreenShowsTheWalletBalance() throws Exception {
        TestUsers.signIn("pc54-dom1").addProperty("availableBalance", "200000");
        // setup().recreate() checks that a freshly recreated screen loads the wallet balance again
        // by itself.
        DomesticRemitActivity a = Robolectric.buildActivity(DomesticRemitActivity.class).setup().recreate().get();
        waitFor("the wallet balance", () -> ((TextView) a.findViewById(R.id.currentBalanceTextView)).getText().toString().contains("200,000"));
    }

    @Test
    public void amountRulesAndUnknownRecipientAccount() throws Exception {
        DomesticRemitActivity a = open("linked-dom2", "100200300402", "20000");
        GMEFormInputField amount = field(a, R.id.recipientAmountFormInputField);
        amount.getEditTextView().setText("99");
        // 99 is under the minimum and 6500001 over the maximum. Each sets a different error on the
        // field as soon as the text changes.
        assertEquals(a.getString(R.string.amount_minimum_error_text), String.valueOf(amount.getError()));
        amount.getEditTextView().setText("6500001");
        assertEquals(a.getString(R.string.amount_max_error_text), String.valueOf(amount.getError()));

        // once the balance is known, amount plus fee (19600 + 500) over the 20000 balance is refused
        a.findViewById(R.id.checkBalanceTxt).performClick();
        waitFor("the balance", () -> ((TextView) a.findViewById(R.id.currentBalanceTextView)).getText().length() > 0);
        amount.getEditTextView().setText("19600");
        // The balance is known only after the check-balance tap. Worked case: 19600 + 500 = 20100,
        // which is over 20000 and refused. 19500 + 500 = 20000, which equals the balance and is
        // accepted.
        assertEquals(a.getString(R.string.insufficient_amount_error_text), String.valueOf(amount.getError()));
        amount.getEditTextView().setText("19500");
        // getError() returns null when there is no error, and String.valueOf turns that into
        // "null".
        assertEquals("null", String.valueOf(amount.getError()));

        chooseBank(a, "020");
        field(a, R.id.recipientAccountNoFormInputField).getEditTextView().setText("12345678");
        // An 8-digit account number leaves OK disabled. The 12-digit ones used elsewhere enable
        // it.
        assertFalse(a.findViewById(R.id.btn_ok).isEnabled());
        field(a, R.id.recipientAccountNoFormInputField).getEditTextView().setText("999888777666");
        a.findViewById(R.id.btn_ok).performClick();
        waitFor("the server's refusal", () -> popup() != null);
        assertEquals("No account with this number was found at the bank", popup());
        // A refused name lookup leaves the recipient unconfirmed, so submit stays disabled.
        assertFalse(a.findViewById(R.id.btn_submit).isEnabled());
    }

    /** Chooses the recipient's bank and account, has the bank name the holder and confirms the name. */
    private static void confirmRecipient(DomesticRemitActivity a, String bankCode, String accountNo) throws InterruptedException {
        chooseBank(a, bankCode);
        field(a, R.id.recipientAccountNoFormInputField).getEditTextView().setText(accountNo);
        assertTrue(a.findViewById(R.id.btn_ok).isEnabled());
        a.findViewById(R.id.btn_ok).performClick();
        // The bank's reply opens a dialog under the tag AUTODEBITRENEWAL that names the holder.
        // Its btnRenew confirms the name and fills the full-name field that the test later reads.
        waitFor("the recipient's name", () -> a.getSupportFragmentManager().findFragmentByTag("AUTODEBITRENEWAL") != null);
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("AUTODEBITRENEWAL")).getDialog().findViewById(R.id.btnRenew).performClick();
        // Lets the confirmation's posted work run before the caller asserts on the form.
        ShadowLooper.idleMainLooper();
    }

    /** The password and texted-code sheets opened on the screen (the refused keypad closes each one at once). */
    private static List<Fragment> passwordSheets(DomesticRemitActivity a) {
        List<Fragment> sheets = new ArrayList<>();
        // Sheets are caught when their view is created, the one moment each is known to exist. The
        // false flag limits this to fragments added directly to the activity's manager.
        a.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle b) {
                if (f instanceof GMEUserPasswordPromptBottomSheetDialog || f instanceof GMETxnOTPRequestBottomSheetDialog) sheets.add(f);
            }
        }, false);
        return sheets;
    }

    /** The secure keypad stays behind its licence check here: hand the sheet what the keypad's "done" hands it. */
    private static void typeOnKeypad(Object sheet, String secret) throws Exception {
        // getDeclaredField looks only at the sheet's own class, not its superclasses. A class
        // without this field throws NoSuchFieldException.
        Field f = sheet.getClass().getDeclaredField("securityKeypadListener");
        f.setAccessible(true);
        Object listener = f.get(sheet);
        // The secret goes in under the extra "mTK_secureData" and reaches the sheet's handler
        // through the listener's public done(Intent).
        listener.getClass().getMethod("done", Intent.class).invoke(listener, new Intent().putExtra("mTK_secureData", secret));
    }

    /**
     * Joins every TextView text on screen, one per line, so assertions can look for an amount or a
     * name anywhere in the layout.
     */
    private static String shownText(android.app.Activity a) {
        StringBuilder sb = new StringBuilder();
        collect(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Buttons and EditTexts are TextView subclasses, so their text is collected as well. The
        // walk is depth-first through every ViewGroup.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), sb);
    }
}
