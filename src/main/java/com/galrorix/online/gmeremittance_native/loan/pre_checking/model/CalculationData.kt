/*
 * Serializable holder for a calculation's amount, period and rate, each paired with a display
 * string.
 */
package com.galrorix.online.gmeremittance_native.loan.pre_checking.model

import java.io.Serializable

data class CalculationData(
  var amount: Double = 0.0,   //amount
  var showAmount: String = "",
  var period: Double = 0.0,    //duration
  var showPeriod: String = "",
  var rates: Double = 0.0,
  var showRates: String = ""
) : Serializable
