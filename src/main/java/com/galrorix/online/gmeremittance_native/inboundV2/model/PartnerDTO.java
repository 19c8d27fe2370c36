/*
 * A payment partner parsed from JSON, which the generic image-with-text listing dialog can show.
 * Its name is used as the display text, the image URL is used as the image key, and a fixed bank
 * icon is the placeholder.
 */
package com.galrorix.online.gmeremittance_native.inboundV2.model;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericImageUrlWithTextListingDialog;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartnerDTO implements GenericImageUrlWithTextListingDialog.ImageUrlWithDataDTOInterface {

    public String getName() {
        return Name;
    }

    public String getId() {
        return id;
    }

    /**
     * There are no setters, so these package-private fields get their values only from
     * deserialization or from code in the same package.
     */
    public String getImgurl() {
        return imgurl;
    }

    @SerializedName("Name")
    @Expose
    String Name;

    @SerializedName("Id")
    @Expose
    String id;

    @SerializedName("ImgUrl")
    @Expose
    String imgurl;


    @Override
    public String getDisplayName() {
        return Name;
    }

    /**
     * This returns the image URL, not the partner Id, so the dialog loads the picture from imgurl.
     */
    @Override
    public String getUrlId() {
        return imgurl;
    }

    @Override
    public int getPlaceholderImage() {
        return R.drawable.ic_bank;
    }

}
