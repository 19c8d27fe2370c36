/*
 * Describes one top-up product entry as Gson parses it. It holds telecom and MVNO codes, product
 * and card names, face and sale prices, product and card types, and nested PlanInfo details. Its
 * keys use underscore names such as Telecom_code, unlike the capitalised keys of the other DTOs
 * here. Prices stay Strings, and toString returns only the card name, so plain string conversion
 * shows just that name.
 */
package com.galrorix.online.gmeremittance_native.topup.local.model.topup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubInfo {
   @SerializedName("Telecom_code")
   @Expose
   private String telecomCode;

   @SerializedName("Product_name")
   @Expose
   private String productName;

   @SerializedName("Mvno_code")
   @Expose
   private String mvnoCode;

   @SerializedName("Card_name")
   @Expose
   private String cardName;

   /**
    * Face price and sale price arrive as separate strings, and this class does no arithmetic on
    * either one.
    */
   @SerializedName("Face_price")
   @Expose
   private String facePrice;

   @SerializedName("Product_type")
   @Expose
   private String productType;

    @SerializedName("Sale_price")
    @Expose
    private String salePrice;

    @SerializedName("Card_type")
    @Expose
    private String cardType;

   /**
    * A nested object that is null when the JSON has no Plan_info.
    */
   @SerializedName("Plan_info")
   @Expose
   private PlanInfo planInfo;

    public String getMvnoCode() {
        return mvnoCode;
    }

    public void setMvnoCode(String mvnoCode) {
        this.mvnoCode = mvnoCode;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getProductName() {
      return productName;
   }

   public void setProductName(String productName) {
      this.productName = productName;
   }

   public String getFacePrice() {
      return facePrice;
   }

   public void setFacePrice(String facePrice) {
      this.facePrice = facePrice;
   }

   public String getProductType() {
      return productType;
   }

   public void setProductType(String productType) {
      this.productType = productType;
   }

   public PlanInfo getPlanInfo() {
      return planInfo;
   }

   public void setPlanInfo(PlanInfo planInfo) {
      this.planInfo = planInfo;
   }

   public String getCardName() {
      return cardName;
   }

   public void setCardName(String cardName) {
      this.cardName = cardName;
   }

    public String getTelecomCode() {
        return telecomCode;
    }

    public void setTelecomCode(String telecomCode) {
        this.telecomCode = telecomCode;
    }

    /**
     * Returns only the card name, so two entries with card name "X" print the same "X" even when
     * their prices or types differ.
     */
    @Override
    public String toString() {
        return cardName;
    }
}
