/*
 * Supplies the ViewModel for the profile listing screen by pairing the screen's view contract with
 * a profile-info listing gateway.
 */
package com.galrorix.online.gmeremittance_native.profile;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galrorix.online.gmeremittance_native.profile.gateway.profilelisting.ProfileInfoListingGateway;
import com.galrorix.online.gmeremittance_native.profile.presenter.profilelisting.ProfileListingPresenterInterface;
import com.galrorix.online.gmeremittance_native.profile.presenter.profilelisting.ProfileListingViewModel;

public class ProfileInfoListingViewModelFactory implements ViewModelProvider.Factory {

    private final ProfileListingPresenterInterface.ProfileListingViewContract view;

    public ProfileInfoListingViewModelFactory(ProfileListingPresenterInterface.ProfileListingViewContract view){
        this.view = view;
    }
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored and a ProfileListingViewModel is always cast to T, so this factory
        // only serves requests for that class; each call builds its own gateway.
        return (T) new ProfileListingViewModel(view, new ProfileInfoListingGateway());
    }
}
