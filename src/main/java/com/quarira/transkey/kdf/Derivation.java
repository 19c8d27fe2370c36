/*
 * Common shape for key setups that keep a Cipher, a Mac and their two SecretKeySpecs in protected
 * fields for subclasses to fill. The three init overloads set these from a password and cost, from
 * two prepared key specs, or from one raw key block. Subclasses also supply availability, an
 * algorithm label, the cost, a fresh instance and the key length.
 */
package com.quarira.transkey.kdf;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class Derivation {

    protected Cipher cipher;
    protected Mac mac;
    protected SecretKeySpec encKey;
    protected SecretKeySpec macKey;

    public abstract void init(String password, int cost)
                throws NoSuchAlgorithmException, InvalidKeySpecException,
                UnsupportedEncodingException, GeneralSecurityException;

    public abstract void init(SecretKeySpec encKeySpec,
        			SecretKeySpec macKeySpec)
        			throws NoSuchAlgorithmException, InvalidKeySpecException,
        			UnsupportedEncodingException, GeneralSecurityException;

    public abstract void init(byte[] keys) throws NoSuchAlgorithmException,
    			InvalidKeySpecException, UnsupportedEncodingException,
    			GeneralSecurityException;

    public abstract boolean isAvailable();

    public abstract String getAlgorithm();

    public abstract int getCost();

    public abstract Derivation newInstance();

    public abstract int getKeyLength();

}
