package com.galrorix.online.gmeremittance_native.documentreupload;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.documentreupload.view.DocumentReuploadActivity;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2;
import com.galrorix.online.gmeremittance_native.kycV3.Ui;
import com.galrorix.stubserver.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12: the documents the server asked for are picked from the gallery and sent again. */
@RunWith(RobolectricTestRunner.class)
public class DocumentReuploadTest {

    private static JsonObject document(String type, String name, String label) {
        JsonObject d = new JsonObject();
        d.addProperty("type", type);
        d.addProperty("name", name);
        d.addProperty("label", label);
        return d;
    }

    /** Taps the row and hands the gallery a picture. */
    private static void pickPicture(DocumentReuploadActivity a, int row) throws Exception {
        RecyclerView list = a.findViewById(R.id.documentReuploadRv);
        list.getChildAt(row).performClick();
        ShadowActivity shadow = shadowOf(a);
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Ui.picture(a, "doc" + row))));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void requestedDocumentsAreSentForReview() throws Exception {
        StubServer server = StubServer.shared();
        JsonObject user = TestUsers.signIn("reupload-1");
        JsonArray requested = new JsonArray();
        requested.add(document("1", "passportPicture", "Passport"));
        requested.add(document("2", "visaPicture", "Visa"));
        user.add("documentReUploadRequest", requested);

        // As the home screen does with the profile's requests.
        ArrayList<UserInfoModelV2.DocumentReUploadRequest> docs = new Gson().fromJson(requested,
                new TypeToken<ArrayList<UserInfoModelV2.DocumentReUploadRequest>>() { }.getType());
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DocumentReuploadActivity.launch(home, docs);
        DocumentReuploadActivity a = Robolectric.buildActivity(DocumentReuploadActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        Button submit = a.findViewById(R.id.btn_submit3);

        pickPicture(a, 0);
        assertFalse("submit allowed with the visa missing", submit.isEnabled());
        pickPicture(a, 1);
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertTrue("no answer shown", Ui.await(() -> Ui.popup(a) != null));
        assertEquals(CustomAlertDialog.AlertType.SUCCESS, Ui.popup(a).getAlertType());
        assertEquals(Arrays.asList("passportPicture", "visaPicture"), server.kyc.reuploads.get("reupload-1"));
        assertEquals(0, user.getAsJsonArray("documentReUploadRequest").size());
        Ui.confirm(Ui.popup(a));
        assertTrue(a.isFinishing());
    }
}
