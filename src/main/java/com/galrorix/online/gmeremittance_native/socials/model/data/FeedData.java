/*
 * Holds one feed as Gson fills it from the JSON keys named in the SerializedName annotations, and
 * moves it between screens as a Parcelable. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, with the two booleans stored as single bytes. CREATOR is the
 * entry point Android uses to rebuild an instance from that Parcel. The like and comment counters,
 * the liked flag and the access type have setters, so a screen can update the copy it holds before
 * passing it on.
 */
package com.galrorix.online.gmeremittance_native.socials.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One feed (post) of the social wall. Parcelable, as the lists hand it to the comment, like and
 * edit screens under the "feed" extra and get it back as their result.
 */
public class FeedData implements Parcelable {

    /**
     * Has no setter, so after parsing it changes only by rebuilding the object from a Parcel.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("firstName")
    @Expose
    public String firstName;
    @SerializedName("middleName")
    @Expose
    public String middleName;
    @SerializedName("lastName")
    @Expose
    public String lastName;
    @SerializedName("userDpUrl")
    @Expose
    private String userDpUrl;
    @SerializedName("feedText")
    @Expose
    public String feedText;
    @SerializedName("feedImage")
    @Expose
    public String feedImage;
    @SerializedName("feedImageId")
    @Expose
    private String feedImageId;
    /**
     * Kept as a plain string; setAccessType is the only way to change it after parsing.
     */
    @SerializedName("accessType")
    @Expose
    private String accessType;
    /**
     * Callers keep this counter in step with liked through setTotalLike and setLiked; neither
     * setter adjusts the other value.
     */
    @SerializedName("totalLike")
    @Expose
    public int totalLike;
    @SerializedName("totalComment")
    @Expose
    public int totalComment;
    /**
     * Each flag is parcelled as one byte, 1 for true and 0 for false.
     */
    @SerializedName("liked")
    @Expose
    public boolean liked;
    @SerializedName("blocked")
    @Expose
    public boolean blocked;
    @SerializedName("blockedMessage")
    @Expose
    private String blockedMessage;
    @SerializedName("agoDate")
    @Expose
    private String agoDate;

    /**
     * Gson can build instances through this no-argument constructor and then set the fields by
     * reflection.
     */
    public FeedData() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. Adding, removing or
     * reordering a field in only one of the two methods shifts every later value, for example an
     * int read where a string was written.
     */
    protected FeedData(Parcel in) {
        id = in.readString();
        userId = in.readString();
        firstName = in.readString();
        middleName = in.readString();
        lastName = in.readString();
        userDpUrl = in.readString();
        feedText = in.readString();
        feedImage = in.readString();
        feedImageId = in.readString();
        accessType = in.readString();
        totalLike = in.readInt();
        totalComment = in.readInt();
        // Any non-zero byte counts as true, which matches the 1 written for true.
        liked = in.readByte() != 0;
        blocked = in.readByte() != 0;
        blockedMessage = in.readString();
        agoDate = in.readString();
    }

    /**
     * Android calls createFromParcel when an Intent extra or Bundle holding a FeedData is read
     * back; newArray serves typed arrays of the class.
     */
    public static final Creator<FeedData> CREATOR = new Creator<FeedData>() {
        @Override
        public FeedData createFromParcel(Parcel in) {
            return new FeedData(in);
        }

        @Override
        public FeedData[] newArray(int size) {
            return new FeedData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes defines the Parcel format. writeString accepts null, so an
        // absent field comes back as null after the round trip.
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(firstName);
        dest.writeString(middleName);
        dest.writeString(lastName);
        dest.writeString(userDpUrl);
        dest.writeString(feedText);
        dest.writeString(feedImage);
        dest.writeString(feedImageId);
        dest.writeString(accessType);
        dest.writeInt(totalLike);
        dest.writeInt(totalComment);
        dest.writeByte((byte) (liked ? 1 : 0));
        dest.writeByte((byte) (blocked ? 1 : 0));
        dest.writeString(blockedMessage);
        dest.writeString(agoDate);
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUserDpUrl() {
        return userDpUrl;
    }

    public String getFeedText() {
        return feedText;
    }

    public String getFeedImage() {
        return feedImage;
    }

    public String getFeedImageId() {
        return feedImageId;
    }

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public int getTotalLike() {
        return totalLike;
    }

    public void setTotalLike(int totalLike) {
        this.totalLike = totalLike;
    }

    public int getTotalComment() {
        return totalComment;
    }

    public void setTotalComment(int totalComment) {
        this.totalComment = totalComment;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public String getBlockedMessage() {
        return blockedMessage;
    }

    public String getAgoDate() {
        return agoDate;
    }
}
