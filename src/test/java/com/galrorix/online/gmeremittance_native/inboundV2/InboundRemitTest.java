/*
 * Drives the inbound remittance screen under Robolectric against the shared StubServer, and checks
 * both the popups the user sees and the server state the flow changes. The first test seeds a
 * signed-in user, a bank account holding 1000, a verified primary receiving account and a
 * remittance. It then picks a partner, looks up a wrong number and then the right one, and walks
 * the account sheet and password prompt twice, once with a wrong password. It ends on the receipt,
 * which it recreates. The second test recreates the activity while the account sheet is open.
 * Sheets are found through fragment lifecycle callbacks or by walking child fragment managers, and
 * the password is fed to the keypad listener by reflection.
 */
package com.galrorix.online.gmeremittance_native.inboundV2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.accountmanage.view.inboundaccountmanage.InboundAccountAddActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;
import com.galrorix.online.gmeremittance_native.inboundV2.view.InboundV2Activity;
import com.galrorix.online.gmeremittance_native.inboundreceipt.view.InboundRemitReceiptActivity;
import com.galrorix.online.gmeremittance_native.security.auth.GMEUserPasswordPromptBottomSheetDialog;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.galrorix.online.gmeremittance_native.PopUps.waitFor;
import static com.galrorix.online.gmeremittance_native.PopUps.popup;
import static com.galrorix.online.gmeremittance_native.PopUps.tapPopupOk;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Money sent from abroad is looked up by partner and number and paid into a verified receiving account. */
@RunWith(RobolectricTestRunner.class)
public class InboundRemitTest {

