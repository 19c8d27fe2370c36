/*
 * Plain mutable holder for a bank, an account number, an identification type and number, issue and
 * expiry dates and a source of fund, with a getter and setter per field and a toString for
 * debugging.
 */
package com.galrorix.online.gmeremittance_native.kycV2.view.view2;

import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.Bank;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.IdType;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.SourceOfFund;

public class KYCView2VModel {

    /**
     * Every field starts as null, and no setter checks for null.
     */
    private Bank primaryBank;

    private String accNo;

    private IdType verificationType;

    private String verficationId;

    /**
     * Dates are kept as raw strings. No format or range is checked here, and either date stays
     * null until its setter runs.
     */
    private String expiryDate;

    private String issueDate;

    private SourceOfFund sourceOfFund;


    public Bank getPrimaryBank() {
        return primaryBank;
    }

    public void setPrimaryBank(Bank primaryBank) {
        this.primaryBank = primaryBank;
    }

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public IdType getVerificationType() {
        return verificationType;
    }

    public void setVerificationType(IdType verificationType) {
        this.verificationType = verificationType;
    }

    public String getVerficationId() {
        return verficationId;
    }

    public void setVerficationId(String verficationId) {
        this.verficationId = verficationId;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public SourceOfFund getSourceOfFund() {
        return sourceOfFund;
    }

    public void setSourceOfFund(SourceOfFund sourceOfFund) {
        this.sourceOfFund = sourceOfFund;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    @Override
    public String toString() {
        // String fields are printed inside single quotes and object fields through their own
        // toString; unset fields print as null.
        return "KYCView2VModel{" +
                "primaryBank=" + primaryBank +
                ", accNo='" + accNo + '\'' +
                ", verificationType=" + verificationType +
                ", verficationId='" + verficationId + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", issueDate='" + issueDate + '\'' +
                ", sourceOfFund=" + sourceOfFund +
                '}';
    }
}
