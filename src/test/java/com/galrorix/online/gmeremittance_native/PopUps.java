package com.galrorix.online.gmeremittance_native;

import android.app.Dialog;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Waits for the app's pop-up (CustomAlertDialog) and reads or answers it. */
public final class PopUps {

    private PopUps() {
    }

    public static Dialog await() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.findViewById(R.id.tv_alert_message) != null) return d;
            Thread.sleep(25);
        }
        throw new AssertionError("no pop-up");
    }

    public static String message(Dialog d) {
        return ((TextView) d.findViewById(R.id.tv_alert_message)).getText().toString();
    }

    /** Presses the pop-up's button and lets the app act on it. */
    public static void confirm(Dialog d) {
        d.findViewById(R.id.btn_alert_positive).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.reset();
    }

    /** Runs the main looper until the condition holds; on time-out the failure names the pop-up showing, if any. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out waiting for " + what + "; popup: " + popup());
    }

    /** The message of the pop-up showing now, or null. */
    public static String popup() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        TextView message = d.findViewById(R.id.tv_alert_message);
        return message == null ? null : message.getText().toString();
    }

    /** Presses the latest pop-up's button and lets the app act on it. */
    public static void tapPopupOk() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_positive).performClick();
        ShadowLooper.idleMainLooper();
    }
}
