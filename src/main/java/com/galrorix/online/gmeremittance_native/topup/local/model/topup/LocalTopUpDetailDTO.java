/*
 * Summary that cannot change after construction. It is built once from a number, a charge label,
 * an already formatted amount and a PlanInfo. The constructor copies the three allowance strings
 * out of the plan, so the summary holds no reference to it.
 */
package com.galrorix.online.gmeremittance_native.topup.local.model.topup;

/**
 * The summary of a chosen fixed-charge plan shown before paying: number, charge type, amount and
 * the plan's data, voice and SMS allowances.
 */
public class LocalTopUpDetailDTO {

    private final String phoneNumber;
    private final String chargeType;
    private final String amount;
    private final String data;
    private final String voice;
    private final String sms;

    public LocalTopUpDetailDTO(String phoneNumber, String chargeType, String amount, PlanInfo planInfo) {
        this.phoneNumber = phoneNumber;
        this.chargeType = chargeType;
        this.amount = amount;
        // A null planInfo leaves data, voice and sms null instead of throwing, so a card or plan
        // without plan info still gives a summary with number, type and amount.
        this.data = planInfo != null ? planInfo.getData() : null;
        this.voice = planInfo != null ? planInfo.getVoice() : null;
        this.sms = planInfo != null ? planInfo.getSms() : null;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getChargeType() {
        return chargeType;
    }

    public String getAmount() {
        return amount;
    }

    public String getData() {
        return data;
    }

    public String getVoice() {
        return voice;
    }

    public String getSms() {
        return sms;
    }
}
