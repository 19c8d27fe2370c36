/*
 * Robolectric tests of mobile top-up, reached through the home menu's Mobile Top-up item and its
 * chooser dialog, and of the top-up history screen. Each test signs in a test user on the shared
 * stub server and drives the screens through their presenter or view model. It then checks the
 * server's deposit records, the user's availableBalance and the text the screens show. fromMenu
 * opens a top-up screen the way a user would, and pinEntered calls the presenter's payment step by
 * reflection in place of the PIN keypad. Ui.closeAll runs after each test.
 */
package com.galrorix.online.gmeremittance_native.topup;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.accountmanage.model.paymentsources.PaymentSourceDTO;
import com.galrorix.online.gmeremittance_native.gmepay.PayScreens;
import com.galrorix.online.gmeremittance_native.homeV2.Ui;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.CountryServiceModel;
import com.galrorix.online.gmeremittance_native.topup.international.model.CarrierData;
import com.galrorix.online.gmeremittance_native.topup.international.model.ProductData;
import com.galrorix.online.gmeremittance_native.topup.international.view.ActivityInternationalTopUp;
import com.galrorix.online.gmeremittance_native.topup.international.view.ActivityInternationalTopUpReceipt;
import com.galrorix.online.gmeremittance_native.topup.international.view.FragmentDialogTopUpService;
import com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUp;
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.CardInfoDTO;
import com.galrorix.online.gmeremittance_native.topup.local.presenter.topup.LocalTopUpPresenter;
import com.galrorix.online.gmeremittance_native.topup.local.view.history.ActivityTopUpHistory;
import com.galrorix.online.gmeremittance_native.topup.local.view.history.FragmentLocalTopUp;
import com.galrorix.online.gmeremittance_native.topup.local.view.topup.LocalTopUpActivity;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;

