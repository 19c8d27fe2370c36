/*
 * A TwoPartDerivation that changes only the MAC key algorithm and the algorithm label, keeping the
 * two separately derived keys.
 */
package com.quarira.transkey.kdf;

import com.quarira.transkey.crypto.ResourceStrings;

public class ExtendedDerivation extends TwoPartDerivation {
    @Override
    protected String getMacKeyAlgorithm() {
        return ResourceStrings.unscramble("");
    }

    @Override
    public Derivation newInstance() {
        return new ExtendedDerivation();
    }

    @Override
    public String getAlgorithm() {
        return com.me.zhanghai.android.patternlock.h.I("");
    }
}
