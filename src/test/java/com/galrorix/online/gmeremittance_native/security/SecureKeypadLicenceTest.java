/*
 * Tests the secure keypad library under Robolectric, where its licence check refuses. Showing the
 * manager's keypad reports a cancel, and a web keypad shows a "-1" toast; neither adds views to
 * its container. Hiding the keypad with short input reports only a cancel. TransKeyDialog sets
 * FLAG_SECURE when asked, its SHA-1 and HMAC helpers match the JDK's, and its debug log writes a
 * "%" as is. A dialog whose RSA key cannot be used still delivers cipher data but no RSA data
 * format. keypad() builds a manager whose listener records event names in order. field() reads
 * private fields so tests can set the keypad's state as pressed keys would.
 */
package com.galrorix.online.gmeremittance_native.security;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardManager;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardView;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeypadRequestParamBuilder;
import com.quarira.transkey.Global;
import com.quarira.transkey.ITransKeyActionListener;
import com.quarira.transkey.KeypadConfig;
import com.quarira.transkey.TransKeyCtrl;
import com.quarira.transkey.TransKeyDialog;
import com.quarira.transkey.TransKeyWebCtrl;
import com.quarira.transkey.crypto.HashUtil;
import com.quarira.transkey.crypto.Sha1;
import com.quarira.transkey.diagnostics.DebugLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The secure keypad stays behind its licence check, which refuses: showing it reports a cancel and opens no keys; its dialog keeps its own window from capture when asked; fed as the keys would feed them, its controller and dialog deliver their results. */
@RunWith(RobolectricTestRunner.class)
public class SecureKeypadLicenceTest {

    @Test
    public void keypadIsRefusedWithoutLicence() throws Exception {
        // A bare Activity is enough; the keypad is given its own container and views.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        List<String> events = new ArrayList<>();
        SecurityKeyboardManager manager = keypad(activity, container, events);
        manager.showKeyboard();

        // The refusal leaves the keypad hidden with no views added, and the listener's last event
        // is a cancel, never a done.
        assertFalse(manager.isKeyboardVisible());
        assertEquals(0, container.getChildCount());
        assertFalse(events.contains("done"));
        assertEquals("cancel", events.get(events.size() - 1));
    }

    @Test
    public void webKeypadShownAtAStartIndexBeforeAnyOtherIsRefusedLikeTheFirstShow() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        TransKeyWebCtrl keypad = new TransKeyWebCtrl(activity);
        keypad.init(new Intent(), container, new RelativeLayout(activity));
        // Shown at a start index before any other show, the refusal matches the first show: no
        // views added and the same "-1" toast.
        keypad.showKeypad(5, 0);

        assertEquals(0, container.getChildCount());
        assertEquals("-1", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Each listener callback appends its name so tests can compare the order of events; the min
     * and max length callbacks record nothing.
     */
    private static SecurityKeyboardManager keypad(Activity activity, FrameLayout container, List<String> events) throws Exception {
        SecurityKeyboardManager manager = new SecurityKeyboardManager(activity)
                .bindWithSecurityWidgetView(new SecurityKeyboardView(activity))
                .setKeyboardContainer(container)
                .setBallonView(new RelativeLayout(activity))
                .setRequestParams(new SecurityKeypadRequestParamBuilder(activity))
                .setActionListener(new SecurityKeyboardManager.SecurityKeyboardActionListenerFacade() {
                    @Override public void cancel(Intent intent) { events.add("cancel"); }
                    @Override public void done(Intent intent) { events.add("done"); }
                    @Override public void input(int type) { events.add("input"); }
                    @Override public void minTextSizeCallback() { }
                    @Override public void maxTextSizeCallback() { }
                });
        // The manager is built only after its view, container, balloon view, request params and
        // listener are all set.
        manager.build();
        return manager;
    }

    /**
     * Looks only at fields declared on the object's own runtime class; a field inherited from a
     * superclass throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void keypadClosedOnAnInputShorterThanItsMaximumReportsTheCancel() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        SecurityKeyboardManager manager = keypad(activity, new FrameLayout(activity), events);
        TransKeyCtrl controller = (TransKeyCtrl) field(manager, "controller");
        controller.setSecureKey("pb54-keypad-0001".getBytes()); // a fixed key, for the same padding blocks at each run
        // The controller's config holds what the keys have typed so far.
        KeypadConfig config = (KeypadConfig) field(controller, "config");
        config.inputString = "pb"; // two keys, as the keypad holds them
        config.inputCount = 2;
        // A 32-byte encrypted buffer, standing for what the keypad keeps for its typed keys.
        config.encryptedData = new byte[32];
        // Two keys are fewer than the maximum, so hiding the keypad counts as a cancel.
        manager.hideKeyboard();

        // Exactly one event: a cancel, with no done and no input.
        assertEquals(List.of("cancel"), events);
    }

    @Test
    public void keypadDialogAskedNotToBeCapturedSecuresItsOwnWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TransKeyDialog dialog = new TransKeyDialog(activity);
        // The extra is read in init, which applies the flag to the dialog's own window.
        dialog.init(new Intent().putExtra("mTK_Prevent_Capture", true));

        assertTrue((dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void keypadSha1AndItsHmacMatchTheStandardOnes() throws Exception {
        byte[] data = "pb54user".getBytes();
        byte[] key = "0123456789abcdef".getBytes();
        Sha1 sha1 = new Sha1();
        // The first result is discarded, so the comparison below checks that a second call on the
        // same instance still gives the standard digest.
        sha1.calculate_sha1(data);
        assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(data), sha1.calculate_sha1(data));
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "HmacSHA1"));
        // Compared against a full HmacSHA1 of the same data and key.
        assertArrayEquals(mac.doFinal(data), HashUtil.hmac("pb54user", key, 16));
    }

    @Test
    public void keypadDebugLogWritesAMessageWithAPercentSign() {
        // Debug output is turned on only around the call and restored in finally, so other tests
        // keep it off even if the call throws.
        Global.debug = true;
        try {
            DebugLog.debug("pb54", "50%");
        } finally {
            Global.debug = false;
        }
        // A lone "%" would fail if the text were used as a format pattern, so the message must
        // reach the log unchanged.
        assertEquals("50%", ShadowLog.getLogsForTag("pb54").get(0).msg);
    }

    @Test
    public void keypadDialogWhoseKeyCannotBeUsedReturnsNoRsaData() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TransKeyDialog dialog = new TransKeyDialog(activity);
        // The given text cannot be used as an RSA public key; the maximum length is 1 key.
        dialog.init(new Intent().putExtra("mTK_rsa_public_key", "pb54").putExtra("mTK_maxLength", 1));
        List<Intent> results = new ArrayList<>();
        dialog.setTransKeyListener(new ITransKeyActionListener() {
            @Override public void cancel(Intent intent) { }
            @Override public void done(Intent intent) { results.add(intent); }
        });
        // The dialog's settings hold its typed state; here they are set as one pressed key would
        // leave them.
        KeypadConfig settings = (KeypadConfig) field(dialog, "settings");
        settings.dummyData = "p"; // one key, as the keypad holds it
        settings.cipherData = new byte[16];
        settings.dataLength = 1;
        // true finishes the dialog as a done, so the listener receives the result intent.
        dialog.finishTransKey(true);

        // The cipher data still comes back, while the RSA data format is left out.
        assertTrue(results.get(0).hasExtra("mTK_cipherDataEx"));
        assertNull(results.get(0).getStringExtra("mTK_rsa_data_format"));
    }
}
