/*
 * Level-specific wrappers around android.util.Log that write only while Global.debug is set. Each
 * one wraps the message in decoded fixed text through String.format and passes the result through
 * orEmpty before logging.
 */
package com.quarira.transkey.diagnostics;

import android.util.Log;

import com.me.zhanghai.android.patternlock.TextResources;
import com.quarira.transkey.Global;
import com.quarira.transkey.crypto.Hmac;

/**
 * Simple debug logging class whose output is enabled or disabled through the
 * debug flag in Global
 */

public class DebugLog {

    private static final DebugLog instance = new DebugLog();


    /**
     * Appends the full stack trace text of cause after the message, so the whole exception chain
     * appears in one debug entry.
     */
    public  static void debugWithStackTrace(String tag, String msg, Throwable cause) {
        if (Global.debug) {
            Log.d(tag, orEmpty(String.format(TextResources.decode("") + "%s" + Hmac.unscramble("") + "%s" + TextResources.decode(""), msg, Log.getStackTraceString(cause))));
        }
    }

    public static void info(String tag, String msg) {

        if (Global.debug) {
            Log.i(tag, orEmpty(String.format(TextResources.decode("") + "%s" + Hmac.unscramble(""), msg)));
        }
    }

    public static void debug(String tag, String msg) {

        if(Global.debug) {
            Log.d(tag, orEmpty(String.format(TextResources.decode("") + "%s" + Hmac.unscramble(""), msg)));
        }
    }

    public static void error(String tag, String msg) {

        if (Global.debug) {
            Log.e(tag, orEmpty(String.format(TextResources.decode("") + "%s" + Hmac.unscramble(""), msg)));
        }
    }


    public static void verbose(String tag, String msg) {
        if (Global.debug) {
            Log.v(tag, orEmpty(String.format(TextResources.decode("") + "%s" + Hmac.unscramble(""), msg)));
        }
    }

    public static void warn(String tag, String msg) {

        if (Global.debug) {
            Log.w(tag, orEmpty(String.format(Hmac.unscramble("") + "%s" + TextResources.decode(""), msg)));
        }
    }

    /**
     * Guards the Log call against a null message string by substituting an empty one.
     */
    private static String orEmpty(String string) {
        return (string == null) ? "" : string;
    }
}
