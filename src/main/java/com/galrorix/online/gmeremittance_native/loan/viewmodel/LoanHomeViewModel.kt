package com.galrorix.online.gmeremittance_native.loan.viewmodel

import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.ViewModelBase

class LoanHomeViewModel : ViewModelBase() {

    fun startInterestCalculation(){
        // ActivityLoanHome maps 172 to the interest calculation screen.
        event.value = Event(172)
    }


}
