/*
 * Holds one payment source as returned by the server, either an auto-debit bank account or some
 * other source selected by the Type string. Gson fills the fields by their serialized names, and
 * every value, flags included, stays a String. The type field drives three derived views: whether
 * the source counts as auto-debit, whether getFintechUseNo exposes its stored number, and whether
 * toString shows the bank with its masked number or the wallet name.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.send.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DomesticAccountsDTO {

    @SerializedName("CustomerId")
    @Expose
    private String customerId;
    @SerializedName("FintechUseNo")
    @Expose
    private String fintechUseNo;
    @SerializedName("KftcAccountId")
    @Expose
    private String kftcAccountId;
    @SerializedName("BankCode")
    @Expose
    private String bankCode;
    @SerializedName("BankCodeStd")
    @Expose
    private String bankCodeStd;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("WalletName")
    @Expose
    private String walletName;
    @SerializedName("AccountNum")
    @Expose
    private String accountNum;
    @SerializedName("AccountNumMasked")
    @Expose
    private String accountNumMasked;
    @SerializedName("FullAccountName")
    @Expose
    private String fullAccountName;
    /**
     * Kept as the raw server string; nothing in this class interprets it, and the auto-debit
     * checks here test type instead.
     */
    @SerializedName("AutoDebit")
    @Expose
    private String autoDebit;
    @SerializedName("UserSeqNo")
    @Expose
    private String userSeqNo;
    /**
     * A string, not a boolean, so callers must compare the text themselves.
     */
    @SerializedName("IsApproved")
    @Expose
    private String isApproved;
    /**
     * Compared case-insensitively with "autodebit" in getFintechUseNo, isAccountAutoDebitType and
     * toString; null or any other value counts as not auto-debit.
     */
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("AccHolderInfoType")
    @Expose
    private String accHolderInfoType;
    @SerializedName("Scope")
    @Expose
    private String scope;
    @SerializedName("IsShowRefresh")
    @Expose
    private String isShowRefresh;
    @SerializedName("AccessToken")
    @Expose
    private String accessToken;
    @SerializedName("AccHolderInfo")
    @Expose
    private String accHolderInfo;
    @SerializedName("AccountName")
    @Expose
    private String accountName;
    @SerializedName("TokenType")
    @Expose
    private String tokenType;
    @Expose
    @SerializedName("UserCi")
    private String userCi;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getUserCi() {
        return userCi;
    }

    public void setUserCi(String userCi) {
        this.userCi = userCi;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getWalletName() {
        return walletName;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public String getAutoDebit() {
        return autoDebit;
    }

    public void setAutoDebit(String autoDebit) {
        this.autoDebit = autoDebit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Hides the stored number unless the source is auto-debit. Type "AutoDebit" returns
     * fintechUseNo, while type "Wallet" or null returns "" even when the field is set. Calling
     * equalsIgnoreCase on the literal keeps a null type from throwing.
     */
    public String getFintechUseNo() {
        return "autodebit".equalsIgnoreCase(type) ? fintechUseNo : "";
    }

    /**
     * Stores the value whatever the type; only the getter decides whether it is visible.
     */
    public void setFintechUseNo(String fintechUseNo) {
        this.fintechUseNo = fintechUseNo;
    }

    public String getAccountNumMasked() {
        return accountNumMasked;
    }

    public void setAccountNumMasked(String accountNumMasked) {
        this.accountNumMasked = accountNumMasked;
    }

    public String getFullAccountName() {
        return fullAccountName;
    }

    public void setFullAccountName(String fullAccountName) {
        this.fullAccountName = fullAccountName;
    }

    public String getIsApproved() {
        return isApproved;
    }

    public void setIsApproved(String isApproved) {
        this.isApproved = isApproved;
    }

    public String getAccHolderInfoType() {
        return accHolderInfoType;
    }

    public void setAccHolderInfoType(String accHolderInfoType) {
        this.accHolderInfoType = accHolderInfoType;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getUserSeqNo() {
        return userSeqNo;
    }

    public void setUserSeqNo(String userSeqNo) {
        this.userSeqNo = userSeqNo;
    }

    public String getKftcAccountId() {
        return kftcAccountId;
    }

    public void setKftcAccountId(String kftcAccountId) {
        this.kftcAccountId = kftcAccountId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getBankCodeStd() {
        return bankCodeStd;
    }

    public void setBankCodeStd(String bankCodeStd) {
        this.bankCodeStd = bankCodeStd;
    }

    public String getIsShowRefresh() {
        return isShowRefresh;
    }

    public void setIsShowRefresh(String isShowRefresh) {
        this.isShowRefresh = isShowRefresh;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccHolderInfo() {
        return accHolderInfo;
    }

    public void setAccHolderInfo(String accHolderInfo) {
        this.accHolderInfo = accHolderInfo;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * Uses the same test as the getter and toString, written with an explicit null check, so a
     * null type yields false.
     */
    public boolean isAccountAutoDebitType() {
        if(type != null) {
            return type.equalsIgnoreCase("autodebit");
        }
        return false;
    }

    @Override
    public String toString() {
        // Serves as the text label. An auto-debit source with bankName "Bank A" and
        // accountNumMasked "***1234" gives "Bank A(***1234)". Any other source returns walletName
        // as is, including null.
        return "autodebit".equalsIgnoreCase(type) ? bankName + "(" + accountNumMasked + ")" : walletName;
    }
}
