package com.galrorix.online.gmeremittance_native.accountmanage.presenter.inboundaccountmanage;

import com.galrorix.online.gmeremittance_native.accountmanage.model.inboundaccountmanage.InboundAccountAddRequestBody;
import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

public interface InboundAccountAddV2InteractorInterface extends BaseInteractorInterface {

    interface InboundAccountAddV2GatewayInterface extends PrivilegedGatewayInterface {
        Observable<ResponseBody> getKoreanBankList(String authToken, String customerId);

        Observable<ResponseBody> startPennyTest(String authToken, String customerId, InboundAccountAddRequestBody data, String useSeqNo);

        Observable<ResponseBody> submitPennyTest(String authToken, String customerId, String bankCode,
                                                 String accountNo, String certNumber, String accountType, String kftcAccountId);
    }
}
