package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.guide.viewmodel

import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.ViewModelBase

/**
 * Each action only posts a numeric Event code, so the observer that acts on these codes must use
 * the same numbers.
 */
class SmartDepositGuideViewModel : ViewModelBase() {

    fun startQuickGuide() {
        // Event code for starting the quick guide
        event.value = Event(141)
    }

    fun findNearbyConvenienceStore() {
        // Event code for finding a nearby convenience store
        event.value = Event(142)
    }

}
