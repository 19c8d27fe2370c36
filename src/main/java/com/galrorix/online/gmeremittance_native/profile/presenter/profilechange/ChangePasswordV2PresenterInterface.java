/*
 * Defines the password change presenter and the view contract it drives. The presenter receives
 * the entered passwords through the update methods, validates them, submits the change, and
 * reports per-field errors back through the view.
 */
package com.galrorix.online.gmeremittance_native.profile.presenter.profilechange;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;

public interface ChangePasswordV2PresenterInterface extends BasePresenterInterface {

    interface ChangePasswordV2ContractInterface extends BaseContractInterface {
        /**
         * Each error setter takes a message to show, or null to clear that field's error, which
         * the presenter passes when a field is valid.
         */
        void setCurrentPasswordError(String errorString);

        void setNewPasswordError(String errorString);

        void setConfirmPasswordError(String errorString);

        @Override
        Context getContext();
    }

    boolean validateData(String currentPsd, String newPsd, String confirmPsd);

    boolean validateAll();

    void changePassword(String currentPwd, String newPwd);

    void updateCurrentPassword(String currentPwd);

    void updateNewPassword(String newPwd);

    void updateConfirmPassword(String confirmPwd);

}
