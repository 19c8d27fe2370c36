/*
 * Turns deposit-menu actions into one-time signals. Each start or close method sets the inherited
 * event to a new Event carrying one SHOW_ constant, for an observer of it to act on.
 */
package com.galrorix.online.gmeremittance_native.deposit.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.SHOW_APPLY_DEPOSIT_GUIDE
import com.galrorix.online.gmeremittance_native.base.SHOW_ATM_DEPOSIT
import com.galrorix.online.gmeremittance_native.base.SHOW_AUTO_DEBIT_DEPOSIT
import com.galrorix.online.gmeremittance_native.base.SHOW_DEPOSIT_GUIDE_CLOSE
import com.galrorix.online.gmeremittance_native.base.SHOW_STORE_DEPOSIT
import com.galrorix.online.gmeremittance_native.base.ViewModelBase

class DepositMenuViewModel : ViewModelBase() {
    var isDeposit = MutableLiveData(true)
    /**
     * Written only by startGmeWalletDeposit and kept after that call, so later readers see the
     * last mode passed.
     */
    var guideMode: Boolean = false

    fun startGmeWalletDeposit(guideMode: Boolean) {
        // Stored before the event is raised so that a handler of the event already reads the new
        // mode.
        this.guideMode = guideMode
        event.value = Event(SHOW_APPLY_DEPOSIT_GUIDE)
    }

    fun startAutoDebitDeposit() {
        event.value = Event(SHOW_AUTO_DEBIT_DEPOSIT)
    }

    fun startAtmDeposit() {
        event.value = Event(SHOW_ATM_DEPOSIT)
    }

    fun startStoreDeposit() {
        event.value = Event(SHOW_STORE_DEPOSIT)
    }

    fun guideClose() {
        event.value = Event(SHOW_DEPOSIT_GUIDE_CLOSE)
    }
}
