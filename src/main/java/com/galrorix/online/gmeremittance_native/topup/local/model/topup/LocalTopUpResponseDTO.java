/*
 * Carries the parsed response to the local top-up data request: a card list type, a grid of
 * buttons, card info entries and a country price code. Gson fills each field by its serialized
 * name, and a field missing from the JSON keeps its initial value, which here is null. toString
 * prints all four fields, using each list's own toString.
 */
package com.galrorix.online.gmeremittance_native.topup.local.model.topup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocalTopUpResponseDTO {

    @SerializedName("CardListType")
    @Expose
    private String cardListType;

    /**
     * The explicit null matches the default, so a response without ButtonsGrid leaves this null
     * rather than an empty list.
     */
    @SerializedName("ButtonsGrid")
    @Expose
    private List<ButtonsGrid> buttonsGrid = null;

    /**
     * Has no initializer and is also null when CardInfo is absent, so callers must check both
     * lists before iterating.
     */
    @SerializedName("CardInfo")
    @Expose
    private List<CardInfoDTO> cardInfo;

    @SerializedName("CountryPriceCode")
    @Expose
    private String countryPriceCode;

    public String getCardListType() {
        return cardListType;
    }

    public void setCardListType(String cardListType) {
        this.cardListType = cardListType;
    }

    public List<ButtonsGrid> getButtonsGrid() {
        return buttonsGrid;
    }

    public void setButtonsGrid(List<ButtonsGrid> buttonsGrid) {
        this.buttonsGrid = buttonsGrid;
    }

    public String getCountryPriceCode() {
        return countryPriceCode;
    }

    public void setCountryPriceCode(String countryPriceCode) {
        this.countryPriceCode = countryPriceCode;
    }

    public List<CardInfoDTO> getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(List<CardInfoDTO> cardInfo) {
        this.cardInfo = cardInfo;
    }

    @Override
    public String toString() {
        return "LocalTopUpResponseDTO{" +
                "cardListType='" + cardListType + '\'' +
                ", buttonsGrid=" + buttonsGrid +
                ", countryPriceCode='" + countryPriceCode + '\'' +
                ", cardInfo=" + cardInfo +
                '}';
    }
}
