/*
 * Supplies a spinner-style option menu for one notification. The closed view is a bare
 * common_option_menu layout. Each drop-down entry shows one string from data and carries a button
 * that asks the view model to delete the notification this adapter was built for. Count, items and
 * ids all follow the data array, and an item's id equals its position.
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
import com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNotificationEntity

class NotificationMenuAdapter(
    val context: Context,
    val data: Array<String>,
    val viewModel: NotificationListViewModel,
    private val itemData: GmeNotificationEntity
) : BaseAdapter() {

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * The closed view shows no text and is the same for every position; a recycled row is returned
     * unchanged.
     */
    override fun getView(position: Int, row: View?, parent: ViewGroup?): View {
        var row = row

        if (row == null) {
            row = inflater.inflate(R.layout.common_option_menu, parent, false)
        }

        return row!!
    }

    override fun getDropDownView(position: Int, row: View?, parent: ViewGroup?): View {
        var row = row
        val holder: ItemHolderDown

        if(row == null){
            row = inflater.inflate(R.layout.common_option_menu_item, parent, false)
            holder = ItemHolderDown(row)
            row.tag = holder
        }else{
            holder = row.tag as ItemHolderDown
        }
        // The listener is set again on every drop-down call, so every entry, whatever its text,
        // deletes the same itemData.
        row!!.findViewById<LinearLayout>(R.id.btn).setOnClickListener {
            viewModel.deleteNotification(itemData)
        }

        holder.text.text = data[position]

        return row!!
    }

    override fun getItem(position: Int): String {
        return data[position]
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Keeps the row's text view, stored in the row's tag, so a recycled drop-down row skips the
     * lookup.
     */
    private class ItemHolderDown(row: View?) {
        val text: TextView = row?.findViewById<View>(com.galrorix.online.gmeremittance_native.R.id.text) as TextView

    }

}
