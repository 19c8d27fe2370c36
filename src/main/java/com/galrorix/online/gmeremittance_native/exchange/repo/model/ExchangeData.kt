/*
 * Gson model holding the list of exchange rate entries under the "Rate" key.
 */
package com.galrorix.online.gmeremittance_native.exchange.repo.model

import com.google.gson.annotations.SerializedName

data class ExchangeData(@SerializedName("Rate") val rates: ArrayList<ExchangeItem>)
