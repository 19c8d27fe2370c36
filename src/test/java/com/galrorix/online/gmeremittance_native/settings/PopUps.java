package com.galrorix.online.gmeremittance_native.settings;

import android.app.Dialog;
import android.widget.TextView;

import com.galrorix.online.gmeremittance_native.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Waits for the app's pop-up (CustomAlertDialog) and reads or answers it. */
final class PopUps {

    private PopUps() {
    }

    static Dialog await() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.findViewById(R.id.tv_alert_message) != null) return d;
            Thread.sleep(25);
        }
        throw new AssertionError("no pop-up");
    }

    static String message(Dialog d) {
        return ((TextView) d.findViewById(R.id.tv_alert_message)).getText().toString();
    }

    /** Presses the pop-up's button and lets the app act on it. */
    static void confirm(Dialog d) {
        d.findViewById(R.id.btn_alert_positive).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.reset();
    }
}
