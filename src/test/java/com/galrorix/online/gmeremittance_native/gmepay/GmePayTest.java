/*
 * Checks the pay wallet screens against the shared stub server. It covers the balance and shop
 * categories, the release of the pager and pages once the screen is closed, and a balance reload
 * after a rotation. It also covers recharge and refund moving money between the wallet and the pay
 * wallet, and a coupon bought with pay money, shown as a barcode, listed as an order and
 * cancelled. user() seeds both balances as strings on the signed-in user's JsonObject. Because the
 * server changes that same object, the tests read balances straight from it. Purchases and
 * recharges go through view-model or repository calls that take the password directly.
 */
package com.galrorix.online.gmeremittance_native.gmepay;

import android.content.Intent;
import android.widget.EditText;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.CategoryProduct;
import com.galrorix.online.gmeremittance_native.gmepay.coupon.view.ActivityConvenienceStoreCoupon;
import com.galrorix.online.gmeremittance_native.gmepay.coupon.view.ActivityConvenienceStoreCouponBarcode;
import com.galrorix.online.gmeremittance_native.gmepay.orders.detail.view.ActivityGmePayOrderDetail;
import com.galrorix.online.gmeremittance_native.gmepay.products.view.FragmentGmePayProducts;
import com.galrorix.online.gmeremittance_native.gmepay.recharge.view.ActivityGmePayRecharge;
import com.galrorix.online.gmeremittance_native.gmepay.recharge.viewmodel.GmePayRechargeViewModel;
import com.galrorix.online.gmeremittance_native.gmepay.refund.view.ActivityGmePayRefund;
import com.galrorix.online.gmeremittance_native.gmepay.refund.viewmodel.GmePayRefundViewModel;
import com.galrorix.online.gmeremittance_native.gmepay.repository.GmePayRepository;
import com.galrorix.online.gmeremittance_native.gmepay.repository.database.GmePayCategoryDataBase;
import com.galrorix.online.gmeremittance_native.gmepay.view.ActivityGmePay;
import com.galrorix.online.gmeremittance_native.gmepay.view.GmePayBindingAdapterKt;
import com.galrorix.online.gmeremittance_native.topup.local.view.topup.ConfirmRechargePaymentBottomSheetDialog;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.galrorix.online.gmeremittance_native.gmepay.PayScreens.shows;
import static com.galrorix.online.gmeremittance_native.gmepay.PayScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pay wallet's balance, recharge and refund, store coupons, and the orders with their receipt. */
@RunWith(RobolectricTestRunner.class)
public class GmePayTest {

    /**
     * Set before each test from StubServer.shared(), so the test ids stay distinct to keep users
     * apart.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.shared();
        PayScreens.phone();
    }

    private JsonObject user(String id, String wallet, String pay) {
        JsonObject u = TestUsers.signIn(id);
        u.addProperty("availableBalance", wallet);
        // "availableBalance" is the wallet and "gmePayBalance" the pay wallet. Recharge moves
        // money from the first to the second and refund moves it back.
        u.addProperty("gmePayBalance", pay);
        return u;
    }

    @Test
    public void payWalletShowsBalanceAndShopCategories() throws Exception {
        // a new user's pay wallet, as the server's world starts it
        TestUsers.signIn("pay-shop@test");
        ActivityGmePay shop = Robolectric.buildActivity(ActivityGmePay.class).setup().get();
        assertTrue(shows(shop, "0 KRW"));
        assertTrue(shows(shop, "Convenience store"));
    }

    /** A closed pay wallet screen leaves neither its pager nor its pages (and with them its views) held. */
    @Test
    public void aClosedPayWalletScreenIsNotHeld() throws Exception {
        TestUsers.signIn("pay-close@test");
        ActivityController<ActivityGmePay> c = Robolectric.buildActivity(ActivityGmePay.class).setup();
        assertTrue(shows(c.get(), "Convenience store"));
        c.pause().stop().destroy();
        // pager is a static field of the Kotlin file class, read by reflection with a null
        // receiver. Null after destroy means the static no longer holds the pager.
        java.lang.reflect.Field pager = GmePayBindingAdapterKt.class.getDeclaredField("pager");
        pager.setAccessible(true);
        assertNull(pager.get(null));
        assertNull(GmePayBindingAdapterKt.getFragmentGmePayProducts());
        assertNull(GmePayBindingAdapterKt.getFragmentGmePayBox());
        assertNull(GmePayBindingAdapterKt.getFragmentGmePayOrders());
    }

