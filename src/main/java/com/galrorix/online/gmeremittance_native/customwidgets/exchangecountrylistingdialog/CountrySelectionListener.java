/*
 * Callback that receives the CountryPaymentService the user picked from a country list.
 */
package com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog;

import com.galrorix.online.gmeremittance_native.exrate.model.datav2.CountryPaymentService;

public interface CountrySelectionListener {
    void onCountrySelected(CountryPaymentService countryPaymentService);
}
