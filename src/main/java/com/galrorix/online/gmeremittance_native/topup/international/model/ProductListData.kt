/*
 * Wraps a list of ProductData entries in one value object.
 */
package com.galrorix.online.gmeremittance_native.topup.international.model

data class ProductListData(
    val list: List<ProductData>
)
