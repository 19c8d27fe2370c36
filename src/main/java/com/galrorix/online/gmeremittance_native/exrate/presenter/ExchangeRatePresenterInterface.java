/*
 * Defines the contract between the exchange-rate screen and its presenter. The nested view
 * interface receives display calls for amounts, payout modes, currency and rate text. The outer
 * methods are the screen's entry points for loading data, entering amounts, and choosing the
 * country and payout mode.
 */
package com.galrorix.online.gmeremittance_native.exrate.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.CountryPaymentService;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.PaymentMode;

import java.util.List;

public interface ExchangeRatePresenterInterface extends BasePresenterInterface {

  /*
  *View Contract interface
  * */

  interface ExchangeRateContractInterfacee extends BaseContractInterface {

    /**
     * ExchangeRatePresenter always passes index 0, the first mode.
     */
    void showSelectedPayoutMode(List<PaymentMode> allPayoutModes, int indexToSelect);

    void showSelectedPayoutCurrency(CountryPaymentService countryPaymentService);

    /**
     * The presenter passes false when a calculation fails.
     */
    void showTransferChargeFooter(boolean removeFooter);

    void showTransferChargeAndExrate(String transferCharge, String exRate, String convertedExRate, boolean showAnimation);

    void showPayoutAmount(final String payoutAmount);

    void showCollectionAmount(final String collectionAmount);

    /**
     * The presenter always passes null.
     */
    void showExrateView(final Runnable clearingAction);

    void showAliPayBanner(String aliPayBanner);
  }

  /*Presenter Interface*/

  void getExrateRelatedData();

  void onExRateViewLoadedSuccessfully();

  void setPaymentMode(PaymentMode paymentMode);

  /**
   * In ExchangeRatePresenter, setting one amount clears the other and does not recalculate, so
   * calcExrate must follow.
   */
  void setPAmount(String pAmount);

  void setCAmount(String cAmount);

  void setCalcByPayoutAmount(boolean calcByPayoutAmount);

  void calcExrate();

  List<CountryPaymentService> getAvailableCountryRelatedCurrency();

  /**
   * In ExchangeRatePresenter, this resets both amounts to country defaults and recalculates.
   */
  void setCountryRelatedCurrencyData(CountryPaymentService selectedCountryPaymentService);

}
