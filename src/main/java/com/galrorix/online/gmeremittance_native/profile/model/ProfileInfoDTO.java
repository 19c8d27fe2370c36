/*
 * Read-only Gson holder for the profile listing. It has five string fields bound to lowercase JSON
 * keys and no setters, so the values come from parsing only. Any key the reply leaves out stays
 * null.
 */
package com.galrorix.online.gmeremittance_native.profile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Personal information of the signed-in user as the profile listing shows it.
 */
public class ProfileInfoDTO {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    @SerializedName("birthday")
    @Expose
    private String birthday;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;

    public String getUserId() {
        return userId;
    }

    public String getNationality() {
        return nationality;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }
}
