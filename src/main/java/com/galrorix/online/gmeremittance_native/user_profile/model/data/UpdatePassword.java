/*
 * Gson maps the current and new password to JSON under the keys currentPassword and newPassword.
 */
package com.galrorix.online.gmeremittance_native.user_profile.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatePassword {

    @Expose
    @SerializedName("currentPassword")
    public String currentPassword;

    @Expose
    @SerializedName("newPassword")
    public String newPassword;
}
