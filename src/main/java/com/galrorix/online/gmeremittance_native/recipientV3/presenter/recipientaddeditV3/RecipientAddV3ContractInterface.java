/*
 * Declares what the add-or-edit-recipient form offers to whoever drives it. The caller pushes
 * state into the form one widget at a time: values, optional-field hints, error messages,
 * validation rules and visibility. It then reports the result of a submit. Every method returns
 * void, so the view gives back no state of its own. What the user types reaches the presenter
 * through the presenter interface in this package, in its change and selection callbacks.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientaddeditV3;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.recipientV3.utils.EditTextConfigurationFactory;
import com.galrorix.online.gmeremittance_native.recipientV3.view.recipientaddeditV3.AccountValidationFailDialog;

/**
 * Extends BaseContractInterface, so anything that base type declares is owed by implementers as
 * well and is not repeated here.
 */
public interface RecipientAddV3ContractInterface extends BaseContractInterface{
    /**
     * The flag comes in as an int rather than an image object, so the implementer has to resolve
     * it into something it can show.
     */
    void showNativeCountryFlag(int drawableRes);
    /**
     * Prefix and flag arrive in one call, so the mobile field's prefix text and its icon are set
     * together. The presenter can derive the prefix with getMobilePrefixFromCountryCode.
     */
    void showMobilePrefixAndFlag(String prefix, int drawableRes);
    void showSelectedCountryFlag(int drawableRes);
    /**
     * Value setters only write text into a field. Input goes the other way, through the
     * presenter's onRecipient...Changed callbacks.
     */
    void updateValueToWidgetNativeCountry(String value);
    void updateValueToWidgetSelectedCountry(String value);
    void updateValueToWidgetSelectedPaymentMethod(String value);
    void updateValueToWidgetFirstName(String value);
    void updateValueToWidgetMiddleName(String value);
    void updateValueToWidgetLastName(String value);
    void updateValueToWidgetFullName(String value);
    void updateValueToWidgetLocalFirstName(String value);
    void updateValueToWidgetLocalMiddleName(String value);
    void updateValueToWidgetLocalLastName(String value);
    void updateValueToWidgetLocalFullName(String value);
    void updateValueToWidgetBankName(String value);
    void updateValueToWidgetAccountNo(String value);
    void updateValueToWidgetBranchName(String value);
    void updateValueToWidgetRoutingNo(String value);
    void updateValueToWidgetBSBCode(String value);
    /**
     * Hint flags are boxed Boolean, unlike the primitive visibility flags further down, so a
     * caller can pass null; how null is shown is left to the implementer.
     */
    void addOptionalAsHintToWidgetNativeCountry(Boolean isOptional);
    void addOptionalAsHintToWidgetFirstName(Boolean isOptional);
    void addOptionalAsHintToWidgetMiddleName(Boolean isOptional);
    void addOptionalAsHintToWidgetLastName(Boolean isOptional);
    void addOptionalAsHintToWidgetFullName(Boolean isOptional);
    void addOptionalAsHintToWidgetLocalFirstName(Boolean isOptional);
    void addOptionalAsHintToWidgetLocalMiddleName(Boolean isOptional);
    void addOptionalAsHintToWidgetLocalLastName(Boolean isOptional);
    void addOptionalAsHintToWidgetLocalFullName(Boolean isOptional);
    void addOptionalAsHintToWidgetBankName(Boolean isOptional);
    void addOptionalAsHintToWidgetAccountNumber(Boolean isOptional);
    void addOptionalAsHintToWidgetBranch(Boolean isOptional);
    void addOptionalAsHintToWidgetRoutingNo(Boolean isOptional);
    void addOptionalAsHintToWidgetBsbCode(Boolean isOptional);

    /**
     * Each error setter targets a single field, so a validation pass that finds several bad fields
     * makes one call per field.
     */
    void setErrorOnWidgetFirstName(String errorMessage);
    void setErrorOnWidgetMiddleName(String errorMessage);
    void setErrorOnWidgetLastName(String errorMessage);
    void setErrorOnWidgetLocalFirstName(String errorMessage);
    void setErrorOnWidgetLocalMiddleName(String errorMessage);
    void setErrorOnWidgetLocalLastName(String errorMessage);
    void setErrorOnWidgetFullName(String errorMessage);
    void setErrorOnWidgetLocalFullName(String errorMessage);
    void setErrorOnWidgetBank(String errorMessage);
    void setErrorOnWidgetAccountNo(String errorMessage);
    void setErrorOnWidgetRoutingNo(String errorMessage);
    void setErrorOnWidgetBSBCode(String errorMessage);

    /**
     * These differ in scope. The first keeps only the country field, and the second also keeps the
     * payment method. The two clear calls reset what depends on the selected country service or on
     * the service type, the same two choices the presenter receives through
     * onCountryServiceSelected and onServiceTypeSelected.
     */
    void hideAllViewExceptCountry();
    void hideAllFormFieldsExceptCountryAndPaymentMethod();
    void clearViewDependentOnCountryServiceSelected();
    void clearViewDependentOnServiceType();

