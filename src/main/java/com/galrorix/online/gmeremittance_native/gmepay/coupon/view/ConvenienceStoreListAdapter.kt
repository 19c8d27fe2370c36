/*
 * Lists the store brands in a RecyclerView, binding each Brand into an item_convenience_store row
 * together with the view model. setConvenienceStoreList assigns convenienceStoreList and calls
 * notifyDataSetChanged, and each bind rewrites the brand's imagePath into a full URL in place.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.databinding.ItemConvenienceStoreBinding
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.Brand
import com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponViewModel
import com.galrorix.online.gmeremittance_native.https.HttpClient

class ConvenienceStoreListAdapter(
    private val viewModel: ConvenienceStoreCouponViewModel
) : RecyclerView.Adapter<ConvenienceStoreListAdapter.ViewHolder>() {

    var convenienceStoreList: List<Brand> = ArrayList()

    override fun getItemCount(): Int {
        return convenienceStoreList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_convenience_store, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(viewModel, convenienceStoreList[position])
    }

    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(viewModel: ConvenienceStoreCouponViewModel, convenience: Brand?) {
            val binding = DataBindingUtil.bind<ViewDataBinding>(view)!! as ItemConvenienceStoreBinding
            convenience?.let {
                // The Brand object is changed in place, so rebinding it after notifyDataSetChanged
                // or scrolling passes the already-prefixed path back in.
                it.imagePath = getFullImageUrl(it.imagePath)
                binding.setVariable(1, it)
            }
            // Set even when the brand is null, so the row still gets the view model.
            binding.viewModel = viewModel
        }

        private fun getFullImageUrl(path: String) =
            HttpClient.imageBaseUrl("https://mobileapi.service.example:8002/").let { base ->
                if (path.startsWith(base)) path else "$base$path"
            }
    }
}
