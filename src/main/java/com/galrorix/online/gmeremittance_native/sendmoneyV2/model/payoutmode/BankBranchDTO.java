/*
 * Gson model of one payout bank branch, with its id, code and display name read from the keys
 * BranchId, BranchCode and Name.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One branch of a payout bank, as the branch search returns it.
 */
public class BankBranchDTO {

    @SerializedName("BranchId")
    @Expose
    private String branchId;

    @SerializedName("BranchCode")
    @Expose
    private String branchCode;

    @SerializedName("Name")
    @Expose
    private String name;

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the bare name, so a list that renders items through toString shows the branch name.
     * A branch parsed without "Name" returns null here.
     */
    @Override
    public String toString() {
        return name;
    }
}
