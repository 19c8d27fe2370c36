/*
 * A RecyclerView adapter that draws each ApplyDepositItem with the item_apply_deposit data-binding
 * layout. setApplyDepositList replaces applyDepositList from outside and then notifies the
 * adapter. Each bind fills the item's display amount and puts the item and the shared
 * ApplyDepositViewModel on the row's binding.
 */
package com.galrorix.online.gmeremittance_native.deposit.applydeposit.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.databinding.ItemApplyDepositBinding
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.repo.model.ApplyDepositItem
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.ApplyDepositViewModel
import com.galrorix.online.gmeremittance_native.extensions.formatCurrency

class ApplyDepositListAdapter(private val viewModel: ApplyDepositViewModel) :
    RecyclerView.Adapter<ApplyDepositListAdapter.ViewHolder>() {

    /**
     * Whoever swaps this list must call a notify method afterwards, because item count and binding
     * read it directly.
     */
    var applyDepositList = mutableListOf<ApplyDepositItem>()

    override fun getItemCount(): Int = applyDepositList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_apply_deposit, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(viewModel, applyDepositList[position])
    }

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(
            viewModel: ApplyDepositViewModel,
            deposits: ApplyDepositItem?
        ) {
            // The cast below holds only while item_apply_deposit generates
            // ItemApplyDepositBinding.
            val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view)!!
            binding as ItemApplyDepositBinding
            deposits?.let{
                // This writes to the item itself on every bind. It is the amount formatted by
                // formatCurrency with " KRW" added, so an amount shows as "<formatted amount>
                // KRW".
                it.viewAmount = "${it.amount.formatCurrency()} KRW"
                // Binding variable id of the deposit item
                binding.setVariable(1, deposits)
            }
            // The view model is set even when the item is null, so row actions still reach it.
            binding.viewModel = viewModel
        }
    }

}
