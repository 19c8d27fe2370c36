/*
 * Gateway for the profile listing screen: fetches raw profile info for a user and stores a parsed
 * profile locally, adding to the inherited auth and user-data accessors.
 */
package com.galrorix.online.gmeremittance_native.profile.presenter.profilelisting;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;
import com.galrorix.online.gmeremittance_native.profile.model.ProfileInfoDTO;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface ProfileListingGatewayInterface extends PrivilegedGatewayInterface {
    Observable<ResponseBody> getProfileInfo(String base, String userID);
    void updateProfileLocally(ProfileInfoDTO profileInfoDTO);
}
