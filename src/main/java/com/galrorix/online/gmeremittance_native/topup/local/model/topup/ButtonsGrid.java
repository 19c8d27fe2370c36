package com.galrorix.online.gmeremittance_native.topup.local.model.topup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One denomination of a regular top-up, shown as a button in the denomination grid. The price is
 * kept as a string, exactly as received.
 */
public class ButtonsGrid {

    @SerializedName("Price")
    @Expose
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return price;
    }
}
