/*
 * One row of interest figures: interest, principal, monthly payment and remaining amount, each
 * with a text form for display.
 */
package com.galrorix.online.gmeremittance_native.loan.pre_checking.model

data class InterestItem(
    var row: String = "",
    var interest: Double = 0.0,
    var principal: Double = 0.0,      //본금
    var paidPerMonth: Double = 0.0,
    var remainingAmount: Double = 0.0,
    var showRemainingAmount: String = "",
    var showPaidPerMonth: String = "",
    var showInterest: String = "",
    var showPrincipal: String = ""
)
