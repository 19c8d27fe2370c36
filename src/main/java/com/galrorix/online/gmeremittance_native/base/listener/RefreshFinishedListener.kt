/*
 * Callback with one method that tells the implementer a refresh has finished.
 */
package com.galrorix.online.gmeremittance_native.base.listener

interface RefreshFinishedListener {

    fun finished()
}
