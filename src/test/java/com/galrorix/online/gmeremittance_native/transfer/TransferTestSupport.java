package com.galrorix.online.gmeremittance_native.transfer;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Supplier;

import static org.junit.Assert.assertNotNull;

/** Shared steps of the transfer tests: a signed-in user with a wallet balance, waiting for the app, tapping what a user sees. */
public abstract class TransferTestSupport {

    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.shared();
    }

    /** A verified user (with a customer number, as after KYC) signed in on the app, with the given wallet balance. */
    protected JsonObject signIn(String userId, String balance) {
        JsonObject u = TestUsers.signIn(userId);
        u.addProperty("availableBalance", balance);
        // the customer number that the sign-in answer carries once KYC is done
        String senderId = String.valueOf(Math.abs(userId.hashCode()));
        u.addProperty("senderId", senderId);
        GmeApplication.getStorage().edit().putString("USER_ID_NUMBER_V2", senderId).apply();
        // the user has already confirmed the voice-phishing warning with "do not show again"
        GmeApplication.getVoicePhishingStorage().edit().putBoolean("SHOW_AGAIN_PREVENTING_VIOLATION", false).apply();
        return u;
    }

    /** The home screen as a signed-in user finds it: the event pop-up that it opens over the menu is closed, as a user does. */
    protected static HomeActivityV2 home() throws InterruptedException {
        HomeActivityV2 home = Robolectric.buildActivity(HomeActivityV2.class).setup().get();
        tap(home, "Close");
        return home;
    }

    /** Runs the main looper until the supplier gives something (the app's calls come back on real threads). */
    protected static <T> T waitFor(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 800; i++) {
            ShadowLooper.idleMainLooper();
            T t = what.get();
            if (t != null && !Boolean.FALSE.equals(t)) return t;
            Thread.sleep(25);
        }
        return null;
    }

    /** The screen a user sees on top: the newest dialog still showing (a later one may have closed), else the activity. */
    protected static View screen(Activity a) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i).getWindow().getDecorView();
        return a.getWindow().getDecorView();
    }

    /** Taps the shown text (case ignored) as a finger would: the nearest view that takes the tap. */
    protected static void tap(Activity a, String text) throws InterruptedException {
        View v = waitFor(() -> find(screen(a), text));
        assertNotNull("not on screen: " + text + " in " + texts(screen(a)), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equalsIgnoreCase(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The texts on the screen, for messages. */
    protected static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append('[').append(((TextView) v).getText().toString().replace('\n', ' ')).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }
}
