/*
 * Gson fills an instance from JSON "id" and "text", and the public constructor builds one
 * directly. Parcel carries both strings, so lists survive Intents and Bundles. The listing dialog
 * takes its label from getDisplayName and its image from getResourceId, and toString gives the
 * same text.
 */
package com.galrorix.online.gmeremittance_native.kycV3.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrorix.online.gmeremittance_native.customwidgets.banklistingdialog.BankIconMapper;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericImageWithTextListingDialog;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a KYC lookup list (bank, city, occupation, branch, gender): the id sent with the
 * form and the text shown. For banks the id is the bank code, which picks the icon.
 */
public class IDTextDTO implements Parcelable, GenericImageWithTextListingDialog.ImageWithDataDTOInterface {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("text")
    @Expose
    private String text;

    public IDTextDTO(String id, String text) {
        this.id = id;
        this.text = text;
    }

    /**
     * Reads id and then text, the same order writeToParcel writes them, so the two must change
     * together.
     */
    protected IDTextDTO(Parcel in) {
        id = in.readString();
        text = in.readString();
    }

    public static final Creator<IDTextDTO> CREATOR = new Creator<IDTextDTO>() {
        @Override
        public IDTextDTO createFromParcel(Parcel in) {
            return new IDTextDTO(in);
        }

        @Override
        public IDTextDTO[] newArray(int size) {
            return new IDTextDTO[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getResourceId() {
        // Runs the bank icon mapper for every entry, including cities and occupations. What comes
        // back for a non-bank id depends on BankIconMapper.
        return BankIconMapper.getBankIconFromBankCode(id);
    }

    @Override
    public String getDisplayName() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(text);
    }
}
