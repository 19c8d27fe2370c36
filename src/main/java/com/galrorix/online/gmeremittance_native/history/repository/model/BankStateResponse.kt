/*
 * Carries the AvailablePackageCount value, kept as a string, from a JSON response.
 */
package com.galrorix.online.gmeremittance_native.history.repository.model

import com.google.gson.annotations.SerializedName

data class BankStateResponse(
    @SerializedName("AvailablePackageCount")
    var availablePackageCount: String
)
