/*
 * Gson-mapped bundle of lookup lists for adding a recipient: countries, transfer reasons,
 * relations and receiver id types. Each getSelected method scans one list for the first entry
 * whose id matches ignoring case, and returns null when the list is null, empty or has no match.
 * Countries hold provinces, which hold districts, so an address resolves by chaining the country,
 * province and district lookups and checking for null after each step. All four lists stay null
 * until set or filled from JSON.
 */
package com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecipientRelatedModel {

    /**
     * Top of the country, province and district chain that the address lookups walk.
     */
    @SerializedName("Country")
    @Expose
    private List<CountryDetailModel> country = null;
    @SerializedName("TransferReasons")
    @Expose
    private List<TransferDetailModel> transferReasons = null;
    @SerializedName("Relations")
    @Expose
    private List<RelationDetailModel> relations = null;
    @SerializedName("ReceiverIdType")
    @Expose
    private List<ReceiverIdType> receiverIdType = null;

    public List<CountryDetailModel> getCountry() {
        return country;
    }

    public void setCountry(List<CountryDetailModel> country) {
        this.country = country;
    }

    public List<TransferDetailModel> getTransferReasons() {
        return transferReasons;
    }

    public void setTransferReasons(List<TransferDetailModel> transferReasons) {
        this.transferReasons = transferReasons;
    }

    public List<ReceiverIdType> getReceiverIdType() {
        return receiverIdType;
    }

    public void setReceiverIdType(List<ReceiverIdType> receiverIdType) {
        this.receiverIdType = receiverIdType;
    }

    public List<RelationDetailModel> getRelations() {
        return relations;
    }

    public void setRelations(List<RelationDetailModel> relations) {
        this.relations = relations;
    }

    /**
     * Matching ignores case, so with ids "NP" and "KR" an argument of "np" returns the "NP" entry.
     */
    public CountryDetailModel getSelectedCountryModelFromList(String countryId) {
        if (country != null && country.size() >= 1) {
            for (CountryDetailModel model : this.country) {
                if (model.getId().equalsIgnoreCase(countryId)) {
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * Returns null both when the relations list was never filled and when no relation has the id,
     * so callers cannot tell those cases apart.
     */
    public RelationDetailModel getSelectedRelationModelFromList(String relationId) {
        if (relations != null && relations.size() >= 1) {
            for (RelationDetailModel model : this.relations) {
                if (model.getId().equalsIgnoreCase(relationId)) {
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * Scans transferReasons in order, so if two entries share an id, the earlier one wins.
     */
    public TransferDetailModel getSelectedTransferModelFromList(String transferId) {
        if (transferReasons != null && transferReasons.size() >= 1) {
            for (TransferDetailModel model : this.transferReasons) {
                if (model.getId().equalsIgnoreCase(transferId)) {
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * A null receiverTypeId always yields null, since no entry's id equalsIgnoreCase null.
     */
    public ReceiverIdType getSelectedReceiverIdTypeFromList(String receiverTypeId) {
        if (receiverIdType != null && receiverIdType.size() >= 1) {
            for (ReceiverIdType model : this.receiverIdType) {
                if (model.getId().equalsIgnoreCase(receiverTypeId)) {
                    return model;
                }
            }
        }
        return null;
    }
}
