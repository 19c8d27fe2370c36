/*
 * Covers the smart withdraw flow under Robolectric against the shared stub server. The first test
 * picks an ATM and gets refused with a wrong password. It then gets an OTP with the right one,
 * checks the hold on the wallet, reads the OTP back on its detail page and in history, and
 * cancels. The second test walks the guide screens. A lifecycle callback keeps each password
 * prompt the activity opens in a shared AtomicReference. enterPassword waits for that prompt,
 * clears it and feeds the password through the prompt's own keypad listener, so every submit must
 * open a new prompt before the next enterPassword.
 */
package com.galrorix.online.gmeremittance_native.easyremit;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.common.view.GenericConfirmDialogDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;
import com.galrorix.online.gmeremittance_native.easyremit.guide.EasyRemitGuideActivity;
import com.galrorix.online.gmeremittance_native.easyremit.guide.screens.LotteATMFragment;
import com.galrorix.online.gmeremittance_native.easyremit.guide.screens.NiceATMFragment;
import com.galrorix.online.gmeremittance_native.easyremit.view.EasyRemitActivity;
import com.galrorix.online.gmeremittance_native.easyremit.view.remit.ConfirmERWithdrawBottomSheetDialog;
import com.galrorix.online.gmeremittance_native.easyremit.view.remit.EasyRemitPromptFragment;
import com.galrorix.online.gmeremittance_native.easyremit.view.remit.EasyRemitWithdrawReviewFragment;
import com.galrorix.online.gmeremittance_native.security.auth.GMEUserPasswordPromptBottomSheetDialog;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicReference;

import static com.galrorix.online.gmeremittance_native.history.Screen.alert;
import static com.galrorix.online.gmeremittance_native.history.Screen.await;
import static com.galrorix.online.gmeremittance_native.history.Screen.confirmAlert;
import static com.galrorix.online.gmeremittance_native.history.Screen.fragment;
import static com.galrorix.online.gmeremittance_native.history.Screen.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Smart withdraw: choose an ATM, ask for an OTP with the amount and the password, review it, cancel it. */
@RunWith(RobolectricTestRunner.class)
public class SmartWithdrawTest {

    /**
     * Written by the lifecycle callback and read and cleared by enterPassword. The reference
     * starts null, and a stale prompt cannot be reused.
     */
    private final AtomicReference<GMEUserPasswordPromptBottomSheetDialog> passwordPrompt = new AtomicReference<>();

