/*
 * Holds one order receipt, with Gson filling each field from the JSON key of the same name; four
 * fields are var, so they can be changed after parsing.
 */
package com.galrorix.online.gmeremittance_native.gmepay.orders.detail.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor; Gson then starts from empty
 * strings, and absent keys stay empty instead of null.
 */
data class GmePayReceipt(

    @SerializedName("orderId")
    val orderId: String = "",

    @SerializedName("receiver")
    val receiver: String = "",

    @SerializedName("mobile")
    val mobile: String = "",

    @SerializedName("productName")
    val productName: String = "",

    @SerializedName("price")
    val price: String = "",

    @SerializedName("status")
    val status: String = "",

    @SerializedName("orderDate")
    var orderDate: String = "",

    @SerializedName("expireDate")
    var expireDate: String = "",

    var showPrice: String = "",
    var showProductName: String = ""

)
