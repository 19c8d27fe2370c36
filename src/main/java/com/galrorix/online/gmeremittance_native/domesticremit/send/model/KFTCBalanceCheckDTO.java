package com.galrorix.online.gmeremittance_native.domesticremit.send.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of a balance check of a payment source (wallet or auto-debit account): the balance as
 * the server sends it, without formatting. Null if the response omits it.
 */
public class KFTCBalanceCheckDTO {

    @SerializedName("BalanceAmt")
    @Expose
    private String balanceAmt;

    public String getBalanceAmt() {
        return balanceAmt;
    }

    public void setBalanceAmt(String balanceAmt) {
        this.balanceAmt = balanceAmt;
    }
}
