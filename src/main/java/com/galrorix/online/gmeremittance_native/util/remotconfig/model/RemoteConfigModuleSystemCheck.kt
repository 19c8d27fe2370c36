/*
 * Holds the module_system_check section of the remote JSON: a check_time string plus one flag per
 * app feature (GME Pay, overseas and domestic remittance, today's rate, top-ups, smart withdraw
 * and deposit, apply deposit). Every field defaults to an empty string or false, so a default
 * instance marks no module as checking.
 */
package com.galrorix.online.gmeremittance_native.util.remotconfig.model

import com.google.gson.annotations.SerializedName

data class RemoteConfigModuleSystemCheck(
    @SerializedName("check_time")
    val checkTime: String = "",
    @SerializedName("is_gme_pay_checking")
    val isGmePayChecking: Boolean = false,
    @SerializedName("overseas_remittance_checking")
    val overseasRemittanceChecking: Boolean = false,
    @SerializedName("today_rate_checking")
    val todayRateChecking: Boolean = false,
    @SerializedName("domestic_remittance_checking")
    val domesticRemittanceChecking: Boolean = false,
    @SerializedName("top_up_checking")
    val topUpChecking: Boolean = false,
    @SerializedName("international_top_up_checking")
    val internationalTopUpChecking: Boolean = false,
    @SerializedName("smart_withdraw_checking")
    val smartWithdrawChecking: Boolean = false,
    @SerializedName("smart_deposit_checking")
    val smartDepositChecking: Boolean = false,
    @SerializedName("apply_deposit_checking")
    val applyDepositChecking: Boolean = false
)
