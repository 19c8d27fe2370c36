/*
 * Shows a list of GalaxiaPrice amounts as tappable denomination cells and tracks which one is
 * selected. onBindViewHolder passes each item and its position to ViewHolder.bind. bind attaches
 * the item and the shared view model to the row's binding, styles the cell as selected or
 * unselected, and sets its text. A tap stores the position in currentlySelectedIndex, redraws
 * every row so only that one keeps the selected style, and reports the item through
 * PriceSelectionListener.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.databinding.ItemGalaxiaPriceBinding
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.GalaxiaPrice
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel
import com.galrorix.online.gmeremittance_native.utils.Constants
import com.galrorix.online.gmeremittance_native.utils.Utils

class PriceListAdapter(private val viewModel: ConvenienceStoreDepositViewModel, private val listener: PriceSelectionListener) : RecyclerView.Adapter<PriceListAdapter.ViewHolder>() {

    var priceList: List<GalaxiaPrice> = mutableListOf()

    /**
     * Starts at 0, so the first row is drawn as selected before any tap.
     */
    private var currentlySelectedIndex: Int = 0

    override fun getItemCount() = priceList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_galaxia_price, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(viewModel, priceList[position], position)
    }

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(viewModel: ConvenienceStoreDepositViewModel, priceData: GalaxiaPrice?, position: Int) {
            val binding = DataBindingUtil.bind<ItemGalaxiaPriceBinding>(view)!!
            priceData?.let {
                // Binds the price item to its layout variable (BR id 1)
                binding.setVariable(1, priceData)
                binding.viewModel = viewModel
                binding.denoTxtView.apply {
                    setOnClickListener {
                        currentlySelectedIndex = position
                        // Rebinding every row is what clears the highlight from the cell that was
                        // selected before.
                        notifyDataSetChanged()
                        listener.onSelected(priceList[position])
                    }

                    // Example: after a tap on position 2, row 2 gets white text on the selected
                    // background, and every other row gets black text on the unselected one.
                    if (currentlySelectedIndex != -1 && currentlySelectedIndex == position) {
                        setTextColor(Color.WHITE)
                        setBackgroundResource(R.drawable.deno_selected_bg)
                    } else {
                        setTextColor(Color.BLACK)
                        setBackgroundResource(R.drawable.deno_unselected_bg)
                    }

                    // The text is the formatted price and Constants.KOREAN_KRW joined by one
                    // space.
                    text = String.format("%s %s", Utils.formatCurrencyWithoutTruncatingDecimal(priceData.price), Constants.KOREAN_KRW)
                }
            }
        }
    }

    interface PriceSelectionListener {
        fun onSelected(item: GalaxiaPrice)
    }
}
