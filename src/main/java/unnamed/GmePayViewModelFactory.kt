/*
 * Gives a ViewModelProvider the five Pay view models: the main one, products, coupons, orders and
 * order detail. Each call builds a new instance with the one use case handed to the factory, so
 * every view model it makes shares that instance. Only these five classes, or a supertype of one,
 * are accepted; anything else is refused with IllegalArgumentException.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.GmePayCouponsViewModel
import com.galrorix.online.gmeremittance_native.gmepay.orders.detail.viewmodel.GmePayOrderDetailViewModel
import com.galrorix.online.gmeremittance_native.gmepay.orders.viewmodel.GmePayOrdersViewModel
import com.galrorix.online.gmeremittance_native.gmepay.products.viewmodel.GmePayProductsViewModel
import com.galrorix.online.gmeremittance_native.gmepay.viewmodel.GmePayViewModel

/**
 * Builds the Pay wallet view models (main screen, products, coupon box, orders, order detail),
 * each with the given use case.
 */
@Suppress("UNCHECKED_CAST")
class GmePayViewModelFactory(private val useCase: BaseUseCase) : ViewModelProvider.Factory {
    /**
     * isAssignableFrom is true when the requested class is the built class or one of its
     * supertypes, so the unchecked cast always yields a T. The branches are tried in order, so a
     * request for ViewModel itself gets a GmePayViewModel. A new class needs its own branch here
     * or it reaches the exception.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(GmePayViewModel::class.java)) {
            return GmePayViewModel(useCase) as T
        } else if (modelClass.isAssignableFrom(GmePayProductsViewModel::class.java)) {
            return GmePayProductsViewModel(useCase) as T
        } else if (modelClass.isAssignableFrom(GmePayCouponsViewModel::class.java)) {
            return GmePayCouponsViewModel(useCase) as T
        } else if (modelClass.isAssignableFrom(GmePayOrdersViewModel::class.java)) {
            return GmePayOrdersViewModel(useCase) as T
        } else if (modelClass.isAssignableFrom(GmePayOrderDetailViewModel::class.java)) {
            return GmePayOrderDetailViewModel(useCase) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
