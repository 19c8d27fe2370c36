package com.galrorix.online.gmeremittance_native.deposit.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.ViewModelBase

class DepositMenuViewModel : ViewModelBase() {
    var isDeposit = MutableLiveData(true)
    var guideMode: Boolean = false

    /**
     * Stores guideMode before posting the event, so an observer reacting to it reads this call's
     * value.
     */
    fun startGmeWalletDeposit(guideMode: Boolean) {
        this.guideMode = guideMode
        event.value = Event(147)
    }

    fun startAutoDebitDeposit() {
        event.value = Event(155)
    }

    fun startAtmDeposit() {
        event.value = Event(156)
    }

    fun startStoreDeposit() {
        event.value = Event(157)
    }

    fun guideClose() {
        event.value = Event(158)
    }
}
