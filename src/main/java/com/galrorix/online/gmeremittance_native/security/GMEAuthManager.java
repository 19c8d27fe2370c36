package com.galrorix.online.gmeremittance_native.security;

import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.PrefKeys;
import com.galrorix.online.gmeremittance_native.customwidgets.GMELoaderDialog;
import com.galrorix.online.gmeremittance_native.security.auth.GMETxnOTPRequestBottomSheetDialog;
import com.galrorix.online.gmeremittance_native.security.auth.GMEUserPasswordPromptBottomSheetDialog;
import com.galrorix.online.gmeremittance_native.security.auth.profilescreen.GMEUserProfileChangeOTPRequestBottomSheetDialog;
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthFailedResult;
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthSuccessResult;
import com.galrorix.online.gmeremittance_native.security.model.GMEBiometricEncryptionDTO;
import com.galrorix.online.gmeremittance_native.security.model.GMEScreenBasedParam;
import com.galrorix.online.gmeremittance_native.security.model.GMETxnParam;
import com.galrorix.online.gmeremittance_native.security.utils.SecurityUtils;
import com.zenrotia.rxfingerprint.RxFingerprint;
import com.zenrotia.rxfingerprint.data.BiometricExceptions;
import com.zenrotia.rxfingerprint.data.FingerprintDecryptionResult;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The Class for showing the TXN Confirmation dialog for all different types like Biometric and
 * confirmation dialogs.
 */
public class GMEAuthManager {

    public static final String TAG = "GMEAuthManager";

    private GMEAuthListener listener;
    private GMELoaderDialog gmeLoaderDialog;
    private RxFingerprint.BiometricPromptDialogParam biometricDialogParam;

    private AppCompatActivity context;
    private GMEAuthManagerGateway gmeAuthManagerGateway;
    private GMETxnParam gmeTxnParam;
    private GMEScreenBasedParam gmeScreenBasedParam;


    public GMEAuthManager(AppCompatActivity context) {
        this.context = context;
        this.gmeAuthManagerGateway = new GMEAuthManagerGateway();
        resetParamToDefault(); //Setting all TXN param to default
        setDefaultBiometricDialogParam();//Setting default.
    }

    /**
     * This is the basic DialogParam for showing the biometric prompt from the system
     */
    private void setDefaultBiometricDialogParam() {
        // Used by decryptByKeyStore whenever the stored key is decrypted. The negative button text
        // must be set.
        this.biometricDialogParam = new RxFingerprint.BiometricPromptDialogParam()
                .setTitle(this.context.getString(R.string.fingerprint_auth_text))      // OPTIONAL
                .setDescription("Please place your required fingertip and verify your identity")   // OPTIONAL
                .setNegativeButtonText(this.context.getString(R.string.cancel_text))   // REQUIRED
                .setSubTitle(null);             // OPTIONAL
    }

    private void resetParamToDefault() {
        // The listener is cleared as well, so setListener must be called after construction.
        this.listener = null;
        this.gmeTxnParam = null;
        this.gmeScreenBasedParam = null;
    }


    /**
     * Creates a new auth manager bound to the given activity.
     *
     * @return
     */
    public static GMEAuthManager getGmeAuthManager(AppCompatActivity context) {
        return new GMEAuthManager(context);
    }

