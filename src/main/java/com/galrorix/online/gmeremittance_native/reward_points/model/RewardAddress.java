/*
 * Request body that pairs a user id with the shipping address entered for a reward; Gson writes
 * the fields under the keys userId and userAddress.
 */
package com.galrorix.online.gmeremittance_native.reward_points.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardAddress {
    @Expose
    @SerializedName("userId")
    public String userId;
    @Expose
    @SerializedName("userAddress")
    public String userAddress;

    public RewardAddress(String userId, String userAddress){
        this.userId = userId;
        this.userAddress = userAddress;
    }
}
