/*
 * Lets Room keep a list of Brand in one text column by writing it as a JSON array with Gson and
 * parsing it back on read.
 */
package com.galrorix.online.gmeremittance_native.gmepay.repository.converter

import androidx.room.TypeConverter
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.Brand
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GmePayCategoryConverter{
    @TypeConverter
    fun fromString(value: String): ArrayList<Brand> {
        val listType = object :
            TypeToken<List<Brand>>() {}.type
        // Gson builds an ArrayList for a List type, so the result matches the declared return
        // type.
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: ArrayList<Brand>): String {
        return Gson().toJson(list)
    }
}
