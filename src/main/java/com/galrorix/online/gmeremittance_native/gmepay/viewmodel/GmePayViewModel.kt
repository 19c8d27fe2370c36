/*
 * Holds screen state for a GmePay order list: refresh and paging flags, the loaded orders and an
 * empty-result flag. Each of these is a MutableLiveData that starts from a set value, so observers
 * get a value as soon as they subscribe.
 */
package com.galrorix.online.gmeremittance_native.gmepay.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.gmepay.orders.model.GmePayOrders

class GmePayViewModel constructor(val useCase: BaseUseCase) : ViewModelBase() {
    /**
     * A plain field rather than LiveData, so nothing is notified when it changes.
     */
    var initRefreshView: Boolean = false
    var refreshing = MutableLiveData(false)
    var pagerFinished = MutableLiveData(false)
    var orders = MutableLiveData(GmePayOrders())
    var showDataNotFoundView = MutableLiveData(false)

    companion object {
        // Display modes for the product list; compared as plain ints.
        const val LIST_MODE_LIST = 0
        const val LIST_MODE_GRID = 1
    }
}
