/*
 * Holds one bank entry of a payout option as Gson maps it from JSON. Each field is bound to the
 * capitalised key named in its SerializedName annotation and is read and written through plain
 * getters and setters. PayoutMode keeps a list of these entries, and the send-money contract
 * passes one back for branch lookup and payment-mode validation.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankList {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * The requirement flags arrive as strings rather than booleans, so callers compare text. This
     * class does no parsing and stores whatever value the JSON held.
     */
    @SerializedName("BranchRequired")
    @Expose
    private String branchRequired;
    @SerializedName("IsAccountRequired")
    @Expose
    private String isAccountRequired;
    @SerializedName("IsAccountValidation")
    @Expose
    private String isAccountValidation;
    /**
     * Both lists start as null, so a response that omits PayCurrency or BankBranchDTO leaves the
     * getter returning null rather than an empty list.
     */
    @SerializedName("PayCurrency")
    @Expose
    private List<String> payCurrency = null;
    @SerializedName("BankBranchDTO")
    @Expose
    private List<BankBranchDTO> bankBranchDTO = null;
    @SerializedName("Code")
    @Expose
    private String code;
    /**
     * PayoutPartner is also carried on PayoutMode. The two values are stored separately, and
     * nothing here keeps them in step.
     */
    @SerializedName("PayoutPartner")
    @Expose
    private String payoutPartner;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBranchRequired() {
        return branchRequired;
    }

    public void setBranchRequired(String branchRequired) {
        this.branchRequired = branchRequired;
    }

    public String getIsAccountRequired() {
        return isAccountRequired;
    }

    public void setIsAccountRequired(String isAccountRequired) {
        this.isAccountRequired = isAccountRequired;
    }

    public String getIsAccountValidation() {
        return isAccountValidation;
    }

    public void setIsAccountValidation(String isAccountValidation) {
        this.isAccountValidation = isAccountValidation;
    }

    public List<String> getPayCurrency() {
        return payCurrency;
    }

    public void setPayCurrency(List<String> payCurrency) {
        this.payCurrency = payCurrency;
    }

    public List<BankBranchDTO> getBankBranchDTO() {
        return bankBranchDTO;
    }

    public void setBankBranchDTO(List<BankBranchDTO> bankBranchDTO) {
        this.bankBranchDTO = bankBranchDTO;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPayoutPartner() {
        return payoutPartner;
    }

    public void setPayoutPartner(String payoutPartner) {
        this.payoutPartner = payoutPartner;
    }

}
