/*
 * Gives the app one shared front to a TransKeyCMVP module. The singleton from getInstance passes
 * module setup, seed-key generation, random bytes and fixed-mode encrypt and decrypt calls on to
 * that module, logging along the way. initilze_Module records in initialized whether setup
 * returned 1, and isInitialized reports that flag. The static helpers print byte arrays as
 * hex-and-text rows, and the dump itself appears only while Global.debug is set.
 */
package com.quarira.transkey.cmvp;

import android.content.Context;
import android.util.Log;

import com.quarira.transkey.Global;
import com.quarira.transkey.PopupWindows;
import com.quarira.transkey.ResStrings;
import com.quarira.transkey.diagnostics.DebugLog;

public class CMVP_Wrapper {

    /**
     * Built when the class loads, so the constructor and its TransKeyCMVP allocation run once.
     */
    private static CMVP_Wrapper instance = new CMVP_Wrapper();
    private TransKeyCMVP module = null;
    private Boolean initialized = false;

    private CMVP_Wrapper() {
        if (module == null) {
            DebugLog.debug(ResStrings.unscramble(""),
                    PopupWindows.unscramble(""));
            module = new TransKeyCMVP();
        }
    }

    /**
     * Any return code other than 1 sets initialized to false, even after an earlier success, so
     * the flag reflects the latest attempt.
     */
    public Boolean initilze_Module(Context context) {
        String path = module.getModulePath(context);
        DebugLog.debug(PopupWindows.unscramble(""), ResStrings.unscramble("") + path);

        int rc = module.InitModule(path);

        if (rc == 1) {
            initialized = true;
        } else
            initialized = false;
        return initialized;
    }

    public byte[] GenerateSecureKey() {
        DebugLog.debug(PopupWindows.unscramble(""), ResStrings.unscramble(""));
        return module.GenerateSeedKey();
    }

    public Boolean isInitialized() {
        return initialized;
    }

    public byte[] getRandomData(int Length) {
        return module.getRandom(Length);
    }

    /**
     * Reads four random module bytes as a big-endian int, drops the sign and reduces modulo mod.
     * For example, bytes 00 00 01 05 give 261, which becomes 1 with mod 10. A mod of 0 throws
     * ArithmeticException.
     */
    public int getRandomIntData(int mod) {
        DebugLog.debug(ResStrings.unscramble(""),
                PopupWindows.unscramble(""));
        return Math.abs(byteArrayToInt(module.getRandom(4))) % mod;
    }

    /**
     * Four bytes are read big-endian as a signed int, so {01,02,03,04} gives 16909060. Two bytes
     * are read as an unsigned value, so {FF,01} gives 65281. Any other length gives 0, and a null
     * array throws NullPointerException.
     */
    public int byteArrayToInt(byte[] b) {
        return b.length == 4 ? (b[0] << 24) | (b[1] & 0xff) << 16
                | (b[2] & 0xff) << 8 | (b[3] & 0xff) : b.length == 2 ? 0
                | ((b[0] & 0xff) << 8) | (b[1] & 0xff) : 0;
    }

    public static CMVP_Wrapper getInstance() {
        return instance;
    }

    /**
     * A null buf is logged whatever Global.debug holds. The header with tag and length, and the
     * dump, need debug on and both tag and buf non-null.
     */
    public static void printHex(String tag, byte[] buf) {
        if (buf == null) {
            Log.i(ResStrings.unscramble(""),
                    PopupWindows.unscramble("")
                            + tag
                            + ResStrings.unscramble(""));
        }
        if (Global.debug && tag != null
                && buf != null) {
            Log.i(PopupWindows.unscramble(""),
                    ResStrings.unscramble("")
                            + tag
                            + PopupWindows.unscramble("")
                            + buf.length
                            + ResStrings.unscramble(""));

            dumpBytes(buf);
        }
    }

