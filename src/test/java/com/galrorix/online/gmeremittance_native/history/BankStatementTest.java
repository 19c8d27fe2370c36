/*
 * Checks the bank statement screen against the shared stub server. Each test signs a user in,
 * seeds linked accounts and their transactions in the server's stores, opens the activity with
 * Robolectric, and drives its view model directly. It then reads the alert, the transaction list
 * and the total off the screen. The app's calls finish on background threads, so every check goes
 * through Screen.await, which idles the main looper until the value appears or returns null after
 * 200 rounds.
 */
package com.galrorix.online.gmeremittance_native.history;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.databinding.ActivityBankStatementBinding;
import com.galrorix.online.gmeremittance_native.history.view.ActivityBankStatement;
import com.galrorix.online.gmeremittance_native.history.viewmodel.ActivityBankStatementViewModel;
import com.galrorix.online.gmeremittance_native.rewardV2.view.rewardlisting.RewardListingV2Activity;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static com.galrorix.online.gmeremittance_native.history.Screen.alert;
import static com.galrorix.online.gmeremittance_native.history.Screen.await;
import static com.galrorix.online.gmeremittance_native.history.Screen.confirmAlert;
import static com.galrorix.online.gmeremittance_native.history.Screen.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The linked bank account's statement, one inquiry coupon a look-up, paged 25 rows at a time. */
@RunWith(RobolectricTestRunner.class)
public class BankStatementTest {

    /**
     * The account number is "1002" plus the userId's hash code, so each signed-in user gets its
     * own key in the server's transaction store.
     */
    private static String linkAccount(StubServer server, JsonObject user, int transactions) {
        return linkAccount(server, user, "1002" + user.get("userId").getAsString().hashCode(), transactions, 100000);
    }

