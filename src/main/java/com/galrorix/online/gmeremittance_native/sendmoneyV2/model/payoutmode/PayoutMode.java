/*
 * Describes one way of paying out a transfer, read by Gson from JSON and carrying the banks
 * available under it as BankList entries. Unlike BankList it has only a full constructor.
 * cloneData builds a new instance from the current field values, so a caller can change a copy's
 * fields without touching the original object.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayoutMode {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Mode")
    @Expose
    private String mode;
    @SerializedName("PayoutPartner")
    @Expose
    private String payoutPartner;
    @SerializedName("PayCurrency")
    @Expose
    private List<String> payCurrency = null;
    /**
     * The JSON key is spelt Bankrequired with a lowercase r, unlike the other capitalised keys.
     * Changing the annotation value to match the field style would stop Gson from filling this
     * field.
     */
    @SerializedName("Bankrequired")
    @Expose
    private String bankrequired;

    @SerializedName("BankList")
    @Expose
    private List<BankList> bankList = null;
    @SerializedName("ModeDescription")
    @Expose
    private String modeDescription;

    public PayoutMode(String id, String mode, String payoutPartner, List<String> payCurrency, String bankrequired, List<BankList> bankList, String modeDescription) {
        this.id = id;
        this.mode = mode;
        this.payoutPartner = payoutPartner;
        this.payCurrency = payCurrency;
        this.bankrequired = bankrequired;
        this.bankList = bankList;
        this.modeDescription = modeDescription;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPayoutPartner() {
        return payoutPartner;
    }

    public void setPayoutPartner(String payoutPartner) {
        this.payoutPartner = payoutPartner;
    }

    public List<String> getPayCurrency() {
        return payCurrency;
    }

    public void setPayCurrency(List<String> payCurrency) {
        this.payCurrency = payCurrency;
    }

    public String getBankrequired() {
        return bankrequired;
    }

    public void setBankrequired(String bankrequired) {
        this.bankrequired = bankrequired;
    }

    public List<BankList> getBankList() {
        return bankList;
    }

    public void setBankList(List<BankList> bankList) {
        this.bankList = bankList;
    }

    public String getModeDescription() {
        return modeDescription;
    }

    public void setModeDescription(String modeDescription) {
        this.modeDescription = modeDescription;
    }

    /**
     * Copies only references. The new object has its own fields, but payCurrency and bankList
     * point to the same list instances as the original. Adding to or removing from a list through
     * the copy therefore also changes the original.
     */
    public PayoutMode cloneData() {
        return new PayoutMode(this.id, this.mode, this.payoutPartner, this.payCurrency, this.bankrequired, this.bankList, this.modeDescription);
    }

}
