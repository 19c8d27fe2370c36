/*
 * Click listener base class that forwards a click to onSingleClick only when more than 500 ms of
 * uptime have passed since the previous click on this same instance.
 */
package com.galrorix.online.gmeremittance_native.base.listener

import android.os.SystemClock
import android.view.View

abstract class OnSingleClickListener : View.OnClickListener {

    companion object {
        private const val MIN_CLICK_INTERVAL = 500L

    }

    abstract fun onSingleClick(v: View?)

    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        val currentClickTime = SystemClock.uptimeMillis()
        val elapsedTime = currentClickTime - lastClickTime
        lastClickTime = currentClickTime

        // The timestamp is stored before this check, so taps at 1000, 1400 and 1800 ms each
        // measure 400 ms and both later taps are dropped; a gap of exactly 500 is also dropped.
        if (elapsedTime <= MIN_CLICK_INTERVAL) return

        onSingleClick(v)
    }
}
