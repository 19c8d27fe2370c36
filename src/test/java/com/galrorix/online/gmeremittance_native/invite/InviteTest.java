/*
 * Drives the invite screens against the shared StubServer. It opens InviteActivity, follows the
 * intent it starts to the form, sends the form and reads the dialog that answers. It then checks
 * the server's invitation records, the pending list, the refusals for a repeated mobile number and
 * for an already registered user, and the bonus shown once an invitee registers. follow() and
 * send() are shared by the first two tests. The last test binds InviteAdapter directly to check
 * the summary total without the server.
 */
package com.galrorix.online.gmeremittance_native.invite;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.homeV2.Ui;
import com.galrorix.online.gmeremittance_native.invite.adapter.InviteAdapter;
import com.galrorix.online.gmeremittance_native.invite.model.InviteResponse;
import com.galrorix.online.gmeremittance_native.invite.view.InviteActivity;
import com.galrorix.online.gmeremittance_native.invite.view.InviteDetails;
import com.galrorix.online.gmeremittance_native.invite.view.InviteFormActivity;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Invite friends from the invite screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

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
     * Robolectric only records started intents, so this takes the last one from the shadow,
     * asserts it targets the expected class and opens that activity with the same intent.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Ui.open(expected, next);
    }

    /** Fills the form and sends it; returns the text of the dialog that answers (success title or error message). */
    private static String send(InviteFormActivity form, String name, String email, String mobile) throws InterruptedException {
        ((EditText) form.findViewById(R.id.et_full_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_email)).setText(email);
        ((EditText) form.findViewById(R.id.et_mobile_no)).setText(mobile);
        // Counts the dialogs already shown, so the search below only considers dialogs raised by
        // this send and not the answers to earlier sends on the same form.
        int before = ShadowDialog.getShownDialogs().size();
        Ui.tap(form.findViewById(R.id.btn_invite));
        return Ui.await(() -> {
            java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (Dialog d : shown.subList(before, shown.size())) {
                // Progress dialogs are skipped; the first showing dialog with the custom title
                // view gives its title, else its platform message, and null keeps the wait
                // polling.
                if (d instanceof ProgressDialog) continue;
                TextView title = d.isShowing() ? d.findViewById(R.id.txt_dialog_title) : null;
                TextView message = d.isShowing() ? d.findViewById(android.R.id.message) : null;
                if (title != null) return title.getText().toString();
                if (message != null) return message.getText().toString();
            }
            return null;
        });
    }

    @Test
    public void sentInvitationIsListedAsPending() throws Exception {
        TestUsers.signIn("invite-1");
        InviteActivity invite = Ui.open(InviteActivity.class);
        Ui.tap(invite.findViewById(R.id.btn_invite));
        InviteFormActivity form = follow(invite, InviteFormActivity.class);
        assertEquals("Invitation Successfully Send", send(form, "Sita Rai", "sita@example.com", "01099990001"));
        // The server stored the invitation under the inviter's id, with the email typed into the
        // form.
        assertEquals("sita@example.com", server.home.invitations.get("invite-1").get(0).get("email").getAsString());

        Ui.tap(invite.findViewById(R.id.view_pending));
        InviteDetails details = follow(invite, InviteDetails.class);
        RecyclerView list = details.findViewById(R.id.pending_invite_rv);
        assertNotNull(Ui.await(() -> list.getAdapter().getItemCount() == 1 ? list : null));
    }

    @Test
    public void repeatedContactIsRefusedAndRegisteredInviteeEarnsTheBonus() throws Exception {
        TestUsers.signIn("invite-2");
        InviteActivity invite = Ui.open(InviteActivity.class);
        Ui.tap(invite.findViewById(R.id.btn_invite));
        InviteFormActivity form = follow(invite, InviteFormActivity.class);
        assertEquals("Invitation Successfully Send", send(form, "Hari", "hari@example.com", "01099990002"));
        // Same mobile number as the first invite, with a different name and email, is refused as
        // already invited.
        assertEquals("This person has already been invited", send(form, "Hari B", "hari.b@example.com", "01099990002"));
        // The inviter's own address with a new mobile number is refused as already registered.
        assertEquals("This person is already registered", send(form, "Me", "invite-2@example.com", "01099990003"));

        // Registers a user with the first invitee's email and mobile number, so the reopened
        // invite screen shows a bonus earned for that invitation.
        JsonObject invitee = server.addUser("hari@example.com", "Password1!");
        invitee.addProperty("mobileNumber", "01099990002");
        InviteActivity again = Ui.open(InviteActivity.class);
        TextView earned = again.findViewById(R.id.txt_total_earned);
        // Waits for the leading "+" because the total is filled in only after the summary arrives
        // from the server.
        assertEquals("+7000", Ui.await(() -> earned.getText().toString().startsWith("+") ? earned.getText().toString() : null));
        assertEquals("0", ((TextView) again.findViewById(R.id.txt_refer_number)).getText().toString());
    }

    @Test
    public void referralSummaryShowsTheTotalOfTheBonuses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InviteResponse first = new InviteResponse();
        first.bonusAmount = "7000";
        InviteResponse second = new InviteResponse();
        second.bonusAmount = "7000";
        // Two rows of 7000 each: binding position 0 must show their sum, +14000, in the total
        // earned field.
        InviteAdapter adapter = new InviteAdapter(activity, Arrays.asList(first, second));
        InviteAdapter.MyHolder row = adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder(row, 0);

        assertEquals("+14000", ((TextView) row.itemView.findViewById(R.id.txt_total_earned)).getText().toString());
    }
}
