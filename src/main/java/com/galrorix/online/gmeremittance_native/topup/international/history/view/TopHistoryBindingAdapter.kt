/*
 * Binding adapters for the top-up history screen: one feeds the RecyclerView, two style the status
 * and error labels, and one filters the list by a search word. The search filter always starts
 * from neverChangeHistoryData and writes its result into historyData and noHistoryFound, so a new
 * search never narrows a list that is already filtered.
 */
package com.galrorix.online.gmeremittance_native.topup.international.history.view

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView
import com.galrorix.online.gmeremittance_native.topup.international.history.model.InternationalTopUpHistoryData
import com.galrorix.online.gmeremittance_native.topup.international.history.model.InternationalTopUpResponse
import com.galrorix.online.gmeremittance_native.topup.international.history.viewmodel.TopUpHistoryViewModel

@BindingAdapter("viewModel","top_up_history_list")
fun setHistoryList(view:RecyclerView,viewModel:TopUpHistoryViewModel,data:InternationalTopUpResponse){
    // Reuses an existing TopUpHistoryListAdapter by swapping its data. An adapter of another type
    // is left as it is, and a new one is created only when none is set.
    if(view.adapter!=null){
        val adapter=view.adapter
        if(adapter is TopUpHistoryListAdapter){
            adapter.data= data.list
            adapter.notifyDataSetChanged()
        }
    }else{
        view.adapter= TopUpHistoryListAdapter(viewModel).apply {
            this.data=data.list
        }
    }
}

@BindingAdapter("history_status")
fun setStatus(view:GmeTextView, status:String?){
    // A null or empty status hides the label but keeps its space. FAILED and REVERSED also swap
    // the raw text for a localized one, and an unlisted status shows its text with the background
    // unchanged.
    if(status!= null && status.isNotEmpty()){
        view.visibility = View.VISIBLE
        view.text=status
        when(status){
            "SUCCESS" -> view.setBackgroundResource(R.drawable.rounded_bg_blue)
            "FAILED"  -> {
                view.setBackgroundResource(R.drawable.rounded_bg_red)
                view.text=view.context.getString(R.string.failure_uppercase_text)
            }
            "REVERSED"  -> {
                view.setBackgroundResource(R.drawable.rounded_bg_orange)
                view.text=view.context.getString(R.string.reversed_uppercase_text)
            }
            "WAITING" -> view.setBackgroundResource(R.drawable.rounded_bg_turquoise)
        }
    }else {
        view.visibility = View.INVISIBLE
    }

}

@BindingAdapter("history_error")
fun setError(view:GmeTextView, error:String?){
    if(error!=null && error.isNotEmpty()){
        view.visibility = View.VISIBLE
        view.text=error
    }else{
        // Unlike the status label, an absent error removes the view from the layout.
        view.visibility = View.GONE
    }
}

@BindingAdapter("viewModel","searchWord")
fun searchWord(view: GmeEditText, viewModel: TopUpHistoryViewModel, searchWord:String){
    // Does nothing while the full list is empty or null.
    if(viewModel.neverChangeHistoryData.list?.isNotEmpty() == true) {
        viewModel.neverChangeHistoryData.list?.let {
            if (searchWord.isNotEmpty()) {
                val listTemp = arrayListOf<InternationalTopUpHistoryData>()
                it.forEach {
                    // Phone numbers match on any substring, control numbers only exactly:
                    // searching 123 finds phone 0101234 but not control number 1234.
                    if (it.phoneNo.contains(searchWord) || it.controlNo == searchWord)
                        listTemp.add(it)
                }
                if (listTemp.isNotEmpty()) {
                    viewModel.noHistoryFound.value = false
                    viewModel.historyData.value = InternationalTopUpResponse(listTemp)
                } else {
                    viewModel.noHistoryFound.value = true
                    viewModel.historyData.value = InternationalTopUpResponse(listTemp)
                }
            } else {
                // An empty word restores the full list and hides the keyboard.
                viewModel.useCase.hideKeyBoard()
                viewModel.noHistoryFound.value = false
                viewModel.historyData.value = InternationalTopUpResponse(it)
            }
        }
    }
}
