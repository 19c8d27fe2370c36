package com.quarira.transkey;

import android.app.Activity;

/**
 * The keypad's activity, named as the component of the request intent that holds the keypad's extras.
 * It carries the key tables: for each keypad type (4 to 10) the encoded character of each key index,
 * which the cipher turns back into characters (TransKeyCipher.DEC_WORD).
 */
public class TransKeyActivity extends Activity {

    static final String DIGITS = "1234567890";
    static final String LOWER_KEYS = DIGITS + "qwertyuiopasdfghjklzxcvbnm ";
    static final String UPPER_KEYS = DIGITS + "QWERTYUIOPASDFGHJKLZXCVBNM ";
    static final String SYMBOL_KEYS = "`~!@#$%^&*()-_=+[{]}\\|;:'\",<.>/? ";

    public static final int[] keyTable4 = encode(DIGITS);
    public static final int[] keyTable5 = encode(LOWER_KEYS);
    public static final int[] keyTable6 = encode(UPPER_KEYS);
    public static final int[] keyTable7 = encode(SYMBOL_KEYS);
    public static final int[] keyTable8 = encode(SYMBOL_KEYS);
    public static final int[] keyTable9 = encode(SYMBOL_KEYS);
    public static final int[] keyTable10 = encode(SYMBOL_KEYS);

    // the same tables under the names each keypad front end reads them by
    public static final int[] keyTableCase4 = keyTable4, keyTableCase5 = keyTable5, keyTableCase6 = keyTable6,
            keyTableCase7 = keyTable7, keyTableCase8 = keyTable8, keyTableCase9 = keyTable9;
    public static final int[] KEYS_TYPE_4 = keyTable4, KEYS_TYPE_5 = keyTable5, KEYS_TYPE_6 = keyTable6,
            KEYS_TYPE_7 = keyTable7, KEYS_TYPE_8 = keyTable8, KEYS_TYPE_9 = keyTable9;
    public static final int[] numberKeyCodes = keyTable4, lowerKeyCodes = keyTable5, upperKeyCodes = keyTable6,
            sequentialLowerKeyCodes = keyTable7, sequentialUpperKeyCodes = keyTable8, symbolKeyCodes = keyTable9,
            altLowerKeyCodes = keyTable7, altUpperKeyCodes = keyTable8;
    public static final int[] NUMBER_KEY_CODES = keyTable4, LOWER_KEY_CODES = keyTable5, UPPER_KEY_CODES = keyTable6,
            SPECIAL_KEY_CODES = keyTable7, SPECIAL_SHIFT_KEY_CODES = keyTable8, EXTRA_KEY_CODES = keyTable9;

    /** The characters of the keys of a keypad type, in key index order. */
    static String keyChars(int keypadType) {
        switch (keypadType) {
            case 4:
                return DIGITS;
            case 5:
                return LOWER_KEYS;
            case 6:
                return UPPER_KEYS;
            default:
                return SYMBOL_KEYS;
        }
    }

    private static int[] encode(String keys) {
        int[] table = new int[keys.length()];
        for (int i = 0; i < table.length; i++) {
            table[i] = TransKeyCipher.mixWord(keys.charAt(i));
        }
        return table;
    }
}
