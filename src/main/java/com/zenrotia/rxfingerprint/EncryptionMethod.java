package com.zenrotia.rxfingerprint;

/**
 * How RxFingerprint encrypts: RSA with a key pair kept in the Android key store, whose private
 * key is only usable after biometric authentication.
 */
public enum EncryptionMethod {
  RSA
}
