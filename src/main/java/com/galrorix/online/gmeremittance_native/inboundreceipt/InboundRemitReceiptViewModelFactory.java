/*
 * Builds the receipt presenter as an AndroidX ViewModel, carrying the view contract and
 * transaction id that a no-argument factory could not supply.
 */
package com.galrorix.online.gmeremittance_native.inboundreceipt;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galrorix.online.gmeremittance_native.inboundreceipt.gateway.InboundRemitReceiptGateway;
import com.galrorix.online.gmeremittance_native.inboundreceipt.presenter.InboundRemitReceiptPresenterImpl;
import com.galrorix.online.gmeremittance_native.inboundreceipt.presenter.InboundRemitReceiptPresenterInterface;

public class InboundRemitReceiptViewModelFactory implements ViewModelProvider.Factory {

  private final String inboundTxnId;
  private final InboundRemitReceiptPresenterInterface.InboundRemitReceiptViewContract view;

  public InboundRemitReceiptViewModelFactory(
          InboundRemitReceiptPresenterInterface.InboundRemitReceiptViewContract view,
          String inboundTxnId) {
    this.view = view;
    this.inboundTxnId = inboundTxnId;
  }

  /**
   * modelClass is ignored, and every call returns a new InboundRemitReceiptPresenterImpl with a
   * fresh gateway. Because of the unchecked cast, requesting a class the presenter is not
   * assignable to fails with ClassCastException at the caller.
   */
  @NonNull
  @Override
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

    return (T) new InboundRemitReceiptPresenterImpl(view,
            new InboundRemitReceiptGateway(),
            inboundTxnId);
  }
}
