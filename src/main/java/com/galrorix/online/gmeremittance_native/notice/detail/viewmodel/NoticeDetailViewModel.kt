/*
 * Holds the detail screen's notice in LiveData and exposes a NoticeRepository over the given use
 * case.
 */
package com.galrorix.online.gmeremittance_native.notice.detail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.notice.repository.NoticeRepository
import com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNoticeEntity
import com.galrorix.online.gmeremittance_native.notice.repository.useCase.NoticeUseCase

class NoticeDetailViewModel(useCase: NoticeUseCase) : ViewModelBase() {

    val repo by lazy {
        NoticeRepository(useCase)
    }

    /**
     * Starts non-null, from an entity of empty strings and false, before any notice is assigned.
     */
    var data: MutableLiveData<GmeNoticeEntity> = MutableLiveData(GmeNoticeEntity("", "", "", "", "", false))
}
