package com.galrorix.online.gmeremittance_native.appupdate;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.systemchecknotice.view.ActivityCheckSystemNotice;
import com.galrorix.online.gmeremittance_native.util.remotconfig.model.RemoteConfigSystemCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J2 and J3: the screens that Remote Config opens (with no network here the launcher never gets such flags), opened from
 * the intents the code builds: the maintenance notice, which Back leaves the app from, and the forced update prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigScreensTest {

    private static void texts(View v, List<String> into) {
        if (v instanceof TextView) into.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), into);
        }
    }

    @Test
    public void maintenanceNoticeShowsTheNoticeAndBackLeavesTheApp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCheckSystemNotice.class);
        intent.putExtra("check_system_notice_data", new RemoteConfigSystemCheck(true, "2026-12-20 02:00 ~ 04:00", "Scheduled maintenance", "Transfers are paused."));
        ActivityCheckSystemNotice notice = Robolectric.buildActivity(ActivityCheckSystemNotice.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<String> shown = new ArrayList<>();
        texts(notice.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Scheduled maintenance", "2026-12-20 02:00 ~ 04:00", "Transfers are paused.")));
        notice.onBackPressed();
        assertTrue(notice.isFinishing());
    }

    @Test
    public void forcedUpdateOffersOnlyTheStore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppUpdateActivity.class);
        intent.putExtra(AppUpdateActivity.APP_UPDATE_IS_FORCE_UPDATE, true);
        intent.putExtra(AppUpdateActivity.APP_UPDATE_MESSAGE, "Version 5.0 is required.");
        AppUpdateActivity update = Robolectric.buildActivity(AppUpdateActivity.class, intent).setup().get();
        assertEquals(View.INVISIBLE, update.findViewById(R.id.not_now_view).getVisibility());
        assertEquals("Version 5.0 is required.", ((TextView) update.findViewById(R.id.gmeTextViewDetail)).getText().toString());
        update.findViewById(R.id.btn_update).performClick();
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().endsWith(update.getPackageName()));
    }
}
