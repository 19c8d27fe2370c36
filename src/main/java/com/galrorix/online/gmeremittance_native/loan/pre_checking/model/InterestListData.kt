/*
 * Wraps a mutable list of InterestItem rows, empty by default.
 */
package com.galrorix.online.gmeremittance_native.loan.pre_checking.model

data class InterestListData(
    var list: ArrayList<InterestItem> = ArrayList()
)
