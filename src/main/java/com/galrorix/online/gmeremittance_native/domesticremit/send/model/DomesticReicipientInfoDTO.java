package com.galrorix.online.gmeremittance_native.domesticremit.send.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of the recipient account check of a domestic transfer: the account holder's name.
 */
public class DomesticReicipientInfoDTO {

    @SerializedName("RecipientName")
    @Expose
    private String recipientName;

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }
}
