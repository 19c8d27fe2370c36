/*
 * Wrapper holding deposit items, which defaults to an empty mutable list.
 */
package com.galrorix.online.gmeremittance_native.deposit.applydeposit.repo.model

import java.util.ArrayList

data class ApplyDepositListData(
    val list: ArrayList<ApplyDepositItem> = arrayListOf()
)
