/*
 * Drives an exchange-rate calculator screen. It loads the destination countries with their
 * currencies and payout modes from the gateway, picks a default destination and starting amount,
 * and asks the gateway to price a transfer when the country, payout mode or input changes. The
 * fields hold the state shared by all calls: the chosen country service and payment mode, the
 * sending amount cAmount and the payout amount pAmount (only one of which is kept as input), and
 * calcByPayoutAmount, which says which amount the server calculates from. The two inner observers
 * get network results on the main thread and push formatted values back through the view.
 * calcExrate does nothing until a country service has been selected, either by the load result or
 * by setCountryRelatedCurrencyData.
 */
package com.galrorix.online.gmeremittance_native.exrate.presenter;

import android.content.Context;
import android.os.Handler;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.BasePresenter;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.CountryPaymentService;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.CountryPaymentServiceSeedValueModel;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.ExchangeCalculationApiResponse;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.ExchangeCalculationModel;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.PaymentMode;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.PaymentServiceApiResponse;
import com.galrorix.online.gmeremittance_native.https.CommonObserverDirectResponse;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ExchangeRatePresenter extends BasePresenter implements ExchangeRatePresenterInterface {

  private final ExchangeRateContractInterfacee view;
  private final ExchangeRateInteractorInterface.ExchangeRateGatewayInterface gateway;
  private final CompositeDisposable compositeDisposables;

  /**
   * Full list from the last successful payment-service load. It is null until then and is returned
   * as is by getAvailableCountryRelatedCurrency.
   */
  private List<CountryPaymentService> countryRelatedCurrencyList;
  private CountryPaymentService selectedCountryPaymentService;
  /**
   * Sending-country value passed unchanged as the second argument of every calculation request.
   */
  private final String sendCountryDefault = "118";
  /**
   * Starts as a mode with an empty id until a country is chosen, then becomes the first available
   * mode of each selected country.
   */
  private PaymentMode selectedPaymentMode = new PaymentMode("", "", "");
  /**
   * Amounts are plain digit strings without commas. An empty string means this side is left for
   * the server to compute.
   */
  private String cAmount;
  private String pAmount;
  /**
   * True when the server should calculate from pAmount (type "p"), false when it should calculate
   * from cAmount (type "c").
   */
  private boolean calcByPayoutAmount;

  public ExchangeRatePresenter(ExchangeRateContractInterfacee view, ExchangeRateInteractorInterface.ExchangeRateGatewayInterface gateway) {
    this.view = view;
    this.gateway = gateway;
    this.compositeDisposables = new CompositeDisposable();
    this.cAmount = "";
    this.pAmount = "";
  }

  /**
   * Returns true only for the six listed codes, compared case-sensitively. These countries get a
   * default sending amount of 100000 instead of 1000000.
   */
  private boolean isAfrica(final String countryCode) {
    return "KE".equals(countryCode)
        || "GH".equals(countryCode)
        || "UG".equals(countryCode)
        || "RW".equals(countryCode)
        || "ZM".equals(countryCode)
        || "CM".equals(countryCode);
  }

  @Override
  public void getExrateRelatedData() {
    // The subscription joins the presenter's composite disposable, and results arrive on the main
    // thread because the observer updates the view.
    compositeDisposables.add(
        getPaymentServiceInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new PaymentServiceDataObserver(view.getContext()))
    );
  }

  @Override
  public void setPaymentMode(PaymentMode selectedPaymentMode) {
    this.selectedPaymentMode = selectedPaymentMode;
    // Expects a country to be selected already. For BD with BDT, a mode change resets the payout
    // amount (25000 for mode id 13, 100000 for any other mode) and switches to payout-based
    // calculation. Other countries keep their current amounts.
    if (selectedCountryPaymentService.getCountryCode().equalsIgnoreCase("BD") && selectedCountryPaymentService.getCurrency().equalsIgnoreCase("BDT")) {
      if (this.selectedPaymentMode.getId().equalsIgnoreCase("13")) {
        pAmount = "25000";
      } else {
        pAmount = "100000";
      }
      calcByPayoutAmount = true;
      view.showPayoutAmount(Utils.formatCurrencyWithTrimmedDecimal(pAmount));
    }
    // Recalculates on every mode change, whatever the country.
    calcExrate();

  }

  @Override
  public void setPAmount(String pAmount) {
    // Commas are stripped, so "1,000,000" is stored as "1000000". The other amount is cleared
    // because the server fills it in. No request is sent here.
    this.pAmount = Utils.removeCommaFromAmount(pAmount);
    cAmount = "";
    view.showCollectionAmount(cAmount);
  }

  @Override
  public void setCAmount(String cAmount) {
    // Mirror of setPAmount: the payout side is cleared and nothing is sent yet.
    this.cAmount = Utils.removeCommaFromAmount(cAmount);
    pAmount = "";
    view.showPayoutAmount(pAmount);
  }

  @Override
  public void setCalcByPayoutAmount(boolean calcByPayoutAmount) {
    // Only records the direction. Pair it with the matching amount setter so that validateAmount
    // does not find the checked amount empty.
    this.calcByPayoutAmount = calcByPayoutAmount;
  }

  @Override
  public List<CountryPaymentService> getAvailableCountryRelatedCurrency() {
    return countryRelatedCurrencyList;
  }

  @Override
  public void setCountryRelatedCurrencyData(CountryPaymentService selectedCountryPaymentService) {
    this.selectedCountryPaymentService = selectedCountryPaymentService;
    // Takes the first available payout mode, so the chosen country must list at least one.
    this.selectedPaymentMode = this.selectedCountryPaymentService.getServiceAvailable().get(0);
    view.showSelectedPayoutMode(this.selectedCountryPaymentService.getServiceAvailable(), 0);
    view.showSelectedPayoutCurrency(this.selectedCountryPaymentService);

    // Both amounts are reset so that the branches below fill exactly one of them.
    this.cAmount = "";
    this.pAmount = "";

    // A seed exists only when the stored list has this country and currency. Otherwise the
    // returned model has a null seed and currency, and the else branch picks a sending amount.
    final CountryPaymentServiceSeedValueModel seedResponse = getDefaultValueByCountryPaymentService(selectedCountryPaymentService);
    if(seedResponse.getRecipientSeedValue() != null && seedResponse.getCountryCode().equalsIgnoreCase(selectedCountryPaymentService.getCountryCode())
        && seedResponse.getCurrency().equalsIgnoreCase(selectedCountryPaymentService.getCurrency())) {
      // VN/VND always starts from a sending amount of 1000000, even when seeded. BD/BDT with mode
      // 13 starts from a payout of 25000. Any other seeded pair starts from its recipient seed
      // value as the payout amount.
      if(seedResponse.getCountryCode().equalsIgnoreCase("VN") && seedResponse.getCurrency().equalsIgnoreCase("VND")) {
        this.calcByPayoutAmount = false;
        this.cAmount = "1000000";
      } else if (this.selectedCountryPaymentService.getCountryCode().equalsIgnoreCase("BD") && this.selectedCountryPaymentService.getCurrency().equalsIgnoreCase("BDT") 
          && this.selectedPaymentMode.getId().equalsIgnoreCase("13")) {
        this.calcByPayoutAmount = true;
        this.pAmount = "25000";
      } else {
        this.calcByPayoutAmount = true;
        this.pAmount = seedResponse.getRecipientSeedValue();
      }
    } else {
      // Without a seed, KE for example starts from a sending amount of 100000, and any country
      // outside the six from 1000000.
      this.calcByPayoutAmount = false;
      if(isAfrica(selectedCountryPaymentService.getCountryCode())) {
        this.cAmount = "100000";
      }
      else {
        this.cAmount = "1000000";
      }
    }

    // Both fields are shown, so the side left empty is cleared in the view.
    view.showCollectionAmount(Utils.formatCurrency(cAmount));
    view.showPayoutAmount(Utils.formatCurrencyWithTrimmedDecimal(pAmount));

    calcExrate();
  }

  @Override
  public void calcExrate() {
    // The keyboard closes even when the checks below stop the request.
    view.hideKeyBoard();
    if(selectedCountryPaymentService == null) return;
    if(!validateAmount()) return;
    final String transactionType = calcByPayoutAmount ? "p" : "c";

    // The Basic authorization value is the Base64 form of the fixed client credentials followed by
    // this device's id. It is rebuilt for every request.
    String credentials = "CLIENT_ID_PLACEHOLDER:CLIENT_SECRET_PLACEHOLDER:"
        + GmeApplication.getAppRelatedMetaData(view.getContext()).getDeviceId();

    final String APIKey = "Basic " + Utils.toBase64(
        credentials
    );

    // Turns a server value such as "25000.00" back into "25000". String.replace removes every
    // occurrence of ".00".
    if(pAmount != null && pAmount.contains(".00")) {
      pAmount = pAmount.replace(".00", "");
    }
    if (cAmount != null && cAmount.contains(".00")) {
      cAmount = cAmount.replace(".00", "");
    }

    // Runs on the io scheduler and reports to ExchangeRateCalcObserver on the main thread. Both
    // amounts are sent, and the empty one is the side the server computes.
    compositeDisposables.add(
      gateway.sendDataForForexCalculation(APIKey, sendCountryDefault,
              gateway.getUserPreferredCurrency(), selectedCountryPaymentService.getCurrency(),
              Utils.removeCommaFromAmount(cAmount), Utils.removeCommaFromAmount(pAmount), selectedPaymentMode.getId(),
              transactionType, selectedCountryPaymentService.getCountry(),selectedCountryPaymentService.getCountryId())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWith(new ExchangeRateCalcObserver(view.getContext()))
    );
  }

  @Override
  public void onExRateViewLoadedSuccessfully() {
    // Shows the stored defaults before recalculating. updateViewWithDefaulValues dereferences
    // selectedCountryPaymentService, so a country must be selected first.
    updateViewWithDefaulValues();
    calcExrate();
  }

  /**
   * Rejects only an empty amount for the current direction and shows the matching toast. Format
   * and range are not checked, and the checked amount must not be null.
   */
  private boolean validateAmount() {

    if(calcByPayoutAmount && pAmount.length() < 1) {
      view.showToastMessage(
          getStringfromStringId(view.getContext(), "receiving_amount_error"));
      return false;
    }
    if(!calcByPayoutAmount && cAmount.length() < 1) {
      view.showToastMessage(getStringfromStringId(view.getContext(), "sending_amount_error"));
      return false;
    }
    return true;
  }

  /**
   * Returns the first seed whose country code and currency both match, ignoring case. Otherwise it
   * returns a model with that country code and a null currency and seed, and a null argument gives
   * the country code "NP".
   */
  private CountryPaymentServiceSeedValueModel getDefaultValueByCountryPaymentService(CountryPaymentService selectedCountryPaymentService) {
    String countryCode = "NP";
    if(selectedCountryPaymentService != null) {
      countryCode = selectedCountryPaymentService.getCountryCode();
      final String currency = selectedCountryPaymentService.getCurrency();
      
      final List<CountryPaymentServiceSeedValueModel> seedResponse = gateway.getAllSeedVAluesV2();
      for(CountryPaymentServiceSeedValueModel model:seedResponse) {
        if(model.getCountryCode().equalsIgnoreCase(countryCode) && model.getCurrency().equalsIgnoreCase(currency)){
          return model;
        }
      }
    }
    return new CountryPaymentServiceSeedValueModel(countryCode, null, null);
  }

  private Observable<PaymentServiceApiResponse> getPaymentServiceInfo() {
    String credentials = "CLIENT_ID_PLACEHOLDER:CLIENT_SECRET_PLACEHOLDER:"
        + GmeApplication.getAppRelatedMetaData(view.getContext()).getDeviceId();

    final String APIKey = "Basic " + Utils.toBase64(
        credentials
    );

    // Subscribes on io and delays the emission by 500 ms. The caller switches results to the main
    // thread.
    return gateway.getPaymentServiceInfoFromServer(APIKey)
        .subscribeOn(Schedulers.io())
        .delay(500, TimeUnit.MILLISECONDS);
  }

  /**
   * Refreshes only the input-side amount, then resets the payout-mode picker to index 0 and shows
   * the selected currency.
   */
  private void updateViewWithDefaulValues() {
    if(calcByPayoutAmount) {
      view.showPayoutAmount(Utils.formatCurrencyWithTrimmedDecimal(pAmount));
    } else {
      view.showCollectionAmount(Utils.formatCurrency(cAmount));
    }

    view.showSelectedPayoutMode(selectedCountryPaymentService.getServiceAvailable(), 0);
    view.showSelectedPayoutCurrency(selectedCountryPaymentService);
  }

  /**
   * Clears the computed side, opposite the input, so the typed value stays. The rate and fee texts
   * are blanked too.
   */
  private void clearExistingRateOnFailure() {
    if(calcByPayoutAmount) {
      view.showCollectionAmount("");
    } else {
      view.showPayoutAmount("");
    }
    view.showTransferChargeAndExrate("","","",false);
    view.showTransferChargeFooter(false);
  }

  public class PaymentServiceDataObserver extends CommonObserverDirectResponse<PaymentServiceApiResponse> {

    public PaymentServiceDataObserver(Context context) {
      super(context);
    }

    @Override
    protected Type getDataType() {
      // Gives the base observer the Gson type of a list of CountryPaymentService.
      return TypeToken.getParameterized(List.class, CountryPaymentService.class).getType();
    }

    @Override
    protected void onSuccess(final PaymentServiceApiResponse result) {
      if(result != null) {
          if (result.getErrorCode().equalsIgnoreCase("0")
              && result.getCountryPaymentServices().size() > 0) {
              // The user's native country code wins, and a null or empty one falls back to the
              // preferred country code.
              String countryCodeToUse = gateway.getUserNativeCountryCode();
              if (countryCodeToUse == null || countryCodeToUse.length() < 1) {
                  countryCodeToUse = gateway.getPreferredCountryCode();
              }

              // This lookup only feeds the seed search. The selection is replaced below by the
              // entry matching the seed's country and currency.
              selectedCountryPaymentService = result.getCountryPaymentServicesByCountryCode(countryCodeToUse);      //Get the default Country data
            final CountryPaymentServiceSeedValueModel seedResponse = getDefaultValueByCountryPaymentService(selectedCountryPaymentService);      //get the seed value for respective country

              countryRelatedCurrencyList = result.getCountryPaymentServices();

              // When no seed matched, the seed currency is null, and a lookup that throws is
              // treated as no match.
              try {
                  selectedCountryPaymentService = result.getCountryPaymentServiceFromCountryCodeAndCurrency(seedResponse.getCountryCode(),
                      seedResponse.getCurrency());    // Get the response with default value set
              } catch (Exception e) {
                  selectedCountryPaymentService = null;
              }
              if (selectedCountryPaymentService == null || selectedCountryPaymentService.getCountryCode() == null || selectedCountryPaymentService.getCountry() == null
                  || selectedCountryPaymentService.getCurrency() == null) {
                // Fallback: the server's default entry for the country, its first mode if it has
                // any, and a sending amount of 1000000.
                selectedCountryPaymentService = result.getDefaultPayoutMode(seedResponse.getCountryCode());
                if(selectedCountryPaymentService != null && selectedCountryPaymentService.getServiceAvailable() != null && !selectedCountryPaymentService.getServiceAvailable().isEmpty()) {
                  selectedPaymentMode = selectedCountryPaymentService.getServiceAvailable().get(0);
                }
                calcByPayoutAmount = false;
                cAmount = "1000000";
                view.showExrateView(null);
              } else {
                  // Same defaults for a seeded pair as in setCountryRelatedCurrencyData.
                  selectedPaymentMode = selectedCountryPaymentService.getServiceAvailable().get(0);
                  if(selectedCountryPaymentService.getCountryCode().equalsIgnoreCase("VN") && selectedCountryPaymentService.getCurrency().equalsIgnoreCase("VND")) {
                      calcByPayoutAmount = false;
                      cAmount = "1000000";
                  } else if (selectedCountryPaymentService.getCountryCode().equalsIgnoreCase("BD") && selectedCountryPaymentService.getCurrency().equalsIgnoreCase("BDT") 
                      && selectedPaymentMode.getId().equalsIgnoreCase("13")) {
                      calcByPayoutAmount = true;
                      pAmount = "25000";
                  } else {
                      calcByPayoutAmount = true;
                      pAmount = seedResponse.getRecipientSeedValue();
                  }
                  view.showExrateView(null);
              }
          } else {
              // A non-zero error code or an empty list offers a retry, which reloads the list 200
              // ms after the dialog action. A null result is ignored.
              view.showPopUpMessage(result.getMessage(), CustomAlertDialog.AlertType.ALERT_RETRY,
                      type -> new Handler().postDelayed(ExchangeRatePresenter.this::getExrateRelatedData, 200)
              );
          }
      }
    }

    @Override
    protected void onFailed(final int code, final String message) {
      // A 401 wipes stored user data before the error dialog is shown.
      if(code == 401) {
        gateway.clearAllUserData();
      }
      view.showNetworkErrorDlg(code, message);
    }

    @Override
    protected void showProgressBar() {
      // Progress calls are skipped once the view has no context.
      if(view.getContext()!=null) {
        view.showProgress();
      }
    }

    @Override
    protected void hideProgressBar() {
      if(view.getContext()!=null) {
        view.hideProgress();
      }
    }
  }

  public class ExchangeRateCalcObserver extends CommonObserverDirectResponse<ExchangeCalculationApiResponse> {

    public ExchangeRateCalcObserver(Context context) {
      super(context);
    }

    @Override
    protected void onSuccess(final ExchangeCalculationApiResponse result) {
      if (result != null) {
        if (result.getErrorCode().equalsIgnoreCase("0")) {
          final ExchangeCalculationModel response = result.getData();
          final String scCharge = Utils.formatCurrency(response.getScCharge());
          final String exRate = response.getExRate();
          // A zero rate counts as an invalid request even when the error code is "0".
          double temp = Double.parseDouble(exRate);
          if(temp != 0) {
            // Both amounts are overwritten with the server's values, so the next request starts
            // from them.
            pAmount = response.getpAmt();
            cAmount = response.getCollAmt();

            final String collCurr = response.getCollCurr();
            final String transferFeeIncludedText = "   " + scCharge + " " + collCurr + " (" + getStringfromStringId(view.getContext(), "transfer_fee_included_text") + ")";
            final String exRateText = "   " + exRate + " (" + getStringfromStringId(view.getContext(), "current_exchange_rate_text") + ")";

            // Formatting uses en-US with no grouping in the pattern, so the output keeps '.' and
            // Double.valueOf can parse it. FLOOR truncates: exRate 0.0083 gives 1 / 0.0083 =
            // 120.4819..., shown as 120.48. A rate of 0.5 gives "2", shown as 2.0.
            DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
            df.applyPattern("#.##");
            df.setRoundingMode(RoundingMode.FLOOR);
            temp = 1 / temp;
            String convertedExRate = getStringfromStringId(view.getContext(), "current_exchange_rate_text") + " 1 " + response.getpCurr().toUpperCase()
                + " = " + Double.valueOf(df.format(temp)) + " " + response.getCollCurr();
            view.showTransferChargeAndExrate(transferFeeIncludedText, exRateText, convertedExRate, true);

            view.showPayoutAmount(Utils.formatCurrencyWithTrimmedDecimal(pAmount));
            view.showCollectionAmount(Utils.formatCurrency(cAmount));
          } else {
            clearExistingRateOnFailure();
            view.showPopUpMessage("Invalid Request. Please contact Example Support.", CustomAlertDialog.AlertType.FAILED, null);
          }
        } else {
          clearExistingRateOnFailure();
          view.showPopUpMessage(result.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
        }

      }
    }

    @Override
    protected void onFailed(final int code, final String message) {
      // Unlike the payment-service observer, this one also clears the computed side first.
      clearExistingRateOnFailure();
      if(code == 401) {
        gateway.clearAllUserData();
      }
      view.showNetworkErrorDlg(code, message);
    }

    @Override
    protected void showProgressBar() {
      // Unlike the other observer, this calls the view without checking its context.
      view.showProgress();
    }

    @Override
    protected void hideProgressBar() {
      view.hideProgress();
    }
  }



}
