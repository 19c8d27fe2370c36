/*
 * Gson fills an instance from the profile response's "Data" object by matching each
 * @SerializedName key to a private field. The getters and setters only read and write those
 * fields, with no checks or conversions. A key that is missing leaves a String or list field null
 * and a boolean field false. Amounts, limits, dates and times stay as the server's strings and are
 * not parsed here. The nested DocumentReUploadRequest is filled by Gson and is also Parcelable, so
 * its entries can be put in an Intent or Bundle, while its picture stays in memory only.
 */
package com.galrorix.online.gmeremittance_native.homeV2.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's profile as the customer profile call returns it; HomeV2Gateway stores each field
 * and the home screen reads the state flags (KYC, verification, agreements, renewals).
 */
public class UserInfoModelV2 {

    /**
     * Lowercase "errorCode" is read from inside Data. Gson matches names case-sensitively, so this
     * field is separate from the envelope's "ErrorCode" in UserInfoV2DataApiResponse.
     */
    @SerializedName("errorCode")
    @Expose
    private String errorCode;

    @SerializedName("accessCode")
    @Expose
    private String accessCode;

    /**
     * A primitive boolean: if the key is missing or null, Gson leaves it false, so false cannot
     * tell "inactive" from "not sent". The same holds for every boolean field below.
     */
    @SerializedName("active")
    @Expose
    private boolean active;

    /**
     * The balance is kept as the server's string, not a number. A caller doing arithmetic must
     * parse it and must handle null when the key is absent.
     */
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

    @SerializedName("customerEmail")
    @Expose
    private String customerEmail;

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

    /**
     * The status is a raw string, not a flag, so compare it with equals rather than ==.
     */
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

    /**
     * Like the balances, both yearly limits are strings, and nothing in this class converts or
     * range-checks them.
     */
    @SerializedName("yearlyLimit")
    @Expose
    private String yearlyLimit;

    @SerializedName("inboundYearlyLimit")
    @Expose
    private String inboundYearlyLimit;

    @SerializedName("redirectTo")
    @Expose
    private String redirectTo;

    @SerializedName("referralCode")
    @Expose
    private String referralCode;

    /**
     * Both token times are plain strings. Nothing here parses them or compares them with
     * currentServerTime.
     */
    @SerializedName("accessTokenExpTime")
    @Expose
    private String accessTokenExpTime;

    @SerializedName("accessTokenRegTime")
    @Expose
    private String accessTokenRegTime;

    /**
     * This stays the raw string from the server, unlike the boolean agreeMarketing below. No
     * mapping to true or false happens in this class.
     */
    @SerializedName("agreeYn")
    @Expose
    private String agreeYn;

    /**
     * This field, currentServerTime and createdDate are read only through accessors without a get
     * prefix, and none of the three has a setter.
     */
    @SerializedName("gmePayBalance")
    @Expose
    private String gmePayBalance;

    @SerializedName("currentServerTime")
    @Expose
    private String currentServerTime;

    @SerializedName("createdDate")
    @Expose
    private String createdDate;

    @SerializedName("checkPinCode")
    @Expose
    private boolean checkPinCode;

    @SerializedName("isDeposit")
    @Expose
    private boolean deposit;

    @SerializedName("agreeMarketing")
    @Expose
    private boolean agreeMarketing;

    /**
     * As with deposit, the key "isWithdrawUserAccount" fills a field without the prefix, and
     * isWithdrawUserAccount() reads it.
     */
    @SerializedName("isWithdrawUserAccount")
    @Expose
    private boolean withdrawUserAccount;

    /**
     * The getter has the same name as the field and there is no setter, so only Gson can set this
     * value.
     */
    @SerializedName("checkIsContact")
    @Expose
    private boolean checkIsContact;

    /**
     * This stays null if "appUpdate" is absent. A present but empty array gives an empty list.
     */
    @SerializedName("appUpdate")
    @Expose
    private List<AppUpdateModel> appUpdate;

    @SerializedName("documentReUploadRequest")
    @Expose
    private ArrayList<DocumentReUploadRequest> documentReUploadRequestList;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    /**
     * This boolean getter uses the get prefix, unlike isVerified, isDeposit and the other is-style
     * getters further down.
     */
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

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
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

