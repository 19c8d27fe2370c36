/*
 * Feeds the dialog's ViewPager one FragmentNotice per EventItem and passes each item in the
 * fragment's arguments under NOTICE_DATA. eventItems must be set before the adapter is attached.
 */
package com.galrorix.online.gmeremittance_native.notice.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.galrorix.online.gmeremittance_native.notice.repository.model.EventItem
import com.galrorix.online.gmeremittance_native.utils.Constants

class EventPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    var eventItems: List<EventItem> =  ArrayList<EventItem>()
    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putSerializable(Constants.NOTICE_DATA, eventItems[position])
        return FragmentNotice().apply {
            arguments = bundle
        }
    }

    override fun getCount(): Int {
        return eventItems.size
    }

    /**
     * POSITION_NONE tells the ViewPager that no page keeps its place, so notifyDataSetChanged
     * rebuilds every page.
     */
    override fun getItemPosition(o: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
