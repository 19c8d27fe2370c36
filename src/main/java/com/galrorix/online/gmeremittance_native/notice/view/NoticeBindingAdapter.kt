/*
 * Data-binding adapters that connect the notice screen's views to its view models. setNoticePager
 * builds a two-page pager from a notice list fragment and a notification list fragment, stores the
 * pager and both fragments in file-level fields, and sets the view model's pagerFinished flag to
 * true. setNoticeTab waits for that flag and then attaches the tab layout to the stored pager, so
 * the pager binding must run before the tabs can appear. The remaining adapters fill recycler
 * views, search-type spinners and per-item menus, and set search text, images and a
 * locale-dependent margin.
 */
package com.galrorix.online.gmeremittance_native.notice.view

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.listener.ListenerFactory
import com.galrorix.online.gmeremittance_native.notice.list.model.NoticeData
import com.galrorix.online.gmeremittance_native.notice.list.model.NotificationData
import com.galrorix.online.gmeremittance_native.notice.list.view.FragmentNoticeList
import com.galrorix.online.gmeremittance_native.notice.list.view.FragmentNotificationList
import com.galrorix.online.gmeremittance_native.notice.list.view.NoticeListAdapter
import com.galrorix.online.gmeremittance_native.notice.list.view.NoticeListPagerAdapter
import com.galrorix.online.gmeremittance_native.notice.list.view.NoticeSearchTypeSpinnerAdapter
import com.galrorix.online.gmeremittance_native.notice.list.view.NotificationListAdapter
import com.galrorix.online.gmeremittance_native.notice.list.view.NotificationMenuAdapter
import com.galrorix.online.gmeremittance_native.notice.list.view.NotificationSearchTypeSpinnerAdapter
import com.galrorix.online.gmeremittance_native.notice.list.viewmodel.NoticeListViewModel
import com.galrorix.online.gmeremittance_native.notice.list.viewmodel.NotificationListViewModel
import com.galrorix.online.gmeremittance_native.notice.list.viewmodel.PushMessageListViewModel
import com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNotificationEntity
import com.galrorix.online.gmeremittance_native.utils.Utils
import com.google.android.material.tabs.TabLayout
import com.galrorix.online.gmeremittance_native.https.HttpClient

/**
 * State shared by setNoticePager, its page listener and setNoticeTab; each call to setNoticePager
 * that has a context replaces the pager and both fragments with new ones.
 */
private var fragmentNoticeList: FragmentNoticeList? = null
private var fragmentNotificationList: FragmentNotificationList? = null
private var pager: ViewPager? = null

@BindingAdapter(value = ["notice_view_model"])
fun setNoticePager(view: ViewPager?, viewModel: PushMessageListViewModel) {
    view?.let {
        it.context?.let { context ->
            pager = view
            // Page order matters: index 0 is the notice list and index 1 is the notification list.
            // This matches the position check in onPageSelected and the tab views that
            // setNoticeTab assigns to tabs 0 and 1.
            val fragmentList = ArrayList<Fragment>()
            fragmentNoticeList = FragmentNoticeList()
            fragmentNotificationList = FragmentNotificationList()
            fragmentList.add(fragmentNoticeList!!)
            fragmentList.add(fragmentNotificationList!!)
            // The notice list is the first page shown, so it starts as the refresh listener;
            // onPageSelected swaps this when the page changes.
            ListenerFactory.gmePushMessageRefreshListener = fragmentNoticeList
            // Requires the pager's context to be a FragmentActivity; any other context makes this
            // cast throw.
            val fragmentManger = (context as FragmentActivity).supportFragmentManager
            val noticePagerAdapter = NoticeListPagerAdapter(fragmentList,fragmentManger)
            // A limit of 2 keeps both pages' fragments alive while off screen, so switching pages
            // reuses them.
            it.offscreenPageLimit = 2
            it.adapter = noticePagerAdapter
            // Setting this flag lets setNoticeTab bind the tabs, because pager has been stored by
            // this point.
            viewModel.pagerFinished.value = true
        }

        view.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Any position other than 0 is treated as the notification page. The selected page's
            // fragment becomes the refresh listener, reloads, and has its search type and search
            // word reset to their defaults.
            override fun onPageSelected(position: Int) {
                if(position == 0){
                    ListenerFactory.gmePushMessageRefreshListener = fragmentNoticeList
                    fragmentNoticeList?.reFresh()
                    fragmentNoticeList?.setSearchTypeDefault()
                    fragmentNoticeList?.setSearchWordDefault()
                }else{
                    ListenerFactory.gmePushMessageRefreshListener = fragmentNotificationList
                    fragmentNotificationList?.reFresh()
                    fragmentNotificationList?.setSearchTypeDefault()
                    fragmentNotificationList?.setSearchWordDefault()

                }
            }
        })
    }
}
@BindingAdapter(value = ["notice_pagerFinished"])
fun setNoticeTab(view: TabLayout, setPagerFinished: Boolean) {
    // Does nothing until pagerFinished is true and a pager has been stored. setupWithViewPager
    // creates the tabs from the pager's adapter, after which tabs 0 and 1 get the notice and
    // notification layouts.
    if (setPagerFinished) {
        pager?.let {
            view.setupWithViewPager(it)
            view.getTabAt(0)?.setCustomView(R.layout.tab_notice)
            view.getTabAt(1)?.setCustomView(R.layout.tab_notification)
        }
    }
}
/**
 * Overwrites the field's text with the bound value each time the binding updates.
 */
@BindingAdapter("notice_edit_text")
fun setNoticeSearchWord(view: EditText, text: String) {
    view.setText(text)

}
@BindingAdapter("notification_edit_text")
fun setNotificationSearchWord(view: EditText, text: String) {
    view.setText(text)

}
/**
 * A null or empty path hides the image. Otherwise the path is appended to the base returned by
 * HttpClient.imageBaseUrl and Glide loads the result; for example, a path "a.png" becomes that
 * base followed by "a.png".
 */
