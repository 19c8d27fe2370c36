package com.galrorix.online.gmeremittance_native.accountmanage.model.inboundaccountmanage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the penny test request that registers an inbound account: the bank, the account
 * number and the deposit reference that the user enters.
 */
public class InboundAccountAddRequestBody {

    @SerializedName("bankCode")
    @Expose
    private String bankCode;

    @SerializedName("accountNo")
    @Expose
    private String accountNo;

    @SerializedName("depositReference")
    @Expose
    private String depositReference;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getDepositReference() {
        return depositReference;
    }

    public void setDepositReference(String depositReference) {
        this.depositReference = depositReference;
    }

    public InboundAccountAddRequestBody(String bankCode, String accountNo, String depositReference) {
        this.bankCode = bankCode;
        this.accountNo = accountNo;
        this.depositReference = depositReference;
    }
}
