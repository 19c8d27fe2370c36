/*
 * Builds TermsAndConditionViewModel instances for a ViewModelProvider, passing in the view
 * contract and gateway that were stored at construction.
 */
package com.galrorix.online.gmeremittance_native.termsandcondition;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galrorix.online.gmeremittance_native.termsandcondition.presenter.TermsAndConditionInteractorInterface;
import com.galrorix.online.gmeremittance_native.termsandcondition.presenter.TermsAndConditionPresenterInterface;
import com.galrorix.online.gmeremittance_native.termsandcondition.presenter.TermsAndConditionViewModel;

public class TermsAndConditionViewModelFactory implements ViewModelProvider.Factory {

    private final TermsAndConditionPresenterInterface.TermsAndConditionViewContract view;
    private final TermsAndConditionInteractorInterface.TermsAndConditionGatewayInterface gateway;
    public TermsAndConditionViewModelFactory(TermsAndConditionPresenterInterface.TermsAndConditionViewContract view,
                                             TermsAndConditionInteractorInterface.TermsAndConditionGatewayInterface gateway) {
        this.view = view;
        this.gateway =gateway;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is never consulted. Every request gets a new TermsAndConditionViewModel cast
        // unchecked to T, so the factory is meaningful only when that class is asked for. The view
        // model constructor takes the gateway before the view.
        return  (T) new TermsAndConditionViewModel(gateway,view);
    }
}
