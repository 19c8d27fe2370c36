/*
 * Single-method callback that asks an implementer to refresh its contents.
 */
package com.galrorix.online.gmeremittance_native.base.listener

interface HomeReFreshListener {

    fun onRefresh()
}
