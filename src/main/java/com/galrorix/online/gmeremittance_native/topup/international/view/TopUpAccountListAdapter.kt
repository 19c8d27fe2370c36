/*
 * A RecyclerView adapter lists the user's accounts and tracks which row is selected.
 * SelectedRedBorderWithTickDecoration reads that row through getSelectedRedItemPosition to draw
 * the selection. A tap stores the new index and hands the chosen account to the view model, which
 * also fetches its balance. Before binding, each account's showTextItem label is built from its
 * bank name and masked number.
 */
package com.galrorix.online.gmeremittance_native.topup.international.view

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.BR
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.customwidgets.SelectedRedBorderWithTickDecoration
import com.galrorix.online.gmeremittance_native.databinding.ItemTopUpAccountListBinding
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse
import com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUp

class TopUpAccountListAdapter(private val viewModel: ViewModelInternationalTopUp) :
    RecyclerView.Adapter<TopUpAccountListAdapter.ViewHolder>(),
    SelectedRedBorderWithTickDecoration.RedItemWithTickSelectionListener {
    /**
     * Starts at 0, so the first row shows as selected before any tap. The index is not reset when
     * accountData is replaced.
     */
    private var selectedItemIndex = 0
    var accountData: List<AccountListResponse> = arrayListOf()

    override fun getSelectedRedItemPosition(): Int {
        return selectedItemIndex
    }

    override fun getItemCount(): Int {
        return accountData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_top_up_account_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // The holder's current adapterPosition is read at click time, not when the row was
            // bound.
            selectedItemIndex = holder.adapterPosition
            notifyItemChanged(selectedItemIndex)
            viewModel.updateSelectAccountData(accountData[position])
            viewModel.getAccountBalance(accountData[position].type)
        }
        // Example: bankName "A" and accountNumMasked "***12" give "A(***12)". With no masked
        // number and a null bankName, showTextItem keeps whatever value it had. The list's model
        // objects are mutated in place.
        if (!TextUtils.isEmpty(accountData[position].accountNumMasked)) {
            accountData[position].showTextItem =
                accountData[position].bankName + "(" + accountData[position].accountNumMasked + ")"
        } else {
            accountData[position].bankName?.let {
                accountData[position].showTextItem = it
            }
        }
        holder.bind(viewModel, accountData[position])
    }

    class ViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        fun bind(viewModel: ViewModelInternationalTopUp, account: AccountListResponse?) {
            // The binding is looked up again on every bind, and the cast assumes the
            // item_top_up_account_list layout. The item variable is set only for a non-null
            // account.
            val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            (binding!! as ItemTopUpAccountListBinding).apply {
                account?.let { setVariable(BR.item, it) }
                setViewModel(viewModel)
            }
        }
    }
}