@BindingAdapter("notice_img")
fun setNoticeImage(view: ImageView, url: String?) {
    if (url == null) {
        view.visibility = View.GONE
    } else {
        if (url.isNotEmpty()) {
            view.visibility = View.VISIBLE
            val fullUrl = "${HttpClient.imageBaseUrl("https://mobileapi.app.example:8002/")}$url"
            Glide.with(view.context).load(fullUrl).into(view)
        } else {
            view.visibility = View.GONE
        }
    }


}

/**
 * Unlike notice_img, the url is loaded exactly as given. A null or empty url leaves the view's
 * visibility and current image unchanged.
 */
@BindingAdapter("event_image")
fun setEventImage(view: ImageView, url: String?) {
    if (url != null) {
        if(url.isNotEmpty()) {
            Glide.with(view.context).load(url).into(view)
        }
    }
}

/**
 * Creates the adapter on the first binding. Later bindings only swap in the new list and call
 * notifyDataSetChanged, so a different viewModel passed in later is not given to the adapter. If
 * the view already holds an adapter of another type, the new data is ignored.
 */
@BindingAdapter(value = ["viewModel", "notice_list"])
fun setNoticeList(view: RecyclerView, viewModel: NoticeListViewModel, data: NoticeData) {
    val adapter = view.adapter
    if (adapter != null) {
        if (adapter is NoticeListAdapter) {
            val notices = data.list
            adapter.noticeList = notices
            adapter.notifyDataSetChanged()
        }
    } else {
        val noticeListAdapter = NoticeListAdapter(viewModel)
        noticeListAdapter.noticeList = data.list
        view.isNestedScrollingEnabled = true
        view.adapter = noticeListAdapter


    }
}
/**
 * Same create-once-then-update flow as setNoticeList, applied to NotificationListAdapter.
 */
@BindingAdapter(value = ["viewModel","notification_list"])
fun setNotificationList(view: RecyclerView, viewModel: NotificationListViewModel, data: NotificationData) {
    val adapter = view.adapter
    if (adapter != null) {
        if (adapter is NotificationListAdapter) {
            val notifications = data.list
            adapter.notifications = notifications
            adapter.notifyDataSetChanged()
        }
    } else {
        val notificationListAdapter = NotificationListAdapter(viewModel)
        notificationListAdapter.notifications = data.list
        view.isNestedScrollingEnabled = true
        view.adapter = notificationListAdapter
    }

}




@BindingAdapter("viewModel")
fun setSearchTypeMenu(view: Spinner,viewModel: NoticeListViewModel) {
    // Both types are localized strings, so searchType stores the displayed title or contents text
    // rather than a fixed key.
    val types = arrayOf(view.context.getString(R.string.title),view.context.getString(R.string.contents))
    val adapter = NoticeSearchTypeSpinnerAdapter(context = view.context,arrayOfItems = types,itemClickListener = object : NoticeSearchTypeSpinnerAdapter.ItemClickListener{
        override fun onclick(type: String) {
            // Choosing a type first clears the search word, then records the type and shows it in
            // the spinner's text view.
            viewModel.searchWord.value = ""
            viewModel.searchType = type
            view.findViewById<TextView>(R.id.text).text = type
            //update the spinner ui
            val parent = view.parent as ViewGroup
            val layoutParam = view.layoutParams
            parent.removeView(view)
            parent.addView(view)
            view.layoutParams = layoutParam
        }

    })
    view.adapter = adapter

}


/**
 * Same flow as the notice spinner, but the adapter also receives the view model, and here the type
 * is recorded before the search word is cleared.
 */
@BindingAdapter(value = ["view_model"])
fun setSearchTypeMenu(view: Spinner,viewModel:NotificationListViewModel) {
    val types = arrayOf(view.context.getString(R.string.title),view.context.getString(R.string.contents))
    val adapter = NotificationSearchTypeSpinnerAdapter(context = view.context,data = types,viewModel = viewModel,listener = object : NoticeSearchTypeSpinnerAdapter.ItemClickListener{
        override fun onclick(type: String) {
            viewModel.searchType = type
            view.findViewById<TextView>(R.id.text).text = type
            viewModel.searchWord.value = ""
            //update the spinner ui
            val parent = view.parent as ViewGroup
            val layoutParam = view.layoutParams
            parent.removeView(view)
            parent.addView(view)
            view.layoutParams = layoutParam
        }

    })
    view.adapter = adapter

}
@BindingAdapter(value = ["notificationViewModel","item"])
fun setNotificationMenu(view: Spinner,viewModel:NotificationListViewModel,itemData: GmeNotificationEntity) {
    // The per-item menu has a single delete entry; the item's entity and the view model are passed
    // to the adapter.
    val menus = arrayOf(view.context.getString(R.string.delete_text))
    val adapter = NotificationMenuAdapter(context = view.context,data = menus,viewModel = viewModel,itemData = itemData)
    view.adapter = adapter


}
@BindingAdapter(value = ["locale"])
fun setMarginSearchView(view: LinearLayout, locale: String) {
    // The match is case-sensitive and applies only to "KR" or "KO", which get a 20 dp top margin;
    // other locales keep their existing params. The cast requires the view's layout params to be
    // LinearLayout.LayoutParams.
    if(locale == "KR" || locale == "KO"){
        val layoutParam = view.layoutParams as LinearLayout.LayoutParams
        layoutParam.setMargins(0,Utils.convertDpToPixel(20f,view.context),0,0)
        view.layoutParams = layoutParam
    }
}
