/*
 * Data binding adapters for the convenience store deposit screen: the history RecyclerView, a
 * two-page ViewPager with its TabLayout, the amount and status labels, and the history search.
 * setDepositPager stores the pager in a file-level variable and then sets viewModel.pagerFinished
 * to true. setDepositTab wires the tabs only when that flag is true and a pager is stored, so the
 * pager binding must run first. searchWord filters viewModel.neverChangeHistoryData by transfer
 * number prefix and publishes the result to historyData and noHistoryFound.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.view

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.customwidgets.GenericViewPagerAdapter
import com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView
import com.galrorix.online.gmeremittance_native.extensions.formatCurrency
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.model.SmartDepositHistoryData
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.model.SmartDepositHistoryResponse
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.view.FragmentRequestDepositFormConvenienceStore
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel
import com.google.android.material.tabs.TabLayout

/**
 * Holds the last ViewPager bound by setDepositPager, and is null until then; setDepositTab reads
 * it to attach the tabs.
 */
private var pager: ViewPager? = null

@BindingAdapter("viewModel", "deposit_history_list")
fun setHistoryList(view: RecyclerView, viewModel: ConvenienceStoreDepositViewModel, data: SmartDepositHistoryResponse) {

    // A later bind reuses the adapter: it replaces the rows and redraws them all. An adapter of
    // any other type is left as it is, and the new data is ignored.
    if (view.adapter != null) {
        val adapter: Any = view.adapter!!
        if (adapter is SmartDepositHistoryListAdapter) {
            adapter.data = data.list
            adapter.notifyDataSetChanged()
        }
    } else {
        // On the first bind an adapter is created that holds the view model for its rows.
        val adapter = SmartDepositHistoryListAdapter(viewModel)
        adapter.data = data.list
        view.adapter = adapter
    }
}

@BindingAdapter("viewModel")
fun setDepositPager(view: ViewPager?, viewModel: ConvenienceStoreDepositViewModel) {
    if (view != null && view.context != null) {
        pager = view
        // The view's context must be a FragmentActivity, because the cast throws otherwise.
        val adapter: GenericViewPagerAdapter =
            GenericViewPagerAdapter((view.context as FragmentActivity).supportFragmentManager)
        // The order of the fragments sets the pages: page 0 is the deposit form and page 1 is the
        // history, which is what setDepositTab's tab indices rely on.
        val list = ArrayList<Fragment>()
        list.add(FragmentRequestDepositFormConvenienceStore())
        list.add(FragmentSmartDepositHistory())
        adapter.addFragments(list)
        // A limit of 2 keeps both pages alive when the user switches between them.
        view.offscreenPageLimit = 2
        view.adapter = adapter
        // Setting this flag is what lets setDepositTab attach the tabs to the pager just stored.
        viewModel.pagerFinished.value = true
    }
}

@BindingAdapter("pagerFinished")
fun setDepositTab(view: TabLayout, setPagerFinished: Boolean) {
    if (setPagerFinished) {
        if (pager != null) {
            view.setupWithViewPager(pager)
            // Tab 0 and tab 1 get custom views that match the form page and the history page.
            view.getTabAt(0)?.setCustomView(R.layout.tab_smart_deposit)
            view.getTabAt(1)?.setCustomView(R.layout.tab_smart_deposit_history)
        }
    }
}

@BindingAdapter("depositAmount")
fun setDepositAmount(view: GmeTextView, amount: String) {
    // The formatted amount is followed by a space and the localized won text.
    view.text = "${amount.formatCurrency()} ${view.context.getString(R.string.won_text)}"
}

@BindingAdapter("deposit_history_status")
fun setStatus(view: GmeTextView, status: String?) {
    // A null or empty status hides the view, and a non-empty status shows it again. An unlisted
    // status shows its raw text and keeps the current background.
    if (status != null) {
        if (status.isNotEmpty()) {
            view.visibility = View.VISIBLE
            view.text = status
            // The raw text set above stays only for statuses not listed here. Both "FAILURE" and
            // "FAILED" show the same red failure label.
            when (status) {
                "FAILURE",
                "FAILED" -> {
                    view.text = view.context.getString(R.string.failure_uppercase_text)
                    view.setBackgroundResource(R.drawable.rounded_bg_red)
                }
                "SUCCESS" -> {
                    view.text = view.context.getString(R.string.success_uppercase_text)
                    view.setBackgroundResource(R.drawable.rounded_bg_blue)
                }
                "WAITING" -> {
                    view.text = view.context.getString(R.string.waiting_uppercase_text)
                    view.setBackgroundResource(R.drawable.rounded_bg_turquoise)
                }
                "CANCELLED" -> {
                    view.text = view.context.getString(R.string.canceled_text)
                    view.setBackgroundResource(R.drawable.rounded_bg_orange)
                }
            }
        } else {
            view.visibility = View.INVISIBLE
        }
    } else {
        view.visibility = View.INVISIBLE
    }
}

@BindingAdapter("viewModel", "deposit_searchWord")
fun searchWord(view: GmeEditText, viewModel: ConvenienceStoreDepositViewModel, searchWord: String){
        // The search always starts from the unfiltered list, so a shorter word widens the results
        // again.
        val currentList: List<SmartDepositHistoryData> = viewModel.neverChangeHistoryData.list
    // If there is no history loaded, nothing is updated.
    if(currentList.isNotEmpty()){
        if(searchWord.isNotEmpty()){
            val searchList = currentList.filter {
                // The match is a prefix match and is case-sensitive: a search for "12" matches
                // "12345" but not "51234".
                it.transferNumber.startsWith(searchWord)
            }
            // This is true only when the word matches no transfer number.
            viewModel.noHistoryFound.value = searchList.isEmpty()
            viewModel.historyData.value = SmartDepositHistoryResponse(searchList)
        }else{
            // An empty word hides the keyboard, clears the not-found flag and restores the full
            // list.
            viewModel.useCase.hideKeyBoard()
            viewModel.noHistoryFound.value = false
            viewModel.historyData.value = SmartDepositHistoryResponse(currentList)

        }
    }

}
