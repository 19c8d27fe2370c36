package com.galrorix.online.gmeremittance_native.topup.local.model.topup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A carrier card (carrier type or data plan). When it has sub info, the user picks one of those
 * plans; otherwise the card itself is the product, with its own price and plan info.
 */
public class CardInfoDTO {

    @SerializedName("Telecom_code")
    @Expose
    private String telecomCode;

    @SerializedName("Card_name")
    @Expose
    private String cardName;

    @SerializedName("Card_type")
    @Expose
    private String cardType;

    @SerializedName("Face_price")
    @Expose
    private String facePrice;

    @SerializedName("Sale_price")
    @Expose
    private String salePrice;

    @SerializedName("Plan_info")
    @Expose
    private PlanInfo planInfo;

    /**
     * Null when the card has no plans to choose from.
     */
    @SerializedName("Sub_info")
    @Expose
    private List<SubInfo> subInfo;

    public String getTelecomCode() {
        return telecomCode;
    }

    public void setTelecomCode(String telecomCode) {
        this.telecomCode = telecomCode;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getFacePrice() {
        return facePrice;
    }

    public void setFacePrice(String facePrice) {
        this.facePrice = facePrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public PlanInfo getPlanInfo() {
        return planInfo;
    }

    public void setPlanInfo(PlanInfo planInfo) {
        this.planInfo = planInfo;
    }

    public List<SubInfo> getSubInfo() {
        return subInfo;
    }

    public void setSubInfo(List<SubInfo> subInfo) {
        this.subInfo = subInfo;
    }

    /**
     * The listing dialogs show and search cards by this text.
     */
    @Override
    public String toString() {
        return cardName;
    }
}
