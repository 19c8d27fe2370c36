/*
 * Data-binding adapters for the pay screens. setGmePayPager builds a three-page pager, stores it
 * in a file-level variable and sets pagerFinished on the view model. setGmePayTab is bound to that
 * flag: it attaches the stored pager to a TabLayout and then clears it, so the pager binding must
 * run before the tab binding receives true. The RecyclerView and ExpandableListView adapters
 * create their list adapter on the first binding and, on later bindings, swap in new data and
 * notify. The remaining adapters turn order status strings into labels and backgrounds, filter
 * orders by prefix, load images with Glide, and set the list mode and refresh state.
 */
package com.galrorix.online.gmeremittance_native.gmepay.view

import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.customwidgets.GenericViewPagerAdapter
import com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.GmePayBoxProductItem
import com.galrorix.online.gmeremittance_native.gmepay.coupon.view.CouponExpandableListAdapter
import com.galrorix.online.gmeremittance_native.gmepay.coupon.view.FragmentGmePayBox
import com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.GmePayCouponsViewModel
import com.galrorix.online.gmeremittance_native.gmepay.model.GmePayCoupons
import com.galrorix.online.gmeremittance_native.gmepay.model.GmePayProducts
import com.galrorix.online.gmeremittance_native.gmepay.orders.model.GmePayOrders
import com.galrorix.online.gmeremittance_native.gmepay.orders.view.FragmentGmePayOrders
import com.galrorix.online.gmeremittance_native.gmepay.orders.view.GmePayOrderListAdapter
import com.galrorix.online.gmeremittance_native.gmepay.orders.viewmodel.GmePayOrdersViewModel
import com.galrorix.online.gmeremittance_native.gmepay.products.view.FragmentGmePayProducts
import com.galrorix.online.gmeremittance_native.gmepay.products.view.GmePayProductListAdapter
import com.galrorix.online.gmeremittance_native.gmepay.products.viewmodel.GmePayProductsViewModel
import com.galrorix.online.gmeremittance_native.gmepay.viewmodel.GmePayViewModel
import com.google.android.material.tabs.TabLayout

// Pager set up by setGmePayPager, held only until it is bound to the tab layout
private var pager: ViewPager? = null

/**
 * Public references to the three pages, assigned by setGmePayPager; they stay null until that
 * binding has run once with a non-null pager and context.
 */
var fragmentGmePayProducts : FragmentGmePayProducts? = null
var fragmentGmePayBox : FragmentGmePayBox? = null
var fragmentGmePayOrders : FragmentGmePayOrders? = null

/**
 * The context is cast to FragmentActivity, so binding this in a view whose context is not a
 * FragmentActivity throws ClassCastException.
 */
@BindingAdapter("viewModel")
fun ViewPager?.setGmePayPager(viewModel: GmePayViewModel) {
    // A null receiver leaves pager, the fragment references and pagerFinished all unchanged.
    if (this == null) return
    this.context?.let {
        pager = this

        val adapter =
            GenericViewPagerAdapter((it as FragmentActivity).supportFragmentManager)
        val fragmentList = ArrayList<Fragment>()
        // The file-level fragment references are replaced each time this binding runs. After a
        // rotation the pager shows the pages the fragment manager restored, so those are kept.
        val restored = it.supportFragmentManager.fragments
        // Only the first restored fragment of each class is reused, and a fresh instance is
        // created when none exists in the activity's fragment manager.
        fragmentGmePayProducts = restored.filterIsInstance<FragmentGmePayProducts>().firstOrNull() ?: FragmentGmePayProducts()
        fragmentGmePayBox = restored.filterIsInstance<FragmentGmePayBox>().firstOrNull() ?: FragmentGmePayBox()
        fragmentGmePayOrders = restored.filterIsInstance<FragmentGmePayOrders>().firstOrNull() ?: FragmentGmePayOrders()

        // The order in which pages are added sets their indexes 0, 1 and 2, which setGmePayTab
        // relies on when it gives each tab its custom view.
        fragmentList.let {
            it.add(
                fragmentGmePayProducts!!
            )
            it.add(
                fragmentGmePayBox!!
            )
            it.add(
                fragmentGmePayOrders!!
            )
        }

        viewModel.orders

        adapter.addFragments(fragmentList)
        // With three pages, a limit of 3 keeps every page created while the user swipes, so none
        // is destroyed and rebuilt.
        this.offscreenPageLimit = 3

        this.adapter = adapter
        // This value is what makes the gme_pay_pagerFinished binding call setGmePayTab with true.
        viewModel.pagerFinished.value = true
    }
}


