package com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientaddeditV3;

import android.util.Log;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog.CountryFlagMapper;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.NativeCountry;
import com.galrorix.online.gmeremittance_native.recipientV3.gateway.recipientaddeditV3.RecipientAddEditV3GatewayInterface;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.CountryServiceModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.ServiceTypeModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.DropDownDTO;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.DynamicValidationModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.PaymentBankModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.PayoutProvincesModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.ValidationRuleModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3.AgentV3Model;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3.PaymentMethodV3Model;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3.ReceiverInfoV3Model;
import com.galrorix.online.gmeremittance_native.recipientV3.utils.EditTextConfigurationFactory;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.BankBranchDTO;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class to validate recipient details
 * <p>
 * Responsible for refreshing whole view for validation while any
 * of the  error occurrs for validation
 */

public class RecipientDetailValidatorV3 {

    /**
     * All view state is driven from here. Every change stores the value in recipientInfo, updates
     * the matching widget and recalculates whether submit is enabled.
     */
    private final RecipientAddV3ContractInterface view;
    private final GmeApplication.StringExtractor stringExtractor;
    private final ReceiverInfoV3Model recipientInfo;

    /**
     * This model must be set before bank selection, account checks or district lookups, which all
     * read from it.
     */
    private DynamicValidationModel availableDynamicValidationModel;
    private List<CountryServiceModel> availableCountryServiceData;
    private CountryServiceModel selectedCountryService;
    private BankBranchDTO selectedBankBranch;
    /**
     * Keyed by the server field name, spelled exactly as in the switch of
     * applyDynamicValidationRuleToView, including "Realation Group", "Id Type", "ID Number" and
     * "Account No.". A rule is put here only while its field is visible. Every update method looks
     * its rule up by the same key and does nothing when the key is missing, so a field is neither
     * stored nor validated until its rule has been applied as visible.
     */
    private final Map<String, ValidationRuleModel> validationRuleModelMap;
    private RecipientAddEditV3GatewayInterface gateway;
    private List<NativeCountry> availableNativeCountryList;

    /**
     * Constructor, initialising objects
     *
     * @param view            RecipientContractInterface passed for view manipulation
     * @param recipientInfo   Pass recipient detail model
     * @param gateway         gateway used to look up mobile number prefixes
     * @param stringExtractor String extractor to populate string
     */
    public RecipientDetailValidatorV3(final RecipientAddV3ContractInterface view,
                                      final ReceiverInfoV3Model recipientInfo,
                                      RecipientAddEditV3GatewayInterface gateway,
                                      final GmeApplication.StringExtractor stringExtractor) {

        this.stringExtractor = stringExtractor;

        // A null recipient gives an empty model, so recipientInfo is never null. Otherwise the
        // model returned by formatToAllFieldsToUpperCase is held, and every later edit goes to
        // that instance.
        if (recipientInfo == null) {
            this.recipientInfo = new ReceiverInfoV3Model();
        } else {
            this.recipientInfo = recipientInfo.formatToAllFieldsToUpperCase();
        }

        this.view = view;
        // The map starts empty. Rules enter it only through applyDynamicValidationRuleToView.
        validationRuleModelMap = new HashMap<>();
        this.gateway = gateway;
    }

    /**
     * @param availableNativeCountryList SET NATIVE COUNTRY LIST
     */
    public void updateAvailableNativeCountryList(List<NativeCountry> availableNativeCountryList) {
        this.availableNativeCountryList = availableNativeCountryList;
    }

    /**
     * @return available native country list
     */
    public List<NativeCountry> getAvailableNativeCountryList() {
        return availableNativeCountryList;
    }

    public void clearValidationRule() {
        if (validationRuleModelMap.size() > 0) {
            validationRuleModelMap.clear();
        }
    }

    /**
     * @return Recipient detail model object
     */
    public ReceiverInfoV3Model getRecipientDetail() {
        return recipientInfo;
    }

    /**
     * Provides modified , cloned recipient detail model for posting to server
     * <p>
     * It avoids posting of unnecessary data when "Account Required" is false
     *
     * @return cloned recipient detail model
     */
    public ReceiverInfoV3Model getRecipientDetailForPost() {
        // to provide clone so that original values are not affected which store the values entered by user
        ReceiverInfoV3Model cloneModel = new ReceiverInfoV3Model(recipientInfo);

        // The account number is dropped from the posted copy only when a bank is selected, found
        // in the dynamic model, and its IsAccountRequired is anything other than "True" in any
        // case.
        if (isAccountNotRequired()) {
            // set null to account no
            cloneModel.getAgent().setAccountNo(null);
        }
        return cloneModel;
    }

    /**
     * Update the dynamic validation rules
     *
     * @param updatedDynamicValidationModel
     */
    public void updateDynamicValidationModel(final DynamicValidationModel updatedDynamicValidationModel) {
        availableDynamicValidationModel = updatedDynamicValidationModel;
    }

    /**
     * @return availableDynamicValidationModel dynamic validation model
     */
    public DynamicValidationModel getAvailableDynamicValidationModel() {
        return availableDynamicValidationModel;
    }


    /**
     * Update the countryservice list data to class while it is loaded
     *
     * @param countryServiceData country service data list
     */
    public void updateAvailableCountryServiceData(List<CountryServiceModel> countryServiceData) {
        availableCountryServiceData = countryServiceData;
    }

    /**
     * @param countryCode selected country code
     * @return Matched country service data
     */
    public CountryServiceModel getSelectedCountryServiceFromCountryCode(String countryCode) {
        // A null or empty code, or an unloaded list, yields null. Codes compare ignoring case, so
        // "np" matches "NP". If the list holds duplicates, the first match wins.
        if (availableCountryServiceData == null || countryCode == null || countryCode.length() < 1) {
            return null;
        }
        for (CountryServiceModel countryServiceModel : availableCountryServiceData) {
            if (countryCode.equalsIgnoreCase(countryServiceModel.getCountryCode())) {
                return countryServiceModel;
            }
        }
        return null;
    }

    /**
     * @return available country and services data list
     */
    public List<CountryServiceModel> getAvailableCountryServiceData() {
        return availableCountryServiceData;
    }

    /**
     * @return Currently Selected Country service using country selection dialog
     */
    public CountryServiceModel getSelectedCountryServiceData() {
        return selectedCountryService;
    }

    /**
     * Get list of available district based on selected province
     *
     * @return the list of available districts or null if none
     */
    public List<DropDownDTO> getAvailableDistrictListFromSelectedProvince() {
        // A dynamic validation model must be set before this is called. The list depends on the
        // province id currently stored in the recipient.
        return availableDynamicValidationModel.getAvailableDistrictFromSelectedProvinceId(recipientInfo.getStateId());
    }

    /**
     * @return Currently selected bank branch detail model, from 'BankBranch Name' selection dialog
     */
    public BankBranchDTO getSelectedBankBranch() {
        return selectedBankBranch;
    }

    /**
     * Update the current selected country from selection dialog
     *
     * @param selectedCountry Selected {@link CountryServiceModel} from country listing
     */
    public void updateSelectedCountry(CountryServiceModel selectedCountry) {
        // Choosing a new country resets the payment method, so validateAll keeps submit disabled
        // until a service type is picked again. The native country defaults to the same country
        // and can be changed later through updateNativeCountry.
        this.selectedCountryService = selectedCountry;

        recipientInfo.setCountryId(selectedCountry.getCountryId());
        recipientInfo.setCountryCode(selectedCountry.getCountryCode());
        recipientInfo.setCountry(Utils.formatToUpperCaseSafely(selectedCountry.getCountryName()));
        view.updateValueToWidgetSelectedCountry(Utils.formatToUpperCaseSafely(selectedCountry.getCountryName()));
        view.showSelectedCountryFlag(CountryFlagMapper.getFlagFromCountryCode(selectedCountry.getCountryCode()));
        //while selecting new country make payment method empty
        recipientInfo.setPaymentMethod(null);
        view.updateValueToWidgetSelectedPaymentMethod(null);
        view.setSubmitButtonEnabled(false);
        view.showPaymentSelectionView(true);
        view.updateValueToWidgetNativeCountry(Utils.formatToUpperCaseSafely(selectedCountry.getCountryName()));
        view.showNativeCountryFlag(CountryFlagMapper.getFlagFromCountryCode(selectedCountry.getCountryCode()));
        recipientInfo.setNativeCountry(Utils.formatToUpperCaseSafely(selectedCountry.getCountryName()));
        recipientInfo.setNativeCountryCode(selectedCountry.getCountryCode());
        recipientInfo.setNativeCountryId(selectedCountry.getCountryId());

    }

