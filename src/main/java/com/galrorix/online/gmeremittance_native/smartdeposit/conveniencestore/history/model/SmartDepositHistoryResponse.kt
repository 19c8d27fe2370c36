/*
 * Wraps the smart deposit history entries in one list.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.model

data class SmartDepositHistoryResponse(
    val list: List<SmartDepositHistoryData>
)
