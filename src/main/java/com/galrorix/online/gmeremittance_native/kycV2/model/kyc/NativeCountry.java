package com.galrorix.online.gmeremittance_native.kycV2.model.kyc;

import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericImageWithTextListingDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog.CountryFlagMapper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A native country as the KYC lookup list and the bundled nativecountrylist.json give it: id,
 * name and two-letter code (which picks the flag).
 */
public class NativeCountry extends KYCLookupItem implements GenericImageWithTextListingDialog.ImageWithDataDTOInterface {

    @SerializedName("code")
    @Expose
    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public int getResourceId() {
        return CountryFlagMapper.getFlagFromCountryCode(countryCode);
    }

    @Override
    public String getDisplayName() {
        return getText();
    }
}
