/*
 * Shows a loading dialog that cannot be cancelled and whose image runs a frame animation.
 * onCreateDialog inflates the layout, binds the image view and sets up a transparent window with
 * no dimming. onStart starts the animation and onDestroyView stops it, each only when the drawable
 * exists.
 */
package com.galrorix.online.gmeremittance_native.customwidgets;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class GMELoaderDialog extends DialogFragment {

    @BindView(R.id.imageView)
    AppCompatImageView gmeLoaderImageView;


    /**
     * Frame animation taken from the image's background; it stays null until onCreateDialog runs.
     */
    private AnimationDrawable logoAnimation;


    public boolean isShowing = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View v = inflater.inflate(R.layout.dialog_gme_loader, null);

        builder.setView(v);

        ButterKnife.bind(this, v);

        // Blocks dismissal by the back key or an outside touch, so the host must dismiss the
        // dialog itself.
        setCancelable(false);

        gmeLoaderImageView.setBackgroundResource(R.drawable.progress_animation);
        // The cast requires progress_animation to inflate to an AnimationDrawable.
        logoAnimation = (AnimationDrawable) gmeLoaderImageView.getBackground();

        Dialog dialog = builder.create();

        final Window window = dialog.getWindow();
        if (null != window) {
            // A transparent background with no dimming leaves only the animated image visible over
            // the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();

        if(null != logoAnimation && !logoAnimation.isRunning()){
            logoAnimation.start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(null != logoAnimation  && logoAnimation.isRunning()){
            logoAnimation.stop();
        }
    }
}
