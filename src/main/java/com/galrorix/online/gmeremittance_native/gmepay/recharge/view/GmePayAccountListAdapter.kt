/*
 * Lists the user's accounts on the recharge screen and reports the selected row to
 * SelectedRedBorderWithTickDecoration through getSelectedRedItemPosition. Tapping a row records
 * its index, stores that account as the view model's selectAccountData and asks the view model for
 * its balance. Before each row is bound, the account's showTextItem label is built from its bank
 * name and masked number.
 */
package com.galrorix.online.gmeremittance_native.gmepay.recharge.view

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.customwidgets.SelectedRedBorderWithTickDecoration
import com.galrorix.online.gmeremittance_native.databinding.ItemGmePayRechargeAccountBinding
import com.galrorix.online.gmeremittance_native.gmepay.recharge.viewmodel.GmePayRechargeViewModel
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse

class GmePayAccountListAdapter(private val viewModel: GmePayRechargeViewModel) :
        RecyclerView.Adapter<GmePayAccountListAdapter.ViewHolder>(),
        SelectedRedBorderWithTickDecoration.RedItemWithTickSelectionListener {


    /**
     * Replaced from setAccountList, which calls notifyDataSetChanged itself, because assigning
     * this field does not notify the adapter.
     */
    var accountData: List<AccountListResponse> =
            ArrayList()
    /**
     * Starts at 0, so the first row is reported as selected before any tap.
     */
    private var selectedItemIndex = 0

    override fun getSelectedRedItemPosition() =
            selectedItemIndex

    override fun getItemCount(): Int =
            accountData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val view = layoutInflater.inflate(
                R.layout.item_gme_pay_recharge_account,
                parent,
                false
        )

        return ViewHolder(
                view
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.itemView.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // Reads the holder's position at click time, while the accountData lookups below
                // use the position captured when the row was bound.
                selectedItemIndex = holder.adapterPosition
                viewModel.selectAccountData = accountData[position]
                notifyItemChanged(selectedItemIndex)
                viewModel.getAccountBalance(accountData[position])

            }

        })
        // With bank name "X" and masked number "***1234" the label becomes "X(***1234)". Without a
        // masked number it is the bank name alone, and a null bank name leaves the label
        // unchanged.
        if (!TextUtils.isEmpty(accountData[position].accountNumMasked))
            accountData[position].showTextItem =
                    "${accountData[position].bankName}(${accountData[position].accountNumMasked})"
        else
            accountData[position].bankName?.let {
                accountData[position].showTextItem = it
            }

        holder.bind(viewModel, accountData[position])
    }


    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(
            viewModel: GmePayRechargeViewModel,
            account: AccountListResponse?
        ) {

            // Binds the existing row view on every bind call, and the !! throws if the row layout
            // has no data binding.
            DataBindingUtil.bind<ItemGmePayRechargeAccountBinding>(view)!!.apply {

                // The account variable is set only when the account is non-null, while the view
                // model is set on every bind.
                if (account != null) {
                    setVariable(
                            1,
                            account

                    )
                }
                setViewModel(viewModel)
            }




        }



    }
}
