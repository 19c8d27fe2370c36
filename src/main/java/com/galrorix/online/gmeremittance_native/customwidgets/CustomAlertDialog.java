/*
 * Callers create the fragment, fill in the message, title, type, listener and button texts through
 * the setters, and then show it. onCreateDialog reads those fields once, while the dialog is
 * built, so later setter calls do not reach the screen. The type picks the icon and is also handed
 * back to the listener, so one listener can tell several pop-ups apart. Neither a back press nor
 * an outside touch closes the dialog.
 */
package com.galrorix.online.gmeremittance_native.customwidgets;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.galrorix.online.gmeremittance_native.R;

/**
 * The app's pop-up message: an icon for its type, an optional title, the message and one button
 * (or two, once a negative button text is set). The positive button dismisses the dialog and then
 * hands the alert type to the action listener, if any; the negative one only dismisses it.
 */
public class CustomAlertDialog extends DialogFragment {

    /**
     * These values mostly tell the listener which pop-up was answered. SUCCESS, FAILED,
     * NO_INTERNET and DOMESTIC_REMIT_404 pick their own icons, and every other value shows the
     * info icon.
     */
    public enum AlertType {
        ALERT,
        ALERT_RETRY,
        COMING_SOON,
        CONTACT_CUSTOMER_CENTER,
        COPY,
        DOMESTIC_REMIT_404,
        FAILED,
        MARKETING,
        NO_INTERNET,
        SUCCESS,
        TOKEN_RENEW
    }

    /**
     * Called after the dialog is dismissed, with the type the dialog was shown with.
     */
    public interface CustomDialogActionListener {
        void onCustomDialogActionPressed(AlertType alertType);
    }

    /**
     * What one pop-up shows: message, type, listener of the positive button, and an optional
     * title.
     */
    public static class Param {
        private final String message;
        private final AlertType alertType;
        private final CustomDialogActionListener listener;
        /**
         * Not final so that it can be set after construction; it stays null when the
         * three-argument constructor is used.
         */
        private String title;

        public Param(String message, AlertType alertType, CustomDialogActionListener listener) {
            this.message = message;
            this.alertType = alertType;
            this.listener = listener;
        }

        public Param(String message, String title, AlertType alertType, CustomDialogActionListener listener) {
            this(message, alertType, listener);
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public AlertType getAlertType() {
            return alertType;
        }

        public CustomDialogActionListener getListener() {
            return listener;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    private String message;
    private String title;
    /**
     * Defaults to ALERT, so a dialog shown without setAlertType gets the info icon.
     */
    private AlertType alertType = AlertType.ALERT;
    private CustomDialogActionListener actionListener;
    private String positiveBtnString;
    private String negativeBtnString;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflated with a null root because setView hands the view to the dialog window.
        View v = inflater.inflate(R.layout.dialog_custom_alert, null);
        builder.setView(v);

        ImageView icon = v.findViewById(R.id.iv_alert_icon);
        TextView titleView = v.findViewById(R.id.tv_alert_title);
        TextView messageView = v.findViewById(R.id.tv_alert_message);
        Button positiveButton = v.findViewById(R.id.btn_alert_positive);
        Button negativeButton = v.findViewById(R.id.btn_alert_negative);

        icon.setImageResource(getIconFromAlertType(alertType));

        // TextUtils.isEmpty treats null and "" alike, so an unset title hides the title row rather
        // than leaving an empty line.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        messageView.setText(message);

        // Without custom text, the button keeps the label from the layout.
        if (!TextUtils.isEmpty(positiveBtnString)) {
            positiveButton.setText(positiveBtnString);
        }
        positiveButton.setOnClickListener(view -> {
            // The dialog closes before the listener runs, so a listener that opens another dialog
            // or leaves the screen does so after this one is gone. The state-loss variant avoids
            // an exception when the activity has already saved its state.
            dismissAllowingStateLoss();
            if (actionListener != null) {
                actionListener.onCustomDialogActionPressed(alertType);
            }
        });

        // The second button appears only when a negative text is set, and it never calls the
        // listener.
        if (TextUtils.isEmpty(negativeBtnString)) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setText(negativeBtnString);
            negativeButton.setOnClickListener(view -> dismissAllowingStateLoss());
        }

        // Set on the fragment, so only the buttons close the dialog; a back press or an outside
        // touch does not.
        setCancelable(false);

        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background show in place of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    private static int getIconFromAlertType(AlertType alertType) {
        // A null type, which setAlertType(null) allows, falls back to the info icon instead of
        // throwing in the switch.
        if (alertType == null) {
            return R.drawable.ic_alert_info;
        }
        switch (alertType) {
            case SUCCESS:
                return R.drawable.ic_alert_success;
            case FAILED:
            case NO_INTERNET:
            case DOMESTIC_REMIT_404:
                return R.drawable.ic_alert_failed;
            default:
                return R.drawable.ic_alert_info;
        }
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AlertType getAlertType() {
        return alertType;
    }

    public void setAlertType(AlertType alertType) {
        this.alertType = alertType;
    }

    public CustomDialogActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(CustomDialogActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public String getPositiveBtnString() {
        return positiveBtnString;
    }

    public void setPositiveBtnString(String positiveBtnString) {
        this.positiveBtnString = positiveBtnString;
    }

    public String getNegativeBtnString() {
        return negativeBtnString;
    }

    public void setNegativeBtnString(String negativeBtnString) {
        this.negativeBtnString = negativeBtnString;
    }
}
