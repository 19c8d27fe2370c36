/*
 * Holds the state of a GmePay orders screen as LiveData fields and hands order fetching to a
 * GmePayOrdersRepository built with this view model. Choosing an order copies its id, number and
 * brand into plain fields before posting SELECT_GME_PAY_ORDER_ITEM, so the event handler can read
 * them. Opening the calendar is likewise signalled through the shared event LiveData. When the
 * view model is cleared, the repository's subscriptions are disposed.
 */
package com.galrorix.online.gmeremittance_native.gmepay.orders.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.SELECT_GME_PAY_ORDER_ITEM
import com.galrorix.online.gmeremittance_native.base.SHOW_CALENDAR
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.gmepay.model.GmePayProducts
import com.galrorix.online.gmeremittance_native.gmepay.orders.model.GmePayOrderItem
import com.galrorix.online.gmeremittance_native.gmepay.orders.model.GmePayOrders
import com.galrorix.online.gmeremittance_native.gmepay.orders.repository.GmePayOrdersRepository

class GmePayOrdersViewModel(val useCase: BaseUseCase) : ViewModelBase() {

    /**
     * Created lazily on first access. If no fetch ever happens, onCleared is what creates it, and
     * then disposes its empty CompositeDisposable straight away.
     */
    val repo : GmePayOrdersRepository by lazy {
        GmePayOrdersRepository(this)
    }

    var neverChangeOrdersData : GmePayOrders = GmePayOrders(mutableListOf())

    var showDataNotFoundView = MutableLiveData<Boolean>(false)
    var orders = MutableLiveData<GmePayOrders>(GmePayOrders())

    var orderSearchWord = MutableLiveData<String>("")
    var visibleDateContainer = MutableLiveData<Boolean>(false)

    var fromOrderDate = MutableLiveData<String>("")
    var toOrderDate = MutableLiveData<String>("")

    var selectOrderNumber : String = ""
    var selectOrderId : String = ""
    var brandName : String = ""

    var products = MutableLiveData<GmePayProducts>(GmePayProducts())

    /**
     * The dates and the initFilerView flag are passed through unchanged. This method checks no
     * date range and no empty strings.
     */
    fun getGmePayOrders(startDate : String, endDate : String, initFilerView : Boolean){


        repo.getGmePayOrders(startDate, endDate, initFilerView)

    }

    fun showDateCalendar(){
        event.value = Event(SHOW_CALENDAR)
    }

    fun selectOrderItem(selectItem : GmePayOrderItem){

        selectOrderId = selectItem.orderId
        selectOrderNumber = selectItem.orderNumber
        brandName = selectItem.brand

        // The selection fields are set before the event is posted, so the handler of
        // SELECT_GME_PAY_ORDER_ITEM reads this item, not the previous one.
        event.value = Event(SELECT_GME_PAY_ORDER_ITEM)

    }

    /**
     * Disposing the shared CompositeDisposable cancels every request the repository has added to
     * it, so no callback reaches this view model after it is cleared.
     */
    override fun onCleared() {
        repo.compositeDisposable.dispose()
    }

}
