/*
 * Declares the presenter's two operations, validation and starting the reset, plus the nested view
 * contract the presenter reports to. That contract covers context access and setters for email and
 * date-of-birth error text.
 */
package com.galrorix.online.gmeremittance_native.resetpassV2.presenter;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;

public interface ResetPassV2PresenterInterface extends BasePresenterInterface {
    void resetPassword(String email, String dob);

    boolean validateAll(String email, String dob);

    interface ResetPassV2ContractInterface extends BaseContractInterface {

        @Override
        Context getContext();

        void showIncorrectEmail(String email);

        void showIncorrectDob(String dob);

    }

}
