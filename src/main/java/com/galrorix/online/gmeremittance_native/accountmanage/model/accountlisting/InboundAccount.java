/*
 * Holds one bank account entry decoded by Gson from JSON keys such as BankCode and AccountNo, and
 * carries it between Android components as a Parcelable. Gson fills the fields directly by their
 * serialized names. writeToParcel and the Parcel constructor copy the same six fields in one fixed
 * order that both sides must keep. The non-empty constructors set either the bank code alone or
 * the code, bank and account number, leaving both flags false and id null.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InboundAccount implements Parcelable {
    @Expose
    @SerializedName("BankCode")
    private String bankCode;

    @Expose
    @SerializedName("IsPennyTestSuccess")
    private boolean isPennyTestSuccess;
    @Expose
    @SerializedName("IsPrimary")
    private boolean isPrimary;
    @Expose
    @SerializedName("Bank")
    private String bank;
    @Expose
    @SerializedName("AccountNo")
    private String accountNo;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    /**
     * Boxes the primitive field, so this never returns null; an absent IsPennyTestSuccess key
     * yields false.
     */
    public Boolean getIsPennyTestSuccess() {
        return isPennyTestSuccess;
    }

    /**
     * The argument is unboxed into a primitive field, so passing null throws NullPointerException.
     */
    public void setIsPennyTestSuccess(Boolean isPennyTestSuccess) {
        this.isPennyTestSuccess = isPennyTestSuccess;
    }

    public Boolean getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(Boolean isPrimary) {
        this.isPrimary = isPrimary;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public InboundAccount(String bankCode) {
        this.bankCode = bankCode;
    }

    public InboundAccount() {

    }

    public InboundAccount(String bankCode, String bank, String accountNo) {
        this.bankCode = bankCode;
        this.bank = bank;
        this.accountNo = accountNo;
    }

    @Expose
    @SerializedName("Id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the exact order the Parcel constructor reads them, so adding or
        // moving a field means changing both. Each boolean takes one byte, 1 for true and 0 for
        // false.
        dest.writeString(this.bankCode);
        dest.writeByte(this.isPennyTestSuccess ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPrimary ? (byte) 1 : (byte) 0);
        dest.writeString(this.bank);
        dest.writeString(this.accountNo);
        dest.writeString(this.id);
    }

    protected InboundAccount(Parcel in) {
        this.bankCode = in.readString();
        // Any nonzero byte reads back as true, matching the 1 and 0 bytes written in
        // writeToParcel.
        this.isPennyTestSuccess = in.readByte() != 0;
        this.isPrimary = in.readByte() != 0;
        this.bank = in.readString();
        this.accountNo = in.readString();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<InboundAccount> CREATOR = new Parcelable.Creator<InboundAccount>() {
        @Override
        public InboundAccount createFromParcel(Parcel source) {
            return new InboundAccount(source);
        }

        @Override
        public InboundAccount[] newArray(int size) {
            return new InboundAccount[size];
        }
    };
}
