/*
 * Wraps a list of CarrierData entries in one value object.
 */
package com.galrorix.online.gmeremittance_native.topup.international.model

data class CarrierListData(
    val list: List<CarrierData>
)
