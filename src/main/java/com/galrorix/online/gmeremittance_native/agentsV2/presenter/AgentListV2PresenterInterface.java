package com.galrorix.online.gmeremittance_native.agentsV2.presenter;

import com.galrorix.online.gmeremittance_native.agentsV2.model.AgentInfoModel;
import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;

import java.util.List;

public interface AgentListV2PresenterInterface extends BasePresenterInterface {
  /**
   * Points the callbacks at a recreated view, as the presenter outlives the activity or fragment.
   */
  void setView(AgentListV2ContractInterface view);

  /**
   * Starts the fetch asynchronously; the result reaches the view through the contract below.
   */
  void getAllData();

  interface AgentListV2ContractInterface extends BaseContractInterface {
    /**
     * Called on the main thread, and only after a response with code "0".
     */
    void showAgentListToUser(List<AgentInfoModel> agentInfoModelList);
  }
}
