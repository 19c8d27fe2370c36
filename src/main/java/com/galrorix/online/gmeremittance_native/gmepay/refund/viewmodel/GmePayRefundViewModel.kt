/*
 * Keeps refund screen state in LiveData and hands network work to a repository that receives this
 * view model. Construction starts a profile fetch, and reFund starts the refund call. The
 * repository's disposables are disposed when the view model is cleared.
 */
package com.galrorix.online.gmeremittance_native.gmepay.refund.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.gmepay.refund.repository.GmePayRefundRepository

class GmePayRefundViewModel(val useCase: BaseUseCase) : ViewModelBase() {
    /**
     * Created on first access, which happens inside init through updateGmePayBalance.
     */
    val repo: GmePayRefundRepository by lazy {
        GmePayRefundRepository(
            this
        )
    }
    var inputAmount: String
    var currentBalance: MutableLiveData<String>
    var gmePayBalanceValue: MutableLiveData<String>
    var inputCheckErrorMsg: MutableLiveData<String>
    var isEnableBtn: MutableLiveData<Boolean>

    init {
        updateGmePayBalance()
        inputAmount = ""
        currentBalance = MutableLiveData("")
        gmePayBalanceValue = MutableLiveData("")
        inputCheckErrorMsg = MutableLiveData("")
        isEnableBtn = MutableLiveData(false)
    }

    fun reFund() {
        repo.refundGmePay()
    }

    private fun updateGmePayBalance() {
        repo.getUserProfile()
    }

    override fun onCleared() {
        repo.compositeDisposable.dispose()
    }
}
