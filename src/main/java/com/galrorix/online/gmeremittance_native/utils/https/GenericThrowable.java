package com.galrorix.online.gmeremittance_native.utils.https;

/**
 * A failure whose message is shown to the user as it is.
 */
public class GenericThrowable extends Throwable {

    public GenericThrowable(String message) {
        super(message);
    }
}
