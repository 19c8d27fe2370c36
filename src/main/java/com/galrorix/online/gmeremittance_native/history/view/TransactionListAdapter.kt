/*
 * Paged adapter for bank statement entries. Rows are bound to item_kftc_transaction together with
 * the shared view model. submitList diffs incoming pages with DIFF_CALLBACK, so only changed rows
 * rebind.
 */
package com.galrorix.online.gmeremittance_native.history.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.databinding.ItemKftcTransactionBinding
import com.galrorix.online.gmeremittance_native.history.repository.model.TransactionListResponseData
import com.galrorix.online.gmeremittance_native.history.viewmodel.ActivityBankStatementViewModel

class TransactionListAdapter(private val viewModel: ActivityBankStatementViewModel) :
    PagedListAdapter<TransactionListResponseData, TransactionListAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionListAdapter.ViewHolder {
        val layoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_kftc_transaction, parent, false)
        return ViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can return null for a placeholder that has not loaded yet. bind then sets only
        // the view model.
        holder.bind(viewModel, getItem(position))
    }

    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(viewModel: ActivityBankStatementViewModel, account: TransactionListResponseData?) {
            val binding: ItemKftcTransactionBinding = DataBindingUtil.bind(view)!!
            account?.let {
                // For example, tranDate "A" and tranTime "B" give showTranDate "A B". If either
                // part is empty, showTranDate keeps its previous value.
                if (it.tranDate.isNotEmpty() && it.tranTime.isNotEmpty()) {
                    account.showTranDate = it.tranDate + " " + it.tranTime
                }
                // 1 is the binding variable id of the item
                binding.setVariable(1, it)
            }
            binding.viewModel = viewModel
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TransactionListResponseData>() {
            // Two entries with the same date, time and after-balance are treated as the same row,
            // even if other fields differ.
            override fun areItemsTheSame(oldItem: TransactionListResponseData, newItem: TransactionListResponseData): Boolean =
                oldItem.tranDate == newItem.tranDate && oldItem.tranTime == newItem.tranTime && oldItem.afterBalanceAmt == newItem.afterBalanceAmt

            // This runs only after areItemsTheSame returns true, and equals decides whether the
            // row is rebound.
            override fun areContentsTheSame(oldItem: TransactionListResponseData, newItem: TransactionListResponseData): Boolean =
                oldItem == newItem
        }
    }
}
