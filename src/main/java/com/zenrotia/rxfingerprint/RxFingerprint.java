/*
 * Wraps biometric sign-in and key-store RSA encryption as RxJava Observables. encrypt creates an
 * RSA key pair under keyName in the Android key store on first use and encrypts with its public
 * key, with no prompt. decrypt first initialises a cipher with the private key and hands it to
 * startAuthentication; only the cipher that comes back from a successful authentication is used to
 * decrypt. authenticate and decrypt both route the sensor's answers through an AuthCallback bound
 * to the subscriber's emitter, and disposing the subscription cancels the CancellationSignal and
 * with it the prompt or sensor.
 */
package com.zenrotia.rxfingerprint;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.zenrotia.rxfingerprint.data.BiometricExceptions;
import com.zenrotia.rxfingerprint.data.FingerprintAuthenticationResult;
import com.zenrotia.rxfingerprint.data.FingerprintDecryptionResult;
import com.zenrotia.rxfingerprint.data.FingerprintEncryptionResult;
import com.zenrotia.rxfingerprint.data.FingerprintResult;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Fingerprint / biometric authentication and key-store encryption as Observables, on Android's own
 * classes: BiometricPrompt (API 28+, when a dialog param is given) or FingerprintManager, and an RSA
 * key pair in the AndroidKeyStore whose private key needs the user's authentication to decrypt.
 */
@SuppressWarnings("deprecation")
public final class RxFingerprint {

  private static final String KEY_STORE = "AndroidKeyStore";
  /**
   * encrypt and decrypt use the same transformation, and createKeyPair allows OAEP padding with a
   * SHA-256 digest so the key store accepts it.
   */
  private static final String RSA_TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
  /**
   * Sets SHA-256 as the OAEP digest and SHA-1 for MGF1, and is passed to both cipher inits; OAEP
   * decrypts only under the parameters used to encrypt, so changing this on one side makes text
   * already stored unreadable.
   */
  private static final OAEPParameterSpec OAEP_SPEC = new OAEPParameterSpec("SHA-256", "MGF1",
      MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);

  /**
   * Not instantiable; every entry point is static.
   */
  private RxFingerprint() {
  }

  /** The texts of the system's biometric prompt. */
  public static class BiometricPromptDialogParam {
    /**
     * startAuthentication reads these fields directly; a null title or negative text falls back to
     * a default there, and a null subtitle or description is left unset on the prompt.
     */
    private String title;
    private String subTitle;
    private String description;
    private String negativeButtonText;

    /**
     * Each setter returns this so the texts can be chained.
     */
    public BiometricPromptDialogParam setTitle(String title) {
      this.title = title;
      return this;
    }

    public BiometricPromptDialogParam setSubTitle(String subTitle) {
      this.subTitle = subTitle;
      return this;
    }

    public BiometricPromptDialogParam setDescription(String description) {
      this.description = description;
      return this;
    }

    public BiometricPromptDialogParam setNegativeButtonText(String negativeButtonText) {
      this.negativeButtonText = negativeButtonText;
      return this;
    }
  }

