/*
 * Exercises the document re-upload flow end to end under Robolectric against the shared stub
 * server. It seeds a KYC form whose passport and second ID have both reached their expiry dates,
 * then opens home and waits for the renewal prompt. Renew leads to the re-upload activity, where
 * the test feeds one gallery picture to each row and submits. The assertions cover the success
 * popup, the picture fields the server received, the emptied request list on the user and the
 * screen closing once the popup is confirmed.
 */
package com.galrorix.online.gmeremittance_native.documentreupload;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.documentreupload.view.DocumentReuploadActivity;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;
import com.galrorix.online.gmeremittance_native.kycV3.Ui;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ID documents whose expiry date has come are asked for again at home, picked from the gallery and sent. */
@RunWith(RobolectricTestRunner.class)
public class DocumentReuploadTest {

    /** Taps the row and hands the gallery a picture. */
    private static void pickPicture(DocumentReuploadActivity a, int row) throws Exception {
        RecyclerView list = a.findViewById(R.id.documentReuploadRv);
        // getChildAt counts the children currently laid out, not adapter positions, so a row index
        // only works while that row is attached to the list.
        list.getChildAt(row).performClick();
        ShadowActivity shadow = shadowOf(a);
        // The tap starts the gallery for a result. Taking its intent here lets receiveResult match
        // the reply to that request code.
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        // The reply carries a file Uri of a picture made for this row, returned with RESULT_OK as
        // a gallery would.
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Ui.picture(a, "doc" + row))));
        // Runs the work the result posted on the main thread, so the row and the submit button are
        // updated before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void requestedDocumentsAreSentForReview() throws Exception {
        StubServer server = StubServer.shared();
        JsonObject user = TestUsers.signIn("reupload-1");
        // the KYC answers hold a passport and an alien registration card whose expiry dates have come
        JsonObject primary = new JsonObject();
        // The passport expires today and the second ID a day earlier, so a date equal to today
        // already counts as reached.
        primary.addProperty("passportExpiryDate", LocalDate.now().toString());
        primary.addProperty("anotherIDType", "1302");
        primary.addProperty("anotherIDExpiryDate", LocalDate.now().minusDays(1).toString());
        JsonObject form = new JsonObject();
        form.add("PrimaryInformation", primary);
        // The form is stored under the signed-in user's id, which is how the server ties it to
        // this session.
        server.kyc.forms.put("reupload-1", form);

        // home gets the server's request with the profile and prompts; Renew opens the re-upload screen
        HomeActivityV2 home = Robolectric.buildActivity(HomeActivityV2.class).setup().get();
        // The prompt comes only after home has fetched the profile, so the test polls for the
        // fragment tag instead of reading it at once.
        assertTrue("no prompt", Ui.await(() -> home.getSupportFragmentManager().findFragmentByTag("DocumentRenewDialog") != null));
        Dialog prompt = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("DocumentRenewDialog")).getDialog();
        ArrayList<View> said = new ArrayList<>();
        prompt.getWindow().getDecorView().findViewsWithText(said, home.getString(R.string.document_invalid_text), View.FIND_VIEWS_WITH_TEXT);
        assertFalse("the prompt does not say why", said.isEmpty());
        prompt.findViewById(R.id.btnRenew).performClick();
        Intent reupload = shadowOf(home).getNextStartedActivity();
        // Home can start other activities first. Each call pops the next started intent until the
        // re-upload one turns up. If none is left, the null intent throws a NullPointerException
        // here.
        while (!DocumentReuploadActivity.class.getName().equals(reupload.getComponent().getClassName()))
            reupload = shadowOf(home).getNextStartedActivity();
        DocumentReuploadActivity a = Robolectric.buildActivity(DocumentReuploadActivity.class, reupload).setup().get();
        ShadowLooper.idleMainLooper();
        Button submit = a.findViewById(R.id.btn_submit3);

        pickPicture(a, 0);
        // One picture is not enough: submit stays disabled until both requested rows have a
        // picture.
        assertFalse("submit allowed with the card missing", submit.isEnabled());
        pickPicture(a, 1);
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertTrue("no answer shown", Ui.await(() -> Ui.popup(a) != null));
        assertEquals(CustomAlertDialog.AlertType.SUCCESS, Ui.popup(a).getAlertType());
        // The server keeps the picture fields in the order they were sent, and the list matches
        // the two rows picked, in the order they were picked.
        assertEquals(Arrays.asList("passportPicture", "anotherIDPicture"), server.kyc.reuploads.get("reupload-1"));
        // The user JsonObject is the one the server edits, so an empty request array shows the
        // server has cleared the renewal request.
        assertEquals(0, user.getAsJsonArray("documentReUploadRequest").size());
        Ui.confirm(Ui.popup(a));
        assertTrue(a.isFinishing());
    }
}
