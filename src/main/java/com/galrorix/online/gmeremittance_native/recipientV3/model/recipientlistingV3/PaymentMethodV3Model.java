/*
 * Holds the payout method attached to a recipient, filled either from JSON or through the
 * four-argument constructor, and carried between screens as a Parcelable. Three strings and the
 * currency list go into the parcel in a fixed order. The Parcel constructor reads them back in
 * that same order. The currency is a list of codes, so it is parcelled as a string list rather
 * than as one string.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The payment (service) type chosen for a recipient: its id, name, description and the
 * currencies it pays out in.
 */
public class PaymentMethodV3Model implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The JSON key "localizedName", not "description", fills this field, and getDescription
     * returns it.
     */
    @SerializedName("localizedName")
    @Expose
    private String description;

    @SerializedName("currency")
    @Expose
    private List<String> currency;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getCurrency() {
        return currency;
    }

    public void setCurrency(List<String> currency) {
        this.currency = currency;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getCurrency.
     */
    public PaymentMethodV3Model(String id, String name, String description, List<String> currency) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.currency = currency;
    }

    protected PaymentMethodV3Model(Parcel in) {
        id = in.readString();
        name = in.readString();
        description = in.readString();
        // createStringArrayList pairs with writeStringList. A null list written there comes back
        // as null, not as an empty list.
        currency = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeStringList(currency);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentMethodV3Model> CREATOR = new Creator<PaymentMethodV3Model>() {
        @Override
        public PaymentMethodV3Model createFromParcel(Parcel in) {
            return new PaymentMethodV3Model(in);
        }

        @Override
        public PaymentMethodV3Model[] newArray(int size) {
            return new PaymentMethodV3Model[size];
        }
    };
}