@BindingAdapter("gme_pay_pagerFinished")
fun TabLayout.setGmePayTab(
    setPagerFinished : Boolean
){
    // While the flag is false, the stored pager is kept so that a later true can still attach it.
    if(setPagerFinished){
        pager?.let {
            this.setupWithViewPager(it)

            // getTabAt returns null for a missing index, so a pager with fewer pages leaves the
            // later tabs untouched.
            this.getTabAt(0)?.setCustomView(R.layout.tab_rewardlisting1)
            this.getTabAt(1)?.setCustomView(R.layout.tab_gme_pay_box)
            this.getTabAt(2)?.setCustomView(R.layout.tab_rewardlisting3)
        }
        // Clearing the pager keeps the file-level variable from holding the view after binding, so
        // a repeated true with no newly set pager does nothing.
        pager = null
    }

}

// LIST_MODE_GRID shows two columns, anything else a single column
private fun changeListMode(view : RecyclerView, mode : Int){
    // The delayed transition animates the items moving when the span count changes below.
    TransitionManager.beginDelayedTransition(view)
    // Any layout manager other than GridLayoutManager is left unchanged whatever the mode.
    if(view.layoutManager is GridLayoutManager)
        if(mode == GmePayViewModel.LIST_MODE_GRID){
            (view.layoutManager as GridLayoutManager).spanCount = 2
        }else{
            (view.layoutManager as GridLayoutManager).spanCount = 1
        }
}

@BindingAdapter("viewModel", "gme_pay_product_list", "mode")
fun RecyclerView.setGmePayProductList(
    viewModel : GmePayProductsViewModel,
    data: GmePayProducts,
    mode : Int
){

    // If the existing adapter is of another type, the new data and mode are ignored.
    if(this.adapter != null){
        if(this.adapter is GmePayProductListAdapter){
            val adapter = this.adapter as GmePayProductListAdapter
            adapter.productList = data.list
            adapter.notifyDataSetChanged()

            changeListMode(this, mode)
        }
    }else{
        val adapter  = GmePayProductListAdapter(viewModel)
        adapter.productList = data.list
        this.isNestedScrollingEnabled = true
        // The grid starts with two spans and is then set to the bound mode, for example one span
        // when the mode is not LIST_MODE_GRID.
        this.layoutManager = GridLayoutManager(this.context, 2)
        this.adapter = adapter
        changeListMode(this, mode)
    }
}


@BindingAdapter("viewModel", "gme_pay_order_list")
fun RecyclerView.setGmePayOrderList(
    viewModel : GmePayOrdersViewModel,
    data: GmePayOrders
){
    // Later bindings reuse the adapter and replace its whole list, and notifyDataSetChanged
    // redraws every row.
    if(this.adapter != null){
        if(this.adapter is GmePayOrderListAdapter){
            val adapter = this.adapter as GmePayOrderListAdapter
            adapter.orderList = data.list
            adapter.notifyDataSetChanged()
        }
    }else{
        val adapter  = GmePayOrderListAdapter(viewModel)
        adapter.orderList = data.list
        this.isNestedScrollingEnabled = true
        this.adapter = adapter
    }

}


@BindingAdapter("viewModel", "isInit")
fun RadioGroup.initRadioGroup(viewModel : GmePayProductsViewModel, isInit : Boolean){
    // The listener is installed only when isInit is false. Any checked id other than
    // grid_view_rdbtn, including -1 after the check is cleared, selects list mode.
    if(!isInit){
        this.setOnCheckedChangeListener { group, checkedId ->
            if(checkedId != R.id.grid_view_rdbtn) viewModel.listMode.value = GmePayViewModel.LIST_MODE_LIST
            else viewModel.listMode.value = GmePayViewModel.LIST_MODE_GRID
            viewModel.initRadioGroup = true
        }
    }

}



@BindingAdapter("viewModel", "refreshing")
fun SwipeRefreshLayout.setSwipeRefreshLayout(viewModel: GmePayViewModel, refreshing : Boolean){
    // The flag is only ever raised here, never reset, while isRefreshing follows the bound value
    // on every call.
    if(!viewModel.initRefreshView){
        viewModel.initRefreshView = true
    }
    this.isRefreshing = refreshing
}


@BindingAdapter("gme_pay_img")
fun ImageView.setGmePayImage(path : String?){
        // A null path skips loading, so the image the view already shows stays.
        path?.let {
        Glide.with(this.context).load(it).into(this)
    }
}

