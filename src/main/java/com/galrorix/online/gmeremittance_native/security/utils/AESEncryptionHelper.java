/*
 * Encrypts and decrypts strings with AES in CBC mode and authenticates each result with an
 * HMAC-SHA256 over the iv followed by the cipher text. generateKey or keys(String) yields a
 * SecretKeys pair, and encrypt returns a CipherTextIvMac whose toString gives the storable string.
 * The string constructor of CipherTextIvMac plus decryptString, given the same pair, reverses it.
 * The MAC is checked before any decryption.
 */
package com.galrorix.online.gmeremittance_native.security.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CBC encryption with an HMAC-SHA256 over the iv and the cipher text. Keys and cipher texts
 * travel as Base64 strings: keys as "confidentialityKey:integrityKey", cipher texts as
 * "iv:mac:cipherText".
 */
public class AESEncryptionHelper {

    private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String CIPHER = "AES";
    private static final String HMAC_ALGORITHM = "HmacSHA256";
    private static final int AES_KEY_LENGTH_BITS = 128;
    /**
     * CBC needs an iv the size of one AES block, 16 bytes; a fresh random iv per encrypt call
     * keeps equal plaintexts from giving equal cipher texts.
     */
    private static final int IV_LENGTH_BYTES = 16;
    private static final int HMAC_KEY_LENGTH_BITS = 256;
    /**
     * NO_WRAP keeps each Base64 part on one line; the standard Base64 alphabet has no ':', so
     * split(":") separates the parts unambiguously.
     */
    private static final int BASE64_FLAGS = Base64.NO_WRAP;

    private AESEncryptionHelper() {
    }

    /**
     * Draws two independent random keys: a 128-bit AES key (16 bytes, 24 Base64 chars in
     * keyString) and a 256-bit HMAC key (256 / 8 = 32 bytes, 44 Base64 chars).
     */
    public static SecretKeys generateKey() throws GeneralSecurityException {
        KeyGenerator keyGen = KeyGenerator.getInstance(CIPHER);
        keyGen.init(AES_KEY_LENGTH_BITS, new SecureRandom());
        SecretKey confidentialityKey = keyGen.generateKey();
        byte[] integrityKeyBytes = new byte[HMAC_KEY_LENGTH_BITS / 8];
        new SecureRandom().nextBytes(integrityKeyBytes);
        return new SecretKeys(confidentialityKey, new SecretKeySpec(integrityKeyBytes, HMAC_ALGORITHM));
    }

    public static String keyString(SecretKeys keys) {
        return keys.toString();
    }

    /**
     * Inverse of keyString. Input that does not split into exactly two parts throws
     * IllegalArgumentException, as does invalid Base64 from Base64.decode; a wrong AES key length
     * only surfaces when encrypt or decryptString initializes the cipher.
     */
    public static SecretKeys keys(String keysStr) throws IllegalArgumentException {
        String[] keysArr = keysStr.split(":");
        if (keysArr.length != 2) {
            throw new IllegalArgumentException("Cannot parse aesKey:hmac");
        }
        byte[] confidentialityKey = Base64.decode(keysArr[0], BASE64_FLAGS);
        byte[] integrityKey = Base64.decode(keysArr[1], BASE64_FLAGS);
        return new SecretKeys(new SecretKeySpec(confidentialityKey, CIPHER), new SecretKeySpec(integrityKey, HMAC_ALGORITHM));
    }