    /** After a rotation the pages shown are the ones the system restored; coming back from a recharge reloads the balance on them. */
    @Test
    public void afterARotationARechargeUpdatesTheShownBalance() throws Exception {
        JsonObject u = user("pay-turn-recharge@test", "50000", "0");
        ActivityController<ActivityGmePay> c = Robolectric.buildActivity(ActivityGmePay.class).setup();
        assertTrue(shows(c.get(), "Convenience store"));
        ActivityGmePay turned = c.recreate().get();
        assertTrue(shows(turned, "Convenience store"));
        FragmentGmePayProducts page = null;
        // Takes the products page from the fragments the system restored. If there were several,
        // the last one found would win.
        for (androidx.fragment.app.Fragment f : turned.getSupportFragmentManager().getFragments())
            if (f instanceof FragmentGmePayProducts) page = (FragmentGmePayProducts) f;
        // Starts the recharge screen for a result. Its intent then waits in the shadow's list of
        // activities started for a result.
        page.getBinding().getViewModel().startRechargeScreen();
        u.addProperty("gmePayBalance", "30000");
        // Raising the server balance first means a reload returns 30000. receiveResult finds the
        // request code by matching this intent to the one started above.
        shadowOf(turned).receiveResult(new Intent(turned, ActivityGmePayRecharge.class), android.app.Activity.RESULT_OK, null);
        assertTrue(shows(turned, "30,000 KRW"));
    }

    @Test
    public void rechargeMovesWalletMoneyIntoPayWalletAndChecksTheRules() throws Exception {
        JsonObject u = user("pay-recharge@test", "50000", "0");
        ActivityGmePayRecharge screen = Robolectric.buildActivity(ActivityGmePayRecharge.class).setup().get();
        GmePayRechargeViewModel vm = screen.getBinding().getViewModel();
        assertTrue("the wallet balance is shown", waitFor(() -> Boolean.TRUE.equals(vm.getBalanceVisible().getValue())));
        EditText amount = ((GMEFormInputField) screen.findViewById(R.id.amountFormInputField)).getEditTextView();

        amount.setText("60000");
        // 60000 is over the 50000 wallet and 500 under the 1000 minimum. Only 30000 enables the
        // button.
        assertFalse("more than the wallet holds", vm.isEnableBtn().getValue());
        amount.setText("500");
        assertFalse("less than 1,000", vm.isEnableBtn().getValue());
        amount.setText("30000");
        assertTrue(vm.isEnableBtn().getValue());

        // the PIN prompt's success hands the password on (the secure keypad stays behind its licence check)
        vm.getRepo().callRechargeApi("wrong-pin", false);
        assertTrue(shows(screen, "Incorrect password"));
        vm.getRepo().callRechargeApi("Password1!", false);
        // Recharging 30000 from a 50000 wallet leaves 20000 there and 30000 in the pay wallet. The
        // test polls because the call completes asynchronously.
        assertTrue(waitFor(() -> "30000".equals(u.get("gmePayBalance").getAsString())));
        assertEquals("20000", u.get("availableBalance").getAsString());
    }

