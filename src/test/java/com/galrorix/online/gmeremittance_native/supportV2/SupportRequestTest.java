/*
 * Opens the support request screen through the open helper, which sets the request type, control
 * number and transaction id as extras. Each case checks what the screen sends to the stub server
 * and which alert it shows back. The cancel cases use a transfer made for the signed-in user, and
 * the amend case uses a control number the server does not know. The last case goes through home's
 * help icon to the support hub and checks the dial and social page launches. alertIcon and
 * supportHub find those views among the screen's fragments.
 */
package com.galrorix.online.gmeremittance_native.supportV2;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.customer_support.view.CustomerSupportFragment;
import com.galrorix.online.gmeremittance_native.homeV2.Ui;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;
import com.galrorix.online.gmeremittance_native.supportV2.view.SupportActivityV2;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A cancel / amend request for one of the user's transfers; the support hub's call centre number. */
@RunWith(RobolectricTestRunner.class)
public class SupportRequestTest {

    private StubServer server;

    @After
    public void closeScreens() {
        Ui.closeAll();
    }

    @Before
    public void startServer() {
        server = StubServer.shared();
    }

    /**
     * type is one of the screen's REQUESTED_ constants and chooses the prefilled subject.
     */
    private static SupportActivityV2 open(int type, String controlNo, String tranId) {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SupportActivityV2.class)
                .putExtra(SupportActivityV2.REQUESTED_BUNDLE_KEY, type)
                .putExtra(SupportActivityV2.REQUESTED_CONTROL_NO_BUNDLE_KEY, controlNo)
                .putExtra(SupportActivityV2.REQUESTED_TRANSACTION_ID_BUNDLE_KEY, tranId);
        return Ui.open(SupportActivityV2.class, i);
    }

    @Test
    public void cancelRequestForOwnTransferIsSent() throws Exception {
        JsonObject t = TestUsers.transfer(TestUsers.signIn("support-1"));

        SupportActivityV2 screen = open(SupportActivityV2.REQUESTED_FOR_CANCEL, t.get("controlNo").getAsString(), t.get("trnId").getAsString());
        EditText subject = screen.findViewById(R.id.et_subject);
        assertEquals(screen.getString(R.string.request_for_cancellation_text), subject.getText().toString());
        // A cancel request fixes its subject to the cancellation text and locks it against
        // editing.
        assertFalse(subject.isEnabled());

        // Submitting with an empty message body is stopped on the phone with a toast.
        Ui.tap(screen.findViewById(R.id.btn_submit));
        assertEquals(screen.getString(R.string.no_message_body_text), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_message)).setText("Wrong receiver");
        Ui.tap(screen.findViewById(R.id.btn_submit));
        assertEquals("Your cancellation request was sent", Ui.awaitAlert(screen));
        // The last support request on the server is the one just sent.
        JsonObject sent = server.home.supportRequests.get(server.home.supportRequests.size() - 1);
        assertEquals("cancel", sent.get("type").getAsString());
        assertEquals("Wrong receiver", sent.get("body").getAsString());
        Ui.tapAlertOk(screen);
        // OK on the success alert finishes the screen.
        assertEquals(true, screen.isFinishing());
    }

    @Test
    public void cancelRequestKeepsItsTransferAfterTheScreenIsRecreated() throws Exception {
        JsonObject t = TestUsers.transfer(TestUsers.signIn("support-4"));
        SupportActivityV2 first = open(SupportActivityV2.REQUESTED_FOR_CANCEL, t.get("controlNo").getAsString(), t.get("trnId").getAsString());
        // the phone turned: the screen is made again from its saved state, with the same launch
        SupportActivityV2 screen = Robolectric.buildActivity(SupportActivityV2.class, first.getIntent()).setup().recreate().get();
        // The subject is still locked after recreate, so the request type survived the rebuild.
        assertFalse(screen.findViewById(R.id.et_subject).isEnabled());
        ((EditText) screen.findViewById(R.id.et_message)).setText("Wrong receiver");
        Ui.tap(screen.findViewById(R.id.btn_submit));
        assertEquals("Your cancellation request was sent", Ui.awaitAlert(screen));
        JsonObject sent = server.home.supportRequests.get(server.home.supportRequests.size() - 1);
        assertEquals("cancel", sent.get("type").getAsString());
        // The control number from the launch intent still reaches the server after the rebuild.
        assertEquals(t.get("controlNo").getAsString(), sent.get("controlNo").getAsString());
    }

    @Test
    public void amendRequestForUnknownTransferShowsServerMessage() throws Exception {
        TestUsers.signIn("support-2");
        // The server has no transfer with this control number, so it answers with its own message.
        SupportActivityV2 screen = open(SupportActivityV2.REQUESTED_FOR_AMMENDMENT, "GME0000000000", "1");
        assertEquals(screen.getString(R.string.request_for_amendment_text), ((EditText) screen.findViewById(R.id.et_subject)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_message)).setText("Change the receiver's name");
        Ui.tap(screen.findViewById(R.id.btn_submit));
        assertEquals("No such transaction", Ui.awaitAlert(screen));
        // The alert shows the failure icon for a server refusal.
        assertEquals("a refusal shows as a failure", R.drawable.ic_alert_failed, alertIcon(screen));
        Ui.tapAlertOk(screen);
        // Unlike the success case, OK on a refusal leaves the screen open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void supportHubDialsTheCallCentreOfTheUsersCountry() throws Exception {
        TestUsers.signIn("support-3");
        HomeActivityV2 home = Ui.open(HomeActivityV2.class);
        Ui.tap(home.findViewById(R.id.iv_help));
        // The call number is read only once the hub's fragment has a view.
        TextView number = Ui.await(() -> supportHub(home) == null ? null : (TextView) supportHub(home).findViewById(R.id.callTxtView));
        assertEquals("0000-0001", number.getText().toString());
        // Drains the launches already recorded on home, so the next one read is the dial intent.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        Ui.tap(supportHub(home).findViewById(R.id.viewCall));
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial data is tel: followed by a space and the number as shown.
        assertEquals("tel: 0000-0001", dial.getDataString());
        // The hub is opened again and looked up afresh before its social button is tapped.
        Ui.tap(home.findViewById(R.id.iv_help));
        Ui.tap(Ui.await(() -> supportHub(home) == null ? null : supportHub(home).findViewById(R.id.viewFaceBook)));
        assertEquals("the page of the user's country, once", "https://www.facebook.com/examplenepal/?ref=br_rs", shadowOf(home).getNextStartedActivity().getDataString());
    }

    /** The drawable resource of the icon on the alert shown now. */
    private static int alertIcon(SupportActivityV2 screen) {
        // Only an added CustomAlertDialog counts. Its icon's source resource id is read through
        // the drawable shadow, and 0 is returned when no such alert is present.
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog && f.isAdded()) {
                android.widget.ImageView icon = ((androidx.fragment.app.DialogFragment) f).getDialog().findViewById(R.id.iv_alert_icon);
                return shadowOf(icon.getDrawable()).getCreatedFromResId();
            }
        }
        return 0;
    }

    /** The support hub's view; home's event pop-up is added under the same tag. */
    private static android.view.View supportHub(HomeActivityV2 home) {
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            // A fragment with no view yet is passed over, so null comes back until the hub is
            // shown.
            if (f instanceof CustomerSupportFragment && f.getView() != null) return f.getView();
        }
        return null;
    }
}
