/*
 * A RecyclerView adapter draws SmartDepositHistoryData rows through data binding. The binding
 * adapter sets data and redraws the list, and each row inflates row_smart_deposit_history.
 * ViewHolder.bind passes the item and the shared view model to the row's binding.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.databinding.RowSmartDepositHistoryBinding
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.model.SmartDepositHistoryData
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel

class SmartDepositHistoryListAdapter(val viewModel: ConvenienceStoreDepositViewModel) : RecyclerView.Adapter<SmartDepositHistoryListAdapter.ViewHolder>() {

    /**
     * When data is null the list has zero rows and onBindViewHolder does nothing.
     */
    var data: List<SmartDepositHistoryData>? = ArrayList()
    override fun getItemCount() = this.data?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_smart_deposit_history, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.let {
            holder.bind(viewModel, it[position])
        }
    }

    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(viewModel: ConvenienceStoreDepositViewModel, item: SmartDepositHistoryData?) {
            // The binding is fetched from the row view on every bind, and the !! throws if the
            // view has no data binding.
            val binding: ViewDataBinding = DataBindingUtil.bind(view)!!
            val row = binding as RowSmartDepositHistoryBinding
            item?.let {
                // binding variable id of the row's history item
                row.setVariable(1, item)
            }
            row.viewModel = viewModel

        }
    }
}
