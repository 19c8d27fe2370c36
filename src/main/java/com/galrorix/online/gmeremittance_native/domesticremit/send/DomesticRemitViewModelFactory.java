/*
 * Builds the presenter for the domestic remittance send screen through ViewModelProvider. Each
 * create call gets the screen's view contract plus a fresh DomesticRemitGateway and
 * PaymentSourceSelectionGateway.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.send;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galrorix.online.gmeremittance_native.accountmanage.gateway.paymentsources.PaymentSourceSelectionGateway;
import com.galrorix.online.gmeremittance_native.domesticremit.send.gateway.DomesticRemitGateway;
import com.galrorix.online.gmeremittance_native.domesticremit.send.presenter.DomesticRemitPresenterImpl;
import com.galrorix.online.gmeremittance_native.domesticremit.send.presenter.DomesticRemitPresenterInterface;

public class DomesticRemitViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Held for the factory's lifetime and handed to every presenter it creates.
     */
    private final DomesticRemitPresenterInterface.DomesticRemitContractInterface view;

    public DomesticRemitViewModelFactory(
            final DomesticRemitPresenterInterface.DomesticRemitContractInterface view){
        this.view = view;
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not consulted, so the unchecked cast relies on the caller asking for a
        // type that DomesticRemitPresenterImpl can be assigned to.
        return (T) new DomesticRemitPresenterImpl(view, new DomesticRemitGateway(), new PaymentSourceSelectionGateway());
    }
}
