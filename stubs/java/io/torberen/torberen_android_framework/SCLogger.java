package io.torberen.torberen_android_framework;

/*
 * Stands in for io.torberen.torberen_android_framework.SCLogger (the call framework's logger, not
 * in the tree and served by no registry): writes to the Android log.
 */

import android.util.Log;

public class SCLogger {

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg, Throwable th) {
        Log.v(tag, String.valueOf(msg), th);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable th) {
        Log.d(tag, String.valueOf(msg), th);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg, Throwable th) {
        Log.i(tag, String.valueOf(msg), th);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable th) {
        Log.e(tag, String.valueOf(msg), th);
    }
}
