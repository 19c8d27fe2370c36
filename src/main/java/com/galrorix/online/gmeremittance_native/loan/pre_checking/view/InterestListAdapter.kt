/*
 * RecyclerView adapter for schedule rows. The binding adapter replaces list and calls
 * notifyDataSetChanged, and each row's ItemInterestBinding receives its InterestItem plus the
 * shared view model.
 */
package com.galrorix.online.gmeremittance_native.loan.pre_checking.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.databinding.ItemInterestBinding
import com.galrorix.online.gmeremittance_native.loan.pre_checking.model.InterestItem
import com.galrorix.online.gmeremittance_native.loan.pre_checking.viewmodel.InterestCalculationResultViewModel

class InterestListAdapter(private val viewModel: InterestCalculationResultViewModel) : RecyclerView.Adapter<InterestListAdapter.ViewHolder>() {
    /**
     * Replaced wholesale rather than edited in place, and nothing here notifies, so whoever
     * assigns it must call notifyDataSetChanged.
     */
    var list: MutableList<InterestItem> = mutableListOf()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return 	ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_interest, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView only passes positions below getItemCount, so the index stays within list.
        holder.bind(viewModel, list[position])
    }

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(viewModel: InterestCalculationResultViewModel, interest: InterestItem?) {
            // The binding is looked up on every bind; the !! throws if the inflated view has no
            // data binding.
            DataBindingUtil.bind<ViewDataBinding>(view)!!.let {
                with(it as ItemInterestBinding) {
                    // A null item leaves the row's previous item variable in place, and only the
                    // view model is reset.
                    interest?.let {
                        // data-binding variable id of the row item
                        setVariable(1, it)
                    }
                    this.viewModel = viewModel
                }
            }
        }
    }
}
