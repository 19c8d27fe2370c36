/*
 * Base ViewModel that holds the screen's event stream and title state.
 */
package com.galrorix.online.gmeremittance_native.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class ViewModelBase : ViewModel() {

    val event = MutableLiveData<Event<Int>>(Event(DEFAULT))

    val titleText = MutableLiveData<String>("")

    val titleActionVisible = MutableLiveData<Boolean>(false)

    /**
     * Resets event to DEFAULT once handled; every setter here uses setValue, so it must run on the
     * main thread.
     */
    fun activityIdHandled() {
        event.value = Event(DEFAULT)
    }

    fun finish() {
        event.value = Event(FINISH)
    }

    fun titleAction() {
        event.value = Event(TITLE_ACTION)
    }

}
