/*
 * Runs the recipient edit screen over the view and validator fields inherited from the base
 * presenter. Construction starts two requests at once: the native country list, and the
 * country/service catalogue, whose response is delayed 500 ms. When the catalogue arrives, the
 * stored recipient is copied into the widgets, its country is reselected, and the dynamic
 * validation rules for its payment method are fetched. Picking a service type fetches those rules
 * again. Submitting either runs a server account check that leads to the edit request, or sends
 * the edit directly. Every request is held in one CompositeDisposable that is disposed together
 * with the view.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientaddeditV3.edit;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog.CountryFlagMapper;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.recipientV3.gateway.recipientaddeditV3.RecipientAddEditV3GatewayInterface;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.CountryServiceModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.ServiceTypeModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.DynamicValidationModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.PaymentBankModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.ValidationRuleModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3.AgentV3Model;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3.BranchV3Model;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3.ReceiverInfoV3Model;
import com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientaddeditV3.RecipientAddEditBaseV3Presenter;
import com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientaddeditV3.RecipientAddV3ContractInterface;
import com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientaddeditV3.RecipientDetailValidatorV3;
import com.galrorix.online.gmeremittance_native.recipientV3.view.recipientaddeditV3.AccountValidationFailDialog;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.AccountValidationCorrectionData;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.BankBranchDTO;
import com.galrorix.online.gmeremittance_native.utils.https.GenericApiObserverResponseV2;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The validator built in the constructor owns the recipient detail being edited; every read and
 * write of recipient fields in this class goes through validator.getRecipientDetail().
 */
public class RecipientEditV3Presenter extends RecipientAddEditBaseV3Presenter {

    private final RecipientAddEditV3GatewayInterface gateway;
    private final CompositeDisposable compositeDisposable;
    /**
     * Read once at construction; when true, each successful rules load also calls
     * updateBankValidationWhenPartnerHasChanged after the fields are validated.
     */
    private final boolean hasPartnerChanged;

    /**
     * Null until set, either from a picked ServiceTypeModel's text or from the stored payment
     * method's name. DynamicListObserver passes it to the view as the payment label, so it must be
     * set before the rules request is started.
     */
    private String currentSelectedServiceType;

    /**
     * Both requests start inside the constructor, so view.getContext() must already work when the
     * presenter is created.
     */
    public RecipientEditV3Presenter(RecipientAddEditV3GatewayInterface gateway,
                                    RecipientAddV3ContractInterface view,
                                    ReceiverInfoV3Model receiverInfoModel) {
        super(view, new RecipientDetailValidatorV3(view,
                receiverInfoModel, gateway, GmeApplication.getStringExtractor()));
        this.gateway = gateway;
        compositeDisposable = new CompositeDisposable();
        hasPartnerChanged = receiverInfoModel.hasPartnerChanged();
        getNativeCountryList();
        getCountryServiceDetail();
    }

    /**
     * The list is fetched on the io scheduler and handed to the validator on the main thread;
     * subscribe has no error callback here.
     */
    private void getNativeCountryList() {
        compositeDisposable.add(
                gateway.getNativeCountryList(view.getContext())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(nativeCountryList -> validator.updateAvailableNativeCountryList(nativeCountryList))
        );
    }

    @Override
    public String getCurrentSelectedServiceType() {
        return currentSelectedServiceType;
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // Disposing cancels the country, rules, account check and edit requests still running,
        // so their observers never reach the destroyed view.
        compositeDisposable.dispose();
    }

    @Override
    public void onCountryServiceSelected(CountryServiceModel countryServiceModel) {
        // The prefix is cleared while the old country is still stored; the prefix and flag are
        // then looked up from the newly stored country code.
        validator.clearMobileNumberPrefixAndUpdate();
        validator.updateSelectedCountry(countryServiceModel);
        view.showMobilePrefixAndFlag(gateway.getMobilePrefixFromCountryCode(
                        validator.getRecipientDetail().getCountryCode()),
                CountryFlagMapper.getFlagFromCountryCode(validator.getRecipientDetail().getCountryCode()));
    }

