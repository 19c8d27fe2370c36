/*
 * Maps a payment mode id string to the drawable shown for it and returns -1 for any other id.
 */
package com.galrorix.online.gmeremittance_native.exrate.model;

import com.galrorix.online.gmeremittance_native.R;

public class PaymentModeMapper {
    public static int getPaymentModeImageFromId(String id) {
        // A switch on a null String throws NullPointerException, so the id must be non-null.
        switch (id) {
            case "1":
                return R.drawable.ic_cash_image;
            case "2":
                return R.drawable.ic_bank_image;
            case "12":
                return R.drawable.ic_home_delivery;
            case "13":
                return R.drawable.ic_menu_wallet_statement;
            case "14":
                return R.drawable.ic_card_payment;
            
            default:
                return -1;
        }
    }
}
