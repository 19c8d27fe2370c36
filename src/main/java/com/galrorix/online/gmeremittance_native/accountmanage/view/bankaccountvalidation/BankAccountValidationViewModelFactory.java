/*
 * A ViewModelProvider factory that builds the bank validation presenter with the activity as its
 * view and a new gateway. The view stored here stays the activity that first asked for the
 * presenter until setView replaces it.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.bankaccountvalidation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galrorix.online.gmeremittance_native.accountmanage.gateway.bankaccountvalidation.BankAccountValidationV2Gateway;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.bankaccountvalidation.BankAccountValidationV2Presenter;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.bankaccountvalidation.BankAccountValidationV2PresenterInterface;

public class BankAccountValidationViewModelFactory implements ViewModelProvider.Factory {
    private final BankAccountValidationV2PresenterInterface.BankAccountValidationV2ContractInterface view;
    public BankAccountValidationViewModelFactory(BankAccountValidationV2PresenterInterface.BankAccountValidationV2ContractInterface view) {
        this.view = view;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not checked, and a BankAccountValidationV2Presenter is returned each time;
        // the cast holds because the activity requests exactly that class.
        return (T) new BankAccountValidationV2Presenter(this.view,new BankAccountValidationV2Gateway());
    }
}
