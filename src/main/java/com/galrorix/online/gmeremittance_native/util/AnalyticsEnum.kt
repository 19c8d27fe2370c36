/*
 * Enumerates screens for analytics tracking, giving each a fixed itemName string made of the
 * Android_ prefix and a screen label, so the text is written once here.
 */
package com.galrorix.online.gmeremittance_native.util

/**
 * itemName is the exact reported text, so renaming a constant leaves it unchanged, while editing
 * this string changes the recorded name.
 */
enum class AnalyticsEnum(val itemName: String) {
    DEFAULT("Android_Default"),
    REGISTER_FORM("Android_RegisterForm"),
    REGISTER_TERM("Android_RegisterTerm"),
    REGISTER_INFO("Android_RegisterInfo"),
    REGISTER_PENNY("Android_RegisterPenny"),
    REGISTER_BANK_PENNY("Android_RegisterBankPenny"),
    LOGIN("Android_Login"),
    DASHBOARD("Android_Dashboard"),
    SEND_MONEY1("Android_SendMoney1"),
    SEND_MONEY2("Android_SendMoney2"),
    SEND_MONEY3("Android_SendMoney3"),
    SEND_MONEY4("Android_SendMoney4"),
    RECEIPT("Android_Receipt"),
    CURRENT_RATE_PAGE("Android_CurrentRatePage"),
    LOCAL_TRANSFER1("Android_LocalTransfer1"),
    LOCAL_TRANSFER2("Android_LocalTransfer2"),
    LOCAL_TRANSFER_RECEIPT("Android_LocalTransferReceipt"),
    WALLET_STATEMENT("Android_WalletStatement"),
    LOCAL_TO_PUP("Android_LocalTopup"),
    NOTICE("Android_Notice"),
    AUTO_DEBIT("Android_AutoDebit"),
    INBOUND_ACCOUNT("Android_InboundAccount"),
    TRANSACTION_REPORT("Android_TransactionReport"),
    RECHARGE_HISTORY("Android_RechargeHistory"),
    ABOUT_GME("Android_AboutGme"),
    SETTING("Android_Setting")
}
