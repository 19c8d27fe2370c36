/*
 * Maps an HTTP status to the text shown to the user. The observers send the 401 text to
 * unauthorizedAccess and every other text to onFailed.
 */
package com.galrorix.online.gmeremittance_native.utils.https;

/**
 * Texts for the HTTP statuses that requests fail with.
 */
public class HTTPConstants {

    public static String getErrorMessageFromCode(int code) {
        switch (code) {
            case 400:
                return "Bad request";
            case 401:
                return "Session expired";
            case 403:
                return "Access denied";
            case 404:
                return "Not found";
            case 405:
                return "Method not allowed";
            case 500:
                return "Server error";
            default:
                // Any unlisted status, such as 502 or 503, gets this generic retry text.
                return "A temporary error has occurred. Please try again";
        }
    }
}
