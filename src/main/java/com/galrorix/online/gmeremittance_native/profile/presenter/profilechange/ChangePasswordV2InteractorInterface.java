/*
 * Declares what the password change flow needs from its gateway: sending the change request with a
 * typed response, plus two biometric storage operations that come from the privileged gateway
 * interface and are redeclared here.
 */
package com.galrorix.online.gmeremittance_native.profile.presenter.profilechange;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;
import com.galrorix.online.gmeremittance_native.profile.model.ChangePasswordActivityV2APIResponse;

import io.reactivex.Observable;

public interface ChangePasswordV2InteractorInterface extends BaseInteractorInterface {

    interface ChangePasswordV2GatewayInterface extends PrivilegedGatewayInterface {
        /**
         * Takes the auth token and user id first, then the current, new and confirm passwords in
         * that order; the implementation maps each one onto its own JSON field.
         */
        Observable<ChangePasswordActivityV2APIResponse> performChangePassRequest(String auth,
                                                                                 String userId,
                                                                                 String currentPassword,
                                                                                 String newPassword,
                                                                                 String confirmPassword);

        @Override
        void persistUserPwdForBiometric(String encPwd);

        @Override
        void turnOffFingerprintAuth(boolean turnOff);

    }
}
