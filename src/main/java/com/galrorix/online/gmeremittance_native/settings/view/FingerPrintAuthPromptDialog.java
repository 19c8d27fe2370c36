/*
 * Shows a dialog that asks for a fingerprint and reports the outcome to the
 * FingerprintAuthListener given by the caller. The scan runs as an RxJava stream that is started
 * in onStart and disposed in onStop, so the sensor is only watched while the dialog is visible.
 * onResume and onPause start and clear the scanner animation after a 200 ms delay. An unrecognised
 * finger or a sensor help message is shown as a toast and the scan is retried, while success or a
 * permanently invalidated key is passed to the listener and any other error becomes a toast.
 */
package com.galrorix.online.gmeremittance_native.settings.view;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.security.utils.SecurityUtils;
import com.zenrotia.rxfingerprint.data.FingerprintAuthenticationResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class FingerPrintAuthPromptDialog extends DialogFragment {

    /**
     * Read only when a result arrives; while it is null, success and key invalidation are dropped
     * without notice.
     */
    private FingerprintAuthListener listener;
    private Window window;

    ImageView fingerprintScannerImgView;

    View cancelView;

    /**
     * Live scanner subscription; onStart checks it so a second start never opens a second scan,
     * and onStop disposes it.
     */
    private Disposable fingerPrintReaderSubs;

    /**
     * Created once per dialog in initialize; the animation code checks it for null in case
     * creation failed.
     */
    private AnimatedVectorDrawableCompat fingerPrintAVDCompat;
    /**
     * Handed back unchanged to onFingerPrintAuthenticated so the listener can tell which kind of
     * request the prompt came from.
     */
    private boolean userAction;

    @Override
    public Dialog onCreateDialog(Bundle savedInstance) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View promptView = getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_fingerprint_auth_prompt, null);

        // onStart and the animation code use these views, so they must be found here, before the
        // dialog is shown.
        fingerprintScannerImgView = (ImageView) promptView.findViewById(R.id.fingerprintScannerImgView);
        cancelView = promptView.findViewById(R.id.btnCancel);

        builder.setView(promptView);
        initialize();

        // Create the AlertDialog object and return it
        Dialog dialog = builder.create();

        // If the dialog has no window, the NullPointerException is swallowed and the dialog keeps
        // its default background.
        try {
            window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.ic_rounded_white);
        } catch (NullPointerException npe) {
            //no need to handle
        }

        return dialog;
    }

    private void initialize() {

        fingerPrintAVDCompat = AnimatedVectorDrawableCompat.create(getActivity(), R.drawable.avd_fp);
    }

    /**
     * Both values are read when a scan succeeds, so set them before the dialog is shown.
     */
    public void setFingerprintAuthListener(boolean isUserAction,FingerprintAuthListener listener) {
        this.userAction = isUserAction;
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached here and removed in onStop, matching the lifetime of the scan.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // After onStop has disposed the old subscription, coming back to the foreground starts a
        // fresh scan.
        if (fingerPrintReaderSubs == null || fingerPrintReaderSubs.isDisposed()) {
            fingerPrintReaderSubs = startObservingFingerPrintScanner();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelView.setOnClickListener(null);

        // Disposing ends both the scan and its retry loop, so no toasts or callbacks arrive while
        // the dialog is stopped.
        if(fingerPrintReaderSubs != null && !fingerPrintReaderSubs.isDisposed()) {
            fingerPrintReaderSubs.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        animateFingerPrintAppearAnimationIfRequired(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        animateFingerPrintAppearAnimationIfRequired(false);
    }

    /**
     * Both branches post to a Handler on the calling thread after 200 ms. true starts the drawable
     * only if it is not already running, so a quick resume does not restart it. false clears the
     * image so that the next resume plays the animation from the start.
     */
    private void animateFingerPrintAppearAnimationIfRequired(boolean shouldAnimate) {

        if (shouldAnimate) {
            new Handler().postDelayed(() -> {
                if (fingerPrintAVDCompat != null && !fingerPrintAVDCompat.isRunning()) {
                    fingerprintScannerImgView.setImageDrawable(fingerPrintAVDCompat);
                    fingerPrintAVDCompat.start();
                }
            }, 200);

        } else {
            new Handler().postDelayed(() -> fingerprintScannerImgView.setImageDrawable(null), 200);
        }
    }

    private Disposable startObservingFingerPrintScanner() {

        // Each scan result is mapped: AUTHENTICATED passes through, FAILED and HELP become the two
        // retryable exceptions, and anything else becomes a plain Throwable carrying the result
        // message.
        return SecurityUtils.authenticateFingerPrint(getActivity(), null)
                .subscribeOn(Schedulers.io())
                .flatMap(result -> {

                    switch (result.getResult()) {
                        case FAILED:
                            return Observable.error(new SecurityUtils.FailedFingerPrintException(getString(R.string.fingerprint_not_recognized)));
                        case HELP:
                            return Observable.error(new SecurityUtils.SensorNotReadyException(result.getMessage()));
                        case AUTHENTICATED:
                            return Observable.just(result);
                        default:
                            return Observable.error(new Throwable(result.getMessage()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(errors ->
                        errors.flatMap(error -> {
                            // For certain errors return an Observable to signal retry
                            if (error instanceof SecurityUtils.FailedFingerPrintException ||
                                    error instanceof SecurityUtils.SensorNotReadyException) {
                                showToastMessage(error.getMessage());
                                return Observable.timer(100, TimeUnit.MILLISECONDS);
                            } else {
                                // For all other errors, just give up
                                return Observable.error(error);
                            }
                        }))
                .subscribeWith(new FingerPrintScannerObserver());
    }

    /**
     * The text is centred only when the toast has a default view; when getView returns null, the
     * toast is shown without centring.
     */
    private void showToastMessage(String message) {
        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        TextView toastMsg = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        if (toastMsg != null) {
            toastMsg.setGravity(Gravity.CENTER);
        }
        toast.show();
    }

    class FingerPrintScannerObserver extends DisposableObserver<FingerprintAuthenticationResult> {

        @Override
        public void onNext(FingerprintAuthenticationResult fingerprintAuthenticationResult) {
            if (listener != null) {
                listener.onFingerPrintAuthenticated(userAction);
            }
        }

        @Override
        public void onError(Throwable e) {

            // KeyPermanentlyInvalidatedException exists only from API 23 (M), hence the version
            // check. It goes to the listener, while every other fatal error is only toasted and no
            // new scan starts until the next onStart.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && e instanceof KeyPermanentlyInvalidatedException) {
                if (listener != null) {
                    listener.onFingerPrintInvalidatedBySystem();
                }
            } else {
                showToastMessage(e.getMessage());
            }
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Implemented by the host to react to the two outcomes that the dialog does not handle itself.
     */
    public interface FingerprintAuthListener {
        void onFingerPrintAuthenticated(boolean isAutheticatedByUser);

        void onFingerPrintInvalidatedBySystem();
    }
}
