package com.quarira.transkey.cmvp;

import android.content.Context;

import com.quarira.transkey.crypto.BlockCipher;

import java.security.SecureRandom;

/**
 * The keypad's crypto module (used when Global.useModule is 1): random keys and data, and the block
 * cipher (BlockCipher) over the first block of the data.
 */
public class TransKeyCMVP {
    private static final int OK = 1;
    private static final int KEY_LENGTH = 16;
    private final SecureRandom random = new SecureRandom();

    /** Where the module's files are: the app's native library folder. */
    public String getModulePath(Context context) {
        return context.getApplicationInfo().nativeLibraryDir;
    }

    public int InitModule(String path) {
        return OK;
    }

    public byte[] GenerateSeedKey() {
        return getRandom(KEY_LENGTH);
    }

    public byte[] getRandom(int length) {
        byte[] data = new byte[length];
        random.nextBytes(data);
        return data;
    }

    /** mode: the block mode; the tree asks for 2, one block at a time. */
    public byte[] encryptData(byte[] data, int keyLength, int mode, byte[] key, int length) {
        byte[] out = new byte[length];
        cipher(key).Encryption(null, data, length, out);
        return out;
    }

    public byte[] decryptData(byte[] data, int keyLength, int mode, byte[] key, int length) {
        byte[] out = new byte[length];
        cipher(key).Decryption(null, data, length, out);
        return out;
    }

    private static BlockCipher cipher(byte[] key) {
        BlockCipher cipher = new BlockCipher();
        cipher.setKey(key);
        return cipher;
    }
}
