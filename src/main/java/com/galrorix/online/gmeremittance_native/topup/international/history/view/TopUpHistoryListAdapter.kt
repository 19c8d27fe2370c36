/*
 * Adapts a nullable list of top-up history items to rows inflated from
 * row_international_top_up_history. Each row receives its item and the shared view model through
 * data binding, and setHistoryList replaces data and then calls notifyDataSetChanged.
 */
package com.galrorix.online.gmeremittance_native.topup.international.history.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.databinding.RowInternationalTopUpHistoryBinding
import com.galrorix.online.gmeremittance_native.topup.international.history.model.InternationalTopUpHistoryData
import com.galrorix.online.gmeremittance_native.topup.international.history.viewmodel.TopUpHistoryViewModel

class TopUpHistoryListAdapter(val viewModel: TopUpHistoryViewModel):
        RecyclerView.Adapter<TopUpHistoryListAdapter.ViewHolder>(){
    var data:List<InternationalTopUpHistoryData>?=arrayListOf()

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is not reached with null data.
        return data?.size?:0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated unattached because the RecyclerView adds the row itself.
        val v=LayoutInflater.from(parent.context).inflate(
                R.layout.row_international_top_up_history,
                parent,
                false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.let {
            holder.bind(viewModel,it[position])
        }
    }

    class ViewHolder(private val view: View): RecyclerView.ViewHolder(view){
        fun bind(viewModel: TopUpHistoryViewModel,data: InternationalTopUpHistoryData?){
            // The binding is obtained again on every bind. A null item leaves the previous item
            // variable in place, while the view model is still set.
            val binding:RowInternationalTopUpHistoryBinding=DataBindingUtil.bind(view)!!
            data?.let {
                // generated binding variable id for the history item
                binding.setVariable(1,it)
            }
            binding.viewModel=viewModel
        }
    }
}
