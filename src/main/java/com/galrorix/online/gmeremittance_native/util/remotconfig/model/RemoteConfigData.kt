/*
 * Maps the top-level JSON read from Remote Config into four sections, bound by their
 * @SerializedName keys. The version section defaults to true, -1 and "0", and each other section
 * defaults to its own no-argument instance.
 */
package com.galrorix.online.gmeremittance_native.util.remotconfig.model

import com.google.gson.annotations.SerializedName

data class RemoteConfigData(
    @SerializedName("gme_version")
    var configVersionData: RemoteConfigVersionData =
        RemoteConfigVersionData(
            true,
            -1,
            "0"
        ),
    @SerializedName("gme_term")
    var configTermData: RemoteConfigTerm = RemoteConfigTerm(),
    @SerializedName("system_check")
    var systemCheckData: RemoteConfigSystemCheck = RemoteConfigSystemCheck(),
    @SerializedName("module_system_check")
    var configModuleSystemCheckData: RemoteConfigModuleSystemCheck = RemoteConfigModuleSystemCheck()
)
