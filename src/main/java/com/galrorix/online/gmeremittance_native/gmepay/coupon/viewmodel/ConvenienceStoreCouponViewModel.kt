/*
 * Holds the state for choosing a convenience-store brand and a coupon, and for requesting that
 * coupon's issue. makeCouponData reads the brands of categoryId from the local database on an IO
 * coroutine, posts them and selects the first brand. Screen taps then replace the selected brand
 * or coupon. redeemProcess raises the purchase dialog event, and requestCouponIssue sends the
 * chosen coupon through the repository. categoryId must be set before makeCouponData, and the
 * repository's subscriptions end in onCleared.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.SHOW_PURCHASE_GIFT_CARD_DLG
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.Brand
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.CategoryProduct
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.ConvenienceStoreData
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.RequestCouponIssue
import com.galrorix.online.gmeremittance_native.gmepay.coupon.repository.ConvenienceStoreCouponRepository
import com.galrorix.online.gmeremittance_native.gmepay.repository.database.GmePayCategoryDataBase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConvenienceStoreCouponViewModel(val useCase: BaseUseCase) : ViewModelBase() {

    val repo by lazy { ConvenienceStoreCouponRepository(this) }

    var convenienceStoreBrandData: MutableLiveData<ConvenienceStoreData> = MutableLiveData(ConvenienceStoreData())
    var selectStoreData: MutableLiveData<Brand> = MutableLiveData(Brand())
    var selectCouponData: MutableLiveData<CategoryProduct> = MutableLiveData(CategoryProduct())

    var selectProductName = ""
    var orderId = ""
    var gmePayPoint: Double? = 0.00
    var categoryName: String? = null
    var categoryId: String? = null

    // Loads the brands of the current category from the local database and selects the first one.
    fun makeCouponData() {
        // The block runs off the main thread, so results go out through postValue rather than a
        // direct value assignment.
        CoroutineScope(Dispatchers.IO).launch {
            // When categoryId is null, nothing is queried and the live data keeps its defaults.
            categoryId?.let { categoryId ->
                val list = GmePayCategoryDataBase.instance?.gmePayCategoryDao()?.getDataById(id = categoryId)
                var brandList: ArrayList<Brand>? = null
                // Only the first matching category's brands are used, and a null or empty query
                // result posts nothing.
                list?.let { gmePayCategory ->
                    if (gmePayCategory.isNotEmpty()) {
                        brandList= gmePayCategory[0].brand
                    }
                }
                brandList?.let {
                    convenienceStoreBrandData.postValue(ConvenienceStoreData(it))
                    // An empty brand list still posts empty store data but leaves the previous
                    // brand selected.
                    it.firstOrNull()?.let { brand -> selectStoreData.postValue(brand) }
                }
            }
        }
    }

    fun selectConvenienceStore(selectItem: Brand) {
        selectStoreData.value = selectItem
    }

    fun redeemProcess(selectItem: CategoryProduct) {
        selectCouponData.value = selectItem
        // The coupon is stored before the event fires, so the dialog opened by the event can read
        // it.
        event.value = Event(SHOW_PURCHASE_GIFT_CARD_DLG)
    }

    fun requestCouponIssue(pw: String, isBio: Boolean) {
        // When no coupon with an id is selected, no issue request is sent.
        selectCouponData.value?.id?.let {
            // The request carries the gateway's user ID number, the coupon id, the entered
            // password and whether biometrics were used.
            repo.couponsIssue(RequestCouponIssue(repo.gateway.userIDNumber, it, pw, isBio) )
        }
    }

    override fun onCleared() {
        repo.compositeDisposable.dispose()
    }
}
