/*
 * Holds top-up logic that acts on a ViewModelInternationalTopUp passed in, reading and writing its
 * live data directly. Carrier selection must run after carrierListData is filled, since a null or
 * empty list leaves everything unchanged.
 */
package com.galrorix.online.gmeremittance_native.topup.international.viewmodel

import android.content.Context

import com.galrorix.online.gmeremittance_native.base.BaseUseCase

class UseCaseInternationalTopUp(context: Context):BaseUseCase(context) {
    // Prefers the first identified carrier, falls back to the first one, then loads its products
    fun selectCarrier(viewModel:ViewModelInternationalTopUp){
        val carrierList = viewModel.carrierListData.value?.list
        if(!carrierList.isNullOrEmpty()){
            val identifiedCarriers = carrierList.filter { it.identified }
            if(identifiedCarriers.isNotEmpty()){
                viewModel.selectedCarrierLiveData.value = identifiedCarriers[0]
            }else{
                viewModel.selectedCarrierLiveData.value = carrierList[0]
            }
            // Set only when a carrier was chosen, and before the product request.
            viewModel.validateCarrier = true
            viewModel.repo.getProductList()
        }
    }
}