import static com.galrorix.online.gmeremittance_native.gmepay.PayScreens.shows;
import static com.galrorix.online.gmeremittance_native.gmepay.PayScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Korean and international mobile top-up (from the home menu's chooser), and the top-up history. */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    /**
     * The shared stub server; tests read server.deposit.localTopUps and globalTopUps from it to
     * see which top-ups were recorded for a user.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.shared();
        PayScreens.phone();
    }

    @After
    public void closeScreens() {
        Ui.closeAll();
    }

    /** The home menu's Mobile Top-up, then the chooser's button: the top-up screen that opens. */
    private static <T extends Activity> T fromMenu(Class<T> screen, String button) throws InterruptedException {
        // Opens home, taps the menu item and waits for the chooser dialog among home's fragments.
        // It then taps the button with the given text inside the dialog's window and returns the
        // top-up activity of the given class that this starts.
        HomeActivityV2 home = Ui.open(HomeActivityV2.class);
        Ui.menu(home, "Mobile Top-up");
        FragmentDialogTopUpService chooser = Ui.await(() -> (FragmentDialogTopUpService) home.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof FragmentDialogTopUpService).findFirst().orElse(null));
        Ui.tapText(chooser.requireDialog().getWindow().getDecorView(), button);
        return Ui.next(screen);
    }

    /** What the PIN prompt's success calls (the secure keypad stays behind its licence check). */
    private static void pinEntered(LocalTopUpPresenter presenter, String type, String card, String cardType, String price,
                                   PaymentSourceDTO source, String pin) throws Exception {
        // Looks up performTopUp by its exact seven parameter types, so any change to that
        // signature makes this throw NoSuchMethodException. setAccessible lets the call through
        // whatever the method's access, and the last argument is always passed as false.
        Method perform = LocalTopUpPresenter.class.getDeclaredMethod("performTopUp", String.class, String.class, String.class,
                String.class, PaymentSourceDTO.class, String.class, boolean.class);
        perform.setAccessible(true);
        perform.invoke(presenter, type, card, cardType, price, source, pin, false);
    }

    @Test
    public void koreanTopUpLoadsProductsForAValidNumberAndPaysFromTheWallet() throws Exception {
        JsonObject u = TestUsers.signIn("topup-local@test");
        u.addProperty("availableBalance", "25000");
        LocalTopUpActivity screen = fromMenu(LocalTopUpActivity.class, "Mobile top-up");
        LocalTopUpPresenter presenter = (LocalTopUpPresenter) screen.getPresenter();
        // The payment sources arrive asynchronously, and the first entry in the list is expected
        // to be the wallet.
        assertTrue(waitFor(() -> presenter.getPaymentSourceListLiveData().getValue() != null));
        PaymentSourceDTO wallet = presenter.getPaymentSourceListLiveData().getValue().get(0);
        assertEquals("wallet", wallet.getType());

        TextView number = screen.findViewById(R.id.userMsisdnEdTxt);
        // "0201234567" must bring up the invalid-number message. "01098765432" must make the
        // presenter load both the regular and fixed-charge product data, whose first regular
        // button costs 10000.
        number.setText("0201234567");
        assertTrue(shows(screen, screen.getString(R.string.top_up_invalid_mobile_number_text)));
        number.setText("01098765432");
        assertTrue(waitFor(() -> presenter.getRegularTopupRelatedLiveData().getValue() != null
                && presenter.getFixedTopupRelatedLiveData().getValue() != null));
        assertEquals("10000", presenter.getRegularTopupRelatedLiveData().getValue().getButtonsGrid().get(0).getPrice());

        // the user picks the wallet's row in the payment list
        androidx.recyclerview.widget.RecyclerView sources = screen.findViewById(R.id.paymentSourceListRv);
        assertTrue("no payment source row to pick", waitFor(() -> sources.getChildCount() > 0));
        // Tapping the first row selects the wallet before checkBalance runs, and the balance of
        // 25000 must come back formatted as "25,000 KRW".
        sources.getChildAt(0).performClick();
        presenter.checkBalance();
        assertTrue(waitFor(() -> "25,000 KRW".equals(presenter.getSelectedPaymentSourceBalanceLiveData().getValue())));

        // Three attempts against a balance of 25000. A price of 30000 is refused for funds, and
        // 20000 with a wrong PIN is refused for the password. 20000 with the right PIN is
        // recorded, leaving 25000 - 20000 = 5000. Each refusal's dialog is closed before the next
        // attempt.
        pinEntered(presenter, "Regular", "KT prepaid", "KT", "30000", wallet, "Password1!");
        assertTrue(shows(screen, "Insufficient wallet balance"));
        PayScreens.closeDialogs(screen);
        pinEntered(presenter, "Regular", "KT prepaid", "KT", "20000", wallet, "wrong-pin");
        assertTrue(shows(screen, "Incorrect password"));
        PayScreens.closeDialogs(screen);
        pinEntered(presenter, "Regular", "KT prepaid", "KT", "20000", wallet, "Password1!");
        assertTrue(waitFor(() -> server.deposit.localTopUps.containsKey("topup-local@test")
                && !server.deposit.localTopUps.get("topup-local@test").isEmpty()));
        assertEquals("5000", u.get("availableBalance").getAsString());

        // the history's local tab lists it
        ActivityTopUpHistory history = Robolectric.buildActivity(ActivityTopUpHistory.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) history.findViewById(R.id.rechargeHistoryViewPager)).setCurrentItem(1);
        // Page 1 of the pager, chosen above, is the local tab. There the new top-up's number and
        // success status must show and the no-data view must be hidden.
        assertTrue(shows(history, "01098765432"));
        assertTrue(shows(history, history.getString(R.string.success_uppercase_text)));
        assertTrue("no-result text hidden beside the rows", waitFor(() -> !history.findViewById(R.id.nodata_found_view).isShown()));
    }

    @Test
    public void aQuickSecondTapOnADenominationKeepsItChosen() throws Exception {
        TestUsers.signIn("topup-deno@test");
        LocalTopUpActivity screen = fromMenu(LocalTopUpActivity.class, "Mobile top-up");
        androidx.recyclerview.widget.RecyclerView grid = screen.findViewById(R.id.topupDenoListRv);
        // More than two rows are needed so that the third, index 2, exists; before any tap the pay
        // label reads 10,000 KRW.
        assertTrue(waitFor(() -> grid.getChildCount() > 2));
        assertTrue(shows(screen, "Pay 10,000 KRW"));
        // a double tap: the second lands before the grid lays its rows out again
        grid.getChildAt(2).performClick();
        grid.getChildAt(2).performClick();
        // After both taps on the same third row the label must read 30,000 KRW, so the second tap
        // leaves that denomination chosen.
        assertTrue(shows(screen, "Pay 30,000 KRW"));
    }

    @Test
    public void aDataPlanPickedWithNoDataPageLeavesTheScreenUp() {
        TestUsers.signIn("topup-data@test");
        LocalTopUpActivity screen = Robolectric.buildActivity(LocalTopUpActivity.class).setup().get();
        // the pager holds the regular and fixed-charge pages only
        screen.getPresenter().onDataPlanSelected(new CardInfoDTO());
        // An empty CardInfoDTO is handed to onDataPlanSelected while the pager has no data page;
        // the test only requires the activity not to start finishing.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theNextButtonTurnsOnWhenTheCountryIsPickedAfterTheNumber() throws Exception {
        TestUsers.signIn("topup-next@test");
        ActivityInternationalTopUp screen = fromMenu(ActivityInternationalTopUp.class, "International top-up");
        ViewModelInternationalTopUp vm = screen.getBinding().getViewModel();
        screen.getBinding().phoneNumberInputField.getEditTextView().setText("9841234567");
        // The number alone validates but leaves Next off. Picking Nepal in the country dialog,
        // found under the activity's simple name as tag, must then turn Next on.
        assertTrue(waitFor(vm::getValidatePhoneNumber));
        assertFalse("Next on before a country", screen.getBinding().btnNext.isEnabled());
        screen.getBinding().selectCountyBtn.getEditTextView().performClick();
        androidx.fragment.app.DialogFragment countries = Ui.await(() -> (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(ActivityInternationalTopUp.class.getSimpleName()));
        Ui.tapText(countries.requireDialog().getWindow().getDecorView(), "Nepal");
        assertTrue("Next stays off", waitFor(() -> screen.getBinding().btnNext.isEnabled()));
    }

    @Test
    public void aRecreatedInternationalTopUpShowsThePaymentConfirmation() throws Exception {
        TestUsers.signIn("pc54-topup1");
        // The activity is built, recreated and then asked for a transaction; the confirmation
        // bottom sheet must then be added under its tag on the new instance.
        ActivityInternationalTopUp screen = Robolectric.buildActivity(ActivityInternationalTopUp.class).setup().recreate().get();
        screen.getBinding().getViewModel().requestTransaction();
        assertTrue(waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("ConfirmRechargePaymentBottomSheetDialog") != null));
    }

    @Test
    public void internationalTopUpFindsTheCarrierPaysAndShowsTheReceiptAndHistory() throws Exception {
        JsonObject u = TestUsers.signIn("topup-global@test");
        u.addProperty("availableBalance", "5000");
        ActivityInternationalTopUp screen = fromMenu(ActivityInternationalTopUp.class, "International top-up");
        ViewModelInternationalTopUp vm = screen.getBinding().getViewModel();
        // the country field's tap loads the countries
        vm.getRepo().getCountryServiceDetail(() -> { });
        // The repository call is given a no-op callback, so the test waits on the country list
        // data itself until it holds entries.
        assertTrue("the countries arrive", waitFor(() -> !vm.getCountryListData().getValue().getData().isEmpty()));
        CountryServiceModel nepal = null;
        // Keeps the last entry whose code is NP ignoring case; if none matches, nepal stays null
        // and is passed on as such.
        for (CountryServiceModel c : vm.getCountryListData().getValue().getData()) if ("NP".equalsIgnoreCase(c.getCountryCode())) nepal = c;
        vm.updateSelectCountryData(nepal);
        // With prefix +977 and number 9841234567, goNextPage loads the carriers, and the stub is
        // expected to return exactly two.
        vm.getPhoneNumberPreFix().setValue("+977");
        vm.getPhoneNumber().setValue("9841234567");
        vm.goNextPage();
        assertTrue(waitFor(() -> vm.getCarrierListData().getValue() != null && !vm.getCarrierListData().getValue().getList().isEmpty()));
        List<CarrierData> carriers = vm.getCarrierListData().getValue().getList();
        assertEquals(2, carriers.size());
        vm.updateSelectCarrierData(carriers.get(0));
        assertTrue(waitFor(() -> vm.getProductListData().getValue() != null && !vm.getProductListData().getValue().getList().isEmpty()));
        // a finger's one tap on the product field opens the product list
        Ui.touch(screen, screen.findViewById(R.id.selectProductBtn));
        // The touch must add the product list dialog under the activity's simple name as tag.
        assertTrue(waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(ActivityInternationalTopUp.class.getSimpleName()) != null));
        // With a balance of 5000 the second product's total of 6400 is refused. The first product
        // then goes through and leaves 2800, so it costs 5000 - 2800 = 2200.
        ProductData big = vm.getProductListData().getValue().getList().get(1);
        vm.updateSelectProductData(big);
        assertEquals("6400", vm.getTotalAmount().getValue());

        vm.getRepo().postTransaction("Password1!", false);
        assertTrue(shows(screen, "Insufficient wallet balance"));
        PayScreens.closeDialogs(screen);
        vm.updateSelectProductData(vm.getProductListData().getValue().getList().get(0));
        vm.getRepo().postTransaction("Password1!", false);
        assertTrue(waitFor(() -> server.deposit.globalTopUps.containsKey("topup-global@test")
                && !server.deposit.globalTopUps.get("topup-global@test").isEmpty()));
        assertEquals("2800", u.get("availableBalance").getAsString());
        // The processId of the first recorded global top-up is the id the receipt screen is opened
        // with, and that receipt must show NPR 100.
        String id = server.deposit.globalTopUps.get("topup-global@test").get(0).get("processId").getAsString();

        Intent receipt = new Intent(screen, ActivityInternationalTopUpReceipt.class).putExtra("put_extra_transfer_id", id);
        ActivityInternationalTopUpReceipt paid = Robolectric.buildActivity(ActivityInternationalTopUpReceipt.class, receipt).setup().get();
        assertTrue(shows(paid, "NPR 100"));

        // the history lists it
        ActivityTopUpHistory history = Robolectric.buildActivity(ActivityTopUpHistory.class).setup().get();
        // The history shows the number as the prefix's digits followed by the number, 977 then
        // 9841234567. The empty local tab must report itself with a toast.
        assertTrue(shows(history, "9779841234567"));
        assertTrue(shows(history, "SUCCESS"));
        assertTrue("the empty Korean tab says so", waitFor(() -> "No Charge History".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void leavingTheHistoryBeforeItArrivesLeavesTheClosedLocalTabAlone() throws Exception {
        TestUsers.signIn("pe54-topup-leave");
        // A CopyOnWriteArrayList can be added to while another thread iterates it without a
        // ConcurrentModificationException. It is registered as this user's local top-ups before
        // the history opens.
        List<JsonObject> topUps = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.deposit.localTopUps.put("pe54-topup-leave", topUps);
        org.robolectric.android.controller.ActivityController<ActivityTopUpHistory> history = Robolectric.buildActivity(ActivityTopUpHistory.class).setup();
        // Fragment index 1 is taken to be the local tab. Its list is looked up now, while the view
        // exists, so the assertion below can still read it after destruction.
        FragmentLocalTopUp local = (FragmentLocalTopUp) history.get().getSupportFragmentManager().getFragments().get(1);
        androidx.recyclerview.widget.RecyclerView list = local.requireView().findViewById(R.id.topupListRv);
        // The row is added only after the first load, so only the refresh below could bring it
        // into the list.
        topUps.add(new JsonObject());
        local.refresh(null);
        // The history is destroyed before the refresh's answer is handled. waitFor must then give
        // up without the adapter ever holding a row.
        history.pause().stop().destroy();
        assertFalse(waitFor(() -> list.getAdapter().getItemCount() > 0));
    }
}
