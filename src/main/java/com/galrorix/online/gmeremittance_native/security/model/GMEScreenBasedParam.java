/*
 * Pairs a screen-based authentication type with an optional Bundle of extra arguments. Instances
 * come only from the static factories, which pick the type and, for the OTP cases, build the
 * Bundle through GMEUserProfileChangeOTPRequestBottomSheetDialog.constructParam.
 */
package com.galrorix.online.gmeremittance_native.security.model;

import android.os.Bundle;

import com.galrorix.online.gmeremittance_native.security.auth.profilescreen.GMEUserProfileChangeOTPRequestBottomSheetDialog;

public class GMEScreenBasedParam {
    private GMEScreenBasedAuthType gmeScreenBasedAuthType;
    private Bundle param;

    /**
     * Private so every instance comes from a factory that keeps the type and Bundle consistent.
     */
    private GMEScreenBasedParam(GMEScreenBasedAuthType gmeScreenBasedAuthType, Bundle param) {
        this.gmeScreenBasedAuthType = gmeScreenBasedAuthType;
        this.param = param;
    }

    public GMEScreenBasedAuthType getGmeScreenBasedAuthType() {
        return gmeScreenBasedAuthType;
    }

    public Bundle getParam() {
        return param;
    }

    public static GMEScreenBasedParam forPasswordUserProfile() {
        // The password case needs no arguments, so getParam returns null here and callers must
        // handle a null Bundle.
        return new GMEScreenBasedParam(GMEScreenBasedAuthType.PASSWORD_USER_PROFILE,null);
    }

    /**
     * Passes true as constructParam's flag, with the message shown to the user and the countdown
     * length.
     */
    public static GMEScreenBasedParam forOTPRequestUserProfile(String customMessage, long countDownValue) {
        return  new GMEScreenBasedParam(GMEScreenBasedAuthType.OTP_REQUEST_PROFILE,
                GMEUserProfileChangeOTPRequestBottomSheetDialog.constructParam(customMessage,true,countDownValue));
    }

    /**
     * Differs from forOTPRequestUserProfile only in the false flag passed to constructParam and in
     * taking a target value rather than a message.
     */
    public static GMEScreenBasedParam forOTPSubmitUserProfile(String targetValue, long countDownValue) {
        return  new GMEScreenBasedParam(GMEScreenBasedAuthType.OTP_REQUEST_PROFILE,
                GMEUserProfileChangeOTPRequestBottomSheetDialog.constructParam(targetValue,false,countDownValue));
    }

    public enum GMEScreenBasedAuthType{
        PASSWORD_USER_PROFILE,
        OTP_REQUEST_PROFILE,
        OTP_SUBMIT_PROFILE

    }
}
