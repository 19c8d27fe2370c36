/*
 * Wraps a mutable list of Brand entries that starts empty.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.model

data class ConvenienceStoreData(
    val list: MutableList<Brand> = mutableListOf()
)
