package com.galrorix.online.gmeremittance_native.kycV3;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Supplier;

/** Test helper for the KYC screens: waits, taps list dialogs, reads and answers the app's pop-ups, makes a picture. */
public final class Ui {

    private Ui() {
    }

    /** Runs the main looper until the condition holds (Rx io work runs on real threads). */
    public static boolean await(Supplier<Boolean> condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (Boolean.TRUE.equals(condition.get())) return true;
            Thread.sleep(25);
        }
        return false;
    }

    /** The pop-up message the activity shows (CustomAlertDialog), or null. */
    public static CustomAlertDialog popup(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof CustomAlertDialog && f.isAdded()) return (CustomAlertDialog) f;
        return null;
    }

    /** Taps the pop-up's button. */
    public static void confirm(CustomAlertDialog popup) {
        popup.getDialog().findViewById(R.id.btn_alert_positive).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** In the list dialog shown under the tag, taps the row that shows the text. */
    public static void pick(FragmentActivity activity, String tag, String text) {
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        View row = find(dialog.getDialog().getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** A small picture file, as the phone's gallery would hand over. */
    public static File picture(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
