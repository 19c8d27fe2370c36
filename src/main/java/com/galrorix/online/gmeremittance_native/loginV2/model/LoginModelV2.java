package com.galrorix.online.gmeremittance_native.loginV2.model;

import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2;

/**
 * The signed-in user as the sign-in call returns it: the same fields, under the same names, as the user profile;
 * LoginV2Gateway stores each field.
 */
public class LoginModelV2 extends UserInfoModelV2 {

    public boolean getVerified() {
        return isVerified();
    }
}
