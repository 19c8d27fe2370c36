package com.galrorix.online.gmeremittance_native.withdrawal.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrorix.online.gmeremittance_native.base.CONTACT_CUSTOMER_CENTER
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.ViewModelBase

/**
 * Membership deletion screen: the contact button follows the confirmation box; back (finish) closes
 * it and the contact button sends CONTACT_CUSTOMER_CENTER to the activity.
 */
class WithdrawalViewModel : ViewModelBase() {

    var contactBtnEnable = MutableLiveData(false)

    fun contactUs() {
        event.value = Event(CONTACT_CUSTOMER_CENTER)
    }
}
