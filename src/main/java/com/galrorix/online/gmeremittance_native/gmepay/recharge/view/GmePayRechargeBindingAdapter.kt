/*
 * Data binding adapter that feeds the account list into a RecyclerView once both attributes are
 * bound. The first call creates the adapter, adds the selection decoration and attaches the
 * adapter. Later calls reuse the existing adapter and only swap its data.
 */
package com.galrorix.online.gmeremittance_native.gmepay.recharge.view

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.customwidgets.SelectedRedBorderWithTickDecoration
import com.galrorix.online.gmeremittance_native.gmepay.recharge.viewmodel.GmePayRechargeViewModel
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData

@BindingAdapter("viewModel", "gme_pay_recharge_account_list")
fun setAccountList(
    view: RecyclerView,
    viewModel: GmePayRechargeViewModel,
    data: AccountListData
) {
    view.adapter.apply {
        // If an adapter of another type is already attached, the new list is ignored.
        if (this != null) {
            if (this is GmePayAccountListAdapter) {
               this.accountData = data.list
               this.notifyDataSetChanged()
            }
        } else {
            GmePayAccountListAdapter(viewModel).apply {
               this.accountData = data.list
                // The decoration is added only when the adapter is created, so repeated bindings
                // do not stack decorations.
                view.addItemDecoration(
                    SelectedRedBorderWithTickDecoration(view.context)
                )
                view.setNestedScrollingEnabled(true)
                view.setAdapter(this)
            }
        }
    }
}
