package com.quarira.transkey.crypto;

/**
 * The keyed hash that signs the keypad's results: HMAC-SHA1 (Hmac) of a text under the secure key,
 * written as 40 hex digits in front of the data it signs.
 */
public class HashUtil {

    private static final int HEX_LENGTH = 40;

    /** The length, in hex digits, of a signature. */
    public static int getLength() {
        return HEX_LENGTH;
    }

    public static byte[] hmac(String text, byte[] key, int keyLength) {
        return Hmac.hmacSha1(text, key, keyLength);
    }

    public static byte[] hash(String text, byte[] key, int keyLength) {
        return hmac(text, key, keyLength);
    }

    public static byte[] digest(String text, byte[] key, int keyLength) {
        return hmac(text, key, keyLength);
    }

    public static byte[] derive(String text, byte[] key, int keyLength) {
        return hmac(text, key, keyLength);
    }
}
