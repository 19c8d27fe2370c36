/*
 * Holds a user's personal KYC details as Gson-mapped strings, with setters, blank checks and copy
 * helpers. Each is...Valid method checks only that its field is non-null and non-empty, except
 * isEmailValid, which also calls Utils.isValidEmail. createClone and formatToUpperCase each return
 * a new object built through the eight-argument constructor and leave this one unchanged.
 * formatToUpperCase changes only fullName, email and address.
 */
package com.galrorix.online.gmeremittance_native.kycV3.model;

import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalInfoDTO {

    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("nativeCountry")
    @Expose
    private String nativeCountry;
    /**
     * The JSON key is "Occupation" with a capital O, unlike every other key here; renaming it
     * changes the key Gson reads and writes.
     */
    @SerializedName("Occupation")
    @Expose
    private String occupation;

    /**
     * Assigns fields directly, so email is not trimmed here as it is in setEmail. All eight
     * parameters are positional Strings, so createClone and formatToUpperCase depend on this exact
     * order.
     */
    public PersonalInfoDTO(String fullName, String gender, String dob, String email, String city, String address, String nativeCountry, String occupation) {
        this.fullName = fullName;
        this.gender = gender;
        this.dob = dob;
        this.email = email;
        this.city = city;
        this.address = address;
        this.nativeCountry = nativeCountry;
        this.occupation = occupation;
    }

    /**
     * Leaves every field null; Gson can fill the fields after using this constructor.
     */
    public PersonalInfoDTO() {

    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        if(this.email != null){
            this.email = this.email.trim();
        }
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNativeCountry() {
        // Returns "" for a null field, so callers cannot use the result to tell an unset value
        // from an empty one.
        return nativeCountry == null ? "": nativeCountry;
    }

    public void setNativeCountry(String nativeCountry) {
        this.nativeCountry = nativeCountry;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    /**
     * Compares case-insensitively, so with a stored "JOHN" a new "john" returns false and keeps
     * "JOHN". Null or empty input is ignored. Returns true only when the field actually changed.
     */
    public boolean updateFullName(String fullName) {
        if(fullName != null && fullName.length() > 0 && !fullName.equalsIgnoreCase(this.fullName)){
            this.fullName = fullName;
            return true;
        }

        return false;
    }

    public boolean isFullNameValid(){
        return fullName != null && fullName.length() > 0;
    }

    public boolean isGenderValid(){
        return gender != null && gender.length() > 0;
    }

    public boolean isDOBValid(){
        return dob != null && dob.length() > 0;
    }

    public boolean isEmailValid(){
        // The null and length checks run first, so Utils.isValidEmail never receives null or an
        // empty string.
        return email != null && email.length() > 0 && Utils.isValidEmail(email);
    }

    public boolean isAddressValid(){
        return address != null && address.length() > 0;
    }

    public boolean isCityValid(){
        return city != null && city.length() > 0;
    }

    /**
     * Copies field references; because Strings are immutable, the copy can be changed through its
     * setters without affecting this object.
     */
    public PersonalInfoDTO createClone(){
        return new PersonalInfoDTO( fullName,  gender,  dob,  email,  city,  address,  nativeCountry,  occupation);
    }

    public boolean isOccupationValid() {
        return occupation != null && occupation.length() > 0;
    }

    public PersonalInfoDTO formatToUpperCase() {
        // Passes the raw nativeCountry field, not the getter result, so a null value stays null in
        // the copy instead of becoming "".
        return new PersonalInfoDTO(Utils.formatToUpperCaseSafely(fullName),this.gender,this.dob,Utils.formatToUpperCaseSafely(email),this.city,Utils.formatToUpperCaseSafely(address),this.nativeCountry,this.occupation);
    }
}
