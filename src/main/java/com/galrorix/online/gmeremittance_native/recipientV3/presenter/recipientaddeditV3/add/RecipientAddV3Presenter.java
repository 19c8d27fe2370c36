/*
 * Runs the add-recipient screen: it loads the country lists, fetches the validation rules for the
 * chosen service, checks the account and then posts the new recipient. Construction starts two
 * loads: the native country list and the country/service list. Picking a country and then a
 * service type fetches the dynamic validation rules for that pair. On submit, an account check
 * runs first when the validator asks for one; otherwise the recipient is posted directly. The
 * validator from the base class holds the recipient detail that every step reads and changes. All
 * subscriptions go into one CompositeDisposable that is disposed with the view, and the inner
 * observer classes write their results back through the outer view, validator and gateway.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientaddeditV3.add;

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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Extends the base presenter, which supplies the view and validator fields used here along with
 * shared helpers such as applyValidationRulesToView and checkStringNotEmpty.
 */
public class RecipientAddV3Presenter extends RecipientAddEditBaseV3Presenter {

    /**
     * Makes every network call and supplies the stored session values (auth, user id, user id
     * number, sender names) and the country-code-to-mobile-prefix lookup.
     */
    private final RecipientAddEditV3GatewayInterface gateway;
    /**
     * Collects every request this presenter starts, so onViewDestroyed can cancel them all with
     * one dispose call.
     */
    private final CompositeDisposable compositeDisposable;
    /**
     * Display text of the last chosen service type; it stays null until onServiceTypeSelected
     * runs. DynamicListObserver reads it when the rules response arrives, so the label shows
     * whichever type was chosen most recently at that moment.
     */
    private String currentSelectedServiceType;


    /**
     * The validator gets the same view, recipient model and gateway as this presenter. Both loads
     * start inside the constructor, so the view must already return a usable context; the two
     * requests run in parallel with no ordering between them.
     */
    public RecipientAddV3Presenter(RecipientAddEditV3GatewayInterface gateway,
                                   RecipientAddV3ContractInterface view, ReceiverInfoV3Model receiverInfoV3Model) {
        super(view,new RecipientDetailValidatorV3(view,receiverInfoV3Model,gateway,GmeApplication.getStringExtractor()));
        this.gateway = gateway;
        compositeDisposable = new CompositeDisposable();
        getNativeCountryList();
        getCountryServiceDetail();
    }

    /**
     * The result goes straight into the validator; errors are swallowed, so no dialog appears if
     * this list fails.
     */
    private void getNativeCountryList() {
        compositeDisposable.add(gateway.getNativeCountryList(this.view.getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(availableNativeCountryForSrcCountryDTOS ->
                        validator.updateAvailableNativeCountryList(availableNativeCountryForSrcCountryDTOS),
                        throwable -> {
                            // On failure the native country list is left as it was.
                        }));
    }

    /**
     * CountryServiceObserver handles the result: it enables country selection on success and
     * closes the screen on a server-side error.
     */
    private void getCountryServiceDetail() {
        compositeDisposable.add(gateway.getCountryServiceDetail(gateway.getAuth(),gateway.getUserID())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new CountryServiceObserver(view.getContext()))
        );
    }

    /**
     * Called once per service-type choice; a later choice starts a new request alongside any that
     * are still running, and each response is handled when it arrives.
     */
    private void getDynamicValidationAndDropDownList(String destinationCountry, String serviceTypeId){
        compositeDisposable.add(
                gateway.getDynamicValidationRules(gateway.getAuth(), gateway.getUserID(), destinationCountry, serviceTypeId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DynamicListObserver(view.getContext()))
        );
    }

    @Override
    public String getCurrentSelectedServiceType() {
        return currentSelectedServiceType;
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // Disposing cancels the country, rules, account check and add requests still running,
        // so their observers never reach the destroyed view.
        compositeDisposable.dispose();
    }

    /**
     * The old prefix is stripped before the new country is stored, so the mobile number no longer
     * carries the previous country's prefix. The prefix and flag are then read from the newly
     * stored country code, and the payment-type picker is shown.
     */
    @Override
    public void onCountryServiceSelected(CountryServiceModel selectedService) {
        validator.clearMobileNumberPrefixAndUpdate();
        validator.updateSelectedCountry(selectedService);
        view.showMobilePrefixAndFlag(gateway.getMobilePrefixFromCountryCode(validator.getRecipientDetail().getCountryCode()),
                CountryFlagMapper.getFlagFromCountryCode(validator.getRecipientDetail().getCountryCode()));
        view.showPaymentSelectionView(true);
    }

    @Override
    public void onServiceTypeSelected(ServiceTypeModel selectedService) {
        // The text is stored before the rules request starts, so the observer sees it when the
        // response comes in. The country id comes from the validator, which relies on a country
        // having been chosen first.
        validator.updateSelectedServiceType(selectedService);
        currentSelectedServiceType = selectedService.getText();
        getDynamicValidationAndDropDownList(validator.getRecipientDetail().getCountryId(),
                selectedService.getId());
    }

