/*
 * Exposes an order's receipt and control number as observable LiveData fields, plus a plain brand
 * name, to the screen. getReceipt only forwards the order id to a repository that is given this
 * view model. onCleared disposes that repository's composite disposable.
 */
package com.galrorix.online.gmeremittance_native.gmepay.orders.detail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.gmepay.orders.detail.repository.GmePayOrderDetailRepository
import com.galrorix.online.gmeremittance_native.gmepay.orders.detail.repository.model.GmePayReceipt

class GmePayOrderDetailViewModel(val useCase: BaseUseCase): ViewModelBase() {

    var receipt = MutableLiveData(GmePayReceipt())

    var brandName = ""

    /**
     * Lazy, so the repository is built on first access, which may be the call in onCleared if
     * getReceipt never ran.
     */
    val repo: GmePayOrderDetailRepository by lazy {
        GmePayOrderDetailRepository(this)
    }

    var controlNumber = MutableLiveData("")

    fun getReceipt(orderId: String){
        repo.getReceipt(orderId)
    }

    override fun onCleared() {
        repo.compositeDisposable.dispose()
    }
}
