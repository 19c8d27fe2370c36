/*
 * Holds one referral row as Gson maps it, each field bound to the JSON key in its @SerializedName.
 * Every value, bonusAmount included, stays a string, so the adapters format or parse it
 * themselves.
 */
package com.galrorix.online.gmeremittance_native.invite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InviteResponse {
    @SerializedName("mobileNumber")
    @Expose
    public String mobileNumber;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("userId")
    @Expose
    public String userId;
    @SerializedName("referralId")
    @Expose
    public String referralId;
    @SerializedName("bonusAmount")
    @Expose
    public String bonusAmount;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("name")
    @Expose
    public String name;
}
