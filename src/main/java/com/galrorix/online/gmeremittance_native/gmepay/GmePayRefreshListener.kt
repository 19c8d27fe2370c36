/*
 * Callback with a single no-argument onRefresh method.
 */
package com.galrorix.online.gmeremittance_native.gmepay

interface GmePayRefreshListener {
    fun onRefresh()
}
