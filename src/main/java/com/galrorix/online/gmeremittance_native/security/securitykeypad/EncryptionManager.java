/*
 * Turns secure-keypad cipher text back into plain text with a TransKeyCipher set to "SEED" and the
 * caller's key. Any failure, whether a false return from the cipher or an exception, yields an
 * empty string, so callers cannot tell an empty input from a failed decryption.
 */
package com.galrorix.online.gmeremittance_native.security.securitykeypad;

import com.quarira.transkey.TransKeyCipher;

public class EncryptionManager {
    public static String decryptCipherText(String cipherText, byte[] secureKey, int textLength){
        // A zero length returns early, before any cipher object is created.
        if(textLength == 0) return "";

        TransKeyCipher cryptoKeyCipher;

        try{
            cryptoKeyCipher = new TransKeyCipher("SEED");
            cryptoKeyCipher.setSecureKey(secureKey);
            // The output buffer is sized from textLength, so the caller must pass the length of
            // the plain text that was entered.
            byte[] encryptedTextBytes = new byte[textLength];

            // A false return means the data was not decrypted, and the method then reports an
            // empty string.
            boolean isPasswordCleared = cryptoKeyCipher.getDecryptCipherData(cipherText,encryptedTextBytes);
            if(!isPasswordCleared){
                return  "";
            }
            // The text is copied out before the loop below overwrites the byte buffer, so the
            // returned String keeps the decrypted characters.
            StringBuffer stringBuffer = new StringBuffer(new String(encryptedTextBytes));

            //Clear the Password from the random memory
            for( int i =0; i< textLength;i++){
                encryptedTextBytes[i]  = 1;
            }

            return stringBuffer.toString();
        }catch(Exception ex){
            return "";
        }
    }
}
