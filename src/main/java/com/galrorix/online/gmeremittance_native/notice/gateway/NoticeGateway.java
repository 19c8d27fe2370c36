/*
 * Builds the JSON request bodies for the notice list and notice detail calls. It passes each body,
 * together with the auth value, to the shared HttpClient instance and returns the raw response
 * body stream for the caller to parse.
 */
package com.galrorix.online.gmeremittance_native.notice.gateway;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.notice.presenter.NoticeGatewayInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class NoticeGateway extends PrivilegedGateway implements NoticeGatewayInterface {

  @Override
  public Observable<ResponseBody> getNoticeList(String auth, String userID) {
    JsonObject payload = new JsonObject();
    // The list is requested per customer, so the user id is sent under the key customerId.
    payload.addProperty("customerId", userID);

    return HttpClient.getInstance().getNoticeList(auth, payload);
  }

  @Override
  public Observable<ResponseBody> getNoticeDetail(String auth, String rowID) {
    JsonObject payload = new JsonObject();
    payload.addProperty("rowId", rowID);

    return HttpClient.getInstance().getNoticeDetail(auth, payload);
  }
}
