/*
 * Declares the two notice requests the view model makes, on top of the auth and user data access
 * it inherits from the privileged gateway contract.
 */
package com.galrorix.online.gmeremittance_native.notice.presenter;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface NoticeGatewayInterface extends PrivilegedGatewayInterface {
  Observable<ResponseBody> getNoticeList(String auth, String userID);

  Observable<ResponseBody> getNoticeDetail(String auth, String rowID);
}
