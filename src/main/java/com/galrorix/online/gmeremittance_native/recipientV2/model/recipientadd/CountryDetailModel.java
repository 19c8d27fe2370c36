/*
 * Gson-mapped country entry with a name, id, code, a province-required flag held as a string, and
 * its nested provinces. getSelectedProvinceFromList resolves a province by id. toString returns
 * the name, so anything that renders the object through toString shows the country name.
 */
package com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryDetailModel {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("IsProvienceReq")
    @Expose
    private String isProvienceReq;
    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("Provinces")
    @Expose
    private List<ProvinceDetailModel> provinces = null;

    //region Public Methods
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsProvienceReq() {
        return isProvienceReq;
    }

    public void setIsProvienceReq(String isProvienceReq) {
        this.isProvienceReq = isProvienceReq;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ProvinceDetailModel> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<ProvinceDetailModel> provinces) {
        this.provinces = provinces;
    }

    /**
     * Returns the first province whose id equals the argument ignoring case. It returns null when
     * provinces is null or empty or nothing matches; a null argument never matches, because
     * equalsIgnoreCase(null) is false.
     */
    public ProvinceDetailModel getSelectedProvinceFromList(String id) {
        if (provinces != null && provinces.size() >= 1) {
            for (ProvinceDetailModel model : this.provinces) {
                if (model.getId().equalsIgnoreCase(id)) {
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
        // Returns null if no name was mapped or set.
        return this.name;
    }
    //endregion
}