    /**
     * Plain show-or-hide toggles for the two pickers, carrying no edit-text configuration.
     */
    void showCountrySelectionView(boolean show);
    void showPaymentSelectionView(boolean show);

    /**
     * Each rule update pairs a visibility flag with an edit-text configuration. The implementation
     * applies both to one widget.
     */
    void updateValidationRuleToWidgetNativeCountry(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetAccountNo(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetFirstName(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetIDType(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetIDNumber(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetLocalFirstName(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetMiddleName(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetLocalMiddleName(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetLastName(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetLocalLastName(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetFullName(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetLocalFullName(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    /**
     * The mobile number rule covers the field itself; its prefix and flag are set separately
     * through showMobilePrefixAndFlag.
     */
    void updateValidationRuleToWidgetMobileNumber(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetRouting(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetAddress(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetCity(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetBSBCode(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetBranchName(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetBankName(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetZipCode(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetPostalCode(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetEmail(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetDistrict(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetProvince(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetTransferReason(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);
    void updateValidationRuleToWidgetRelation(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration);

    /**
     * These take plain strings, while the matching presenter callbacks receive DropDownDTO or
     * PayoutProvincesModel objects. Any text shown for a selection therefore has to be extracted
     * before calling.
     */
    void updateValueToWidgetMobileNumber(String value);
    void updateValueToWidgetAddress(String value);
    void updateValueToWidgetCity(String value);
    void updateValueToWidgetZipCode(String value);
    void updateValueToWidgetPostalCode(String value);
    void updateValueToWidgetEmail(String value);
    void updateValueToWidgetDistrict(String value);
    void updateValueToWidgetProvince(String value);
    void updateValueToWidgetTransferReason(String value);
    void updateValueToWidgetRelation(String value);
    void updateValueToWidgetIDType(String value);
    void updateValueToWidgetIDNumber(String value);

    /**
     * Second group of hint flags, one per field, with the same boxed Boolean as the name and bank
     * hints above.
     */
    void addOptionalAsHintToWidgetMobileNumber(Boolean isOptional);
    void addOptionalAsHintToWidgetAddress(Boolean isOptional);
    void addOptionalAsHintToWidgetCity(Boolean isOptional);
    void addOptionalAsHintToWidgetZipCode(Boolean isOptional);
    void addOptionalAsHintToWidgetPostalCode(Boolean isOptional);
    void addOptionalAsHintToWidgetEmail(Boolean isOptional);
    void addOptionalAsHintToWidgetDistrict(Boolean isOptional);
    void addOptionalAsHintToWidgetProvince(Boolean isOptional);
    void addOptionalAsHintToWidgetTransferReason(Boolean isOptional);
    void addOptionalAsHintToWidgetRelation(Boolean isOptional);
    void addOptionalAsHintToWidgetIDType(Boolean isOptional);
    void addOptionalAsHintToWidgetIDNumber(Boolean isOptional);

    /**
     * Takes the payment method as text; which labels change for it is decided by the implementer.
     */
    void updatePaymentMethodRelatedLabel(String paymentMethod);
    /**
     * One flag both attaches (true) and detaches (false) the watchers, so a caller that turns them
     * off needs a second call to turn them back on.
     */
    void registerTextWatchers(boolean register);
    void setErrorOnWidgetMobileNumber(String errorMessage);
    void setErrorOnWidgetZipCode(String errorMessage);
    void setErrorOnWidgetPostalCode(String errorMessage);
    void setErrorOnWidgetAddress(String errorMessage);
    void setErrorOnWidgetEmail(String errorMessage);
    void setErrorOnWidgetCity(String errorMessage);
    void setErrorOnWidgetIDNumber(String errorMessage);

    /**
     * Both success callbacks carry the recipient id as a String, giving the form the id of the new
     * or changed recipient.
     */
    void onAddSuccess(String recipientId);
    void onEditSuccess(String recipientId);
    /**
     * Takes no argument, so the implementer itself knows which view to scroll to.
     */
    void scrollAccountNumberView();
    /**
     * The matching event in the other direction is the presenter's onSubmitBtnPressed.
     */
    void setSubmitButtonEnabled(boolean enabled);

    /**
     * The AccountCorrectionListener is handed through to the dialog, so the user's answer goes to
     * that listener rather than back through this contract.
     */
    void promptAccountNoCorrection(String name, AccountValidationFailDialog.AccountCorrectionListener listener);


    /**
     * Unlike the other rule setters, this one takes only a visibility flag with no
     * EditTextConfiguration.
     */
    void updateValidationRuleToWidgetPaymentMethodSelection(boolean paymentMethodSelectionViewVisibility);
}
