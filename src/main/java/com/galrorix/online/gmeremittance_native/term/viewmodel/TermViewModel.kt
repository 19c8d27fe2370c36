/*
 * Holds the terms screen state as LiveData and turns user actions into Event codes on the
 * inherited event field. startTerm fills termUrl and title before posting START_WEB_ACTIVITY, so
 * the fragment reads current values.
 */
package com.galrorix.online.gmeremittance_native.term.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrorix.online.gmeremittance_native.base.DELETE_GME_ACCOUNT
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.START_WEB_ACTIVITY
import com.galrorix.online.gmeremittance_native.base.TERM_MORE
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.term.model.TermUrl

class TermViewModel : ViewModelBase() {

    var termUrl = MutableLiveData("")
    var title = MutableLiveData("")

    var formSignUp = MutableLiveData(false)
    /**
     * Written by the fragment's checkbox listener.
     */
    var neverSeeAgainChecked = MutableLiveData(false)

    /**
     * The URL and title are set before the event fires because the observer reads them when it
     * gets START_WEB_ACTIVITY.
     */
    fun startTerm(url: String) {
        termUrl.value = url
        title.value = getTitle(url)
        event.value = Event(START_WEB_ACTIVITY)
    }

    fun more() {
        event.value = Event(TERM_MORE)
    }

    fun deleteGmeAccount() {
        event.value = Event(DELETE_GME_ACCOUNT)
    }

    /**
     * Only the TERM_GME_PAY URL maps to a title; any other URL, including an empty one, gives an
     * empty title. The !! throws if that entry's title is null.
     */
    private fun getTitle(url: String): String {
        return when (url) {
            TermUrl.TERM_GME_PAY.url -> {
                TermUrl.TERM_GME_PAY.title!!
            }
            else -> {
                ""
            }
        }
    }
}
