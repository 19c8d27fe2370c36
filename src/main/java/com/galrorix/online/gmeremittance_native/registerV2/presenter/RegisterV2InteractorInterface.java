package com.galrorix.online.gmeremittance_native.registerV2.presenter;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.NativeCountry;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface RegisterV2InteractorInterface extends BaseInteractorInterface {

    /**
     * Data side of the sign-up: the native countries the form offers (bundled with the app) and the registration.
     */
    interface RegisterV2GatewayInterface extends PrivilegedGatewayInterface {

        List<NativeCountry> getNativeCountryList(Context context);

        Observable<ResponseBody> registerUser(String basicAuth, String userId, String encPassword, String mobileNumber, String nativeCountry, String adId);
    }
}
