/*
 * Contract between the registration screen and its presenter. The view pushes each field into the
 * presenter: user id, encrypted password, mobile number and native country. The presenter answers
 * through the nested view interface with per-field errors, the submit button state, focus and
 * listener switches, and navigation to login, dashboard, splash or the terms screen.
 */
package com.galrorix.online.gmeremittance_native.registerV2.presenter;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.NativeCountry;

import java.util.List;

public interface RegisterV2PresenterInterface extends BasePresenterInterface {

    void updateId(String userId);

    /**
     * The password comes in already encrypted, so its length travels as a separate argument.
     */
    void updatePassword(String encPassword, int passwordLength);

    void updateMobileNumber(String mobileNumber);

    void updateSelectedNativeCountry(NativeCountry nativeCountry);

    List<NativeCountry> getNativeCountryList();

    /**
     * Returns the check result for a user id while it is still being typed, before registerUser is
     * called.
     */
    boolean validateUserIdRealtime(String userId);

    void registerUser();

    String getLastRegisteredUserId();

    String getLastRegisteredUserPwd();

    /**
     * View contract used by the presenter.
     */
    interface RegisterV2ContractInterface extends BaseContractInterface {

        @Override
        Context getContext();

        void setPasswordError(String error);

        void setNativeCountryError(String error);

        void setUserIdError(String error);

        void setMobileError(String error);

        void redirectToLogin();

        void enableSubmitButton(boolean isToEnable);

        void setSelectedNativeCountry(String countryName);

        void redirectToDashboard();

        void redirectToSplash();

        void registerUserIdNumberListeners(boolean flag);

        void setUserIdFocus(boolean focus);

        void redirectToTermsAndConditionScreen();
    }
}
