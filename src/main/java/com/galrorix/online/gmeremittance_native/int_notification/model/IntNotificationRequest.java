/*
 * Request body for marking a notification read; the model passes "true", which Gson writes as a
 * string.
 */
package com.galrorix.online.gmeremittance_native.int_notification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IntNotificationRequest {

    @SerializedName("viewed")
    @Expose
    public String viewed;

    public IntNotificationRequest(String viewed) {
        this.viewed = viewed;
    }
}
