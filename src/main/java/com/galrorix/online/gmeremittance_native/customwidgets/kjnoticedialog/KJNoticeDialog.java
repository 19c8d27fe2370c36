/*
 * Shows a notice dialog with an image area and two buttons, and reports each button press to an
 * optional listener. The button labels and whether the dialog can be cancelled are read in
 * onCreateDialog, so their setters must be called before the dialog is shown. After the first
 * layout pass, the image container's height is set from its width. Button handlers are attached in
 * onStart and removed in onStop, so presses are reported only while the dialog is started. Neither
 * button closes the dialog here; that is left to the listener.
 */
package com.galrorix.online.gmeremittance_native.customwidgets.kjnoticedialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.galrorix.online.gmeremittance_native.R;

public class KJNoticeDialog extends DialogFragment implements View.OnClickListener {
    private KJNoticeDialogListener listener;
    /**
     * Height is width times this ratio. For example, a container 1000 px wide gets 1000 × 0.9216 =
     * 921.6, which is truncated to 921 px.
     */
    private static final float HEIGHT_WIDTH_RATIO=0.9216f;
    private Window window;
    ImageView imageView;
    FrameLayout imageViewContainer;
    TextView btnRenew;
    TextView btnLater;
    /**
     * A null label keeps the text from the layout.
     */
    private String positiveBtnString=null;
    private String negativeBtnString=null;
    /**
     * Passed to setCancelable in onCreateDialog. When false, the back key and outside touches do
     * not dismiss the dialog.
     */
    private boolean shouldBeCancellable=true;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater=getActivity().getLayoutInflater();
        View view=inflater.inflate(R.layout.dialog_kj_notice_prompt,null);
        imageView=view.findViewById(R.id.fingerprintScannerImgView);
        imageViewContainer=view.findViewById(R.id.imageViewContainer);
        btnRenew=view.findViewById(R.id.btnRenew);
        btnLater=view.findViewById(R.id.btnLater);
        if (positiveBtnString!=null) btnRenew.setText(positiveBtnString);
        if (negativeBtnString!=null) btnLater.setText(negativeBtnString);
        setCancelable(shouldBeCancellable);
        builder.setView(view);
        initialize();
        Dialog dialog = builder.create();
        try {
            window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.ic_rounded_white);
        }catch (NullPointerException e) {
            // With no window the dialog keeps its default background.
        }
        imageViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so it runs once. Otherwise the
                // setLayoutParams call below would start another layout pass and trigger it again.
                imageViewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams=imageViewContainer.getLayoutParams();
                // getWidth is valid here because layout has already measured the container.
                layoutParams.height=(int)(imageViewContainer.getWidth()*HEIGHT_WIDTH_RATIO);
                imageViewContainer.setLayoutParams(layoutParams);
            }
        });
        return dialog;
    }

    public void setCancellable(boolean cancellable) {
        this.shouldBeCancellable=cancellable;
    }

    private void initialize() {

    }

    public void setListener(KJNoticeDialogListener listener) {
        this.listener = listener;
    }

    public void setPositiveBtnString(String positiveBtnString) {
        this.positiveBtnString = positiveBtnString;
    }
    public void setNegativeBtnString(String negativeBtnString) {
        this.negativeBtnString = negativeBtnString;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The buttons exist by now, because onCreateDialog runs before onStart.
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

    public interface KJNoticeDialogListener {
        void onPositiveBtnPressed();
        void onNegativeBtnPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * With no listener set, both presses are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnLater) {
            if (listener!=null) listener.onNegativeBtnPressed();
        } else if (id == R.id.btnRenew) {
            if (listener!=null) listener.onPositiveBtnPressed();
        }
    }
}
