/*
 * Groups the recipient currencies offered on the amount detail step with the one selected by
 * default. Both values stay null until they are set through the two-argument constructor or the
 * setters.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.model.amountdetail;

import java.util.List;

public class AmountDetailRelatedDataModel {

    /**
     * Stored by reference from the constructor or setter, so later changes the caller makes to the
     * list show through getAvailableCurrencyData.
     */
    private List<RecipientCurrencyModel> availableCurrencyData;
    private RecipientCurrencyModel defaultSelectedCurrency;

    public AmountDetailRelatedDataModel(){
        //default constructor
    }

    public AmountDetailRelatedDataModel(List<RecipientCurrencyModel> availableCurrencyData, RecipientCurrencyModel defaultSelectedCurrency) {
        this.availableCurrencyData = availableCurrencyData;
        this.defaultSelectedCurrency = defaultSelectedCurrency;
    }

    public List<RecipientCurrencyModel> getAvailableCurrencyData() {
        return availableCurrencyData;
    }

    public void setAvailableCurrencyData(List<RecipientCurrencyModel> availableCurrencyData) {
        this.availableCurrencyData = availableCurrencyData;
    }

    public RecipientCurrencyModel getDefaultSelectedCurrency() {
        return defaultSelectedCurrency;
    }

    public void setDefaultSelectedCurrency(RecipientCurrencyModel defaultSelectedCurrency) {
        this.defaultSelectedCurrency = defaultSelectedCurrency;
    }

    /**
     * Wraps the three strings in a new RecipientCurrencyModel and replaces the current default
     * through setDefaultSelectedCurrency. Nothing checks that the new default appears in
     * availableCurrencyData.
     */
    public void setDefaulSelectedCurrency(String currencySymbol,String currencyFullName,String currencyShortName){
        setDefaultSelectedCurrency(new RecipientCurrencyModel(currencySymbol,currencyFullName,currencyShortName));
    }
}
