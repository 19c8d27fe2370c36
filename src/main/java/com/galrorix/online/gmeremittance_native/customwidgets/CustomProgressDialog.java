/*
 * Callers set the message before showing the dialog, and onCreateDialog copies it into the view. A
 * later updateMessage writes the field and, once the view exists, the text on screen too, so
 * progress steps can be shown without a new dialog.
 */
package com.galrorix.online.gmeremittance_native.customwidgets;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.galrorix.online.gmeremittance_native.R;

/**
 * Non-cancelable progress dialog with a spinner and a message that can change while it shows.
 */
public class CustomProgressDialog extends DialogFragment {

    private String message;
    /**
     * Stays null until onCreateDialog runs; updateMessage checks it, so a call made before showing
     * only stores the text.
     */
    private TextView messageView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View v = requireActivity().getLayoutInflater().inflate(R.layout.dialog_custom_progress, null);
        builder.setView(v);
        messageView = v.findViewById(R.id.tv_progress_message);
        messageView.setText(message);
        // The user cannot dismiss it, so the caller must dismiss it when the work ends.
        setCancelable(false);
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Changes the message, on screen too when the dialog already shows.
     */
    public void updateMessage(String message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }
}
