/*
 * Backs a Spinner with a fixed array of labels. The closed spinner and each dropdown row show the
 * label at their position, and a tap on a dropdown row hands that label straight to the listener.
 * The spinner asks for rows through getView and getDropDownView and may pass an old row view in
 * for reuse.
 */
package com.galrorix.online.gmeremittance_native.notice.list.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.galrorix.online.gmeremittance_native.R

/**
 * Spinner over the search type labels of the notice list. Picking a dropdown row passes its label
 * to itemClickListener.
 */
class NoticeSearchTypeSpinnerAdapter(
    val context: Context,
    val arrayOfItems: Array<String>,
    val itemClickListener: ItemClickListener
) : BaseAdapter() {

    interface ItemClickListener {
        fun onclick(type: String)
    }

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(position: Int, row: View?, parent: ViewGroup?): View {
        // A recycled row is kept as it is and only its text is reset. Each layout therefore has to
        // hold a TextView with id text.
        val view = row ?: inflater.inflate(R.layout.common_spinner, parent, false)
        view.findViewById<TextView>(R.id.text).text = arrayOfItems[position]
        return view
    }

    override fun getDropDownView(position: Int, row: View?, parent: ViewGroup?): View {
        val view = row ?: inflater.inflate(R.layout.common_spinner_item, parent, false)
        view.findViewById<TextView>(R.id.text).text = arrayOfItems[position]
        // The listener is set again on every bind. A recycled dropdown row therefore reports the
        // label of its current position, not the one it was first built for.
        view.findViewById<LinearLayout>(R.id.root_view).setOnClickListener {
            itemClickListener.onclick(arrayOfItems[position])
        }
        return view
    }

    override fun getItem(position: Int): String = arrayOfItems[position]

    override fun getCount(): Int = arrayOfItems.size

    /**
     * The ids are the positions, so an id names the same label only while the array stays
     * unchanged.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
