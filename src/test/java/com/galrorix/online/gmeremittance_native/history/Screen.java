package com.galrorix.online.gmeremittance_native.history;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.Supplier;

/** Test helper of the history, statement and withdraw tests: waits for background work and finds what is on screen. */
public final class Screen {

    private Screen() {
    }

    /** Runs the main looper until the value is there (non-null, or true), for at most 200 rounds. */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(25);
        }
        return null;
    }

    /** The texts of the list's rows, laid out in a tall window, one string a row. */
    public static java.util.List<String> rows(androidx.recyclerview.widget.RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(text(list.getChildAt(i)));
        return rows;
    }

    private static String text(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The first fragment of the class, in the activity or any fragment's children. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** The message of the alert the activity shows, or null. */
    public static String alert(FragmentActivity activity) {
        Dialog d = alertDialog(activity);
        if (d == null) return null;
        TextView message = d.findViewById(R.id.tv_alert_message);
        return message == null ? null : message.getText().toString();
    }

    /** Presses the alert's positive (or only) button. */
    public static void confirmAlert(FragmentActivity activity) {
        alertDialog(activity).findViewById(R.id.btn_alert_positive).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Dialog alertDialog(FragmentActivity activity) {
        CustomAlertDialog f = fragment(activity, CustomAlertDialog.class);
        Dialog d = f == null ? null : ((DialogFragment) f).getDialog();
        return d != null && d.isShowing() ? d : null;
    }
}
