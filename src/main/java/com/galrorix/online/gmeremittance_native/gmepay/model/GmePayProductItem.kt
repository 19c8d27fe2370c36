/*
 * Product entry read by Gson from the id, name and imagePath keys; imageFullPath has no key
 * annotation and defaults to empty.
 */
package com.galrorix.online.gmeremittance_native.gmepay.model

import com.google.gson.annotations.SerializedName

data class GmePayProductItem (
    @SerializedName("id")
    var id : String = "",

    @SerializedName("name")
    val name : String = "",

    @SerializedName("imagePath")
    val imagePath : String = "",

    var imageFullPath : String = ""

)
