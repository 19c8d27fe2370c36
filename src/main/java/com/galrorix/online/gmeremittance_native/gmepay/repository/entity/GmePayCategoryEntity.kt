package com.galrorix.online.gmeremittance_native.gmepay.repository.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.Brand
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields from the JSON keys id, name and brand. Room keeps one row per category
 * in GMEPAY_CATEGORY, keyed by CATEGORY_ID.
 */
@Entity(tableName = "GMEPAY_CATEGORY")
data class GmePayCategoryEntity(
    @PrimaryKey
    @ColumnInfo(name = "CATEGORY_ID")
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("brand")
    var brand: ArrayList<Brand>
)
