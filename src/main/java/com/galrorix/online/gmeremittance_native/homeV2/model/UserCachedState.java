/*
 * Caches a few facts about the user: whether KYC was submitted, whether the user is verified, the
 * email and the date of birth. The two flags can be updated later through setters; email and dob
 * are fixed once the object is built.
 */
package com.galrorix.online.gmeremittance_native.homeV2.model;

public class UserCachedState {

    private boolean hasSubmittedKyc;
    private String email;
    private String dob;
    private String pennyTestStatus;
    private boolean isVerifiedUser;

    public UserCachedState(boolean hasSubmittedKyc, boolean isVerifiedUser, String email, String dob) {
        this.hasSubmittedKyc = hasSubmittedKyc;
        this.isVerifiedUser = isVerifiedUser;
        this.email = email;
        this.dob = dob;
    }

    /**
     * Sets the same values Java would give by default: both flags false and both strings null.
     */
    public UserCachedState(){
        hasSubmittedKyc=false;
        isVerifiedUser=false;
        email=null;
        dob=null;
    }

    public boolean hasSubmittedKyc() {
        return hasSubmittedKyc;
    }

    public boolean isVerifiedUser() {
        return isVerifiedUser;
    }

    public String getEmail() {
        return email;
    }

    public String getDob() {
        return dob;
    }

    /**
     * Only the two status flags have setters, so changing email or dob means building a new
     * object.
     */
    public void setHasSubmittedKyc(boolean hasSubmittedKyc) {
        this.hasSubmittedKyc = hasSubmittedKyc;
    }

    public void setVerifiedUser(boolean verifiedUser) {
        isVerifiedUser = verifiedUser;
    }
}
