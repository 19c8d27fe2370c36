/*
 * Holds a service provider in one of two ways. Gson can fill it, with its ATM brands in atm, or
 * the three-argument constructor can set only name, code and a drawable id. As a Parcelable, the
 * whole provider and its ATM list are written to and read from a Parcel in one fixed field order.
 */
package com.galrorix.online.gmeremittance_native.easyremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A smart withdraw service provider (convenience store or ATM network), as the server lists it or
 * as the guide screens build it locally with a drawable. imageResId is -1 when the image comes
 * from imageUrl.
 */
public class ERServiceProviderDTO implements Parcelable {

    @SerializedName("RowId")
    @Expose
    private String rowId;
    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("Atm")
    @Expose
    private List<ERAtmDTO> atm;

    /**
     * Only the three-argument constructor and the Parcel constructor assign this; otherwise it
     * keeps -1.
     */
    private int imageResId = -1;

    /**
     * Gson can build the object through this constructor; every field it does not fill stays null
     * and imageResId stays -1.
     */
    public ERServiceProviderDTO() {
    }

    public ERServiceProviderDTO(String name, String code, int imageResId) {
        this.name = name;
        this.code = code;
        this.imageResId = imageResId;
    }

    protected ERServiceProviderDTO(Parcel in) {
        rowId = in.readString();
        code = in.readString();
        name = in.readString();
        imageUrl = in.readString();
        // Rebuilds each ATM with ERAtmDTO.CREATOR. writeToParcel always writes a list, so a
        // provider sent with null atm comes back with an empty list, not null.
        atm = in.createTypedArrayList(ERAtmDTO.CREATOR);
        imageResId = in.readInt();
    }

    public static final Creator<ERServiceProviderDTO> CREATOR = new Creator<ERServiceProviderDTO>() {
        @Override
        public ERServiceProviderDTO createFromParcel(Parcel in) {
            return new ERServiceProviderDTO(in);
        }

        @Override
        public ERServiceProviderDTO[] newArray(int size) {
            return new ERServiceProviderDTO[size];
        }
    };

    public String getRowId() {
        return rowId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageResId() {
        return imageResId;
    }

    public List<ERAtmDTO> getAtm() {
        return atm;
    }

    /**
     * False for both a null and an empty list, so callers need no separate null check.
     */
    public boolean hasAtms() {
        return atm != null && atm.size() > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rowId);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(imageUrl);
        // A null list is written as an empty one so the reader, which always reads a list here,
        // stays aligned with the imageResId that follows.
        dest.writeTypedList(atm == null ? new ArrayList<>() : atm);
        dest.writeInt(imageResId);
    }
}
