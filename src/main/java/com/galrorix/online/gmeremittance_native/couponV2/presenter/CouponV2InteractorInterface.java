/*
 * Declares the calls that fetch coupon data, each handing back the raw HTTP body as an RxJava
 * Observable for the subscriber to parse.
 */
package com.galrorix.online.gmeremittance_native.couponV2.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface CouponV2InteractorInterface extends BaseInteractorInterface {

    /**
     * Both lookups take the customer id and the order id.
     */
    interface CouponV2GatewayInterface extends PrivilegedGatewayInterface{
        Observable<ResponseBody> getCouponList(String customerId,String orderId);
        Observable<ResponseBody> getConvenienceCouponList(String customerId,String orderId);


    }
}
