/*
 * Opens the older screens the way their neighbours launch them, checking each launch and the first
 * thing each screen does. The follow helper ties the steps together: it takes the next launch
 * recorded by a screen, checks its target, and opens that target with the same intent. Other cases
 * call the phone book gateway directly against the stub server, and feed the permission screen a
 * granted result.
 */
package com.galrorix.online.gmeremittance_native.static_pages;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.customer_support.view.GeneralEnquiry;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;
import com.galrorix.online.gmeremittance_native.int_notification.view.IntNotificationView;
import com.galrorix.online.gmeremittance_native.invite.view.InviteActivity;
import com.galrorix.online.gmeremittance_native.invite.view.InviteFormActivity;
import com.galrorix.online.gmeremittance_native.permission.view.ActivityRequestPermission;
import com.galrorix.online.gmeremittance_native.phonebook.gateway.PhoneBookGateway;
import com.galrorix.online.gmeremittance_native.phonebook.model.PhoneBook;
import com.galrorix.online.gmeremittance_native.phonebook.model.PhoneBookReqData;
import com.galrorix.online.gmeremittance_native.settings.model.ChangePinCodeResponse;
import com.galrorix.online.gmeremittance_native.socials.view.SocialPrivateWallActivity;
import com.galrorix.online.gmeremittance_native.static_pages.view.AboutGME;
import com.galrorix.online.gmeremittance_native.static_pages.view.SupportActivity;
import com.galrorix.online.gmeremittance_native.util.permission.PermissionUtil;
import com.galrorix.online.gmeremittance_native.homeV2.Ui;
import com.galrorix.online.gmeremittance_native.notice.list.view.ActivityPushMessageList;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older screens, as their siblings open them. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    /**
     * The phone book test reads this to find what the server stored for the user.
     */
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
     * getNextStartedActivity removes the launch from the shadow's queue, so each call sees the
     * next one. Reusing the intent keeps any extras the caller put on it.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Ui.open(expected, next);
    }

    @Test
    public void homeOpensAboutPageAndNotificationList() throws Exception {
        TestUsers.signIn("older-1");
        HomeActivityV2 home = Ui.open(HomeActivityV2.class);
        Ui.tap(home.findViewById(R.id.iv_notification));
        follow(home, IntNotificationView.class);
        Ui.touch(home, home.findViewById(R.id.noticeViewGroup));
        assertEquals("the notices beside the bell", ActivityPushMessageList.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Making the FA tag loggable at verbose lets analytics log lines reach ShadowLog, so the
        // About event can be searched for.
        ShadowLog.setLoggable("FA", Log.VERBOSE);
        Ui.tap(home.findViewById(R.id.view_about_gme));
        AboutGME about = follow(home, AboutGME.class);
        // A match needs both the event name and the screen's content value in the same log
        // message.
        assertTrue("Analytics got no About event", Ui.await(() -> ShadowLog.getLogsForTag("FA").stream()
                .anyMatch(l -> l.msg.contains("name=select_content") && l.msg.contains("Android_AboutGme"))));
        assertEquals("4.8.0 (81)", ((TextView) about.findViewById(R.id.txt_app_version)).getText().toString());
        android.content.pm.PackageInfo installed = about.getPackageManager().getPackageInfo(about.getPackageName(), 0);
        // The version shown on About must equal versionName and versionCode from the installed
        // package, in the form name (code).
        assertEquals("the manifest's version", "4.8.0 (81)", installed.versionName + " (" + installed.versionCode + ")");
        Ui.tap(about.findViewById(R.id.iv_fb));
        // The social icon opens the page's address as a view intent, and the exact address is
        // checked.
        assertEquals("https://www.facebook.com/examplecompanynepal/?ref=br_rs", shadowOf(about).getNextStartedActivity().getDataString());
        Ui.tap(about.findViewById(R.id.btn_check_update));
        // Only the store prefix is checked, so the package id appended to it is not pinned.
        assertTrue(shadowOf(about).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void olderSupportPageOpensEnquiryFormAndInviteFormNeedsAllFields() {
        SupportActivity support = Ui.open(SupportActivity.class);
        Ui.tap(support.findViewById(R.id.view_general_enquiry));
        GeneralEnquiry enquiry = follow(support, GeneralEnquiry.class);
        // Cancel on the enquiry form starts the support page again.
        Ui.tap(enquiry.findViewById(R.id.btn_cancel));
        assertEquals(SupportActivity.class.getName(), shadowOf(enquiry).getNextStartedActivity().getComponent().getClassName());

        InviteActivity invite = Ui.open(InviteActivity.class);
        Ui.tap(invite.findViewById(R.id.btn_invite));
        InviteFormActivity form = follow(invite, InviteFormActivity.class);
        ((EditText) form.findViewById(R.id.et_full_name)).setText("Ram");
        // Only the full name is filled, so the form must refuse to submit.
        Ui.tap(form.findViewById(R.id.btn_invite));
        java.util.List<String> shown = new ArrayList<>();
        // Every dialog shown so far is scanned, skipping dismissed ones and those without a
        // standard message view. The collected texts appear in the failure message.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.isShowing() ? d.findViewById(android.R.id.message) : null;
            if (message != null) shown.add(message.getText().toString());
        }
        assertTrue(shown.toString(), shown.contains("Please Fill All the Fields to Submit"));
    }

    @Test
    public void socialWallOpensAndItsMoreMenuClosesIt() {
        TestUsers.signIn("older-3");
        SocialPrivateWallActivity wall = Ui.open(SocialPrivateWallActivity.class);
        Ui.tap(wall.findViewById(R.id.menu_super_more));
        // The more menu sets result code 107 and finishes the wall.
        assertEquals(107, shadowOf(wall).getResultCode());
        assertTrue(wall.isFinishing());
    }

    @Test
    public void phoneBookUploadIsStoredForTheUser() {
        TestUsers.signIn("older-2");
        PhoneBookGateway gateway = new PhoneBookGateway();
        ArrayList<PhoneBook> contacts = new ArrayList<>();
        contacts.add(new PhoneBook("Sita", "01099998888", null));
        // blockingFirst waits for the gateway's first response, so the server has stored the list
        // before the asserts run.
        ChangePinCodeResponse ok = gateway.uploadPhoneBook(gateway.getAuth(), new PhoneBookReqData(gateway.getUserIDNumber(), contacts)).blockingFirst();
        assertEquals("0", ok.getErrorCode());
        // The server keys stored books by user id, and the number is read back from the first
        // uploaded contact.
        assertEquals("01099998888", server.home.phoneBooks.get("older-2").get(0).getAsJsonObject().get("mobileNo").getAsString());

        ChangePinCodeResponse other = gateway.uploadPhoneBook(gateway.getAuth(), new PhoneBookReqData("someone-else", contacts)).blockingFirst();
        // Uploading under another user's id while signed in as older-2 is refused with error code
        // 1.
        assertEquals("1", other.getErrorCode());
    }

    @Test
    public void permissionScreenAsksForDeniedPermissions() {
        // The activity is only built, not set up, so it serves as a context and launcher without
        // running its lifecycle.
        HomeActivityV2 host = Robolectric.buildActivity(HomeActivityV2.class).get();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // With one needed permission granted and the rest denied, checkPermission returns true and
        // starts the permission screen.
        assertTrue(PermissionUtil.getInstance().checkPermission(host, false));
        ActivityRequestPermission screen = follow(host, ActivityRequestPermission.class);
        Ui.tap(screen.findViewById(R.id.btn_permission_confirm));
        // The request lists only the permissions still denied: CAMERA is asked, while the granted
        // READ_PHONE_STATE is not.
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.CAMERA));
        assertTrue(!java.util.Arrays.asList(asked).contains(Manifest.permission.READ_PHONE_STATE));
        // new int[n] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every asked
        // permission comes back granted and the screen finishes.
        screen.onRequestPermissionsResult(PermissionUtil.REQUEST_CODE, asked, new int[asked.length]);
        assertTrue(screen.isFinishing());
    }
}
