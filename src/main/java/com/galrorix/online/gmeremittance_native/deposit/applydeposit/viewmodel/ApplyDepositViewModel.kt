/*
 * Backs the deposit-application screen and its guided walkthrough. Bound LiveData fields carry the
 * typed amounts, error messages, button states and history, while tap handlers either emit an
 * Event code for the view or call the lazily built repository, which is given this view model. The
 * normal and guide flows send the same applyDeposit request, and isGuideApplyDeposit records which
 * flow made the latest one.
 */
package com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.repo.ApplyDepositRepository
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.repo.model.ApplyDepositListData
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.repo.model.ApplyDepositResult
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.repo.usecase.ApplyDepositUseCase

class ApplyDepositViewModel(val useCase: ApplyDepositUseCase) : ViewModelBase() {
    /**
     * Built on first use; onCleared disposes its compositeDisposable.
     */
    val repo by lazy { ApplyDepositRepository(this) }
    var sendingAccount = MutableLiveData<String>("")
    var sendingBank = MutableLiveData<String>("")
    var gmeWalletBalance = MutableLiveData<String>("")
    /**
     * Set by plusApplyBalance before PLUS_BALANCE is emitted, because setting LiveData value
     * notifies active observers at once and they must see the new amount.
     */
    var plusAmount = 0
    var inputAmount = MutableLiveData<String>("")
    var guideInputAmount = MutableLiveData<String>("")
    var applyCompleted = MutableLiveData<Boolean>(false)
    var isGuideApplyDeposit: Boolean = false
    var justApplyJustCompleted: Boolean =false
    var isShowApplyGuide = MutableLiveData<Boolean>(false)
    var isShowApplyCompleteGuide = MutableLiveData<Boolean>(false)
    var applyAmount = MutableLiveData<String>("")
    var applyDepositResult = MutableLiveData<ApplyDepositResult>(ApplyDepositResult())
    var inputAmountErrorMsg = MutableLiveData<String>("")
    var guideInputAmountErrorMsg = MutableLiveData<String>("")
    var walletNumber: String = ""
    var guideMode = false

    var applyBtnEnable = MutableLiveData<Boolean>(false)
    var guideApplyBtnEnable = MutableLiveData<Boolean>(false)
    var historyEmpty = MutableLiveData<Boolean>(true)
    var applyDepositListData = MutableLiveData<ApplyDepositListData>(ApplyDepositListData())

    fun plusApplyBalance(balance:Int) {
        plusAmount = balance
        event.value = Event(ApplyDepositViewModel.PLUS_BALANCE)
    }

    fun getUserProfile() {
        repo.getUserProfile()
    }

    fun clearInputAmount() {
        event.value = Event(ApplyDepositViewModel.CLEAR_AMOUNT)
    }

    fun guideClearInputAmount() {
        event.value = Event(ApplyDepositViewModel.GUIDE_CLEAR_AMOUNT)
    }

    fun applyDeposit() {
        isGuideApplyDeposit = false

        // A null amount sends nothing, while an empty string is still passed on; separators are
        // stripped, so "10,000" goes out as "10000".
        inputAmount.value?.let {
            repo.applyDeposit(it.replace(",",""))
        }
    }

    fun applyDepositForGuide() {
        // Set before the request starts so the flag already marks the guide flow.
        isGuideApplyDeposit = true
        guideInputAmount.value?.let {
            repo.applyDeposit(it.replace(",",""))
        }
    }

    fun cancelDeposit() {
        event.value = Event(ApplyDepositViewModel.CANCEL_AMOUNT)
    }

    fun showApplyDepositGuide() {
        event.value = Event(ApplyDepositViewModel.APPLY_GUIDE)
    }

    fun walletCopy() {
        event.value = Event(ApplyDepositViewModel.WALLET_COPY)
    }

    fun guideClose() {
        event.value = Event(ApplyDepositViewModel.GUIDE_CLOSE) // 가이드 닫기
    }

    fun applyCompleteGuideClose() {
        event.value = Event(ApplyDepositViewModel.COMPLETE_GUIDE_CLOSE)
    }

    override fun onCleared() {
        repo.compositeDisposable.dispose()
    }
    /**
     * Event codes for the view; the other two view models reuse GUIDE_CLOSE and WALLET_NUM_COPY,
     * and DEPOSIT_APPLY_GUIDE_APPLY uses 154, so new codes must stay distinct from all of these.
     */
    companion object {
        const val COMPLETE_GUIDE_CLOSE = 160
        const val GUIDE_CLEAR_AMOUNT = 159
        const val GUIDE_CLOSE = 158
        const val CLEAR_AMOUNT = 148
        const val CANCEL_AMOUNT = 151
        const val WALLET_COPY = 153
        const val WALLET_NUM_COPY = 152
        const val PLUS_BALANCE = 149
        const val APPLY_GUIDE = 147
    }
}
