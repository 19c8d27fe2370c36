/*
 * Pairs each terms document with a localized title and the web page that shows it, and
 * ActivityTerms passes both as intent extras to ActivityTermWeb. Each title is fetched through
 * getLokaliseResources with the application context when the enum entries are created. That
 * happens once, the first time TermUrl is used, so a later language change does not alter titles
 * already built.
 */
package com.galrorix.online.gmeremittance_native.term.model

import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.util.lokalise.getLokaliseResources

/**
 * Both values are nullable, so a title that comes back null reaches the web screen as a null
 * extra.
 */
enum class TermUrl(val title: String?, val url: String?) {
    PERSONAL_INFO_TREATMENT_POLICY(
        getLokaliseResources(
            GmeApplication.applicationContext(), "personal_info_treatment_policy_text"
        ),
        "https://portal.example/Mobile/PrivacyPolicyProcess.aspx"
    ),

    PERSONAL_INFO_USE(
        getLokaliseResources(
            GmeApplication.applicationContext(), "personal_info_usesage_text"
        ),
        "https://portal.example/Mobile/PersonalInfoUseAgree.aspx"
    ),

    AGREEMENT_LEGAL(
        getLokaliseResources(
            GmeApplication.applicationContext(), "agreement_legal_text"
        ),
        "https://portal.example/Mobile/IllegalTran.aspx"
    ),

    SMALL_SCALE_AMOUNT(
        getLokaliseResources(
            GmeApplication.applicationContext(), "small_scale_amount_text"
        ),
        "https://portal.example/Mobile/OverseasSendMoney.aspx"
    ),

    OPEN_BANKING_SERVICE(
        getLokaliseResources(
            GmeApplication.applicationContext(), "openbanking_service_text"
        ),
        "https://portal.example/Mobile/OpenbankingService.aspx"
    ),

    ELETRONIC_FINANCE(
        getLokaliseResources(
            GmeApplication.applicationContext(), "eletronic_finance_text"
        ),
        "https://portal.example/Mobile/ElectronicFinancial.aspx"
    ),

    TERM_GME_PAY(
        getLokaliseResources(
            GmeApplication.applicationContext(), "gme_pay_term_text"
        ),
        "https://portal.example/Mobile/PayTerms.aspx"
    )
}
