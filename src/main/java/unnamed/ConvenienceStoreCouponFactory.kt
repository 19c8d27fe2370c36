/*
 * Gives a ViewModelProvider the two coupon view models for this screen group, each built new on
 * every call with the one use case handed to the factory, so they share that instance. A request
 * for any class that neither view model can stand in for is refused with IllegalArgumentException.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponBarcodeViewModel
import com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponViewModel

/**
 * Builds the convenience-store coupon view models (purchase and barcode), each with the given use
 * case.
 */
@Suppress("UNCHECKED_CAST")
class ConvenienceStoreCouponFactory(private val useCase: BaseUseCase) : ViewModelProvider.Factory {
    /**
     * isAssignableFrom is true when the requested class is the built class or a supertype of it,
     * so the unchecked cast holds; the first match wins, so create(ViewModel::class.java) returns
     * a ConvenienceStoreCouponViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ConvenienceStoreCouponViewModel::class.java)) {
            return ConvenienceStoreCouponViewModel(useCase) as T
        } else if (modelClass.isAssignableFrom(ConvenienceStoreCouponBarcodeViewModel::class.java)) {
            return ConvenienceStoreCouponBarcodeViewModel(useCase) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
