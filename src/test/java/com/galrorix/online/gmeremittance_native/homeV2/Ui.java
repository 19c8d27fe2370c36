package com.galrorix.online.gmeremittance_native.homeV2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.Supplier;

/** Test helper of the home part's tests: waits for background work the way LaunchTest does, and reads the app's alert. */
public final class Ui {

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    private Ui() {
    }

    /** Starts a screen as the app would (create, start, resume); closeAll ends it. */
    public static <T extends android.app.Activity> T open(Class<T> screen, android.content.Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = org.robolectric.Robolectric.buildActivity(screen, intent);
        opened.add(c);
        return c.setup().get();
    }

    public static <T extends android.app.Activity> T open(Class<T> screen) {
        return open(screen, null);
    }

    /**
     * Ends the screens a test opened, so that their background calls (a late dashboard refresh stores the user it
     * fetched) cannot reach the next test.
     */
    public static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself is already gone
            }
        }
        opened.clear();
    }

    /** Idles the main looper until the value is non-null (bounded); returns the last value. */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        T v = null;
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(25);
        }
        return v;
    }

    /** The message of the alert the activity shows now, or null. */
    public static String alert(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomAlertDialog && f.isAdded()) return ((CustomAlertDialog) f).getMessage();
        }
        return null;
    }

    /** Taps the positive button of the alert shown now (as the user closes it). */
    public static void tapAlertOk(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomAlertDialog && f.isAdded()) {
                ((CustomAlertDialog) f).getDialog().findViewById(com.galrorix.online.gmeremittance_native.R.id.btn_alert_positive).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps a view as the user does. ButterKnife's click listeners ignore a tap until the main looper has run the
     * re-enable task of the previous one, a task that a test's end drops: so it is re-enabled first.
     */
    public static void tap(android.view.View view) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits for an alert and returns its message (null if none came). */
    public static String awaitAlert(FragmentActivity activity) throws InterruptedException {
        return await(() -> alert(activity));
    }
}
