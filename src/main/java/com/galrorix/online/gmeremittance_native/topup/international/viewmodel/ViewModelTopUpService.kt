package com.galrorix.online.gmeremittance_native.topup.international.viewmodel

import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.ViewModelBase

class ViewModelTopUpService : ViewModelBase() {
    fun startDomesticTopUp() {
        // Observers tell domestic from international top-up only by the code in the Event.
        event.value = Event(123)
    }

    fun startInternationalTopUp() {
        event.value = Event(124)
    }
}
