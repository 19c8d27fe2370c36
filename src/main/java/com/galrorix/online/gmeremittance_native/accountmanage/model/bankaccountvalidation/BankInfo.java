package com.galrorix.online.gmeremittance_native.accountmanage.model.bankaccountvalidation;

import com.galrorix.online.gmeremittance_native.customwidgets.banklistingdialog.BankIconMapper;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericImageWithTextListingDialog;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Korean bank of the KFTC bank list, shown with its icon in the bank listing dialog.
 */
public class BankInfo implements GenericImageWithTextListingDialog.ImageWithDataDTOInterface {
    @Expose
    @SerializedName("BankCode")
    private String bankCode;
    @Expose
    @SerializedName("BankName")
    private String bankName;

    public BankInfo() {
    }

    public BankInfo(String bankCode, String bankName) {
        this.bankCode = bankCode;
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public int getResourceId() {
        return BankIconMapper.getBankIconFromBankCode(bankCode);
    }

    @Override
    public String getDisplayName() {
        return bankName;
    }

    @Override
    public String toString() {
        return bankName;
    }
}
