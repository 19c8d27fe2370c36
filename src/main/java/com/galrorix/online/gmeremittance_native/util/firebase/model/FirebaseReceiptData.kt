/*
 * Carries a completed transaction's receipt values as strings for logging; only pAmount may be
 * null.
 */
package com.galrorix.online.gmeremittance_native.util.firebase.model

data class FirebaseReceiptData (
    var trnId: String,
    var trnDate: String,
    var payoutCountry: String,
    var collAmount: String,
    var currency: String,
    var serviceCharge: String,
    var pAmount: String?,
)
