/*
 * Adapter for the account list on the buy-point screen, which also tells
 * SelectedRedBorderWithTickDecoration which row is selected through getSelectedRedItemPosition.
 * Tapping a row stores its position and sets that account as the view model's selectAccountData.
 * The tap also asks the view model for that account's balance. Each bind computes the row's
 * showTextItem and gives the row binding both the account and the view model.
 */
package com.galrorix.online.gmeremittance_native.reward.view

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.customwidgets.SelectedRedBorderWithTickDecoration
import com.galrorix.online.gmeremittance_native.databinding.ItemBuyPointAccountListBinding
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse
import com.galrorix.online.gmeremittance_native.reward.viewmodel.ActivityBuyPointViewModel

class BuyPointAccountListAdapter(private val viewModel: ActivityBuyPointViewModel) : RecyclerView.Adapter<BuyPointAccountListAdapter.ViewHolder>(), SelectedRedBorderWithTickDecoration.RedItemWithTickSelectionListener {
    var accountData: List<AccountListResponse> = ArrayList()
    /**
     * Starting at 0 makes the first row count as selected before any tap.
     */
    private var selectedItemIndex: Int = 0

    override fun getSelectedRedItemPosition(): Int {
        return selectedItemIndex
    }

    override fun getItemCount(): Int {
        return accountData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_buy_point_account_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.setOnClickListener(
            View.OnClickListener {
                // adapterPosition is read when the click happens, while accountData[position]
                // below uses the position captured when the row was bound.
                selectedItemIndex = holder.adapterPosition
                viewModel.selectAccountData = accountData[position]
                notifyItemChanged(selectedItemIndex)
                viewModel.getAccountBalance(accountData[position])
            }
        )
        // Example: bank name "A" with masked number "12**34" gives "A(12**34)". With no masked
        // number the bank name alone is shown, and if that is also null, showTextItem keeps its
        // previous value.
        if (!TextUtils.isEmpty(accountData[position].accountNumMasked)) {
            accountData[position].showTextItem = accountData[position].bankName + "(" + accountData[position].accountNumMasked + ")"
        } else {
            accountData[position].bankName?.let {
                accountData[position].showTextItem = it
            }
        }
        holder.bind(viewModel, accountData[position])
    }

    class ViewHolder(private val view: View) :
            RecyclerView.ViewHolder(view) {

        fun bind(viewModel: ActivityBuyPointViewModel, account: AccountListResponse?) {
            // Binds the row's existing view each time; the !! throws if the inflated layout is not
            // a data-binding layout.
            val binding = DataBindingUtil.bind<ViewDataBinding>(view)!! as ItemBuyPointAccountListBinding

            account?.let {
                // binding variable id of the account item
                binding.setVariable(1, it)
            }
            // The row layout gets the view model so that its bindings can use it.
            binding.viewModel = viewModel

        }
    }
}
