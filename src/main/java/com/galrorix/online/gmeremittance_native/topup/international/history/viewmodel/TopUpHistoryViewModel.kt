/*
 * Keeps the state of the international top-up history screen and turns taps into screen events.
 * Its repository requests the history when the view model is built and fills historyData and
 * neverChangeHistoryData from each successful reply. onCleared disposes that repository's
 * subscriptions.
 */
package com.galrorix.online.gmeremittance_native.topup.international.history.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.SHOW_CALENDAR
import com.galrorix.online.gmeremittance_native.base.START_GLOBAL_TOP_UP_RECEIPT_ACTIVITY
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.topup.international.history.model.InternationalTopUpHistoryData
import com.galrorix.online.gmeremittance_native.topup.international.history.model.InternationalTopUpResponse
import com.galrorix.online.gmeremittance_native.topup.international.history.viewmodel.repository.TopUpRepository

/**
 * Subclasses ViewModelBase and raises Events START_GLOBAL_TOP_UP_RECEIPT_ACTIVITY and
 * SHOW_CALENDAR for the screen; data comes from TopUpRepository, which is bound to this instance.
 */
class TopUpHistoryViewModel(val useCase: BaseUseCase) : ViewModelBase() {

    /**
     * Built lazily on first use, which is the init block below, so the repository gets a reference
     * to this view model before its other properties are set.
     */
    val repo: TopUpRepository by lazy { TopUpRepository(this) }

    // The history request starts before the remaining state is set up
    init {
        repo.getHistoryList(null, "", "")
    }

    var historyData: MutableLiveData<InternationalTopUpResponse> =
        MutableLiveData(InternationalTopUpResponse(ArrayList()))

    /**
     * Gets the same server list as historyData on every successful response, and nothing in this
     * class changes it afterwards.
     */
    var neverChangeHistoryData = InternationalTopUpResponse(ArrayList())


    var selectHistoryData =
        MutableLiveData(InternationalTopUpHistoryData())

    var searchWord = MutableLiveData("")
    var fromDate = MutableLiveData("")
    var toDate = MutableLiveData("")
    var noHistoryFound = MutableLiveData(false)

    fun selectHistoryItem(item: InternationalTopUpHistoryData) {
        // The item is stored before the event fires, so the screen that handles the receipt event
        // can already read the chosen item.
        selectHistoryData.value = item
        event.value = Event(START_GLOBAL_TOP_UP_RECEIPT_ACTIVITY)
    }

    fun onClickCalendar() {
        event.value = Event(SHOW_CALENDAR)
    }

    /**
     * Disposing stops a request that is still in flight, so no result is written into this view
     * model after it is cleared.
     */
    override fun onCleared() {
        repo.compositeDisposable.dispose()
    }
}
