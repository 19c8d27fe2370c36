package com.galrorix.online.gmeremittance_native.notice.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.base.ViewModelBase

/**
 * The voice-phishing warning: both buttons stay disabled until the customer ticks the box.
 */
class PreventingViolationViewModel : ViewModelBase() {

    val checkFromCustomer = MutableLiveData(false)

    /**
     * Stores that the warning was acknowledged for good (HomeV2Presenter reads
     * SHOW_AGAIN_PREVENTING_VIOLATION), then closes it.
     */
    fun neverSeeAgain() {
        GmeApplication.getVoicePhishingStorage().edit()
            .putBoolean("SHOW_AGAIN_PREVENTING_VIOLATION", false).apply()
        finish()
    }
}
