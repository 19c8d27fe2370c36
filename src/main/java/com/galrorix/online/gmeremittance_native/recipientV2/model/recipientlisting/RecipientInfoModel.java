/*
 * Gson fills the fifteen string fields from the listing reply, and Parcelable lets the object
 * travel in intents. writeToParcel writes every field in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Only getters are
 * public, so this class does not change the values once they are parsed or unparcelled.
 */
package com.galrorix.online.gmeremittance_native.recipientV2.model.recipientlisting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One saved recipient of the listing. The JSON keys are the ones the add form sends, so country,
 * state, district, relation, transfer reason and id type hold the ids of the picked entries.
 * Parcelable, so the edit screen and the send-money screen can receive it in an intent.
 */
public class RecipientInfoModel implements Parcelable {
    /**
     * Bound to "Id". Only the Java name is recipientId, so renaming the field leaves the JSON key
     * unchanged.
     */
    @SerializedName("Id")
    @Expose
    private String recipientId;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("MiddleName")
    @Expose
    private String middleName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("Country")
    @Expose
    private String countryId;
    @SerializedName("State")
    @Expose
    private String stateId;
    @SerializedName("District")
    @Expose
    private String districtId;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("Relation")
    @Expose
    private String relationId;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNumber;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("TransferReason")
    @Expose
    private String reasonId;
    /**
     * Unlike its neighbours this field has no Id suffix. The key is "IdType", matching the idtype
     * parameter of the gateway's save call.
     */
    @SerializedName("IdType")
    @Expose
    private String idType;
    @SerializedName("IdNumber")
    @Expose
    private String idNumber;

    /**
     * Public no-argument constructor used when the object is built from JSON. Every field starts
     * null until Gson sets it.
     */
    public RecipientInfoModel() {
    }

    /**
     * Protected, so it is reached through CREATOR or a subclass. Parcel.readString returns null
     * for a string written as null, so null fields survive the round trip.
     */
    protected RecipientInfoModel(Parcel in) {
        // Read in the order writeToParcel writes.
        this.recipientId = in.readString();
        this.firstName = in.readString();
        this.middleName = in.readString();
        this.lastName = in.readString();
        this.countryId = in.readString();
        this.stateId = in.readString();
        this.districtId = in.readString();
        this.address = in.readString();
        this.city = in.readString();
        this.relationId = in.readString();
        this.mobileNumber = in.readString();
        this.email = in.readString();
        this.reasonId = in.readString();
        this.idType = in.readString();
        this.idNumber = in.readString();
    }

    /**
     * Android looks this static field up by the name CREATOR when it unparcels the object.
     * newArray gives Parcel a typed array for reading arrays of this class.
     */
    public static final Creator<RecipientInfoModel> CREATOR = new Creator<RecipientInfoModel>() {
        @Override
        public RecipientInfoModel createFromParcel(Parcel source) {
            return new RecipientInfoModel(source);
        }

        @Override
        public RecipientInfoModel[] newArray(int size) {
            return new RecipientInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. A new field has to be written here and read in the
        // constructor at the same place, or every later field shifts. For example, leaving out
        // middleName here alone would put lastName into middleName on the receiving side, and each
        // field after it would move up one as well.
        dest.writeString(this.recipientId);
        dest.writeString(this.firstName);
        dest.writeString(this.middleName);
        dest.writeString(this.lastName);
        dest.writeString(this.countryId);
        dest.writeString(this.stateId);
        dest.writeString(this.districtId);
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.relationId);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.email);
        dest.writeString(this.reasonId);
        dest.writeString(this.idType);
        dest.writeString(this.idNumber);
    }

    public String getRecipientId() {
        return recipientId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getStateId() {
        return stateId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getReasonId() {
        return reasonId;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdNumber() {
        return idNumber;
    }
}