    /**
     * Update the current selected country while editing an existing recipient
     *
     * @param selectedCountry Selected {@link CountryServiceModel} from country listing
     */

    public void updateSelectedCountryWhileEditing(CountryServiceModel selectedCountry) {
        // Unlike updateSelectedCountry, this keeps the stored payment method and native country,
        // so an existing recipient opens with its saved choices.
        this.selectedCountryService = selectedCountry;

        recipientInfo.setCountryId(selectedCountry.getCountryId());
        recipientInfo.setCountryCode(selectedCountry.getCountryCode());
        recipientInfo.setCountry(Utils.formatToUpperCaseSafely(selectedCountry.getCountryName()));
        view.updateValueToWidgetSelectedCountry(Utils.formatToUpperCaseSafely(selectedCountry.getCountryName()));
        view.showSelectedCountryFlag(CountryFlagMapper.getFlagFromCountryCode(selectedCountry.getCountryCode()));
        view.showPaymentSelectionView(true);
    }

    /**
     * Update the service type data , payment mode service type currently selected
     *
     * @param selectedServiceType Selected Service Type of data
     */
    public void updateSelectedServiceType(ServiceTypeModel selectedServiceType) {

        // set payment id , text and description to model for POST
        recipientInfo.setPaymentMethod(new PaymentMethodV3Model(selectedServiceType.getId(),
                selectedServiceType.getText(),
                selectedServiceType.getDescription(), selectedServiceType.getCurrency()));

        // show service type description to user
        view.updateValueToWidgetSelectedPaymentMethod(selectedServiceType.getDescription());

        //account no entered by user
        if (recipientInfo.getAgent() != null) {
            // Only the account number survives a change of service type. Bank id, branch and any
            // other agent data are replaced by an empty agent, so a bank must be picked again. If
            // no agent existed, none is created, and updateAccountNo keeps asking for a bank
            // first.
            String account = recipientInfo.getAgent().getAccountNo();

            recipientInfo.setAgent(new AgentV3Model());

            recipientInfo.getAgent().setAccountNo(account);

        }
        view.updateValueToWidgetBankName(null);
        view.updateValueToWidgetBranchName(null);

        view.setSubmitButtonEnabled(false);

        // Bank validity is forced to false so that validateAll cannot enable submit until
        // updateBank runs. The lookup returns null while the bank field is hidden or its rule is
        // not applied yet.
        ValidationRuleModel bankValidationModel = validationRuleModelMap.get("Bank Name");

        if (bankValidationModel != null)
            bankValidationModel.updateValidity(false);
    }


    /**
     * Method to update account number from user input and validate it
     * for not allowing user to click on save button when any error occurs
     *
     * @param accountNo Account Number that user types
     */
    public void updateAccountNo(String accountNo) {

        // The error string is computed up front, but it is ignored when no agent exists. Without a
        // selected bank the account number is rejected whatever its value. On success the number
        // is stored trimmed, while the rule checked the text as typed. For example, " 123 " is
        // stored as "123".
        ValidationRuleModel validationRuleModel = validationRuleModelMap.get("Account No.");

        if (validationRuleModel != null) {
            //validateValueAndReturnErrorMessageOnFail returns null when the value is valid, else the error message
            String errorString = validationRuleModel.validateValueAndReturnErrorMessageOnFail(accountNo);

            // Open account number field is visible even when bank name is empty, so
            // requires explicit check for bank before accepting account number
            if (recipientInfo.getAgent() == null) {
                //disable submit button
                view.setSubmitButtonEnabled(false);
                // Mark validation invalid
                validationRuleModel.updateValidity(false);
                //ask user to select bank first
                view.setErrorOnWidgetAccountNo(stringExtractor.getStringFromStringId(R.string.select_bank_first));

            } else if (errorString == null) {
                // no error message , so update info model

                recipientInfo.getAgent().setAccountNo(accountNo.trim());
                view.setErrorOnWidgetAccountNo(errorString);

                //account number has valid value , so need to validate all other rules as well
                validateAll();

            } else { // error  string
                // set account no null because its not valid
                recipientInfo.getAgent().setAccountNo(null);
                //disable button
                view.setSubmitButtonEnabled(false);
                //set error
                view.setErrorOnWidgetAccountNo(errorString);

            }
        }

    }

    /**
     * Method to update First Name from user input and validate it
     * for not allowing user to click on save button when any error occurs
     *
     * @param firstName First Name that user types
     */

    public void updateFirstName(final String firstName) {
        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("First Name");

        if (validationRuleModel != null) {

            //validateValueAndReturnErrorMessageOnFail returns null when the value is valid, else the error message
            final String errorString = validationRuleModel.validateValueAndReturnErrorMessageOnFail(firstName);

            // On success the value is stored and validateAll decides the submit button. On failure
            // the stored value is cleared so a rejected entry is never posted, and submit is
            // disabled directly without rechecking other fields. The free-text update methods
            // below all follow this pattern.
            if (errorString == null) { // no error message

                recipientInfo.setFirstName(firstName);

                view.setErrorOnWidgetFirstName(errorString);

                //valid value , so need to validate all other rules as well
                validateAll();

            } else { // error string
                // clear value because its not valid
                recipientInfo.setFirstName(null);
                //disable button
                view.setSubmitButtonEnabled(false);
                //set error
                view.setErrorOnWidgetFirstName(errorString);

            }
        }
    }


    /**
     * Method to update Middle Name from user input and validate it
     * for not allowing user to click on save button when any error occurs
     *
     * @param middleName Middle Name that user types
     */

    public void updateMiddleName(final String middleName) {
        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("Middle Name");

        if (validationRuleModel != null) {

            //validateValueAndReturnErrorMessageOnFail returns null when the value is valid, else the error message
            final String errorString = validationRuleModel.validateValueAndReturnErrorMessageOnFail(middleName);

            if (errorString == null) { // no error message

                recipientInfo.setMiddleName(middleName);

                view.setErrorOnWidgetMiddleName(errorString);

                //valid value , so need to validate all other rules as well
                validateAll();

            } else { // error string
                // clear value because its not valid
                recipientInfo.setMiddleName(null);
                //disable button
                view.setSubmitButtonEnabled(false);
                //set error
                view.setErrorOnWidgetMiddleName(errorString);

            }
        }
    }

    /**
     * Method to update Last Name from user input and validate it
     * for not allowing user to click on save button when any error occurs
     *
     * @param lastName Last Name that user types
     */

    public void updateLastName(final String lastName) {
        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("Last Name");

        if (validationRuleModel != null) {

            //validateValueAndReturnErrorMessageOnFail returns null when the value is valid, else the error message
            final String errorString = validationRuleModel.validateValueAndReturnErrorMessageOnFail(lastName);

            if (errorString == null) { // no error message

                recipientInfo.setLastName(lastName);

                view.setErrorOnWidgetLastName(errorString);

                //valid value , so need to validate all other rules as well
                validateAll();

            } else { // error string
                // clear value because its not valid
                recipientInfo.setLastName(null);
                //disable button
                view.setSubmitButtonEnabled(false);
                //set error
                view.setErrorOnWidgetLastName(errorString);

            }
        }
    }

