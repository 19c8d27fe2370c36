package com.galrorix.online.gmeremittance_native.invite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Referral request: the invited person's name, email and mobile number, and the id of the user
 * who invites.
 */
public class Invite {
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("mobileNumber")
    @Expose
    public String mobileNumber;
    @SerializedName("userId")
    @Expose
    public String userId;

    public Invite(String name, String email, String mobileNumber, String userId) {
        this.name = name;
        this.email = email;
        this.mobileNumber = mobileNumber;
        this.userId = userId;
    }
}
