package com.galrorix.online.gmeremittance_native.notice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notice of the list (v1/mobile/GetNotifyInfo). isRead is "1" once the user has read it;
 * rowId asks for its detail.
 */
public class NoticeDTO {

    @Expose
    @SerializedName("rowId")
    private String rowId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("createDate")
    private String createDate;

    @Expose
    @SerializedName("isRead")
    private String isRead;

    public String getRowId() {
        return rowId;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getIsRead() {
        return isRead;
    }
}
