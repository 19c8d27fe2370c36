package com.galrorix.online.gmeremittance_native.kycV2.model.kyc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An identity document type in the KYC form's lookup lists.
 */
public class IdType extends KYCLookupItem {

    /**
     * Names of the fields this type also asks for ("docIssueDate", "docExpiryDate").
     */
    @SerializedName("dependent")
    @Expose
    private List<String> dependent;

    public List<String> getDependent() {
        return dependent != null ? dependent : new ArrayList<>();
    }
}