    /**
     * Returns the holder at an adapter position in the list with that id, or null while the list
     * is not inflated or the row is not yet bound, so waitFor can poll it until the asynchronous
     * data has arrived.
     */
    private static RecyclerView.ViewHolder row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        return list == null ? null : list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void receivesMoneyIntoVerifiedAccount() throws Exception {
        StubServer server = StubServer.shared();
        JsonObject user = TestUsers.signIn("linked-inb1");
        // Seeds the bank side with a balance of 1000 in account 081/222333444555, the account the
        // payout is credited to and whose balance is asserted at the end.
        server.linked.bankAccount("081", "222333444555", "Test linked-inb1", "linked-inb1", "1000");
        // Builds the receiving-account record the server hands back for this user: bank code and
        // number match the seeded bank account, IsPennyTestSuccess true marks it verified and
        // IsPrimary flags it primary, which the wait on the primary account number field below
        // depends on.
        JsonObject account = new JsonObject();
        account.addProperty("Id", "A-linked-inb1");
        account.addProperty("BankCode", "081");
        account.addProperty("Bank", server.linked.banks.get("081"));
        account.addProperty("AccountNo", "222333444555");
        account.addProperty("IsPennyTestSuccess", true);
        account.addProperty("IsPrimary", true);
        server.linked.inboundOf(user).add(account);
        // The returned remittance object is kept so its status can be read after payment; an
        // amount of 100 USD at a rate of 1350 is the 135,000 KRW asserted on the screen and on the
        // receipt.
        JsonObject remittance = server.linked.inbound("P002", "PH-778899", "Maria Cruz", "Test linked-inb1", "linked-inb1", "100", "USD", "Philippines", "PH", "1350");

        InboundV2Activity a = Robolectric.buildActivity(InboundV2Activity.class).setup().get();
        View root = a.getWindow().getDecorView();
        // Waits until the partner list holds at least two bound rows, then taps the second one;
        // the receiver's details load only after that tap.
        waitFor("the partners", () -> row(root, R.id.partnerListRv, 1) != null);
        row(root, R.id.partnerListRv, 1).itemView.performClick();
        waitFor("the receiver's details", () -> root.findViewById(R.id.txt_primaryBankAccNo) != null
                && "222333444555".equals(((TextView) root.findViewById(R.id.txt_primaryBankAccNo)).getText().toString()));
        assertEquals("1 USD = 1350 KRW", ((TextView) root.findViewById(R.id.txt_exrate)).getText().toString());

        GMEFormInputField number = root.findViewById(R.id.txnInputField);
        // An unknown number goes first, so the refusal popup is checked and dismissed and the same
        // field is reused for the real number.
        number.getEditTextView().setText("PH-000000");
        root.findViewById(R.id.proceedBtn).performClick();
        waitFor("the refusal", () -> popup() != null);
        assertEquals("No transaction with this number was found for you", popup());
        tapPopupOk();

        number.getEditTextView().setText("PH-778899");
        root.findViewById(R.id.proceedBtn).performClick();
        waitFor("the remittance", () -> root.findViewById(R.id.tv_received_amount) != null);
        assertEquals("135,000 KRW", ((TextView) root.findViewById(R.id.tv_received_amount)).getText().toString());
        assertEquals("Maria Cruz", ((TextView) root.findViewById(R.id.tv_sender_name)).getText().toString());

        // Collects the account-selection and password sheets in the order their views are created;
        // the last argument true also reports fragments nested in child fragment managers. The
        // account sheet is matched by its simple class name.
        List<Fragment> sheets = new ArrayList<>();
        a.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle b) {
                if (f instanceof GMEUserPasswordPromptBottomSheetDialog) sheets.add(f);
                if (f.getClass().getSimpleName().equals("InboundBankSelectionBottomSheetDialog")) sheets.add(f);
            }
        }, true);
        // Runs the submit flow twice: the wrong password must produce the refusal popup and leave
        // the flow open for another try, and only the second pass pays out.
        for (String password : new String[]{"Wrong1!", "Password1!"}) {
            // seen is the sheet count before this pass, so index seen is this pass's account sheet
            // and seen + 1 its password prompt, even though the first pass's sheets stay in the
            // list.
            int seen = sheets.size();
            root.findViewById(R.id.btn_submit).performClick();
            waitFor("the account choice", () -> sheets.size() == seen + 1 && row(sheets.get(seen).getView(), R.id.bankListRv, 0) != null);
            row(sheets.get(seen).getView(), R.id.bankListRv, 0).itemView.performClick();
            waitFor("the password prompt", () -> sheets.size() == seen + 2);
            typeOnKeypad(sheets.get(seen + 1), password);
            waitFor("the answer", () -> popup() != null);
            // Only the refusal popup is dismissed inside the loop; the success popup from the
            // second pass stays open for the assertions that follow.
            if (password.startsWith("Wrong")) {
                assertEquals("The password is incorrect", popup());
                tapPopupOk();
            }
        }
        assertEquals("The money has been paid into your account", popup());
        assertEquals("paid", remittance.get("status").getAsString());
        // The seeded balance of 1000 plus the 135,000 KRW credited gives 136000.
        assertEquals("136000", server.linked.bankAccounts.get("081:222333444555").get("balance").getAsString());
        tapPopupOk();

        // Tapping OK started the receipt activity, but Robolectric only records started intents,
        // so the intent is taken from the shadow and the receipt is built from it by hand.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InboundRemitReceiptActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<InboundRemitReceiptActivity> shown = Robolectric.buildActivity(InboundRemitReceiptActivity.class, next).setup();
        waitFor("the receipt", () -> ((TextView) shown.get().findViewById(R.id.tv_acc_no)).getText().length() > 0);
        // the receipt is shown again on a recreated screen
        InboundRemitReceiptActivity receipt = shown.recreate().get();
        // The recreated activity starts with fresh views, so the account number field is polled
        // again before anything is read from it.
        waitFor("the receipt again", () -> ((TextView) receipt.findViewById(R.id.tv_acc_no)).getText().length() > 0);
        assertEquals(receipt.getString(R.string.inbound_receipt_text), ((TextView) receipt.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("222333444555", ((TextView) receipt.findViewById(R.id.tv_acc_no)).getText().toString());
        assertEquals("135,000 KRW", ((TextView) receipt.findViewById(R.id.tv_total_sent_amount)).getText().toString());
    }

    /** The account sheet, open when the screen is recreated (a rotation): each sheet then shown has its rows and they answer. */
    @Test
    public void accountSheetAnswersAfterRotation() throws Exception {
        StubServer server = StubServer.shared();
        TestUsers.signIn("linked-inb2");
        server.linked.inbound("P002", "PH-778800", "Maria Cruz", "Test linked-inb2", "linked-inb2", "100", "USD", "Philippines", "PH", "1350");
        // The controller is kept because recreate() is called on it once the account sheet is
        // showing.
        ActivityController<InboundV2Activity> c = Robolectric.buildActivity(InboundV2Activity.class).setup();
        View root = c.get().getWindow().getDecorView();
        waitFor("the partners", () -> row(root, R.id.partnerListRv, 1) != null);
        row(root, R.id.partnerListRv, 1).itemView.performClick();
        waitFor("the number field", () -> root.findViewById(R.id.txnInputField) != null);
        ((GMEFormInputField) root.findViewById(R.id.txnInputField)).getEditTextView().setText("PH-778800");
        root.findViewById(R.id.proceedBtn).performClick();
        waitFor("the remittance", () -> root.findViewById(R.id.btn_submit) != null);
        root.findViewById(R.id.btn_submit).performClick();
        // sheets() only counts account sheets whose view exists, so this waits until the sheet has
        // actually been shown.
        waitFor("the account choice", () -> !sheets(c.get()).isEmpty());

        // recreate() runs the activity through destruction and restoration with its saved state,
        // and the restored sheet must be bound to the new activity and get its rows again.
        InboundV2Activity turned = c.recreate().get();
        waitFor("the account choice again", () -> !sheets(turned).isEmpty() && row(sheets(turned).get(0).getView(), R.id.bankListRv, 0) != null);
        // Taps the add-account icon on every account sheet found after recreation; whichever
        // responds, the next started activity must be the account add screen.
        for (Fragment sheet : sheets(turned)) sheet.getView().findViewById(R.id.accAddImageView).performClick();
        Intent next = shadowOf(turned).getNextStartedActivity();
        assertEquals(InboundAccountAddActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Walks one level of child fragment managers under each top-level fragment, since the account
     * sheet is not looked for in the activity's own manager; sheets without a view are left out.
     */
    private static List<Fragment> sheets(InboundV2Activity a) {
        List<Fragment> sheets = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            for (Fragment g : f.getChildFragmentManager().getFragments()) {
                if (g.getClass().getSimpleName().equals("InboundBankSelectionBottomSheetDialog") && g.getView() != null) sheets.add(g);
            }
        }
        return sheets;
    }

    /** The secure keypad stays behind its licence check here: hand the sheet what the keypad's "done" hands it. */
    private static void typeOnKeypad(Object sheet, String secret) throws Exception {
        // Throws NoSuchFieldException if the sheet has no field of that name; otherwise it reads
        // the private listener and calls its done(Intent) with the secret under the mTK_secureData
        // extra.
        java.lang.reflect.Field f = sheet.getClass().getDeclaredField("securityKeypadListener");
        f.setAccessible(true);
        Object listener = f.get(sheet);
        listener.getClass().getMethod("done", Intent.class).invoke(listener, new Intent().putExtra("mTK_secureData", secret));
    }
}
