/*
 * Shows one store's coupon products in a RecyclerView, filling each item_convenience_store_coupon
 * row through data binding. Binding a row rewrites fields on the CategoryProduct itself:
 * fullImagePath is rebuilt from imagePath and the image base URL, productName becomes the
 * formatted price with a KRW suffix, and availableForBuy comes from comparing the price with the
 * view model's gmePayPoint. setConvenienceStoreCouponList fills couponList and then calls
 * notifyDataSetChanged.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.databinding.ItemConvenienceStoreCouponBinding
import com.galrorix.online.gmeremittance_native.extensions.formatCurrency
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.CategoryProduct
import com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponViewModel
import com.galrorix.online.gmeremittance_native.https.HttpClient

class ConvenienceStoreCouponAdapter(
        private val viewModel: ConvenienceStoreCouponViewModel
) : RecyclerView.Adapter<ConvenienceStoreCouponAdapter.ViewHolder>() {

    /**
     * Replaced whole by setConvenienceStoreCouponList; assigning it does not refresh the list, so
     * the caller must notify afterwards.
     */
    var couponList: List<CategoryProduct> = ArrayList()

    override fun getItemCount(): Int {
        return couponList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_convenience_store_coupon, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(viewModel, couponList[position])
    }

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(viewModel: ConvenienceStoreCouponViewModel, convenience: CategoryProduct?) {
            val binding = DataBindingUtil.bind<ViewDataBinding>(view)!! as ItemConvenienceStoreCouponBinding
            convenience?.let {
                if (it.fullImagePath.isNotEmpty()) {
                    it.fullImagePath = ""
                }
                // Built from imagePath rather than from fullImagePath, so binding the same item
                // again yields the same URL instead of a doubled prefix.
                it.fullImagePath = getFullImageUrl(it.imagePath)
                it.productName = "${it.price.formatCurrency()} KRW"

                //to figure out if the item is available to buy according to current user's Gme Point
                val intAmount = it.price.toInt()
                it.availableForBuy = availableForBuy(intAmount)

                binding.setVariable(1, it)
            }

            binding.viewModel = viewModel
        }

        private fun getFullImageUrl(path: String) =
                "${HttpClient.imageBaseUrl("https://mobileapi.service.example:8002/")}$path"
    }

    /**
     * False while gmePayPoint is null; with 3000 points, a price of 3000 gives true and a price of
     * 3001 gives false.
     */
    fun availableForBuy(price: Int): Boolean =
            viewModel.gmePayPoint?.let {
                price <= it
            } ?: false
}
