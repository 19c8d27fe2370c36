/*
 * Shows GmePayProductItem rows in a RecyclerView and binds each item, plus the shared
 * GmePayProductsViewModel, to item_gme_pay_product through data binding. Before each bind, the
 * item's imageFullPath is set to HttpClient's image base URL followed by its imagePath, so items
 * are changed in place every time a row is bound.
 */
package com.galrorix.online.gmeremittance_native.gmepay.products.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.databinding.ItemGmePayProductBinding
import com.galrorix.online.gmeremittance_native.gmepay.model.GmePayProductItem
import com.galrorix.online.gmeremittance_native.gmepay.products.viewmodel.GmePayProductsViewModel

import java.util.ArrayList
import com.galrorix.online.gmeremittance_native.https.HttpClient

class GmePayProductListAdapter(private val viewModel: GmePayProductsViewModel) : RecyclerView.Adapter<GmePayProductListAdapter.ViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this list directly. Assigning a new list does not
     * redraw rows by itself.
     */
    var productList: List<GmePayProductItem> = ArrayList()

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_gme_pay_product, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = productList[position]
        holder.bind(this.viewModel, data)
    }

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private fun getFullImageUrl(path: String?): String {
            return "${HttpClient.imageBaseUrl("https://mobile-api.example:8002/")}$path"
        }

        fun bind(viewModel: GmePayProductsViewModel, product: GmePayProductItem?) {
            // The !! throws if DataBindingUtil.bind returns null for the inflated row view.
            val binding: ItemGmePayProductBinding = DataBindingUtil.bind(view)!!
            // A null product skips the image path and item variable, but the row still gets the
            // view model.
            product?.let {
                product.imageFullPath = getFullImageUrl(it.imagePath)
                // binding variable id 1 holds the product item
                binding.setVariable(1, it)
            }
            binding.viewModel = viewModel
        }
    }
}
