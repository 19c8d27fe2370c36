/*
 * Defines the notice presenter: the fetch methods start loading the list or one notice's detail,
 * and the results arrive through the two LiveData getters. The nested view contract adds the
 * callbacks for preparing the list views and opening the detail screen.
 */
package com.galrorix.online.gmeremittance_native.notice.presenter;

import androidx.lifecycle.LiveData;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.notice.model.NoticeDTO;
import com.galrorix.online.gmeremittance_native.notice.model.NoticeDetailDTO;

import java.util.List;

public interface NoticePresenterInterface extends BasePresenterInterface {

  LiveData<List<NoticeDTO>> getNoticeListLiveData();

  LiveData<NoticeDetailDTO> getNoticeDetailLiveData();

  void fetchNoticeListLiveData();

  void fetchNoticeDetail(NoticeDTO notice);

  interface NoticeViewContractInterface extends BaseContractInterface {
    void lazyInitViews();

    void showDetailScreen();
  }
}
