/*
 * Holds a list of required header pairs and a preferred language string, and moves them between
 * components as a Parcelable.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.model.bankaccountvalidation;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.KeyValueData;

import java.util.List;

public class BankVerificationResultModel implements Parcelable {

    /**
     * Package-private, so classes in this package can read and set it without the accessors.
     */
    List<KeyValueData> requiredHeaders;
    String preferredLanguage;

    public List<KeyValueData> getRequiredHeaders() {
        return requiredHeaders;
    }

    public void setRequiredHeaders(List<KeyValueData> requiredHeaders) {
        this.requiredHeaders = requiredHeaders;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first and the language second, and the Parcel constructor must read them
        // in the same order. A null list is written as a -1 length and read back as null by
        // createTypedArrayList.
        dest.writeTypedList(this.requiredHeaders);
        dest.writeString(this.preferredLanguage);
    }

    /**
     * Leaves both fields null until the setters run.
     */
    public BankVerificationResultModel() {
    }

    protected BankVerificationResultModel(Parcel in) {
        this.requiredHeaders = in.createTypedArrayList(KeyValueData.CREATOR);
        this.preferredLanguage = in.readString();
    }

    public static final Parcelable.Creator<BankVerificationResultModel> CREATOR = new Parcelable.Creator<BankVerificationResultModel>() {
        @Override
        public BankVerificationResultModel createFromParcel(Parcel source) {
            return new BankVerificationResultModel(source);
        }

        @Override
        public BankVerificationResultModel[] newArray(int size) {
            return new BankVerificationResultModel[size];
        }
    };
}
