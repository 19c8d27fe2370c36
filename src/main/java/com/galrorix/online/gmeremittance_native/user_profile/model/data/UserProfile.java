/*
 * Holds a user's account profile as Gson reads it from JSON, with balance and limit figures kept
 * as strings and several fields typed as Object. It is the payload delivered through
 * onSuccessUserProfile and passed to onSuccessUpdateUI.
 */
package com.galrorix.online.gmeremittance_native.user_profile.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile {

    @Expose
    @SerializedName("userId")
    public String userId;

    @Expose
    @SerializedName("firstName")
    public String firstName;

    @Expose
    @SerializedName("middleName")
    public String middleName;

    @Expose
    @SerializedName("lastName")
    public String lastName;

    @Expose
    @SerializedName("mobileNumber")
    public String mobileNumber;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("rewardPoint")
    public String rewardPoint;

    /**
     * Gson runs this initializer when it constructs the object, so a missing availableBalance key
     * leaves "0" in place. An explicit JSON null still replaces it with null. The same applies to
     * yearlyLimit.
     */
    @Expose
    @SerializedName("availableBalance")
    public String availableBalance = "0";

    @Expose
    @SerializedName("yearlyLimit")
    public String yearlyLimit = "0";

    @Expose
    @SerializedName("cmRegistrationId")
    public String cmRegistrationId;

    @Expose
    @SerializedName("dpUrl")
    public String dpUrl;

    @Expose
    @SerializedName("referral")
    public String referral;

    /**
     * Typed Object, so any JSON shape is accepted: Gson fills it with a string, number, boolean,
     * list or map, and callers must check the type before use. The same holds for uuid,
     * forgetCode, the two expiry dates and userRoles.
     */
    @Expose
    @SerializedName("nativeCountry")
    public Object nativeCountry;

    @Expose
    @SerializedName("walletNumber")
    public String walletNumber;

    /**
     * Boolean wrappers stay null when the key is absent, so unboxing them without a null check
     * throws.
     */
    @Expose
    @SerializedName("active")
    public Boolean active;

    @Expose
    @SerializedName("verified")
    public Boolean verified;

    @Expose
    @SerializedName("kyc")
    public Boolean kyc;

    @Expose
    @SerializedName("uuid")
    public Object uuid;

    @Expose
    @SerializedName("primaryBankName")
    public String primaryBankName;

    @Expose
    @SerializedName("forgetCode")
    public Object forgetCode;

    @Expose
    @SerializedName("verificationCode")
    public String verificationCode;

    @Expose
    @SerializedName("forgetCodeExpiryDate")
    public Object forgetCodeExpiryDate;

    @Expose
    @SerializedName("verificationCodeExpiryDate")
    public Object verificationCodeExpiryDate;

    @Expose
    @SerializedName("createdDate")
    public String createdDate;

    @Expose
    @SerializedName("userRoles")
    public Object userRoles;

    @Expose
    @SerializedName("inboundYearlyLimit")
    public String inboundYearlyLimit;
}
