/*
 * Fetches Firebase Remote Config values, activates them, and parses the JSON stored under
 * REMOTE_CONFIG_KEY into data as a RemoteConfigData. It also saves and reads a "not now" flag in
 * app storage. Callers run fetchAndActivate, wait for onSuccess, and then call setRemoteConfigData
 * so that parsing sees the activated values.
 */
package com.galrorix.online.gmeremittance_native.util.remotconfig

import androidx.core.content.edit
import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.util.remotconfig.model.RemoteConfigConst.FIREBASE_FETCH_TIME
import com.galrorix.online.gmeremittance_native.util.remotconfig.model.RemoteConfigConst.HAS_CLICKED_NOT_NOW
import com.galrorix.online.gmeremittance_native.util.remotconfig.model.RemoteConfigConst.REMOTE_CONFIG_KEY
import com.galrorix.online.gmeremittance_native.util.remotconfig.model.RemoteConfigData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

object RemoteConfigUtil {
    /**
     * Obtained once, when the object is first used; fetchAndActivate falls back to a fresh
     * getInstance() call if this is null.
     */
    private var remoteConfig: FirebaseRemoteConfig? = FirebaseRemoteConfig.getInstance()
    var data: RemoteConfigData? = null

    private fun fetchAndActivateProcess(
        remoteConfig: FirebaseRemoteConfig,
        listener: FirebaseListener
    ) {
        // FIREBASE_FETCH_TIME is zero seconds, so cached values are never reused and each call
        // asks the server.
        remoteConfig.fetch(FIREBASE_FETCH_TIME).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The fetched values are read only once activate() has put them in place.
                remoteConfig.activate().addOnCompleteListener { listener.onSuccess() }
            }
        }
            .addOnFailureListener {
                listener.onFail()
            }
    }

    fun fetchAndActivate(listener: FirebaseListener) {
        if (null != remoteConfig) {
            remoteConfig?.let {
                fetchAndActivateProcess(it, listener)
            }
        } else {
            fetchAndActivateProcess(FirebaseRemoteConfig.getInstance(), listener)
        }
    }

    fun setRemoteConfigData() {
        val json = getRemoteConfigJson()

        // Replaces data with a whole new parse; a null remoteConfig leaves data as it was.
        json?.let {
            data = Gson().fromJson(it, RemoteConfigData::class.java)
        }
    }

    private fun getRemoteConfigJson(): String? = remoteConfig?.getString(REMOTE_CONFIG_KEY)

    /**
     * The androidx edit helper applies the change asynchronously by default.
     */
    fun whetherToClickNotNow(clicked: Boolean) {
        GmeApplication.getStorage().edit {
            putBoolean(HAS_CLICKED_NOT_NOW, clicked)
        }
    }

    /**
     * Reads false until the setter has stored a value.
     */
    fun whetherToClickNotNow(): Boolean =
        GmeApplication.getStorage().getBoolean(HAS_CLICKED_NOT_NOW, false)

    interface FirebaseListener {
        fun onFail()
        fun onSuccess()
    }

}
