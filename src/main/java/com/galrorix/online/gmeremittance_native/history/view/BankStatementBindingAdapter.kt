/*
 * Data binding adapters for the bank statement layouts. They load images with Glide and format
 * amounts with Utils.formatCurrency plus the won_text suffix. They also set up the account and
 * transaction RecyclerViews. Both list adapters are created on the first bind, and later binds
 * only notify the existing adapter.
 */
package com.galrorix.online.gmeremittance_native.history.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView
import com.galrorix.online.gmeremittance_native.customwidgets.SelectedRedBorderWithTickDecoration
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData
import com.galrorix.online.gmeremittance_native.history.repository.model.TransactionListResponse
import com.galrorix.online.gmeremittance_native.history.viewmodel.ActivityBankStatementViewModel
import com.galrorix.online.gmeremittance_native.utils.Utils

@SuppressLint("ResourceType")
@BindingAdapter("img_url")
fun setImg(view: ImageView, url: String?) {
    // A null url leaves the view as it is, with no placeholder drawn.
    url?.let {
        Glide.with(view.context)
            .load(url)
            .placeholder(ColorDrawable(Color.GRAY))
            .into(view)
    }
}

@BindingAdapter("account_total_amount")
fun setAccountTotalAmount(view: TextView, data: TransactionListResponse) {
    // Rewritten each time data with entries is bound (a statement's first page). The text
    // is total_amount_text, ": ", then the formatted afterBalanceAmt of the first entry.
    if (data.list.isNotEmpty()) {
        var text = view.context.getString(R.string.total_amount_text) + ": "
        // The first entry is taken as the source of the balance.
        text += Utils.formatCurrency(data.list[0].afterBalanceAmt)
        view.text = text
    }
}

@BindingAdapter("type", "transAmt")
fun setTextColorForTransactionAmount(view: GmeTextView, type: String, amount: String) {
    // Only an exact match of this literal gives a plus sign in red. Any other type, including an
    // empty string, is shown with a minus sign in blue. The result is sign, formatted amount, a
    // space, then won_text.
    if (type == "입금") {
        var text = "+" + Utils.formatCurrency(amount) + " "
        text += view.context.getString(R.string.won_text)
        view.text = text
        view.setTextColor(view.context.getColor(R.color.red))
    } else {
        var text = "-" + Utils.formatCurrency(amount) + " "
        text += view.context.getString(R.string.won_text)
        view.text = text
        view.setTextColor(view.context.getColor(R.color.blue))
    }
}

@BindingAdapter("amount")
fun setMoneyText(view: GmeTextView, amount: String) {
    var text = Utils.formatCurrency(amount) + " "
    text += view.context.getString(R.string.won_text)
    view.text = text
}

@BindingAdapter("viewModel", "account_list")
fun setAccountList(view: RecyclerView, viewModel: ActivityBankStatementViewModel, data: AccountListData) {
    // An existing adapter of another type is left untouched and receives no data.
    if (view.adapter != null) {
        if (view.adapter is AccountListAdapter) {
            val accountListAdapter = view.adapter as AccountListAdapter
            accountListAdapter.accountData = data.list
            accountListAdapter.notifyDataSetChanged()
        }
    } else {
        val accountListAdapter = AccountListAdapter(viewModel)
        accountListAdapter.accountData = data.list
        // The decoration is added only when the adapter is created, so repeated binds do not stack
        // borders.
        view.addItemDecoration(SelectedRedBorderWithTickDecoration(view.context))
        view.isNestedScrollingEnabled = true
        view.adapter = accountListAdapter
    }
}

@BindingAdapter("viewModel", "transaction_list")
fun setTransactionList(view: RecyclerView, viewModel: ActivityBankStatementViewModel, data: TransactionListResponse) {
    // The data argument is not passed to the adapter. Rows come only from a PagedList submitted to
    // it, and the adapter created below has none.
    if (view.adapter != null) {
        if (view.adapter is TransactionListAdapter) {
            (view.adapter as TransactionListAdapter).notifyDataSetChanged()
        }
    } else {
        val transactionListAdapter = TransactionListAdapter(viewModel)
        view.isNestedScrollingEnabled = true
        view.adapter = transactionListAdapter
    }
}
