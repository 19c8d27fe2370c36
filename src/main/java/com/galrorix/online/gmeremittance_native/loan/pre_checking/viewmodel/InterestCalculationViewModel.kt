/*
 * Holds the loan calculator form state as LiveData: amount, rate and period as raw text, one error
 * message per field, and a flag for whether calculation is enabled, which starts false.
 */
package com.galrorix.online.gmeremittance_native.loan.pre_checking.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrorix.online.gmeremittance_native.base.CALCULATION
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.ViewModelBase

class InterestCalculationViewModel : ViewModelBase() {

    var calculationEnable: MutableLiveData<Boolean> = MutableLiveData(false)
    var inputAmount: MutableLiveData<String> = MutableLiveData("")
    var inputRates: MutableLiveData<String> = MutableLiveData("")
    var inputPeriod: MutableLiveData<String> = MutableLiveData("")
    var inputAmountError: MutableLiveData<String> = MutableLiveData("")
    var inputRateError: MutableLiveData<String> = MutableLiveData("")
    var inputPeriodError: MutableLiveData<String> = MutableLiveData("")

    // Notifies the observer that a calculation was requested
    fun calculation() {
        // Wrapping it in Event lets the observer consume CALCULATION once via contentIfNotHandled,
        // as the result screen does with FINISH.
        this.event.value = Event(CALCULATION)
    }
}
