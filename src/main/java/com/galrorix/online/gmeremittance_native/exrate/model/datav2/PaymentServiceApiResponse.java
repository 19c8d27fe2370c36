/*
 * Holds a service-list response with an error code, message and id, plus lookups that scan the
 * services in list order and return the first one whose codes match case-insensitively. Misses
 * return null, except in getDefaultPayoutMode, which retries once with "NP".
 */
package com.galrorix.online.gmeremittance_native.exrate.model.datav2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

 public class PaymentServiceApiResponse {


  /**
   * Starts as an empty list, so when nothing replaces it each lookup loops zero times.
   */
  @SerializedName("Data")
  @Expose
  List<CountryPaymentService> countryPaymentServices = new ArrayList<>();

  @SerializedName("ErrorCode")
  @Expose
  String errorCode;

  @SerializedName("Msg")
  @Expose
  String message;

  @SerializedName("Id")
  @Expose
  String Id;

  public List<CountryPaymentService> getCountryPaymentServices() {
    return countryPaymentServices;
  }

  public void setCountryPaymentServices(List<CountryPaymentService> countryPaymentServices) {
    this.countryPaymentServices = countryPaymentServices;
  }

  public CountryPaymentService getCountryPaymentServiceFromCountryCodeAndCurrency(String countryCode, String currency) {
    for (CountryPaymentService countryPaymentService : countryPaymentServices) {
      if (countryPaymentService.getCountryCode().equalsIgnoreCase(countryCode) &&
        countryPaymentService.getCurrency().equalsIgnoreCase(currency)) {
        return countryPaymentService;
      }
    }
    return null;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public void setErrorCode(String errorCode) {
    this.errorCode = errorCode;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public String getId() {
    return Id;
  }

  public void setId(String id) {
    Id = id;
  }

  /**
   * For example, "JP" with no JP entry makes the method call itself with "NP" and return the NP
   * entry. If there is no NP entry either, the second call returns null, so the recursion goes at
   * most one level deep.
   */
  public CountryPaymentService getDefaultPayoutMode(String countryCode) {
    for (CountryPaymentService countryPaymentService : countryPaymentServices) {
      if (countryPaymentService.getCountryCode().equalsIgnoreCase(countryCode)) {
        return countryPaymentService;
      }
    }
    // Falls back to "NP"; stops when "NP" itself is missing
    if ("NP".equalsIgnoreCase(countryCode)) {
      return null;
    }
    return getDefaultPayoutMode("NP");
  }


   /**
    * Runs the same scan as the first loop of getDefaultPayoutMode but without the fallback, so a
    * missing country gives null.
    */
   public CountryPaymentService getCountryPaymentServicesByCountryCode(String countryCode) {
       for (CountryPaymentService countryPaymentService : countryPaymentServices) {
         if (countryPaymentService.getCountryCode().equalsIgnoreCase(countryCode)) {
           return countryPaymentService;
         }
       }
       return null;
   }
 }
