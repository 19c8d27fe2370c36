/*
 * Supplies the agent-list presenter to the lifecycle ViewModel machinery, handing it the view
 * given at construction and a new gateway.
 */
package com.galrorix.online.gmeremittance_native.agentsV2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galrorix.online.gmeremittance_native.agentsV2.gateway.AgentListV2Gateway;
import com.galrorix.online.gmeremittance_native.agentsV2.presenter.AgentListV2Presenter;
import com.galrorix.online.gmeremittance_native.agentsV2.presenter.AgentListV2PresenterInterface;

public class AgentListViewModelFactory implements ViewModelProvider.Factory {
  private final AgentListV2PresenterInterface.AgentListV2ContractInterface view;

  public AgentListViewModelFactory(
      AgentListV2PresenterInterface.AgentListV2ContractInterface view) {
    this.view = view;
  }

  /**
   * modelClass is not checked: each call builds a fresh presenter and casts it, so callers must
   * request AgentListV2Presenter or a type it implements.
   */
  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    //noinspection unchecked
    return (T) new AgentListV2Presenter(view, new AgentListV2Gateway());
  }
}