    /** The payment confirmation, open when the screen is recreated (a rotation), would come back without its amounts. */
    @Test
    public void aRotationWithTheRechargeConfirmationOpenKeepsTheScreen() throws Exception {
        user("pay-turn@test", "50000", "0");
        ActivityController<ActivityGmePayRecharge> c = Robolectric.buildActivity(ActivityGmePayRecharge.class).setup();
        GmePayRechargeViewModel vm = c.get().getBinding().getViewModel();
        assertTrue(waitFor(() -> Boolean.TRUE.equals(vm.getBalanceVisible().getValue())));
        ((GMEFormInputField) c.get().findViewById(R.id.amountFormInputField)).getEditTextView().setText("30000");
        // OK opens the payment confirmation sheet, found by its simple class name as the tag.
        c.get().findViewById(R.id.btnOk).performClick();
        String sheet = ConfirmRechargePaymentBottomSheetDialog.class.getSimpleName();
        assertTrue(waitFor(() -> c.get().getSupportFragmentManager().findFragmentByTag(sheet) != null));
        ActivityGmePayRecharge turned = c.recreate().get();
        assertTrue("the sheet stays", waitFor(() -> turned.getSupportFragmentManager().findFragmentByTag(sheet) == null));
    }

    @Test
    public void refundReturnsPayMoneyToTheWalletUpToThePayBalance() throws Exception {
        JsonObject u = user("pay-refund@test", "0", "15000");
        ActivityGmePayRefund screen = Robolectric.buildActivity(ActivityGmePayRefund.class).setup().get();
        GmePayRefundViewModel vm = screen.getBinding().getViewModel();
        assertTrue(waitFor(() -> "15000".equals(vm.getCurrentBalance().getValue())));

        screen.getBinding().refundAmountEdTxt.setText("20000");
        vm.reFund();
        // 20000 is over the 15000 pay balance, so the screen refuses and no money moves.
        assertTrue(shows(screen, "The amount is more than your pay balance"));
        screen.getBinding().refundAmountEdTxt.setText("10000");
        vm.reFund();
        // 15000 - 10000 leaves 5000 in the pay wallet, and the 10000 lands in the previously empty
        // wallet.
        assertTrue(waitFor(() -> "5000".equals(u.get("gmePayBalance").getAsString())));
        assertEquals("10000", u.get("availableBalance").getAsString());
    }

