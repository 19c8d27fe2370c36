// Stands in for the secure keypad's licence checker (com.raonsecure.license, served by no registry).
// It holds no licence and no key: every check refuses, so the keypad stays behind it.
package com.raonsecure.license;

import android.content.Context;

public class RSLicenseChecker {

    /** The result of a licence file check that found no valid licence. */
    public static final int LICENSE_REFUSED = -1;

    private RSLicenseChecker() {
    }

    public static RSLicenseChecker getInstance(Context context) {
        return new RSLicenseChecker();
    }

    public int checkLicenseFile(String licensePath) {
        return LICENSE_REFUSED;
    }

    public boolean doubleCheckLicense() {
        return false;
    }
}
