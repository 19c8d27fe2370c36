/*
 * Sits between the add/edit recipient screen and a RecipientDetailValidatorV3, and is abstract so
 * concrete presenters can build on this shared behaviour. Text changes and picker selections from
 * the view are forwarded one-to-one to the validator's update methods. The list getters read
 * choices back from the validator's country service and dynamic validation data. When new
 * validation rules arrive, applyValidationRulesToView rebuilds the validator's rule set while the
 * view's text watchers are off, and account-validation results are turned into either a display
 * name or direct widget updates.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientaddeditV3;

import com.galrorix.online.gmeremittance_native.base.BasePresenter;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.NativeCountry;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.CountryServiceModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.ServiceTypeModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.DropDownDTO;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.PaymentBankModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.PayoutProvincesModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.ValidationRuleModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3.AgentV3Model;
import com.galrorix.online.gmeremittance_native.recipientV3.presenter.RecipientDetailValidatorFieldMappingV3;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.AccountValidationCorrectionData;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.BankBranchDTO;

import java.util.List;

public abstract class RecipientAddEditBaseV3Presenter extends BasePresenter implements RecipientPresenterInterface {

    /**
     * view is fixed for the presenter's lifetime. validator is the shared state that every
     * callback below reads or changes.
     */
    protected final RecipientAddV3ContractInterface view;
    protected RecipientDetailValidatorV3 validator;

    public RecipientAddEditBaseV3Presenter(RecipientAddV3ContractInterface view, RecipientDetailValidatorV3 validator) {
        this.view = view;
        this.validator = validator;
        // Runs inside the constructor, so the view must already accept calls when the presenter is
        // created. Any subclass fields are not yet set at this point.
        init();
    }

    private void init() {
        view.hideAllViewExceptCountry();
    }

    /**
     * A null list leaves the current rules and watchers untouched, while an empty list clears all
     * rules and turns the watchers back on.
     */
    protected void applyValidationRulesToView(List<ValidationRuleModel> validationList) {
        if (validationList!=null) {
            // Watchers stay off from before the rules are cleared until after every new rule is
            // applied. As a result, no text change reaches the validator while its rule set is
            // being rebuilt.
            view.registerTextWatchers(false);
            //remove old text watchers and their data being validated
            validator.clearValidationRule();
            //add new text watchers and their data being validated
            for (ValidationRuleModel validation : validationList) {
                // Rules are applied in list order.
                validator.applyDynamicValidationRuleToView(validation);
            }
            view.registerTextWatchers(true);
        }

    }

    @Override
    public void onBankSelected(PaymentBankModel bank) {
        validator.updateBank(bank);
    }

    @Override
    public void onBranchSelected(BankBranchDTO branch) {
        validator.updateBranch(branch);
    }

    @Override
    public void onProvinceSelected(PayoutProvincesModel province) {
        validator.updateProvince(province);
    }

    @Override
    public void onDistrictSelected(DropDownDTO district) {
        validator.updateDistrict(district);
    }


    @Override
    public void onTransferReasonSelected(DropDownDTO transferReason) {
        validator.updateTransfer(transferReason);
    }

    @Override
    public void onIDTypeSelected(DropDownDTO idType) {
        validator.updateIdType(idType);
    }

    @Override
    public void onRelationSelected(DropDownDTO relation) {
        validator.updateRelation(relation);
    }

    @Override
    public List<CountryServiceModel> getAvailableCountryServiceData() {
        return validator.getAvailableCountryServiceData();
    }

    @Override
    public List<ServiceTypeModel> getAvailableServiceMethodList() {
        // Service methods come from the country service chosen earlier. When none is selected, a
        // toast naming the recipient's country is shown and null is returned, so callers must
        // handle null.
        if (validator.getSelectedCountryServiceData()!=null)
            return validator.getSelectedCountryServiceData().getServiceAvailable();
        else
            view.showToastMessage("No payment mode available for country : "+validator.getRecipientDetail().getCountry());
        return null;
    }

    @Override
    public List<PaymentBankModel> getAvailableBankList() {
        // Reads straight from the validator's dynamic validation model, like the transfer reason,
        // province, ID type and relation getters below. All of these assume the validator already
        // holds that model.
        return validator.getAvailableDynamicValidationModel().getPaymentBankList();
    }

    @Override
    public List<String> getAvailableBranchList() {
        // Always returns null, whatever the state.
        return null;
    }


    @Override
    public String getSelectedBank() {
        // Returns the recipient's agent id as the selected bank. A missing agent, a null id or an
        // empty id shows the select-bank-first message and yields null.
        AgentV3Model agent = validator.getRecipientDetail().getAgent();
        if (agent==null||agent.getId()==null|| agent.getId().length()<=0){
            view.showToastMessage(getStringfromStringId(view.getContext(), "select_bank_first_text"));
            return null;
        }
        return agent.getId();
    }

    @Override
    public List<DropDownDTO> getTransferReasonList() {
        return validator.getAvailableDynamicValidationModel().getTransferReasonList();
    }

    @Override
    public List<PayoutProvincesModel> getProviencesList() {
        return validator.getAvailableDynamicValidationModel().getProviences();
    }

    @Override
    public List<DropDownDTO> getDistrictList() {
        return validator.getAvailableDistrictListFromSelectedProvince();
    }

    @Override
    public List<DropDownDTO> getReceiverIdTypeList() {
        return validator.getAvailableDynamicValidationModel().getReceiverIdTypeList();
    }


    @Override
    public List<DropDownDTO> getRelationsList() {
        return validator.getAvailableDynamicValidationModel().getRelationsList();
    }


    @Override
    public void onRecipientAccountNoChanged(String input) {
        validator.updateAccountNo(input);

    }

    @Override
    public void onRecipientFirstNameChanged(String input) {
        validator.updateFirstName(input);
    }

    @Override
    public void onRecipientMiddleNameChanged(String input) {
        validator.updateMiddleName(input);
    }

    @Override
    public void onRecipientLastNameChanged(String input) {
        validator.updateLastName(input);
    }

    @Override
    public void onRecipientLocalFullNameChanged(String input) {
        validator.updateLocalFullName(input);
    }

    @Override
    public void onRecipientCityChanged(String input) {
        validator.updateCity(input);
    }

    @Override
    public void onRecipientAddressChanged(String input) {
        validator.updateAddress(input);
    }

    @Override
    public void onRecipientMobileNumberChanged(String input) {
        validator.updateMobileNumber(input);
    }

    @Override
    public void onRecipientEmailChanged(String input) {
        validator.updateEmail(input);
    }


    @Override
    public void onRecipientIdNumberChanged(String input) {
        validator.updateIdNumber(input);
    }

    @Override
    public void onRecipientLocalFirstNameChanged(String input) {
        validator.updateFirstNameLocal(input);
    }

    @Override
    public void onRecipientLocalMiddleNameChanged(String input) {
        validator.updateMiddleNameLocal(input);
    }

    @Override
    public void onRecipientLocalLastNameChanged(String input) {
        validator.updateLastNameLocal(input);
    }

    @Override
    public void onRecipientFullNameChanged(String input) {
        validator.updateFullName(input);
    }

    @Override
    public List<NativeCountry> getAvailableNativeCountryServiceData() {
        return validator.getAvailableNativeCountryList();
    }

    @Override
    public void onNativeCountryServiceSelected(NativeCountry selectedNativeCountry) {
        validator.updateNativeCountry(selectedNativeCountry);
    }

    @Override
    public void onRecipientZipChanged(String input) {
        validator.updateZipNo(input);
    }

    @Override
    public void onRecipientPostalCodeChanged(String input) {
        validator.updatePostalCode(input);
    }

    @Override
    public void onRecipientRoutingNoChanged(String input) {
        validator.updateRoutingNo(input);
    }

    @Override
    public void onRecipientBSBChanged(String input) {
        validator.updateBSBNo(input);
    }


    /**
     * Builds a display name from correction entries in list order. First and middle names, plain
     * or local, are appended with a trailing space, and last names with none. A full-name or
     * local-name entry returns its value at once, dropping anything gathered so far. Example:
     * first "Ana", middle "B", last "Cruz" gives "Ana B Cruz"; with no matching ids the result is
     * the empty string. The list and every id must be non-null, since switching on a null String
     * throws NullPointerException.
     */
    protected String getValidNameFromAccountValidation(List<AccountValidationCorrectionData> correctionDataList){

        String name = "";

        for (AccountValidationCorrectionData correction : correctionDataList){
            switch (correction.getId()){
                case RecipientDetailValidatorFieldMappingV3.FIELD_FIRST_NAME:
                    name+=correction.getValue()+ " ";
                    break;
                case RecipientDetailValidatorFieldMappingV3.FIELD_MIDDLE_NAME:
                    name+=correction.getValue()+ " ";
                    break;
                case RecipientDetailValidatorFieldMappingV3.FIELD_LAST_NAME:
                    name+=correction.getValue();
                    break;
                case RecipientDetailValidatorFieldMappingV3.FIELD_FIRST_NAME_IN_LOCAL:
                    name+=correction.getValue()+ " ";
                    break;
                case RecipientDetailValidatorFieldMappingV3.FIELD_MIDDLE_NAME_IN_LOCAL:
                    name+=correction.getValue()+ " ";
                    break;
                case RecipientDetailValidatorFieldMappingV3.FIELD_LAST_NAME_IN_LOCAL:
                    name+=correction.getValue();
                    break;
                case RecipientDetailValidatorFieldMappingV3.FIELD_FULL_NAME:
                    return correction.getValue();
                case RecipientDetailValidatorFieldMappingV3.FIELD_LOCAL_NAME:
                    return correction.getValue();
            }

        }
        return name;
    }

    /**
     * Pushes each corrected value into the widget for its id, in list order. Ids with no case are
     * ignored, and a repeated id leaves its last value in the widget. Unlike
     * getValidNameFromAccountValidation, full and local names do not stop the loop, and the list
     * and its ids must be non-null for the same reason.
     */
    protected void updateAccountValidationCorrection(List<AccountValidationCorrectionData> correctionList){
        for (AccountValidationCorrectionData correction : correctionList){
            switch (correction.getId()){
                case RecipientDetailValidatorFieldMappingV3.FIELD_FIRST_NAME:
                    view.updateValueToWidgetFirstName(correction.getValue());
                    break;
                case RecipientDetailValidatorFieldMappingV3.FIELD_MIDDLE_NAME:
                    view.updateValueToWidgetMiddleName(correction.getValue());
                    break;
                case RecipientDetailValidatorFieldMappingV3.FIELD_LAST_NAME:
                    view.updateValueToWidgetLastName( correction.getValue());
                    break;
                case RecipientDetailValidatorFieldMappingV3.FIELD_FIRST_NAME_IN_LOCAL:
                    view.updateValueToWidgetLocalFirstName(correction.getValue());
                    break;
                case RecipientDetailValidatorFieldMappingV3.FIELD_MIDDLE_NAME_IN_LOCAL:
                    view.updateValueToWidgetLocalMiddleName(correction.getValue());
                    break;
                case RecipientDetailValidatorFieldMappingV3.FIELD_LAST_NAME_IN_LOCAL:
                    view.updateValueToWidgetLocalLastName(correction.getValue());
                    break;
                case RecipientDetailValidatorFieldMappingV3.FIELD_FULL_NAME:
                    view.updateValueToWidgetFullName( correction.getValue());
                    break;
                case RecipientDetailValidatorFieldMappingV3.FIELD_LOCAL_NAME:
                    view.updateValueToWidgetLocalFullName( correction.getValue());
                    break;
            }

        }
    }
}
