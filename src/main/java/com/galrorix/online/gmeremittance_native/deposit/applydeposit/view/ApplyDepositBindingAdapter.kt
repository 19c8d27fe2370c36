/*
 * Data-binding adapters for the apply-deposit screens. One colours a status label by its status
 * text. The other fills a RecyclerView with ApplyDepositListData, creating an
 * ApplyDepositListAdapter on the first bind and feeding new lists to that same adapter afterwards.
 */
package com.galrorix.online.gmeremittance_native.deposit.applydeposit.view

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.repo.model.ApplyDepositListData
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.ApplyDepositViewModel

@BindingAdapter("status_color")
fun setStatusColor(view: TextView, status: String) {
    // The match is exact and case-sensitive. Any other status, such as "FAILED", leaves the text
    // colour as it was.
    when (status) {
        "SUCCESS" -> {
            view.setTextColor(view.context.resources.getColor(R.color.blue))
        }
        "CANCELLED" -> {
            view.setTextColor(view.context.resources.getColor(R.color.orange))
        }
        "WAITING", "READY FOR DEPOSIT" -> {
            view.setTextColor(view.context.resources.getColor(R.color.green))
        }
    }

}

@BindingAdapter("viewModel", "apply_deposit_list")
fun setApplyDepositList(
    view: RecyclerView,
    viewModel: ApplyDepositViewModel,
    data: ApplyDepositListData
) {
    // An adapter of another type is left untouched and gets no data. The view model is handed over
    // only when the adapter is first created, so later bindings change the list but not the
    // adapter's viewModel.
    view.adapter?.let {
        when (it) {
            is ApplyDepositListAdapter -> {
                // The whole list is replaced, so the refresh has to be a full
                // notifyDataSetChanged.
                it.applyDepositList = data.list
                it.notifyDataSetChanged()
            }
            else -> {
            }
        }
    } ?: ApplyDepositListAdapter(viewModel).apply {
        applyDepositList = data.list
        view.isNestedScrollingEnabled = true
        view.adapter = this

    }

}
