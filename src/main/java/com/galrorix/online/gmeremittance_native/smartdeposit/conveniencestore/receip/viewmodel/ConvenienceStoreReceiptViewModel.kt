/*
 * Holds the receipt screen's state: the transfer id, a receipt model and three string LiveData
 * fields that start empty. It also holds a lazily created repository that is handed this view
 * model.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.model.SmartDepositReceipt
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.repository.SmartDepositReceiptRepository

class ConvenienceStoreReceiptViewModel(val useCase: BaseUseCase) : ViewModelBase() {

    var transactionId: String? = null
    var receiptData: MutableLiveData<SmartDepositReceipt> = MutableLiveData(SmartDepositReceipt())
    var amount = MutableLiveData("")
    var serviceFee = MutableLiveData("")
    var date = MutableLiveData("")

    val repo by lazy {
        SmartDepositReceiptRepository(this)
    }

    override fun onCleared() {
        // dispose() leaves the container unusable afterwards, unlike the activity's clear(). If
        // repo was never touched, this access creates it just to dispose it.
        repo.compositeDisposable.dispose()
    }

}
