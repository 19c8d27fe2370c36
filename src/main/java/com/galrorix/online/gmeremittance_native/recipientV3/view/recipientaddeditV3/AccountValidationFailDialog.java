/*
 * Shows a dialog with a recipient's name, bank name and account number and two buttons, and
 * reports the choice to an optional listener. Callers must call setData and setCancellable before
 * the dialog is shown, because onCreateDialog reads those fields once when it builds the view.
 * Click listeners are attached in onStart and removed in onStop. Either button dismisses the
 * dialog before it notifies the listener.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.view.recipientaddeditV3;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.galrorix.online.gmeremittance_native.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class AccountValidationFailDialog extends DialogFragment implements View.OnClickListener{


    /**
     * Kept only to style the background in onCreateDialog.
     */
    private Window window;
    /**
     * Defaults to cancellable and is applied through DialogFragment.setCancelable when the dialog
     * is created.
     */
    private boolean shouldBeCancellable = true;

    private AccountCorrectionListener listener;

    private String name;
    private String bankName;
    private String accountNo;

    TextView btnConfirm;
    TextView btnCancel;
    TextView nameTxt;
    TextView bankTxt;
    TextView accountNoTxt;



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {



        MaterialAlertDialogBuilder builder;
        builder = new MaterialAlertDialogBuilder(getActivity());
        final LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated with no parent because the AlertDialog hosts the view through setView.
        final View v = inflater.inflate(R.layout.dialog_account_validation_fail, null);
        btnConfirm = v.findViewById(R.id.btnConfirm);
        btnCancel = v.findViewById(R.id.btnCancel);
        nameTxt = v.findViewById(R.id.nameTxt);
        bankTxt = v.findViewById(R.id.bankNameTxt);
        accountNoTxt = v.findViewById(R.id.accNoTxt);

        nameTxt.setText(name);
        bankTxt.setText(bankName);
        accountNoTxt.setText(accountNo);

        setCancelable(shouldBeCancellable);
        builder.setView(v);

        initialize();

        AlertDialog dialog = builder.create();

        // If the window is null, the NullPointerException is swallowed and the dialog keeps its
        // default background.
        try {
            window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.ic_rounded_white);

        } catch (NullPointerException e) {
            // Do Nothing
        }

        return dialog;
    }

    private void initialize() {
    }

    /**
     * Only read in onCreateDialog, so calling this after the dialog is created does not change it.
     */
    public void setCancellable(boolean cancelable){
        shouldBeCancellable = cancelable;
    }

    public void setListener(AccountCorrectionListener listener){
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The buttons exist only after onCreateDialog, which the framework runs before onStart.
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        btnCancel.setOnClickListener(null);
        btnConfirm.setOnClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onClick(View v) {
        // Dismiss runs before the callback in both cases; with no listener set, the buttons only
        // close the dialog.
        switch (v.getId()) {
            case R.id.btnCancel:
                this.dismiss();
                if (listener != null) listener.onCancel();
                break;

            case R.id.btnConfirm:
                this.dismiss();
                if (listener != null) listener.onConfirm();
                break;

            default:
                break;
        }
    }

    public void setData(String name, String bankName, String accountNo){
        this.name = name;
        this.bankName = bankName;
        this.accountNo = accountNo;
    }

    public interface AccountCorrectionListener {
        void onConfirm();
        void onCancel();
    }

}
