/*
 * Holds one reward item read from JSON by Gson, with each field bound to the key of the same name;
 * every value, the point cost included, stays a string.
 */
package com.galrorix.online.gmeremittance_native.reward_points.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reward {
    @Expose
    @SerializedName("redeemPoints")
    public String redeemPoints;
    @Expose
    @SerializedName("rewardId")
    public String rewardId;
    @Expose
    @SerializedName("rewardName")
    public String rewardName;
    @Expose
    @SerializedName("rewardUrl")
    public String rewardUrl;
}
