/*
 * Sets up a cipher, a MAC and their two keys from one of three sources: a 64-byte key block, a
 * password stretched with KeyDerivation.derive, or two ready key specs. Each init fills the
 * inherited cipher, encKey, mac and macKey fields. Only the password path records a cost; the
 * other two reset it to -1. Subclasses change the names, salt and key sizes through the protected
 * getters.
 */
package com.quarira.transkey.kdf;

import com.quarira.transkey.PopupWindows;
import com.quarira.transkey.Utils;
import com.quarira.transkey.crypto.Hmac;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class DefaultDerivation extends Derivation {

    /**
     * -1 means the current keys were not derived from a password.
     */
    protected int cost = -1;

    @Override
    public String getAlgorithm() {
        return PopupWindows.unscramble("");
    }

    @Override
    public int getCost() {
        return cost;
    }

    @Override
    public Derivation newInstance() {
        return new DefaultDerivation();
    }

    @Override
    public void init(byte[] keyMaterial) throws NoSuchAlgorithmException,
            InvalidKeySpecException, UnsupportedEncodingException,
            GeneralSecurityException {

        // With the default 256-bit sizes the block must be exactly 64 bytes. Bytes 0 to 31 become
        // the cipher key and bytes 32 to 63 the MAC key.
        int encLen = getEncKeyBits() / 8;
        int macLen = getMacKeyBits() / 8;
        if (keyMaterial.length != encLen + macLen) {
            throw new InvalidKeySpecException(
                    Hmac.unscramble(""));
        }

        this.cipher = Cipher.getInstance(getCipherName());
        this.encKey = new SecretKeySpec(keyMaterial, 0, encLen,
                getCipherKeyAlgorithm());
        this.mac = Mac.getInstance(getMacName());
        this.macKey = new SecretKeySpec(keyMaterial, encLen, macLen,
                getMacName());
        this.cost = -1;
    }

    @Override
    public void init(String password, int cost)
            throws NoSuchAlgorithmException, InvalidKeySpecException,
            UnsupportedEncodingException, GeneralSecurityException {
        if (password.length() == 0) {
            throw new IllegalArgumentException(PopupWindows.unscramble(""));
        }
        // A cost of 1 to 31 means 2^cost iterations, so 10 gives 1024. A cost of 64 or more is
        // taken as the count itself. Costs 32 to 63 are refused because 1 << cost would wrap in an
        // int; for example, 1 << 32 is 1.
        if (cost < 1 || (cost >= 32 && cost < 64)) {
            throw new IllegalArgumentException(
                    Hmac.unscramble(""));
        }
        // The 64-byte length and the 32/32 split are literal here, so they match getKeyLength only
        // while both bit getters return 256.
        byte[] keyMaterial = KeyDerivation.derive(this.getPrfName(), password
                        .getBytes(PopupWindows.unscramble("")),
                this.getSalt(), (cost < 64 ? 1 << cost : cost), 64);
        this.cipher = Cipher.getInstance(this.getCipherName());
        this.encKey = new SecretKeySpec(Utils.copyOfRange(keyMaterial, 0, 32),
                this.getCipherKeyAlgorithm());

        this.mac = Mac.getInstance(this.getMacName());
        this.macKey = new SecretKeySpec(Utils.copyOfRange(keyMaterial, 32, 64),
                this.getMacName());
        this.cost = cost;
    }

    @Override
    public void init(SecretKeySpec encKeySpec, SecretKeySpec macKeySpec)
            throws NoSuchAlgorithmException, InvalidKeySpecException,
            UnsupportedEncodingException, GeneralSecurityException {
        this.cipher = Cipher.getInstance(this.getCipherName());
        this.encKey = encKeySpec;
        this.mac = Mac.getInstance(this.getMacName());
        this.macKey = macKeySpec;
        this.cost = -1;
    }

    @Override
    public boolean isAvailable() {
        try {
            // Also stores the fetched Cipher in the cipher field.
            this.cipher = Cipher.getInstance(this.getCipherName());
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    protected String getCipherName() {
        return PopupWindows.unscramble("");
    }

    protected String getMacName() {
        return Hmac.unscramble("");
    }

    protected String getPrfName() {
        return Hmac.unscramble("");
    }

    /**
     * Empty by default, so password derivation runs without salt unless a subclass overrides this.
     */
    protected byte[] getSalt() {
        return new byte[] {};
    }

    protected String getCipherKeyAlgorithm() {
        return Hmac.unscramble("");
    }

    protected int getEncKeyBits() {
        return 256;
    }

    protected int getMacKeyBits() {
        return 256;
    }

    @Override
    public int getKeyLength() {
        return (this.getEncKeyBits() + this.getMacKeyBits()) / 8;
    }

}
