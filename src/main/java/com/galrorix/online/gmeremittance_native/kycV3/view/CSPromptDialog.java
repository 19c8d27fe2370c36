/*
 * A dialog fragment that shows a prompt with an optional title, icon and two buttons, and reports
 * taps to a listener. Callers set the texts, icon, cancellable flag and listener through the
 * setters before the dialog is shown, because onCreateDialog reads those fields only once when it
 * builds the view. Click handlers are attached in onStart and removed in onStop, so taps are
 * handled only while the dialog is started. Tapping the message body counts as a request for
 * customer support. Every button tap dismisses the dialog.
 */
package com.galrorix.online.gmeremittance_native.kycV3.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.galrorix.online.gmeremittance_native.R;

public class CSPromptDialog extends DialogFragment implements View.OnClickListener {
    private CSDialogPromptListener listener;
    /**
     * Each string left null keeps the text from the dialog_cs_prompt layout.
     */
    private String titleString = null;
    private String positiveBtnString = null;
    private String negativeBtnString = null;
    /**
     * The value -1 means no icon, and in that case the icon view is hidden.
     */
    private int iconsRes = -1;
    private boolean shouldBeCancellable = true;

    private Window window;

    /**
     * These views are bound in onCreateDialog. onStart and onStop dereference them, so they rely
     * on the dialog having been created first.
     */
    TextView txt_dialog_title, btnRenew, btnLater;
    ImageView iconView;
    TextView messageBodyTxtView;

    public interface CSDialogPromptListener {
        void onPositiveBtnPressed();

        void onCSSupportPressed();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View root = inflater.inflate(R.layout.dialog_cs_prompt, null);

        //bindViews
        iconView = root.findViewById(R.id.iconView);
        messageBodyTxtView = root.findViewById(R.id.messageBodyTxtView);
        txt_dialog_title = root.findViewById(R.id.txt_dialog_title);
        btnRenew = root.findViewById(R.id.btnRenew);
        btnLater = root.findViewById(R.id.btnLater);
        if (positiveBtnString != null)
            btnRenew.setText(positiveBtnString);
        if (negativeBtnString != null)
            btnLater.setText(negativeBtnString);
        if (titleString != null)
            txt_dialog_title.setText(titleString);
        if (iconsRes != -1) {
            // If setting the resource throws, for example because the id does not resolve, the
            // icon is hidden rather than the dialog failing.
            try {
                iconView.setImageResource(iconsRes);
            } catch (Exception e) {
                iconView.setVisibility(View.GONE);
            }
        } else {
            iconView.setVisibility(View.GONE);
        }
        // This is applied to the fragment, so a false value blocks both back presses and outside
        // touches from dismissing the dialog.
        setCancelable(shouldBeCancellable);

        builder.setView(root);

        initialize();

        AlertDialog dialog = builder.create();
        // getWindow can return null. In that case the NullPointerException is swallowed, and the
        // dialog is returned with its default background.
        try {
            window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.ic_rounded_white);
        } catch (NullPointerException ignore) {
        }
        return dialog;
    }

    /**
     * This setter and the ones below only store values. They have no effect on a dialog that has
     * already been created.
     */
    public void setCancellable(boolean cancellable) {
        this.shouldBeCancellable = cancellable;
    }

    public void setListener(CSDialogPromptListener listener) {
        this.listener = listener;
    }

    public void setTitleMessage(String title) {
        this.titleString = title;
    }

    public void setPositiveBtnString(String positive) {
        this.positiveBtnString = positive;
    }

    public void setNegativeBtnString(String negative) {
        this.negativeBtnString = negative;
    }

    public void setIconsRes(int iconsRes) {
        this.iconsRes = iconsRes;
    }

    @Override
    public void onStart() {
        super.onStart();
        btnLater.setOnClickListener(this);
        btnRenew.setOnClickListener(this);
        messageBodyTxtView.setOnClickListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        btnLater.setOnClickListener(null);
        btnRenew.setOnClickListener(null);
        messageBodyTxtView.setOnClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void showToastMessage(String message) {
        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        // toast.getView() may be null, in which case the toast is shown with default text
        // alignment.
        TextView toastTxt = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        if (toastTxt != null) {
            toastTxt.setGravity(Gravity.CENTER);
        }
        toast.show();
    }

    @Override
    public void onClick(View view) {
        // btnLater only dismisses the dialog, because the listener has no callback for it.
        switch (view.getId()) {
            case R.id.btnRenew:
                // The dialog is dismissed before the listener runs. With no listener set, a tap
                // only dismisses it.
                dismiss();
                if (listener != null)
                    listener.onPositiveBtnPressed();
                break;
            case R.id.messageBodyTxtView:
                dismiss();
                if (listener != null)
                    listener.onCSSupportPressed();
                break;
            case R.id.btnLater:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void initialize() {
    }

}
