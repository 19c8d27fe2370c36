/*
 * Adds, edits and deletes a recipient through the send-money tab and the add/edit screen, checking
 * both the screen and the stub server's per-user recipient list. Each form field is reached
 * through field, which unwraps the input widget to its EditText. Activities the tab starts for a
 * result are built by hand from the recorded intent. Where needed, their result is fed back to the
 * home screen so the tab reloads. Two tests close the form before its asynchronous data arrives
 * and check that the late data does not change the closed form.
 */
package com.galrorix.online.gmeremittance_native.transfer;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;
import com.galrorix.online.gmeremittance_native.home.FragmentSendMoney;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;
import com.galrorix.online.gmeremittance_native.recipientV3.view.recipientaddeditV3.RecipientAddEditV3Activity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recipients are added from the send-money tab, stored per user on the server and listed. */
@RunWith(RobolectricTestRunner.class)
public class RecipientTest extends TransferTestSupport {

    @Test
    public void addRecipientFromSendMoneyTab() throws Exception {
        signIn("transfer-rec-1", "0");
        HomeActivityV2 home = home();
        FragmentSendMoney tab = sendMoneyTab(home);
        tab.requireView().findViewById(R.id.addReceipient).performClick();
        // The add screen is started for a result; the intent is kept so the result can be fed back
        // to the home screen afterwards.
        Intent add = shadowOf(home).getNextStartedActivityForResult().intent;
        RecipientAddEditV3Activity a = Robolectric.buildActivity(RecipientAddEditV3Activity.class, add).setup().get();

        // The country is picked first, since the payment methods offered depend on it.
        field(a, R.id.recieverCountrySelectionFormInputField).performClick();
        tap(a, "Nepal");
        field(a, R.id.recieverPaymentMethodSelectionFormInputField).performClick();
        tap(a, "Paid into a bank account");
        // The bank field appears only after bank deposit is chosen and its rules have loaded, so
        // it is awaited before the rest of the form is filled.
        waitFor(() -> field(a, R.id.recieverBankSelectionFormInputField).isShown());
        field(a, R.id.recieverFirstNameFormInputField).setText("Ram");
        field(a, R.id.recieverLastNameFormInputField).setText("Shah");
        field(a, R.id.recieverMobileNoFormInputField).setText("9841000000");
        field(a, R.id.recieverAddressFormInputField).setText("Kathmandu 10");
        field(a, R.id.recieverRelationSelectionFormInputField).performClick();
        tap(a, "Sibling");
        field(a, R.id.recieverTransferReasonSelectionFormInputField).performClick();
        tap(a, "Family support");
        field(a, R.id.recieverBankSelectionFormInputField).performClick();
        tap(a, "Nabil Bank");
        field(a, R.id.recieverBranchSelectionFormInputField).performClick();
        tap(a, "Kathmandu");
        field(a, R.id.recieverAccountNoFormInputField).setText("0123456789");
        a.findViewById(R.id.btn_submit).performClick();
        // OK dismisses the success alert, after which the screen finishes with RESULT_OK.
        tap(a, "OK");

        ShadowActivity shadow = shadowOf(a);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Exactly one recipient is stored under this user's id.
        List<JsonObject> stored = server.transfer.recipients.get("transfer-rec-1");
        assertEquals(1, stored.size());
        // The stored number carries the country's dialling prefix ahead of the ten typed digits.
        assertEquals("+9779841000000", stored.get(0).get("mobile").getAsString());
        // The agent and branch ids are those of the bank and branch picked in the form.
        assertEquals("NP01", stored.get(0).getAsJsonObject("agent").get("id").getAsString());
        assertEquals("101", stored.get(0).getAsJsonObject("agent").getAsJsonObject("branch").get("id").getAsString());

        // back on the tab: the list is reloaded from the server and the user is asked to send money to the new recipient
        shadowOf(home).receiveResult(add, Activity.RESULT_OK, shadow.getResultIntent());
        assertNotNull(waitFor(() -> find(tab.requireView(), "RAM SHAH")));
        // The name is also checked across the whole home window, not just inside the tab.
        assertTrue(waitFor(() -> texts(screen(home)).contains("RAM SHAH")));
    }

