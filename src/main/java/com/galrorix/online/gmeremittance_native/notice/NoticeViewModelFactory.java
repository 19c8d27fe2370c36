/*
 * Lets the ViewModelProvider build a NoticeViewModel, whose constructor needs a view contract and
 * a gateway that a default factory cannot supply.
 */
package com.galrorix.online.gmeremittance_native.notice;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galrorix.online.gmeremittance_native.notice.gateway.NoticeGateway;
import com.galrorix.online.gmeremittance_native.notice.presenter.NoticePresenterInterface;
import com.galrorix.online.gmeremittance_native.notice.presenter.NoticeViewModel;

public class NoticeViewModelFactory implements ViewModelProvider.Factory {

  /**
   * Held so every view model this factory creates reports back to the same screen.
   */
  private final NoticePresenterInterface.NoticeViewContractInterface view;

  public NoticeViewModelFactory(
      NoticePresenterInterface.NoticeViewContractInterface noticeView) {
    this.view = noticeView;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // Each call builds a fresh NoticeGateway, which is then cast to the requested type.
    return (T) new NoticeViewModel(view, new NoticeGateway());
  }
}