    /** Keeps the password prompt that the activity opens (the secure keypad in it refuses and closes it at once). */
    private void watchPasswordPrompt(FragmentActivity activity) {
        // The true flag also covers fragments in child managers, so prompts opened from inside the
        // withdraw fragments are caught. onFragmentAttached fires before the prompt can close
        // itself.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, android.content.Context context) {
                if (f instanceof GMEUserPasswordPromptBottomSheetDialog) passwordPrompt.set((GMEUserPasswordPromptBottomSheetDialog) f);
            }
        }, true);
    }

    /** Hands the password to the prompt the way the secure keypad does when the user is done. */
    private void enterPassword(String password) throws InterruptedException {
        GMEUserPasswordPromptBottomSheetDialog prompt = await(passwordPrompt::get);
        // Clearing the reference makes the next call wait for a prompt opened after this one.
        passwordPrompt.set(null);
        // The inner-class syntax ties a new listener to this prompt instance. done() then acts on
        // this prompt as if the keypad had finished.
        prompt.new SecurityKeypadListener().done(new Intent().putExtra("mTK_secureData", password));
    }

    @Test
    public void choosesAnAtmAndWithdrawsWithAnOtpThenCancels() throws Exception {
        StubServer server = StubServer.shared();
        JsonObject u = TestUsers.signIn("er-1");
        // A deposit of 100000 gives the wallet the balance that the prompt fragment shows as
        // 100,000.
        server.history.walletEntry(u, "Deposit", new BigDecimal("100000"), BigDecimal.ZERO);
        // apply() updates the stored value in memory at once, before any activity below reads it.
        GmeApplication.getStorage().edit().putBoolean("USER_CHECK_PIN_CODE", true).apply();

        EasyRemitServiceSelectionActivity selection = Robolectric.buildActivity(EasyRemitServiceSelectionActivity.class).setup().get();
        RecyclerView providers = selection.findViewById(R.id.serviceProviderRv);
        // The provider list loads asynchronously. The test waits for all five rows and expects the
        // first to be Lotte ATM.
        assertNotNull(await(() -> providers.getAdapter() != null && providers.getAdapter().getItemCount() == 5));
        assertTrue(rows(providers).get(0).contains("Lotte ATM"));
        providers.getChildAt(0).performClick();
        Intent next = shadowOf(selection).getNextStartedActivity();
        assertEquals(EasyRemitActivity.class.getName(), next.getComponent().getClassName());

        EasyRemitActivity activity = Robolectric.buildActivity(EasyRemitActivity.class, next).setup().get();
        watchPasswordPrompt(activity);
        EasyRemitPromptFragment prompt = await(() -> fragment(activity, EasyRemitPromptFragment.class));
        TextView balance = prompt.getView().findViewById(R.id.currentBalanceTextView);
        assertNotNull(await(() -> balance.getText().toString().contains("100,000")));
        GMEFormInputField amount = prompt.getView().findViewById(R.id.withdrawAmountFormInputField);
        amount.getEditTextView().setText("35000");
        // 35000 leaves submit disabled while 50000 enables it. Both amounts are within the 100000
        // balance.
        assertFalse(prompt.getView().findViewById(R.id.btn_submit).isEnabled());
        amount.getEditTextView().setText("50000");
        assertTrue(prompt.getView().findViewById(R.id.btn_submit).isEnabled());

        prompt.getView().findViewById(R.id.btn_submit).performClick();
        enterPassword("wrong");
        assertEquals("Incorrect password", await(() -> alert(activity)));
        confirmAlert(activity);

        prompt.getView().findViewById(R.id.btn_submit).performClick();
        enterPassword("Password1!");
        ConfirmERWithdrawBottomSheetDialog otp = await(() -> fragment(activity, ConfirmERWithdrawBottomSheetDialog.class));
        // The first withdraw the server recorded for this user. Its OTPnumber is what the screens
        // must show.
        JsonObject withdraw = server.history.withdraws.get("er-1").get(0);
        // Polls until the OTP text view exists and is non-empty, then returns its text for
        // comparison.
        assertEquals(withdraw.get("OTPnumber").getAsString(), await(() -> {
            TextView t = otp.getView() == null ? null : otp.getView().findViewById(R.id.txt_otp_number);
            return t == null || t.getText().length() == 0 ? null : t.getText().toString();
        }));
        // 100000 - 49000 = 51000 is taken from the wallet when the OTP is issued, 1000 more than
        // the 50000 typed.
        assertEquals("49000", u.get("availableBalance").getAsString());

        otp.getView().findViewById(R.id.continueBtn).performClick();
        EasyRemitWithdrawReviewFragment review = await(() -> fragment(activity, EasyRemitWithdrawReviewFragment.class));
        TextView reviewOtp = await(() -> review.getView() == null ? null : review.getView().findViewById(R.id.txt_otp_number));
        assertNotNull(await(() -> reviewOtp.getText().toString().equals(withdraw.get("OTPnumber").getAsString())));

        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.easyRemitViewPager)).setCurrentItem(1);
        RecyclerView history = activity.findViewById(R.id.historyListRv);
        assertNotNull(await(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1));
        assertTrue(rows(history).get(0), rows(history).get(0).contains("50,000"));

        review.getView().findViewById(R.id.cancelBtn).performClick();
        GenericConfirmDialogDialog sure = await(() -> fragment(activity, GenericConfirmDialogDialog.class));
        // btnRenew is the confirm button of the generic dialog. The cancel then asks for the
        // password once more.
        await(() -> sure.getDialog()).findViewById(R.id.btnRenew).performClick();
        enterPassword("Password1!");
        assertNotNull(await(() -> alert(activity)));
        // The assertion reads the JsonObject taken at the OTP step, so it relies on the server
        // updating that same object. The status is spelt CANCELED here.
        assertEquals("CANCELED", withdraw.get("Status").getAsString());
        // Cancelling gives back the whole 51000, returning the wallet to 100000.
        assertEquals("100000", u.get("availableBalance").getAsString());
    }

    @Test
    public void guideOpensTheGuideOfTheTappedAtmOrStore() throws Exception {
        TestUsers.signIn("er-guide");
        EasyRemitServiceSelectionActivity selection = Robolectric.buildActivity(EasyRemitServiceSelectionActivity.class).setup().get();
        RecyclerView providers = selection.findViewById(R.id.serviceProviderRv);
        assertNotNull(await(() -> providers.getAdapter() != null && providers.getAdapter().getItemCount() == 5));
        selection.findViewById(R.id.guideIco).performClick();
        EasyRemitGuideActivity guide = Robolectric.buildActivity(EasyRemitGuideActivity.class, shadowOf(selection).getNextStartedActivity()).setup().get();

        RecyclerView list = guide.findViewById(R.id.serviceProviderRv);
        assertTrue(rows(list).get(4).contains("Convenience store"));
        // Tapping the convenience-store row (position 4) opens its sub-list of stores. The first
        // of them, CU, leads to NiceATMFragment.
        list.getChildAt(4).performClick();
        rows(list);
        RecyclerView stores = list.getChildAt(4).findViewById(R.id.subListRv);
        assertTrue(rows(stores).get(0).contains("CU"));
        stores.getChildAt(0).performClick();
        assertNotNull(await(() -> fragment(guide, NiceATMFragment.class)));
        guide.onBackPressed();
        rows(list).get(0);
        // After going back, row 0 (Lotte ATM) opens LotteATMFragment.
        list.getChildAt(0).performClick();
        assertNotNull(await(() -> fragment(guide, LotteATMFragment.class)));
    }
}
