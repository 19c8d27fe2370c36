package com.galrorix.online.gmeremittance_native.util.facebook.model

import java.math.BigDecimal
import java.util.Currency

/**
 * Carries a purchase amount, its Currency and the transaction id for logPurchase.
 */
data class FaceBookPurchaseData (var purchaseAmount : BigDecimal , var currency : Currency,  var transactionId : String)
