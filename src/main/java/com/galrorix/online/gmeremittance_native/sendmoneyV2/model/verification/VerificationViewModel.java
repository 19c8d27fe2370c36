/*
 * Holds the sender and payout details shown on the verification step as plain strings, filled
 * through the constructor. Each getter prepends a single space to the stored value, so the result
 * can be placed straight after a label. pAgent and bankAcNo are the only fields whose getters
 * return null when unset, which lets callers tell those two apart when absent.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.model.verification;

public class VerificationViewModel {

    /**
     * Sender fields. They have package access, so code in this package can read them directly and
     * get the value without the leading space.
     */
    String firstName;
    String address;
    String country;
    String mobile;

    /**
     * Payout fields, all kept as text. Amounts and the rate are not parsed or formatted here.
     */
    String pCountry;
    String pMode;
    String pAmount;
    String exRate;
    String serviceCharge;
    String pAgent;
    String bankAcNo;

    public VerificationViewModel(String firstName, String address, String country, String mobile, String pCountry, String pMode, String pAmount, String exRate, String serviceCharge, String pAgent, String bankAcNo) {
        this.firstName = firstName;
        this.address = address;
        this.country = country;
        this.mobile = mobile;
        this.pCountry = pCountry;
        this.pMode = pMode;
        this.pAmount = pAmount;
        this.exRate = exRate;
        this.serviceCharge = serviceCharge;
        this.pAgent = pAgent;
        this.bankAcNo = bankAcNo;
    }

    /**
     * For a null name the concatenation yields the text " null", because Java turns a null
     * reference into the word null. The same holds for every getter here that has no null check.
     */
    public String getFirstName() {
        return " " + firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getAddress() {
        return " " + address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return " " + country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMobile() {
        return " " + mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getpCountry() {
        return " " + pCountry;
    }

    public void setpCountry(String pCountry) {
        this.pCountry = pCountry;
    }

    public String getpMode() {
        return " " + pMode;
    }

    public void setpMode(String pMode) {
        this.pMode = pMode;
    }

    public String getpAmount() {
        return " " + pAmount;
    }

    public void setpAmount(String pAmount) {
        this.pAmount = pAmount;
    }

    public String getExRate() {
        return " " + exRate;
    }

    public void setExRate(String exRate) {
        this.exRate = exRate;
    }

    public String getServiceCharge() {
        return " " + serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    /**
     * Checks for null first, so an absent agent stays null instead of becoming " null". The caller
     * can then tell a missing agent from a present one.
     */
    public String getpAgent() {
        if(pAgent==null){
            return null;
        }
        return " " + pAgent;
    }

    public void setpAgent(String pAgent) {
        this.pAgent = pAgent;
    }

    public String getBankAcNo() {
        if(bankAcNo==null){
            return null;
        }
        return " " + bankAcNo;
    }

    public void setBankAcNo(String bankAcNo) {
        this.bankAcNo = bankAcNo;
    }
}