    @Override
    public void onServiceTypeSelected(ServiceTypeModel serviceTypeModel) {
        // The validator is updated and the label recorded before the rules request, which pairs
        // the recipient's country id with the new service type id.
        validator.updateSelectedServiceType(serviceTypeModel);
        currentSelectedServiceType = serviceTypeModel.getText();
        getDynamicValidationAndDropDownList(validator.getRecipientDetail().getCountryId(),
                serviceTypeModel.getId());
    }

    @Override
    public String getMobilePrefixFromCountryCode(String countryCode) {
        // A null code returns null without calling the gateway.
        if (countryCode == null)
            return null;

        return gateway.getMobilePrefixFromCountryCode(countryCode);
    }

    @Override
    public String getSelectedCountryId() {
        return validator.getRecipientDetail().getCountryCode();
    }

    @Override
    public void onSubmitBtnPressed() {
        // getAgent() is dereferenced without a check, so an agent must be set before submit when
        // account validation is required.
        if (validator.requiresAccountValidation()) {
            performAccountValidation(validator.getRecipientDetail().getAgent().getAccountNo());
        } else {
            updateRecipientInfo();
        }
    }

    private void updateRecipientInfo() {
        // Only a non-empty mobile is prefixed. For example, with a prefix of "+61" and a mobile of
        // "412345678", the posted mobile becomes "+61412345678", and this value is written back
        // into the recipient detail.
        if (validator.getRecipientDetail().getMobile() != null && validator.getRecipientDetail().getMobile().length() > 0) {
            validator.clearMobileNumberPrefixAndUpdate();
            String mobilePrefixedNumber = gateway.getMobilePrefixFromCountryCode(
                    validator.getRecipientDetail().getCountryCode())
                    + validator.getRecipientDetail().getMobile();
            validator.getRecipientDetail().setMobile(mobilePrefixedNumber);
        }
        // The receiver id selects the record, and getRecipientDetailForPost builds the body after
        // the mobile above has been rewritten.
        compositeDisposable.add(
                gateway.editRecipient(gateway.getAuth(), gateway.getUserIDNumber(),
                        validator.getRecipientDetail()
                                .getReceiverId(), validator.getRecipientDetailForPost())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ReceiverEditObserver(view.getContext()))
        );
    }

    /**
     * Reports the edit result. Progress is shown while the request runs, and a 401 clears stored
     * user data before the error dialog appears.
     */
    public class ReceiverEditObserver extends CommonObserverResponse<ReceiverInfoV3Model> {

        public ReceiverEditObserver(Context context) {
            super(context);
        }

        @Override
        protected Type getDataType() {
            return TypeToken.getParameterized(ReceiverInfoV3Model.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<ReceiverInfoV3Model> receiverInfoV3ModelGenericResponseDataModel) {
            // Only error code "0" counts as success. onEditSuccess receives the receiver id
            // returned by the server, and only after the success dialog is dismissed.
            if (receiverInfoV3ModelGenericResponseDataModel.getErrorCode().equalsIgnoreCase("0")) {
                view.showPopUpMessage(receiverInfoV3ModelGenericResponseDataModel.getMsg(),
                        CustomAlertDialog.AlertType.SUCCESS, dialog -> {
                            view.onEditSuccess(receiverInfoV3ModelGenericResponseDataModel.getData().getReceiverId());
                        });
            } else {
                view.showPopUpMessage(receiverInfoV3ModelGenericResponseDataModel.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
            }
        }

        @Override
        protected void onFailed(int errorCode, String msg) {
            // Every failure shows the network error dialog; a 401 additionally wipes user data
            // first.
            if (errorCode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(errorCode, msg);
        }

        @Override
        protected void showProgressBar() {
            view.showProgress();
        }

        @Override
        protected void hideProgressBar() {
            view.hideProgress();
        }
    }

    /**
     * delay postpones the emitted response by 500 ms before it is observed on the main thread.
     */
    private void getCountryServiceDetail() {
        compositeDisposable.add(
                gateway.getCountryServiceDetail(gateway.getAuth(), gateway.getUserIDNumber())
                        .delay(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new CountryServiceObserver(view.getContext()))
        );
    }

    /**
     * The first argument is a country id despite its name, since both callers pass getCountryId(),
     * not the country code.
     */
    private void getDynamicValidationAndDropDownList(String countryCode, String serviceTypeId) {
        compositeDisposable.add(
                gateway.getDynamicValidationRules(gateway.getAuth(), gateway.getUserIDNumber(), countryCode, serviceTypeId)
                        .delay(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DynamicListObserver(view.getContext()))
        );
    }

    /**
     * Builds the account check from sender data held by the gateway and recipient data held by the
     * validator; the edit request is sent only from the observer's success path.
     */
    private void performAccountValidation(String accountNumber) {
        String senderIDNo = gateway.getUserIDNumber();
        String senderFirstName = gateway.getUserFirstName();
        String senderLastName = gateway.getUserLastName();
        String receiverFirstName = validator.getRecipientDetail().getFirstName();
        String receiverLastName = validator.getRecipientDetail().getLastName();
        String receiverCountryId = validator.getRecipientDetail().getCountryCode();
        String partnerAlias = validator.getRecipientDetail().getPayoutPartner();

        // A middle name is appended to the first name, so "Ana" and "Maria" give "Ana Maria".
        if (checkStringNotEmpty(validator.getRecipientDetail().getMiddleName())) {
            receiverFirstName += " " + validator.getRecipientDetail().getMiddleName();
        }

        // Fall back to the full name when first or last name is missing
        String receiverFullName;
        // The full name is used only when the first or last name is empty and a full name exists.
        // Otherwise the first name, with any middle name, is sent in the full-name argument.
        if ((!checkStringNotEmpty(receiverFirstName) || !checkStringNotEmpty(receiverLastName))
                && checkStringNotEmpty(validator.getRecipientDetail().getFullName())) {
            receiverFullName = validator.getRecipientDetail().getFullName();
        } else {
            receiverFullName = receiverFirstName;
        }

        String bankId;
        String bankName;
        String bankCode;
        String branchId;
        // The bank is found by the agent's id in the loaded rules, so the rules must have loaded
        // and the agent must be non-null before this runs.
        PaymentBankModel bankModel = validator.getAvailableDynamicValidationModel()
                .getBankFromId(validator.getRecipientDetail().getAgent().getId());
        if (bankModel != null) {
            bankId = bankModel.getId();
            // Both bankName and bankCode take the bank's code. A selected branch that has a
            // non-empty branch code replaces both with that code and supplies branchId.
            bankName = bankModel.getCode();
            bankCode = bankModel.getCode();
            BankBranchDTO bankBranchDTO = validator.getSelectedBankBranch();
            if (bankBranchDTO != null && checkStringNotEmpty(bankBranchDTO.getBranchCode())) {
                bankName = bankBranchDTO.getBranchCode();
                bankCode = bankBranchDTO.getBranchCode();
                branchId = bankBranchDTO.getBranchId();
            } else {
                branchId = "";
            }
        } else {
            // When no bank matches the agent id, all four bank fields are sent as empty strings.
            bankId = "";
            bankName = "";
            bankCode = "";
            branchId = "";
        }
        // A null last name is sent as "", while a null first name is passed through unchanged.
        if (receiverLastName == null) receiverLastName = "";

        String countryCode = validator.getRecipientDetail().getCountryId();
        // getPaymentMethod() is dereferenced without a check, so a payment method must be
        // selected.
        String paymentMethod = validator.getRecipientDetail().getPaymentMethod().getId();

        // The progress bar is shown on subscribe and hidden in doFinally, so it clears on success,
        // on error and on disposal alike.
        compositeDisposable.add(
                gateway.validateAccountFromServer(gateway.getAuth(), "1", senderIDNo,
                        senderFirstName, senderLastName, receiverFullName, receiverLastName, receiverCountryId,
                        "1", bankCode, accountNumber, "10000.0",
                        bankName, branchId, partnerAlias, "", bankId, countryCode, paymentMethod)
                        .doOnSubscribe(disposable -> view.showProgress())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(view::hideProgress)
                        .subscribeWith(new AccountValidationObserver())
        );
    }

    /**
     * Interprets the account check: a pass leads to the edit, a correction list leads to a prompt,
     * and anything else is shown as an error on the account field.
     */
    public class AccountValidationObserver extends GenericApiObserverResponseV2<List<AccountValidationCorrectionData>> {
        @Override
        protected void onSuccess(GenericResponseDataModel<List<AccountValidationCorrectionData>> value) {
            // A null response is ignored, leaving the screen as it is.
            if (value == null)
                return;
            // The account field error is cleared before the edit request is sent.
            if (value.getErrorCode().equalsIgnoreCase("0")) {
                view.setErrorOnWidgetAccountNo(null);
                updateRecipientInfo();
            } else {
                // A non-empty correction list triggers a prompt whose name comes from
                // getValidNameFromAccountValidation. Confirming hands the list to
                // updateAccountValidationCorrection, and cancelling does nothing.
                if (value.getData() != null && value.getData().size() > 0) {
                    view.promptAccountNoCorrection(getValidNameFromAccountValidation(value.getData()),
                            new AccountValidationFailDialog.AccountCorrectionListener() {
                                @Override
                                public void onConfirm() {
                                    updateAccountValidationCorrection(value.getData());
                                }

                                @Override
                                public void onCancel() {

                                }

                            });
                } else {
                    // With no corrections, the server message is shown on the account field and
                    // the view scrolls to that field.
                    view.setErrorOnWidgetAccountNo(value.getMsg());
                    view.scrollAccountNumberView();
                }
            }
        }

        @Override
        public void onFailed(String errorMessage) {
            view.showPopUpMessage(errorMessage, CustomAlertDialog.AlertType.FAILED, null);
        }

        @Override
        protected void onConnectionNotEstablished(String msg) {
            view.showPopUpMessage(msg, CustomAlertDialog.AlertType.FAILED, null);
        }

        @Override
        protected void unauthorizedAccess(String msg) {
            // For unauthorized access, logout runs only when the dialog is dismissed.
            view.showPopUpMessage(msg, CustomAlertDialog.AlertType.FAILED, dialog ->
                    view.logout());
        }

        @Override
        protected Type getDataType() {
            return TypeToken.getParameterized(List.class, AccountValidationCorrectionData.class).getType();
        }
    }

    /**
     * Handles the catalogue. Its progress hooks are empty, so no spinner appears for this request.
     */
    public class CountryServiceObserver extends CommonObserverResponse<List<CountryServiceModel>> {

        public CountryServiceObserver(Context context) {
            super(context);
        }

        @Override
        protected Type getDataType() {
            return TypeToken.getParameterized(List.class, CountryServiceModel.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<List<CountryServiceModel>> countryServiceModelGenericResponseDataModel) {
            // The catalogue goes to the validator before the widgets are seeded and before the
            // loop below looks up a country.
            if (countryServiceModelGenericResponseDataModel.getErrorCode().equalsIgnoreCase("0")) {
                validator.updateAvailableCountryServiceData(countryServiceModelGenericResponseDataModel.getData());
                seedExistingDatatoView();
                view.showMobilePrefixAndFlag(gateway.getMobilePrefixFromCountryCode(
                        validator.getRecipientDetail().getCountryCode()),
                        CountryFlagMapper.getFlagFromCountryCode(validator.getRecipientDetail().getCountryCode()));
                view.showCountrySelectionView(true);
                view.showPaymentSelectionView(true);
                // The first country whose code matches the recipient's, ignoring case, is
                // reselected; if none matches, the selection is left unchanged.
                for (CountryServiceModel countryService : countryServiceModelGenericResponseDataModel.getData()) {
                    if (countryService.getCountryCode().equalsIgnoreCase(validator.getRecipientDetail()
                            .getCountryCode())) {
                        validator.updateSelectedCountryWhileEditing(countryService);
                        break;
                    }
                }
                // Rules are fetched only when the stored payment method has an id. Its name is
                // copied into currentSelectedServiceType first, so the rules observer can label
                // the view.
                if (validator.getRecipientDetail().getPaymentMethod() != null && validator.getRecipientDetail().getPaymentMethod().getId() != null) {
                    String receiverCountryCode = validator.getRecipientDetail().getCountryId();
                    String selectedPaymentMethod = validator.getRecipientDetail().getPaymentMethod().getId();
                    currentSelectedServiceType = validator.getRecipientDetail().getPaymentMethod().getName();
                    getDynamicValidationAndDropDownList(receiverCountryCode, selectedPaymentMethod);
                }
            } else {
                // A non-"0" code is treated as fatal: the screen is closed once the message is
                // dismissed.
                view.showPopUpMessage(countryServiceModelGenericResponseDataModel.getMsg(),
                        CustomAlertDialog.AlertType.FAILED, dialog ->
                                view.exitView());
            }
        }

        @Override
        protected void onFailed(int errorCode, String msg) {
            if (errorCode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(errorCode, msg);
        }

        @Override
        protected void showProgressBar() {

        }

        @Override
        protected void hideProgressBar() {

        }
    }

    /**
     * Applies the rules fetched for a country and service type, or drops the payment method when
     * they cannot be loaded.
     */
    public class DynamicListObserver extends CommonObserverResponse<DynamicValidationModel> {

        public DynamicListObserver(Context context) {
            super(context);
        }

        @Override
        protected Type getDataType() {
            return TypeToken.getParameterized(DynamicValidationModel.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<DynamicValidationModel> resp) {
            // The rules model is stored in the validator before the rules are applied to the view
            // and before validateFieldsExplicitly runs over the fields.
            if (resp.getErrorCode().equalsIgnoreCase("0")) {
                view.updatePaymentMethodRelatedLabel(currentSelectedServiceType);
                validator.updateDynamicValidationModel(resp.getData());
                applyValidationRulesToView(resp.getData().getValidationRuleList());
                validator.validateFieldsExplicitly();
                if (hasPartnerChanged) {
                    validator.updateBankValidationWhenPartnerHasChanged();
                }
            } else {
                // The payment method is cleared both in the model and in the widget, and submit is
                // disabled, so the user must pick the method again.
                validator.getRecipientDetail().setPaymentMethod(null);
                view.updateValueToWidgetSelectedPaymentMethod(null);
                view.setSubmitButtonEnabled(false);
                view.showPopUpMessage(resp.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
            }
        }

        @Override
        protected void onFailed(int errorCode, String msg) {
            // A 401 only clears user data. Code -1 and every other code take the same path: they
            // drop the payment method and disable submit, with no dialog.
            if (errorCode == 401) {
                gateway.clearAllUserData();
            } else if (errorCode == -1) {
                validator.getRecipientDetail().setPaymentMethod(null);
                view.updateValueToWidgetSelectedPaymentMethod(null);
                view.setSubmitButtonEnabled(false);
            } else {
                validator.getRecipientDetail().setPaymentMethod(null);
                view.updateValueToWidgetSelectedPaymentMethod(null);
                view.setSubmitButtonEnabled(false);
            }
        }

        @Override
        protected void showProgressBar() {
            view.showProgress();
        }

        @Override
        protected void hideProgressBar() {
            view.hideProgress();
        }
    }

    /**
     * Copies each stored recipient field into its widget. The payment method is skipped when null,
     * the bank, account and branch are skipped when there is no agent, and the branch is skipped
     * when there is no branch.
     */
    private void seedExistingDatatoView() {
        view.updateValueToWidgetSelectedCountry(validator.getRecipientDetail().getCountry());
        view.showSelectedCountryFlag(CountryFlagMapper
                .getFlagFromCountryCode(validator.getRecipientDetail().getCountryCode()));
        view.updateValueToWidgetNativeCountry(validator.getRecipientDetail().getNativeCountry());
        view.showNativeCountryFlag(CountryFlagMapper
                .getFlagFromCountryCode(validator.getRecipientDetail().getNativeCountryCode()));
        if (validator.getRecipientDetail().getPaymentMethod() != null) {
            view.updateValueToWidgetSelectedPaymentMethod(validator.getRecipientDetail().getPaymentMethod().getName());
        }
        view.updateValueToWidgetIDNumber(validator.getRecipientDetail().getIdNumber());
        view.updateValueToWidgetFirstName(validator.getRecipientDetail().getFirstName());
        view.updateValueToWidgetMiddleName(validator.getRecipientDetail().getMiddleName());
        view.updateValueToWidgetLastName(validator.getRecipientDetail().getLastName());
        view.updateValueToWidgetFullName(validator.getRecipientDetail().getFullName());
        view.updateValueToWidgetLocalFirstName(validator.getRecipientDetail().getLocalFirstName());
        view.updateValueToWidgetLocalMiddleName(validator.getRecipientDetail()
                .getLocalMiddleName());
        view.updateValueToWidgetLocalLastName(validator.getRecipientDetail().getLocalLastName());
        view.updateValueToWidgetLocalFullName(validator.getRecipientDetail().getLocalFullName());
        // The mobile number is shown without its country prefix, which updateRecipientInfo adds
        // back on submit.
        view.updateValueToWidgetMobileNumber(
                removePrefixFromSelectedMobileNumber(
                        validator.getRecipientDetail().getMobile(),
                        validator.getRecipientDetail().getCountryCode()));
        view.updateValueToWidgetAddress(validator.getRecipientDetail().getAddress());
        view.updateValueToWidgetCity(validator.getRecipientDetail().getCity());
        view.updateValueToWidgetEmail(validator.getRecipientDetail().getEmail());
        view.updateValueToWidgetZipCode(validator.getRecipientDetail().getZipCode());
        view.updateValueToWidgetBSBCode(validator.getRecipientDetail().getBsbCode());
        view.updateValueToWidgetRoutingNo(validator.getRecipientDetail().getRoutingNumber());
        view.updateValueToWidgetPostalCode(validator.getRecipientDetail().getPostalCode());
        AgentV3Model agentModel = validator.getRecipientDetail().getAgent();
        if (agentModel != null) {
            view.updateValueToWidgetBankName(validator.getRecipientDetail().getAgent().getName());
            view.updateValueToWidgetAccountNo(agentModel.getAccountNo());
            BranchV3Model branchModel = agentModel.getBranch();
            if (branchModel != null)
                view.updateValueToWidgetBranchName(branchModel.getName());
        }
        view.updateValueToWidgetIDType(validator.getRecipientDetail().getIdType());
        view.updateValueToWidgetProvince(validator.getRecipientDetail().getState());
        view.updateValueToWidgetDistrict(validator.getRecipientDetail().getDistrict());
        view.updateValueToWidgetRelation(validator.getRecipientDetail().getRelationship());
        view.updateValueToWidgetTransferReason(validator.getRecipientDetail().getPurposeOfRemit());
    }

    private Observable<List<ValidationRuleModel>> getValidationRuleModel() {
        // Emits one empty list and then completes.
        return Observable.just(new ArrayList<>());
    }

    private String removePrefixFromSelectedMobileNumber(String mobileNumber, String countryCode) {
        // A null number or a null country code returns the number unchanged.
        if (mobileNumber == null || countryCode == null)
            return mobileNumber;

        // replace removes every occurrence of the prefix, not only a leading one. For example,
        // "+61412345678" with prefix "+61" becomes "412345678".
        return mobileNumber.replace(gateway.getMobilePrefixFromCountryCode(countryCode), "");
    }

}
