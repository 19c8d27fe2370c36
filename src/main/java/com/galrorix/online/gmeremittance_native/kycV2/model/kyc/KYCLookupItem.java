package com.galrorix.online.gmeremittance_native.kycV2.model.kyc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An entry of the KYC form's lookup lists: the id sent with the form and the text shown in the
 * list.
 */
public abstract class KYCLookupItem {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("text")
    @Expose
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    /**
     * The listing dialogs show and search the toString text.
     */
    @Override
    public String toString() {
        return text;
    }
}
