/*
 * Backs the coupon box screen. getGmePayCouponBox hands loading of the coupon list to a lazily
 * built repository. The list, total count and not-found flag are live data fields that start with
 * empty defaults for the screen to observe. Picking a coupon stores it and then raises a selection
 * event, and clearing the view model disposes the repository's subscriptions.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.SELECT_GME_PAY_COUPON_ITEM
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.GmePayBoxProductItem
import com.galrorix.online.gmeremittance_native.gmepay.coupon.repository.GmePayCouPonsRepository
import com.galrorix.online.gmeremittance_native.gmepay.model.GmePayCoupons

class GmePayCouponsViewModel(val useCase: BaseUseCase) : ViewModelBase() {

    /**
     * The repository is created on first use and receives this view model.
     */
    val repo by lazy { GmePayCouPonsRepository(this) }

    var coupons: MutableLiveData<GmePayCoupons> = MutableLiveData(GmePayCoupons())
    var couponTotalCount: MutableLiveData<String> = MutableLiveData("")
    var couponShowDataNotFoundView: MutableLiveData<Boolean> = MutableLiveData(false)
    var selectCouponItem: MutableLiveData<GmePayBoxProductItem> = MutableLiveData(GmePayBoxProductItem())

    fun getGmePayCouponBox() {
        repo.getGmePayCouponList()
    }

    fun selectCouponItem(selectItem: GmePayBoxProductItem) {
        selectCouponItem.value = selectItem
        // The event fires only after the item is stored, so whatever handles the event sees the
        // new selection.
        event.value = Event(SELECT_GME_PAY_COUPON_ITEM)
    }

    override fun onCleared() {
        repo.compositeDisposable.dispose()
    }
}
