/*
 * Holds bank, passport, alternate-ID, branch and referral fields for KYC as Gson-mapped strings.
 * The getters for passport, alternate-ID and referral fields turn null into "", while the getters
 * for bankId, bankAccount and branchId return the stored value, which can be null. Each is...Valid
 * method reads the raw field, so a null field fails its check even where its getter returns "".
 * createClone and formatToUpperCase build new instances through the eleven-argument constructor
 * and leave this one unchanged.
 */
package com.galrorix.online.gmeremittance_native.kycV3.model;

import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrimaryInformationDTO {

    @SerializedName("bankId")
    @Expose
    private String bankId;
    @SerializedName("bankAccount")
    @Expose
    private String bankAccount;
    @SerializedName("passportNumber")
    @Expose
    private String passportNumber;
    @SerializedName("passportIssueDate")
    @Expose
    private String passportIssueDate;
    @SerializedName("passportExpiryDate")
    @Expose
    private String passportExpiryDate;
    @SerializedName("anotherIDType")
    @Expose
    private String anotherIDType;
    @SerializedName("anotherIDNumber")
    @Expose
    private String anotherIDNumber;
    @SerializedName("anotherIDIssueDate")
    @Expose
    private String anotherIDIssueDate;
    @SerializedName("anotherIDExpiryDate")
    @Expose
    private String anotherIDExpiryDate;
    @SerializedName("branchId")
    @Expose
    private String branchId;
    /**
     * The JSON key is spelled "refferalCode"; changing the annotation changes the key in the
     * payload.
     */
    @SerializedName("refferalCode")
    @Expose
    private String refferalCode;

    /**
     * All eleven parameters are positional Strings, so swapping two arguments, such as an issue
     * date and an expiry date, still compiles. createClone and formatToUpperCase depend on this
     * exact order.
     */
    public PrimaryInformationDTO(String bankId, String bankAccount, String passportNumber, String passportIssueDate, String passportExpiryDate, String anotherIDType, String anotherIDNumber, String anotherIDIssueDate, String anotherIDExpiryDate, String branchId, String refferalCode) {
        this.bankId = bankId;
        this.bankAccount = bankAccount;
        this.passportNumber = passportNumber;
        this.passportIssueDate = passportIssueDate;
        this.passportExpiryDate = passportExpiryDate;
        this.anotherIDType = anotherIDType;
        this.anotherIDNumber = anotherIDNumber;
        this.anotherIDIssueDate = anotherIDIssueDate;
        this.anotherIDExpiryDate = anotherIDExpiryDate;
        this.branchId = branchId;
        this.refferalCode = refferalCode;
    }

    /**
     * Leaves every field null; Gson can fill the fields after using this constructor.
     */
    public PrimaryInformationDTO() {

    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    /**
     * Returns "" when unset, so code that uses only this getter cannot tell a missing number from
     * an empty one; isPassportNoValid checks the raw field instead.
     */
    public String getPassportNumber() {
        return passportNumber == null ? "": passportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public String getPassportIssueDate() {
        return passportIssueDate ==  null ? "" : passportIssueDate;
    }

    public void setPassportIssueDate(String passportIssueDate) {
        this.passportIssueDate = passportIssueDate;
    }

    public String getPassportExpiryDate() {
        return passportExpiryDate ==  null ? "" : passportExpiryDate;
    }

    public void setPassportExpiryDate(String passportExpiryDate) {
        this.passportExpiryDate = passportExpiryDate;
    }

    public String getAnotherIDType() {
        return anotherIDType ==  null ? "" : anotherIDType;
    }

    public void setAnotherIDType(String anotherIDType) {
        this.anotherIDType = anotherIDType;
    }

    public String getAnotherIDNumber() {
        return anotherIDNumber ==  null ? "" : anotherIDNumber;
    }

    public void setAnotherIDNumber(String anotherIDNumber) {
        this.anotherIDNumber = anotherIDNumber;
    }

    public String getAnotherIDIssueDate() {
        return anotherIDIssueDate ==  null ? "" : anotherIDIssueDate;
    }

    public void setAnotherIDIssueDate(String anotherIDIssueDate) {
        this.anotherIDIssueDate = anotherIDIssueDate;
    }

    public String getAnotherIDExpiryDate() {
        return anotherIDExpiryDate ==  null ? "" : anotherIDExpiryDate;
    }

    public void setAnotherIDExpiryDate(String anotherIDExpiryDate) {
        this.anotherIDExpiryDate = anotherIDExpiryDate;
    }

    /**
     * Unlike the passport and alternate-ID getters, this one has no "" fallback and can return
     * null.
     */
    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getRefferalCode() {
        return refferalCode ==  null ? "" : refferalCode;
    }

    public void setRefferalCode(String refferalCode) {
        this.refferalCode = refferalCode;
    }

    /**
     * Requires only a non-null, non-empty value, so " " passes and no format is checked.
     */
    public boolean isBankValid(){
        return bankId != null && bankId.length() > 0;
    }

    public boolean isBankAccountValid(){
        return bankAccount != null && bankAccount.length() > 0;
    }

    /**
     * Reads the raw field, so a null date returns false even though getPassportIssueDate returns
     * "".
     */
    public boolean isPassportIssuedDateValid(){
        return passportIssueDate != null && passportIssueDate.length() > 0;
    }

    public boolean isPassportExpiryDateValid(){
        return passportExpiryDate != null && passportExpiryDate.length() > 0;
    }

    public boolean isAnotherIDNoValid(){
        return anotherIDNumber != null && anotherIDNumber.length() > 0;
    }

    public boolean isAnotherIDIssuedDateValid(){
        return anotherIDIssueDate != null && anotherIDIssueDate.length() > 0;
    }

    public boolean isAnotherIDExpiryDateValid(){
        return anotherIDExpiryDate != null && anotherIDExpiryDate.length() > 0;
    }

    /**
     * Checks only that a type string is present; it does not match the value against any list of
     * types.
     */
    public boolean isAnotherIDTypeValid(){
        return anotherIDType != null && anotherIDType.length() > 0;
    }

    public boolean isPassportNoValid(){
        return passportNumber != null && passportNumber.length() > 0;
    }

    /**
     * Copies field references; because Strings are immutable, the copy can be changed through its
     * setters without affecting this object.
     */
    public PrimaryInformationDTO createClone() {
        return new PrimaryInformationDTO(bankId,bankAccount,passportNumber,passportIssueDate,passportExpiryDate,anotherIDType,anotherIDNumber,anotherIDIssueDate,anotherIDExpiryDate,branchId,refferalCode);
    }

    public boolean isBranchValid() {
        return branchId != null && branchId.length() > 0;
    }

    public PrimaryInformationDTO formatToUpperCase() {
        // Uppercases bankAccount, passportNumber, anotherIDNumber and refferalCode through
        // Utils.formatToUpperCaseSafely, and passes ids, the ID type and all dates unchanged. Raw
        // fields are passed, so a null refferalCode reaches Utils as null rather than as the
        // getter's "".
        return new PrimaryInformationDTO(this.bankId,Utils.formatToUpperCaseSafely(this.bankAccount),Utils.formatToUpperCaseSafely(this.passportNumber),this.passportIssueDate, this.passportExpiryDate, this.anotherIDType, Utils.formatToUpperCaseSafely(this.anotherIDNumber), this.anotherIDIssueDate, this.anotherIDExpiryDate,this.branchId,Utils.formatToUpperCaseSafely(this.refferalCode));
    }
}
