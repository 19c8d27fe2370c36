/*
 * Turns the two top-up choices into navigation events; this view model starts nothing itself and
 * leaves launching to whoever observes event.
 */
package com.galrorix.online.gmeremittance_native.topup.international.viewmodel

import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.START_DOMESTIC_TOP_UP_ACTIVITY
import com.galrorix.online.gmeremittance_native.base.START_INTERNATIONAL_TOP_UP_ACTIVITY
import com.galrorix.online.gmeremittance_native.base.ViewModelBase

class ViewModelTopUpService : ViewModelBase() {
    /**
     * Each call emits a fresh Event instance.
     */
    fun startDomesticTopUp() {
        event.value = Event(START_DOMESTIC_TOP_UP_ACTIVITY)
    }

    fun startInternationalTopUp() {
        event.value = Event(START_INTERNATIONAL_TOP_UP_ACTIVITY)
    }
}