@BindingAdapter("order_status")
fun TextView.setOrderStatus(orderStatus : String?){
    orderStatus?.let {
        // INVISIBLE hides the label but keeps its layout space, for both an empty and a null
        // status.
        if(it.isEmpty()) this.visibility = View.INVISIBLE
        else{
            this.visibility = View.VISIBLE
            this.context.run {
                // Matching is exact and case-sensitive. An unlisted status leaves the view visible
                // with whatever text and background it had before.
                when(it){
                    "RECEIVED"->{
                        this@setOrderStatus.text = this.resources.getString(R.string.received_text)
                        this@setOrderStatus.setBackgroundResource(R.drawable.rounded_bg_blue)
                    }

                    "ORDERED"->{
                        this@setOrderStatus.text = this.resources.getString(R.string.ordered_text)
                        this@setOrderStatus.setBackgroundResource(R.drawable.rounded_bg_turquoise)
                    }

                    "CANCELLED",
                    "CANCELED"->{
                        // Both spellings produce the same label and red background.
                        this@setOrderStatus.text = this.resources.getString(R.string.canceled_text)
                        this@setOrderStatus.setBackgroundResource(R.drawable.rounded_bg_red)
                    }

                    "USED"->{
                        this@setOrderStatus.text = this.resources.getString(R.string.used_text)
                        this@setOrderStatus.setBackgroundResource(R.drawable.rounded_bg_orange)

                    }

                    "EXPIRED"->{
                        this@setOrderStatus.text = this.resources.getString(R.string.expired)
                        this@setOrderStatus.setBackgroundResource(R.drawable.round_bg_gray)
                    }
                    else->{}

                }
            }
        }
    } ?: kotlin.run {
        this.visibility = View.INVISIBLE
    }

}

@BindingAdapter("viewModel", "gme_pay_order_search")
fun GmeEditText.searchWord(viewModel: GmePayOrdersViewModel, searchWord : String){

    // Filtering always starts from neverChangeOrdersData rather than the currently shown orders,
    // so typing more characters or deleting some is re-evaluated against the full list.
    val list = viewModel.neverChangeOrdersData.list

    // When the source list is empty, no search state or order list is changed.
    if(list.isNotEmpty()){
        if(searchWord.isNotEmpty()){
            // The match is a case-sensitive prefix check on orderId. For example, with ids "A12",
            // "A34" and "B1", the search "A" keeps two orders.
            val filterList = list.filter { it.orderId.startsWith(searchWord) }
            viewModel.showDataNotFoundView.value = filterList.isEmpty()
            viewModel.orders.value = GmePayOrders(filterList)
        }else{
            // Clearing the search hides the keyboard, removes the not-found view and shows the
            // full source list again.
            viewModel.useCase.hideKeyBoard()
            viewModel.showDataNotFoundView.value = false
            viewModel.orders.value = GmePayOrders(list)

        }
    }
}


@BindingAdapter("viewModel", "gme_pay_coupon_list")
fun ExpandableListView.setGmePayCouponList(viewModel: GmePayCouponsViewModel, data : GmePayCoupons){
    if(this.expandableListAdapter != null){
        if(this.expandableListAdapter is CouponExpandableListAdapter){
            val adapter =  this.expandableListAdapter as CouponExpandableListAdapter
            // The title list is rebuilt so that it holds at most one title, and only when the new
            // coupon map has entries.
            if(adapter.titleList.isNotEmpty()) adapter.titleList.clear()
            if(data.map.isNotEmpty()) adapter.titleList.add(this.context.getString(R.string.gift_card_list))
            adapter.couponList = data.map
            adapter.notifyDataSetChanged()
            // Only group 0 is expanded, and only when there are coupons, so an empty map leaves no
            // group to expand.
            if(adapter.couponList.isNotEmpty()) this.expandGroup(0)
        }
    }else{
        val adapter = CouponExpandableListAdapter(this.context,
            object : CouponExpandableListAdapter.CouponOnClickListener{
                // Clicks that deliver a null item are ignored and never reach the view model.
                override fun onCouponClicked(couponIssueItem: GmePayBoxProductItem?) {
                    if (couponIssueItem != null) {
                        viewModel.selectCouponItem(couponIssueItem)
                    }
                }
            }
        )

        adapter.couponList = data.map
        this.setAdapter(adapter)
        // On first binding, the first group is expanded straight away if the map already holds
        // coupons.
        if(adapter.couponList.isNotEmpty()) this.expandGroup(0)
    }
}