    /**
     * Method to update FullName from user input and validate it
     * for not allowing user to click on save button when any error occurs
     *
     * @param fullName Full  Name that user types
     */

    public void updateFullName(final String fullName) {
        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("Full Name");

        if (validationRuleModel != null) {

            //validateValueAndReturnErrorMessageOnFail returns null when the value is valid, else the error message
            final String errorString = validationRuleModel.validateValueAndReturnErrorMessageOnFail(fullName);

            if (errorString == null) { // no error message

                recipientInfo.setFullName(fullName);

                view.setErrorOnWidgetFullName(errorString);

                //valid value , so need to validate all other rules as well
                validateAll();

            } else { // error string
                // clear value because its not valid
                recipientInfo.setFullName(null);
                //disable button
                view.setSubmitButtonEnabled(false);
                //set error
                view.setErrorOnWidgetFullName(errorString);

            }
        }
    }


    /**
     * Method to update City from user input and validate it
     * for not allowing user to click on save button when any error occurs
     *
     * @param city City that user types
     */

    public void updateCity(final String city) {
        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("City");

        if (validationRuleModel != null) {

            //validateValueAndReturnErrorMessageOnFail returns null when the value is valid, else the error message
            final String errorString = validationRuleModel.validateValueAndReturnErrorMessageOnFail(city);

            if (errorString == null) { // no error message

                recipientInfo.setCity(city);

                view.setErrorOnWidgetCity(errorString);

                //valid value , so need to validate all other rules as well
                validateAll();

            } else { // error string
                // clear value because its not valid
                recipientInfo.setCity(null);
                //disable button
                view.setSubmitButtonEnabled(false);
                //set error
                view.setErrorOnWidgetCity(errorString);

            }
        }
    }


    /**
     * Method to update Address from user input and validate it
     * for not allowing user to click on save button when any error occurs
     *
     * @param address Address that user types
     */

    public void updateAddress(final String address) {
        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("Address");

        if (validationRuleModel != null) {

            //validateValueAndReturnErrorMessageOnFail returns null when the value is valid, else the error message
            final String errorString = validationRuleModel.validateValueAndReturnErrorMessageOnFail(address);

            if (errorString == null) { // no error message

                recipientInfo.setAddress(address);

                view.setErrorOnWidgetAddress(errorString);

                //valid value , so need to validate all other rules as well
                validateAll();

            } else { // error string
                //disable button
                view.setSubmitButtonEnabled(false);

                // clear value because its not valid
                recipientInfo.setAddress(null);

                //set error
                view.setErrorOnWidgetAddress(errorString);

            }
        }
    }

    /**
     * Method to update Mobile Number from user input and validate it
     * for not allowing user to click on save button when any error occurs
     *
     * @param mobile Mobile that user types
     */

    public void updateMobileNumber(final String mobile) {
        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("Mobile Number");

        if (validationRuleModel != null) {

            //validateValueAndReturnErrorMessageOnFail returns null when the value is valid, else the error message
            final String errorString = validationRuleModel.validateValueAndReturnErrorMessageOnFail(mobile);

            if (errorString == null) { // no error message

                recipientInfo.setMobile(mobile);

                view.setErrorOnWidgetMobileNumber(errorString);

                //valid value , so need to validate all other rules as well
                validateAll();

            } else { // error string
                // clear value because its not valid

                recipientInfo.setMobile(null);
                //disable button
                view.setSubmitButtonEnabled(false);

                //set error
                view.setErrorOnWidgetMobileNumber(errorString);

            }
        }
    }


    /**
     * Method to update Email from user input and validate it
     * for not allowing user to click on save button when any error occurs
     *
     * @param email Email Address that user types
     */

    public void updateEmail(final String email) {
        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("Email");

        if (validationRuleModel != null) {

            //validateValueAndReturnErrorMessageOnFail returns null when the value is valid, else the error message
            final String errorString = validationRuleModel.validateValueAndReturnErrorMessageOnFail(email);

            if (errorString == null) { // no error message

                // The value must pass two checks: the server rule first, then Utils.isValidEmail.
                // A format failure shows the app's own message instead of the rule's.
                if (Utils.isValidEmail(email)) {

                    recipientInfo.setEmail(email);

                    view.setErrorOnWidgetEmail(errorString);

                    //valid value , so need to validate all other rules as well
                    validateAll();
                } else {
                    recipientInfo.setEmail(null);
                    //disable button
                    view.setSubmitButtonEnabled(false);
                    //set error
                    view.setErrorOnWidgetEmail(stringExtractor.getStringFromStringId(R.string.email_valid_error));
                }


            } else { // error string
                // clear value because its not valid

                recipientInfo.setEmail(null);
                //disable button
                view.setSubmitButtonEnabled(false);
                //set error
                view.setErrorOnWidgetEmail(errorString);

            }
        }
    }

    /**
     * Method to update ID Number from user input and validate it
     * for not allowing user to click on save button when any error occurs
     *
     * @param idNumber ID Number that user types
     */

    public void updateIdNumber(final String idNumber) {
        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("ID Number");

        if (validationRuleModel != null) {

            //validateValueAndReturnErrorMessageOnFail returns null when the value is valid, else the error message
            final String errorString = validationRuleModel.validateValueAndReturnErrorMessageOnFail(idNumber);

            if (errorString == null) { // no error message

                recipientInfo.setIdNumber(idNumber);

                view.setErrorOnWidgetIDNumber(errorString);

                //valid value , so need to validate all other rules as well
                validateAll();

            } else { // error string
                // clear value because its not valid
                recipientInfo.setIdNumber(null);
                //disable button
                view.setSubmitButtonEnabled(false);
                //set error
                view.setErrorOnWidgetIDNumber(errorString);

            }
        }
    }

    /**
     * Method to update First Name in Local from user input and validate it
     * for not allowing user to click on save button when any error occurs
     *
     * @param firstNameLocal First Name in Local that user types
     */

    public void updateFirstNameLocal(final String firstNameLocal) {
        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("First Name in Local");

        if (validationRuleModel != null) {

            //validateValueAndReturnErrorMessageOnFail returns null when the value is valid, else the error message
            final String errorString = validationRuleModel.validateValueAndReturnErrorMessageOnFail(firstNameLocal);

            if (errorString == null) { // no error message

                recipientInfo.setLocalFirstName(firstNameLocal);

                view.setErrorOnWidgetLocalFirstName(errorString);

                //valid value , so need to validate all other rules as well
                validateAll();

            } else { // error string
                // clear value because its not valid
                recipientInfo.setLocalFirstName(null);
                //disable button
                view.setSubmitButtonEnabled(false);
                //set error
                view.setErrorOnWidgetLocalFirstName(errorString);

            }
        }
    }

    /**
     * Method to update Middle Name in Local from user input and validate it
     * for not allowing user to click on save button when any error occurs
     *
     * @param middleNameLocal Middle Name in Local that user types
     */

    public void updateMiddleNameLocal(final String middleNameLocal) {
        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("Middle Name in Local");

        if (validationRuleModel != null) {

            //validateValueAndReturnErrorMessageOnFail returns null when the value is valid, else the error message
            final String errorString = validationRuleModel.validateValueAndReturnErrorMessageOnFail(middleNameLocal);

            if (errorString == null) { // no error message

                recipientInfo.setLocalMiddleName(middleNameLocal);

                view.setErrorOnWidgetLocalMiddleName(errorString);

                //valid value , so need to validate all other rules as well
                validateAll();

            } else { // error string
                // clear value because its not valid
                recipientInfo.setLocalMiddleName(null);
                //disable button
                view.setSubmitButtonEnabled(false);
                //set error
                view.setErrorOnWidgetLocalMiddleName(errorString);

            }
        }
    }

    /**
     * Method to update Last Name in Local from user input and validate it
     * for not allowing user to click on save button when any error occurs
     *
     * @param lastNameLocal Last Name in Local that user types
     */

