/*
 * Gson model that wraps the "category" JSON array as GmePayCategoryEntity items, empty by default.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.model

import com.galrorix.online.gmeremittance_native.gmepay.repository.entity.GmePayCategoryEntity
import com.google.gson.annotations.SerializedName

data class CategoryListData(@SerializedName("category") val categoryList:ArrayList<GmePayCategoryEntity> = arrayListOf())
