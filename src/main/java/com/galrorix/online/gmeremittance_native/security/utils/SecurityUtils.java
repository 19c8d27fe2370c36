/*
 * Offers static calls that return RxJava Observables for two kinds of encryption. RSA encryption
 * and decryption go through RxFingerprint under one fixed key-store alias, with decryption shown
 * behind a biometric prompt. String-keyed AES goes through AESEncryptionHelper, wrapped in
 * fromCallable so no work runs until a subscriber arrives. Fingerprint availability and plain
 * authentication are passed straight to RxFingerprint.
 */
package com.galrorix.online.gmeremittance_native.security.utils;

import android.content.Context;

import com.zenrotia.rxfingerprint.EncryptionMethod;
import com.zenrotia.rxfingerprint.RxFingerprint;
import com.zenrotia.rxfingerprint.data.FingerprintAuthenticationResult;
import com.zenrotia.rxfingerprint.data.FingerprintDecryptionResult;
import com.zenrotia.rxfingerprint.data.FingerprintEncryptionResult;

import io.reactivex.Observable;

public class SecurityUtils {
    public static final String TAG = "FingerPrintScannerApp";
    /**
     * Both key-store methods look up their key by this alias, so changing it makes decryption use
     * a different key entry than earlier encryption did.
     */
    private static final String KEY_STORE_SECRET_ALIAS = "gmeSecret321";
    private static String algorithm = "AES";

    public static boolean checkFingerPrintUsablity(Context context){
       return RxFingerprint.isAvailable(context);
    }


    /**
     Encrypts the text with an RSA key kept in the Android key store under the app's alias.
    */
    public static Observable<FingerprintEncryptionResult> encryptUsingKeyStore(Context context, String textToBeEncrypted){
        return RxFingerprint.encrypt(EncryptionMethod.RSA, context,KEY_STORE_SECRET_ALIAS, textToBeEncrypted);
    }

    /**
     * Pairs with encryptUsingKeyStore: the method and alias must match those used to encrypt, and
     * the prompt parameter configures the biometric dialog shown for the decryption.
     */
    public static Observable<FingerprintDecryptionResult> decryptUsingKeyStore(Context context, RxFingerprint.BiometricPromptDialogParam
            biometricPromptDialogParam, String encryptedText){
        return RxFingerprint.decrypt(EncryptionMethod.RSA,biometricPromptDialogParam, context,KEY_STORE_SECRET_ALIAS, encryptedText);
    }

    public static Observable<FingerprintAuthenticationResult> authenticateFingerPrint(Context context, RxFingerprint.BiometricPromptDialogParam biometricPromptDialogParam){
       return RxFingerprint.authenticate(context, biometricPromptDialogParam);
    }

    /**
     * Deferred: the helper runs on whatever scheduler subscribes, and any exception it throws
     * reaches the subscriber as onError. The emitted value is CipherTextIvMac's string form, which
     * decryptUsingAES parses with the CipherTextIvMac string constructor.
     */
    public static Observable<String> encryptUsingAES(String textToBeEncrypted,String key){
        return Observable.fromCallable(() -> {
            AESEncryptionHelper.CipherTextIvMac cipherTextIvMac= AESEncryptionHelper.encrypt(textToBeEncrypted, AESEncryptionHelper.keys(key));
            return cipherTextIvMac.toString();
        });
    }

    /**
     * The input must be a string from encryptUsingAES and the key the same string used there;
     * helper exceptions arrive as onError.
     */
    public static Observable<String> decryptUsingAES(String textToBeDecrypted,String secretkey){
        return Observable.fromCallable(() -> {
            return  AESEncryptionHelper.decryptString(new AESEncryptionHelper.CipherTextIvMac(textToBeDecrypted), AESEncryptionHelper.keys(secretkey));
        });
    }

    /**
     * Creates a key through the helper and emits its string form, also deferred until
     * subscription.
     */
    public static Observable<String> generateKey(){
        return Observable.fromCallable(() -> {
            return  AESEncryptionHelper.keyString(AESEncryptionHelper.generateKey());
        });
    }


    public static class SensorNotReadyException extends Exception{
       public SensorNotReadyException(String msg){
           super(msg);
       }
    }

    public static class FailedFingerPrintException extends Exception{
        public FailedFingerPrintException(String msg){
            super(msg);
        }
    }

}
