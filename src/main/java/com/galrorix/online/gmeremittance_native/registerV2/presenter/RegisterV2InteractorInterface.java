package com.galrorix.online.gmeremittance_native.registerV2.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface RegisterV2InteractorInterface extends BaseInteractorInterface {

    /**
     * Network side of the sign-up: the native countries the form offers and the registration.
     */
    interface RegisterV2GatewayInterface extends PrivilegedGatewayInterface {

        Observable<ResponseBody> getNativeCountryList(String basicAuth);

        Observable<ResponseBody> registerUser(String basicAuth, String userId, String encPassword, String mobileNumber, String nativeCountry, String adId);
    }
}
