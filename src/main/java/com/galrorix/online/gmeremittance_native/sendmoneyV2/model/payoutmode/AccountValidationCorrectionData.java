package com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One field the bank corrected while validating an account: the field name (such as "First Name"
 * or "Full Name", see RecipientDetailValidatorFieldMappingV3) and the value the bank holds.
 */
public class AccountValidationCorrectionData {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("value")
    @Expose
    private String value;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
