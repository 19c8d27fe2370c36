/*
 * Wraps a list of CountryServiceModel entries, taken from the recipient model package, in one
 * object.
 */
package com.galrorix.online.gmeremittance_native.topup.international.model

import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.CountryServiceModel

data class CountryData(
    val data: List<CountryServiceModel>
)
