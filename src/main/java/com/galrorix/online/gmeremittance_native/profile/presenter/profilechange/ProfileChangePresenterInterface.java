/*
 * Presenter contract for the profile credential change flow: the view learns when password
 * verification succeeds, and the presenter exposes OTP verification and new-value submission.
 */
package com.galrorix.online.gmeremittance_native.profile.presenter.profilechange;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;

public interface ProfileChangePresenterInterface extends BasePresenterInterface {
    interface ProfileChangeViewContract extends BaseContractInterface {
        void onPasswordVerificationSuccess(String userId);
    }

    void proceeedToOTPVerification(String userId, String otp);

    void proceeedToChangeCredential(String targetInfo, String newValue);
}
