/*
 * Supplies the home presenter to the lifecycle ViewModel machinery, since the presenter needs
 * constructor arguments that the default no-argument factory cannot pass. The view and fingerprint
 * flag given at construction are handed, with new gateway instances, to each presenter built.
 */
package com.galrorix.online.gmeremittance_native.homeV2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galrorix.online.gmeremittance_native.documentreupload.gateway.DocumentReuploadGateway;
import com.galrorix.online.gmeremittance_native.homeV2.gateway.HomeV2Gateway;
import com.galrorix.online.gmeremittance_native.homeV2.presenter.HomeV2Presenter;
import com.galrorix.online.gmeremittance_native.homeV2.presenter.HomeV2PresenterInterface;

public class HomeViewModelFactory implements ViewModelProvider.Factory {

    private final HomeV2PresenterInterface.HomeV2ContractInterface view;
    private final boolean promptFingerprint;

    public HomeViewModelFactory(HomeV2PresenterInterface.HomeV2ContractInterface view,
            boolean promptFingerprint) {
        this.view = view;
        this.promptFingerprint = promptFingerprint;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted: every call returns a new HomeV2Presenter cast to T, each
        // with its own HomeV2Gateway and DocumentReuploadGateway.
        return (T) new HomeV2Presenter(view, new HomeV2Gateway(), promptFingerprint, new DocumentReuploadGateway());
    }
}
