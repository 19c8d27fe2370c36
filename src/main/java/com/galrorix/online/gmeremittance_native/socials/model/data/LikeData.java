/*
 * Gson fills the three fields from the userId, fullName and userDpUrl keys of one like entry. The
 * class has only getters, so an instance does not change after parsing.
 */
package com.galrorix.online.gmeremittance_native.socials.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user who liked a feed.
 */
public class LikeData {

    @SerializedName("userId")
    @Expose
    private String userid;
    @SerializedName("fullName")
    @Expose
    private String username;
    @SerializedName("userDpUrl")
    @Expose
    private String userdpurl;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getUserdpurl() {
        return userdpurl;
    }
}
