/*
 * Drives the deposit-application guide: showApplyDeposit stores the requested guide mode before
 * emitting DEPOSIT_APPLY_GUIDE_APPLY so the observer can read it, and closing reuses
 * ApplyDepositViewModel's GUIDE_CLOSE code.
 */
package com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel

import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.ViewModelBase

class DepositApplyGuideViewModel : ViewModelBase() {
    var fromApplyDeposit: Boolean = false
    var guideMode: Boolean = false
    fun showApplyDeposit(guideMode:Boolean) {
        this.guideMode = guideMode
        event.value = Event(DEPOSIT_APPLY_GUIDE_APPLY)
    }
    fun guideClose() {
        event.value = Event(ApplyDepositViewModel.GUIDE_CLOSE) // 가이드 닫기
    }
    companion object {
        const val DEPOSIT_APPLY_GUIDE_APPLY = 154
    }
}
