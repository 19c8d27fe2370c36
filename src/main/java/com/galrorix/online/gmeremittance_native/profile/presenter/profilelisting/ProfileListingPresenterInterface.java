/*
 * Contract between the profile listing view model and its screen: the presenter loads profile info
 * on request, and the view shows the five resulting profile fields.
 */
package com.galrorix.online.gmeremittance_native.profile.presenter.profilelisting;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;

public interface ProfileListingPresenterInterface extends BasePresenterInterface {
    void getProfileInfo();
    interface ProfileListingViewContract extends BaseContractInterface{
        void showProfileInfo(String profileId, String nationality, String birthdate, String mobile_no, String email);

    }
}
