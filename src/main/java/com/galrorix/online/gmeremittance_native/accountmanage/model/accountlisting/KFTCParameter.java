/*
 * Plain Gson model for one set of user and URL values read from or written as JSON, with each
 * field bound to a key by its SerializedName. Every field is a String that stays null when its key
 * is absent, and nothing beyond storing and returning it happens here. It is not Parcelable.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KFTCParameter {
    /**
     * Expose only matters when Gson is built with excludeFieldsWithoutExposeAnnotation; every
     * field here carries it, so all of them are read and written either way.
     */
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    @SerializedName("UserSeqNo")
    @Expose
    private String userSeqNo;
    @SerializedName("UserCI")
    @Expose
    private String userCI;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("UserInfo")
    @Expose
    private String userInfo;
    @SerializedName("UserCellNo")
    @Expose
    private String userCellNo;
    @SerializedName("PhoneCarrier")
    @Expose
    private String phoneCarrier;
    @SerializedName("UserEmail")
    @Expose
    private String userEmail;
    /**
     * Bound to the uppercase key URL; getURL and setURL expose it under that name.
     */
    @SerializedName("URL")
    @Expose
    private String uRL;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getUserSeqNo() {
        return userSeqNo;
    }

    public void setUserSeqNo(String userSeqNo) {
        this.userSeqNo = userSeqNo;
    }

    public String getUserCI() {
        return userCI;
    }

    public void setUserCI(String userCI) {
        this.userCI = userCI;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public String getUserCellNo() {
        return userCellNo;
    }

    public void setUserCellNo(String userCellNo) {
        this.userCellNo = userCellNo;
    }

    public String getPhoneCarrier() {
        return phoneCarrier;
    }

    public void setPhoneCarrier(String phoneCarrier) {
        this.phoneCarrier = phoneCarrier;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getURL() {
        return uRL;
    }

    public void setURL(String uRL) {
        this.uRL = uRL;
    }


    /**
     * These two keys start in lower case, unlike the capitalised keys above, so the JSON must
     * spell them exactly providerURL and baseURL for Gson to fill them.
     */
    @SerializedName("providerURL")
    @Expose
    private String providerURL;
    @SerializedName("baseURL")
    @Expose
    private String baseURL;

    public String getProviderURL() {
        return providerURL;
    }

    public void setProviderURL(String providerURL) {
        this.providerURL = providerURL;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }
}
