/*
 * Robolectric tests of the outbound transaction report against the shared stub server. Each test
 * signs in a user and puts international transfers in server.transfer and domestic ones in
 * server.linked.domesticTransfers. It then builds the report activity and waits for its
 * international and domestic tab fragments to fill their lists. transfer and domesticTransfer
 * build the JSON records the stub returns, and list finds a fragment's RecyclerView. The tests
 * cover order, search, taps that open receipts, a date-range query, an ended session and
 * recreation.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.domesticremit.receipt.view.DomesticRemitReceiptActivity;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.SendMoneyV2TransactionCompleteActivity;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.OutboundTransactionHistoryActivityV2;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.domestic.DomesticTransactionHistoryTypeFragmentV2;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international.InternationalOutboundTransactionHistoryTypeFragmentV2;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.galrorix.online.gmeremittance_native.history.Screen.alert;
import static com.galrorix.online.gmeremittance_native.history.Screen.await;
import static com.galrorix.online.gmeremittance_native.history.Screen.fragment;
import static com.galrorix.online.gmeremittance_native.history.Screen.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The transaction report lists the transfers the server holds for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryTest {

    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.shared();
    }

    /**
     * Builds an international record in the stub's field names. trnId is controlNo without its
     * first three characters, so "GME1001" gives "1001", and a controlNo shorter than three
     * characters throws. Amounts, currencies, payout mode and agent are fixed, and PaidDate is
     * empty.
     */
    private static JsonObject transfer(String user, String controlNo, String date, String status) {
        JsonObject t = new JsonObject();
        t.addProperty("User", user);
        t.addProperty("trnId", controlNo.substring(3));
        t.addProperty("controlNo", controlNo);
        t.addProperty("PayoutAmt", "9900");
        t.addProperty("PCurr", "NPR");
        t.addProperty("CollAmt", "105000");
        t.addProperty("CollCurr", "KRW");
        t.addProperty("PayStatus", status);
        t.addProperty("PayoutMode", "Cash Payment");
        t.addProperty("SendDate", date);
        t.addProperty("PaidDate", "");
        t.addProperty("PayoutAgent", "Nepal Bank");
        return t;
    }

    /**
     * Builds a domestic record whose controlNo repeats trnId, and that trnId is what a tap on its
     * row must pass to the receipt.
     */
    private static JsonObject domesticTransfer(String userId, String trnId, String date, String name, String bank,
                                               String payOutAmount, String collAmount) {
        JsonObject t = new JsonObject();
        t.addProperty("userId", userId);
        t.addProperty("trnId", trnId);
        t.addProperty("controlNo", trnId);
        t.addProperty("trnsDate", date);
        t.addProperty("rFirstName", name);
        t.addProperty("pAgentBank", bank);
        t.addProperty("payOutAmount", payOutAmount);
        t.addProperty("collAmount", collAmount);
        return t;
    }

    private static RecyclerView list(androidx.fragment.app.Fragment f) {
        // getView() is null until the fragment's view exists, so this is only called after await
        // has returned the fragment.
        return f.getView().findViewById(R.id.transactionHistoryRv);
    }

    @Test
    public void listsOwnTransfersNewestFirstAndSearchesByControlNumber() throws Exception {
        JsonObject u = TestUsers.signIn("hist-list");
        server.transfer.transactionsOf(u).add(transfer("Ram", "GME1001", "2026-11-02 10:00:00", "Paid"));
        server.transfer.transactionsOf(u).add(transfer("Sita", "GME1002", "2026-12-01 09:00:00", "Unpaid"));
        // This transfer is held under another user id, so the signed-in user's list must hold two
        // rows, not three.
        server.transfer.transactions.computeIfAbsent("hist-other", k -> new java.util.ArrayList<>()).add(transfer("Hari", "GME9009", "2026-12-02 09:00:00", "Paid"));
        server.linked.domesticTransfers.add(domesticTransfer("hist-list", "2001", "2026-12-03", "Kim Minji", "KB Kookmin Bank", "30000", "30500"));

        OutboundTransactionHistoryActivityV2 activity = Robolectric.buildActivity(OutboundTransactionHistoryActivityV2.class).setup().get();
        InternationalOutboundTransactionHistoryTypeFragmentV2 outbound = await(() -> fragment(activity, InternationalOutboundTransactionHistoryTypeFragmentV2.class));
        // await waits for a non-null value, so each condition maps false to null.
        assertNotNull(await(() -> list(outbound).getAdapter().getItemCount() == 2 ? true : null));
        assertNotNull("no row on the screen", await(() -> list(outbound).getChildCount() > 0 ? true : null));
        List<String> rows = rows(list(outbound));
        // GME1002, sent in December, must sit above GME1001, sent in November, so the newest comes
        // first.
        assertTrue(rows.get(0), rows.get(0).contains("GME1002"));
        assertTrue(rows.get(1), rows.get(1).contains("GME1001"));
        // Tapping the second row must start the transfer-complete screen with the trnId 1001
        // derived in transfer() and the detail-request flag set.
        list(outbound).getChildAt(1).performClick();
        Intent receipt = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendMoneyV2TransactionCompleteActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals("1001", receipt.getStringExtra(SendMoneyV2TransactionCompleteActivity.SEND_MONEY_TID_BUNDLE_KEY));
        assertTrue(receipt.getBooleanExtra("bundleKeyTransactionDetailRequest", false));

        // Searching "1001" must narrow the loaded rows to the matching one, and a term matching
        // nothing must show the no-transaction text.
        outbound.searchForText("1001");
        assertEquals(1, list(outbound).getAdapter().getItemCount());
        outbound.searchForText("777");
        assertEquals(View.VISIBLE, outbound.getView().findViewById(R.id.noTransactionFoundTextView).getVisibility());

        DomesticTransactionHistoryTypeFragmentV2 domestic = fragment(activity, DomesticTransactionHistoryTypeFragmentV2.class);
        assertNotNull(await(() -> list(domestic).getAdapter().getItemCount() == 1 ? true : null));
        // The domestic row must show the recipient's first name in capitals, so "Kim Minji"
        // appears as "KIM MINJI".
        assertTrue(rows(list(domestic)).get(0).contains("KIM MINJI"));
    }

    @Test
    public void aTapOnADomesticRowThatASearchIsReplacingOpensNothing() throws Exception {
        TestUsers.signIn("hist-tap");
        server.linked.domesticTransfers.add(domesticTransfer("hist-tap", "2101", "2026-12-04", "Park Jisoo", "Woori Bank", "20000", "20500"));
        OutboundTransactionHistoryActivityV2 activity = Robolectric.buildActivity(OutboundTransactionHistoryActivityV2.class).setup().get();
        DomesticTransactionHistoryTypeFragmentV2 domestic = await(() -> fragment(activity, DomesticTransactionHistoryTypeFragmentV2.class));
        assertNotNull(await(() -> list(domestic).getAdapter().getItemCount() == 1 ? true : null));
        assertTrue(rows(list(domestic)).get(0).contains("PARK JISOO"));

        // The search hands the list new rows; the row on the screen is tapped before they are laid out.
        domestic.searchForText("2101");
        // This tap lands right after the search replaced the rows and must start no activity.
        list(domestic).getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // After rows() has been called on the list, the same tap must open the domestic receipt
        // with trnId 2101.
        rows(list(domestic));
        list(domestic).getChildAt(0).performClick();
        Intent receipt = shadowOf(activity).getNextStartedActivity();
        assertEquals(DomesticRemitReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals("2101", receipt.getStringExtra("INBOUND_TXN_ID_BUNDLE_KEY"));
    }

    @Test
    public void dateRangeAsksTheServerAgainAndAnEndedSessionShowsTheError() throws Exception {
        JsonObject u = TestUsers.signIn("hist-range");
        server.transfer.transactionsOf(u).add(transfer("Ram", "GME3001", "2026-10-05 10:00:00", "Paid"));
        server.transfer.transactionsOf(u).add(transfer("Sita", "GME3002", "2026-12-01 09:00:00", "Paid"));
        OutboundTransactionHistoryActivityV2 activity = Robolectric.buildActivity(OutboundTransactionHistoryActivityV2.class).setup().get();
        InternationalOutboundTransactionHistoryTypeFragmentV2 outbound = await(() -> fragment(activity, InternationalOutboundTransactionHistoryTypeFragmentV2.class));
        assertNotNull(await(() -> list(outbound).getAdapter().getItemCount() == 2 ? true : null));

        // Asking again for October must return only GME3001, dated the 5th, because GME3002 falls
        // in December.
        activity.getPresenter().getInternationalTransactionHistory("2026-10-01", "2026-10-31");
        assertNotNull(await(() -> list(outbound).getAdapter().getItemCount() == 1 ? true : null));
        assertTrue(rows(list(outbound)).get(0).contains("GME3001"));

        // Dropping the user's access code from the server's sessions makes the next report's
        // request fail, and a fresh activity must show an alert for it.
        server.sessions.remove(u.get("accessCode").getAsString());
        OutboundTransactionHistoryActivityV2 again = Robolectric.buildActivity(OutboundTransactionHistoryActivityV2.class).setup().get();
        assertNotNull("no error shown", await(() -> alert(again)));
    }

    /** The phone turned on the report: the screen made again from its saved state still lists the transfers. */
    @Test
    public void transfersAreListedAgainAfterTheScreenIsRecreated() throws Exception {
        JsonObject u = TestUsers.signIn("hist-turn");
        server.transfer.transactionsOf(u).add(transfer("Ram", "GME4001", "2026-11-02 10:00:00", "Paid"));
        server.linked.domesticTransfers.add(domesticTransfer("hist-turn", "2201", "2026-12-05", "Lee Jun", "Woori Bank", "10000", "10500"));
        // setup() followed by recreate() rebuilds both tabs from saved state, and each must still
        // list its one transfer.
        OutboundTransactionHistoryActivityV2 activity = Robolectric.buildActivity(OutboundTransactionHistoryActivityV2.class).setup().recreate().get();
        InternationalOutboundTransactionHistoryTypeFragmentV2 outbound = await(() -> fragment(activity, InternationalOutboundTransactionHistoryTypeFragmentV2.class));
        assertNotNull(await(() -> list(outbound).getAdapter().getItemCount() == 1 ? true : null));
        DomesticTransactionHistoryTypeFragmentV2 domestic = fragment(activity, DomesticTransactionHistoryTypeFragmentV2.class);
        assertNotNull(await(() -> list(domestic).getAdapter().getItemCount() == 1 ? true : null));
    }
}
