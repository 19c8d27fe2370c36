/*
 * Fetches branch information by passing the given auth value to the shared HttpClient and
 * returning its Observable unchanged; subscribing, threading and parsing are left to the caller.
 */
package com.galrorix.online.gmeremittance_native.agentsV2.gateway;

import com.galrorix.online.gmeremittance_native.agentsV2.presenter.AgentListV2InteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class AgentListV2Gateway extends PrivilegedGateway
    implements AgentListV2InteractorInterface.AgentListV2GatewayInterface {

  @Override
  public Observable<ResponseBody> getBranchInfo(String auth) {
    return HttpClient.getInstance().getBranchInfo(auth);
  }
}