    private static String linkAccount(StubServer server, JsonObject user, String accountNo, int transactions, int balance) {
        // The account is linked under bank code "020"; the returned KftcAccountId is what the view
        // model's selected account must later report.
        String accountId = server.linked.linkAutoDebit(user, "020", accountNo).get("KftcAccountId").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < transactions; i++) {
            JsonObject t = new JsonObject();
            // Dates cycle over the last 20 days and hours over 24, so rows 0 and 20 both fall on
            // today, at 00:00:00 and 20:00:00. That is why the first test expects "Item 20" in the
            // first row.
            t.addProperty("tranDate", LocalDate.now().minusDays(i % 20).toString());
            t.addProperty("tranTime", String.format("%02d:00:00", i % 24));
            // Even rows are deposits and odd rows are withdrawals.
            t.addProperty("inoutType", i % 2 == 0 ? "입금" : "출금");
            t.addProperty("tranType", "transfer");
            t.addProperty("printContent", "Item " + i);
            t.addProperty("tranAmt", "1000");
            // The balance after row i is balance + i. With 30 rows over 100000, the newest row,
            // Item 20, carries 100020. With 3 rows over 700000, the newest row is row 0, at
            // 700000.
            t.addProperty("afterBalanceAmt", String.valueOf(balance + i));
            t.addProperty("branchName", "Seoul");
            rows.add(t);
        }
        // The key repeats the bank code given to linkAutoDebit, so the rows belong to the account
        // just linked.
        server.history.bankTransactions.put("020:" + accountNo, rows);
        return accountId;
    }

    public static ActivityBankStatementViewModel viewModel(ActivityBankStatement activity) {
        // The binding is looked up on the root view the activity set inside android.R.id.content.
        ActivityBankStatementBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        return binding.getViewModel();
    }

    @Test
    public void looksUpTheLinkedAccountPageByPageUsingOneCoupon() throws Exception {
        StubServer server = StubServer.shared();
        String accountId = linkAccount(server, TestUsers.signIn("stmt-1"), 30);

        ActivityBankStatement activity = Robolectric.buildActivity(ActivityBankStatement.class).setup().get();
        ActivityBankStatementViewModel vm = viewModel(activity);
        // await yields null on timeout, so assertNotNull fails if the linked account is never
        // selected.
        assertNotNull(await(() -> accountId.equals(vm.getSelectAccountData().getKftcAccountId())));
        assertEquals(1, vm.getAccountList().getValue().getList().size());

        // All 30 seeded rows lie within the last 20 days, so all fall inside a one-month period.
        vm.getTransactionList("one_month");
        assertEquals("You have 3 transaction coupons. Use one to look up the statement?", await(() -> alert(activity)));
        confirmAlert(activity);
        RecyclerView list = activity.findViewById(R.id.transactionList);
        // The first page holds 25 rows.
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 25));
        // The lookup spent one coupon: three before, two left.
        assertEquals(2, (int) server.history.inquiries.get("stmt-1"));
        List<String> rows = rows(list);
        assertTrue(rows.get(0), rows.get(0).contains("Item 20"));
        // Each round lays the list out again in a tall window, so the list can reach its end and
        // ask for the next page. That page adds the remaining 5 rows, making 30.
        assertNotNull("the next page was not loaded", await(() -> {
            rows(list);
            return list.getAdapter().getItemCount() == 30;
        }));
        // Loading the next page spends no further coupon.
        assertEquals(2, (int) server.history.inquiries.get("stmt-1"));
    }

    @Test
    public void theTotalIsTheNewestBalanceOfTheAccountLookedUp() throws Exception {
        StubServer server = StubServer.shared();
        JsonObject user = TestUsers.signIn("stmt-2");
        linkAccount(server, user, "100299001", 30, 100000);
        linkAccount(server, user, "100299002", 3, 700000);
        ActivityBankStatement activity = Robolectric.buildActivity(ActivityBankStatement.class).setup().get();
        ActivityBankStatementViewModel vm = viewModel(activity);
        // Both linked accounts must be listed before one is chosen.
        assertNotNull(await(() -> vm.getAccountList().getValue().getList().size() == 2));

        vm.getTransactionList("one_month");
        await(() -> alert(activity));
        confirmAlert(activity);
        RecyclerView list = activity.findViewById(R.id.transactionList);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 25));
        assertEquals("Total amount: 100,020", total(activity.getWindow().getDecorView()));
        assertNotNull(await(() -> {
            rows(list);
            return list.getAdapter().getItemCount() == 30;
        }));
        // The total stays at the newest balance after the second page arrives.
        assertEquals("Total amount: 100,020", total(activity.getWindow().getDecorView()));

        RecyclerView accounts = activity.findViewById(R.id.paymentSourceListRv);
        // Laying the account list out first creates the child views that are clicked next.
        rows(accounts);
        accounts.getChildAt(1).performClick();
        vm.getTransactionList("one_month");
        await(() -> alert(activity));
        confirmAlert(activity);
        // The old total stays on screen until the new lookup lands, so returning null keeps await
        // polling until the second account's balance shows.
        assertEquals("Total amount: 700,000", await(() -> {
            String t = total(activity.getWindow().getDecorView());
            return t != null && t.endsWith("700,000") ? t : null;
        }));
    }

    /**
     * A depth-first search that returns the first TextView starting with "Total amount: ", or null
     * if there is none. Unlike Screen's text reader, it ignores visibility.
     */
    private static String total(View v) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith("Total amount: ")) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = total(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        return null;
    }

    @Test
    public void withoutCouponsOrAccountsTheUserIsSentOn() throws Exception {
        StubServer server = StubServer.shared();
        TestUsers.signIn("stmt-none");
        // Zero inquiry coupons makes the screen offer a purchase instead of a lookup.
        server.history.inquiries.put("stmt-none", 0);
        ActivityBankStatement activity = Robolectric.buildActivity(ActivityBankStatement.class).setup().get();
        assertEquals("You have no transaction coupon. Buy one to look up the statement?", await(() -> alert(activity)));
        confirmAlert(activity);
        // Confirming the purchase offer starts the reward listing screen.
        assertEquals(RewardListingV2Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // This user links no account, so the screen reports that there is nothing to look up.
        TestUsers.signIn("stmt-noacc");
        ActivityBankStatement second = Robolectric.buildActivity(ActivityBankStatement.class).setup().get();
        assertEquals("There is no account to look up.", await(() -> alert(second)));
    }
}
