/*
 * Declares the network side of the transaction-complete screen. The gateway fetches the receipt
 * for a tracking id and requests a lucky-draw entry for a user and an event. Each call returns an
 * Observable and takes the auth value first.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyTransactionCompleteV2ResponseBody;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface SendMoneyTransactionCompleteV2InteractorInterface extends BaseInteractorInterface {

    interface SendMoneyTransactionCompleteV2PresenterInterfaceV2GatewayInterface extends PrivilegedGatewayInterface {
        Observable<SendMoneyTransactionCompleteV2ResponseBody> getReceiptData(String auth, String track_id);

        Observable<ResponseBody> getLuckyDraw(String auth, String userId, String eventName);
    }
}
