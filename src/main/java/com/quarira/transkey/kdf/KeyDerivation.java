/*
 * Stretches a password into key bytes in the PBKDF2 manner. derive keys a Mac with the password,
 * and pbkdf2Fill chains MAC rounds over the salt plus a block index. deriveKey is an alias for
 * derive. unscramble applies an alternating XOR to a string.
 */
package com.quarira.transkey.kdf;

import com.quarira.transkey.crypto.Hmac;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class KeyDerivation {

    public static byte[] derive(String prfName, byte[] password, byte[] salt,
                    int iterations, int keyLengthInBytes)
                    throws GeneralSecurityException {
        Mac mac = Mac.getInstance(prfName);
        mac.init(new SecretKeySpec(password, prfName));
        byte[] result = new byte[keyLengthInBytes];
        pbkdf2Fill(mac, salt, iterations, result, keyLengthInBytes);
        return result;
    }

    public static byte[] deriveKey(String prfName, byte[] password, byte[] salt,
                    int iterations, int keyLengthInBytes)
                    throws GeneralSecurityException {
        return derive(prfName, password, salt, iterations, keyLengthInBytes);
    }

    public static void pbkdf2Fill(Mac mac, byte[] salt, int iterations,
                                  byte[] result, int dkLen) throws GeneralSecurityException {
        int hLen = mac.getMacLength();
        if (dkLen > (Math.pow(2, 32) - 1) * hLen)
            throw new GeneralSecurityException(
                    Hmac.unscramble(""));
        byte[] U = new byte[hLen];
        byte[] T = new byte[hLen];

        byte[] INT = new byte[salt.length + 4];
        // l is the number of MAC-sized blocks and r the bytes kept from the last one. With dkLen
        // 64 and a 32-byte MAC, l = 2 and r = 32; with dkLen 40, l = 2 and r = 8.
        int l = (int) Math.ceil((double) dkLen / hLen);
        int r = dkLen - (l - 1) * hLen;

        System.arraycopy(salt, 0, INT, 0, salt.length);

        for (int i = 1; i <= l; i++) {
            // block index appended big-endian after the salt
            INT[salt.length + 0] = (byte) ((i >> 24) & 0xFF);
            INT[salt.length + 1] = (byte) ((i >> 16) & 0xFF);
            INT[salt.length + 2] = (byte) ((i >> 8) & 0xFF);
            INT[salt.length + 3] = (byte) ((i >> 0) & 0xFF);
            mac.update(INT);
            mac.doFinal(U, 0);
            System.arraycopy(U, 0, T, 0, hLen);

            // Each new U is the MAC of the previous U, and T collects their XOR. An iterations
            // value of 1 or less leaves T as the block's first U.
            for (int j = 1; j < iterations; j++) {
                mac.update(U);
                mac.doFinal(U, 0);

                for (int k = 0; k < hLen; k++) {
                    T[k] ^= U[k];
                }
            }

            // Only the final block is cut, to r bytes.
            System.arraycopy(T, 0, result, (i - 1) * hLen,
                    (i == l ? r : hLen));
        }

    }

    /**
     * Walks back from the last char, XORing it with 0x15 and the char before it with 0x4d, then
     * repeats. For length 3, indexes 2 and 0 get 0x15 and index 1 gets 0x4d. Running it twice
     * gives back the input.
     */
    public static String unscramble(String unscrambled) {
        char[] array = unscrambled.toCharArray();
        for (int i = array.length - 1; i >= 0; i--) {
            array[i--] ^= 0x15;

            if (i < 0)
                break;
            array[i] ^= 0x4d;
        }

        return new String(array);
    }

    // hidden strings: decodes nothing and hands back what it is given
    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }
}
