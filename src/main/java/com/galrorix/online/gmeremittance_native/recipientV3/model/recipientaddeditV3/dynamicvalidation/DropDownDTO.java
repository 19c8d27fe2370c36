package com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One choice of a drop-down on the dynamic recipient form (transfer reason, relation, id type or
 * district): the id sent to the server and the text shown.
 */
public class DropDownDTO {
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
     * List widgets and the form fields show this text.
     */
    @Override
    public String toString() {
        return text;
    }
}
