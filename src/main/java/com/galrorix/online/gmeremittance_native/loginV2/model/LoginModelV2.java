package com.galrorix.online.gmeremittance_native.loginV2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the sign-in call returns it; LoginV2Gateway stores each field.
 */
public class LoginModelV2 {

    @SerializedName("accessCode")
    @Expose
    private String accessCode;

    @SerializedName("active")
    @Expose
    private boolean active;

    @SerializedName("availableBalance")
    @Expose
    private String availableBalance;

    @SerializedName("cmRegistrationId")
    @Expose
    private String cmRegistrationId;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    @SerializedName("dpUrl")
    @Expose
    private String dpUrl;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("idNumber")
    @Expose
    private String idNumber;

    @SerializedName("idType")
    @Expose
    private String idType;

    @SerializedName("kyc")
    @Expose
    private boolean kyc;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("middleName")
    @Expose
    private String middleName;

    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;

    @SerializedName("nickName")
    @Expose
    private String nickName;

    @SerializedName("pennyTestStatus")
    @Expose
    private String pennyTestStatus;

    @SerializedName("primaryBankAccount")
    @Expose
    private String primaryBankAccount;

    @SerializedName("primaryBankName")
    @Expose
    private String primaryBankName;

    @SerializedName("province")
    @Expose
    private String province;

    @SerializedName("provinceId")
    @Expose
    private String provinceId;

    @SerializedName("referred")
    @Expose
    private boolean referred;

    @SerializedName("rewardPoint")
    @Expose
    private String rewardPoint;

    @SerializedName("senderId")
    @Expose
    private String senderId;

    @SerializedName("sourceId")
    @Expose
    private String sourceId;

    @SerializedName("userDob")
    @Expose
    private String userDob;

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("verified")
    @Expose
    private boolean verified;

    @SerializedName("walletNumber")
    @Expose
    private String walletNumber;

    @SerializedName("isWithdrawUserAccount")
    @Expose
    private boolean withdrawUserAccount;

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getCmRegistrationId() {
        return cmRegistrationId;
    }

    public void setCmRegistrationId(String cmRegistrationId) {
        this.cmRegistrationId = cmRegistrationId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getDpUrl() {
        return dpUrl;
    }

    public void setDpUrl(String dpUrl) {
        this.dpUrl = dpUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public boolean getKyc() {
        return kyc;
    }

    public void setKyc(boolean kyc) {
        this.kyc = kyc;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPennyTestStatus() {
        return pennyTestStatus;
    }

    public void setPennyTestStatus(String pennyTestStatus) {
        this.pennyTestStatus = pennyTestStatus;
    }

    public String getPrimaryBankAccount() {
        return primaryBankAccount;
    }

    public void setPrimaryBankAccount(String primaryBankAccount) {
        this.primaryBankAccount = primaryBankAccount;
    }

    public String getPrimaryBankName() {
        return primaryBankName;
    }

    public void setPrimaryBankName(String primaryBankName) {
        this.primaryBankName = primaryBankName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public boolean getReferred() {
        return referred;
    }

    public void setReferred(boolean referred) {
        this.referred = referred;
    }

    public String getRewardPoint() {
        return rewardPoint;
    }

    public void setRewardPoint(String rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getUserDob() {
        return userDob;
    }

    public void setUserDob(String userDob) {
        this.userDob = userDob;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean getVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getWalletNumber() {
        return walletNumber;
    }

    public void setWalletNumber(String walletNumber) {
        this.walletNumber = walletNumber;
    }

    public boolean isWithdrawUserAccount() {
        return withdrawUserAccount;
    }

    public void setWithdrawUserAccount(boolean withdrawUserAccount) {
        this.withdrawUserAccount = withdrawUserAccount;
    }
}
