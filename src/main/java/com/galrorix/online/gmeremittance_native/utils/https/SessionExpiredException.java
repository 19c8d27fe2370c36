/*
 * Checked exception that UserSessionObserverResponse hands to onSessionExpired with its message.
 */
package com.galrorix.online.gmeremittance_native.utils.https;

public class SessionExpiredException extends Exception {

    public SessionExpiredException(String message) {
        super(message);
    }
}
