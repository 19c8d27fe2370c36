/*
 * Wraps a list of orders, empty by default.
 */
package com.galrorix.online.gmeremittance_native.gmepay.orders.model

data class GmePayOrders (var list : List<GmePayOrderItem> = arrayListOf())
