/*
 * Holds one in-app notification as Gson reads it. Each public field is bound to the JSON key of
 * the same name, and @Expose marks it for Gson setups that include only exposed fields. Every
 * field is a String except viewed, which stays null when the key is absent.
 */
package com.galrorix.online.gmeremittance_native.int_notification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IntNotfication {

    /**
     * The view sends this id back when marking the notification read.
     */
    @SerializedName("notificationId")
    @Expose
    public String notificationId;
    @SerializedName("userId")
    @Expose
    public String userId;
    @SerializedName("viewed")
    @Expose
    public Boolean viewed;
    @SerializedName("relatedId")
    @Expose
    public String relatedId;
    @SerializedName("notifierName")
    @Expose
    public String notifierName;
    @SerializedName("notifierId")
    @Expose
    public String notifierId;
    @SerializedName("notificationMessage")
    @Expose
    public String notificationMessage;
    @SerializedName("notificationCode")
    @Expose
    public String notificationCode;

    @SerializedName("notifierUrl")
    @Expose
    public String notifierUrl;

    @SerializedName("createdDate")
    @Expose
    public String createdDate;
}
