/*
 * Hosts the loan home screen: it binds a fresh LoanHomeViewModel to the layout and turns the view
 * model's one-shot events into navigation. FINISH closes the screen, and
 * START_INTEREST_CALCULATION opens ActivityInterestCalculation. The observer reads lifecycleOwner
 * and viewModel from the binding, so initializeViewModel has to run first; otherwise no observer
 * is attached.
 */
package com.galrorix.online.gmeremittance_native.loan.view

import android.content.Intent
import androidx.lifecycle.Observer
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.base.START_INTEREST_CALCULATION
import com.galrorix.online.gmeremittance_native.databinding.ActivityLoanHomeBinding
import com.galrorix.online.gmeremittance_native.loan.pre_checking.view.ActivityInterestCalculation
import com.galrorix.online.gmeremittance_native.loan.viewmodel.LoanHomeViewModel

class ActivityLoanHome : BaseBindingActivityV2<ActivityLoanHomeBinding>() {

    override fun initializeViewModel() {
        // When context is null, neither lifecycleOwner nor viewModel is set, so
        // initializeEventObserver later finds nothing to observe.
        context?.let {
            binding.lifecycleOwner = this
            binding.viewModel = LoanHomeViewModel()
        }
    }

    override fun initializeEventObserver() {
        binding.lifecycleOwner?.let { lifecycleOwner ->
            binding.viewModel?.event?.observe(lifecycleOwner, Observer {
                // An event is acted on only the first time getContentIfNotHandled returns it. The
                // branch is then picked from peekContent, which reads the same value.
                val event = it.getContentIfNotHandled()
                if (event != null) {
                    when (it.peekContent()) {
                        FINISH -> {
                            binding.viewModel?.activityIdHandled()
                            finish()
                        }

                        // opens the interest calculation screen
                        START_INTEREST_CALCULATION -> {
                            binding.viewModel?.activityIdHandled()
                            startActivity(Intent(this, ActivityInterestCalculation::class.java))
                        }

                    }
                }
            })
        }
    }

    override fun getLayoutResId() = R.layout.activity_loan_home
}
