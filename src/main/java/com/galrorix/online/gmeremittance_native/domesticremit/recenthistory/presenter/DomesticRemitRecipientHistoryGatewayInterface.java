/*
 * Declares the fetch of a user's history for a date range and sender type, emitted as a raw
 * response body; auth and user ID come from the parent gateway.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.presenter;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface DomesticRemitRecipientHistoryGatewayInterface extends PrivilegedGatewayInterface {

    Observable<ResponseBody> getRecentHistory(String auth, String userIDNumber, String startDate
            , String endDate, String senderType);
}
