/*
 * Holds a branch's id and name from JSON and parcels them as two strings, id first. The Parcel
 * constructor reads them back in that order.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The branch of a recipient's bank.
 */
public class BranchV3Model implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BranchV3Model() {
    }

    /**
     * The order must match writeToParcel. If the two reads were swapped, the name would land in id
     * and no error would be raised.
     */
    protected BranchV3Model(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Rebuilds the branch when a parent model, such as AgentV3Model, reads it with readParcelable.
     */
    public static final Creator<BranchV3Model> CREATOR = new Creator<BranchV3Model>() {
        @Override
        public BranchV3Model createFromParcel(Parcel in) {
            return new BranchV3Model(in);
        }

        @Override
        public BranchV3Model[] newArray(int size) {
            return new BranchV3Model[size];
        }
    };
}
