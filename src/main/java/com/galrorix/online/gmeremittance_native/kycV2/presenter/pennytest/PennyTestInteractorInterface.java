/*
 * Declares the penny test gateway contract: two network calls that return raw response bodies,
 * plus the stored status, last result message and account id that the presenter keeps between
 * requests.
 */
package com.galrorix.online.gmeremittance_native.kycV2.presenter.pennytest;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface PennyTestInteractorInterface extends BaseInteractorInterface {


    interface PennyGatewayInterface extends PrivilegedGatewayInterface {


        /**
         * The presenter passes N for a first or internal request and Y when the user asks again.
         */
        Observable<ResponseBody> requestForPennyTest(String accessToken, String userId, String reReqFlag);

        Observable<ResponseBody> postDataForPennyTest(String access_token, String account_number, String hexCode, String identification_number);


        void updatePennyTestStatus(String status);

        void updateLasKnownPennyTestResultMessage(String msg);

        String getLasKnownPennyTestResultMessage();

        void cacheAccountId(String userAccountID);


    }
}
