/*
 * Gson-mapped province with an id, display text and its districts, plus a lookup of a district by
 * id. The id and text default to empty strings. The constructor gives the district list an empty
 * default, so a province built in code, or by Gson from JSON without those keys, starts with
 * usable values.
 */
package com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProvinceDetailModel {

    @SerializedName("District")
    @Expose
    private List<DistrictDetailModel> district = null;
    @SerializedName("id")
    @Expose
    private String id = "";
    @SerializedName("text")
    @Expose
    private String text = "";

    //region Constructor
    public ProvinceDetailModel() {
        super();
        // Replaces the null from the field initializer. Gson uses this no-arg constructor, so a
        // missing "District" key yields an empty list.
        district = new ArrayList<>();
    }
    //endregion

    //region Public Methods
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<DistrictDetailModel> getDistrict() {
        return district;
    }

    public void setDistrict(List<DistrictDetailModel> district) {
        this.district = district;
    }

    /**
     * Same matching as the country lookup: first district whose id equals districtId ignoring
     * case, otherwise null.
     */
    public DistrictDetailModel getSelectedDistrictFromList(String districtId) {
        if (district != null && district.size() >= 1) {
            for (DistrictDetailModel model : this.district) {
                if (model.getId().equalsIgnoreCase(districtId)) {
                    return model;
                }
            }
        }
        return null;
    }
    //endregion

    //region Overridden Method
    @Override
    public String toString() {
        // Shown wherever the province is rendered through toString, and is "" by default.
        return this.text;
    }
    //endregion
}
