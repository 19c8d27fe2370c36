/*
 * Groups box product items into lists in a map keyed by Int, which starts empty.
 */
package com.galrorix.online.gmeremittance_native.gmepay.model

import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.GmePayBoxProductItem

data class GmePayCoupons(
    var map: HashMap<Int, ArrayList<GmePayBoxProductItem>> = HashMap()
)
