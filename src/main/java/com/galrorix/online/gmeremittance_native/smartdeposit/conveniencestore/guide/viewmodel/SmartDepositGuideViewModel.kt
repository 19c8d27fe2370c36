package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.guide.viewmodel

import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.FIND_NEARBY_CONVENIENCE_STORE
import com.galrorix.online.gmeremittance_native.base.SMART_DEPOSIT_QUICK_GUIDE
import com.galrorix.online.gmeremittance_native.base.ViewModelBase

/**
 * Each action only posts a numeric Event code, so the observer that acts on these codes must use
 * the same codes.
 */
class SmartDepositGuideViewModel : ViewModelBase() {

    fun startQuickGuide() {
        // Event code for starting the quick guide
        event.value = Event(SMART_DEPOSIT_QUICK_GUIDE)
    }

    fun findNearbyConvenienceStore() {
        // Event code for finding a nearby convenience store
        event.value = Event(FIND_NEARBY_CONVENIENCE_STORE)
    }

}
