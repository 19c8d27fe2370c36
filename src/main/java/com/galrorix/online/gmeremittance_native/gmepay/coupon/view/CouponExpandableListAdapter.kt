/*
 * Feeds an ExpandableListView of coupon groups: group titles come from titleList by position, and
 * each group's children come from couponList under the same integer key. Callers push data through
 * updateTitleList and updateDataList, but only updateDataList calls notifyDataSetChanged, so
 * titles changed alone are not redrawn until a data update follows. Child rows are gift-card views
 * showing brand, product, price and validity dates, and a tap hands the item at that position to
 * CouponOnClickListener.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.view

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView
import com.galrorix.online.gmeremittance_native.extensions.formatCurrency
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.GmePayBoxProductItem

class CouponExpandableListAdapter(val context: Context, val listener: CouponOnClickListener)
    : BaseExpandableListAdapter() {

    /**
     * Keys must be group indexes matching titleList positions; a group with no key shows zero
     * children.
     */
    var couponList = HashMap<Int, ArrayList<GmePayBoxProductItem>>()
    var titleList = ArrayList<String>()
    /**
     * Holds the holder of the group view most recently returned; it is only read inside
     * getGroupView right after being set.
     */
    private var groupViewHolder: GroupViewHolder? = null

    override fun getGroup(groupPosition: Int): String {
        return titleList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return titleList.size
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, oldConvertView: View?, parent: ViewGroup?): View {
        var convertView = oldConvertView
        val listTitle = getGroup(groupPosition)

        // A new row stores its holder in the tag, and a reused row gets its holder back from the
        // tag instead of searching the view again.
        if (convertView == null) {
            groupViewHolder = GroupViewHolder()
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.item_coupon_list_title, null)
            groupViewHolder!!.title = convertView.findViewById(R.id.coupon_list_tile)
            convertView.tag = groupViewHolder
        } else {
            groupViewHolder = convertView.tag as GroupViewHolder
        }
        groupViewHolder!!.title.text = listTitle
        return convertView!!
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return couponList[groupPosition]?.size ?: 0
    }

    override fun getChild(groupPosition: Int, childPosition: Int): GmePayBoxProductItem {
        // Unlike getChildrenCount, this does not tolerate a missing key; a group absent from
        // couponList throws here.
        return couponList[groupPosition]!![childPosition]
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean,
                              oldConvertView: View?, parent: ViewGroup?): View {
        val expandedListItem = couponList[groupPosition]?.get(childPosition)
        var convertView = oldConvertView
        // Group 0 always inflates a fresh gift-card row and ignores oldConvertView. Other groups
        // return the passed view unchanged, or a fresh gift-card row when none is passed.
        if (groupPosition == 0 || convertView == null) {
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.item_gift_card, null)
            val couponDate = convertView.findViewById<GmeTextView>(R.id.tv_coupon_date)
            val couponName = convertView.findViewById<GmeTextView>(R.id.tv_coupon_name)
            val couponType = convertView.findViewById<GmeTextView>(R.id.tv_coupon_type)
            val couponBalance = convertView.findViewById<GmeTextView>(R.id.tv_coupon_balance)
            couponName.text = convertView.context.getString(R.string.convenience_store)
            // Shows the brand name in plain text, followed by the product name in parentheses,
            // bold and red.
            couponType.text = Html.fromHtml("${expandedListItem?.brandName} <b><font color='#ed1c24'> (" +
                    "${expandedListItem?.productName})</font></b>")
            // Shows the price formatted by formatCurrency with a KRW suffix, bold and red after
            // the Balance label.
            couponBalance.text = Html.fromHtml("Balance : <b><font color='#ed1c24'> " +
                    "${expandedListItem?.price.formatCurrency() +" KRW"}</font></b>")
            couponDate.text = "${expandedListItem?.startDate} ~ ${expandedListItem?.endDate}"
        }
        // The item is looked up again at click time, so a tap reports whatever couponList holds at
        // that position then.
        convertView!!.setOnClickListener {
            listener.onCouponClicked(getChild(groupPosition, childPosition))
        }
        return convertView
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Ids are just positions and hasStableIds is false, so ids carry no meaning across data
        // changes.
        return childPosition.toLong()
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    class GroupViewHolder {
        lateinit var title: TextView
    }

    fun updateTitleList(data: ArrayList<String>) {
        // Copies into the existing list without notifying; pair this with updateDataList to
        // redraw.
        titleList.clear()
        titleList.addAll(data)
    }

    fun updateDataList(data: HashMap<Int, ArrayList<GmePayBoxProductItem>>?) {
        // A null map leaves the current children in place and skips the refresh.
        data?.let {
            couponList.run {
                clear()
                putAll(it)
                notifyDataSetChanged()
            }
        }
    }

    interface CouponOnClickListener {
        fun onCouponClicked(couponIssueItem: GmePayBoxProductItem?)
    }
}