    public void updateLastNameLocal(final String lastNameLocal) {
        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("Last Name in Local");

        if (validationRuleModel != null) {

            //validateValueAndReturnErrorMessageOnFail returns null when the value is valid, else the error message
            final String errorString = validationRuleModel.validateValueAndReturnErrorMessageOnFail(lastNameLocal);

            if (errorString == null) { // no error message

                recipientInfo.setLocalLastName(lastNameLocal);

                view.setErrorOnWidgetLocalLastName(errorString);

                //valid value , so need to validate all other rules as well
                validateAll();

            } else { // error string
                //disable button
                view.setSubmitButtonEnabled(false);

                // clear value because its not valid
                recipientInfo.setLocalLastName(null);

                //set error
                view.setErrorOnWidgetLocalLastName(errorString);

            }
        }
    }

    /**
     * Method to update Local Name from user input and validate it
     * for not allowing user to click on save button when any error occurs
     *
     * @param nameLocal Local Name that user types
     */

    public void updateLocalFullName(final String nameLocal) {
        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("Local Name");

        if (validationRuleModel != null) {

            //validateValueAndReturnErrorMessageOnFail returns null when the value is valid, else the error message
            final String errorString = validationRuleModel.validateValueAndReturnErrorMessageOnFail(nameLocal);

            if (errorString == null) { // no error message

                recipientInfo.setLocalFullName(nameLocal);

                view.setErrorOnWidgetLocalFullName(errorString);

                //valid value , so need to validate all other rules as well
                validateAll();

            } else { // error string
                //disable button
                view.setSubmitButtonEnabled(false);

                // clear value because its not valid
                recipientInfo.setLocalFullName(null);

                //set error
                view.setErrorOnWidgetLocalFullName(errorString);

            }
        }
    }

    /**
     * Method to update the selected Bank
     *
     * @param selectedPaymentBank selected Bank from the selection list
     */
    public void updateBank(final PaymentBankModel selectedPaymentBank) {

        // nothing to update when no bank is selected
        if (selectedPaymentBank == null) {
            // A null selection leaves the current bank, branch and validity untouched.
            return;
        }

        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("Bank Name");

        if (validationRuleModel != null) {
            // if the bank is selected , it should always be valid

            recipientInfo.updateSelectedBank(selectedPaymentBank);

            // From here on getAgent() must be non-null, because the branch and account steps below
            // dereference it without a check.
            validationRuleModel.updateValidity(true);

            view.updateValueToWidgetBankName(selectedPaymentBank.toString());

            view.setErrorOnWidgetBank(null);

            //use the bank's payout partner if it has one, else the default payout partner
            if (selectedPaymentBank.getPayoutPartner() != null && selectedPaymentBank.getPayoutPartner().length() > 0) {
                // A non-empty payout partner on the bank wins. A null or empty one falls back to
                // the partner of the whole dynamic model, which must therefore be set.
                recipientInfo.setPayoutPartner(selectedPaymentBank.getPayoutPartner());
            } else {
                recipientInfo.setPayoutPartner(availableDynamicValidationModel.getPayoutPartner());
            }

            // Check if currently 'Branch Name' is required and new selected 'Bank Name' has branch required set to true
            ValidationRuleModel currentBankValidationRuleModel = validationRuleModelMap.get("Branch Name");
            // The branch is reset and made mandatory only when the branch rule exists, is
            // required, and the bank says "True" in any case. In both outcomes the previously
            // chosen branch is dropped, since it belonged to the earlier bank.
            if (currentBankValidationRuleModel != null && currentBankValidationRuleModel.isFieldRequired() && "True".equalsIgnoreCase(selectedPaymentBank.getBranchRequired())) {

                // clear value of Branch Name since it is selected from selection dialog
                view.updateValueToWidgetBranchName(null);

                // set branch name info object to null so that user will be forced to select new branch
                recipientInfo.getAgent().setBranch(null);

                //set bank branch name validation invalid , since its value is not valid
                currentBankValidationRuleModel.updateValidity(false);

                // show the branch name widget
                view.updateValidationRuleToWidgetBranchName(true, null);

            }
            // otherwise branch name is not required
            else {
                //clearing Bank Branch name error , so that if selected bank doesn't require branchname
                //then there should not be an error
                recipientInfo.getAgent().setBranch(null);
                // With no branch needed, the widget is hidden and the rule, if stored, is marked
                // valid so that it cannot block submit.
                view.updateValidationRuleToWidgetBranchName(false, null);

                if (currentBankValidationRuleModel != null) {
                    currentBankValidationRuleModel.updateValidity(true);
                }

            }

            // Check if currently 'Account No.' is required and new selected 'Bank Name' has account required set to true
            final ValidationRuleModel currentAccountNoValidationRuleModel = validationRuleModelMap.get("Account No.");
            if (currentAccountNoValidationRuleModel != null) {
                // When the new bank needs an account, the number already entered is run through
                // updateAccountNo again, so a value kept from the previous bank is checked against
                // the current rule. Otherwise the rule is marked valid and the widget hidden, and
                // getRecipientDetailForPost later drops the number.
                if ("True".equalsIgnoreCase(selectedPaymentBank.getIsAccountRequired())) {
                    view.updateValidationRuleToWidgetAccountNo(true, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(currentAccountNoValidationRuleModel.getKeyboardType(), currentAccountNoValidationRuleModel.isLocalKeyboardAllowed(), currentAccountNoValidationRuleModel.getMaxFieldLengthInt()));

                    updateAccountNo(recipientInfo.getAgent().getAccountNo());

                } else {
                    currentAccountNoValidationRuleModel.updateValidity(true);
                    view.updateValidationRuleToWidgetAccountNo(false, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(currentAccountNoValidationRuleModel.getKeyboardType(), currentAccountNoValidationRuleModel.isLocalKeyboardAllowed(), currentAccountNoValidationRuleModel.getMaxFieldLengthInt()));

                }

            }
            //update data validation
            validateAll();
        }
    }


    public void updateBranch(BankBranchDTO selectedBankBranch) {
        // The remembered branch is replaced even by null. A null selection stops here and leaves
        // the model and widgets unchanged.
        this.selectedBankBranch = selectedBankBranch;
        if (selectedBankBranch == null) {
            return;
        }
        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("Branch Name");

        if (validationRuleModel != null) {

            // Widget, validity and submit state change only when the model accepts the branch,
            // that is, when updateBranch returns true.
            if (recipientInfo.updateBranch(selectedBankBranch)) {

                view.updateValueToWidgetBranchName(selectedBankBranch.getName());

                // if bank branch is selected , so the status of validation rule should always be true
                validationRuleModel.updateValidity(true);

                //update data validation
                validateAll();
            }


        }
    }


    /**
     * Method to update the selected Province
     *
     * @param selectedProvince selected Province from the selection list
     */
    public void updateProvince(final PayoutProvincesModel selectedProvince) {

        if (selectedProvince == null) {
            return;
        }

        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("Province");

        if (validationRuleModel != null) {

            recipientInfo.updateProvince(selectedProvince);
            validationRuleModel.updateValidity(true);
            view.updateValueToWidgetProvince(selectedProvince.toString());

            // must be chosen by the user again
            view.updateValueToWidgetDistrict(null);
            // The old district belonged to the previous province, so it is cleared from the model
            // as well as from the widget.
            recipientInfo.setDistrictId(null);
            // if the selected province has districts then make district mandatory, else not
            if (selectedProvince.getDistricts() == null || selectedProvince.getDistricts().size() < 1) {

                // A province whose district list is null or empty makes the district valid and
                // hides it. Otherwise the district becomes required and stays invalid until
                // updateDistrict runs.
                ValidationRuleModel districtValidationRuleModel = validationRuleModelMap.get("District");
                if (districtValidationRuleModel != null) districtValidationRuleModel.updateValidity(true);

                view.updateValidationRuleToWidgetDistrict(false, null);

            } else {
                // mark it invalid
                ValidationRuleModel districtValidationRuleModel = validationRuleModelMap.get("District");
                if (districtValidationRuleModel != null) districtValidationRuleModel.updateValidity(false);

                view.updateValidationRuleToWidgetDistrict(true, null);
            }

            //update data validation
            validateAll();
        }
    }

