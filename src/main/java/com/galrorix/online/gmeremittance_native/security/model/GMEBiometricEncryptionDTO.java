/*
 * Carries a user id with an encrypted password and its key as one value; the three fields are set
 * only through the constructor and read back through getters.
 */
package com.galrorix.online.gmeremittance_native.security.model;

public class GMEBiometricEncryptionDTO {
    /**
     * Fields are package-private, so classes in this package can read them without the getters.
     */
    String userId;
    String encPwd;
    String encKey;

    public GMEBiometricEncryptionDTO(String userId, String encPwd, String encKey){
        this.userId = userId;
        this.encPwd = encPwd;
        this.encKey = encKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getEncPwd() {
        return encPwd;
    }

    public String getEncKey() {
        return encKey;
    }

    @Override
    public String toString() {
        return "UserCredentialEncryptionResultDTO{" +
                "userId='" + userId + '\'' +
                ", encPwd='" + encPwd + '\'' +
                ", encKey='" + encKey + '\'' +
                '}';
    }
}
