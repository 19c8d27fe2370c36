/*
 * Gson model for remote version data: a force-update flag, an Android version code and a version
 * name, none of them with defaults.
 */
package com.galrorix.online.gmeremittance_native.util.remotconfig.model

import com.google.gson.annotations.SerializedName

data class RemoteConfigVersionData(
    @SerializedName("force_update_status")
    val forceUpdateStatus : Boolean,
    @SerializedName("android_version_code")
    val versionCode : Int,
    @SerializedName("version_name")
    val versionName : String
)
