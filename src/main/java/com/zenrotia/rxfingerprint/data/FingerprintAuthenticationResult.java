package com.zenrotia.rxfingerprint.data;

/** One fingerprint read: its outcome and, for HELP, the sensor's message. */
public class FingerprintAuthenticationResult {
  private final FingerprintResult result;
  private final String message;

  public FingerprintAuthenticationResult(FingerprintResult result, String message) {
    this.result = result;
    this.message = message;
  }

  public FingerprintResult getResult() {
    return result;
  }

  public String getMessage() {
    return message;
  }
}
