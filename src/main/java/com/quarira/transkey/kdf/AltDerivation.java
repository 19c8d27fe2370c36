/*
 * A DefaultDerivation that keeps the 64-byte key split and the cost rules but uses its own MAC
 * name and algorithm label.
 */
package com.quarira.transkey.kdf;

import com.quarira.transkey.ResStrings;

public class AltDerivation extends DefaultDerivation {
    @Override
    protected String getMacName() {
        return ResStrings.unscramble("");
    }

    @Override
    public Derivation newInstance() {
        return new AltDerivation();
    }

    @Override
    public String getAlgorithm() {
        return com.me.zhanghai.android.patternlock.h.I("");
    }
}
