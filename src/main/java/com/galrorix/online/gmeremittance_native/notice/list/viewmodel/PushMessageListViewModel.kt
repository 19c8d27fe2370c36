/*
 * Holds one observable flag, pagerFinished, initially false, for the push message list.
 */
package com.galrorix.online.gmeremittance_native.notice.list.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrorix.online.gmeremittance_native.base.ViewModelBase

class PushMessageListViewModel : ViewModelBase() {

    var pagerFinished = MutableLiveData(false)

}
