/*
 * Gson model of one comment that can also pass through a Parcel. The Parcel constructor and
 * writeToParcel move the same seven strings in the same order. Only the comment text can be
 * changed after creation, through setUserComment.
 */
package com.galrorix.online.gmeremittance_native.socials.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A comment on a feed. Parcelable, as the comment list hands it to the edit screen and back.
 */
public class Comments implements Parcelable {

    /**
     * The JSON key "id" lands in commentId and "fullName" in userName; renaming a Java field does
     * not change which JSON key it reads.
     */
    @SerializedName("id")
    @Expose
    private String commentId;
    @SerializedName("feedId")
    @Expose
    private String feedId;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("comment")
    @Expose
    private String userComment;
    @SerializedName("fullName")
    @Expose
    private String userName;
    @SerializedName("userDpUrl")
    @Expose
    private String userDpUrl;
    @SerializedName("agoDate")
    @Expose
    private String agoDate;

    public Comments() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them. A new field must go at the
     * same place in both methods, or later fields receive each other's values.
     */
    protected Comments(Parcel in) {
        commentId = in.readString();
        feedId = in.readString();
        userId = in.readString();
        userComment = in.readString();
        userName = in.readString();
        userDpUrl = in.readString();
        agoDate = in.readString();
    }

    /**
     * Android finds CREATOR by name to rebuild a Comments object from a Parcel; newArray serves
     * typed arrays.
     */
    public static final Creator<Comments> CREATOR = new Creator<Comments>() {
        @Override
        public Comments createFromParcel(Parcel in) {
            return new Comments(in);
        }

        @Override
        public Comments[] newArray(int size) {
            return new Comments[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commentId);
        dest.writeString(feedId);
        dest.writeString(userId);
        dest.writeString(userComment);
        dest.writeString(userName);
        dest.writeString(userDpUrl);
        dest.writeString(agoDate);
    }

    public String getCommentId() {
        return commentId;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserComment() {
        return userComment;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserDpUrl() {
        return userDpUrl;
    }

    public String getAgoDate() {
        return agoDate;
    }
}
