package com.zenrotia.rxfingerprint.data;

/** The plain text that RxFingerprint.decrypt recovered after the user's authentication. */
public class FingerprintDecryptionResult {
  private final String decrypted;

  public FingerprintDecryptionResult(String decrypted) {
    this.decrypted = decrypted;
  }

  public String getDecrypted() {
    return decrypted;
  }
}
