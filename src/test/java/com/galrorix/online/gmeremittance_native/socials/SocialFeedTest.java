/*
 * Drives the social wall, compose, comments and photo-picker screens against the shared stub
 * server, whose feeds and likes collections the tests both seed and read back. Rows are reached
 * through the row helper, which waits for the adapter's count and forces a layout so that view
 * holders exist. Dialogs are read through the dialog shadow. The cases cover posting and liking, a
 * confirmed delete that races a refused one, the server refusing another user's delete or private
 * post, and the camera being handed a content uri.
 */
package com.galrorix.online.gmeremittance_native.socials;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.homeV2.Ui;
import com.galrorix.online.gmeremittance_native.socials.model.SocialModel;
import com.galrorix.online.gmeremittance_native.socials.presenter.SocialPresenter;
import com.galrorix.online.gmeremittance_native.socials.view.CommentsActivity;
import com.galrorix.online.gmeremittance_native.socials.view.NewSocialPostActivity;
import com.galrorix.online.gmeremittance_native.socials.view.SocialPrivateWallActivity;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older social feed: posting to the wall, likes, and what the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class SocialFeedTest {

    /**
     * Each test seeds and reads this instance's social collections directly.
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

    /** The wall's row at the position, once the wall holds that many rows (header included). */
    private static View row(SocialPrivateWallActivity wall, int rows, int position) throws InterruptedException {
        RecyclerView rv = wall.findViewById(R.id.recyclerView);
        // The count includes the header row, so a wall with one post holds 2.
        assertEquals(Integer.valueOf(rows), Ui.await(() -> rv.getAdapter().getItemCount() == rows ? rows : null));
        // A RecyclerView creates view holders only during layout. Measuring at 1080 by 6000 pixels
        // gives enough height for the rows in these tests to be bound, so
        // findViewHolderForAdapterPosition has a holder to return.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void newPostAppearsInTheWallAndLikesCount() throws Exception {
        TestUsers.signIn("social-1");
        SocialPrivateWallActivity wall = Ui.open(SocialPrivateWallActivity.class);
        // Position 0 is the header, which carries the new-post entry.
        Ui.tap(row(wall, 1, 0).findViewById(R.id.newPostLayout));
        // The wall starts compose for a result, so the intent is taken from the for-result record
        // and reused to open the compose screen.
        Intent compose = shadowOf(wall).getNextStartedActivityForResult().intent;

        NewSocialPostActivity post = Ui.open(NewSocialPostActivity.class, compose);
        ((EditText) post.findViewById(R.id.user_post)).setText("  Hello from Ansan  ");
        // The text was typed with leading and trailing spaces; the wall later shows it trimmed.
        Ui.tap(post.findViewById(R.id.btn_share));
        assertTrue(Ui.await(post::isFinishing));
        assertEquals(101, shadowOf(post).getResultCode());
        // Counting by userId keeps this user's posts apart from any others in the shared feed
        // list.
        assertEquals(1, server.social.feeds.stream().filter(f -> f.get("userId").getAsString().equals("social-1")).count());

        // The wall lists the user's own post from the server, newest first below the header.
        View first = row(Ui.open(SocialPrivateWallActivity.class), 2, 1);
        // Position 1 is the first post below the header.
        assertEquals("Hello from Ansan", text(first, R.id.tv_status));
        assertEquals("0 Like", text(first, R.id.tv_like_count));

        // A like counts at once on the row and is kept by the server, which counts it for the next reader.
        SocialPrivateWallActivity again = Ui.open(SocialPrivateWallActivity.class);
        View mine = row(again, 2, 1);
        mine.findViewById(R.id.iv_likes).performClick();
        // The row is fetched again after the click, so the text is read from the freshly laid-out
        // holder.
        assertEquals("1 Like", text(row(again, 2, 1), R.id.tv_like_count));
        // The newest feed is the last one in the server's list, which is the post made above.
        String feedId = server.social.feeds.get(server.social.feeds.size() - 1).get("id").getAsString();
        assertTrue(Ui.await(() -> server.social.likes.getOrDefault(feedId, List.of()).contains("social-1")));
        // A like added straight into the server's list stands for another reader. Only a freshly
        // opened wall, which loads again from the server, shows the count of two.
        server.social.likes.get(feedId).add("social-1-friend");
        assertEquals("2 Likes ", text(row(Ui.open(SocialPrivateWallActivity.class), 2, 1), R.id.tv_like_count));
    }

    /**
     * Adds a post straight to the server's feed list and returns that same object, so callers can
     * change fields afterwards and check membership. The id joins owner and access type: owner
     * social-3 with private gives feed-of-social-3-private, so one owner gets one id per access
     * type. createdAt is the current time, so a later seed orders as newer.
     */
    private JsonObject seedFeed(String owner, String access) {
        JsonObject f = new JsonObject();
        f.addProperty("id", "feed-of-" + owner + "-" + access);
        f.addProperty("userId", owner);
        f.addProperty("feedText", "Seeded");
        f.addProperty("accessType", access);
        f.addProperty("blocked", false);
        f.addProperty("createdAt", System.currentTimeMillis());
        server.social.feeds.add(f);
        return f;
    }

    private static String dialogMessage(int messageId) throws InterruptedException {
        return Ui.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A progress dialog or a dismissed one is skipped, yielding null, as does a dialog
            // without the requested message view.
            TextView message = d == null || d instanceof ProgressDialog || !d.isShowing() ? null : d.findViewById(messageId);
            return message == null ? null : message.getText().toString();
        });
    }

    /** A delete that the user confirmed removes its own row, though another post's prompt was answered No meanwhile. */
    @Test
    public void confirmedDeleteRemovesItsOwnRow() throws Exception {
        TestUsers.signIn("social-3");
        seedFeed("social-3", "public").addProperty("feedText", "Older");
        seedFeed("social-3", "private").addProperty("feedText", "Newer");
        SocialPrivateWallActivity wall = Ui.open(SocialPrivateWallActivity.class);
        // With newest first, the post seeded second sits at position 1 and the first seeded at 2.
        View newer = row(wall, 3, 1);
        View older = row(wall, 3, 2);
        askDelete(older);
        // Idling runs the menu tap through to the confirmation dialog, which is then read as the
        // latest dialog.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // only the Yes is handled before the server answers
        shadowOf(Looper.getMainLooper()).runOneTask();
        // runOneTask ran just the Yes handler, so the server's answer for the older post is still
        // pending when the second prompt opens and is answered No.
        askDelete(newer);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A count of 2 rows means one post was removed; the survivor being Newer shows that the
        // delete hit the post it was confirmed for, not the one asked about last.
        assertEquals("Newer", text(row(wall, 2, 1), R.id.tv_status));
    }

    /**
     * Opens the row's menu, then taps delete inside that menu, which is the latest shown dialog.
     */
    private static void askDelete(View row) {
        row.findViewById(R.id.menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
    }

    /** Another user's post cannot be deleted (the refusal is shown), and another user's private post cannot be opened. */
    @Test
    public void anotherUsersPostIsRefused() throws Exception {
        server.addUser("social-2-owner", "Password1!");
        JsonObject open = seedFeed("social-2-owner", "public");
        JsonObject hidden = seedFeed("social-2-owner", "private");
        TestUsers.signIn("social-2");
        SocialPrivateWallActivity wall = Ui.open(SocialPrivateWallActivity.class);
        // The presenter is built on the open wall as its view, so its refusal dialog appears on
        // that screen.
        new SocialPresenter((SocialContract.PrivateView) wall, new SocialModel(wall))
                .deleteFeed(open.get("id").getAsString(), "social-2");
        assertEquals("You can only delete your own post", dialogMessage(android.R.id.message));
        // The seeded object is still in the server's list, so nothing was removed.
        assertTrue(server.social.feeds.contains(open));

        Intent intent = new Intent().putExtra("feedid", hidden.get("id").getAsString());
        // The private post's id goes in the feedid extra. The comments screen shows its refusal in
        // the app's own dialog layout, hence the different message view id.
        Ui.open(CommentsActivity.class, intent.setClassName(wall, CommentsActivity.class.getName()));
        assertEquals("No such post", dialogMessage(R.id.txt_dialog_message));
    }

    /** The camera is handed the photo's place as a content uri: Android 7 and later refuse to send a file uri out. */
    @Test
    public void theCameraOptionOpensTheCamera() throws Exception {
        TestUsers.signIn("pe54-social-camera");
        // as on a phone, the shared Pictures folder lies in the external storage
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        // Both permissions are granted up front, so the photo option is not held back by a
        // permission request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewSocialPostActivity post = Ui.open(NewSocialPostActivity.class);
        Ui.tap(post.findViewById(R.id.imagePickerLayout));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        Intent camera = shadowOf(post).getNextStartedActivityForResult().intent;
        // EXTRA_OUTPUT carries the uri the camera writes to; the check asks only for its scheme,
        // not its path.
        assertEquals("content", ((android.net.Uri) camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getScheme());
    }
}
