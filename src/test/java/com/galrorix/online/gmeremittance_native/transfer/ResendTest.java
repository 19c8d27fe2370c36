package com.galrorix.online.gmeremittance_native.transfer;

import android.content.Intent;
import android.widget.EditText;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.resendV2.view.ReSendMoneyV2Activity;
import com.galrorix.online.gmeremittance_native.resendV2.view.TransactionListingV2Activity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A past transfer is picked from the list and sent again with a fresh quote; the server records a new transaction. */
@RunWith(RobolectricTestRunner.class)
public class ResendTest extends TransferTestSupport {

    @Test
    public void resendPreviousTransferWithNewAmount() throws Exception {
        JsonObject u = signIn("transfer-resend-1", "3000000");
        ReceiptTest.send("transfer-resend-1", "1005000");
        ReSendMoneyV2Activity a = resendFromList();
        // the amount of the earlier transfer comes back; a new amount gets a new quote
        assertNotNull(waitFor(() -> find(screen(a), "1,005,000")));
        ((EditText) a.findViewById(R.id.sendAmountEdTxt)).setText("305000");
        a.findViewById(R.id.agreeButton).performClick();
        assertNotNull(waitFor(() -> find(screen(a), "29,700")));
        a.findViewById(R.id.agreeButton).performClick();
        assertNotNull(waitFor(() -> find(screen(a), "Send money")));

        SendMoneyTest.pressSend(a, "Password1!");
        assertTrue(waitFor(() -> texts(screen(a)).contains("Transaction completed successfully")));
        List<JsonObject> sent = server.transfer.transactions.get("transfer-resend-1");
        assertEquals(2, sent.size());
        assertEquals("29700.00", sent.get(1).get("PayoutAmt").getAsString());
        assertEquals(sent.get(0).get("receiverId"), sent.get(1).get("receiverId"));
        assertEquals("1690000", u.get("availableBalance").getAsString());
    }

    @Test
    public void resendToDeletedRecipientIsRefused() throws Exception {
        signIn("transfer-resend-2", "3000000");
        ReceiptTest.send("transfer-resend-2", "1005000");
        server.transfer.recipients.get("transfer-resend-2").clear();
        ReSendMoneyV2Activity a = resendFromList();
        tap(a, "OK");
        assertTrue(a.isFinishing());
        assertEquals(1, server.transfer.transactions.get("transfer-resend-2").size());
    }

    /** The phone turned on the list: the screen made again from its saved state still shows the transfers. */
    @Test
    public void listIsShownAgainAfterTheScreenIsRecreated() throws Exception {
        signIn("transfer-resend-3", "3000000");
        ReceiptTest.send("transfer-resend-3", "1005000");
        ActivityController<TransactionListingV2Activity> controller = Robolectric.buildActivity(TransactionListingV2Activity.class).setup();
        assertNotNull(waitFor(() -> find(screen(controller.get()), "RAM SHAH")));
        TransactionListingV2Activity list = controller.recreate().get();
        assertNotNull(waitFor(() -> find(screen(list), "RAM SHAH")));
    }

    @Test
    public void searchAfterADateRangeWithNoTransfersFindsNoneOfTheEarlierList() throws Exception {
        signIn("transfer-resend-4", "3000000");
        ReceiptTest.send("transfer-resend-4", "1005000");
        TransactionListingV2Activity list = Robolectric.buildActivity(TransactionListingV2Activity.class).setup().get();
        assertNotNull(waitFor(() -> find(screen(list), "RAM SHAH")));
        // the picker opens on its first day, 10 Oct 2017, for both ends: no transfer was sent that day
        list.findViewById(R.id.iv_calendar).performClick();
        tap(list, "OK");
        assertNotNull(waitFor(() -> list.findViewById(R.id.noTransactionFoundTextView).isShown()));
        ((EditText) list.findViewById(R.id.et_search)).setText("RAM");
        assertNull(find(screen(list), "RAM SHAH"));
    }

    /**
     * The resend list (opened by HomeActivityV2.showResendMoneyView, which no menu calls in the tree) shows the user's
     * transfers; picking one and the wallet opens the resend screen.
     */
    private ReSendMoneyV2Activity resendFromList() throws Exception {
        TransactionListingV2Activity list = Robolectric.buildActivity(TransactionListingV2Activity.class).setup().get();
        tap(list, "RAM SHAH");
        tap(list, "GME Wallet");
        Intent next = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(ReSendMoneyV2Activity.class, next).setup().get();
    }
}
