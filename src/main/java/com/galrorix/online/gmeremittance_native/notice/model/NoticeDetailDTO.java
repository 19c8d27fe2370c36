/*
 * Gson fills this read-only holder with one notice's detail. There are getters only, so the fields
 * are set by parsing and this class offers no way to change them afterwards.
 */
package com.galrorix.online.gmeremittance_native.notice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The detail of one notice (v1/mobile/GetNotifyDetailInfo); imageURL is empty when it has no
 * picture.
 */
public class NoticeDetailDTO {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("createDate")
    private String createDate;

    @Expose
    @SerializedName("body")
    private String body;

    /**
     * A missing key leaves this null rather than empty, so a check for the no-picture case has to
     * cover both.
     */
    @Expose
    @SerializedName("imageURL")
    private String imageURL;

    public String getTitle() {
        return title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getBody() {
        return body;
    }

    public String getImageURL() {
        return imageURL;
    }
}
