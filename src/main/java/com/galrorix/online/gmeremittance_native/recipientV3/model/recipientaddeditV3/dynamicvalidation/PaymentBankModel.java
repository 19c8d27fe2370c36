/*
 * Describes one payout bank from JSON and lets an image-URL picker dialog show it by name, remote
 * image and a fixed bank placeholder. Requirement flags arrive as Strings, not booleans, so
 * callers compare their text values.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericImageUrlWithTextListingDialog;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentBankModel implements GenericImageUrlWithTextListingDialog.ImageUrlWithDataDTOInterface {
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Code")
    @Expose
    private String code;
    /**
     * Kept as a String exactly as sent, so its meaning depends on the text value the server uses.
     */
    @SerializedName("IsAccountRequired")
    @Expose
    private String isAccountRequired;
    @SerializedName("IsAccountValidation")
    @Expose
    private String isAccountValidation;
    /**
     * Stays null when the PayCurrency key is absent from the JSON.
     */
    @SerializedName("PayCurrency")
    @Expose
    private List<String> payCurrency = null;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Declared as a list of Object, so Gson reads each branch as generic maps, lists, strings and
     * numbers, not as a typed branch model.
     */
    @SerializedName("BankBranchDTO")
    @Expose
    private List<Object> branchList;
    @SerializedName("BranchRequired")
    @Expose
    private String branchRequired;
    /**
     * Per-bank payout partner, apart from the response-wide one in DynamicValidationModel.
     */
    @SerializedName("PayoutPartner")
    @Expose
    private String payoutPartner;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIsAccountRequired() {
        return isAccountRequired;
    }

    public void setIsAccountRequired(String isAccountRequired) {
        this.isAccountRequired = isAccountRequired;
    }

    public String getIsAccountValidation() {
        return isAccountValidation;
    }

    public void setIsAccountValidation(String isAccountValidation) {
        this.isAccountValidation = isAccountValidation;
    }

    public List<String> getPayCurrency() {
        return payCurrency;
    }

    public void setPayCurrency(List<String> payCurrency) {
        this.payCurrency = payCurrency;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Object> getBranchList() {
        return branchList;
    }

    public void setBranchList(List<Object> branchList) {
        this.branchList = branchList;
    }

    public String getBranchRequired() {
        return branchRequired;
    }

    public void setBranchRequired(String branchRequired) {
        this.branchRequired = branchRequired;
    }

    public String getPayoutPartner() {
        return payoutPartner;
    }

    public void setPayoutPartner(String payoutPartner) {
        this.payoutPartner = payoutPartner;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The name also serves as the default string form, which is null when Name is missing.
     */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    /**
     * The picker reads the image location through this method.
     */
    @Override
    public String getUrlId() {
        return imageUrl;
    }

    /**
     * The same drawable for every bank, independent of its data.
     */
    @Override
    public int getPlaceholderImage() {
        return R.drawable.ic_bank;
    }
}
