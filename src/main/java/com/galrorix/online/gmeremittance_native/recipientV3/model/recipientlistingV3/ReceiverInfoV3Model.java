/*
 * Carries one recipient through the listing, form and send-money screens. Gson fills it from JSON,
 * the update methods copy picks from the form's drop-downs and bank lists into id and text pairs,
 * and the parcel code moves it between screens. updateBranch needs an agent, so updateSelectedBank
 * or JSON with an agent must come first. writeToParcel and the Parcel constructor must list the
 * fields in one identical order, and the copy constructor relies on that too.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3;

import android.os.Parcel;
import android.os.Parcelable;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.DropDownDTO;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.PaymentBankModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.PayoutProvincesModel;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.BankBranchDTO;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recipient: the listing returns it, the add and edit screens fill it in and post it back.
 * Parcelable so that the send money screens can carry it.
 */
public class ReceiverInfoV3Model implements Parcelable {

    /**
     * Server id of the recipient and the first string in the parcel. A model built with the
     * no-argument constructor has none until setReceiverId is called.
     */
    @SerializedName("receiverId")
    @Expose
    private String receiverId;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("middleName")
    @Expose
    private String middleName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    /**
     * Has its own JSON key. Nothing here rebuilds it from the first, middle and last names, so
     * changing those leaves it as it was.
     */
    @SerializedName("fullName")
    @Expose
    private String fullName;

    /**
     * Local-language names, each under a separate key. The update and format methods never change
     * them.
     */
    @SerializedName("localFirstName")
    @Expose
    private String localFirstName;

    @SerializedName("localMiddleName")
    @Expose
    private String localMiddleName;

    @SerializedName("localLastName")
    @Expose
    private String localLastName;

    @SerializedName("localFullName")
    @Expose
    private String localFullName;

    /**
     * The payout country as name, code and id. Nothing in this class keeps the three in step.
     */
    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    @SerializedName("countryId")
    @Expose
    private String countryId;

    /**
     * The native country in the same three forms. Only the name is upper-cased by the formatter.
     */
    @SerializedName("nativeCountry")
    @Expose
    private String nativeCountry;

    @SerializedName("nativeCountryCode")
    @Expose
    private String nativeCountryCode;

    @SerializedName("nativeCountryId")
    @Expose
    private String nativeCountryId;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("city")
    @Expose
    private String city;

    /**
     * Written together with stateId by updateProvince, from the province's text and id.
     */
    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("stateId")
    @Expose
    private String stateId;

    /**
     * Reset to null together with districtId whenever the province changes, then set again by
     * updateDistrict.
     */
    @SerializedName("district")
    @Expose
    private String district;

    @SerializedName("districtId")
    @Expose
    private String districtId;

    /**
     * zipCode and postalCode are separate keys and both are parcelled; neither is derived from the
     * other.
     */
    @SerializedName("zipCode")
    @Expose
    private String zipCode;

    @SerializedName("postalCode")
    @Expose
    private String postalCode;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    /**
     * Only the display text of the id type is stored; there is no matching id field.
     */
    @SerializedName("idType")
    @Expose
    private String idType;

    @SerializedName("idNumber")
    @Expose
    private String idNumber;

    /**
     * Set together with relationshipId by updateRelation: the id is sent to the server and the
     * text is shown.
     */
    @SerializedName("relationship")
    @Expose
    private String relationship;

    @SerializedName("relationshipId")
    @Expose
    private String relationshipId;

    /**
     * Set together with purposeOfRemitId by updateTransferReason.
     */
    @SerializedName("purposeOfRemit")
    @Expose
    private String purposeOfRemit;

    @SerializedName("purposeOfRemitId")
    @Expose
    private String purposeOfRemitId;

    /**
     * Each of these two has its own key. No update method here sets them; only their setters and
     * JSON do.
     */
    @SerializedName("bsbCode")
    @Expose
    private String bsbCode;

    @SerializedName("routingNumber")
    @Expose
    private String routingNumber;

    /**
     * A plain string, not a model. The parcel carries it just before the nested payment method.
     */
    @SerializedName("payoutPartner")
    @Expose
    private String payoutPartner;

    /**
     * Nested payout method. It may be null, and the parcel carries a null as null.
     */
    @SerializedName("paymentMethod")
    @Expose
    private PaymentMethodV3Model paymentMethod;

    /**
     * Null until the JSON has an agent or a bank is chosen. updateSelectedBank creates it, and
     * updateBranch needs it to exist.
     */
    @SerializedName("agent")
    @Expose
    private AgentV3Model agent;

    /**
     * Read from the "isPartnerChanged" key and set by no method here. It is false unless the JSON
     * or a parcel says otherwise.
     */
    @SerializedName("isPartnerChanged")
    @Expose
    private boolean partnerChanged;

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getLocalFirstName() {
        return localFirstName;
    }

    public void setLocalFirstName(String localFirstName) {
        this.localFirstName = localFirstName;
    }

