package com.galrorix.online.gmeremittance_native.customwidgets.common;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.galrorix.online.gmeremittance_native.R;

/**
 * A dialog that will be shown to the user
 */
public class GenericPromptDialog extends DialogFragment implements View.OnClickListener {


    /**
     * Both callbacks run right after dismiss(), not before it.
     */
    public interface GenericDialogPromptListener {
        void onPositiveBtnPressed();

        void onNegativeBtnPressed();
    }


    ImageView iconView;
    TextView messageBodyTxtView;
    TextView txt_dialog_title;
    TextView btnRenew, btnLater;
    private Window window;
    private GenericDialogPromptListener listener;
    private String titleString = null;
    private String bodyString;
    private String positiveBtnString = null;
    private String negativeBtnString = null;
    /**
     * -1 means no icon, and the icon view is hidden.
     */
    private int iconsRes = -1;
    private boolean shouldBeCancellable = true;
    private boolean shouldHidNegativeButton = false;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_generic_prompt, null);

        iconView = view.findViewById(R.id.iconView);
        messageBodyTxtView = view.findViewById(R.id.messageBodyTxtView);
        txt_dialog_title = view.findViewById(R.id.txt_dialog_title);
        btnRenew = view.findViewById(R.id.btnRenew);
        btnLater = view.findViewById(R.id.btnLater);

        // A null string leaves the layout's own text. All of these fields are read only here, so
        // the setters must be called before the dialog is created.
        if (positiveBtnString != null) {
            btnRenew.setText(positiveBtnString);
        }
        if (negativeBtnString != null) {
            btnLater.setText(negativeBtnString);
        }
        if (titleString != null) {
            txt_dialog_title.setText(titleString);
        }

        // The body is set even when it is null.
        messageBodyTxtView.setText(bodyString);

        if (iconsRes != -1) {
            // If setting the icon throws, the icon is hidden instead of failing the dialog.
            try {
                iconView.setImageResource(iconsRes);
            } catch (Exception ignored) {
                iconView.setVisibility(View.GONE);
            }
        } else {
            iconView.setVisibility(View.GONE);
        }

        if (shouldHidNegativeButton) {
            btnLater.setVisibility(View.GONE);
        }

        // Applied on the fragment once, at creation, so setCancellable() after this has no effect.
        setCancelable(shouldBeCancellable);


        builder.setView(view);

        initialize();

        final Dialog dialog = builder.create();

        // getWindow() may return null, and then the rounded background is skipped.
        try {
            window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.ic_rounded_white);
        } catch (NullPointerException ignored) {

        }

        return dialog;
    }


    private void initialize() {


    }

    /**
     * Sets whether the alert dialog is cancellable, default is true
     *
     * @param shouldBeCancellable indicates if the dialog should be cancellable
     */
    public void setCancellable(boolean shouldBeCancellable) {
        this.shouldBeCancellable = shouldBeCancellable;
    }

    /**
     * Sets the listener implementation for the positive and negative button actions
     *
     * @param listener listener implementation
     */
    public void setListener(GenericDialogPromptListener listener) {
        this.listener = listener;
    }

    /**
     * Set the title string of the dialog, default is null
     *
     * @param titleString title String
     */
    public void setTitleMessage(String titleString) {
        this.titleString = titleString;
    }

    /**
     * Set the body content message of the dialog
     *
     * @param bodyString body string
     */
    public void setBodyMessage(String bodyString) {
        this.bodyString = bodyString;
    }

    /**
     * Set positive button string, default is null
     *
     * @param positiveBtnString string of the button
     */
    public void setPositiveBtnString(String positiveBtnString) {
        this.positiveBtnString = positiveBtnString;
    }

    /**
     * Set negative button string, default is null
     *
     * @param negativeBtnString string of the button
     */
    public void setNegativeBtnString(String negativeBtnString) {
        this.negativeBtnString = negativeBtnString;
    }

    /**
     * Sets the res id of the icon
     *
     * @param iconsRes res id of the icon
     */
    public void setIconsRes(int iconsRes) {
        this.iconsRes = iconsRes;
    }

    /**
     * Hide the negarive button if called
     */
    public void hideNegativeBtn() {
        this.shouldHidNegativeButton = true;
    }

    @Override
    public void onStart() {

        super.onStart();

        // The views exist by now, because onCreateDialog runs before onStart. Taps are handled
        // only between onStart and onStop.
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


    private void showToastMessage(String message) {
        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        TextView tv = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        if (tv != null) {
            tv.setGravity(Gravity.CENTER);
        }
        toast.show();
    }

    @Override
    public void onClick(View view) {
        // The dialog closes first. With no listener set, a tap only closes it.
        switch (view.getId()) {
            case R.id.btnLater:
                dismiss();
                if (listener != null) {
                    listener.onNegativeBtnPressed();
                }
                break;
            case R.id.btnRenew:
                dismiss();
                if (listener != null) {
                    listener.onPositiveBtnPressed();
                }
                break;
        }
    }
}
