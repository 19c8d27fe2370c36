/*
 * Shows the result of a convenience-store deposit. initializeViewModel gets a
 * ConvenienceStoreDepositViewModel scoped to this fragment, so it is a separate instance from the
 * form's, and at once asks its repo for the deposit result, which the layout shows through the
 * binding.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.view

import androidx.lifecycle.ViewModelProvider
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingFragment
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.databinding.FragmentConvenienceStoreDepositResultBinding
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel
import unnamed.ConvenienceStoreDepositFactory

class FragmentSmartDepositResult : BaseBindingFragment<FragmentConvenienceStoreDepositResultBinding>() {
    override fun getLayoutResId(): Int = R.layout.fragment_convenience_store_deposit_result

    override fun initializeViewModel() {
        context?.run {
            binding.lifecycleOwner = this@FragmentSmartDepositResult
            binding.viewModel = ViewModelProvider(
                this@FragmentSmartDepositResult,
                ConvenienceStoreDepositFactory(BaseUseCase(this))
            )
                .get(ConvenienceStoreDepositViewModel::class.java)
            (binding.viewModel as ConvenienceStoreDepositViewModel).repo.getDepositResult()
        }

    }

    /**
     * No events are observed, so this screen leads nowhere by itself.
     */
    override fun initializeEventObserver() {
    }

}