    /**
     * Method to update the selected District
     *
     * @param selectedDistrict selected District from the selection list
     */
    public void updateDistrict(final DropDownDTO selectedDistrict) {

        if (selectedDistrict == null) {
            return;
        }


        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("District");
        if (validationRuleModel != null) {

            view.updateValueToWidgetDistrict(selectedDistrict.toString());

            recipientInfo.updateDistrict(selectedDistrict);

            // A value picked from a selection list is always marked valid. The same holds for
            // transfer reason, ID type and relation below.
            validationRuleModel.updateValidity(true);

            //update data validation
            validateAll();
        }
    }

    /**
     * Method to update the selected Transfer Reason
     *
     * @param selectedTransferReason selected Transfer Reason from the selection list
     */
    public void updateTransfer(final DropDownDTO selectedTransferReason) {

        if (selectedTransferReason == null) {
            return;
        }


        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("Transfer Reason");
        if (validationRuleModel != null) {

            view.updateValueToWidgetTransferReason(selectedTransferReason.toString());

            recipientInfo.updateTransferReason(selectedTransferReason);

            validationRuleModel.updateValidity(true);

            //update data validation
            validateAll();
        }
    }

    /**
     * Method to update the selected ID Type
     *
     * @param selectedIdType selected ID Type from the selection list
     */
    public void updateIdType(final DropDownDTO selectedIdType) {

        if (selectedIdType == null) {
            return;
        }


        // The key is "Id Type", which differs in case from "ID Number". Both must match the rule
        // names used in applyDynamicValidationRuleToView.
        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("Id Type");
        if (validationRuleModel != null) {

            view.updateValueToWidgetIDType(selectedIdType.toString());

            recipientInfo.updateIdType(selectedIdType);

            validationRuleModel.updateValidity(true);

            //update data validation
            validateAll();
        }
    }


    /**
     * Method to update the selected Relation
     *
     * @param selectedRelation selected Relation from the selection list
     */
    public void updateRelation(final DropDownDTO selectedRelation) {

        if (selectedRelation == null) {
            return;
        }


        // The key keeps the spelling "Realation Group" to match the rule name stored in
        // applyDynamicValidationRuleToView.
        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("Realation Group");
        if (validationRuleModel != null) {

            view.updateValueToWidgetRelation(selectedRelation.toString());

            recipientInfo.updateRelation(selectedRelation);

            validationRuleModel.updateValidity(true);

            //update data validation
            validateAll();
        }
    }

    /**
     * Method to check if account number is not required based on the selected bank
     *
     * @return true if the bank selected by user doesn't require account, otherwise false;
     * if the user has no selected agent then it returns false which means account no is required
     */
    private boolean isAccountNotRequired() {

        // Whenever an agent exists, updateDynamicValidationModel must already have been called,
        // because the bank is looked up in that model. No agent, or a bank id the model does not
        // know, means the account is treated as required.
        AgentV3Model bankNameModel = recipientInfo.getAgent();

        if (bankNameModel != null) {
            PaymentBankModel currentlySelectedBankModel = availableDynamicValidationModel.getBankFromId(bankNameModel.getId());
            if (currentlySelectedBankModel != null && !"True".equalsIgnoreCase(currentlySelectedBankModel.getIsAccountRequired())) {
                return true;
            }
        }


        return false;
    }

    /**
     * Tells whether account validation is required of selected account no or not
     *
     * @return true if account validation is required based on selected bank's field
     */
    public boolean requiresAccountValidation() {
        boolean recipientAccountVerificationRequired = false;

        AgentV3Model bankNameModel = recipientInfo.getAgent();

        if (bankNameModel != null) {
            PaymentBankModel currentlySelectedBankModel = availableDynamicValidationModel.getBankFromId(bankNameModel.getId());

            if (currentlySelectedBankModel != null) {
                // Both flags must read "True", ignoring case. Null or any other text gives false.
                // For example, required "TRUE" with validation "false" gives false.
                recipientAccountVerificationRequired = "True".equalsIgnoreCase(currentlySelectedBankModel.getIsAccountRequired())
                        && "True".equalsIgnoreCase(currentlySelectedBankModel.getIsAccountValidation());
            }

        }

        return recipientAccountVerificationRequired;
    }

