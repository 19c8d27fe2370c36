/*
 * Shows a modal prompt with Renew and Later buttons, built from dialog_document_renew_prompt, and
 * reports the choice to an optional listener. hideNegativeBtn and setCancellable only change flags
 * that onCreateDialog reads, so they must be called before the dialog is shown. onStart makes this
 * fragment the click handler of both buttons and onStop removes it. onClick dismisses and then
 * calls the listener's positive or negative method.
 */
package com.galrorix.online.gmeremittance_native.homeV2.view.notifications;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericPromptDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class DocumentRenewPromptDialog extends DialogFragment implements View.OnClickListener {

    TextView btnRenew, btnLater;
    /**
     * Only GenericPromptDialog's listener type is accepted here, and it may stay null.
     */
    private GenericPromptDialog.GenericDialogPromptListener listener;
    private boolean shouldBeCancellable = true;
    private boolean shouldHidNegativeButton = false;
    private Window window;

    /**
     * Fragments are recreated through a public no-argument constructor, so one must exist.
     */
    public DocumentRenewPromptDialog(){

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_document_renew_prompt, null);
        btnRenew = v.findViewById(R.id.btnRenew);
        btnLater = v.findViewById(R.id.btnLater);
        // GONE also removes the space the Later button would take.
        if(shouldHidNegativeButton)
            btnLater.setVisibility(View.GONE);
        setCancelable(shouldBeCancellable);
        builder.setView(v);
        initialize();
        AlertDialog dialog = builder.create();
        // If getWindow returns null, the NullPointerException is caught and ignored, and the
        // dialog keeps its default background.
        try {
            window = dialog.getWindow();

            window.setBackgroundDrawableResource(R.drawable.ic_rounded_white);
        }
        catch(NullPointerException ex){

        }
        return dialog;
    }

    public void setCancellable(boolean shouldBeCancellable){
        this.shouldBeCancellable = shouldBeCancellable;
    }

    public void setListener(GenericPromptDialog.GenericDialogPromptListener genericDialogPromptListener){
        this.listener = genericDialogPromptListener;
    }
    public void hideNegativeBtn(){
        this.shouldHidNegativeButton = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The buttons are found in onCreateDialog, which runs before onStart, so they are set by
        // this point.
        btnLater.setOnClickListener(this);
        btnRenew.setOnClickListener(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Clicks are not handled again until the next onStart.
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

    @Override
    public void onClick(View v) {
        int vId = v.getId();

        if(vId == R.id.btnLater){

            // The dialog is dismissed before the listener is notified; with a null listener it
            // only closes.
            dismiss();
            if(listener != null)
                listener.onNegativeBtnPressed();

        }
        else if(vId == R.id.btnRenew){

            dismiss();
            if(listener != null)
                listener.onPositiveBtnPressed();
        }
    }

    private void initialize() {

    }

    public interface DocumentRenewDialogPromptListener {
        void onPositiveBtnPressed();
        void onNegativeBtnPressed();
    }
}