    /**
     * For a 5-byte UTF-8 plaintext, PKCS5 padding gives 16 bytes of cipher text; for 20 bytes it
     * gives 32; the MAC is always 32 bytes.
     */
    public static CipherTextIvMac encrypt(String plaintext, SecretKeys secretKeys) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH_BYTES];
        new SecureRandom().nextBytes(iv);
        Cipher aesCipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
        aesCipher.init(Cipher.ENCRYPT_MODE, secretKeys.getConfidentialityKey(), new IvParameterSpec(iv));
        // Reads back the iv the cipher actually used, so the stored iv and the one under the MAC
        // are the bytes decryption needs.
        iv = aesCipher.getIV();
        byte[] byteCipherText = aesCipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
        // The MAC covers the iv and then the cipher text, e.g. 16 + 32 = 48 bytes, so changing
        // either one breaks verification.
        byte[] mac = generateMac(CipherTextIvMac.ivCipherConcat(iv, byteCipherText), secretKeys.getIntegrityKey());
        return new CipherTextIvMac(byteCipherText, iv, mac);
    }

    public static String decryptString(CipherTextIvMac civ, SecretKeys secretKeys) throws GeneralSecurityException {
        byte[] ivCipherConcat = CipherTextIvMac.ivCipherConcat(civ.getIv(), civ.getCipherText());
        byte[] computedMac = generateMac(ivCipherConcat, secretKeys.getIntegrityKey());
        // Verification runs first: a wrong integrity key or an altered iv, mac or cipher text
        // throws here and the cipher never runs.
        if (!MessageDigest.isEqual(computedMac, civ.getMac())) {
            throw new GeneralSecurityException("MAC stored in civ does not match computed MAC.");
        }
        Cipher aesCipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
        aesCipher.init(Cipher.DECRYPT_MODE, secretKeys.getConfidentialityKey(), new IvParameterSpec(civ.getIv()));
        // A matching MAC with a wrong AES key still fails here, typically as a padding error from
        // doFinal.
        return new String(aesCipher.doFinal(civ.getCipherText()), StandardCharsets.UTF_8);
    }

    private static byte[] generateMac(byte[] byteCipherText, SecretKey integrityKey) throws GeneralSecurityException {
        Mac sha256Hmac = Mac.getInstance(HMAC_ALGORITHM);
        sha256Hmac.init(integrityKey);
        return sha256Hmac.doFinal(byteCipherText);
    }

    /**
     * The AES key and the HMAC key.
     */
    public static class SecretKeys {
        private final SecretKey confidentialityKey;
        private final SecretKey integrityKey;

        public SecretKeys(SecretKey confidentialityKey, SecretKey integrityKey) {
            this.confidentialityKey = confidentialityKey;
            this.integrityKey = integrityKey;
        }

        public SecretKey getConfidentialityKey() {
            return confidentialityKey;
        }

        public SecretKey getIntegrityKey() {
            return integrityKey;
        }

        /**
         * Writes "aesKeyBase64:hmacKeyBase64", the form keys(String) parses back.
         */
        @Override
        public String toString() {
            return Base64.encodeToString(confidentialityKey.getEncoded(), BASE64_FLAGS)
                    + ":" + Base64.encodeToString(integrityKey.getEncoded(), BASE64_FLAGS);
        }
    }

    /**
     * Cipher text with its iv and mac.
     */
    public static class CipherTextIvMac {
        private final byte[] cipherText;
        private final byte[] iv;
        private final byte[] mac;

        public CipherTextIvMac(byte[] cipherText, byte[] iv, byte[] mac) {
            this.cipherText = cipherText;
            this.iv = iv;
            this.mac = mac;
        }

        /**
         * Parses the "iv:mac:cipherText" form that toString writes.
         */
        public CipherTextIvMac(String base64IvAndCiphertext) {
            // Parts must come in the order toString writes them: iv, then mac, then cipher text. A
            // string with other than three parts throws IllegalArgumentException.
            String[] civArray = base64IvAndCiphertext.split(":");
            if (civArray.length != 3) {
                throw new IllegalArgumentException("Cannot parse iv:mac:ciphertext");
            }
            iv = Base64.decode(civArray[0], BASE64_FLAGS);
            mac = Base64.decode(civArray[1], BASE64_FLAGS);
            cipherText = Base64.decode(civArray[2], BASE64_FLAGS);
        }

        public byte[] getCipherText() {
            return cipherText;
        }

        public byte[] getIv() {
            return iv;
        }

        public byte[] getMac() {
            return mac;
        }

        /**
         * Shared by encrypt and decryptString so both MAC the same byte layout: the iv bytes
         * first, the cipher text bytes after them.
         */
        static byte[] ivCipherConcat(byte[] iv, byte[] cipherText) {
            byte[] combined = new byte[iv.length + cipherText.length];
            System.arraycopy(iv, 0, combined, 0, iv.length);
            System.arraycopy(cipherText, 0, combined, iv.length, cipherText.length);
            return combined;
        }

        @Override
        public String toString() {
            return Base64.encodeToString(iv, BASE64_FLAGS) + ":" + Base64.encodeToString(mac, BASE64_FLAGS)
                    + ":" + Base64.encodeToString(cipherText, BASE64_FLAGS);
        }
    }
}
