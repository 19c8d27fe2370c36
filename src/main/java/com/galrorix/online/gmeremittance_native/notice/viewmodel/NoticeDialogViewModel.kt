package com.galrorix.online.gmeremittance_native.notice.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.base.PrefKeys
import com.galrorix.online.gmeremittance_native.notice.repository.model.ShowEventData
import com.galrorix.online.gmeremittance_native.notice.repository.useCase.NoticeUseCase

/**
 * The home pop-up of event notices: holds the events shown and closes the pop-up.
 */
class NoticeDialogViewModel(val useCase: NoticeUseCase) : ViewModelBase() {

    var data = MutableLiveData<ShowEventData>()

    /**
     * Stops the pop-up coming back on later home loads (HomeActivityV2 reads SHOW_AGAIN_NOTICE),
     * then closes it.
     */
    fun doNotShowAgain() {
        GmeApplication.getStorage().edit().putBoolean(PrefKeys.SHOW_AGAIN_NOTICE, false).apply()
        finish()
    }
}
