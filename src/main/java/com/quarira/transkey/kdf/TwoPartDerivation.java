/*
 * Sets up a cipher, a MAC and their keys like DefaultDerivation. On the password path, though, it
 * runs KeyDerivation.derive once per key, each with its own salt and bit length, instead of
 * splitting one output. A raw 64-byte block or two ready specs can also be used. Only the password
 * path keeps the cost; the others set it to -1. The protected getters supply every algorithm name,
 * salt and key size for subclasses to change.
 */
package com.quarira.transkey.kdf;

import com.quarira.transkey.ResStrings;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TwoPartDerivation extends Derivation {

    private int cost = -1;

    @Override
    public void init(SecretKeySpec encKeySpec, SecretKeySpec macKeySpec)
            throws NoSuchAlgorithmException, InvalidKeySpecException,
            UnsupportedEncodingException, GeneralSecurityException {
        this.cipher = Cipher.getInstance(this.getCipherName());
        this.encKey = encKeySpec;
        this.mac = Mac.getInstance(this.getMacKeyAlgorithm());
        this.macKey = macKeySpec;
        this.cost = -1;
    }

    @Override
    public void init(byte[] keyMaterial) throws NoSuchAlgorithmException,
            InvalidKeySpecException, UnsupportedEncodingException,
            GeneralSecurityException {

        // The default sizes need exactly 64 bytes. The first 32 go to the cipher key under
        // getEncKeyAlgorithm and the last 32 to the MAC key under getMacKeyAlgorithm.
        int encLen = this.getEncKeyBits() / 8;
        int macLen = this.getMacKeyBits() / 8;
        if (keyMaterial.length != encLen + macLen) {
            throw new InvalidKeySpecException(
                    KeyDerivation.unscramble(""));
        }
        this.cipher = Cipher.getInstance(this.getCipherName());
        this.encKey = new SecretKeySpec(keyMaterial, 0, encLen,
                this.getEncKeyAlgorithm());
        this.mac = Mac.getInstance(this.getMacKeyAlgorithm());
        this.macKey = new SecretKeySpec(keyMaterial, encLen, macLen,
        		this.getMacKeyAlgorithm());
        this.cost = -1;
    }

    @Override
    public void init(String password, int cost)
            throws NoSuchAlgorithmException, InvalidKeySpecException,
            UnsupportedEncodingException, GeneralSecurityException {
        // The cipher is fetched before deriveKey checks the password and cost. A rejected input
        // therefore throws after cipher has been replaced, while encKey and macKey keep their
        // earlier values.
        this.cipher = Cipher.getInstance(this.getCipherName());
        // Each key needs a full derivation, so a password init does twice the work of one derive
        // at the same cost; cost 12 means two runs of 4096 iterations.
        this.encKey = deriveKey(this.getPrfName(), this.getEncKeyAlgorithm(),
                password, this.getEncSalt(), cost, this.getEncKeyBits());
        this.mac = Mac.getInstance(this.getMacKeyAlgorithm());
        this.macKey = deriveKey(this.getPrfName(), this.getMacKeyAlgorithm(),
                password, this.getMacSalt(), cost, this.getMacKeyBits());
        this.cost = cost;
    }

    /**
     * Empty passwords, and costs below 1 or from 32 to 63, throw IllegalArgumentException, as in
     * DefaultDerivation. A cost under 64 becomes 1 << cost iterations. The output is bits / 8
     * bytes, which is 32 at the default 256 bits.
     */
    private static SecretKeySpec deriveKey(String prfName, String algName,
            String password, byte[] salt, int cost, int bits)
            throws NoSuchAlgorithmException, InvalidKeySpecException,
            UnsupportedEncodingException, GeneralSecurityException {
        if (password.length() == 0) {
            throw new IllegalArgumentException(
                    KeyDerivation.unscramble(""));
        }
        if (cost < 1 || (cost >= 32 && cost < 64)) {
            throw new IllegalArgumentException(
                    ResStrings.unscramble(""));
        }
        byte[] keyMaterial = KeyDerivation.derive(prfName, password
                .getBytes(KeyDerivation.unscramble("")), salt,
                (cost < 64 ? 1 << cost : cost), bits / 8);
        return new SecretKeySpec(keyMaterial, algName);
    }

    @Override
    public boolean isAvailable() {
        // Returns true only if the cipher name resolves, and stores that Cipher in the cipher
        // field.
        try {
            this.cipher = Cipher.getInstance(this.getCipherName());
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    protected String getCipherName() {
        return ResStrings.unscramble("");
    }

    protected String getMacKeyAlgorithm() {
        return ResStrings.unscramble("");
    }

    protected String getPrfName() {
        return KeyDerivation.unscramble("");
    }

    /**
     * Both salts are empty by default, and overriding them gives each key its own salt.
     */
    protected byte[] getEncSalt() {
        return new byte[] {};
    }

    protected byte[] getMacSalt() {
        return new byte[] {};
    }

    protected String getEncKeyAlgorithm() {
        return ResStrings.unscramble("");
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

    @Override
    public String getAlgorithm() {
        return KeyDerivation.unscramble("");
    }

    @Override
    public int getCost() {
        return cost;
    }

    @Override
    public Derivation newInstance() {
        return new TwoPartDerivation();
    }
}