    public String getLocalMiddleName() {
        return localMiddleName;
    }

    public void setLocalMiddleName(String localMiddleName) {
        this.localMiddleName = localMiddleName;
    }

    public String getLocalLastName() {
        return localLastName;
    }

    public void setLocalLastName(String localLastName) {
        this.localLastName = localLastName;
    }

    public String getLocalFullName() {
        return localFullName;
    }

    public void setLocalFullName(String localFullName) {
        this.localFullName = localFullName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getNativeCountry() {
        return nativeCountry;
    }

    public void setNativeCountry(String nativeCountry) {
        this.nativeCountry = nativeCountry;
    }

    public String getNativeCountryCode() {
        return nativeCountryCode;
    }

    public void setNativeCountryCode(String nativeCountryCode) {
        this.nativeCountryCode = nativeCountryCode;
    }

    public String getNativeCountryId() {
        return nativeCountryId;
    }

    public void setNativeCountryId(String nativeCountryId) {
        this.nativeCountryId = nativeCountryId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getRelationshipId() {
        return relationshipId;
    }

    public void setRelationshipId(String relationshipId) {
        this.relationshipId = relationshipId;
    }

    public String getPurposeOfRemit() {
        return purposeOfRemit;
    }

    public void setPurposeOfRemit(String purposeOfRemit) {
        this.purposeOfRemit = purposeOfRemit;
    }

    public String getPurposeOfRemitId() {
        return purposeOfRemitId;
    }

    public void setPurposeOfRemitId(String purposeOfRemitId) {
        this.purposeOfRemitId = purposeOfRemitId;
    }

    public String getBsbCode() {
        return bsbCode;
    }

    public void setBsbCode(String bsbCode) {
        this.bsbCode = bsbCode;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public String getPayoutPartner() {
        return payoutPartner;
    }

    public void setPayoutPartner(String payoutPartner) {
        this.payoutPartner = payoutPartner;
    }

    public PaymentMethodV3Model getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethodV3Model paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public AgentV3Model getAgent() {
        return agent;
    }

    public void setAgent(AgentV3Model agent) {
        this.agent = agent;
    }

    public boolean hasPartnerChanged() {
        return partnerChanged;
    }

    /**
     * No-argument constructor, through which Gson can create the object before it fills the fields
     * from JSON.
     */
    public ReceiverInfoV3Model() {
    }

    /**
     * Upper-cases the names and address in place, as the edit form shows and posts them, and
     * returns this model. The local-language names are left as they are.
     */
    public ReceiverInfoV3Model formatToAllFieldsToUpperCase() {
        firstName = toUpperCase(firstName);
        middleName = toUpperCase(middleName);
        lastName = toUpperCase(lastName);
        fullName = toUpperCase(fullName);
        address = toUpperCase(address);
        city = toUpperCase(city);
        // country, state and district keep their case; only these seven fields are changed.
        nativeCountry = toUpperCase(nativeCountry);
        // Returns the same object, not a copy, so anyone holding it sees the change.
        return this;
    }

    /**
     * Null stays null. String.toUpperCase() follows the device's default locale, so "ram" becomes
     * "RAM".
     */
    private static String toUpperCase(String value) {
        return value == null ? null : value.toUpperCase();
    }

    /**
     * Makes the selected bank the recipient's agent; the account number already entered is kept.
     */
    public void updateSelectedBank(PaymentBankModel bank) {
        // bank must not be null. The first pick creates the agent so the setters below have a
        // target.
        if (agent == null) {
            agent = new AgentV3Model();
        }
        // Only the id and name change. The branch of an earlier bank stays until updateBranch
        // replaces it.
        agent.setId(bank.getId());
        agent.setName(bank.getName());
    }

    /**
     * Sets the branch of the selected bank. Returns false, changing nothing, when no bank has been
     * picked yet.
     */
    public boolean updateBranch(BankBranchDTO branch) {
        // A null branch also returns false and leaves any current branch in place.
        if (agent == null || branch == null) {
            return false;
        }
        // A new branch object is made each time, so one read earlier through getBranch is left
        // unchanged. BankBranchDTO's branchId becomes the id.
        BranchV3Model branchModel = new BranchV3Model();
        branchModel.setId(branch.getBranchId());
        branchModel.setName(branch.getName());
        agent.setBranch(branchModel);
        return true;
    }

    /**
     * A new province clears the district, which belongs to the old one.
     */
    public void updateProvince(PayoutProvincesModel province) {
        stateId = province.getId();
        state = province.getText();
        // Clearing both district fields keeps a district of the old province from being posted
        // with the new one. For example, choosing a second province leaves district and districtId
        // null until updateDistrict runs.
        districtId = null;
        district = null;
    }

    public void updateDistrict(DropDownDTO selectedDistrict) {
        // The district is not checked against the current province. selectedDistrict must not be
        // null.
        districtId = selectedDistrict.getId();
        district = selectedDistrict.getText();
    }

    public void updateTransferReason(DropDownDTO transferReason) {
        // The id goes to the server and the text back to the form; transferReason must not be
        // null.
        purposeOfRemitId = transferReason.getId();
        purposeOfRemit = transferReason.getText();
    }

    /**
     * Only the text is kept, as the edit screen shows it back.
     */
    public void updateIdType(DropDownDTO selectedIdType) {
        // selectedIdType must not be null, and its id is dropped.
        idType = selectedIdType.getText();
    }

    public void updateRelation(DropDownDTO relation) {
        relationshipId = relation.getId();
        relationship = relation.getText();
    }

    /** A copy of other, made through its parcel form so that the copy shares no nested model with it. */
    public ReceiverInfoV3Model(ReceiverInfoV3Model other) {
        // parcelOf runs first, as the argument, so other must not be null. Its nested payment
        // method and agent come back as new objects.
        this(parcelOf(other), true);
    }

    /**
     * The boolean only tells this constructor apart from ReceiverInfoV3Model(Parcel), which takes
     * the same parcel type. Recycling is done here because parcelOf made this parcel and nothing
     * else holds it.
     */
    private ReceiverInfoV3Model(Parcel in, boolean recycle) {
        this(in);
        if (recycle) {
            // Recycling after every field is read returns the parcel to the pool. The parcel must
            // not be read after this.
            in.recycle();
        }
    }

    private static Parcel parcelOf(ReceiverInfoV3Model model) {
        // obtain takes a parcel from Android's pool instead of allocating a new one.
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Rewinds to the start; without this the reads would begin after the written data and
        // fail.
        parcel.setDataPosition(0);
        return parcel;
    }

    /**
     * Each read must match writeToParcel in position and type. A new field has to go into both at
     * the same place, or every later field shifts.
     */
    protected ReceiverInfoV3Model(Parcel in) {
        receiverId = in.readString();
        firstName = in.readString();
        middleName = in.readString();
        lastName = in.readString();
        fullName = in.readString();
        localFirstName = in.readString();
        localMiddleName = in.readString();
        localLastName = in.readString();
        localFullName = in.readString();
        country = in.readString();
        countryCode = in.readString();
        countryId = in.readString();
        nativeCountry = in.readString();
        nativeCountryCode = in.readString();
        nativeCountryId = in.readString();
        address = in.readString();
        city = in.readString();
        state = in.readString();
        stateId = in.readString();
        district = in.readString();
        districtId = in.readString();
        zipCode = in.readString();
        postalCode = in.readString();
        email = in.readString();
        mobile = in.readString();
        idType = in.readString();
        idNumber = in.readString();
        relationship = in.readString();
        relationshipId = in.readString();
        purposeOfRemit = in.readString();
        purposeOfRemitId = in.readString();
        bsbCode = in.readString();
        routingNumber = in.readString();
        payoutPartner = in.readString();
        // The nested class's loader lets readParcelable find its CREATOR. A null written by
        // writeParcelable is read back as null.
        paymentMethod = in.readParcelable(PaymentMethodV3Model.class.getClassLoader());
        agent = in.readParcelable(AgentV3Model.class.getClassLoader());
        // Any non-zero byte reads as true; writeToParcel only writes 1 or 0.
        partnerChanged = in.readByte() != 0;
    }

    /**
     * The field order here defines the parcel layout that the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(receiverId);
        dest.writeString(firstName);
        dest.writeString(middleName);
        dest.writeString(lastName);
        dest.writeString(fullName);
        dest.writeString(localFirstName);
        dest.writeString(localMiddleName);
        dest.writeString(localLastName);
        dest.writeString(localFullName);
        dest.writeString(country);
        dest.writeString(countryCode);
        dest.writeString(countryId);
        dest.writeString(nativeCountry);
        dest.writeString(nativeCountryCode);
        dest.writeString(nativeCountryId);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(stateId);
        dest.writeString(district);
        dest.writeString(districtId);
        dest.writeString(zipCode);
        dest.writeString(postalCode);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeString(idType);
        dest.writeString(idNumber);
        dest.writeString(relationship);
        dest.writeString(relationshipId);
        dest.writeString(purposeOfRemit);
        dest.writeString(purposeOfRemitId);
        dest.writeString(bsbCode);
        dest.writeString(routingNumber);
        dest.writeString(payoutPartner);
        // The flags are passed on to the nested models' writeToParcel.
        dest.writeParcelable(paymentMethod, flags);
        dest.writeParcelable(agent, flags);
        // Stored as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (partnerChanged ? 1 : 0));
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel when a Bundle or Intent extra rebuilds the recipient, and
     * newArray for typed arrays.
     */
    public static final Creator<ReceiverInfoV3Model> CREATOR = new Creator<ReceiverInfoV3Model>() {
        @Override
        public ReceiverInfoV3Model createFromParcel(Parcel in) {
            return new ReceiverInfoV3Model(in);
        }

        @Override
        public ReceiverInfoV3Model[] newArray(int size) {
            return new ReceiverInfoV3Model[size];
        }
    };
}
