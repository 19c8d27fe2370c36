package com.galrorix.online.gmeremittance_native.invite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Referral information shown on the invite screen: user id, active count,
 * pending count and total earned
 */

public class InviteInfo {
    /**
     * Every field stays a string as received, so counts and totals must be parsed before any
     * arithmetic.
     */
    @SerializedName("userId")
    @Expose
    public String userId;
    @SerializedName("activeCount")
    @Expose
    public String activeCount;
    @SerializedName("pendingCount")
    @Expose
    public String pendingCount;
    @SerializedName("totalEarned")
    @Expose
    public String totalEarned;
}
