package com.galrorix.online.gmeremittance_native.socials.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the comments of a feed with its paging information.
 */
public class CommentResponse {

    @SerializedName("data")
    @Expose
    private List<Comments> commentsList;
    @SerializedName("pagingInformation")
    @Expose
    private PageInformation pageInformation;

    public List<Comments> getCommentsList() {
        return commentsList;
    }

    public PageInformation getPageInformation() {
        return pageInformation;
    }
}
