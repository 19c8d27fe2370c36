/*
 * Immutable value for a successful authentication, carrying a result string and whether biometrics
 * produced it.
 */
package com.galrorix.online.gmeremittance_native.security.model;

public class GMEAuthSuccessResult {
    private String result;
    private boolean isBiometricUsed;
    /**
     * Defaults isBiometricUsed to false, so only the two-argument form can record a biometric
     * success.
     */
    public GMEAuthSuccessResult(String result){
        this.result = result;
        this.isBiometricUsed = false;
    }
    public GMEAuthSuccessResult(String result, boolean isBiometricUsed){
        this.result = result;
        this.isBiometricUsed = isBiometricUsed;
    }

    public String getResult() {
        return result;
    }

    public boolean isBiometricUsed() {
        return isBiometricUsed;
    }
}
