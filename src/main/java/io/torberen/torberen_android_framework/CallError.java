/*
 * Holds a numeric call error code and its text, read through getters and handed to
 * SCClientListener.onError; toString gives for example "[ 5000 ] text".
 */
package io.torberen.torberen_android_framework;

import java.util.Locale;

/**
 * Allow to handle a call error
 */
public class CallError {

    public static final int MEDIA_CONNECTION_ERROR = 5000;

    private int code;
    private String description;

    CallError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "[ %d ] %s", this.code, this.description);
    }
}
