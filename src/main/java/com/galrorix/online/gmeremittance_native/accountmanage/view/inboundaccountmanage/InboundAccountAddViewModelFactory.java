/*
 * Supplies ViewModelProvider with an InboundAccountAddV2Presenter wired to the given view and a
 * new InboundAccountAddV2Gateway. The view is fixed when the factory is built, so a presenter kept
 * across recreation points at the first activity until InboundAccountAddActivity.init calls
 * setView.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.inboundaccountmanage;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galrorix.online.gmeremittance_native.accountmanage.gateway.inboundaccountmanage.InboundAccountAddV2Gateway;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.inboundaccountmanage.InboundAccountAddV2Presenter;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.inboundaccountmanage.InboundAccountAddV2PresenterInterface;

public class InboundAccountAddViewModelFactory implements ViewModelProvider.Factory {
    private final InboundAccountAddV2PresenterInterface.InboundAccountAddV2ContractInterface view;
    public InboundAccountAddViewModelFactory(InboundAccountAddV2PresenterInterface.InboundAccountAddV2ContractInterface view) {
        this.view = view;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is not checked; the activity asks for exactly
        // InboundAccountAddV2Presenter, so the cast holds.
        return (T) new InboundAccountAddV2Presenter(this.view,new InboundAccountAddV2Gateway());
    }
}