  /** True when the device can authenticate the user with an enrolled biometric. */
  public static boolean isAvailable(Context context) {
    // On Q and later, only BIOMETRIC_SUCCESS counts; any other result of canAuthenticate, or a
    // null manager, gives false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      BiometricManager manager = context.getSystemService(BiometricManager.class);
      return manager != null && manager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
    }
    // From M up to P the device needs both a detected sensor and at least one enrolled
    // fingerprint.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      FingerprintManager manager = context.getSystemService(FingerprintManager.class);
      return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }
    // Below M there is no fingerprint API, so the answer is false.
    return false;
  }

  /**
   * Emits each read (AUTHENTICATED, then completes; FAILED; HELP with the sensor's message). An error
   * of the sensor ends the stream with the BiometricExceptions type of its code.
   */
  public static Observable<FingerprintAuthenticationResult> authenticate(Context context, BiometricPromptDialogParam param) {
    // Each subscription starts its own authentication; nothing is emitted until the sensor
    // answers.
    return Observable.create(emitter -> {
      // No cipher is passed, so no crypto object is attached, and onSucceeded gets null and
      // ignores it.
      CancellationSignal cancel = startAuthentication(context, param, null, new AuthCallback(emitter) {
        @Override
        void onSucceeded(Cipher cipher) {
          emitter.onNext(new FingerprintAuthenticationResult(FingerprintResult.AUTHENTICATED, null));
          // Completing after the first success ends the stream and the read.
          emitter.onComplete();
        }

        @Override
        void onFailed() {
          // A rejected finger emits FAILED without ending the stream, so the sensor keeps
          // listening for another try until a success or an error.
          emitter.onNext(new FingerprintAuthenticationResult(FingerprintResult.FAILED, null));
        }

        @Override
        void onHelp(CharSequence message) {
          emitter.onNext(new FingerprintAuthenticationResult(FingerprintResult.HELP, String.valueOf(message)));
        }
      });
      // Disposing the subscription calls cancel on the signal, which stops the prompt or the
      // sensor.
      emitter.setCancellable(cancel::cancel);
    });
  }

  /** Encrypts text with the public key stored under keyName (made on first use); needs no authentication. */
  public static Observable<FingerprintEncryptionResult> encrypt(EncryptionMethod method, Context context,
                                                               String keyName, String text) {
    // The key store work runs on subscription, on the subscribing scheduler; any exception thrown
    // here becomes the stream's error.
    return Observable.fromCallable(() -> {
      KeyStore keyStore = loadKeyStore();
      // The first call for a name creates the pair and later calls reuse it, so text encrypted
      // earlier under that name stays decryptable.
      if (!keyStore.containsAlias(keyName)) {
        createKeyPair(keyName);
      }
      PublicKey stored = keyStore.getCertificate(keyName).getPublicKey();
      // Rebuilds the public key from its X.509 encoding through KeyFactory, so the cipher gets an
      // ordinary key of the same algorithm instead of the key store's own object.
      PublicKey publicKey = KeyFactory.getInstance(stored.getAlgorithm())
          .generatePublic(new X509EncodedKeySpec(stored.getEncoded()));
      Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
      cipher.init(Cipher.ENCRYPT_MODE, publicKey, OAEP_SPEC);
      // The text is encoded as UTF-8, the same charset decrypt uses to turn the bytes back into a
      // string.
      byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
      // NO_WRAP gives one line of Base64, the same flag decrypt uses to decode it.
      return new FingerprintEncryptionResult(Base64.encodeToString(encrypted, Base64.NO_WRAP));
    });
  }

  /**
   * Shows the biometric prompt and, once the user is authenticated, decrypts text (from encrypt) with
   * the private key stored under keyName. Cancelling or a sensor error ends the stream with the
   * BiometricExceptions type of its code; a key invalidated by new enrolments ends it with
   * KeyPermanentlyInvalidatedException.
   */
  public static Observable<FingerprintDecryptionResult> decrypt(EncryptionMethod method, BiometricPromptDialogParam param,
                                                               Context context, String keyName, String text) {
    return Observable.create(emitter -> {
      // Key store keys are read with a null password. An exception here or in init is thrown out
      // of the create lambda, so the stream ends with it before any prompt appears.
      PrivateKey privateKey = (PrivateKey) loadKeyStore().getKey(keyName, null);
      Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
      // The cipher is initialised before the prompt, and the prompt's crypto object ties the
      // authentication to this instance; the key's authentication rule keeps it from decrypting
      // without that.
      cipher.init(Cipher.DECRYPT_MODE, privateKey, OAEP_SPEC);
      CancellationSignal cancel = startAuthentication(context, param, cipher, new AuthCallback(emitter) {
        @Override
        void onSucceeded(Cipher authenticated) {
          try {
            // Uses the cipher returned through the authentication result; Base64 or padding
            // errors, or a null cipher, land in the catch below.
            byte[] decrypted = authenticated.doFinal(Base64.decode(text, Base64.NO_WRAP));
            emitter.onNext(new FingerprintDecryptionResult(new String(decrypted, StandardCharsets.UTF_8)));
            emitter.onComplete();
          } catch (Exception e) {
            // tryOnError drops the error quietly if the subscriber has already disposed.
            emitter.tryOnError(e);
          }
        }
      });
      emitter.setCancellable(cancel::cancel);
    });
  }

  private static KeyStore loadKeyStore() throws Exception {
    KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
    // A KeyStore must be loaded before use; the Android key store takes no load parameter, hence
    // null.
    keyStore.load(null);
    return keyStore;
  }

  private static void createKeyPair(String keyName) throws Exception {
    KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEY_STORE);
    // Requiring user authentication restricts use of the private key, so decrypt needs the prompt;
    // encrypting with the public key needs none.
    generator.initialize(new KeyGenParameterSpec.Builder(keyName,
        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
        .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
        .setUserAuthenticationRequired(true)
        .build());
    // The pair is stored under keyName; the returned pair is not kept because encrypt reads the
    // certificate back from the store.
    generator.generateKeyPair();
  }

  /** The sensor's answers for one subscriber; an error ends its stream. */
  private abstract static class AuthCallback {
    /**
     * The wildcard lets one callback type serve both the authentication and the decryption
     * streams.
     */
    private final ObservableEmitter<?> target;

    AuthCallback(ObservableEmitter<?> target) {
      this.target = target;
    }

    /**
     * Gets the cipher from the result's crypto object, or null when none was attached.
     */
    abstract void onSucceeded(Cipher cipher);

    /**
     * By default a rejected finger is ignored and the sensor keeps listening; only authenticate
     * reports it.
     */
    void onFailed() {
    }

    /**
     * By default help messages are dropped; only authenticate emits them.
     */
    void onHelp(CharSequence message) {
    }

    void onError(int code, CharSequence message) {
      // BiometricExceptions turns the code into the exception the stream ends with; tryOnError
      // keeps an error that arrives after disposal out of RxJava's global handler.
      target.tryOnError(BiometricExceptions.mapErrorCodeWithException(code, String.valueOf(message)));
    }
  }

  /** The system prompt when a param is given on API 28+, else the bare fingerprint sensor. */
  private static CancellationSignal startAuthentication(Context context, BiometricPromptDialogParam param,
                                                        Cipher cipher, AuthCallback callback) {
    // One signal per authentication, handed back so the caller can cancel it on disposal.
    CancellationSignal cancel = new CancellationSignal();
    // The system prompt is used only when texts are given and the device runs P or later;
    // otherwise the bare sensor path below is taken.
    if (param != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // The prompt must have a negative button, so a null text falls back to the system's cancel
      // string.
      String negative = param.negativeButtonText != null ? param.negativeButtonText : context.getString(android.R.string.cancel);
      // A null or empty title falls back to the app's label. Pressing the negative button is
      // reported as error BIOMETRIC_ERROR_NEGATIVE_BUTTON, so the stream ends with the exception
      // mapped from that code.
      BiometricPrompt.Builder builder = new BiometricPrompt.Builder(context)
          .setTitle(param.title != null && !param.title.isEmpty() ? param.title
              : context.getApplicationInfo().loadLabel(context.getPackageManager()))
          .setNegativeButton(negative, context.getMainExecutor(),
              (dialog, which) -> callback.onError(BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON, negative));
      // A null subtitle or description is left off the prompt.
      if (param.subTitle != null) builder.setSubtitle(param.subTitle);
      if (param.description != null) builder.setDescription(param.description);
      BiometricPrompt.AuthenticationCallback promptCallback = new BiometricPrompt.AuthenticationCallback() {
        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
          // The result carries no crypto object when authentication ran without a cipher, so null
          // is passed on.
          callback.onSucceeded(result.getCryptoObject() != null ? result.getCryptoObject().getCipher() : null);
        }

        @Override
        public void onAuthenticationFailed() {
          callback.onFailed();
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
          callback.onHelp(helpString);
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
          callback.onError(errorCode, errString);
        }
      };
      // A crypto object is attached only when decrypt supplied a cipher.
      if (cipher != null) {
        builder.build().authenticate(new BiometricPrompt.CryptoObject(cipher), cancel, context.getMainExecutor(), promptCallback);
      } else {
        builder.build().authenticate(cancel, context.getMainExecutor(), promptCallback);
      }
      return cancel;
    }
    // Also reached on P and later when no param is given.
    FingerprintManager manager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        ? context.getSystemService(FingerprintManager.class) : null;
    if (manager == null) {
      // Without a manager the error is reported at once, before the caller has set its
      // cancellable, so the stream ends straight away with the mapped hardware error.
      callback.onError(BiometricPrompt.BIOMETRIC_ERROR_HW_NOT_PRESENT, "Fingerprint sensor not available");
      return cancel;
    }
    // Flags are 0 and the handler is null; the crypto object is attached only when a cipher is
    // given, as on the prompt path.
    manager.authenticate(cipher != null ? new FingerprintManager.CryptoObject(cipher) : null, cancel, 0,
        new FingerprintManager.AuthenticationCallback() {
          @Override
          public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            callback.onSucceeded(result.getCryptoObject() != null ? result.getCryptoObject().getCipher() : null);
          }

          @Override
          public void onAuthenticationFailed() {
            callback.onFailed();
          }

          @Override
          public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            callback.onHelp(helpString);
          }

          @Override
          public void onAuthenticationError(int errorCode, CharSequence errString) {
            callback.onError(errorCode, errString);
          }
        }, null);
    return cancel;
  }
}
