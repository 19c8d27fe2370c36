/*
 * The list is nullable, so a response without it gives null rather than an empty list.
 */
package com.galrorix.online.gmeremittance_native.topup.international.history.model

data class InternationalTopUpResponse(
    val list: List<InternationalTopUpHistoryData>?
)
