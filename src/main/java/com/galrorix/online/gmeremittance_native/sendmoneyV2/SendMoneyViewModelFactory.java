/*
 * Builds the send-money screen's ViewModel. Whatever class is requested, create returns a
 * SendMoneyV2Presenter made from the view callbacks and required data captured at construction,
 * plus new gateway instances.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galrorix.online.gmeremittance_native.couponV2.gateway.CouponV2Gateway;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.gateway.SendMoneyV2Gateway;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyRequiredDataV3;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.presenter.SendMoneyV2Presenter;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.presenter.SendMoneyV2PresenterInterface;

public class SendMoneyViewModelFactory implements ViewModelProvider.Factory {
    private final SendMoneyV2PresenterInterface.SendMoneyV2ContractInterface view;
    private final SendMoneyV2PresenterInterface.SendMoneyViewControlInterface viewControlInterface;
    private final SendMoneyRequiredDataV3 sendMoneyRequiredData;

    public SendMoneyViewModelFactory(SendMoneyV2PresenterInterface.SendMoneyV2ContractInterface view,
                                     SendMoneyV2PresenterInterface.SendMoneyViewControlInterface viewControlInterface,
                                     SendMoneyRequiredDataV3 sendMoneyRequiredData){
        this.view = view;
        this.viewControlInterface = viewControlInterface;
        this.sendMoneyRequiredData = sendMoneyRequiredData;
    }
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked and the presenter is cast to T unchecked, so a caller asking
        // for an unrelated type gets a ClassCastException where it uses the result. Each call
        // makes new SendMoneyV2Gateway and CouponV2Gateway objects, while the view, control
        // interface and data are the same instances for every presenter.
        return (T) new SendMoneyV2Presenter(this.view,this.viewControlInterface, new SendMoneyV2Gateway(),
                sendMoneyRequiredData,new CouponV2Gateway());
    }
}
