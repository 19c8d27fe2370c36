/*
 * Drives three notice dialogs under Robolectric, each attached through the shared show helper: the
 * event pop-up, the voice-phishing warning and the bank notice image. Sign-in, polling and text
 * lookup come from helpers in other test classes (signIn, waitFor, withText). The tests share
 * state only through the app's preference stores. Each test resets or sets the keys it later
 * asserts on, so leftover values from another test cannot make an assertion pass. After every
 * click the main looper is idled so posted fragment and view work runs before the next check.
 */
package com.galrorix.online.gmeremittance_native.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.PrefKeys;
import com.galrorix.online.gmeremittance_native.customwidgets.kjnoticedialog.KJNoticeDialog;
import com.galrorix.online.gmeremittance_native.notice.detail.view.ActivityNoticeDetail;
import com.galrorix.online.gmeremittance_native.notice.repository.model.EventItem;
import com.galrorix.online.gmeremittance_native.notice.repository.model.ShowEventData;
import com.galrorix.online.gmeremittance_native.notice.view.DialogFragmentNotice;
import com.galrorix.online.gmeremittance_native.notice.view.FragmentNotice;
import com.galrorix.online.gmeremittance_native.notice.view.FragmentPreventingViolation;
import com.galrorix.online.gmeremittance_native.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import static com.galrorix.online.gmeremittance_native.notice.NoticeInboxTest.withText;
import static com.galrorix.online.gmeremittance_native.rewardV2.RewardShopTest.signIn;
import static com.galrorix.online.gmeremittance_native.rewardV2.RewardShopTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home pop-up of event notices; the voice-phishing warning the user must acknowledge. */
@RunWith(RobolectricTestRunner.class)
public class NoticePopupTest {

    /** Adds the dialog the way the home screen does. */
    private static <T extends DialogFragment> T show(BaseActivity host, T dialog) {
        // Full-screen style with no title, and not cancelable, so back presses and outside touches
        // cannot dismiss the dialog. Only the buttons under test can remove it.
        dialog.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        // commitAllowingStateLoss avoids the IllegalStateException that commit throws once the
        // host's state is saved. The transaction is still asynchronous.
        host.getSupportFragmentManager().beginTransaction().add(dialog, "dialog").commitAllowingStateLoss();
        // Runs the pending transaction so the fragment is attached and its view exists before the
        // caller calls getView; without this, getView would return null.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void eventPopupOpensTheNoticeAndCanBeTurnedOff() throws Exception {
        // Signs in first because the detail screen opened later fetches the notice from the stub
        // server.
        signIn("rw-popup-1", "0");
        // Stores true first so the final assertFalse can only pass if tapping "do not show again"
        // writes false, not because of a value left by another test.
        GmeApplication.getStorage().edit().putBoolean(PrefKeys.SHOW_AGAIN_NOTICE, true).apply();
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ArrayList<EventItem> events = new ArrayList<>();
        // Two event items go into the pop-up; the layout is then expected to show page_2 and hide
        // page_3.
        events.add(new EventItem("N-1", "notice_text", "", ""));
        events.add(new EventItem("N-2", "notice_text", "", ""));
        Bundle args = new Bundle();
        // The dialog reads its events from the NOTICE_DATA argument, so the arguments must be set
        // before show attaches it.
        args.putSerializable(Constants.NOTICE_DATA, new ShowEventData(events));
        DialogFragmentNotice popup = new DialogFragmentNotice();
        popup.setArguments(args);
        show(home, popup);

        View root = popup.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.page_2).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.page_3).getVisibility());

        Fragment page = null;
        // Keeps the first FragmentNotice found among the pager's child fragments; later matches
        // are ignored by the null check.
        for (Fragment f : popup.getChildFragmentManager().getFragments()) if (f instanceof FragmentNotice && page == null) page = f;
        page.getView().performClick();
        ShadowLooper.idleMainLooper();
        // Robolectric does not launch the activity; the shadow records the started intent, and
        // getNextStartedActivity returns it.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityNoticeDetail.class.getName(), detail.getComponent().getClassName());
        // Builds the detail screen from the recorded intent so it receives the same extras.
        // waitFor then polls until the asynchronously fetched text appears.
        ActivityNoticeDetail screen = Robolectric.buildActivity(ActivityNoticeDetail.class, detail).setup().get();
        waitFor("the notice from the server", () -> withText(screen.getWindow().getDecorView(), "Branches close at 3 pm on the holidays.") != null);

        // The same tap must both store the opt-out and dismiss the pop-up, as the two assertions
        // after the idle check.
        withText(root, home.getString(R.string.notice_do_not_show_again_text)).performClick();
        ShadowLooper.idleMainLooper();
        // The default passed to getBoolean is true, so only an explicitly stored false passes.
        assertFalse(GmeApplication.getStorage().getBoolean(PrefKeys.SHOW_AGAIN_NOTICE, true));
        assertFalse(popup.isAdded());
    }

    @Test
    public void warningNeedsTheTickAndRemembersNeverAgain() {
        // Clears every remembered choice so the warning starts as if never acknowledged.
        GmeApplication.getVoicePhishingStorage().edit().clear().apply();
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FragmentPreventingViolation warning = show(home, new FragmentPreventingViolation());
        View root = warning.getView();
        View never = withText(root, home.getString(R.string.notice_never_see_again_text));
        View close = withText(root, home.getString(R.string.close_text));
        // Both buttons start disabled; the user must tick check_customer before either works.
        assertFalse(never.isEnabled());
        assertFalse(close.isEnabled());

        root.findViewById(R.id.check_customer).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(never.isEnabled());
        // Close dismisses the dialog without opting out. The default of true means a missing key
        // also passes the check that follows.
        close.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(warning.isAdded());
        assertTrue(GmeApplication.getVoicePhishingStorage().getBoolean("SHOW_AGAIN_PREVENTING_VIOLATION", true));

        // A new instance is needed because the first one was removed from the fragment manager.
        FragmentPreventingViolation again = show(home, new FragmentPreventingViolation());
        again.getView().findViewById(R.id.check_customer).performClick();
        ShadowLooper.idleMainLooper();
        withText(again.getView(), home.getString(R.string.notice_never_see_again_text)).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(again.isAdded());
        // Only "never see again" stores false under the SHOW_AGAIN_PREVENTING_VIOLATION key.
        assertFalse(GmeApplication.getVoicePhishingStorage().getBoolean("SHOW_AGAIN_PREVENTING_VIOLATION", true));
    }

    @Test
    public void bankNoticeImageTakesItsHeightFromItsWidth() {
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        KJNoticeDialog notice = show(home, new KJNoticeDialog());
        // The image container lives in the dialog's window, so it is looked up through getDialog
        // rather than the fragment's view. The idle that follows lets layout give it a size.
        View container = notice.getDialog().findViewById(R.id.imageViewContainer);
        ShadowLooper.idleMainLooper();

        assertTrue(container.getWidth() > 0);
        // Height is width times 0.9216, truncated by the int cast. For example, a width of 1000
        // gives 921.6, which becomes 921.
        assertEquals((int) (container.getWidth() * 0.9216f), container.getHeight());
    }
}
