/*
 * A plain holder with no validation: setters store whatever they get, including null or empty
 * strings, and getters return it unchanged. The text fields keep raw strings. Gender, native
 * country, province and occupation keep the picked objects, so the ids for country, province and
 * occupation come from their getId methods. Nothing here checks that the fields were filled or
 * that they agree with each other.
 */
package com.galrorix.online.gmeremittance_native.kycV2.view.view1;

import com.galrorix.online.gmeremittance_native.customwidgets.genderdialog.Gender;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.NativeCountry;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.Occupation;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.Province;

/**
 * Holds the personal values entered on the first KYC step. Every field stays null until its
 * setter runs.
 */
public class KYCView1VModel {

    private String firstName;

    private String middleName;

    private String lastName;

    private String mobileNumber;

    private String email;

    private Gender gender;

    /**
     * The date of birth is a string in whatever format the caller sets, and nothing here checks
     * it.
     */
    private String dob;

    /**
     * Despite the name, this holds the whole NativeCountry object. Its two-letter code comes from
     * getCountryCode() and its id from getId().
     */
    private NativeCountry nativeCountryCode;

    private String address;

    private Province province;

    private Occupation occupation;

    private String referralCode;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public NativeCountry getNativeCountryCode() {
        return nativeCountryCode;
    }

    public void setNativeCountryCode(NativeCountry nativeCountryCode) {
        this.nativeCountryCode = nativeCountryCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Province getProvince() {
        return province;
    }

    public void setProvince(Province province) {
        this.province = province;
    }

    public Occupation getOccupation() {
        return occupation;
    }

    public void setOccupation(Occupation occupation) {
        this.occupation = occupation;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    @Override
    public String toString() {
        // Leaves out middleName, lastName and mobileNumber. Country, province and occupation print
        // through KYCLookupItem.toString, so they show the display text, and an unset field prints
        // "null" (for example "province=null").
        return "KYCView1VModel{firstName=" + firstName + ", email=" + email + ", gender=" + gender
                + ", dob=" + dob + ", nativeCountry=" + nativeCountryCode + ", address=" + address
                + ", province=" + province + ", occupation=" + occupation
                + ", referralCode=" + referralCode + "}";
    }
}
