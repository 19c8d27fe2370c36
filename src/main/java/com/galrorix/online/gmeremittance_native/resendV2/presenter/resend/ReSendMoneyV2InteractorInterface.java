/*
 * Declares the network calls the resend presenter needs to repeat an earlier remittance: loading
 * the old transaction's data, recalculating the exchange rate, listing payout agents and branches,
 * and submitting the transaction. Every call returns an RxJava Observable and takes an
 * authorization string first.
 */
package com.galrorix.online.gmeremittance_native.resendV2.presenter.resend;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.ExchangeCalculationApiResponse;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.ExRateAPIRequestBody;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyAPIRequestBody;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyTransactionResponseBody;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.amountdetail.BranchListApiResponse;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.PayoutModeApiResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface ReSendMoneyV2InteractorInterface extends BaseInteractorInterface {

    interface ReSendMoneyV2GatewayInterface extends PrivilegedGatewayInterface {
        /**
         * Emits the raw body for a transaction id, which the presenter's observer decodes into a
         * resend data model.
         */
        Observable<ResponseBody> getResendRelatedData(String authInfo, String tranId);

        Observable<ExchangeCalculationApiResponse> sendDataForForexCalculation(String authInfo, ExRateAPIRequestBody requestBody);

        /**
         * The presenter passes the remit detail of the loaded resend data as this request body.
         */
        Observable<SendMoneyTransactionResponseBody> performSendMoneyTransaction(String authInfo, SendMoneyAPIRequestBody requestBody);

        Observable<PayoutModeApiResponse> getAgentInfoListFromNetwork(String authInfo,String country, String receiverId);

        Observable<BranchListApiResponse> getBranchListFromNetwork(String auth, String countryCode, String bankId, String searchKeyword);
    }
}
