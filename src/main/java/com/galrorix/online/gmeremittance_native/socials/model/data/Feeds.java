/*
 * Gson target for one page of a feed list response: the "data" array becomes the feed list and
 * "pagingInformation" becomes the cursor for the next request. Either field is null when its key
 * is absent.
 */
package com.galrorix.online.gmeremittance_native.socials.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of feeds with its paging information.
 */
public class Feeds {

    @SerializedName("data")
    @Expose
    private List<FeedData> feeds;
    @SerializedName("pagingInformation")
    @Expose
    private PageInformation pageinformation;

    public List<FeedData> getFeeds() {
        return feeds;
    }

    public PageInformation getPageinformation() {
        return pageinformation;
    }
}
