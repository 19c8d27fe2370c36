/*
 * Request body for creating or editing a post and for changing its access type; Gson writes each
 * field under its camelCase JSON key.
 */
package com.galrorix.online.gmeremittance_native.socials.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewFeedRequest {


    @SerializedName("feedImageId")
    @Expose
    private String feedimageid;
    @SerializedName("feedText")
    @Expose
    private String feedtext;
    @SerializedName("accessType")
    @Expose
    private String accesstype;

    @SerializedName("userId")
    @Expose
    private String userid;

    public String getFeedimageid() {
        return feedimageid;
    }

    public void setFeedimageid(String feedimageid) {
        this.feedimageid = feedimageid;
    }

    public String getFeedtext() {
        return feedtext;
    }

    public void setFeedtext(String feedtext) {
        this.feedtext = feedtext;
    }

    public String getAccesstype() {
        return accesstype;
    }

    public void setAccesstype(String accesstype) {
        this.accesstype = accesstype;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
