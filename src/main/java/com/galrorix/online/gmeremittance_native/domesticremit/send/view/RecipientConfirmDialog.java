/*
 * Shows a modal confirmation dialog with a message, an optional icon and two buttons, and reports
 * which button was pressed to a listener. Callers configure it through the setters before it is
 * shown, because onCreateDialog reads those values once while inflating the layout. Click handlers
 * are attached in onStart and removed in onStop, so presses reach onClick only while the fragment
 * is started. Either button dismisses the dialog first and then notifies the listener, if one is
 * set.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.send.view;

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

public class RecipientConfirmDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Window of the most recently created dialog, kept after its background is set.
     */
    private Window window;
    // views

    ImageView iconView;
    /**
     * btnRenew acts as the positive button and btnLater as the negative one in onClick.
     */
    TextView messageBodyTxtView, btnRenew, btnLater;

    // vars
    private RecipientConfirmDialogListener listener;

    /**
     * Null here, and in the two button strings below, means the layout's own text is left in
     * place.
     */
    private String recipientName = null;
    private String positiveBtnString = null;
    private String negativeBtnString = null;
    /**
     * -1 marks "no icon"; with the default, onCreateDialog hides the icon view.
     */
    private int iconsRes = -1;
    private boolean shouldBeCancellable = true;

    /**
     * Callbacks run after dismiss has already been requested, one per button.
     */
    public interface RecipientConfirmDialogListener {
        void onPositiveBtnPressed();

        void onNegativeBtnPressed();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated without a parent because the builder takes the view as the dialog's content.
        View view = inflater.inflate(R.layout.dialog_recipient_confirm, null);

        iconView = view.findViewById(R.id.iconView);
        messageBodyTxtView = view.findViewById(R.id.messageBodyTxtView);

        btnRenew = view.findViewById(R.id.btnRenew);
        btnLater = view.findViewById(R.id.btnLater);

        if (positiveBtnString != null) {
            btnRenew.setText(positiveBtnString);
        }

        if (negativeBtnString != null) {
            btnLater.setText(negativeBtnString);
        }

        if (recipientName != null) {
            messageBodyTxtView.setText(recipientName);
        }

        // An icon id that fails to load hides the icon instead of throwing, the same outcome as
        // leaving iconsRes at -1.
        if (iconsRes != -1) {
            try {
                iconView.setImageResource(iconsRes);
            } catch (Exception e) {
                iconView.setVisibility(View.GONE);
            }
        } else {
            iconView.setVisibility(View.GONE);
        }
        // Back presses and outside touches do not close the dialog, so only the two buttons
        // dismiss it.
        setCancelable(false);

        builder.setView(view);

        initialize();

        Dialog dialog = builder.create();

        // getWindow can return null; the NullPointerException is swallowed and the dialog keeps
        // its default background.
        try {
            window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.ic_rounded_white);
        } catch (NullPointerException e) {
        }

        return dialog;
    }


    public void setCancellable(boolean cancellable) {
        shouldBeCancellable = cancellable;
    }

    public void setListener(RecipientConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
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

        // The buttons exist by now because onCreateDialog runs before onStart in the fragment
        // lifecycle.
        btnLater.setOnClickListener(this);
        btnRenew.setOnClickListener(this);

    }

    @Override
    public void onStop() {
        super.onStop();

        // Detaching here means no clicks are handled while the dialog is stopped; onStart
        // reattaches them.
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
        Toast kdt = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        TextView v = kdt.getView() == null ? null : (TextView) kdt.getView().findViewById(android.R.id.message);
        if (v != null) v.setGravity(Gravity.CENTER);
        kdt.show();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Dismissal happens before the callback, so a listener that shows another dialog or screen
        // does not run with this one still on top.
        if (id == R.id.btnLater) {

            dismiss();
            if (listener != null) listener.onNegativeBtnPressed();

        } else if (id == R.id.btnRenew) {

            dismiss();

            if (listener != null) listener.onPositiveBtnPressed();
        }
    }

    private void initialize() {

    }
}
