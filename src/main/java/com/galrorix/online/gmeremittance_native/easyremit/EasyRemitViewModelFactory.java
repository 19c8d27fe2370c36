/*
 * Builds the remittance presenter for ViewModelProvider, passing along the ATM id and the screen's
 * contract that were given at construction, plus a new EasyRemitGateway.
 */
package com.galrorix.online.gmeremittance_native.easyremit;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galrorix.online.gmeremittance_native.easyremit.gateway.EasyRemitGateway;
import com.galrorix.online.gmeremittance_native.easyremit.presenter.EasyRemitPresenterImpl;
import com.galrorix.online.gmeremittance_native.easyremit.presenter.EasyRemitPresenterInterface;

public class EasyRemitViewModelFactory implements ViewModelProvider.Factory
{
    /**
     * Identifier handed unchanged to each presenter this factory creates.
     */
    private final String atmId;
    private final EasyRemitPresenterInterface.EasyRemitContractInterface view;

    public EasyRemitViewModelFactory(EasyRemitPresenterInterface.EasyRemitContractInterface view, String atmId)
    {
        this.view = view;
        this.atmId = atmId;
    }

    /**
     * The cast is unchecked because modelClass is ignored; a request for any other class still
     * receives an EasyRemitPresenterImpl.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass)
    {
        // Argument order is atmId, view, gateway, unlike the constructor here, which takes view
        // first.
        return (T)new EasyRemitPresenterImpl(atmId,view ,new EasyRemitGateway());
    }
}
