/*
 * Holds a user's KYC record as strings: identity, contact, address, bank, verification document
 * and image URL fields. Gson fills it from JSON using the serialized names, and the same object is
 * sent back whole when a field is updated. It also implements Parcelable so it can pass between
 * Android components. It writes and reads its 25 fields one by one in a fixed order.
 */
package com.galrorix.online.gmeremittance_native.user_profile.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KYCUserProfile implements Parcelable {

    @Expose
    @SerializedName("userId")
    public String userId;

    @Expose
    @SerializedName("nickName")
    public String nickName;

    @Expose
    @SerializedName("mobileNumber")
    public String mobileNumber;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("gender")
    public String gender;

    /**
     * Dates such as this one and expiryDate are kept as raw strings; no format is parsed or
     * checked here.
     */
    @Expose
    @SerializedName("dateOfBirth")
    public String dateOfBirth;

    @Expose
    @SerializedName("nativeCountry")
    public String nativeCountry;

    @Expose
    @SerializedName("country")
    public String country;

    /**
     * Both the id and the name of the province are stored, and nothing in this class keeps the two
     * consistent.
     */
    @Expose
    @SerializedName("provinceId")
    public String provinceId;

    @Expose
    @SerializedName("province")
    public String province;

    @Expose
    @SerializedName("occupation")
    public String occupation;

    @Expose
    @SerializedName("primaryBankName")
    public String primaryBankName;

    @Expose
    @SerializedName("primaryAccountNumber")
    public String primaryAccountNumber;

    @Expose
    @SerializedName("verificationIdType")
    public String verificationIdType;

    @Expose
    @SerializedName("verificationIdNumber")
    public String verificationIdNumber;

    @Expose
    @SerializedName("expiryDate")
    public String expiryDate;

    @Expose
    @SerializedName("sourceOfFund")
    public String sourceOfFund;

    @Expose
    @SerializedName("regIdcardFrontUrl")
    public String regIdcardFrontUrl;

    @Expose
    @SerializedName("regIdcardBackUrl")
    public String regIdcardBackUrl;

    @Expose
    @SerializedName("passbookUrl")
    public String passbookUrl;

    @Expose
    @SerializedName("passportUrl")
    public String passportUrl;

    @Expose
    @SerializedName("selfieUrl")
    public String selfieUrl;

    @Expose
    @SerializedName("firstName")
    public String firstName;

    @Expose
    @SerializedName("middleName")
    public String middleName;

    @Expose
    @SerializedName("lastName")
    public String lastName;

    /**
     * Gson can use this no-argument constructor to create an instance before filling it; every
     * field starts as null.
     */
    public KYCUserProfile() {
    }

    @Override
    public int describeContents() {
        // Zero because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor below: each field must be read
        // back in the same position. Adding, removing or moving a field means changing both lists
        // together; otherwise values shift into the wrong fields.
        dest.writeString(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.email);
        dest.writeString(this.gender);
        dest.writeString(this.dateOfBirth);
        dest.writeString(this.nativeCountry);
        dest.writeString(this.country);
        dest.writeString(this.provinceId);
        dest.writeString(this.province);
        dest.writeString(this.occupation);
        dest.writeString(this.primaryBankName);
        dest.writeString(this.primaryAccountNumber);
        dest.writeString(this.verificationIdType);
        dest.writeString(this.verificationIdNumber);
        dest.writeString(this.expiryDate);
        dest.writeString(this.sourceOfFund);
        dest.writeString(this.regIdcardFrontUrl);
        dest.writeString(this.regIdcardBackUrl);
        dest.writeString(this.passbookUrl);
        dest.writeString(this.passportUrl);
        dest.writeString(this.selfieUrl);
        dest.writeString(this.firstName);
        dest.writeString(this.middleName);
        dest.writeString(this.lastName);
    }

    /**
     * Reads the 25 strings in the order writeToParcel wrote them. readString returns null for a
     * string written as null, so null fields survive the round trip.
     */
    protected KYCUserProfile(Parcel in) {
        this.userId = in.readString();
        this.nickName = in.readString();
        this.mobileNumber = in.readString();
        this.email = in.readString();
        this.gender = in.readString();
        this.dateOfBirth = in.readString();
        this.nativeCountry = in.readString();
        this.country = in.readString();
        this.provinceId = in.readString();
        this.province = in.readString();
        this.occupation = in.readString();
        this.primaryBankName = in.readString();
        this.primaryAccountNumber = in.readString();
        this.verificationIdType = in.readString();
        this.verificationIdNumber = in.readString();
        this.expiryDate = in.readString();
        this.sourceOfFund = in.readString();
        this.regIdcardFrontUrl = in.readString();
        this.regIdcardBackUrl = in.readString();
        this.passbookUrl = in.readString();
        this.passportUrl = in.readString();
        this.selfieUrl = in.readString();
        this.firstName = in.readString();
        this.middleName = in.readString();
        this.lastName = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild the object, so it must
     * stay public, static and keep that name.
     */
    public static final Creator<KYCUserProfile> CREATOR = new Creator<KYCUserProfile>() {
        @Override
        public KYCUserProfile createFromParcel(Parcel source) {
            return new KYCUserProfile(source);
        }

        @Override
        public KYCUserProfile[] newArray(int size) {
            // Allocates an array of the requested size, filled with nulls, for reading arrays from
            // a Parcel.
            return new KYCUserProfile[size];
        }
    };
}