    @Override
    public String getMobilePrefixFromCountryCode(String countryCode){
        if(countryCode == null) return null;
        return gateway.getMobilePrefixFromCountryCode(countryCode);
    }

    @Override
    public String getSelectedCountryId() {
        return validator.getRecipientDetail().getCountryId();
    }

    /**
     * The validator decides whether the account check is needed. If it is, the recipient is posted
     * only from AccountValidationObserver after the server returns error code "0".
     */
    @Override
    public void onSubmitBtnPressed() {
        if(validator.requiresAccountValidation()) {
            performAccountValidation(validator.getRecipientDetail().getAgent().getAccountNo());
        } else {
            updateRecipientInfo();
        }
    }

    /**
     * Builds the final mobile number and posts the recipient.
     */
    private void updateRecipientInfo() {
        // The prefix step is skipped when the mobile is null or empty, and the number is posted as
        // it stands.
        if(validator.getRecipientDetail().getMobile() != null
                && validator.getRecipientDetail().getMobile().length() > 0) {
            //strip any existing prefix, then prepend the selected country's mobile prefix
            validator.clearMobileNumberPrefixAndUpdate();
            // After stripping, the gateway prefix is joined to the stored number with no
            // separator. For example, a prefix "+82" and a mobile "1012345678" give
            // "+821012345678", which is written back into the recipient detail before it is turned
            // into the post body.
            String newMobileNumber = gateway.getMobilePrefixFromCountryCode(validator.getRecipientDetail().getCountryCode())
                    + validator.getRecipientDetail().getMobile();
            validator.getRecipientDetail().setMobile(newMobileNumber);
        }
        // The post uses getUserIDNumber, while the country and rules requests use getUserID.
        compositeDisposable.add(gateway.addRecipient(gateway.getAuth(),
                gateway.getUserIDNumber(), validator.getRecipientDetailForPost())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ReceiverAddObserver(view.getContext())));
    }

    /**
     * Gathers sender and receiver details and asks the server to check the given account number.
     */
    private void performAccountValidation(String accountNo){
        String reference = gateway.getUserIDNumber();
        String firstName = gateway.getUserFirstName();
        String lastName = gateway.getUserLastName();
        String receiverFirstname = validator.getRecipientDetail().getFirstName();
        String receiverLastName = validator.getRecipientDetail().getLastName();
        String receiverCountryCode = validator.getRecipientDetail().getCountryCode();
        String receiverPayoutPartner = validator.getRecipientDetail().getPayoutPartner();

        // The middle name is appended to the first name. For example, "Ram", "B" and "Shah" are
        // sent as first name "Ram B" and last name "Shah".
        if(checkStringNotEmpty(validator.getRecipientDetail().getMiddleName())){
            receiverFirstname += (" " +validator.getRecipientDetail().getMiddleName());
        }

        // If the first or last name is empty and a full name exists, the full name replaces the
        // first name. The last name is still sent, as "" when null.
        if(!checkStringNotEmpty(receiverFirstname) || !checkStringNotEmpty(receiverLastName)) {
            //try using complete name if first/middle/last name is empty
            if(checkStringNotEmpty(validator.getRecipientDetail().getFullName())) {
                receiverFirstname = validator.getRecipientDetail().getFullName();
            }
        }

        // All four values start as empty strings, so when no bank matches the agent id they are
        // sent empty.
        String payoutcode = "";
        String agentcode = "";
        String brid = "";
        String agentName = "";
        PaymentBankModel selectedPaymentBank = validator.getAvailableDynamicValidationModel()
                .getBankFromId(validator.getRecipientDetail().getAgent().getId());
        // By default the bank code is used as both the payout code and the agent code. A selected
        // branch with a non-empty branch code replaces both and also supplies the branch id.
        if(selectedPaymentBank != null) {
            agentName = selectedPaymentBank.getId();
            payoutcode = selectedPaymentBank.getCode();
            agentcode = selectedPaymentBank.getCode();

            BankBranchDTO selectedBranch = validator.getSelectedBankBranch();
            if(selectedBranch != null && checkStringNotEmpty(selectedBranch.getBranchCode())) {
                payoutcode = selectedBranch.getBranchCode();
                agentcode = selectedBranch.getBranchCode();
                brid = selectedBranch.getBranchId();
            }
        }

        String amount = "10000.0";
        String countryId = validator.getRecipientDetail().getCountryId();
        String payOutMode = validator.getRecipientDetail().getPaymentMethod().getId();
        String receivlastName = receiverLastName == null ? "" : receiverLastName;

        // Progress shows when the subscription starts. doFinally hides it after success, error or
        // disposal, before any add request that the observer starts.
        compositeDisposable.add(gateway.validateAccountFromServer(gateway.getAuth(),"1",reference,firstName,lastName,
                receiverFirstname,receivlastName,receiverCountryCode,"1",
                agentcode,accountNo,amount,payoutcode,brid,receiverPayoutPartner,"",agentName,countryId,payOutMode)
        .doOnSubscribe(disposable -> view.showProgress())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(view::hideProgress)
        .subscribeWith(new AccountValidationObserver()));
    }


    /**
     * Handles the account check result in one of three ways: proceed to add, offer a name
     * correction, or mark the account field.
     */
    public class AccountValidationObserver extends GenericApiObserverResponseV2<List<AccountValidationCorrectionData>> {
        @Override
        protected void onSuccess(GenericResponseDataModel<List<AccountValidationCorrectionData>> response) {
            if (response != null) {
                // Error code "0" clears any earlier account-number error and goes on to post the
                // recipient.
                if (response.getErrorCode().equalsIgnoreCase("0")) {
                    //success re-call add recipient
                    view.setErrorOnWidgetAccountNo(null);
                    updateRecipientInfo();
                }  else if (response.getData() != null && response.getData().size() > 0) {
                    // name match didn't take place, prompt user to correct account number
                    view.promptAccountNoCorrection(getValidNameFromAccountValidation(response.getData()),
                            new AccountValidationFailDialog.AccountCorrectionListener() {
                                @Override
                                public void onConfirm() {
                                    updateAccountValidationCorrection(response.getData());
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    // With a non-zero code and no correction data, the server message is shown on
                    // the account number field, which is scrolled into view.
                    view.setErrorOnWidgetAccountNo(response.getMsg());
                    view.scrollAccountNumberView();
                }
            }
        }

        @Override
        protected Type getDataType() {
            // Tells the generic observer to parse data as a List of
            // AccountValidationCorrectionData.
            return TypeToken.getParameterized(List.class, AccountValidationCorrectionData.class).getType();
        }

        @Override
        public void onFailed(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED,null);
        }

        @Override
        protected void onConnectionNotEstablished(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED,null);
        }

        @Override
        protected void unauthorizedAccess(String unAuthAPIMessage) {
            // The failure dialog logs the user out once it is dismissed.
            view.showPopUpMessage(unAuthAPIMessage, CustomAlertDialog.AlertType.FAILED,
                    type -> view.logout());
        }
    }

    /**
     * Shows the result of posting the new recipient.
     */
    public class ReceiverAddObserver extends CommonObserverResponse<ReceiverInfoV3Model> {

        public ReceiverAddObserver(Context context) {
            super(context);
        }

        @Override
        protected Type getDataType() {
            return TypeToken.getParameterized(ReceiverInfoV3Model.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<ReceiverInfoV3Model> response) {
            if(response != null) {
                if (response.getErrorCode().equalsIgnoreCase("0")) {
                    // The success dialog's callback passes the new receiver id from the response
                    // to the view once the user closes it.
                    view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.SUCCESS,
                            type -> view.onAddSuccess(response.getData().getReceiverId()));
                } else {
                    view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED,
                            null);
                }
            }
        }

        @Override
        protected void onFailed(int statusCode, String message) {
            // A 401 clears stored user data before the network error dialog appears; every status
            // code shows that dialog.
            if(statusCode == 401)
                gateway.clearAllUserData();
            view.showNetworkErrorDlg(statusCode,message);
        }


        @Override
        protected void showProgressBar() {
        }

        @Override
        protected void hideProgressBar() {
        }
    }

    /**
     * Turns the country/service list response into the available choices.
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
        protected void onSuccess(GenericResponseDataModel<List<CountryServiceModel>> response) {


            if (response.getErrorCode().equalsIgnoreCase("0")) {
                // The list goes to the validator before country selection is enabled, so the
                // picker opens with data already in place.
                validator.updateAvailableCountryServiceData(response.getData());
                view.showCountrySelectionView(true);
            } else {
                // Any non-zero error code shows the message, and dismissing it closes the screen,
                // since no country can be picked.
                view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED,
                        type -> view.exitView());
            }
        }

        @Override
        protected void onFailed(int statusCode, String message) {
            // The 401 handling matches ReceiverAddObserver: user data is cleared and the network
            // error dialog is shown.
            if(statusCode == 401)
                gateway.clearAllUserData();
            view.showNetworkErrorDlg(statusCode,message);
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
     * Applies the validation rules returned for the chosen country and service type.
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
        protected void onSuccess(GenericResponseDataModel<DynamicValidationModel> response) {
            if (response.getErrorCode().equalsIgnoreCase("0")) {
                //update views based on validation rule list
                view.updatePaymentMethodRelatedLabel(currentSelectedServiceType);
                validator.updateDynamicValidationModel(response.getData());
                applyValidationRulesToView(response.getData().getValidationRuleList());
                validator.validateAll();
            } else {
                //reset payment method and show popup
                validator.getRecipientDetail().setPaymentMethod(null);
                view.updateValueToWidgetSelectedPaymentMethod(null);
                view.setSubmitButtonEnabled(false);
                view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED,
                        null);
            }
        }

        @Override
        protected void onFailed(int statusCode, String message) {
            // On 401 only the user data is cleared and the payment method is kept. Other failures
            // reset it as in the error branch above, and both paths show the network error dialog.
            if(statusCode == 401)
                gateway.clearAllUserData();
            else {
                validator.getRecipientDetail().setPaymentMethod(null);
                view.updateValueToWidgetSelectedPaymentMethod(null);
                view.setSubmitButtonEnabled(false);
            }
            view.showNetworkErrorDlg(statusCode,message);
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

}
