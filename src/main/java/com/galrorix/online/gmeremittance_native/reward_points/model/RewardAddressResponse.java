/*
 * Response data for a reward redemption request, read by Gson from keys of the same name. Every
 * field is a string except userAddress, which is kept as a plain Object so that any JSON shape can
 * be read for it. RewardsModel stores the parsed instance in a static field.
 */
package com.galrorix.online.gmeremittance_native.reward_points.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardAddressResponse {
    @Expose
    @SerializedName("rewardId")
    public String rewardId;
    @Expose
    @SerializedName("rewardName")
    public String rewardName;
    @Expose
    @SerializedName("redeemPoints")
    public String redeemPoints;
    @Expose
    @SerializedName("userId")
    public String userId;
    @Expose
    @SerializedName("userAddress")
    public Object userAddress;
    @Expose
    @SerializedName("rewardUrl")
    public String rewardUrl;
    @Expose
    @SerializedName("redeemDate")
    public String redeemDate;
    @Expose
    @SerializedName("remainingRedeemPoints")
    public String remainingRedeemPoints;
}
