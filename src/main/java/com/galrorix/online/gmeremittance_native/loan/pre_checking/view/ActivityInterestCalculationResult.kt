/*
 * Shows the month-by-month repayment schedule for a loan calculation passed in through the
 * launching intent. initializeViewModel creates the view model and attaches it to the binding.
 * initializeEventObserver then watches for FINISH, loads the CalculationData extra into the view
 * model and asks it to build the schedule, which data binding hands to the list.
 */
package com.galrorix.online.gmeremittance_native.loan.pre_checking.view

import androidx.lifecycle.Observer
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.databinding.ActivityInterestCalculationResultBinding
import com.galrorix.online.gmeremittance_native.loan.pre_checking.model.CalculationData
import com.galrorix.online.gmeremittance_native.loan.pre_checking.viewmodel.InterestCalculationResultViewModel

class ActivityInterestCalculationResult : BaseBindingActivityV2<ActivityInterestCalculationResultBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_interest_calculation_result
    }

    override fun initializeViewModel() {
        this.context?.let {
            // The observer setup below runs only when lifecycleOwner is set, so this assignment
            // has to happen first.
            binding.lifecycleOwner = this
            binding.viewModel = InterestCalculationResultViewModel(BaseUseCase(this))
            binding.viewModel?.titleActionVisible?.value = true
        }
    }

    override fun initializeEventObserver() {
        binding.lifecycleOwner?.let { lifecycleOwner ->
            binding.viewModel?.event?.observe(lifecycleOwner, Observer { event ->
                if (event.contentIfNotHandled != null) {
                    // Reading contentIfNotHandled marks the event handled, so this runs once per
                    // event; only FINISH closes the screen.
                    when (event.peekContent()) {
                        FINISH -> {
                            binding.viewModel?.activityIdHandled()
                            finish()
                        }
                    }
                }
            })

            // calculationData must hold the extra before makeInterestList runs, because the
            // schedule is computed from its current value; a missing extra makes the non-null cast
            // throw.
            binding.viewModel?.calculationData.let { data ->
                data?.value = intent.getSerializableExtra("PUT_EXTRA_INTEREST_CALCULATION") as CalculationData
            }
            binding.viewModel?.makeInterestList()
        }
    }
}
