/*
 * Binds each GME Pay order in orderList to an item_gme_pay_order row, and every row gets the same
 * shared view model. The row count follows orderList. onCreateViewHolder inflates a row without
 * attaching it to the parent, and onBindViewHolder passes the item at that position to
 * ViewHolder.bind.
 */
package com.galrorix.online.gmeremittance_native.gmepay.orders.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.databinding.ItemGmePayOrderBinding
import com.galrorix.online.gmeremittance_native.extensions.formatCurrency
import com.galrorix.online.gmeremittance_native.gmepay.orders.model.GmePayOrderItem
import com.galrorix.online.gmeremittance_native.gmepay.orders.viewmodel.GmePayOrdersViewModel

class GmePayOrderListAdapter(private val viewModel: GmePayOrdersViewModel)
    : RecyclerView.Adapter<GmePayOrderListAdapter.ViewHolder>() {

    var orderList: List<GmePayOrderItem> = arrayListOf()

    override fun getItemCount(): Int = orderList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
                .inflate(
                        R.layout.item_gme_pay_order,
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(viewModel, orderList[position])
    }

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Gets the row's data binding on every bind, and the !! requires the inflated layout to be
         * a data-binding layout. The item's productName is overwritten with its price formatted as
         * currency plus " KRW", and formatOrderDate copies orderDate, before the item is set on
         * the binding. A null item skips these steps, but the view model is still set.
         */
        fun bind(viewModel: GmePayOrdersViewModel, product: GmePayOrderItem?) {

            DataBindingUtil.bind<ItemGmePayOrderBinding>(view)!!.apply {
                product?.apply {
                    this.productName = "${price.formatCurrency()} KRW"
                    this.formatOrderDate = orderDate
                    // binding variable id 1 holds the order item
                    setVariable(1, this)
                }

                this.viewModel = viewModel
            }
        }
    }
}
