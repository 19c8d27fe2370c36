/*
 * Supplies the account listing presenter to ViewModelProvider. The factory keeps the contract view
 * given at construction and builds the presenter with that view and a fresh gateway. It ignores
 * the requested class, so it serves only requests for AutoDebitAccountListingV2Presenter.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galrorix.online.gmeremittance_native.accountmanage.gateway.accountlisting.AutoDebitAccountListingV2Gateway;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.accountlisting.AutoDebitAccountListingV2Presenter;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.accountlisting.AutoDebitAccountListingV2PresenterInterface;

public class AccountListingViewModelFactory implements ViewModelProvider.Factory {

    private final AutoDebitAccountListingV2PresenterInterface.AutoDebitAccountListingV2ContractInterface view;

    public AccountListingViewModelFactory(AutoDebitAccountListingV2PresenterInterface.AutoDebitAccountListingV2ContractInterface view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The unchecked cast succeeds only when T is AutoDebitAccountListingV2Presenter or a
        // supertype; for any other requested class the caller gets a ClassCastException.
        return (T) new AutoDebitAccountListingV2Presenter(view, new AutoDebitAccountListingV2Gateway());
    }
}
