/*
 * Shows a two-button confirmation dialog whose title, body, button labels, icon and cancelability
 * are set through setters before it is shown. onCreateDialog reads those fields once to fill an
 * inflated layout, so setter calls made after creation change nothing on screen. Click handling is
 * attached in onStart and removed in onStop, and each click dismisses the dialog before reporting
 * the choice to the optional result listener. The static showDialog helper covers the case of
 * title, body and listener only.
 */
package com.galrorix.online.gmeremittance_native.common.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.galrorix.online.gmeremittance_native.R;

public class GenericConfirmDialogDialog extends DialogFragment implements View.OnClickListener {
    private Window window;
    /**
     * Null in any of these string fields means the layout's own text is kept for that view.
     */
    private String messageBody = null;
    private String title = null;
    private GenericConfirmDialogResultListener listener;
    private String positiveBtnString = null;
    private String negativeBtnString = null;
    /**
     * -1 means no icon; any other value is tried as a drawable resource id.
     */
    private int iconsRes = -1;
    private boolean shouldBeCancellable = false;
    /**
     * These view references are filled in onCreateDialog and used later by onStart and onStop,
     * which therefore rely on the dialog having been created first.
     */
    ImageView iconView;
    TextView messageBodyTxtView;
    TextView titleTextView;
    TextView btnLater;
    TextView btnRenew;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View myView = getActivity().getLayoutInflater().inflate(R.layout.dialog_generic_confirm, null);
        iconView = myView.findViewById(R.id.iconView);
        messageBodyTxtView = myView.findViewById(R.id.messageBodyTxtView);
        titleTextView = myView.findViewById(R.id.titleTxtView);
        btnRenew = myView.findViewById(R.id.btnRenew);
        btnLater = myView.findViewById(R.id.btnLater);

        // set button Title
        if (null != positiveBtnString) {
            btnRenew.setText(positiveBtnString);
        }

        if (null != negativeBtnString) {
            btnLater.setText(negativeBtnString);
        }

        // set Message Body
        if (null != messageBody) {
            messageBodyTxtView.setText(messageBody);
        }

        // If setting the resource throws, the icon is hidden so dialog creation still completes.
        if (iconsRes != -1) {
            try {
                iconView.setImageResource(iconsRes);
            } catch (Exception ignore) {
                iconView.setVisibility(View.GONE);
            }
        } else {
            iconView.setVisibility(View.GONE);
        }


        // A null or empty title hides the title view entirely rather than showing it blank.
        if (null != title && title.length() >= 1) {
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        // Unless setCancellable(true) was called, back press and outside touches never dismiss this
        // dialog. Only the two buttons close it.
        setCancelable(shouldBeCancellable);
        builder.setView(myView);
        initialize();
        Dialog dialog = builder.create();
        // If getWindow yields null, the NullPointerException is swallowed and the default window
        // background stays.
        try {
            window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.ic_rounded_white);
        } catch (NullPointerException ignore) {
        }
        return dialog;
    }

    private void initialize() {

    }

    /**
     * Leaves the button labels, icon and cancelability at their defaults; the tag is the class's
     * simple name, so repeated calls add several fragments under the same tag.
     */
    public static void showDialog(@NonNull AppCompatActivity activity, String title, String messageBody, GenericConfirmDialogResultListener listener) {

        GenericConfirmDialogDialog dialog = new GenericConfirmDialogDialog();
        dialog.setMessageBody(messageBody);
        dialog.setTitle(title);
        dialog.setListener(listener);
        dialog.show(activity.getSupportFragmentManager(), GenericConfirmDialogDialog.class.getSimpleName());
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancellable(boolean shouldBeCancellable) {
        this.shouldBeCancellable = shouldBeCancellable;
    }

    public void setListener(GenericConfirmDialogResultListener listener) {
        this.listener = listener;

    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public void setPositiveBtnString(String positiveBtnString) {
        this.positiveBtnString = positiveBtnString;
    }

    public void setNegativeBtnString(String negativeBtnString) {
        this.negativeBtnString = negativeBtnString;
    }

    public void setIconsRes(int iconsRes) {
        this.iconsRes = iconsRes;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are set here and cleared in onStop, so clicks are only handled while the
        // dialog is started.
        btnLater.setOnClickListener(this);
        btnRenew.setOnClickListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        btnLater.setOnClickListener(null);
        btnRenew.setOnClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Centers the toast text only when the toast exposes a default view with the standard message
     * id; if getView returns null, the text keeps its default gravity.
     */
    private void showToastMessage(String message) {
        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        TextView toastMessage = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        if (null != toastMessage) {
            toastMessage.setGravity(Gravity.CENTER);
        }
        toast.show();
    }

    @Override
    public void onClick(View v) {
        // Dismissal is requested before the listener runs. btnLater always maps to the negative
        // callback and btnRenew to the positive one, whatever labels they show.
        switch (v.getId()) {
            case R.id.btnLater:
                dismiss();
                if (null != listener) {
                    listener.onNegativeBtnPressed();
                }
                break;
            case R.id.btnRenew:
                dismiss();
                if (null != listener) {
                    listener.onPositiveBtnPressed();
                }

                break;

        }
    }

    public interface GenericConfirmDialogResultListener {
        void onPositiveBtnPressed();

        void onNegativeBtnPressed();
    }

}
