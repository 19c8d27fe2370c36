/*
 * Holds one ATM brand's row id, code, name and image URL. Gson fills it from the server keys in
 * the annotations, or the four-argument constructor builds it directly. As a Parcelable it can be
 * written to a Parcel, including inside ERServiceProviderDTO's ATM list. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.galrorix.online.gmeremittance_native.easyremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ATM brand listed under a smart withdraw service provider.
 */
public class ERAtmDTO implements Parcelable {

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

    public ERAtmDTO(String rowId, String code, String name, String imageUrl) {
        this.rowId = rowId;
        this.code = code;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    /**
     * Reads in the order writeToParcel writes: rowId, code, name, imageUrl. Changing one side
     * alone would shift every field.
     */
    protected ERAtmDTO(Parcel in) {
        rowId = in.readString();
        code = in.readString();
        name = in.readString();
        imageUrl = in.readString();
    }

    /**
     * createTypedArrayList in ERServiceProviderDTO uses this CREATOR to rebuild each ATM of a
     * provider.
     */
    public static final Creator<ERAtmDTO> CREATOR = new Creator<ERAtmDTO>() {
        @Override
        public ERAtmDTO createFromParcel(Parcel in) {
            return new ERAtmDTO(in);
        }

        @Override
        public ERAtmDTO[] newArray(int size) {
            return new ERAtmDTO[size];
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
    }
}
