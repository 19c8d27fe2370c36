/*
 * Lists the convenience stores where a deposit is possible, one data-bound row per
 * PossibleConvenienceStoreItem. Each row receives both its item and the single view model passed
 * to the adapter, so any row actions in the layout go to that shared instance.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.databinding.ItemSmartDepositPossibleConvenienceStoreBinding
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.PossibleConvenienceStoreItem
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel

class PossibleConvenienceStoreListAdapter(private val viewModel: ConvenienceStoreDepositViewModel) :
    RecyclerView.Adapter<PossibleConvenienceStoreListAdapter.ViewHolder>() {
    /**
     * Starts empty, so the list shows no rows; assigning a new list does not notify the adapter,
     * so the caller must do so.
     */
    var convenienceStoreList: List<PossibleConvenienceStoreItem> = ArrayList<PossibleConvenienceStoreItem>()

    override fun getItemCount(): Int {
        return convenienceStoreList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_smart_deposit_possible_convenience_store, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(viewModel, convenienceStoreList.get(position))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var view: View = view
        fun bind(viewModel: ConvenienceStoreDepositViewModel, convenience: PossibleConvenienceStoreItem?) {
            // bind returns the binding already attached to a recycled row or creates one; the !!
            // and the cast throw if the inflated layout is not this item's data-binding layout.
            var binding = DataBindingUtil.bind<ViewDataBinding>(view)!!
            binding = binding as ItemSmartDepositPossibleConvenienceStoreBinding
            // binding variable id 1 holds the store item
            convenience?.run { binding.setVariable(1, this) }
            binding.setViewModel(viewModel)
        }
    }
}
