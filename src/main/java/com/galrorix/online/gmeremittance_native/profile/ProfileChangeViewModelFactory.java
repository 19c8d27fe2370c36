/*
 * Supplies the ViewModel for the profile change screen. It hands the screen's view contract and
 * the target-info string given at construction to the ViewModel, along with a new profile-change
 * gateway and a new home gateway on each create call.
 */
package com.galrorix.online.gmeremittance_native.profile;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galrorix.online.gmeremittance_native.homeV2.gateway.HomeV2Gateway;
import com.galrorix.online.gmeremittance_native.profile.gateway.profilechange.ProfileChangeGateway;
import com.galrorix.online.gmeremittance_native.profile.presenter.profilechange.ProfileChangePresenterInterface;
import com.galrorix.online.gmeremittance_native.profile.presenter.profilechange.ProfileChangeViewModel;

public class ProfileChangeViewModelFactory implements ViewModelProvider.Factory {

    private final String targetInfo;
    private final ProfileChangePresenterInterface.ProfileChangeViewContract view;


    public ProfileChangeViewModelFactory(ProfileChangePresenterInterface.ProfileChangeViewContract view, String targetInfo) {
        this.targetInfo = targetInfo;
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class is never checked: a ProfileChangeViewModel is always built and cast
        // to T, so callers must ask for that type.
        return (T) new ProfileChangeViewModel(view, new ProfileChangeGateway(), new HomeV2Gateway(), targetInfo);
    }
}