    public boolean isVerified() {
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

    public String getYearlyLimit() {
        return yearlyLimit;
    }

    public void setYearlyLimit(String yearlyLimit) {
        this.yearlyLimit = yearlyLimit;
    }

    public String getInboundYearlyLimit() {
        return inboundYearlyLimit;
    }

    public void setInboundYearlyLimit(String inboundYearlyLimit) {
        this.inboundYearlyLimit = inboundYearlyLimit;
    }

    public String getRedirectTo() {
        return redirectTo;
    }

    public void setRedirectTo(String redirectTo) {
        this.redirectTo = redirectTo;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getAccessTokenExpTime() {
        return accessTokenExpTime;
    }

    public void setAccessTokenExpTime(String accessTokenExpTime) {
        this.accessTokenExpTime = accessTokenExpTime;
    }

    public String getAccessTokenRegTime() {
        return accessTokenRegTime;
    }

    public void setAccessTokenRegTime(String accessTokenRegTime) {
        this.accessTokenRegTime = accessTokenRegTime;
    }

    public String getAgreeYn() {
        return agreeYn;
    }

    public void setAgreeYn(String agreeYn) {
        this.agreeYn = agreeYn;
    }

    /**
     * Returns null when the key was absent.
     */
    public String gmePayBalance() {
        return gmePayBalance;
    }

    public String currentServerTime() {
        return currentServerTime;
    }

    public String createdDate() {
        return createdDate;
    }

    public boolean getCheckPinCode() {
        return checkPinCode;
    }

    public void setCheckPinCode(boolean checkPinCode) {
        this.checkPinCode = checkPinCode;
    }

    public boolean isDeposit() {
        return deposit;
    }

    public void setDeposit(boolean deposit) {
        this.deposit = deposit;
    }

    public boolean isAgreeMarketing() {
        return agreeMarketing;
    }

    public void setAgreeMarketing(boolean agreeMarketing) {
        this.agreeMarketing = agreeMarketing;
    }

    public boolean isWithdrawUserAccount() {
        return withdrawUserAccount;
    }

    public void setWithdrawUserAccount(boolean withdrawUserAccount) {
        this.withdrawUserAccount = withdrawUserAccount;
    }

    /**
     * This is the only way to read the flag. It returns false both when the server sent false and
     * when it left the key out.
     */
    public boolean checkIsContact() {
        return checkIsContact;
    }

    /**
     * Returns the stored list object itself, so any change made through it shows in this model.
     */
    public List<AppUpdateModel> getAppUpdate() {
        return appUpdate;
    }

    public void setAppUpdate(List<AppUpdateModel> appUpdate) {
        this.appUpdate = appUpdate;
    }

    /**
     * This may return null. A caller that only needs to know whether anything is requested can use
     * isDocumentReuploadRequested, which handles both null and empty.
     */
    public ArrayList<DocumentReUploadRequest> getDocumentReUploadRequestList() {
        return documentReUploadRequestList;
    }

    public void setDocumentReUploadRequestList(ArrayList<DocumentReUploadRequest> documentReUploadRequestList) {
        this.documentReUploadRequestList = documentReUploadRequestList;
    }

    /**
     * True when the server asks the user to upload one or more documents again.
     */
    public boolean isDocumentReuploadRequested() {
        // The null check comes first so isEmpty never runs on a missing list. A missing key gives
        // null and false, "[]" gives an empty list and false, and one entry gives true.
        return documentReUploadRequestList != null && !documentReUploadRequestList.isEmpty();
    }

    /**
     * One document that the user must upload again: its type and name as the server sends them,
     * the label shown to the user, and the picture the user has taken for it (kept on the device
     * only).
     */
    public static class DocumentReUploadRequest implements Parcelable {

        /**
         * Only the Parcel constructor is declared, so there is no no-arg constructor. Gson then
         * creates instances without running any constructor and sets the three fields directly.
         */
        @SerializedName("type")
        @Expose
        private String type;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("label")
        @Expose
        private String label;

        /**
         * Gson skips transient fields in both directions, so a response never sets this and
         * serializing never writes the bitmap. Only setThumbNail fills it.
         */
        private transient Bitmap thumbNail;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }

        public Bitmap getThumbNail() {
            return thumbNail;
        }

        /**
         * Stores the reference as given. Nothing here scales, copies or recycles the bitmap.
         */
        public void setThumbNail(Bitmap thumbNail) {
            this.thumbNail = thumbNail;
        }

        /**
         * Type, name and label travel in the parcel; the picture does not.
         */
        protected DocumentReUploadRequest(Parcel in) {
            // Reads in the same order that writeToParcel writes (type, name, label). A Parcel has
            // no field names, so changing one order without the other would swap values. thumbNail
            // is left null.
            type = in.readString();
            name = in.readString();
            label = in.readString();
        }

        /**
         * Android finds this public static field by the name CREATOR when it rebuilds instances
         * from a Parcel.
         */
        public static final Creator<DocumentReUploadRequest> CREATOR = new Creator<DocumentReUploadRequest>() {
            @Override
            public DocumentReUploadRequest createFromParcel(Parcel in) {
                return new DocumentReUploadRequest(in);
            }

            @Override
            public DocumentReUploadRequest[] newArray(int size) {
                // Returns an array of nulls of the requested size, which the Parcel code then
                // fills.
                return new DocumentReUploadRequest[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must stay in step with the Parcel constructor's read order.
            dest.writeString(type);
            dest.writeString(name);
            dest.writeString(label);
        }
    }
}
