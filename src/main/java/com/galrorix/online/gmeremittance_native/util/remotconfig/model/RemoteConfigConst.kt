/*
 * Holds Remote Config keys, a zero-second fetch interval and the storage key for the not-now flag.
 */
package com.galrorix.online.gmeremittance_native.util.remotconfig.model

object RemoteConfigConst {
    const val FIREBASE_FETCH_TIME: Long = 0
    const val REMOTE_CONFIG_KEY = "gme_remote_data"
    const val HAS_CLICKED_NOT_NOW = "has_clicked_not_now"

    const val REMOTE_CONFIG_TEST_KEY = "gme_remote_data_debug"
}
