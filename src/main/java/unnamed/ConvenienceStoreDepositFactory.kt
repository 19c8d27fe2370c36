/*
 * Gives a ViewModelProvider the deposit and receipt view models, each built new on every call with
 * the one use case handed to the factory, so they share that instance. A request for any class
 * that neither view model can stand in for is refused with IllegalArgumentException.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.viewmodel.ConvenienceStoreReceiptViewModel
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel

/**
 * Builds the convenience-store deposit view models (deposit form, result and history, receipt),
 * each with the given use case.
 */
@Suppress("UNCHECKED_CAST")
class ConvenienceStoreDepositFactory(private val useCase: BaseUseCase) : ViewModelProvider.Factory {
    /**
     * The branches are tried in order and isAssignableFrom also accepts a supertype, so the
     * unchecked cast holds and create(ViewModel::class.java) returns the deposit view model from
     * the first branch.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ConvenienceStoreDepositViewModel::class.java)) {
            return ConvenienceStoreDepositViewModel(useCase) as T
        } else if (modelClass.isAssignableFrom(ConvenienceStoreReceiptViewModel::class.java)) {
            return ConvenienceStoreReceiptViewModel(useCase) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
