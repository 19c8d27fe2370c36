/*
 * Exercises three deposit paths under Robolectric against the shared stub server. The first is the
 * home menu's Deposit entry, whose wallet option is gated by Remote Config values that
 * server.firebase serves. The second is a bank-transfer deposit application, watched through
 * ApplyDepositViewModel's LiveData. The third is a convenience-store deposit whose barcode the
 * stub server then pays into the wallet. Each test signs in its own user, drives screens or view
 * models directly, and polls with waitFor or shows until asynchronous loads settle. The teardown
 * resets the Remote Config values and closes screens so a flag never leaks into the next test.
 */
package com.galrorix.online.gmeremittance_native.deposit;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.view.ActivityApplyDeposit;
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.view.ActivityDepositApplyGuide;
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.ApplyDepositViewModel;
import com.galrorix.online.gmeremittance_native.deposit.atmdeposit.view.ActivityAtmDepositGuide;
import com.galrorix.online.gmeremittance_native.deposit.view.ActivityDepositMenu;
import com.galrorix.online.gmeremittance_native.gmepay.PayScreens;
import com.galrorix.online.gmeremittance_native.homeV2.Ui;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.RequestCancelDeposit;
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.view.ActivityDepositMoneyConvenienceStoreReceipt;
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.guide.view.ActivitySmartDepositGuide;
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.view.ActivitySmartDeposit;
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.view.FragmentRequestDepositFormConvenienceStore;
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static com.galrorix.online.gmeremittance_native.gmepay.PayScreens.shows;
import static com.galrorix.online.gmeremittance_native.gmepay.PayScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The deposit menu (from the home menu), applying for a bank-transfer deposit, and paying cash in at a convenience store. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {

    /**
     * server.firebase.values holds the Remote Config JSON that is served, and server.deposit keeps
     * bank applications and store deposits per user id.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.shared();
        PayScreens.phone();
    }

    @After
    public void defaultRemoteConfig() {
        // Null brings back the default Remote Config; doing it in @After resets it even when a
        // test fails part-way.
        server.firebase.values = null;
        Ui.closeAll();
    }

    @Test
    public void depositMenuOpensTheGuidesAndHonoursTheMaintenanceFlags() throws Exception {
        TestUsers.signIn("deposit-menu@test");
        // With apply_deposit_checking true under module_system_check, only the wallet deposit is
        // blocked: the ATM guide still opens, while startGmeWalletDeposit shows the maintenance
        // text.
        server.firebase.values = "{\"module_system_check\":{\"apply_deposit_checking\":true}}";
        HomeActivityV2 home = Ui.open(HomeActivityV2.class);
        Ui.menu(home, "Deposit");
        ActivityDepositMenu menu = Ui.next(ActivityDepositMenu.class);
        menu.getBinding().getViewModel().startAtmDeposit();
        Ui.next(ActivityAtmDepositGuide.class);
        menu.getBinding().getViewModel().startGmeWalletDeposit(false);
        assertTrue(shows(menu, "Deposit to the wallet is not possible now."));

        // Once the values are cleared, a newly opened menu lets the wallet deposit reach the apply
        // guide.
        server.firebase.values = null;
        Ui.menu(home, "Deposit");
        ActivityDepositMenu again = Ui.next(ActivityDepositMenu.class);
        again.getBinding().getViewModel().startGmeWalletDeposit(false);
        Ui.next(ActivityDepositApplyGuide.class);
        again.getBinding().getViewModel().startStoreDeposit();
        Ui.next(ActivitySmartDeposit.class);
    }

    @Test
    public void bankTransferDepositIsAppliedListedAndCancelled() throws Exception {
        JsonObject u = TestUsers.signIn("deposit-apply@test");
        // setup() takes the activity through create, start and resume, which starts its chain of
        // loads.
        ActivityApplyDeposit screen = Robolectric.buildActivity(ActivityApplyDeposit.class).setup().get();
        ApplyDepositViewModel vm = screen.getBinding().getViewModel();
        // the load chain ends with the KYC data, which names no bank yet
        assertTrue("the profile, the empty list and the KYC data arrive", waitFor(() -> vm.getSendingBank().getValue() == null && Boolean.TRUE.equals(vm.getHistoryEmpty().getValue())));

        screen.getBinding().amountFormInputField.setText("5000");
        // Both 5000 and 7000000 leave the button off, while 50000 below turns it on, so amounts
        // outside an allowed range are refused.
        assertEquals(false, vm.getApplyBtnEnable().getValue());
        screen.getBinding().amountFormInputField.setText("7000000");
        assertEquals(false, vm.getApplyBtnEnable().getValue());
        // The Apply button is found as a Button child of the root other than btnGuideApply; if
        // there were several, the last one would win.
        View apply = null;
        ViewGroup form = (ViewGroup) screen.getBinding().getRoot();
        for (int i = 0; i < form.getChildCount(); i++)
            if (form.getChildAt(i) instanceof Button && form.getChildAt(i) != screen.getBinding().btnGuideApply) apply = form.getChildAt(i);
        assertEquals("Apply", ((Button) apply).getText().toString());
        // Runs pending main-thread work so the binding copies applyBtnEnable into the button's
        // enabled state before it is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(apply.isEnabled());
        screen.getBinding().amountFormInputField.setText("50000");
        assertEquals(true, vm.getApplyBtnEnable().getValue());

        ShadowLooper.idleMainLooper();
        assertTrue(apply.isEnabled());
        apply.performClick();
        // The apply result arrives asynchronously, so completion, a non-empty history and a row id
        // are polled together.
        assertTrue(waitFor(() -> Boolean.TRUE.equals(vm.getApplyCompleted().getValue()) && Boolean.FALSE.equals(vm.getHistoryEmpty().getValue())
                && !vm.getApplyDepositResult().getValue().getRowId().isEmpty()));
        assertEquals("50,000 KRW", vm.getApplyAmount().getValue());
        assertTrue("the waiting application is listed", shows(screen, "50,000 KRW"));
        // The signed-in user's record now marks that a deposit exists.
        assertTrue(u.get("isDeposit").getAsBoolean());

        screen.getBinding().amountFormInputField.setText("20000");
        // A second application while one is waiting is refused with a message.
        vm.applyDeposit();
        assertTrue(shows(screen, "A deposit application is already in progress"));

        // Cancels through the repository with the row id and restriction id of the apply result,
        // without the UI.
        vm.getRepo().cancelApplyDeposit(vm.getApplyDepositResult().getValue().getRowId(), vm.getApplyDepositResult().getValue().getAccountTransactionRestrictId());
        assertTrue(waitFor(() -> Boolean.TRUE.equals(vm.getHistoryEmpty().getValue()) && Boolean.FALSE.equals(vm.getApplyCompleted().getValue())));
        // The server keeps the cancelled application, marked Cancelled, rather than dropping it.
        assertEquals("Cancelled", server.deposit.applications.get("deposit-apply@test").get(0).get("status").getAsString());
    }

    @Test
    public void convenienceStoreDepositGivesABarcodeThatTheTillPaysIntoTheWallet() throws Exception {
        JsonObject u = TestUsers.signIn("deposit-store@test");
        ActivitySmartDeposit screen = Robolectric.buildActivity(ActivitySmartDeposit.class).setup().get();
        // Gets the activity-scoped view model, in which the price list and the store deposit's
        // state land.
        ConvenienceStoreDepositViewModel vm = new androidx.lifecycle.ViewModelProvider(screen).get(ConvenienceStoreDepositViewModel.class);
        assertTrue("the price buttons arrive", waitFor(() -> "10000".equals(vm.getInputAmount().getValue())));
        // clearing the form's amount turns its deposit button off again
        FragmentRequestDepositFormConvenienceStore form = (FragmentRequestDepositFormConvenienceStore) screen.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof FragmentRequestDepositFormConvenienceStore).findFirst().get();
        ConvenienceStoreDepositViewModel formVm = form.getBinding().getViewModel();
        // The form's deposit button is on while an amount is filled and turns off once it is
        // cleared.
        assertTrue(waitFor(() -> Boolean.TRUE.equals(formVm.getEnableBtn().getValue())));
        form.getBinding().amountFormInputField.getEditTextView().setText("");
        assertTrue(waitFor(() -> Boolean.FALSE.equals(formVm.getEnableBtn().getValue())));
        Ui.touch(screen, screen.findViewById(R.id.how_to_deposit));
        // Checks the intent the screen started rather than waiting for the guide to open.
        assertEquals("the guide opens", ActivitySmartDepositGuide.class.getName(), org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // the PIN prompt's success hands the password on (the secure keypad stays behind its licence check)
        vm.getRepo().requestConvenienceStoreDeposit("wrong-pin", "10000");
        // A wrong PIN is refused, then 5000 is refused as below the minimum, and only 30000 yields
        // a barcode with checkDeposited true.
        assertTrue(shows(screen, "Incorrect password"));
        vm.getRepo().requestConvenienceStoreDeposit("Password1!", "5000");
        assertTrue(shows(screen, "The minimum deposit is 10,000 KRW"));
        vm.getRepo().requestConvenienceStoreDeposit("Password1!", "30000");
        assertTrue(waitFor(() -> Boolean.TRUE.equals(vm.getCheckDeposited().getValue()) && !vm.getBarcodeNumber().getValue().isEmpty()));
        assertEquals("30,000 KRW", vm.getDepositAmountText().getValue());

        // reopening shows the waiting deposit again
        ActivitySmartDeposit again = Robolectric.buildActivity(ActivitySmartDeposit.class).setup().get();
        // A new activity's own view model loads the same barcode, so the waiting deposit is
        // fetched again when the screen opens.
        assertTrue(waitFor(() -> vm.getBarcodeNumber().getValue().equals(new androidx.lifecycle.ViewModelProvider(again).get(ConvenienceStoreDepositViewModel.class).getBarcodeNumber().getValue())));

        // The transaction number is kept so the receipt can be opened after payment.
        String txn = vm.getDepositResult().getTransactionNumber();
        server.deposit.payStoreDeposit("deposit-store@test", "CU");
        // Paying the waiting deposit credits its 30000 to the user's available balance.
        assertEquals("30000", u.get("availableBalance").getAsString());
        // The receipt screen takes the transaction number in put_extra_transfer_id and shows the
        // paid amount.
        Intent receipt = new Intent(screen, ActivityDepositMoneyConvenienceStoreReceipt.class).putExtra("put_extra_transfer_id", txn);
        ActivityDepositMoneyConvenienceStoreReceipt paid = Robolectric.buildActivity(ActivityDepositMoneyConvenienceStoreReceipt.class, receipt).setup().get();
        assertTrue(shows(paid, "30,000"));

        // a new one is cancelled before it is paid
        vm.getRepo().requestConvenienceStoreDeposit("Password1!", "10000");
        // A new request replaces the view model's deposit result, so waiting for a transaction
        // number other than txn means it has arrived.
        assertTrue(waitFor(() -> !txn.equals(vm.getDepositResult().getTransactionNumber())));
        String second = vm.getDepositResult().getTransactionNumber();
        // The cancel carries the password, the amount and the second deposit's transaction number.
        vm.getRepo().cancelDeposit(new RequestCancelDeposit("Password1!", "", "10000", "", second, ""));
        // Store deposits are kept in order per user: index 1 is this second one, now CANCELLED,
        // while index 0 is the paid one.
        assertTrue(waitFor(() -> "CANCELLED".equals(server.deposit.storeDeposits.get("deposit-store@test").get(1).get("Status").getAsString())));
    }
}
