/*
 * Declares the gateway contract for the agent list: a branch-info request plus the auth and
 * user-data helpers inherited from PrivilegedGatewayInterface, which the presenter also calls.
 */
package com.galrorix.online.gmeremittance_native.agentsV2.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface AgentListV2InteractorInterface extends BaseInteractorInterface {
  interface AgentListV2GatewayInterface extends PrivilegedGatewayInterface {
    Observable<ResponseBody> getBranchInfo(String auth);
  }
}
