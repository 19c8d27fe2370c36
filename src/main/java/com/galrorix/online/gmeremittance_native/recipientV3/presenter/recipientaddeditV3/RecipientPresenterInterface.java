/*
 * Declares what the recipient form can ask of its presenter. Getters supply the option lists and
 * current selections for the country, service, bank, branch and dropdown pickers. Callbacks report
 * each typed change, each selection and the submit press. Typed fields arrive as raw Strings and
 * picker choices as model objects, so any parsing or validation of them happens behind this
 * contract.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientaddeditV3;

import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.NativeCountry;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.CountryServiceModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.ServiceTypeModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.DropDownDTO;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.PaymentBankModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.PayoutProvincesModel;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.BankBranchDTO;

import java.util.List;

/**
 * Extends BasePresenterInterface, so whatever that base type declares is owed by implementers too.
 */
public interface RecipientPresenterInterface extends BasePresenterInterface {

    List<NativeCountry> getAvailableNativeCountryServiceData();

    List<CountryServiceModel> getAvailableCountryServiceData();

    List<ServiceTypeModel> getAvailableServiceMethodList();

    /**
     * The current service type comes back as a String, while the list above holds ServiceTypeModel
     * objects.
     */
    String getCurrentSelectedServiceType();

    List<PaymentBankModel> getAvailableBankList();

    List<String> getAvailableBranchList();

    String getSelectedBank();

    String getSelectedCountryId();

    /**
     * Maps a country code to the prefix text for the mobile field, which the view shows through
     * showMobilePrefixAndFlag.
     */
    String getMobilePrefixFromCountryCode(String countryCode);

    List<DropDownDTO> getTransferReasonList();
    List<DropDownDTO> getRelationsList();
    List<DropDownDTO> getReceiverIdTypeList();
    List<PayoutProvincesModel> getProviencesList();
    List<DropDownDTO> getDistrictList();

   /**
    * Takes a PayoutProvincesModel, the same type getProviencesList returns, so an item from that
    * list can be passed back unchanged.
    */
   void  onProvinceSelected(PayoutProvincesModel province);

    /**
     * Takes no arguments, so every field value must already have reached the presenter through the
     * change callbacks below by the time submit is pressed.
     */
    void onSubmitBtnPressed();
    void onRecipientFirstNameChanged(String value);
    void onRecipientMiddleNameChanged(String value);
    void onRecipientLastNameChanged(String value);
    void onRecipientLocalFirstNameChanged(String value);
    void onRecipientLocalMiddleNameChanged(String value);
    void onRecipientLocalLastNameChanged(String value);
    void onRecipientFullNameChanged(String value);
    void onRecipientLocalFullNameChanged(String value);
    void onRecipientAccountNoChanged(String value);
    void onRecipientRoutingNoChanged(String value);
    void onRecipientAddressChanged(String value);
    void onRecipientCityChanged(String value);
    void onRecipientBSBChanged(String value);
    void onRecipientZipChanged(String value);
    void onRecipientPostalCodeChanged(String value);
    void onRecipientEmailChanged(String value);
    void onRecipientIdNumberChanged(String value);

    /**
     * Each selection callback receives the chosen model object. The first two take items of the
     * types returned by getAvailableNativeCountryServiceData and getAvailableCountryServiceData.
     */
    void onNativeCountryServiceSelected(NativeCountry nativeCountry);
    void onCountryServiceSelected(CountryServiceModel countryServiceModel);
    void onServiceTypeSelected(ServiceTypeModel serviceTypeModel);
    void onBankSelected(PaymentBankModel bank);
    void onBranchSelected(BankBranchDTO branch);
    void onRecipientMobileNumberChanged(String value);
    void onTransferReasonSelected(DropDownDTO reason);
    void onRelationSelected( DropDownDTO relation);
    /**
     * ID type and district come in as DropDownDTO, matching the element type of
     * getReceiverIdTypeList and getDistrictList.
     */
    void onIDTypeSelected(DropDownDTO value);
    void onDistrictSelected(DropDownDTO value);


}
