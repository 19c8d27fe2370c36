package com.quarira.transkey;

import android.content.Context;
import android.provider.Settings;

/** Names shared by the keypad front ends: key image names and the device's identifier. */
interface ITranskeyCommon {

    String KEY_IMAGE_PREFIX = "transkey_key_";

    /** The drawable name of a key: by keypad type and key index. */
    static String getKeyImageName(int keypadType, int keyCode) {
        return KEY_IMAGE_PREFIX + keypadType + "_" + (keyCode < 0 ? "f" + (-keyCode) : String.valueOf(keyCode));
    }

    static String getKeyLabel(int keypadType, int keyCode) {
        return getKeyImageName(keypadType, keyCode);
    }

    static String getKeyDrawableName(int keypadType, int keyCode) {
        return getKeyImageName(keypadType, keyCode);
    }

    /** The device's identifier, which a result can carry signed. */
    static String getUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    static String getCommonString(Context context) {
        return getUniqueId(context);
    }

    static String getCommonHint(Context context) {
        return getUniqueId(context);
    }

    static String getRandomKeypadName(Context context) {
        return getUniqueId(context);
    }
}