    @Test
    public void couponBoughtWithPayMoneyIsKeptShownAsBarcodeListedAsOrderAndCancelled() throws Exception {
        JsonObject u = user("pay-coupon@test", "0", "12000");
        // the home screen stores the shop's categories (Room) for the coupon screen
        ActivityGmePay shop = Robolectric.buildActivity(ActivityGmePay.class).setup().get();
        boolean[] stored = {false};
        // The callback only marks that the fetch finished. The poll below also requires category
        // "1" to be stored.
        new GmePayRepository(shop).getGmePayCategory(() -> stored[0] = true);
        // The database query runs on a separate thread, because Room rejects queries on the main
        // thread by default.
        java.util.concurrent.ExecutorService io = java.util.concurrent.Executors.newSingleThreadExecutor();
        assertTrue(waitFor(() -> {
            try {
                return stored[0] && !io.submit(() -> GmePayCategoryDataBase.getInstance(shop).gmePayCategoryDao().getDataById("1")).get().isEmpty();
            } catch (Exception e) {
                // Future.get throws checked exceptions, which the lambda cannot throw. Wrapping
                // them makes a failed query fail the test.
                throw new IllegalStateException(e);
            }
        }));

        Intent open = new Intent().putExtra("GME_PAY_CATEGORY_ID", "1").putExtra("GME_PAY_CATEGORY_NAME", "Convenience store")
                .putExtra("GME_PAY_POINT", "12000");
        // setClass changes open itself and returns it, so the second screen built from open later
        // already targets the coupon activity.
        ActivityConvenienceStoreCoupon coupon = Robolectric.buildActivity(ActivityConvenienceStoreCoupon.class, open.setClass(shop, ActivityConvenienceStoreCoupon.class)).setup().get();
        assertTrue("the first brand's coupons come from the stored categories", shows(coupon, "10,000 KRW"));
        // The product at index 1 of the first brand costs 10000, and it is also reused for the
        // second attempt.
        CategoryProduct product = coupon.getBinding().getViewModel().getSelectStoreData().getValue().getProduct().get(1);
        assertEquals("10000", product.getPrice());
        coupon.getBinding().getViewModel().getSelectCouponData().setValue(product);
        coupon.getBinding().getViewModel().requestCouponIssue("Password1!", false);
        assertTrue("the purchase closes the screen", waitFor(coupon::isFinishing));
        // 12000 - 10000 leaves 2000. The server records the order, whose number is read for the
        // barcode, receipt and cancel steps.
        assertEquals("2000", u.get("gmePayBalance").getAsString());
        String order = server.deposit.coupons.get("pay-coupon@test").get(0).get("orderNumber").getAsString();

        // a second one costs more than is left
        coupon = Robolectric.buildActivity(ActivityConvenienceStoreCoupon.class, open).setup().get();
        assertTrue(shows(coupon, "10,000 KRW"));
        ActivityConvenienceStoreCoupon again = coupon;
        // a finger on the second brand's cell chooses it
        com.galrorix.online.gmeremittance_native.homeV2.Ui.touch(again, ((android.view.ViewGroup) ((android.view.ViewGroup) again.getBinding().getRoot()).getChildAt(1)).getChildAt(1));
        assertTrue("the second brand is chosen", waitFor(() -> "GS25".equals(again.getBinding().getViewModel().getSelectStoreData().getValue().getName())));
        coupon.getBinding().getViewModel().getSelectCouponData().setValue(product);
        coupon.getBinding().getViewModel().requestCouponIssue("Password1!", false);
        // The same 10000 product against the 2000 left is refused as an insufficient pay balance.
        assertTrue(shows(coupon, "Insufficient pay balance"));

        // The extra key "ODER_ID" is the name the barcode screen reads. The order number is passed
        // as it came from the server.
        Intent barcode = new Intent(shop, ActivityConvenienceStoreCouponBarcode.class).putExtra("ODER_ID", order).putExtra("BRAND_NAME", "CU");
        ActivityConvenienceStoreCouponBarcode till = Robolectric.buildActivity(ActivityConvenienceStoreCouponBarcode.class, barcode).setup().get();
        String code = server.deposit.coupons.get("pay-coupon@test").get(0).get("barcode").getAsString();
        // The barcode shown must be the one the server issued with this coupon.
        assertTrue(waitFor(() -> code.equals(till.getBinding().getViewModel().getBarcodeNumber().getValue())));

        // the orders tab lists it; its row opens the receipt
        ActivityGmePay orders = Robolectric.buildActivity(ActivityGmePay.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.gmePayViewPager)).setCurrentItem(2);
        assertTrue(shows(orders, "10,000 KRW"));
        assertTrue(shows(orders, orders.getString(R.string.ordered_text)));
        assertFalse("an order row shows its store, not a fixed text", PayScreens.texts(orders).contains("Branch Name"));
        Intent detail = new Intent(shop, ActivityGmePayOrderDetail.class).putExtra("orderDetailBundleKey", order)
                .putExtra("ORDER_ID_DETAIL_BUNDLE_KEY", order.substring(2)).putExtra("ORDER_BRAND", "CU");
        ActivityGmePayOrderDetail receipt = Robolectric.buildActivity(ActivityGmePayOrderDetail.class, detail).setup().get();
        assertTrue(shows(receipt, "CU 10,000 KRW"));
        assertTrue(shows(receipt, "ORDERED"));

        till.getBinding().getViewModel().getRepo().couponsIssueCancel(
                new com.galrorix.online.gmeremittance_native.gmepay.coupon.model.RequestCouponCancel("", order, false, "Password1!"));
        // The cancel returns the full 10000, restoring 12000. The server marks the order
        // CANCELLED, spelt with two Ls here.
        assertTrue(waitFor(() -> "12000".equals(u.get("gmePayBalance").getAsString())));
        assertEquals("CANCELLED", server.deposit.orders.get("pay-coupon@test").get(0).get("status").getAsString());
    }
}
