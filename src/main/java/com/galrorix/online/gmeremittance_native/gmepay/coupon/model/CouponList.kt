/*
 * Groups coupon DTOs with convenience-store issue items in two mutable lists, each empty by
 * default.
 */
package com.galrorix.online.gmeremittance_native.gmepay.coupon.model

import com.galrorix.online.gmeremittance_native.couponV2.model.CouponDTO

import java.util.ArrayList

data class CouponList(
    var couponList: ArrayList<CouponDTO> = arrayListOf(),
    var convenienceStoreList : ArrayList<CouponIssueItem> = arrayListOf()
)
