/*
 * Drives the older support form screens under Robolectric against the shared stub server. Each
 * test signs in its own user, opens a form with Ui.open, fills fields by view id and taps submit.
 * It then reads the dialog that ends the send with dialogText and checks what the server recorded
 * for that user in server.home.supportForms. Screens are closed after each test, so the next one
 * starts with none open.
 */
package com.galrorix.online.gmeremittance_native.customer_support;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.customer_support.view.GeneralEnquiry;
import com.galrorix.online.gmeremittance_native.customer_support.view.SuggestionFeedback;
import com.galrorix.online.gmeremittance_native.customer_support.view.TransactionAmendment;
import com.galrorix.online.gmeremittance_native.homeV2.Ui;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The older support forms send what the user wrote to the server, which keeps it; refusals are shown. */
@RunWith(RobolectricTestRunner.class)
public class SupportFormsTest {

    /**
     * Records in supportForms are looked up by the signed-in user's id, so each test's own user
     * keeps other tests' sends out of its assertions.
     */
    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.shared();
    }

    @After
    public void closeScreens() {
        Ui.closeAll();
    }

    /**
     * Sets the text straight on the view; an id that names something other than an EditText throws
     * ClassCastException.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The text of a view of the dialog shown last once the send has ended (the progress dialog is gone). */
    private static String dialogText(int id) throws InterruptedException {
        // The lambda answers null while no dialog is up, while the latest is the send's
        // ProgressDialog, or while that dialog lacks the view, so only the dialog that follows the
        // send yields text.
        return Ui.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || d instanceof ProgressDialog || !d.isShowing()) return null;
            TextView t = d.findViewById(id);
            return t == null ? null : t.getText().toString();
        });
    }

    @Test
    public void feedbackReachesTheServerAndThankYouClosesTheForm() throws Exception {
        TestUsers.signIn("csforms-1");
        SuggestionFeedback screen = Ui.open(SuggestionFeedback.class,
                new Intent(RuntimeEnvironment.getApplication(), SuggestionFeedback.class).putExtra("FROM", "SUPPORT"));
        type(screen, R.id.et_subject, "Faster transfers");
        type(screen, R.id.et_message, "Please add more payout banks");
        Ui.tap(screen.findViewById(R.id.btn_submit));

        assertEquals("Thank you for suggestions/feedback.", dialogText(R.id.txt_dialog_title));
        // A single submit leaves exactly one record, with supportType "feedback" and the message
        // as typed.
        List<JsonObject> sent = server.home.supportForms.get("csforms-1");
        assertEquals(1, sent.size());
        assertEquals("feedback", sent.get(0).get("supportType").getAsString());
        assertEquals("Please add more payout banks", sent.get(0).get("message").getAsString());
        // After a successful send the form clears its subject field.
        assertEquals("", ((EditText) screen.findViewById(R.id.et_subject)).getText().toString());

        // Tapping OK on the thank-you dialog finishes the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_diaog_ok).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedAndAnUnknownTransferIsShownAsTheServerError() throws Exception {
        JsonObject user = TestUsers.signIn("csforms-2");
        GeneralEnquiry enquiry = Ui.open(GeneralEnquiry.class,
                new Intent(RuntimeEnvironment.getApplication(), GeneralEnquiry.class).putExtra("FROM", "SUPPORT"));
        // A subject of only spaces counts as empty, so the send is refused locally and the server
        // gets nothing (no list for this user).
        type(enquiry, R.id.et_subject, "   ");
        type(enquiry, R.id.et_message, "Where is my money?");
        Ui.tap(enquiry.findViewById(R.id.btn_submit));
        assertEquals("Please Fill All the Fields to Submit", dialogText(android.R.id.message));
        assertNull(server.home.supportForms.get("csforms-2"));

        // A real transfer gives a control number the server knows; GMECS9999 is not one of them,
        // so the server refuses it and its error text becomes the dialog's message.
        String controlNo = TestUsers.transfer(user).get("controlNo").getAsString();
        TransactionAmendment amendment = Ui.open(TransactionAmendment.class);
        type(amendment, R.id.et_subject, "Wrong receiver name");
        type(amendment, R.id.et_gme_control_no, "GMECS9999");
        type(amendment, R.id.et_amendment_request, "Spell it Ram Bahadur");
        Ui.tap(amendment.findViewById(R.id.btn_submit));
        assertEquals("No transaction with control number GMECS9999", dialogText(android.R.id.message));
        assertNull(server.home.supportForms.get("csforms-2"));

        // The refused entry stays on screen: the user corrects the number and sends it again.
        type(amendment, R.id.et_gme_control_no, controlNo);
        Ui.tap(amendment.findViewById(R.id.btn_submit));
        assertEquals("Thank you for contacting us.", dialogText(R.id.txt_dialog_title));
        // get(0) is this amendment, because both earlier sends were refused and never recorded.
        assertEquals(controlNo, server.home.supportForms.get("csforms-2").get(0).get("gmeControlNumber").getAsString());
    }
}