    @Test
    public void editIsCheckedWithTheBankThenDeleteRemovesRecipient() throws Exception {
        signIn("transfer-rec-2", "0");
        // A recipient is seeded first so the tab lists one and shows its edit icon.
        SendMoneyTest.seedRecipient("transfer-rec-2");
        HomeActivityV2 home = home();
        FragmentSendMoney tab = sendMoneyTab(home);
        waitFor(() -> tab.requireView().<android.view.View>findViewById(R.id.iv_edit)).performClick();
        Intent edit = shadowOf(home).getNextStartedActivityForResult().intent;
        RecipientAddEditV3Activity a = Robolectric.buildActivity(RecipientAddEditV3Activity.class, edit).setup().get();
        // The account field being shown means the stored recipient has been loaded into the form.
        waitFor(() -> field(a, R.id.recieverAccountNoFormInputField).isShown());

        // an account the bank does not know is refused and nothing is saved
        field(a, R.id.recieverAccountNoFormInputField).setText("1111111111");
        field(a, R.id.recieverAddressFormInputField).setText("Pokhara 5");
        a.findViewById(R.id.btn_submit).performClick();
        GMEFormInputField account = a.findViewById(R.id.recieverAccountNoFormInputField);
        // The error is read from the account input widget; waitFor returns it as a CharSequence,
        // which String.valueOf turns into a string.
        assertEquals("Account number is not valid for this bank", String.valueOf(waitFor(account::getError)));
        JsonObject stored = server.transfer.recipients.get("transfer-rec-2").get(0);
        // The stored address is still the seeded one, so the refused submit saved nothing.
        assertEquals("KATHMANDU 10", stored.get("address").getAsString());

        // the bank holds the account under another name: the app offers the holder's name, then saves under the same id
        field(a, R.id.recieverFirstNameFormInputField).setText("Hari");
        field(a, R.id.recieverAccountNoFormInputField).setText("0123456789");
        a.findViewById(R.id.btn_submit).performClick();
        // With a first name that differs from the bank's holder, the app shows the holder's full
        // name in a dialog to confirm.
        assertNotNull(waitFor(() -> find(screen(a), "RAM SHAH")));
        screen(a).findViewById(R.id.btnConfirm).performClick();
        // Confirming replaces the typed first name with the holder's.
        assertEquals("RAM", field(a, R.id.recieverFirstNameFormInputField).getText().toString());
        a.findViewById(R.id.btn_submit).performClick();
        tap(a, "OK");
        assertTrue(a.isFinishing());
        stored = server.transfer.recipients.get("transfer-rec-2").get(0);
        // The second submit succeeds; the first stored record now has the new address, in upper
        // case like the seed.
        assertEquals("POKHARA 5", stored.get("address").getAsString());

        // delete from the list: the server forgets it and the list is reloaded empty
        tab.requireView().findViewById(R.id.iv_remove).performClick();
        // OK confirms the delete alert, which is shown over the home screen.
        tap(home, "OK");
        assertTrue(server.transfer.recipients.get("transfer-rec-2").isEmpty());
        assertTrue(waitFor(() -> find(tab.requireView(), "RAM SHAH") == null));
    }

    @Test
    public void leavingTheEditScreenBeforeTheRecipientLoadsLeavesTheClosedScreenAlone() throws Exception {
        signIn("transfer-rec-3", "0");
        SendMoneyTest.seedRecipient("transfer-rec-3");
        HomeActivityV2 home = home();
        FragmentSendMoney tab = sendMoneyTab(home);
        waitFor(() -> tab.requireView().<android.view.View>findViewById(R.id.iv_edit)).performClick();
        Intent edit = shadowOf(home).getNextStartedActivityForResult().intent;
        ActivityController<RecipientAddEditV3Activity> screen = Robolectric.buildActivity(RecipientAddEditV3Activity.class, edit).setup();
        // The field is taken before the screen is destroyed so it can still be read afterwards.
        EditText account = field(screen.get(), R.id.recieverAccountNoFormInputField);

        // the user goes back before the countries arrive: the closed form is not filled with the recipient
        screen.pause().stop().destroy();
        // The assertion expects waitFor to come back with null, so the field must stay empty for
        // the whole wait.
        assertNull(waitFor(() -> account.getText().length() > 0 ? account.getText() : null));
    }

    @Test
    public void leavingTheAddScreenBeforeThePaymentRulesArriveLeavesTheClosedScreenAlone() throws Exception {
        signIn("transfer-rec-4", "0");
        // Built without an intent, the screen opens as an empty add form.
        ActivityController<RecipientAddEditV3Activity> screen = Robolectric.buildActivity(RecipientAddEditV3Activity.class).setup();
        RecipientAddEditV3Activity a = screen.get();
        field(a, R.id.recieverCountrySelectionFormInputField).performClick();
        tap(a, "Nepal");
        field(a, R.id.recieverPaymentMethodSelectionFormInputField).performClick();
        // The matched text view may not hold the click listener, so the loop below climbs to the
        // first ancestor that does.
        android.view.View bankDeposit = waitFor(() -> find(screen(a), "Paid into a bank account"));
        while (!bankDeposit.hasOnClickListeners()) bankDeposit = (android.view.View) bankDeposit.getParent();

        // the user picks bank deposit and goes back at once, before its rules arrive: the closed form does not open its bank fields
        bankDeposit.performClick();
        screen.pause().stop().destroy();
        android.view.View bank = a.findViewById(R.id.receiverBankViewContainer);
        // As in the edit case, the bank section must not become visible while waitFor polls.
        assertNull(waitFor(() -> bank.getVisibility() == android.view.View.VISIBLE ? bank : null));
    }

    /** The home screen's bottom tab "Send money" (open to a verified user). */
    static FragmentSendMoney sendMoneyTab(HomeActivityV2 home) throws InterruptedException {
        // Tapping the bottom item adds the tab's fragment under the tag looked up below.
        home.findViewById(R.id.bottom_item_send_money).performClick();
        // Returns only once the fragment exists and its view is created, because callers use
        // requireView at once.
        return waitFor(() -> {
            FragmentSendMoney f = (FragmentSendMoney) home.getSupportFragmentManager().findFragmentByTag("SEND_MONEY");
            return f != null && f.getView() != null ? f : null;
        });
    }

    static EditText field(Activity a, int id) {
        // The id must name an input widget of this type, or the cast throws ClassCastException.
        return ((GMEFormInputField) a.findViewById(id)).getEditTextView();
    }
}
