package com.galrorix.online.gmeremittance_native.gmepay;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Test helper of the deposit, pay wallet and top-up tests: the phone's device id, waiting, and the texts on screen. */
public final class PayScreens {

    private PayScreens() {
    }

    /** A phone always has an ANDROID_ID; Robolectric's has none until it is set. */
    public static void phone() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    }

    /** Runs the main looper until the condition holds (the app's calls run on background threads). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(25);
        }
        return false;
    }

    /** The texts of the screen's visible views and of the alert dialogs it shows. */
    public static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof CustomAlertDialog && ((CustomAlertDialog) f).getDialog() != null)
                    collect(((CustomAlertDialog) f).getDialog().getWindow().getDecorView(), sb);
            }
        }
        return sb.toString();
    }

    /** Closes the alert dialogs on screen (a screen shows one at a time). */
    public static void closeDialogs(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomAlertDialog) ((CustomAlertDialog) f).dismissAllowingStateLoss();
        }
        ShadowLooper.idleMainLooper();
    }

    public static boolean shows(Activity activity, String text) throws InterruptedException {
        return waitFor(() -> texts(activity).contains(text));
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }
}
