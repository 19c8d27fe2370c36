/*
 * Checks the transfer receipt screen against the stub server's transaction record. The first test
 * builds the receipt as it opens straight after sending, with the lucky-draw popup and the PDF
 * button. The second opens it as history does, where no popup appears, and checks the change
 * request, recreation and an unknown id. Both tests make their transfer through send, which calls
 * the app's gateway directly instead of going through the screens. The expected control number and
 * lucky-draw number are read from that server record.
 */
package com.galrorix.online.gmeremittance_native.transfer;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.dialog.view.DialogJulyLuckyDraw;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.gateway.SendMoneyV2Gateway;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyAPIRequestBody;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.SendMoneyV2TransactionCompleteActivity;
import com.galrorix.online.gmeremittance_native.supportV2.view.SupportActivityV2;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The receipt of a transfer comes from the server's record; right after a transfer its lucky-draw number pops up. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTest extends TransferTestSupport {

    @Test
    public void receiptAfterTransferShowsRecordAndLuckyDraw() throws Exception {
        signIn("transfer-receipt-1", "2000000");
        // The transfer is made through the gateway, and the first record the server keeps for this
        // user is the one the receipt should show.
        String tranId = send("transfer-receipt-1", "1005000");
        JsonObject t = server.transfer.transactionsOf(server.users.get("transfer-receipt-1")).get(0);

        // These three extras mark the receipt as opened right after sending; the history case
        // passes only the id and control number, and there no popup may appear.
        Intent intent = new Intent().putExtra(SendMoneyV2TransactionCompleteActivity.FROM_SEND_MONEY, true)
                .putExtra(SendMoneyV2TransactionCompleteActivity.SEND_MONEY_TID_BUNDLE_KEY, tranId)
                .putExtra(SendMoneyV2TransactionCompleteActivity.IS_TRANSACTION_DETAIL_REQUEST_FROM_SEND_MONEY_BUNDLE_KEY, true);
        SendMoneyV2TransactionCompleteActivity a = Robolectric.buildActivity(SendMoneyV2TransactionCompleteActivity.class, intent).setup().get();
        // The popup is awaited under the tag "dialog" before the receipt's texts are read, so both
        // are on screen together.
        DialogFragment draw = waitFor(() -> (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog"));
        String receipt = texts(a.getWindow().getDecorView());
        assertTrue(receipt, receipt.contains("[Acme Control No. " + t.get("controlNo").getAsString() + "]"));
        // 1,005,000 collected less the 5,000 fee leaves 1,000,000, which at 0.0990 NPR per KRW
        // gives 99,000 NPR; with an empty scheme id the full fee is shown.
        assertTrue(receipt, receipt.contains("[1,005,000 KRW]") && receipt.contains("[99,000 NPR]") && receipt.contains("[5,000 KRW]"));

        // the lucky-draw popup shows the number this transfer earned
        assertTrue(draw instanceof DialogJulyLuckyDraw);
        // The expected number comes from the first entry of the record's Event array, so the test
        // does not depend on how the server picks it.
        String number = t.getAsJsonArray("Event").get(0).getAsJsonObject().get("LuckyDrawNumber").getAsString();
        assertTrue(texts(draw.requireView()).contains("[Your lucky draw number][Winners are announced at the end of the month][" + number + "]"));

        // the PDF writer is not there under Robolectric: the app reports it
        a.findViewById(R.id.btn_pdf_down).performClick();
        // The failure is reported as text on the receipt screen, which the test waits for.
        assertNotNull(waitFor(() -> find(screen(a), "Could not create the PDF")));
    }

    @Test
    public void receiptFromHistoryLeadsToChangeRequestAndUnknownIdIsRefused() throws Exception {
        signIn("transfer-receipt-2", "2000000");
        String tranId = send("transfer-receipt-2", "505000");
        JsonObject t = server.transfer.transactionsOf(server.users.get("transfer-receipt-2")).get(0);
        Intent intent = new Intent().putExtra(SendMoneyV2TransactionCompleteActivity.SEND_MONEY_TID_BUNDLE_KEY, tranId)
                .putExtra(SendMoneyV2TransactionCompleteActivity.SEND_MONEY_CONTROL_NO_BUNDLE_KEY, t.get("controlNo").getAsString());
        // The controller is kept so the same screen can be recreated later in this test.
        org.robolectric.android.controller.ActivityController<SendMoneyV2TransactionCompleteActivity> screen = Robolectric.buildActivity(SendMoneyV2TransactionCompleteActivity.class, intent).setup();
        SendMoneyV2TransactionCompleteActivity a = screen.get();
        assertNotNull(waitFor(() -> find(screen(a), "Acme Control No. " + t.get("controlNo").getAsString())));
        // Opened without the send-money extras, the receipt shows no lucky-draw popup.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("dialog"));
        a.findViewById(R.id.btn_change).performClick();
        Intent change = shadowOf(a).getNextStartedActivity();
        assertEquals(SupportActivityV2.class.getName(), change.getComponent().getClassName());
        // The support screen receives this transfer's control number under the key it reads.
        assertEquals(t.get("controlNo").getAsString(), change.getStringExtra("requestControlNoBundleKey"));

        // the phone turned: the screen made again from its saved state still offers the change for this transfer
        SendMoneyV2TransactionCompleteActivity turned = screen.recreate().get();
        assertNotNull(waitFor(() -> find(screen(turned), "Acme Control No. " + t.get("controlNo").getAsString())));
        // On the recreated screen the button is found by its label and must still carry the same
        // control number.
        tap(turned, "Change transfer");
        assertEquals(t.get("controlNo").getAsString(), shadowOf(turned).getNextStartedActivity().getStringExtra("requestControlNoBundleKey"));

        // An id the test expects the server not to know, which makes the screen show its not-found
        // alert.
        Intent unknown = new Intent().putExtra(SendMoneyV2TransactionCompleteActivity.SEND_MONEY_TID_BUNDLE_KEY, "1");
        SendMoneyV2TransactionCompleteActivity b = Robolectric.buildActivity(SendMoneyV2TransactionCompleteActivity.class, unknown).setup().get();
        assertNotNull(waitFor(() -> find(screen(b), "Transaction not found")));
        tap(b, "OK");
        // Confirming that alert closes the receipt screen.
        assertTrue(b.isFinishing());
    }

    /** A transfer made through the app's gateway, as the verification step sends it; the server's transaction id. */
    public static String send(String userId, String collAmt) {
        // The body is filled as the verification step fills it, and the gateway is called with its
        // own auth; blockingFirst waits for the first response, so the id exists by the time this
        // returns.
        SendMoneyV2Gateway gateway = new SendMoneyV2Gateway();
        SendMoneyAPIRequestBody body = new SendMoneyAPIRequestBody();
        body.setUser(userId);
        // seedRecipient replaces the user's stored recipients with the single seeded one, and its
        // id becomes the transfer's receiver.
        body.setReceiverId(SendMoneyTest.seedRecipient(userId).get("receiverId").getAsString());
        body.setPaymentType("wallet");
        body.setCollAmt(collAmt);
        body.setTxnPassword("Password1!");
        body.setSchemeId("");
        return gateway.performSendMoneyTransaction(gateway.getAuth(), body).blockingFirst().getId();
    }
}
