package com.galrorix.online.gmeremittance_native.history.repository.model

/**
 * Transaction List from Data
 */
data class TransactionListData(
    var list: MutableList<TransactionListResponseData> = mutableListOf()
)