    /**
     * Listener for the callback method. This can be null as is the user doesn't wants the call back.
     *
     * @param listener
     * @return
     */
    public GMEAuthManager setListener(GMEAuthListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * From which payment source user chooses to make payment.
     * This picks the auth type that will be prompted:
     * wallet:     biometric if the user has enabled it, else password prompt.
     * auto debit: biometric if the user has enabled it, else OTP prompt.
     *
     * @param gmeTxnParam
     * @return
     */
    public GMEAuthManager fromPaymentSource(GMETxnParam gmeTxnParam) {
        this.gmeTxnParam = gmeTxnParam;


        // gmeTxnParam is assigned before this check, so a null argument clears any earlier txn
        // param before the exception is thrown.
        if (this.gmeTxnParam == null) {
            throw new IllegalArgumentException("Txn Param cannot be null");
        }

        // Matched case-insensitively. Any payment source other than "wallet" or "autodebit" keeps
        // whatever auth type the param already carries.
        if ("wallet".equalsIgnoreCase(gmeTxnParam.getPaymentSource())) {
            // If the payment source of transaction wallet.
            if (checkIfUserHasEnabledBiometric()) {
                this.gmeTxnParam.setGmeTxnAuthType(GMETxnParam.GMETxnAuthType.BIOMETRIC);
            } else {
                this.gmeTxnParam.setGmeTxnAuthType(GMETxnParam.GMETxnAuthType.PASSWORD);
            }
        } else if ("autodebit".equalsIgnoreCase(gmeTxnParam.getPaymentSource())) {
            // if the payment source of txn is AutoDebit
            if (checkIfUserHasEnabledBiometric()) {
                this.gmeTxnParam.setGmeTxnAuthType(GMETxnParam.GMETxnAuthType.BIOMETRIC);
            } else {
                this.gmeTxnParam.setGmeTxnAuthType(GMETxnParam.GMETxnAuthType.OTP);
            }
        }

        return this;
    }

    /**
     * If the user only wants to trigger per screen base params as we showed in our relevant
     * use cases and screens.,
     *
     * @param gmeScreenBasedParam
     * @return
     */
    public GMEAuthManager requestAuthPerScreenExplicitly(GMEScreenBasedParam gmeScreenBasedParam) {
        this.gmeScreenBasedParam = gmeScreenBasedParam;
        // Clears the txn param so that a param set earlier cannot run instead of this screen's
        // prompt.
        this.gmeTxnParam = null;
        return this;
    }

    /**
     * Requests biometric auth only.
     *
     * @return
     */
    public GMEAuthManager requestBiometricAuth() {
        // Clears the screen param, which would otherwise take precedence in prompt().
        this.gmeTxnParam = GMETxnParam.forBiometricAuth();
        this.gmeScreenBasedParam = null;
        return this;
    }

    /**
     * Requests password auth only.
     *
     * @return
     */
    public GMEAuthManager requestPasswordAuth() {
        this.gmeTxnParam = GMETxnParam.forPasswordAuth();
        this.gmeScreenBasedParam = null;
        return this;
    }

    /**
     * Shows the per screen prompt if requested, else the txn related prompt.
     */
    public void prompt() {
        // The screen-based param takes precedence over a txn param. With neither set, the listener
        // receives a failure.
        if (this.gmeScreenBasedParam != null) {
            startPerScreenBasedAuth();
        } else if (gmeTxnParam != null) {
            startTXNRelatedAuth();
        } else {
            returnInvalidRequest();
        }
    }

    /**
     * Same as {@link #prompt()}.
     */
    public void advancePrompt() {

        if (this.gmeScreenBasedParam != null) {
            startPerScreenBasedAuth();
        } else if (gmeTxnParam != null) {
            startTXNRelatedAuth();
        } else {
            returnInvalidRequest();
        }

    }

    /**
     * To check if the Biometric data set for the validation is available or not.
     *
     * @return
     */
    public boolean isBiometricDataAvailable() {
        return this.gmeAuthManagerGateway.isBiometricDataAvailable();
    }

    /**
     * To check if biometric has been disabled for the GME APP
     *
     * @return
     */
    public boolean isBiometricEnabledOnTheApp() {
        return this.gmeAuthManagerGateway.isBiometricEnabledOnTheApp();
    }

    public boolean isBiometricSupportedByDevice() {
        return RxFingerprint.isAvailable(context);
    }

    /**
     * For turning off biometric from the Application so that the user is no longer offered
     * biometric confirmation.
     *
     * @param state true means the user wants to turn off the fingerprint scanner from the app.
     */
    public void turnOfBiometric(boolean state) {
        // Passing true switches biometric off. The gateway stores the inverse of the value.
        this.gmeAuthManagerGateway.turnOffFingerprintAuth(state);
    }


    /**
     * In the case if Invalid  Auth request for the sole purpose of unknown as to what we can do
     */
    private void returnInvalidRequest() {
        if (this.listener != null) {
            this.listener.onGMEAuthFailed(
                    new GMEAuthFailedResult("Unknown auth requested.\nInvalid Request. Please contact GME Support."));
        }
    }


    /**
     * Password and OTP prompts report success through this method. With no listener set, the
     * secret is discarded.
     */
    private void returnSecretOnly(String secret) {
        if (this.listener != null) {
            this.listener.onGMEAuthSuccess(new GMEAuthSuccessResult(secret));
        }
    }

    private void showUserPasswordPrompt() {

        final GMEUserPasswordPromptBottomSheetDialog gmeUserPasswordPromptBottomSheetDialog
                = GMEUserPasswordPromptBottomSheetDialog.showPromptView(
                new GMEUserPasswordPromptBottomSheetDialog.GMEUserPasswordPromptListener() {
                    @Override
                    public void onUserPasswordReceived(String secret) {
                        returnSecretOnly(secret);
                    }

                    @Override
                    public void onCancelled() {
                        if (listener != null) {
                            listener.onGMEAuthCancelled();
                        }
                    }
                });

        gmeUserPasswordPromptBottomSheetDialog.show(context.getSupportFragmentManager(),
                GMEUserPasswordPromptBottomSheetDialog.class.getSimpleName());


    }

    private void showBiometricAuthPrompt() {

        final Observer<String> biometricObserver = new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                //After successful auth
                if (listener != null) {
                    // The emitted value is the stored password after decryption. The second
                    // argument is true only on this path; the password and OTP prompts pass the
                    // secret alone.
                    listener.onGMEAuthSuccess(new GMEAuthSuccessResult(s, true));
                }
            }


            // Only non-recoverable errors can fall back. They fall back only when a txn param
            // allows it: wallet payments get the password prompt and every other source gets the
            // OTP prompt. With no listener set, no error path runs at all, including the fallback.
            @Override
            public void onError(Throwable e) {
                if (listener != null) {
                    if (e instanceof BiometricExceptions.BiometricAuthUserCancelledException) {
                        // cancelled the dialog
                        listener.onGMEAuthCancelled();
                    } else if (e instanceof BiometricExceptions.BiometricAuthRecoverableException) {
                        // User is locked out for few seconds
                        listener.onGMEAuthFailed(new GMEAuthFailedResult(e.getMessage(), true));
                    } else {
                        //If the fingerprint scanner returns something else
                        if (gmeTxnParam != null && gmeTxnParam.isFallbackAuthEnabled()) {
                            Toast.makeText(context, context.getString(R.string.fingerprint_temporary_unavailable_text), Toast.LENGTH_LONG).show();
                            if (gmeTxnParam.isPaymentSourceWallet()) {
                                showUserPasswordPrompt();
                            } else {
                                showOTPTxnPrompt();
                            }
                        } else {
                            listener.onGMEAuthFailed(new GMEAuthFailedResult(e.getMessage()));
                        }
                    }
                }

            }

            @Override
            public void onComplete() {

            }
        };

