package com.zenrotia.rxfingerprint.data;

/** What one fingerprint read gave. */
public enum FingerprintResult {
  FAILED,
  HELP,
  AUTHENTICATED
}
