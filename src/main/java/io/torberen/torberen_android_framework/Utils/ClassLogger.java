/*
 * Logs through SCLogger under a tag fixed at construction and puts the name of the calling
 * function before each message. Each public method picks one of four levels and passes an optional
 * Throwable to the private log method, which formats the text and dispatches it.
 */
package io.torberen.torberen_android_framework.Utils;

import io.torberen.torberen_android_framework.SCLogger;

public class ClassLogger {

    private enum LogLevel {
        verbose,
        debug,
        info,
        error
    }

    private String tag;

    public ClassLogger(String tag) {
        this.tag = tag;
    }

    /**
     * Builds "function : message" and sends it to the SCLogger call for the level. For tag Call,
     * debug("start", null) logs "start : NULL" under Call with no Throwable.
     */
    private void log(LogLevel level, String function, String message, Throwable th) {
        // A null message is logged as the text NULL rather than passed on.
        if (message == null) message = "NULL";
        String msg = String.format("%s : %s", function, message);
        switch (level) {
            case verbose:
                SCLogger.v(this.tag, msg, th);
                break;
            case debug:
                SCLogger.d(this.tag, msg, th);
                break;
            case info:
                SCLogger.i(this.tag, msg, th);
                break;
            case error:
                SCLogger.e(this.tag, msg, th);
                break;
        }
    }

    public void debug(String function, String message) {
        log(LogLevel.debug, function, message, null);
    }

    public void debug(String function, String message, Throwable th) {
        log(LogLevel.debug, function, message, th);
    }

    public void error(String function, String message) {
        log(LogLevel.error, function, message, null);
    }

    public void error(String function, String message, Throwable th) {
        log(LogLevel.error, function, message, th);
    }

    public void info(String function, String message) {
        log(LogLevel.info, function, message, null);
    }

    public void info(String function, String message, Throwable th) {
        log(LogLevel.info, function, message, th);
    }

    public void verbose(String function, String message) {
        log(LogLevel.verbose, function, message, null);
    }

    public void verbose(String function, String message, Throwable th) {
        log(LogLevel.verbose, function, message, th);
    }
}
