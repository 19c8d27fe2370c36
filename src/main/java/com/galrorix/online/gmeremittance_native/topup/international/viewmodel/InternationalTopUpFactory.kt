/*
 * Creates this package's top-up view models, handing each the one UseCaseInternationalTopUp given
 * at construction. The provider calls create with a class, which is checked in turn against the
 * main, receipt and history view models, and a class that matches none is rejected.
 */
package com.galrorix.online.gmeremittance_native.topup.international.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.galrorix.online.gmeremittance_native.topup.international.history.viewmodel.TopUpHistoryViewModel

@Suppress("UNCHECKED_CAST")
class InternationalTopUpFactory(private val usesCase: UseCaseInternationalTopUp):ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also matches a supertype, so asking for plain ViewModel yields this one.
        if (modelClass.isAssignableFrom(ViewModelInternationalTopUp::class.java)){
            return ViewModelInternationalTopUp(usesCase) as T
        }else if(modelClass.isAssignableFrom(ViewModelInternationalTopUpReceipt::class.java)){
            return ViewModelInternationalTopUpReceipt(usesCase) as T
        }else if(modelClass.isAssignableFrom(TopUpHistoryViewModel::class.java)){
            return TopUpHistoryViewModel(usesCase) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
