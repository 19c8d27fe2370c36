package com.quarira.transkey;

import java.io.Serializable;

/** The cipher's key and its label, kept so that a cipher can be rebuilt from it. */
class CipherKeyHolder implements Serializable {
    String label;
    byte[] secureKey;
}
