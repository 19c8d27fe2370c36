package com.galrorix.online.gmeremittance_native.termsandcondition.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One term of the consent list: its title and the path of its PDF on the server.
 */
public class TermsDTO {

    @SerializedName("pdfName")
    @Expose
    private String pdfName;

    @SerializedName("pdfPath")
    @Expose
    private String pdfPath;

    public String getPdfName() {
        return pdfName;
    }

    public void setPdfName(String pdfName) {
        this.pdfName = pdfName;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }
}
