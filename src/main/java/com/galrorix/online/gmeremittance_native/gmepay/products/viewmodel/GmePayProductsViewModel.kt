/*
 * Holds the state of the GME Pay products screen and raises navigation requests as Event values on
 * the inherited event LiveData, which FragmentGmePayProducts consumes. Loading goes through a
 * lazily created GmePayProductsRepository that receives this view model. The balance returned by
 * getRealGmePayBalance comes from that repository's gateway, and the repository's disposables are
 * released in onCleared.
 */
package com.galrorix.online.gmeremittance_native.gmepay.products.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.SELECT_GME_PAY_PRODUCT_ITEM
import com.galrorix.online.gmeremittance_native.base.START_RECHARGE
import com.galrorix.online.gmeremittance_native.base.START_REFUND
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.gmepay.model.GmePayProductItem
import com.galrorix.online.gmeremittance_native.gmepay.model.GmePayProducts
import com.galrorix.online.gmeremittance_native.gmepay.products.repository.GmePayProductsRepository
import com.galrorix.online.gmeremittance_native.gmepay.viewmodel.GmePayViewModel

class GmePayProductsViewModel(val useCase: BaseUseCase) : ViewModelBase() {

    var initRadioGroup: Boolean = false

    /**
     * Created on first access. onCleared also reads it, so the repository is built then if no load
     * ever ran.
     */
    val repo by lazy {
        GmePayProductsRepository(this)
    }

    /**
     * These event assignments use setValue, so they must run on the main thread, and the value is
     * updated at once.
     */
    fun startRechargeScreen(){
        // START_RECHARGE, START_REFUND and SELECT_GME_PAY_PRODUCT_ITEM must match the branches in
        // FragmentGmePayProducts.
        event.value = Event(START_RECHARGE)
    }

    fun startRefundScreen(){
        event.value = Event(START_REFUND)
    }

    var gmePayBalanceValue: MutableLiveData<String> = MutableLiveData("")

    var listMode: MutableLiveData<Int> = MutableLiveData(GmePayViewModel.LIST_MODE_GRID)

    /**
     * Starts as an empty item rather than null, so readers get a default until
     * selectProductItem(item) runs.
     */
    var selectProductItem: MutableLiveData<GmePayProductItem> = MutableLiveData(GmePayProductItem())

    var products: MutableLiveData<GmePayProducts> = MutableLiveData(GmePayProducts())

    fun getGmePayProduct() {
       repo.getUserProfile()
    }

    fun selectProductItem(selectItem: GmePayProductItem){
        // Set before the event so the observer reads this item when handling
        // SELECT_GME_PAY_PRODUCT_ITEM.
        selectProductItem.value = selectItem
        event.value = Event(SELECT_GME_PAY_PRODUCT_ITEM)
    }

    fun getRealGmePayBalance(): String{
        return repo.gateway.customerGmePayBalance
    }
    override fun onCleared() {
        // Disposing ends any subscriptions the repository still holds once the view model is
        // cleared.
        repo.compositeDisposable.dispose()
    }
}
