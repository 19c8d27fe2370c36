/*
 * Holds one recipient entry from recent history. Gson fills its three fields from the JSON keys
 * bank, recipient_account and recipient_name. As a Parcelable it can be put in an Intent or
 * Bundle. writeToParcel and the Parcel constructor must handle the fields in the same order, bank,
 * account and then name, or values land in the wrong fields.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrorix.online.gmeremittance_native.domesticremit.send.model.DomesticBankDTO;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DomesticReciepientHistoryDetailDTO implements Parcelable {

    /**
     * The bank object carries both the name and the code that the history list uses to look up an
     * icon.
     */
    @SerializedName("bank")
    @Expose
    private DomesticBankDTO bank;
    @SerializedName("recipient_account")
    @Expose
    private String recipientAccount;
    @SerializedName("recipient_name")
    @Expose
    private String recipientName;

    public DomesticBankDTO getBank() {
        return bank;
    }

    public void setBank(DomesticBankDTO bank) {
        this.bank = bank;
    }

    public String getRecipientAccount() {
        return recipientAccount;
    }

    public void setRecipientAccount(String recipientAccount) {
        this.recipientAccount = recipientAccount;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the bank's class name first, and a null bank is written as a
        // null marker that reads back as null.
        dest.writeParcelable(this.bank, flags);
        dest.writeString(this.recipientAccount);
        dest.writeString(this.recipientName);
    }

    public DomesticReciepientHistoryDetailDTO() {
    }

    protected DomesticReciepientHistoryDetailDTO(Parcel in) {
        // The class loader of DomesticBankDTO is passed so the nested bank object's class can be
        // found when it is rebuilt.
        this.bank = in.readParcelable(DomesticBankDTO.class.getClassLoader());
        this.recipientAccount = in.readString();
        this.recipientName = in.readString();
    }

    /**
     * Parcel unmarshalling finds this object through the public static field named CREATOR, so its
     * name and modifiers cannot change.
     */
    public static final Parcelable.Creator<DomesticReciepientHistoryDetailDTO> CREATOR = new Parcelable.Creator<DomesticReciepientHistoryDetailDTO>() {
        @Override
        public DomesticReciepientHistoryDetailDTO createFromParcel(Parcel source) {
            return new DomesticReciepientHistoryDetailDTO(source);
        }

        @Override
        public DomesticReciepientHistoryDetailDTO[] newArray(int size) {
            return new DomesticReciepientHistoryDetailDTO[size];
        }
    };
}
