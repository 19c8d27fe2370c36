/*
 * Gson target for the image-upload result: the stored image's id, its owner, its creation time as
 * raw text, and whether it is in use.
 */
package com.galrorix.online.gmeremittance_native.socials.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadImageResponse {


    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("userId")
    @Expose
    public String userId;
    @SerializedName("createdDate")
    @Expose
    public String createdDate;
    @SerializedName("inUse")
    @Expose
    public boolean inUse;
}
