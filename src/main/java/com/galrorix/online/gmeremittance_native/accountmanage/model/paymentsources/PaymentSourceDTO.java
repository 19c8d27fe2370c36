/*
 * Gson model for one payment source, whose Type may mark it as a wallet or as auto-debit, decoded
 * from capitalised JSON keys into fields that are almost all Strings. Beyond the accessors, only
 * isAccountAutoDebitType and toString read the data: the first tests Type, and the second picks a
 * display label from Type, BankName and AccountNumMasked. Fields are matched to JSON by
 * SerializedName, not by where they are declared, so the late block of IsApproved and holder
 * fields binds like the rest.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.model.paymentsources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentSourceDTO {
    @Expose
    @SerializedName("KftcAccountId")
    private String kftcAccountId;
    @Expose
    @SerializedName("FullAccountName")
    private String fullAccountName;
    /**
     * AutoDebit is kept as a String, separate from the Type check that isAccountAutoDebitType
     * makes.
     */
    @Expose
    @SerializedName("AutoDebit")
    private String autoDebit;
    @Expose
    @SerializedName("WalletName")
    private String walletName;
    /**
     * AccessToken, TokenType and Scope are copied as plain Strings, with no parsing or checks in
     * this class.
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
    @SerializedName("CustomerId")
    private String customerId;
    @Expose
    @SerializedName("UserSeqNo")
    private String userSeqNo;
    @Expose
    @SerializedName("FintechUseNo")
    private String fintechUseNo;
    @Expose
    @SerializedName("BankCode")
    private String bankCode;
    /**
     * BankCode and BankCodeStd are separate keys with separate accessors; neither is derived from
     * the other here.
     */
    @Expose
    @SerializedName("BankCodeStd")
    private String bankCodeStd;
    @Expose
    @SerializedName("BankName")
    private String bankName;
    @Expose
    @SerializedName("AccountNum")
    private String accountNum;
    @Expose
    @SerializedName("AccountNumMasked")
    private String accountNumMasked;
    @Expose
    @SerializedName("AccountName")
    private String accountName;
    /**
     * Flag-like values such as IsShowRefresh and IsApproved are held as Strings, so whatever text
     * the JSON carries is kept as is.
     */
    @Expose
    @SerializedName("IsShowRefresh")
    private String isShowRefresh;
    /**
     * The only Boolean field, and it is boxed, so it stays null rather than false when the key is
     * missing; callers unboxing it must handle null.
     */
    @Expose
    @SerializedName("IsInboundPennyTestRequested")
    private Boolean isInboundPennyTestRequested;

    @Expose
    @SerializedName("Type")
    private String type;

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

    public Boolean getIsInboundPennyTestRequested() {
        return isInboundPennyTestRequested;
    }

    public void setIsInboundPennyTestRequested(Boolean isInboundPennyTestRequested) {
        this.isInboundPennyTestRequested = isInboundPennyTestRequested;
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

    /**
     * Declared after the accessors that use them; field order has no effect on Gson binding or on
     * these getters.
     */
    @Expose
    @SerializedName("IsApproved")
    private String isApproved;
    @Expose
    @SerializedName("AccHolderInfoType")
    private String accHolderInfoType;
    @Expose
    @SerializedName("AccHolderInfo")
    private String accHolderInfo;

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

    /**
     * Compares Type with autodebit, ignoring case. Calling equalsIgnoreCase on the literal means a
     * null Type gives false instead of throwing, while "AutoDebit" and "AUTODEBIT" both give true.
     */
    public boolean isAccountAutoDebitType(){
        return "autodebit".equalsIgnoreCase(type);
    }

    @Override
    public String toString() {
        // A Type of wallet, in any case, returns bankName alone, which is null if the key was
        // absent.
        if ("wallet".equalsIgnoreCase(type)){
            return this.bankName;
        }


        // Every other Type, including null, gives the bank name followed by the masked number in
        // parentheses. For example, bankName "Bank A" and accountNumMasked "123-***-45" give "Bank
        // A(123-***-45)", and a missing field appears as the text null.
        return this.bankName+"("+this.accountNumMasked+")" ;
    }
}
