package com.galrorix.online.gmeremittance_native.gmepay.products.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager

import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.gmepay.model.GmePayProductItem
import com.galrorix.online.gmeremittance_native.gmepay.model.GmePayProducts
import com.galrorix.online.gmeremittance_native.gmepay.products.repository.GmePayProductsRepository

class GmePayProductsViewModel(val useCase: BaseUseCase) : ViewModelBase() {

    var initRadioGroup: Boolean = false

    /**
     * Created on first access; onCleared touches it too, so an unused repo is built just to be
     * disposed.
     */
    val repo by lazy {
        GmePayProductsRepository(this)
    }

    fun startRechargeScreen(){
        // 136, 139 and 134 must match the branches in FragmentGmePayProducts.
        event.value = Event(136)
    }

    fun startRefundScreen(){
        event.value = Event(139)
    }

    var gmePayBalanceValue: MutableLiveData<String> = MutableLiveData("")

    var listMode: MutableLiveData<Int> = MutableLiveData(LinearLayoutManager.VERTICAL)

    var selectProductItem: MutableLiveData<GmePayProductItem> = MutableLiveData(GmePayProductItem())

    var products: MutableLiveData<GmePayProducts> = MutableLiveData(GmePayProducts())

    fun getGmePayProduct() {
       repo.getUserProfile()
    }

    fun selectProductItem(selectItem: GmePayProductItem){
        // Set before the event so the observer reads this item when handling 134.
        selectProductItem.value = selectItem
        event.value = Event(134)
    }

    fun getRealGmePayBalance(): String{
        // Reads the gateway directly, not gmePayBalanceValue.
        return repo.gateway.customerGmePayBalance
    }
    override fun onCleared() {
        repo.compositeDisposable.dispose()
    }
}
