/*
 * Binding adapter that feeds a view model's schedule list into a RecyclerView, reusing its
 * InterestListAdapter when one is present and creating one otherwise.
 */
package com.galrorix.online.gmeremittance_native.loan.pre_checking.view

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.loan.pre_checking.model.InterestListData
import com.galrorix.online.gmeremittance_native.loan.pre_checking.viewmodel.InterestCalculationResultViewModel

@BindingAdapter("viewModel", "Interest_list")
fun setInterestList(view: RecyclerView, viewModel: InterestCalculationResultViewModel, data: InterestListData) {
    view.adapter?.let {
        // An adapter of any other type is left untouched, so the new list is not shown.
        when (it) {
            is InterestListAdapter -> {
                it.list = data.list
                it.notifyDataSetChanged()
            }
        }
    } ?: InterestListAdapter(viewModel).let {
        it.list = data.list
        view.setNestedScrollingEnabled(true)
        view.adapter = it
    }
}
