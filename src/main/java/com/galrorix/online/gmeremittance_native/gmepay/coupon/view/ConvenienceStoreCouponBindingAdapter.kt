/*
 * Data-binding adapters that turn layout attributes into RecyclerView, text and image setup for
 * the convenience store coupon screen. Both list adapters follow one path: the first bind builds
 * the adapter with the view model and a grid layout manager, and later binds find that adapter,
 * replace its list and call notifyDataSetChanged. The other two fill a text view with a
 * store-specific string resource and load an image URL with Glide.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.view

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.Brand
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.ConvenienceStoreData
import com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponViewModel

/**
 * The first bind creates the adapter, and the layout manager once the list is non-empty. Later
 * binds swap the list and refresh, keeping the span count set when the layout manager was made.
 */
@BindingAdapter(value = ["viewModel", "convenience_store_list"])
fun RecyclerView.setConvenienceStoreList(viewModel: ConvenienceStoreCouponViewModel, data: ConvenienceStoreData) {
    val currentAdapter = adapter
    if (currentAdapter != null) {
        if (layoutManager == null && data.list.isNotEmpty()) {
            // The span count equals the number of brands, so all stores fit in one row: three
            // brands give three columns.
            layoutManager = GridLayoutManager(context, data.list.count())
        }
        (currentAdapter as? ConvenienceStoreListAdapter)?.run {
            convenienceStoreList = data.list
            notifyDataSetChanged()
        }
    } else {
        val convenienceStoreListAdapter = ConvenienceStoreListAdapter(viewModel)
        convenienceStoreListAdapter.convenienceStoreList = data.list
        isNestedScrollingEnabled = true
        // An empty first list leaves the view without a layout manager; the first later bind that
        // carries brands creates it.
        if(data.list.isNotEmpty()){
            layoutManager = GridLayoutManager(context, data.list.count())
        }
        adapter = convenienceStoreListAdapter
    }
}

@BindingAdapter(value = ["convenience_store_msg"])
fun GmeTextView.setConvenienceStoreImage(name: String) {
    // The match is exact and case-sensitive, so any spelling not listed here falls to else, which
    // shows the same resource as the third case.
    when (name) {
        "SEVENELEVEN", "seveneleven", "SEVEN", "7-ELEVEN", "7-Eleven" -> {
            this.text = context.getString(R.string.seven_precautions)
        }
        "GS25", "gs25" -> {
            this.text = context.getString(R.string.gs25_precautions)
        }
        "CU", "cu" -> {
            this.text = context.getString(R.string.cu_precautions)
        }
        else -> {
            this.text = context.getString(R.string.cu_precautions)
        }
    }
}

@BindingAdapter(value = ["convenience_store_image"])
fun ImageView.setConvenienceStoreImage(url: String) {
    Glide.with(context).load(url).into(this)
}

@BindingAdapter(value = ["viewModel", "convenience_store_coupon_list"])
fun RecyclerView.setConvenienceStoreCouponList(viewModel: ConvenienceStoreCouponViewModel, data: Brand) {
    val currentAdapter = adapter
    if (currentAdapter != null) {
        (currentAdapter as? ConvenienceStoreCouponAdapter)?.run {
            couponList = data.product
            notifyDataSetChanged()
        }
    } else {
        val convenienceStoreCouponAdapter = ConvenienceStoreCouponAdapter(viewModel)
        convenienceStoreCouponAdapter.couponList = data.product
        isNestedScrollingEnabled = true
        // Fixed at two columns however many products there are; set only once, since later binds
        // just swap the list.
        layoutManager = GridLayoutManager(context, 2)
        adapter = convenienceStoreCouponAdapter
    }
}
