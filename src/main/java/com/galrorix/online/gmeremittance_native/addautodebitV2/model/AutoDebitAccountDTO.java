/*
 * Describes one linked bank account as Gson reads it from the auto-debit response, with a getter
 * and setter for each field and no further logic. Most values arrive as strings, including yes/no
 * style flags such as AutoDebit, IsShowRefresh and IsApproved, so callers compare their text. Only
 * IsInboundPennyTestRequested is typed, as a nullable Boolean. The @Expose marks matter only when
 * the Gson instance is built to skip unannotated fields.
 */
package com.galrorix.online.gmeremittance_native.addautodebitV2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoDebitAccountDTO {

    /**
     * Each SerializedName gives the exact JSON key. Renaming a Java field leaves the mapping
     * intact, but changing an annotation breaks it.
     */
    @Expose
    @SerializedName("FintechUseNo")
    private String fintechUseNo;

    /**
     * Kept as raw text and never parsed to a boolean here, so the value is whatever the server
     * sends.
     */
    @Expose
    @SerializedName("AutoDebit")
    private String autoDebit;

    @Expose
    @SerializedName("KftcAccountId")
    private String kftcAccountId;

    @Expose
    @SerializedName("CustomerId")
    private String customerId;

    @Expose
    @SerializedName("BankCode")
    private String bankCode;

    @Expose
    @SerializedName("WalletName")
    private String walletName;

    @Expose
    @SerializedName("IsShowRefresh")
    private String isShowRefresh;

    /**
     * A Boolean wrapper rather than a primitive, so it stays null when the key is missing, and
     * unboxing it without a check would throw.
     */
    @Expose
    @SerializedName("IsInboundPennyTestRequested")
    private Boolean isInboundPennyTestRequested;

    @Expose
    @SerializedName("Type")
    private String type;

    @Expose
    @SerializedName("BankName")
    private String bankName;

    /**
     * Access token, token type and scope are stored per account, so each entry carries its own
     * credential fields next to its bank data.
     */
    @Expose
    @SerializedName("AccessToken")
    private String accessToken;

    @Expose
    @SerializedName("TokenType")
    private String tokenType;

    @Expose
    @SerializedName("Scope")
    private String scope;

    @Expose
    @SerializedName("UserCi")
    private String userCi;

    @Expose
    @SerializedName("UserSeqNo")
    private String userSeqNo;

    @Expose
    @SerializedName("BankCodeStd")
    private String bankCodeStd;

    /**
     * The full number and a masked form are kept side by side. Callers decide which one is shown
     * or sent; this class does not.
     */
    @Expose
    @SerializedName("AccountNum")
    private String accountNum;

    @Expose
    @SerializedName("AccountNumMasked")
    private String accountNumMasked;

    @Expose
    @SerializedName("IsApproved")
    private String isApproved;

    @Expose
    @SerializedName("AccHolderInfoType")
    private String accHolderInfoType;

    /**
     * AccHolderInfo and AccHolderInfoType are separate strings, and nothing here checks that they
     * agree.
     */
    @Expose
    @SerializedName("AccHolderInfo")
    private String accHolderInfo;

    @Expose
    @SerializedName("FullAccountName")
    private String fullAccountName;

    /**
     * FullAccountName and AccountName are independent fields, and neither is derived from the
     * other.
     */
    @Expose
    @SerializedName("AccountName")
    private String accountName;

    /**
     * The accessors below are plain: they neither copy nor validate, so the setters accept null
     * and any string.
     */
    public String getKftcAccountId() {
        return kftcAccountId;
    }

    public void setKftcAccountId(String kftcAccountId) {
        this.kftcAccountId = kftcAccountId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getUserCi() {
        return userCi;
    }

    public void setUserCi(String userCi) {
        this.userCi = userCi;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getUserSeqNo() {
        return userSeqNo;
    }

    public void setUserSeqNo(String userSeqNo) {
        this.userSeqNo = userSeqNo;
    }

    public String getFintechUseNo() {
        return fintechUseNo;
    }

    public void setFintechUseNo(String fintechUseNo) {
        this.fintechUseNo = fintechUseNo;
    }

    public String getBankCodeStd() {
        return bankCodeStd;
    }

    public void setBankCodeStd(String bankCodeStd) {
        this.bankCodeStd = bankCodeStd;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public String getAccountNumMasked() {
        return accountNumMasked;
    }

    public void setAccountNumMasked(String accountNumMasked) {
        this.accountNumMasked = accountNumMasked;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getIsShowRefresh() {
        return isShowRefresh;
    }

    public void setIsShowRefresh(String isShowRefresh) {
        this.isShowRefresh = isShowRefresh;
    }

    /**
     * The getter and setter drop the "is" from the field name. Gson binds by field, so this naming
     * does not change the JSON key.
     */
    public Boolean getInboundPennyTestRequested() {
        return isInboundPennyTestRequested;
    }

    /**
     * Assigns the field without "this." That works because the parameter name differs from the
     * field name.
     */
    public void setInboundPennyTestRequested(Boolean inboundPennyTestRequested) {
        isInboundPennyTestRequested = inboundPennyTestRequested;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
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

    public String getAccHolderInfo() {
        return accHolderInfo;
    }

    public void setAccHolderInfo(String accHolderInfo) {
        this.accHolderInfo = accHolderInfo;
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

    public String getFullAccountName() {
        return fullAccountName;
    }

    public void setFullAccountName(String fullAccountName) {
        this.fullAccountName = fullAccountName;
    }
}
