/*
 * Builds the presenter for the service selection screen when ViewModelProvider asks for one,
 * supplying the screen's contract and a new EasyRemitGateway.
 */
package com.galrorix.online.gmeremittance_native.easyremit;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galrorix.online.gmeremittance_native.easyremit.gateway.EasyRemitGateway;
import com.galrorix.online.gmeremittance_native.easyremit.presenter.EasyRemitServiceSelectionPresenterImpl;
import com.galrorix.online.gmeremittance_native.easyremit.presenter.EasyRemitServiceSelectionPresenterInterface;

public class EasyRemitServiceSelectionViewModelFactory implements ViewModelProvider.Factory
{
    /**
     * Contract the created presenter reports back to; here it is the selection activity itself.
     */
    private final EasyRemitServiceSelectionPresenterInterface.EasyRemitServiceSelectionContract view;

    public EasyRemitServiceSelectionViewModelFactory(EasyRemitServiceSelectionPresenterInterface.EasyRemitServiceSelectionContract view)
    {
        this.view = view;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass)
    {
        // modelClass is not consulted, so every request yields a new presenter, each with its own
        // gateway.
        return (T) new EasyRemitServiceSelectionPresenterImpl(view ,new EasyRemitGateway());
    }
}
