/*
 * Wraps a list of account responses, which is empty by default.
 */
package com.galrorix.online.gmeremittance_native.history.repository.model

data class AccountListData(
    val list : List<AccountListResponse> =  arrayListOf()
)
