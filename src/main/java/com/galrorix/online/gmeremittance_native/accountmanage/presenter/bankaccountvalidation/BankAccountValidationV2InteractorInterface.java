package com.galrorix.online.gmeremittance_native.accountmanage.presenter.bankaccountvalidation;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

public interface BankAccountValidationV2InteractorInterface extends BaseInteractorInterface {

    interface BankAccountValidationV2GatewayInterface extends PrivilegedGatewayInterface {
        Observable<ResponseBody> getAvailableBankList(String authToken);

        Observable<ResponseBody> verifyBankDetail(String authToken, Map<String, String> unPrivilegedHeader, String customerId, String bankCode, String accountNum);
    }
}
