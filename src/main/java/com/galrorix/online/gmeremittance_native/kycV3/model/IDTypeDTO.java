package com.galrorix.online.gmeremittance_native.kycV3.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An ID type of the KYC form: id, text, and the names of the fields that this type also asks for
 * ("docIssueDate", "docExpiryDate").
 */
public class IDTypeDTO {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("dependent")
    @Expose
    private List<String> dependent;

    /**
     * The "no type" choice: empty id and text, no dependent fields.
     */
    public static IDTypeDTO createEmptyInstance() {
        IDTypeDTO idTypeDTO = new IDTypeDTO();
        idTypeDTO.id = "";
        idTypeDTO.text = "";
        idTypeDTO.dependent = new ArrayList<>();
        return idTypeDTO;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public List<String> getDependent() {
        return dependent != null ? dependent : new ArrayList<>();
    }

    @Override
    public String toString() {
        return text;
    }
}