    /**
     * Method to apply dynamic localized validation rules by server
     * i.e set required/optional , keyboard type, if field is visible or not
     */
    public void applyDynamicValidationRuleToView(final ValidationRuleModel validationRuleModelPassField) {


        // A null rule fails fast here rather than leaving a widget half configured.
        if (validationRuleModelPassField == null) {
            throw new IllegalArgumentException("Validation rule cannot be null");
        }

        final boolean visible = !validationRuleModelPassField.isFieldHidden();

        // There is no default case. A field name not listed here changes nothing and never enters
        // the map. A null field name makes the string switch throw NullPointerException.
        switch (validationRuleModelPassField.getField()) {
            case "Bank Name":

                view.updateValidationRuleToWidgetBankName(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                // When the bank field is hidden, the whole agent is set to null, taking bank id,
                // branch and account number with it. updateAccountNo then rejects any number until
                // a bank is selected again.
                if (visible) {
                    // valid when a bank is already selected or the field is optional
                    if ((recipientInfo.getAgent() != null && recipientInfo.getAgent().getId() != null) || validationRuleModelPassField.isOptional()) {
                        // This step only ever raises validity and never lowers it. A rule for a
                        // required field that is still empty keeps the validity it arrived with.
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("Bank Name", validationRuleModelPassField);


                } else {
                    // hidden: clear the agent data and the widget value
                    recipientInfo.setAgent(null);

                    view.updateValueToWidgetBankName(null);
                }

                // Set the optional tag
                view.addOptionalAsHintToWidgetBankName(validationRuleModelPassField.isOptional());


                break;

            case "Branch Name":

                view.updateValidationRuleToWidgetBranchName(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                // Valid only when a bank id and a branch are both present, or when the field is
                // optional.
                if (visible) {
                    // valid when a bank and branch are already selected or the field is optional
                    if ((recipientInfo.getAgent() != null && recipientInfo.getAgent().getId() != null && recipientInfo.getAgent().getBranch() != null) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("Branch Name", validationRuleModelPassField);

                } else {
                    // hide , setting the initial value and removing its error message
                    AgentV3Model info = recipientInfo.getAgent();
                    // Branch and account are cleared only when an agent exists. With no agent
                    // there is nothing stored to clear, and the widget is left as it is.
                    if (info != null) {
                        info.setBranch(null);
                        view.updateValueToWidgetBranchName(null);
                    }
                }

                // Set the optional tag
                view.addOptionalAsHintToWidgetBranch(validationRuleModelPassField.isOptional());

                break;

            case "Account No.":

                view.updateValidationRuleToWidgetAccountNo(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                // Valid only when a bank id is present and the account number has non-blank text,
                // or when the field is optional.
                if (visible) {

                    // valid when a bank is selected and account no is filled, or the field is optional
                    if ((recipientInfo.getAgent() != null && recipientInfo.getAgent().getId() != null &&
                            checkStringNotEmpty(recipientInfo.getAgent().getAccountNo())) ||
                            validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("Account No.", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message
                    AgentV3Model info = recipientInfo.getAgent();
                    if (info != null) {
                        info.setAccountNo(null);
                        view.updateValueToWidgetAccountNo(null);
                    }
                }

                view.addOptionalAsHintToWidgetAccountNumber(validationRuleModelPassField.isOptional());

                break;

            case "First Name":

                view.updateValidationRuleToWidgetFirstName(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    // A stored value counts as filled only when it has non-blank text. When the
                    // field is hidden, its stored value is cleared so hidden data is never posted.
                    // The cases below follow the same rule.
                    if (checkStringNotEmpty(recipientInfo.getFirstName()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("First Name", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message

                    recipientInfo.setFirstName(null);

                    view.updateValueToWidgetFirstName(null);
                }

                view.addOptionalAsHintToWidgetFirstName(validationRuleModelPassField.isOptional());

                break;

            case "Middle Name":

                view.updateValidationRuleToWidgetMiddleName(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    if (checkStringNotEmpty(recipientInfo.getMiddleName()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("Middle Name", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message

                    recipientInfo.setMiddleName(null);

                    view.updateValueToWidgetMiddleName(null);
                }

                view.addOptionalAsHintToWidgetMiddleName(validationRuleModelPassField.isOptional());

                break;

            case "Last Name":

                view.updateValidationRuleToWidgetLastName(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    if (checkStringNotEmpty(recipientInfo.getLastName()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("Last Name", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message

                    recipientInfo.setLastName(null);

                    view.updateValueToWidgetLastName(null);
                }

                view.addOptionalAsHintToWidgetLastName(validationRuleModelPassField.isOptional());

                break;

            case "Full Name":

                view.updateValidationRuleToWidgetFullName(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    if (checkStringNotEmpty(recipientInfo.getFullName()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("Full Name", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message

                    recipientInfo.setFullName(null);

                    view.updateValueToWidgetFullName(null);
                }

                view.addOptionalAsHintToWidgetFullName(validationRuleModelPassField.isOptional());

                break;

            case "First Name in Local":

                view.updateValidationRuleToWidgetLocalFirstName(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    if (checkStringNotEmpty(recipientInfo.getLocalFirstName()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("First Name in Local", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message

                    recipientInfo.setLocalFirstName(null);

                    view.updateValueToWidgetLocalFirstName(null);
                }

                view.addOptionalAsHintToWidgetLocalFirstName(validationRuleModelPassField.isOptional());

                break;


            case "Middle Name in Local":

                view.updateValidationRuleToWidgetLocalMiddleName(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    if (checkStringNotEmpty(recipientInfo.getLocalMiddleName()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("Middle Name in Local", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message

                    recipientInfo.setLocalMiddleName(null);

                    view.updateValueToWidgetLocalMiddleName(null);
                }

                view.addOptionalAsHintToWidgetLocalMiddleName(validationRuleModelPassField.isOptional());

                break;


            case "Last Name in Local":

                view.updateValidationRuleToWidgetLocalLastName(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    if (checkStringNotEmpty(recipientInfo.getLocalLastName()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("Last Name in Local", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message

                    recipientInfo.setLocalLastName(null);

                    view.updateValueToWidgetLocalLastName(null);
                }

                view.addOptionalAsHintToWidgetLocalLastName(validationRuleModelPassField.isOptional());

                break;


            case "Local Name":

                view.updateValidationRuleToWidgetLocalFullName(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    if (checkStringNotEmpty(recipientInfo.getLocalFullName()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("Local Name", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message

                    recipientInfo.setLocalFullName(null);

                    view.updateValueToWidgetLocalFullName(null);
                }

                view.addOptionalAsHintToWidgetLocalFullName(validationRuleModelPassField.isOptional());

                break;

            case "Mobile Number":

                view.updateValidationRuleToWidgetMobileNumber(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    if (checkStringNotEmpty(recipientInfo.getMobile()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("Mobile Number", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message

                    recipientInfo.setMobile(null);

                    view.updateValueToWidgetMobileNumber(null);
                }

                view.addOptionalAsHintToWidgetMobileNumber(validationRuleModelPassField.isOptional());

                break;

            case "Province":

                view.updateValidationRuleToWidgetProvince(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    // Either the id or the display text counts as filled, so a recipient loaded
                    // with only one of them still starts valid.
                    if (checkStringNotEmpty(recipientInfo.getStateId()) || checkStringNotEmpty(recipientInfo.getState()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("Province", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message

                    recipientInfo.setStateId(null);
                    recipientInfo.setState(null);

                    view.updateValueToWidgetProvince(null);
                }

                view.addOptionalAsHintToWidgetProvince(validationRuleModelPassField.isOptional());

                break;

            case "District":

                view.updateValidationRuleToWidgetDistrict(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    // As with Province, either the district id or its text is enough.
                    if (checkStringNotEmpty(recipientInfo.getDistrictId()) || checkStringNotEmpty(recipientInfo.getDistrict()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("District", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message

                    recipientInfo.setDistrictId(null);
                    recipientInfo.setDistrict(null);

                    view.updateValueToWidgetDistrict(null);
                }

                view.addOptionalAsHintToWidgetDistrict(validationRuleModelPassField.isOptional());

                break;


            case "City":

                view.updateValidationRuleToWidgetCity(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    if (checkStringNotEmpty(recipientInfo.getCity()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("City", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message

                    recipientInfo.setCity(null);

                    view.updateValueToWidgetCity(null);
                }

                view.addOptionalAsHintToWidgetCity(validationRuleModelPassField.isOptional());

                break;

            case "Address":

                view.updateValidationRuleToWidgetAddress(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    if (checkStringNotEmpty(recipientInfo.getAddress()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("Address", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message

                    recipientInfo.setAddress(null);

                    view.updateValueToWidgetAddress(null);
                }

                view.addOptionalAsHintToWidgetAddress(validationRuleModelPassField.isOptional());

                break;

            case "Realation Group":

                view.updateValidationRuleToWidgetRelation(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    // Either the relationship id or its text is enough. The key keeps the spelling
                    // "Realation Group", which updateRelation also uses.
                    if (checkStringNotEmpty(recipientInfo.getRelationshipId()) || checkStringNotEmpty(recipientInfo.getRelationship()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("Realation Group", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message

                    recipientInfo.setRelationshipId(null);
                    recipientInfo.setRelationship(null);

                    view.updateValueToWidgetRelation(null);
                }

                view.addOptionalAsHintToWidgetRelation(validationRuleModelPassField.isOptional());

                break;

            case "Transfer Reason":

                view.updateValidationRuleToWidgetTransferReason(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    // Either the purpose id or its text is enough.
                    if (checkStringNotEmpty(recipientInfo.getPurposeOfRemitId()) || checkStringNotEmpty(recipientInfo.getPurposeOfRemit()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("Transfer Reason", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message

                    recipientInfo.setPurposeOfRemitId(null);
                    recipientInfo.setPurposeOfRemit(null);

                    view.updateValueToWidgetTransferReason(null);
                }

                view.addOptionalAsHintToWidgetTransferReason(validationRuleModelPassField.isOptional());

                break;

            case "Id Type":

                view.updateValidationRuleToWidgetIDType(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    if (checkStringNotEmpty(recipientInfo.getIdType()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("Id Type", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message

                    recipientInfo.setIdType(null);
                    view.updateValueToWidgetIDType(null);
                }

                view.addOptionalAsHintToWidgetIDType(validationRuleModelPassField.isOptional());

                break;

            case "ID Number":

                view.updateValidationRuleToWidgetIDNumber(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    if (checkStringNotEmpty(recipientInfo.getIdNumber()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("ID Number", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message

                    recipientInfo.setIdNumber(null);
                    view.updateValueToWidgetIDNumber(null);
                }

                view.addOptionalAsHintToWidgetIDNumber(validationRuleModelPassField.isOptional());

                break;

            case "Email":

                view.updateValidationRuleToWidgetEmail(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    if (checkStringNotEmpty(recipientInfo.getEmail()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("Email", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message


                    recipientInfo.setEmail(null);
                    view.updateValueToWidgetEmail(null);
                }

                view.addOptionalAsHintToWidgetEmail(validationRuleModelPassField.isOptional());

                break;
            case "Native Country":

                view.updateValidationRuleToWidgetNativeCountry(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    if (checkStringNotEmpty(recipientInfo.getNativeCountry()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("Native Country", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message

                    recipientInfo.setNativeCountry(null);
                    view.updateValueToWidgetNativeCountry(null);
                }

                view.addOptionalAsHintToWidgetNativeCountry(validationRuleModelPassField.isOptional());

                break;
            case "ZipCode":

                view.updateValidationRuleToWidgetZipCode(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    if (checkStringNotEmpty(recipientInfo.getZipCode()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("ZipCode", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message


                    recipientInfo.setZipCode(null);
                    view.updateValueToWidgetZipCode(null);
                }

                view.addOptionalAsHintToWidgetZipCode(validationRuleModelPassField.isOptional());

                break;
            case "BSBCode":

                view.updateValidationRuleToWidgetBSBCode(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    if (checkStringNotEmpty(recipientInfo.getBsbCode()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("BSBCode", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message


                    recipientInfo.setBsbCode(null);
                    view.updateValueToWidgetBSBCode(null);
                }

                view.addOptionalAsHintToWidgetBsbCode(validationRuleModelPassField.isOptional());

                break;
            case "RoutingNumber":

                view.updateValidationRuleToWidgetRouting(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    if (checkStringNotEmpty(recipientInfo.getRoutingNumber()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("RoutingNumber", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message


                    recipientInfo.setRoutingNumber(null);
                    view.updateValueToWidgetRoutingNo(null);
                }

                view.addOptionalAsHintToWidgetRoutingNo(validationRuleModelPassField.isOptional());

                break;
            case "PostalCode":

                view.updateValidationRuleToWidgetPostalCode(visible, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(validationRuleModelPassField.getKeyboardType(), validationRuleModelPassField.isLocalKeyboardAllowed(), validationRuleModelPassField.getMaxFieldLengthInt()));

                if (visible) {

                    if (checkStringNotEmpty(recipientInfo.getPostalCode()) || validationRuleModelPassField.isOptional()) {
                        validationRuleModelPassField.updateValidity(true);
                    }

                    //put validation rule model
                    validationRuleModelMap.put("PostalCode", validationRuleModelPassField);


                } else {
                    // hide , setting the initial value and removing its error message


                    recipientInfo.setPostalCode(null);
                    view.updateValueToWidgetPostalCode(null);
                }

                view.addOptionalAsHintToWidgetPostalCode(validationRuleModelPassField.isOptional());

                break;


        }

    }


    /**
     * Method to check whether all the validation rule specified by user is met or not
     * <p>
     * This method is called everytime any field is modified by the user interaction through UI
     */
    public void validateAll() {
        boolean validationStatus = true;

        // The log shows the rule count, which helps tell a hidden field apart from a failing one.
        Log.d(ValidationRuleModel.class.getSimpleName().toString(), "Validation rule size is : " + validationRuleModelMap.size());

        // Submit is enabled only when every stored rule reports a valid value and a payment method
        // is chosen. The loop stops at the first invalid rule. With an empty map the rules pass,
        // so the payment method alone decides.
        for (Map.Entry<String, ValidationRuleModel> iterator : validationRuleModelMap.entrySet()) {
            Log.d(ValidationRuleModel.class.getSimpleName().toString(), "Validation status  for " + iterator.getValue().getField() + " is : " + iterator.getValue().hasValidValue());

            if (!iterator.getValue().hasValidValue()) {
                validationStatus = false;
                break;
            }

        }

        // Checked after the rules, so a form whose fields all pass stays disabled until a service
        // type has been picked.
        if (recipientInfo.getPaymentMethod() == null) {
            validationStatus = false;
        }

        view.setSubmitButtonEnabled(validationStatus);
    }


    /**
     * Method to inititate the validation of all field explicitly and apply required action
     */
    public void validateFieldsExplicitly() {
        // The selected country service is derived again from the stored country code before
        // replaying fields. It becomes null when the service list is not loaded yet or no code
        // matches.
        selectedCountryService = getSelectedCountryServiceFromCountryCode(recipientInfo.getCountryCode());

        // HashMap iteration order is unspecified, so the fields are replayed in no fixed order.
        // Each stored value goes back through its own update method, which re-runs the rule, shows
        // or clears the widget error and, on success, calls validateAll. The final submit state
        // therefore comes from whichever field is handled last.
        for (Map.Entry<String, ValidationRuleModel> iterator : validationRuleModelMap.entrySet()) {

            ValidationRuleModel currentValidationRuleModel = iterator.getValue();
            switch (currentValidationRuleModel.getField()) {

                case "Branch Name":

                    if (!currentValidationRuleModel.isFieldHidden()) {
                        // The branch widget is hidden and marked valid only when a bank is
                        // selected, found in the dynamic model and does not require a branch. The
                        // branch value is dropped as well, so a branch left over from an earlier
                        // bank is not posted.
                        if (recipientInfo.getAgent() != null && recipientInfo.getAgent().getId() != null) {
                            PaymentBankModel currentlySelectedBankModel = availableDynamicValidationModel.getBankFromId(recipientInfo.getAgent().getId());
                            if (currentlySelectedBankModel != null && !"True".equalsIgnoreCase(currentlySelectedBankModel.getBranchRequired())) {
                                view.updateValidationRuleToWidgetBranchName(false, null);

                                currentValidationRuleModel.updateValidity(true);

                                recipientInfo.getAgent().setBranch(null);

                            }

                        }
                    }
                    break;
                case "Account No.":
                    if (!currentValidationRuleModel.isFieldHidden()) {
                        // Here the account widget is hidden and marked valid when the bank needs
                        // no account, but the stored number is kept. It is removed only from the
                        // copy built by getRecipientDetailForPost.
                        if (recipientInfo.getAgent() != null && recipientInfo.getAgent().getId() != null) {
                            PaymentBankModel currentlySelectedBankModel = availableDynamicValidationModel.getBankFromId(recipientInfo.getAgent().getId());
                            if (currentlySelectedBankModel != null && !"True".equalsIgnoreCase(currentlySelectedBankModel.getIsAccountRequired())) {
                                view.updateValidationRuleToWidgetAccountNo(false, EditTextConfigurationFactory.getKeyboardTypeFromKeyword(currentValidationRuleModel.getKeyboardType(), currentValidationRuleModel.isLocalKeyboardAllowed(), currentValidationRuleModel.getMaxFieldLengthInt()));

                                currentValidationRuleModel.updateValidity(true);
                            } else {
                                updateAccountNo(recipientInfo.getAgent().getAccountNo());
                            }

                        }
                    }
                    break;

                case "ID Number":
                    if (!currentValidationRuleModel.isFieldHidden()) {
                        updateIdNumber(recipientInfo.getIdNumber());
                    }
                    break;

                case "First Name":

                    if (!currentValidationRuleModel.isFieldHidden()) {
                        updateFirstName(recipientInfo.getFirstName());
                    }

                    break;

                case "Middle Name":

                    if (!currentValidationRuleModel.isFieldHidden()) {
                        updateMiddleName(recipientInfo.getMiddleName());
                    }

                    break;

                case "Last Name":
                    if (!currentValidationRuleModel.isFieldHidden()) {
                        updateLastName(recipientInfo.getLastName());
                    }
                    break;

                case "Full Name":
                    if (!currentValidationRuleModel.isFieldHidden()) {
                        updateFullName(recipientInfo.getFullName());
                    }
                    break;

                case "First Name in Local":

                    if (!currentValidationRuleModel.isFieldHidden()) {
                        updateFirstNameLocal(recipientInfo.getLocalFirstName());
                    }

                    break;

                case "Middle Name in Local":
                    if (!currentValidationRuleModel.isFieldHidden()) {
                        updateMiddleNameLocal(recipientInfo.getLocalMiddleName());
                    }
                    break;

                case "Last Name in Local":
                    if (!currentValidationRuleModel.isFieldHidden()) {
                        updateLastNameLocal(recipientInfo.getLocalLastName());
                    }
                    break;

                case "Local Name":

                    if (!currentValidationRuleModel.isFieldHidden()) {
                        updateLocalFullName(recipientInfo.getLocalFullName());
                    }
                    break;

                case "Mobile Number":
                    if (!currentValidationRuleModel.isFieldHidden()) {
                        // The stored number may still carry the country prefix. It is stripped and
                        // re-validated first, and the prefix is then shown next to the field
                        // rather than inside it.
                        clearMobileNumberPrefixAndUpdate();
                        view.showMobilePrefixAndFlag(gateway.getMobilePrefixFromCountryCode(recipientInfo.getCountryCode()), CountryFlagMapper.getFlagFromCountryCode(recipientInfo.getCountryCode()));
                    }
                    break;

                case "City":

                    if (!currentValidationRuleModel.isFieldHidden()) {

                        updateCity(recipientInfo.getCity());
                    }

                    break;

                case "Address":

                    if (!currentValidationRuleModel.isFieldHidden()) {
                        updateAddress(recipientInfo.getAddress());
                    }
                    break;

                case "Email":
                    if (!currentValidationRuleModel.isFieldHidden()) {
                        updateEmail(recipientInfo.getEmail());
                    }
                    break;

                case "ZipCode":
                    if (!currentValidationRuleModel.isFieldHidden()) {
                        updateZipNo(recipientInfo.getZipCode());
                    }
                    break;

                case "BSBCode":
                    if (!currentValidationRuleModel.isFieldHidden()) {
                        updateBSBNo(recipientInfo.getBsbCode());
                    }
                    break;

                case "PostalCode":
                    if (!currentValidationRuleModel.isFieldHidden()) {
                        updatePostalCode(recipientInfo.getPostalCode());
                    }
                    break;

                case "RoutingNumber":
                    if (!currentValidationRuleModel.isFieldHidden()) {
                        updateRoutingNo(recipientInfo.getRoutingNumber());
                    }
                    break;

                default:
                    break;


            }


        }

    }


    /**
     * Method to remove prefix from selected mobile number
     */
    public void clearMobileNumberPrefixAndUpdate() {
        // Nothing happens when either the number or the country code is null.
        if (recipientInfo.getMobile() != null && recipientInfo.getCountryCode() != null)
            updateMobileNumber(removePrefixFromSelectedMobileNumber(recipientInfo.getMobile(), recipientInfo.getCountryCode()));
    }

    /**
     * Method to remove the prefix of the given country from a mobile number
     *
     * @return mobile number without the country's mobile prefix
     */
    private String removePrefixFromSelectedMobileNumber(String selectedMobileNumber, String currentCountryCode) {

        // A null country code leaves the number unchanged.
        if (currentCountryCode == null) {
            return selectedMobileNumber;
        }

        return selectedMobileNumber.replace(gateway.getMobilePrefixFromCountryCode(currentCountryCode), "");

    }

    /**
     * Method to check if certain string value is not null and not empty
     *
     * @param value checking string value
     * @return True or false
     */

    private boolean checkStringNotEmpty(String value) {
        // Whitespace-only text counts as empty: "  " gives false, while " a " gives true.
        return value != null && value.trim().length() > 0;
    }

    public void updateNativeCountry(NativeCountry nativeCountry) {
        if (nativeCountry == null) {
            return;
        }
        // Nothing changes unless the "Native Country" rule is stored. The widget shows the item's
        // toString, while the model stores its text, code and id.
        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("Native Country");

        if (validationRuleModel != null) {

            view.updateValueToWidgetNativeCountry(nativeCountry.toString());
            view.showNativeCountryFlag(CountryFlagMapper.getFlagFromCountryCode(nativeCountry.getCountryCode()));

            recipientInfo.setNativeCountry(nativeCountry.getText());
            recipientInfo.setNativeCountryCode(nativeCountry.getCountryCode());
            recipientInfo.setNativeCountryId(nativeCountry.getId());

            validationRuleModel.updateValidity(true);

            //update data validation
            validateAll();
        }
    }

    /**
     * This clears the bank error and disables submit, but leaves the bank selection and its
     * validity as they are. The next validateAll can therefore enable submit again.
     */
    public void updateBankValidationWhenPartnerHasChanged() {
        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("Bank Name");
        if (validationRuleModel != null) {
            view.setErrorOnWidgetBank(null);
            view.setSubmitButtonEnabled(false);
        }
    }

    /**
     * Same pattern as the other free-text fields: a valid value is stored and rechecked, a
     * rejected one is cleared and submit is disabled.
     */
    public void updateZipNo(String zipCode) {
        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("ZipCode");

        if (validationRuleModel != null) {

            //validateValueAndReturnErrorMessageOnFail returns null when the value is valid, else the error message
            final String errorString = validationRuleModel.validateValueAndReturnErrorMessageOnFail(zipCode);

            if (errorString == null) { // no error message

                recipientInfo.setZipCode(zipCode);

                view.setErrorOnWidgetZipCode(errorString);

                //valid value , so need to validate all other rules as well
                validateAll();

            } else { // error string

                // clear value because its not valid
                recipientInfo.setZipCode(null);
                //disable button
                view.setSubmitButtonEnabled(false);
                //set error
                view.setErrorOnWidgetZipCode(errorString);

            }
        }
    }

    public void updatePostalCode(String postalCode) {
        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("PostalCode");

        if (validationRuleModel != null) {

            //validateValueAndReturnErrorMessageOnFail returns null when the value is valid, else the error message
            final String errorString = validationRuleModel.validateValueAndReturnErrorMessageOnFail(postalCode);

            if (errorString == null) { // no error message

                recipientInfo.setPostalCode(postalCode);

                view.setErrorOnWidgetPostalCode(errorString);

                //valid value , so need to validate all other rules as well
                validateAll();

            } else { // error string

                // clear value because its not valid
                recipientInfo.setPostalCode(null);
                //disable button
                view.setSubmitButtonEnabled(false);
                //set error
                view.setErrorOnWidgetPostalCode(errorString);

            }
        }
    }

    public void updateRoutingNo(String routingNo) {
        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("RoutingNumber");

        if (validationRuleModel != null) {

            //validateValueAndReturnErrorMessageOnFail returns null when the value is valid, else the error message
            final String errorString = validationRuleModel.validateValueAndReturnErrorMessageOnFail(routingNo);

            if (errorString == null) { // no error message

                recipientInfo.setRoutingNumber(routingNo);

                view.setErrorOnWidgetRoutingNo(errorString);

                //valid value , so need to validate all other rules as well
                validateAll();

            } else { // error string

                // clear value because its not valid
                recipientInfo.setRoutingNumber(null);
                //disable button
                view.setSubmitButtonEnabled(false);
                //set error
                view.setErrorOnWidgetRoutingNo(errorString);

            }
        }
    }


    public void updateBSBNo(String bsbCode) {
        final ValidationRuleModel validationRuleModel = validationRuleModelMap.get("BSBCode");

        if (validationRuleModel != null) {

            //validateValueAndReturnErrorMessageOnFail returns null when the value is valid, else the error message
            final String errorString = validationRuleModel.validateValueAndReturnErrorMessageOnFail(bsbCode);

            if (errorString == null) { // no error message

                recipientInfo.setBsbCode(bsbCode);

                view.setErrorOnWidgetBSBCode(errorString);

                //valid value , so need to validate all other rules as well
                validateAll();

            } else { // error string

                // clear value because its not valid
                recipientInfo.setBsbCode(null);
                //disable button
                view.setSubmitButtonEnabled(false);
                //set error
                view.setErrorOnWidgetBSBCode(errorString);

            }
        }
    }
}
