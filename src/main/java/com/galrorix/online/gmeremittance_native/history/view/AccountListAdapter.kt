/*
 * Shows the user's bank accounts in a RecyclerView and tracks one selected row. The selected index
 * is exposed through getSelectedRedItemPosition, which SelectedRedBorderWithTickDecoration reads
 * to draw the border and tick. A tap copies the chosen account into the shared view model's
 * selectAccountData. The binding adapter setAccountList creates this adapter once, then replaces
 * accountData on later binds.
 */
package com.galrorix.online.gmeremittance_native.history.view

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.customwidgets.SelectedRedBorderWithTickDecoration
import com.galrorix.online.gmeremittance_native.databinding.ItemAccountListBinding
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse
import com.galrorix.online.gmeremittance_native.history.viewmodel.ActivityBankStatementViewModel

class AccountListAdapter(private val viewModel: ActivityBankStatementViewModel) :
    RecyclerView.Adapter<AccountListAdapter.ViewHolder>(),
    SelectedRedBorderWithTickDecoration.RedItemWithTickSelectionListener {

    /**
     * Starts at 0, so the first row is shown as selected before any tap. Replacing accountData
     * does not reset it.
     */
    private var selectedItemIndex: Int = 0

    override fun getSelectedRedItemPosition(): Int {
        return this.selectedItemIndex
    }

    /**
     * setAccountList replaces this whole list and then calls notifyDataSetChanged. The adapter
     * never adds or removes items, but onBindViewHolder writes showTextItem into them.
     */
    var accountData: List<AccountListResponse> = mutableListOf()

    override fun getItemCount(): Int {
        return accountData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_account_list, parent, false)
        return ViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.setOnClickListener(
            View.OnClickListener {
                // isEmpty is set to true only when the tapped row differs from the current
                // selection. Tapping the already selected row leaves it alone.
                if (selectedItemIndex != holder.adapterPosition) {
                    this@AccountListAdapter.viewModel.isEmpty.value = true
                }
                selectedItemIndex = holder.adapterPosition
                // This uses the position captured when the row was bound, while the selection
                // above uses adapterPosition.
                val data = accountData[position]
                viewModel.selectAccountData = data
                // Only the newly selected row is redrawn here.
                notifyItemChanged(selectedItemIndex)
            }
        )
        // Builds the label shown for the row. For example, bankName "X" and accountNumMasked
        // "12**" give "X(12**)". With no masked number, the label is bankName alone. If bankName
        // is also null, showTextItem keeps whatever value it already had.
        if (!TextUtils.isEmpty(accountData[position].accountNumMasked)) {
            accountData[position].showTextItem = accountData[position].bankName + "(" + accountData[position].accountNumMasked + ")"
        } else {
            accountData[position].bankName?.let {
                accountData[position].showTextItem = it
            }
        }
        holder.bind(viewModel, accountData[position])
    }

    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(viewModel: ActivityBankStatementViewModel, account: AccountListResponse?) {

            // The !! throws if item_account_list is not a data binding layout.
            val binding: ItemAccountListBinding = DataBindingUtil.bind(view)!!
            // For a null account, the item variable is not set and keeps whatever the binding
            // already held.
            if (account != null) {
                // 1 is the binding variable id of the item
                binding.setVariable(1, account)
            }
            binding.viewModel = viewModel
        }
    }
}
