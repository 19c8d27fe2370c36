/*
 * Turns a numeric biometric error code and its message into one of four checked exception types,
 * each carrying that message, after logging both.
 */
package com.zenrotia.rxfingerprint.data;

import android.util.Log;

public final class BiometricExceptions {

  /**
   * Returns the exception rather than throwing it. Codes 2 to 5 map to recoverable, and 7, 8, 9
   * and 14 to non-recoverable. Codes 10 and 13 map to user-cancelled. Codes 1, 11 and 12, and
   * every other value such as 6 or a negative code, fall to auth-failed.
   */
  public static Exception mapErrorCodeWithException(int errorCode, String errorMessage) {

    // A null message is logged as the text null here, but the exception constructor then calls
    // toString on it and throws NullPointerException.
    Log.d("GMEAuthManager", "Error code: " + errorCode + " Error message" + errorMessage);
    switch (errorCode) {
      case 1:
        return new BiometricAuthFailedException(errorMessage);
      case 2:
        return new BiometricAuthRecoverableException(errorMessage);
      case 3:
        return new BiometricAuthRecoverableException(errorMessage);
      case 4:
        return new BiometricAuthRecoverableException(errorMessage);
      case 5:
        return new BiometricAuthRecoverableException(errorMessage);
      case 7:
        return new BiometricAuthNonRecoverableException(errorMessage);
      case 8:
        return new BiometricAuthNonRecoverableException(errorMessage);
      case 9:
        return new BiometricAuthNonRecoverableException(errorMessage);
      case 10:
        return new BiometricAuthUserCancelledException(errorMessage);
      case 11:
        return new BiometricAuthFailedException(errorMessage);
      case 12:
        return new BiometricAuthFailedException(errorMessage);
      case 13:
        return new BiometricAuthUserCancelledException(errorMessage);
      case 14:
        return new BiometricAuthNonRecoverableException(errorMessage);
      default:
        return new BiometricAuthFailedException(errorMessage);
    }
  }


  /**
   * Each of the four types stores the message as a String in its own field instead of passing it
   * to Exception, so getMessage is overridden to return that field.
   */
  public static class BiometricAuthFailedException extends Exception {
    private final String message;

    public BiometricAuthFailedException(CharSequence errorMessage) {
      this.message = errorMessage.toString();
    }

    @Override
    public String getMessage() {
      return message;
    }
  }

  public static class BiometricAuthUserCancelledException extends Exception {
    private final String message;

    public BiometricAuthUserCancelledException(CharSequence errorMessage) {
      this.message = errorMessage.toString();
    }

    @Override
    public String getMessage() {
      return message;
    }
  }


  public static class BiometricAuthNonRecoverableException extends Exception {
    private final String message;

    public BiometricAuthNonRecoverableException(CharSequence errorMessage) {
      this.message = errorMessage.toString();
    }

    @Override
    public String getMessage() {
      return message;
    }
  }


  public static class BiometricAuthRecoverableException extends Exception {
    private final String message;

    public BiometricAuthRecoverableException(CharSequence errorMessage) {
      this.message = errorMessage.toString();
    }

    @Override
    public String getMessage() {
      return message;
    }
  }


}
