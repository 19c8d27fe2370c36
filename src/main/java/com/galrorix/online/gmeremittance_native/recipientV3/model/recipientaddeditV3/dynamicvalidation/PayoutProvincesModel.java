package com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A province of the payout country with its districts, from the "Provinces" key. The district
 * list stays null when the key is missing.
 */
public class PayoutProvincesModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("Districts")
    @Expose
    private List<DropDownDTO> districts;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public List<DropDownDTO> getDistricts() {
        return districts;
    }

    /**
     * List widgets and the form field show the province's name.
     */
    @Override
    public String toString() {
        return text;
    }
}
