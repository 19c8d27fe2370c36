/*
 * Gives the ViewModelProvider an InboundViewModel built from the stored view contract, a new
 * InboundGateway and a new AutoDebitAccountListingV2Gateway.
 */
package com.galrorix.online.gmeremittance_native.inboundV2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galrorix.online.gmeremittance_native.accountmanage.gateway.accountlisting.AutoDebitAccountListingV2Gateway;
import com.galrorix.online.gmeremittance_native.inboundV2.gateway.InboundGateway;
import com.galrorix.online.gmeremittance_native.inboundV2.presenter.InboundPresenterInterface;
import com.galrorix.online.gmeremittance_native.inboundV2.presenter.InboundViewModel;

public class InboundV2ViewModelFactory implements ViewModelProvider.Factory {
    private final InboundPresenterInterface.InboundViewContract view;

    public InboundV2ViewModelFactory(InboundPresenterInterface.InboundViewContract view) {
        this.view = view;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not checked. Whatever class is asked for, an InboundViewModel with new
        // gateways comes back through an unchecked cast.
        return (T) new InboundViewModel(view, new InboundGateway(), new AutoDebitAccountListingV2Gateway());
    }
}
