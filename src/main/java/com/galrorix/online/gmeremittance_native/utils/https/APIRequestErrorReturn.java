package com.galrorix.online.gmeremittance_native.utils.https;

/**
 * The message of a request the server turned down.
 */
public class APIRequestErrorReturn {

    public String message;
}
