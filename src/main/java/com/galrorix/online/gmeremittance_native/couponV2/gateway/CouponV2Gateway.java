/*
 * Supplies the coupon screens' network calls by delegating to the shared HttpClient instance,
 * returning the raw response body as an Observable for callers to parse.
 */
package com.galrorix.online.gmeremittance_native.couponV2.gateway;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.couponV2.presenter.CouponV2InteractorInterface;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class CouponV2Gateway extends PrivilegedGateway implements CouponV2InteractorInterface.CouponV2GatewayInterface {
    @Override
    public Observable<ResponseBody> getCouponList(String token, String customerId) {
        // The customer id is sent in a JSON body under "customerId", while the token is passed
        // separately.
        JsonObject request = new JsonObject();
        request.addProperty("customerId", customerId);
        return HttpClient.getInstance().getCouponList(token, request);
    }

    @Override
    public Observable<ResponseBody> getConvenienceCouponList(String token, String customerId) {
        // The customer id is not sent; only the token reaches this request.
        return HttpClient.getInstance().getGmePayCouponBox(token);
    }
}
