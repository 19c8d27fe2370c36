/*
 * Describes one bank or wallet provider that the bank-with-icon listing dialog can show. As a
 * Parcelable it can be passed between Android components. Gson fills the three strings, and the
 * parcel form writes and reads them in one fixed order.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.send.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrorix.online.gmeremittance_native.customwidgets.banklistingdialog.BankIconMapper;
import com.galrorix.online.gmeremittance_native.customwidgets.banklistingdialog.BankWithIconListingDialog;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DomesticBankDTO implements BankWithIconListingDialog.ImageWithDataDTOInterface, Parcelable {
    @SerializedName("RowId")
    @Expose
    private String rowId;
    @SerializedName("BankCode")
    @Expose
    private String bankCode;
    @SerializedName("BankName")
    @Expose
    private String bankName;

    public String getRowId() {
        return rowId;
    }

    public void setRowId(String rowId) {
        this.rowId = rowId;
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
    public String toString(){
        // Gives a null-safe, upper-cased name for text adapters; getDisplayName instead returns
        // the raw name, which may be null.
        return  this.bankName == null ? "" : this.bankName.toUpperCase();
    }

    @Override
    public String getDisplayName() {
        return this.bankName;
    }

    @Override
    public int getResourceId() {
        // The icon is looked up from bankCode, not the name, so two entries with the same code
        // show the same icon.
        return BankIconMapper.getBankIconFromBankCode(bankCode);
    }

    public static final Creator<DomesticBankDTO> CREATOR = new Creator<DomesticBankDTO>() {
        @Override
        public DomesticBankDTO createFromParcel(Parcel parcel) {
            return new DomesticBankDTO(parcel);
        }

        @Override
        public DomesticBankDTO[] newArray(int i) {
            return new DomesticBankDTO[i];
        }
    };

    public DomesticBankDTO() { }

    @Override
    public int describeContents() {
        // Returns zero because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order rowId, bankCode, bankName must match the reads in the parcel
        // constructor; changing only one side silently mixes the fields up.
        parcel.writeString(rowId);
        parcel.writeString(bankCode);
        parcel.writeString(bankName);
    }

    protected DomesticBankDTO(Parcel in) {
        rowId = in.readString();
        bankCode = in.readString();
        bankName = in.readString();
    }
}
