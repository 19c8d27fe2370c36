/*
 * Lets ViewModelProvider build the receipt presenter, wiring the view contract, a new
 * DomesticRemitReceiptGateway, the transaction id and the domestic-remit-process flag into it. The
 * values are fixed at construction and reused on each create call.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.receipt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galrorix.online.gmeremittance_native.domesticremit.receipt.gateway.DomesticRemitReceiptGateway;
import com.galrorix.online.gmeremittance_native.domesticremit.receipt.presenter.DomesticRemitReceiptPresenterImpl;
import com.galrorix.online.gmeremittance_native.domesticremit.receipt.presenter.DomesticRemitReceiptPresenterInterface;

public class DomesticRemitReceiptViewModelFactory implements ViewModelProvider.Factory {
    private final DomesticRemitReceiptPresenterInterface.DomesticRemitReceiptViewContract view;
    private final String txnId ;
    private final boolean isFromDomestricRemitProcess;

    public DomesticRemitReceiptViewModelFactory(DomesticRemitReceiptPresenterInterface.DomesticRemitReceiptViewContract view , String txnId , boolean isFromDomestricRemitProcess) {
        this.txnId = txnId;
        this.isFromDomestricRemitProcess = isFromDomestricRemitProcess;
        this.view = view;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored and the result is cast without a check, so the factory only works
        // when asked for DomesticRemitReceiptPresenterImpl or one of its supertypes.
        return (T) new DomesticRemitReceiptPresenterImpl(view,new DomesticRemitReceiptGateway() , txnId , isFromDomestricRemitProcess);
    }
}
