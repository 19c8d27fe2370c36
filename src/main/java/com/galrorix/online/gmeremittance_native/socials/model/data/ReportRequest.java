/*
 * Body of a report request. The caller sets the user id and the message through the setters, and
 * Gson serializes them under the userId and reportMessage keys. A field that is never set stays
 * null.
 */
package com.galrorix.online.gmeremittance_native.socials.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request object for reporting a feed as inappropriate.
 */
public class ReportRequest {

    @SerializedName("userId")
    @Expose
    private String userid;
    @SerializedName("reportMessage")
    @Expose
    private String reportmessage;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getReportmessage() {
        return reportmessage;
    }

    public void setReportmessage(String reportmessage) {
        this.reportmessage = reportmessage;
    }
}
