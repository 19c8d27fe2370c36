/*
 * Exposes one action that posts a START_INTEREST_CALCULATION event on the inherited event stream,
 * which ActivityLoanHome turns into navigation.
 */
package com.galrorix.online.gmeremittance_native.loan.viewmodel

import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.START_INTEREST_CALCULATION
import com.galrorix.online.gmeremittance_native.base.ViewModelBase

class LoanHomeViewModel : ViewModelBase() {

    fun startInterestCalculation(){
        // ActivityLoanHome maps START_INTEREST_CALCULATION to the interest calculation screen.
        event.value = Event(START_INTEREST_CALCULATION)
    }


}
