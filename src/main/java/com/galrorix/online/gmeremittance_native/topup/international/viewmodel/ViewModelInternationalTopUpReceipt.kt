/*
 * Holds international top-up receipt state: a transaction id and LiveData for receipt data and
 * formatted amount, date, sent amount and rate, plus a repository whose subscriptions end on
 * clear.
 */
package com.galrorix.online.gmeremittance_native.topup.international.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.topup.international.model.TopUpReceiptData
import com.galrorix.online.gmeremittance_native.topup.international.repository.InternationalTopUpReceiptRepository

class ViewModelInternationalTopUpReceipt(var useCase: BaseUseCase) : ViewModelBase() {
    val repo: InternationalTopUpReceiptRepository by lazy {
        InternationalTopUpReceiptRepository(
            this
        )
    }
    var transactionId: String? = null
    var receiptData = MutableLiveData<TopUpReceiptData>(TopUpReceiptData())
    var amount = MutableLiveData<String>("")
    var date = MutableLiveData<String>("")
    var sentAmount = MutableLiveData<String>("")
    var originalExRate = MutableLiveData<String>("")

    /**
     * Reading repo here builds it if nothing used it yet, so the dispose call always has a target.
     */
    override fun onCleared() {
        repo.compositeDisposable.dispose()
    }
}
