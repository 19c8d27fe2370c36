package com.quarira.transkey.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The keypad's 128-bit block cipher: each 16-byte block is enciphered alone (AES, ECB, no padding)
 * under the key set by setKey. The first argument of each call is not used: the key set by setKey holds.
 */
public class BlockCipher {

    private static final int BLOCK = 16;
    private SecretKeySpec key;

    public void setKey(byte[] secureKey) {
        key = (secureKey == null || secureKey.length != BLOCK) ? null : new SecretKeySpec(secureKey.clone(), "AES");
    }

    /** Enciphers the first block of src (length bytes, zero-filled to a block) into dst. */
    public void Encryption(byte[] unusedKey, byte[] src, int length, byte[] dst) {
        run(Cipher.ENCRYPT_MODE, src, Math.min(length, BLOCK), dst);
    }

    /** Deciphers the first block of src into dst. */
    public void Decryption(byte[] unusedKey, byte[] src, int length, byte[] dst) {
        run(Cipher.DECRYPT_MODE, src, Math.min(length, BLOCK), dst);
    }

    /** Enciphers length bytes of src, block by block, into dst. */
    public void EncryptionBlocks(byte[] unusedKey, byte[] src, int length, byte[] dst) {
        run(Cipher.ENCRYPT_MODE, src, length, dst);
    }

    private void run(int mode, byte[] src, int length, byte[] dst) {
        if (key == null) {
            throw new IllegalStateException("no key");
        }
        int padded = (length + BLOCK - 1) / BLOCK * BLOCK;
        byte[] input = new byte[padded];
        System.arraycopy(src, 0, input, 0, Math.min(length, src.length));
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, key);
            byte[] output = cipher.doFinal(input);
            System.arraycopy(output, 0, dst, 0, Math.min(output.length, dst.length));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        } finally {
            java.util.Arrays.fill(input, (byte) 0);
        }
    }
}
