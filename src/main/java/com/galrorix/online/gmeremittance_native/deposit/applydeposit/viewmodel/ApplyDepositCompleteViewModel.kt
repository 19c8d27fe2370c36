/*
 * Holds the applied amount and wallet number for the completion screen and turns copy and close
 * taps into one-shot events, using the event codes defined on ApplyDepositViewModel.
 */
package com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.ViewModelBase

class ApplyDepositCompleteViewModel: ViewModelBase() {
    var applyAmount = MutableLiveData<String>("")
    var walletNumber = MutableLiveData<String>("")

    fun showWalletCopy() {
        event.value = Event(ApplyDepositViewModel.WALLET_NUM_COPY)
    }

    fun guideClose() {
        event.value = Event(ApplyDepositViewModel.GUIDE_CLOSE) // 가이드 닫기
    }
}
