/*
 * Backs a search-type spinner whose options are the strings in data. Both the closed view and each
 * drop-down row reuse recycled rows through a holder kept in the row's tag, and each shows the
 * string at its position. Tapping a drop-down row passes that row's string to the listener, which
 * leaves the handling of the choice to the caller.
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
import com.galrorix.online.gmeremittance_native.notice.list.viewmodel.NotificationListViewModel

class NotificationSearchTypeSpinnerAdapter (
    val context: Context,
    val data: Array<String>,
    val viewModel: NotificationListViewModel,
    val listener: NoticeSearchTypeSpinnerAdapter.ItemClickListener

) : BaseAdapter() {

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * A new common_spinner row is inflated only when no row is offered for reuse. Otherwise the
     * holder this method stored in the tag is read back.
     */
    override fun getView(position: Int, row: View?, parent: ViewGroup?): View {
        var row = row
        val holder: ItemHolder

        if(row == null){
            row = inflater.inflate(R.layout.common_spinner, parent, false)
            holder = ItemHolder(row)
            row.tag = holder
        }else{
            holder = row.tag as ItemHolder
        }

        holder.text.text = data[position]

        return row!!
    }

    override fun getDropDownView(position: Int, row: View?, parent: ViewGroup?): View {
        var row = row
        val holder: ItemHolderDown

        if(row == null){
            row = inflater.inflate(R.layout.common_spinner_item, parent, false)
            holder = ItemHolderDown(row)
            row.tag = holder
        }else{
            holder = row.tag as ItemHolderDown
        }



        holder.text.text = data[position]

        // The listener is rebound on each call, so a recycled row reports the string for its
        // current position and not the one it first showed. For example, a row reused at position
        // 1 reports data[1].
        row!!.findViewById<LinearLayout>(R.id.root_view).setOnClickListener {
            listener.onclick(data[position])
        }

        return row!!
    }

    override fun getItem(position: Int): String {
        return data[position]
    }

    override fun getCount(): Int {
        return data.size
    }

    /**
     * Ids are plain positions, so they do not stay stable if the contents of data change.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private class ItemHolder(row: View?) {
        val text: TextView = row?.findViewById<View>(com.galrorix.online.gmeremittance_native.R.id.text) as TextView
    }

    private class ItemHolderDown(row: View?) {
        val text: TextView = row?.findViewById<View>(com.galrorix.online.gmeremittance_native.R.id.text) as TextView
    }
}
