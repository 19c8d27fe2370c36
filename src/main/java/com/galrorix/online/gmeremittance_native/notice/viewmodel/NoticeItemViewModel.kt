package com.galrorix.online.gmeremittance_native.notice.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.NOTICE_DETAIL
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.notice.repository.model.EventItem
import com.galrorix.online.gmeremittance_native.notice.repository.useCase.NoticeUseCase

/**
 * One page of the event pop-up: its event and the title shown over the image.
 */
class NoticeItemViewModel(val useCase: NoticeUseCase) : ViewModelBase() {

    var data = MutableLiveData<EventItem>()

    var title = MutableLiveData("")

    /**
     * Event code that opens the notice detail of this page's event.
     */
    fun showDetail() {
        event.value = Event(NOTICE_DETAIL)
    }
}
