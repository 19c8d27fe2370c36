package com.galrorix.online.gmeremittance_native.socials.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging cursor returned with feed and comment lists: "after" is the cursor of the next page and
 * "remaining" the number of items not loaded yet.
 */
public class PageInformation {

    @SerializedName("before")
    @Expose
    private String before;
    @SerializedName("after")
    @Expose
    private String after;
    @SerializedName("remaining")
    @Expose
    private int remaining;

    public String getBefore() {
        return before;
    }

    public String getAfter() {
        return after;
    }

    public int getRemaining() {
        return remaining;
    }
}
