/*
 * Holds one country entry from JSON together with the service types offered there, and lets a
 * picker dialog show it as the country name with a flag image. getServiceById resolves a chosen
 * service id back to its ServiceTypeModel.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice;

import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericImageWithTextListingDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog.CountryFlagMapper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryServiceModel implements GenericImageWithTextListingDialog.ImageWithDataDTOInterface {
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("countryName")
    @Expose
    private String countryName;
    @SerializedName("countryId")
    @Expose
    private String countryId;
    /**
     * The JSON key servicetypeAvailable differs from the field name; Gson goes by the annotation.
     */
    @SerializedName("servicetypeAvailable")
    @Expose
    private List<ServiceTypeModel> serviceAvailable;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public List<ServiceTypeModel> getServiceAvailable() {
        return serviceAvailable;
    }

    public void setServiceAvailable(List<ServiceTypeModel> serviceAvailable) {
        this.serviceAvailable = serviceAvailable;
    }

    @Override
    public String toString() {
        return countryName;
    }

    @Override
    public String getDisplayName() {
        return countryName;
    }

    @Override
    public int getResourceId() {
        // Flag resource from CountryFlagMapper, which per the adapter gives -1 when a code has no
        // flag.
        return CountryFlagMapper.getFlagFromCountryCode(countryCode);
    }

    // gets the service type with the given id (case-insensitive) from the list of available services,
    // or null if none matches.
    public ServiceTypeModel getServiceById(String param) {
        // A null id returns null at once; any other id needs serviceAvailable to be set, and the
        // first case-insensitive match wins.
        if (param != null) {
            for (ServiceTypeModel Model : serviceAvailable) {
                if (param.equalsIgnoreCase(Model.getId())) {
                    return Model;
                }
            }
        }
        return null;
    }
}
