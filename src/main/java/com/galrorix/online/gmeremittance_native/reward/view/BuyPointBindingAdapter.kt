/*
 * Data-binding adapter for the account list RecyclerView. On the first call it creates a
 * BuyPointAccountListAdapter, adds the selection decoration and attaches the adapter. On later
 * calls it replaces the list in place and refreshes every row.
 */
package com.galrorix.online.gmeremittance_native.reward.view

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.customwidgets.SelectedRedBorderWithTickDecoration
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData
import com.galrorix.online.gmeremittance_native.reward.viewmodel.ActivityBuyPointViewModel

@BindingAdapter("viewModel", "buy_point_account_list")
fun setAccountList(view: RecyclerView, viewModel: ActivityBuyPointViewModel, data: AccountListData) {

    val adapter = view.adapter
    if (adapter != null) {
        // If a different adapter type is already attached, the new data is ignored.
        if (adapter is BuyPointAccountListAdapter) {
            adapter.accountData = data.list
            adapter.notifyDataSetChanged()
        }
    } else {
        val buyPointAdapter = BuyPointAccountListAdapter(viewModel)
        buyPointAdapter.accountData = data.list
        // The decoration is added only in this branch, which runs only while no adapter is
        // attached, so repeated bindings do not stack decorations.
        view.addItemDecoration(SelectedRedBorderWithTickDecoration(view.context))
        view.isNestedScrollingEnabled = true
        view.adapter = buyPointAdapter
    }
}
