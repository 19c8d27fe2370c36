/*
 * Room row and in-memory value for one notification, laid out like the notice row, with two extra
 * display fields. Room fills the stored columns through the six-argument constructor. showTitle
 * and showDate are set later, for the list row. The class is Serializable, and the display fields
 * are not transient, so they are also carried when the row is passed between screens.
 */
package com.galrorix.online.gmeremittance_native.notice.repository.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One stored notification (table GME_NOTIFICATION), keyed by the server's masterId. isRead is kept on the
 * device only; the lists show it and the screens pass the row on as a Serializable extra.
 */
@Entity(tableName = "GME_NOTIFICATION")
public class GmeNotificationEntity implements Serializable {

    /**
     * Primary key, so an insert with REPLACE swaps out the row that has the same id.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "NOTICE_ID")
    private String noticeId;

    @ColumnInfo(name = "TITLE")
    private String title;

    @ColumnInfo(name = "MESSAGE")
    private String message;

    /**
     * Sorted as text by the DAO queries, so the newest-first order depends on the stored format
     * sorting by string order.
     */
    @ColumnInfo(name = "SEND_DATE")
    private String sendDate;

    @ColumnInfo(name = "IMAGE_URL")
    private String imageUrl;

    /**
     * Kept as 0 or 1 in SQLite. updateIsRead changes only this column for one id.
     */
    @ColumnInfo(name = "IS_READ")
    private boolean isRead;

    /**
     * What the list row shows, copied from title and sendDate by the adapter; not stored.
     */
    @Ignore
    private String showTitle;

    /**
     * Ignored by Room like showTitle. A row read back from the table has this null until it is set
     * again.
     */
    @Ignore
    private String showDate;

    @Ignore
    public GmeNotificationEntity() {
        this("", "", "", "", "", false);
    }

    public GmeNotificationEntity(@NonNull String noticeId, String title, String message, String sendDate,
                          String imageUrl, boolean isRead) {
        this.noticeId = noticeId;
        this.title = title;
        this.message = message;
        this.sendDate = sendDate;
        this.imageUrl = imageUrl;
        this.isRead = isRead;
    }

    @NonNull
    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(@NonNull String noticeId) {
        this.noticeId = noticeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }
}
