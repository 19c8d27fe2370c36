/*
 * Maps one JSON row with capitalized keys such as RowId and CateName onto Kotlin properties
 * through @SerializedName, renaming CateName, CateEngName and ImageName to longer names.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; missing keys leave the
 * ids at -1 and the strings empty. Only imageUrl is unannotated and mutable.
 */
data class ConvenienceStoreItem(

    @SerializedName("RowId")
    val rowId: Int = -1,

    @SerializedName("PareId")
    val pareId: Int = -1,

    @SerializedName("ProductId")
    val productId: Int = -1,

    @SerializedName("CateName")
    val convenienceStoreName: String = "",

    @SerializedName("CateEngName")
    val convenienceStoreEngName: String = "",

    @SerializedName("FilePath")
    val filePath: String = "",

    @SerializedName("ImageName")
    val imageFileName: String = "",

    @SerializedName("UseYN")
    val useYN: String = "",

    @SerializedName("CreateBy")
    val createBy: String = "",

    @SerializedName("CreatedDate")
    val createdDate: String = "",

    @SerializedName("ModifyBy")
    val modifyBy: String = "",

    @SerializedName("ModifyDate")
    val modifyDate: String = "",

    var imageUrl :String = ""

)