        // The loader is shown when the chain is subscribed, on the calling main thread as
        // doOnSubscribe follows subscribeOn. doFinally hides it on success, error or dispose, so
        // every path that shows it also hides it.
        biometricAuthenticateAndReturnUserCredentialOnSuccess()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showProgressBar(true);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    showProgressBar(false);
                })
                .subscribe(biometricObserver);

    }

    private void showProgressBar(boolean state) {
        // Showing or dismissing a dialog fragment after the activity has saved its state throws
        // IllegalStateException. Such a loader change is dropped rather than crashing the auth
        // flow.
        try {
            if (state) {
                // At most one loader at a time. A second show request while one is up does
                // nothing.
                if (gmeLoaderDialog != null) return;
                gmeLoaderDialog = new GMELoaderDialog();
                final FragmentManager fragmentManager = this.context.getSupportFragmentManager();
                if (!gmeLoaderDialog.isAdded()) {
                    gmeLoaderDialog.show(fragmentManager, "GMELoaderDialog");
                }
            } else {
                if (gmeLoaderDialog != null) {
                    gmeLoaderDialog.dismiss();
                    this.gmeLoaderDialog = null;
                }
            }
        } catch (IllegalStateException ignored) {
        }
    }

    private Observable<String> biometricAuthenticateAndReturnUserCredentialOnSuccess() {
        // Three steps, in order: read the stored encrypted key, decrypt it through the KeyStore
        // (this shows the biometric prompt), then AES-decrypt the stored password with the
        // recovered key. A failure at any step goes to onError.
        return Observable.fromCallable(() -> this.gmeAuthManagerGateway.getPersistedSecretKey())
                .flatMap(this::decryptByKeyStore)
                .flatMap(decKey -> SecurityUtils.decryptUsingAES(this.gmeAuthManagerGateway.getPersistedUserPwd(), decKey));

    }

    private Observable<String> decryptByKeyStore(String key) {
        return SecurityUtils.decryptUsingKeyStore(context, this.biometricDialogParam, key)
                .map(FingerprintDecryptionResult::getDecrypted);
    }

    /**
     * Generates a key, encrypts the password with AES using that key, encrypts the key itself
     * through the KeyStore and persists the user id, encrypted password and encrypted key.
     * On any error the stored biometric data is flushed.
     *
     * @param userId
     * @param password
     * @return
     */
    public Completable persistUserCredentialForFingerprintAuth(String userId, String password) {
        //This is to be done per user.
        return Completable.fromObservable(
                SecurityUtils.generateKey()
                        .flatMap(key -> Observable.zip(

                                Observable.just(userId),
                                SecurityUtils.encryptUsingAES(password, key).subscribeOn(Schedulers.io()),
                                encryptByKeyStore(key).subscribeOn(Schedulers.io()),
                                GMEBiometricEncryptionDTO::new
                        ))
                        .map(dto -> {
                            this.gmeAuthManagerGateway.persistSecretKeyForBiometric(dto.getEncKey());
                            this.gmeAuthManagerGateway.persistUserPwdForBiometric(dto.getEncPwd());
                            this.gmeAuthManagerGateway.persistUserIdForBiometric(dto.getUserId());
                            return true;
                        })
                        .doOnError(throwable -> {
                            this.gmeAuthManagerGateway.flushBiometricData();
                        }));
    }

    private Observable<String> encryptByKeyStore(String key) {
        // Unwraps the KeyStore result to the encrypted string only.
        return SecurityUtils.encryptUsingKeyStore(context, key)
                .flatMap(encrypted -> Observable.just(encrypted.getEncrypted()));
    }

    private void showOTPTxnPrompt() {

        final GMETxnOTPRequestBottomSheetDialog gmeTxnOTPRequestBottomSheetDialog = GMETxnOTPRequestBottomSheetDialog.showPromptView(gmeTxnParam,
                new GMETxnOTPRequestBottomSheetDialog.GMETxnOTPUserSubmitListener() {
                    @Override
                    public void onOTPSubmittedSucessfully(String secret) {
                        returnSecretOnly(secret);
                    }

                    @Override
                    public void onCancelled() {
                        if (listener != null) {
                            listener.onGMEAuthCancelled();
                        }
                    }
                });
        gmeTxnOTPRequestBottomSheetDialog.show(
                context.getSupportFragmentManager(),
                GMETxnOTPRequestBottomSheetDialog.class.getSimpleName());
    }

    private void showOTPProfilePrompt() {
        // This prompt's listener has no cancel callback, so dismissing it never reaches
        // onGMEAuthCancelled.
        final GMEUserProfileChangeOTPRequestBottomSheetDialog gmeUserProfileChangeOTPRequestBottomSheetDialog
                = GMEUserProfileChangeOTPRequestBottomSheetDialog.showPromptView(gmeScreenBasedParam.getParam(),
                new GMEUserProfileChangeOTPRequestBottomSheetDialog.GMEUserProfileChangeOTPRequestListener() {
                    @Override
                    public void onOTPSubmittedSucessfully(String secret) {
                        returnSecretOnly(secret);
                    }
                });

        gmeUserProfileChangeOTPRequestBottomSheetDialog.show(context.getSupportFragmentManager(),
                GMEUserPasswordPromptBottomSheetDialog.class.getSimpleName());
    }

    private boolean checkIfUserHasEnabledBiometric() {
        final SharedPreferences sharedPreferences = GmeApplication.getStorage();

        final boolean isBiometricEnabled = sharedPreferences.getBoolean(PrefKeys.APP_FINGER_PRINT_ENABLED, false);
        final String userID = sharedPreferences.getString(PrefKeys.APP_USER_ID_SECRET_KEY, null);
        final String userPass = sharedPreferences.getString(PrefKeys.APP_USER_SECRET_KEY, null);
        // All four conditions must hold: the device can use fingerprints, the app flag is on, and
        // both a user id and a password are stored. The stored secret key is not checked here.
        return SecurityUtils.checkFingerPrintUsablity(context) && isBiometricEnabled
                && userID != null && userPass != null;
    }

    private void startPerScreenBasedAuth() {
        if (gmeScreenBasedParam != null) {
            switch (gmeScreenBasedParam.getGmeScreenBasedAuthType()) {
                // Requesting and submitting a profile OTP both use the same prompt.
                case OTP_REQUEST_PROFILE:
                case OTP_SUBMIT_PROFILE:
                    showOTPProfilePrompt();
                    break;
                case PASSWORD_USER_PROFILE:
                    showUserPasswordPrompt();
                    break;
                default:
                    returnInvalidRequest();
                    break;

            }
        }
    }

    private void startTXNRelatedAuth() {
        // Auth types other than these three show nothing and never call the listener.
        switch (gmeTxnParam.getGmeTxnAuthType()) {
            case OTP:
                showOTPTxnPrompt();
                break;
            case PASSWORD:
                showUserPasswordPrompt();
                break;
            case BIOMETRIC:
                showBiometricAuthPrompt();
                break;
        }
    }

    /**
     * LIstener for the GME call Back
     */
    public interface GMEAuthListener {
        void onGMEAuthSuccess(GMEAuthSuccessResult successResult);

        void onGMEAuthFailed(GMEAuthFailedResult failedResult);

        void onGMEAuthCancelled();
    }


}
