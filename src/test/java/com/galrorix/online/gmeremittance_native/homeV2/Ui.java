package com.galrorix.online.gmeremittance_native.homeV2;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper of the home part's tests: waits for background work the way LaunchTest does, reads the app's alert, and
 * taps the home menu.
 */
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
        takeTaps();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void takeTaps() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A finger on the screen at the view's centre, a moment after the screen shows: the view that lies there takes it. */
    public static void touch(android.app.Activity screen, View view) {
        takeTaps();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})
            screen.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Taps the home menu's item with this title, as the signed-in user does (the menu asks Remote Config first). */
    public static void menu(HomeActivityV2 home, String title) throws InterruptedException {
        tapText(home.findViewById(R.id.menuRecyclerView), title);
    }

    /** Taps the view inside root that shows the text: its nearest parent that takes taps. */
    public static void tapText(View root, String text) throws InterruptedException {
        View v = await(() -> withText(root, text));
        assertNotNull("not on screen: " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Waits for the screen that the app starts next and opens it as the phone does. */
    public static <T extends android.app.Activity> T next(Class<T> screen) throws InterruptedException {
        Intent intent = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Waits for an alert and returns its message (null if none came). */
    public static String awaitAlert(FragmentActivity activity) throws InterruptedException {
        return await(() -> alert(activity));
    }
}
