/*
 * Holds, unchanged, the one string it is built with; RxFingerprint.encrypt builds it from its
 * single-line Base64 ciphertext.
 */
package com.zenrotia.rxfingerprint.data;

/** The Base64 text that RxFingerprint.encrypt produced. */
public class FingerprintEncryptionResult {
  private final String encrypted;

  public FingerprintEncryptionResult(String encrypted) {
    this.encrypted = encrypted;
  }

  public String getEncrypted() {
    return encrypted;
  }
}
