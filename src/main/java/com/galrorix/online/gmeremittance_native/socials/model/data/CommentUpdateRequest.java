/*
 * Gson body for posting or editing a comment: the commenting user's id and the comment text.
 */
package com.galrorix.online.gmeremittance_native.socials.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request object for adding or editing a comment.
 */
public class CommentUpdateRequest {

    /**
     * The Java field is named userid, but it is written under the JSON key "userId", the same key
     * Comments reads.
     */
    @SerializedName("userId")
    @Expose
    private String userid;
    @SerializedName("comment")
    @Expose
    private String comment;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
