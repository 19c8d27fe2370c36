package com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One district of a province on the recipient form: the id sent to the server and the text shown.
 */
public class DistrictDetailModel {

    @SerializedName("id")
    @Expose
    private String id = "";
    @SerializedName("text")
    @Expose
    private String text = "";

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
    //endregion

    //region Overridden Method
    @Override
    public String toString() {
        // List widgets that render through toString show this text.
        return this.text;
    }
    //endregion
}
