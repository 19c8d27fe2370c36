/*
 * Holds one account record as Gson maps it from JSON, with each field taking the key named in its
 * @SerializedName. The record can travel between Android components as a Parcelable. Every field
 * but one is a String, and the penny test flag is a boolean. writeToParcel and the protected
 * Parcel constructor must handle the fields in the same order, and CREATOR relies on that order to
 * rebuild the object.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoDebitAccount implements Parcelable {
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    @SerializedName("AccessToken")
    @Expose
    private String accessToken;
    @SerializedName("TokenType")
    @Expose
    private String tokenType;
    @SerializedName("Scope")
    @Expose
    private String scope;
    @SerializedName("UserCi")
    @Expose
    private String userCi;
    @SerializedName("CustomerId")
    @Expose
    private String customerId;
    @SerializedName("UserSeqNo")
    @Expose
    private String userSeqNo;
    @SerializedName("FintechUseNo")
    @Expose
    private String fintechUseNo;
    @SerializedName("BankCodeStd")
    @Expose
    private String bankCodeStd;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("AccountNum")
    @Expose
    private String accountNum;
    @SerializedName("AccountNumMasked")
    @Expose
    private String accountNumMasked;
    @SerializedName("AccountName")
    @Expose
    private String accountName;
    /**
     * Flags such as IsShowRefresh, IsApproved and AutoDebit are held as strings, so Gson stores
     * the JSON text and no boolean conversion happens here. For example, a JSON true arrives as
     * the text "true".
     */
    @SerializedName("IsShowRefresh")
    @Expose
    private String isShowRefresh;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("BankCode")
    @Expose
    private String bankCode;
    @SerializedName("IsApproved")
    @Expose
    private String isApproved;
    @SerializedName("AccHolderInfoType")
    @Expose
    private String accHolderInfoType;
    @SerializedName("AccHolderInfo")
    @Expose
    private String accHolderInfo;
    @SerializedName("WalletName")
    @Expose
    private String walletName;
    @SerializedName("AutoDebit")
    @Expose
    private String autoDebit;

    @SerializedName("KftcAccountId")
    @Expose
    private String kftcAccountId;

    /**
     * This is the only primitive field, so it defaults to false when the JSON omits the key. Its
     * capitalised Java name does not affect the JSON key, which the annotation sets.
     */
    @SerializedName("IsInboundPennyTestRequested")
    @Expose
    private boolean IsInboundPennyTestRequested;

    public String getKftcAccountId() {
        return kftcAccountId;
    }

    public void setKftcAccountId(String kftcAccountId) {
        this.kftcAccountId = kftcAccountId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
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

    public boolean isInboundPennyTestRequested() {
        return IsInboundPennyTestRequested;
    }

    public void setInboundPennyTestRequested(boolean inboundPennyTestRequested) {
        IsInboundPennyTestRequested = inboundPennyTestRequested;
    }

    public AutoDebitAccount() {
    }

    /**
     * Builds a record carrying only the KFTC account ID; every other string stays null and the
     * flag stays false.
     */
    public AutoDebitAccount(String kftcAccountId) {
        this.kftcAccountId = kftcAccountId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 22 strings and then one byte. This order is the parcel layout and must match the
     * Parcel constructor exactly, otherwise values land in the wrong fields when read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.errorCode);
        dest.writeString(this.accessToken);
        dest.writeString(this.tokenType);
        dest.writeString(this.scope);
        dest.writeString(this.userCi);
        dest.writeString(this.customerId);
        dest.writeString(this.userSeqNo);
        dest.writeString(this.fintechUseNo);
        dest.writeString(this.bankCodeStd);
        dest.writeString(this.bankName);
        dest.writeString(this.accountNum);
        dest.writeString(this.accountNumMasked);
        dest.writeString(this.accountName);
        dest.writeString(this.isShowRefresh);
        dest.writeString(this.type);
        dest.writeString(this.bankCode);
        dest.writeString(this.isApproved);
        dest.writeString(this.accHolderInfoType);
        dest.writeString(this.accHolderInfo);
        dest.writeString(this.walletName);
        dest.writeString(this.autoDebit);
        dest.writeString(this.kftcAccountId);
        // The flag is stored as a byte: 1 for true, 0 for false.
        dest.writeByte((byte) (IsInboundPennyTestRequested? 1:0));
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A new field must be added at
     * the same position in both methods.
     */
    protected AutoDebitAccount(Parcel in) {
        this.errorCode = in.readString();
        this.accessToken = in.readString();
        this.tokenType = in.readString();
        this.scope = in.readString();
        this.userCi = in.readString();
        this.customerId = in.readString();
        this.userSeqNo = in.readString();
        this.fintechUseNo = in.readString();
        this.bankCodeStd = in.readString();
        this.bankName = in.readString();
        this.accountNum = in.readString();
        this.accountNumMasked = in.readString();
        this.accountName = in.readString();
        this.isShowRefresh = in.readString();
        this.type = in.readString();
        this.bankCode = in.readString();
        this.isApproved = in.readString();
        this.accHolderInfoType = in.readString();
        this.accHolderInfo = in.readString();
        this.walletName = in.readString();
        this.autoDebit = in.readString();
        this.kftcAccountId = in.readString();
        // Any non-zero byte reads back as true, so the 1 written for true round-trips.
        IsInboundPennyTestRequested = in.readByte() != 0;
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances from a Parcel.
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * array of nulls.
     */
    public static final Parcelable.Creator<AutoDebitAccount> CREATOR = new Parcelable.Creator<AutoDebitAccount>() {
        @Override
        public AutoDebitAccount createFromParcel(Parcel source) {
            return new AutoDebitAccount(source);
        }

        @Override
        public AutoDebitAccount[] newArray(int size) {
            return new AutoDebitAccount[size];
        }
    };
}