    /**
     * Digits 0 to 9 map to '0' to '9'. From 10 up the base is 'W', so 10 gives 'a' and 15 gives
     * 'f'. A digit or radix out of range gives the NUL char.
     */
    private static char toHexDigit(int i, int radix) {
        if (i >= radix || i < 0 || radix < 2 || radix > 36) {
            return '\0';
        }
        return (char) (i < 10 ? '0' + i : 'W' + i);
    }

    /**
     * Each row covers 16 bytes, and i runs from 0 to length/16 inclusive. For example, 20 bytes
     * give one row of 16 and one row of 4.
     */
    private static void dumpBytes(byte[] buf) {
        if (Global.debug) {
            int bsize = 16;
            StringBuffer s = new StringBuffer(83);
            int n = buf.length / bsize;
            int i = 0;

            Log.i(PopupWindows.unscramble(""),
                    ResStrings.unscramble(""));
            Log.i(PopupWindows.unscramble(""),
                    ResStrings.unscramble(""));
            while (i <= n) {
                s.setLength(0);
                int loopEnd = Math.min(bsize, buf.length - i * bsize);
                for (int j = 0; j < loopEnd; j++) {
                    s.append(Character.toUpperCase(toHexDigit(
                            buf[i * bsize + j] >> 4 & 0x0F, 16)))
                            .append(
                                    Character
                                            .toUpperCase(toHexDigit(
                                                    buf[i * bsize + j] & 0x0F, 16)))
                            .append(':');
                }
                // Pads the hex column so the text column lines up. The loop runs 17 - loopEnd
                // times: once for a full row and 13 times for a row of 4.
                for (int k = bsize; k >= loopEnd; k--) {
                    s.append(PopupWindows.unscramble(""));
                }
                for (int j = 0; j < loopEnd; j++) {
                    if (isUnprintable((char) buf[i * bsize + j])) {
                        s.append('.');
                    } else {
                        s.append((char) buf[i * bsize + j]);
                    }
                }
                Log.i(ResStrings.unscramble(""),
                        PopupWindows.unscramble("") + s);
                i++;
            }
        }
    }

    /**
     * True for 0x00 to 0x1F and for 0x7F to 0x9F, the C0 and C1 control ranges, which the dump
     * shows as dots.
     */
    private static boolean isUnprintable(char ch) {
        return ch <= 0x9f && (ch <= 0x1f || ch >= 0x7f);
    }

    /**
     * Logs the inputs, then passes data, keylen and key to the module with mode 2 and length 16
     * fixed here, and returns the module's array.
     */
    public byte[] encryptData(byte[] data, int keylen, byte[] key)
            throws NullPointerException {
        int mode = 2;
        int enc_len = 16;

        DebugLog.debug(PopupWindows.unscramble(""),
                ResStrings.unscramble(""));
        DebugLog.debug(PopupWindows.unscramble(""),
                ResStrings.unscramble(""));
        DebugLog.debug(PopupWindows.unscramble(""),
                ResStrings.unscramble("") + data);
        printHex(PopupWindows.unscramble(""), data);
        printHex(ResStrings.unscramble(""), key);
        DebugLog.debug(PopupWindows.unscramble(""),
                ResStrings.unscramble("") + keylen);
        DebugLog.debug(PopupWindows.unscramble(""),
                ResStrings.unscramble("") + key);
        DebugLog.debug(PopupWindows.unscramble(""),
                ResStrings.unscramble("") + enc_len);
        byte[] ret = module.encryptData(data, keylen, mode, key, enc_len);
        DebugLog.debug(PopupWindows.unscramble(""),
                ResStrings.unscramble(""));
        return ret;
    }

    /**
     * Uses the same fixed mode 2 and length 16 as encryptData, with less logging.
     */
    public byte[] decryptData(byte[] data, int keylen, byte[] key) {
        int mode = 2;
        int dec_len = 16;
        DebugLog.debug(PopupWindows.unscramble(""),
                ResStrings.unscramble(""));
        byte[] au8Plaintext = module.decryptData(data, keylen, mode, key,
                dec_len);
        return au8Plaintext;
    }
}
