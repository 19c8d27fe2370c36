/*
 * Supplies the Android lifecycle framework with an AddAutoDebitV2ViewModel that carries the
 * screen's view contract and request parameters, which a plain no-argument view model construction
 * could not pass in.
 */
package com.galrorix.online.gmeremittance_native.addautodebitV2;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galrorix.online.gmeremittance_native.addautodebitV2.gateway.AddAutoDebitV2Gateway;
import com.galrorix.online.gmeremittance_native.addautodebitV2.presenter.AddAutoDebitV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.addautodebitV2.presenter.AddAutoDebitV2ViewModel;
import com.galrorix.online.gmeremittance_native.addautodebitV2.view.AddPrimaryAccounAsAutoDebitActivity;

public class AddAutoDebitV2ViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    private final AddAutoDebitV2PresenterInterface.AddAutoDebitV2ViewContractInterface view;

    private final AddPrimaryAccounAsAutoDebitActivity.Param requestParam;

    public AddAutoDebitV2ViewModelFactory(@NonNull AddAutoDebitV2PresenterInterface.AddAutoDebitV2ViewContractInterface view, AddPrimaryAccounAsAutoDebitActivity.Param requestParam) {
        this.requestParam = requestParam;
        this.view = view;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class is not inspected: every call builds the same view model with a fresh
        // gateway, and the unchecked cast returns it as whatever type was asked for.
        return (T) new AddAutoDebitV2ViewModel(view, new AddAutoDebitV2Gateway(), requestParam);
    }
}
