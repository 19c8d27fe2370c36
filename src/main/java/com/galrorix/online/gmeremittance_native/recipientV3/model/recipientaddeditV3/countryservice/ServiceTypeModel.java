package com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice;

import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericImageWithTextListingDialog;
import com.galrorix.online.gmeremittance_native.exrate.model.PaymentModeMapper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A service type (payout method) offered in a country, with the currencies it pays out in. It also
 * serves as a dialog row that shows the description and the payout mode's icon.
 */
public class ServiceTypeModel implements GenericImageWithTextListingDialog.ImageWithDataDTOInterface {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("currency")
    @Expose
    private List<String> currency;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getCurrency() {
        return currency;
    }

    @Override
    public String toString() {
        return description;
    }

    @Override
    public String getDisplayName() {
        return description;
    }

    /**
     * -1, "no icon", for an id that PaymentModeMapper does not know.
     */
    @Override
    public int getResourceId() {
        return id == null ? -1 : PaymentModeMapper.getPaymentModeImageFromId(id);
    }
}
