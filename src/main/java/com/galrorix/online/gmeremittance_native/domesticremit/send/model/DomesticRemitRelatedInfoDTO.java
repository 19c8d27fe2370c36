/*
 * Wraps the server's answer on what a domestic remittance can use: the payment accounts, the
 * recipient banks, the wallet providers and a service fee for each route.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.send.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DomesticRemitRelatedInfoDTO {

    @SerializedName("accounts")
    @Expose
    private List<DomesticAccountsDTO> accountList;
    @SerializedName("banks")
    @Expose
    private List<DomesticBankDTO> bankList;
    /**
     * Wallet providers reuse DomesticBankDTO, so both lists can feed the same icon listing dialog.
     */
    @SerializedName("wallets")
    @Expose
    private List<DomesticBankDTO> bankListForWallet;
    /**
     * Fees arrive as strings and are not parsed here; serviceFee and serviceFeeWallet are kept
     * apart per route.
     */
    @SerializedName("servicefee")
    @Expose
    private String serviceFee;
    @SerializedName("servicefee_wallet")
    @Expose
    private String serviceFeeWallet;

    public List<DomesticAccountsDTO> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<DomesticAccountsDTO> accountList) {
        this.accountList = accountList;
    }

    public List<DomesticBankDTO> getBankList() {
        return bankList;
    }

    /**
     * This list has no matching setter; Gson fills the field by reflection.
     */
    public List<DomesticBankDTO> getBankListForWallet() {
        return bankListForWallet;
    }

    public void setBankList(List<DomesticBankDTO> bankList) {
        this.bankList = bankList;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getServiceFeeWallet() {
        return serviceFeeWallet;
    }

    public void setServiceFeeWallet(String serviceFeeWallet) {
        this.serviceFeeWallet = serviceFeeWallet;
    }
}
