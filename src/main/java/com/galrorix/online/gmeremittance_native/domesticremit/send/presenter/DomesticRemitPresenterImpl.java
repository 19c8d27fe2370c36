/*
 * Presenter for the domestic money transfer screen. It loads transfer settings and payment sources
 * together, then checks each form field as the user edits it and reports errors and button states
 * to the view. It verifies the recipient account with the server, and asks for PIN or biometric
 * approval before it submits the transfer. The inner validator holds the form state, and every
 * server call and callback reads and writes it. Each request is added to one CompositeDisposable,
 * and its result comes back on the Android main thread through an inner observer class.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.send.presenter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.model.paymentsources.PaymentSourceDTO;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.paymentsources.PaymentSourceSelectionInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.BaseViewModel;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.banklistingdialog.BankIconMapper;
import com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.model.DomesticReciepientHistoryDetailDTO;
import com.galrorix.online.gmeremittance_native.domesticremit.send.model.DomesticAccountsDTO;
import com.galrorix.online.gmeremittance_native.domesticremit.send.model.DomesticBankDTO;
import com.galrorix.online.gmeremittance_native.domesticremit.send.model.DomesticReicipientInfoDTO;
import com.galrorix.online.gmeremittance_native.domesticremit.send.model.DomesticRemitRelatedInfoDTO;
import com.galrorix.online.gmeremittance_native.domesticremit.send.model.DomesticRemitTxnRequestBody;
import com.galrorix.online.gmeremittance_native.domesticremit.send.model.DomesticRemitTxnResponseDTO;
import com.galrorix.online.gmeremittance_native.domesticremit.send.model.KFTCBalanceCheckDTO;
import com.galrorix.online.gmeremittance_native.domesticremit.send.view.RecipientConfirmDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverDirectResponse;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.https.TransferObserverResponse;
import com.galrorix.online.gmeremittance_native.security.GMEAuthManager;
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthFailedResult;
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthSuccessResult;
import com.galrorix.online.gmeremittance_native.security.model.GMETxnParam;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.GenericThrowable;
import com.galrorix.online.gmeremittance_native.utils.https.HttpClientV2;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.List;

/**
 * Call getDomesticRemitRelatedInfo before any selection or send methods. Until its observer has
 * run, the service charges, bank lists and sender account are not set.
 */
public class DomesticRemitPresenterImpl extends BaseViewModel implements DomesticRemitPresenterInterface {
    /**
     * Holds every subscription this presenter starts, so they can all be disposed together.
     */
    private final CompositeDisposable compositeDisposable;
    /**
     * Not final, because setView can replace the view after construction. All callbacks and
     * observers read this field when they run, not when they are created.
     */
    private DomesticRemitContractInterface view;
    private final DomesticRemitGatewayInterface gateway;
    private final PaymentSourceSelectionInteractorInterface.PaymentSourceSelectionGatewayInterface paymentSourceSelectionGateway;
    private final DomesticRemitDataValidator domesticRemitDataValidator;
    /**
     * Inclusive upper bound for one transfer. An amount of exactly 6,500,000 passes, and 6,500,001
     * fails.
     */
    private final double MAX_SENDING_AMOUNT = 6500000.0;

    /**
     * Recipient bank list for the current sender type. It comes from the wallet list or the
     * general list in the loaded settings, and it stays null until the settings load.
     */
    private List<DomesticBankDTO> availableBankList;
    /**
     * Sender accounts taken from the loaded transfer settings and returned as they are by
     * getAvailableSenderAccounts.
     */
    private List<DomesticAccountsDTO> availableAccountList;
    /**
     * Payment sources from the second request. Non-autodebit entries get the wallet number as
     * their masked account number before the view sees them.
     */
    private List<PaymentSourceDTO> paymentSourceList;
    /**
     * Time left on the auth countdown, passed into GMETxnParam. It stays -1 until the view calls
     * updateRemainingCountDownValue.
     */
    private long countDownRemainingValue;

    /**
     * Result of the combined settings and payment source load. onSenderAccountSelected swaps the
     * bank list only when this is non-null.
     */
    private DomesticRemitPresenterImpl.DomesticRelatedData mDomesticRelatedData;

    public DomesticRemitPresenterImpl(final DomesticRemitContractInterface view, final DomesticRemitGatewayInterface gateway,
                                      PaymentSourceSelectionInteractorInterface.PaymentSourceSelectionGatewayInterface paymentSourceSelectionGateway) {

        this.view = view;
        this.gateway = gateway;
        this.paymentSourceSelectionGateway = paymentSourceSelectionGateway;
        domesticRemitDataValidator = new DomesticRemitDataValidator();
        // -1 is the value used until the view reports a real countdown.
        countDownRemainingValue = -1;
        compositeDisposable = new CompositeDisposable();

    }

    @Override
    public void setView(DomesticRemitContractInterface view) {
        this.view = view;
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onViewNotReady() {

    }

    @Override
    public void getDomesticRemitRelatedInfo() {
        // zip emits a DomesticRelatedData only after both requests have emitted, and an error from
        // either one ends the combined stream. doOnSubscribe comes after subscribeOn, so the
        // keyboard is hidden on the thread that subscribes, not on the io thread.
        compositeDisposable.add(Observable.zip(getDomesticTransferRelatedData(), getPaymentSourcesList(), DomesticRelatedData::new)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.hideKeyBoard())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DomesticRelatedDataObserverV2(view.getContext()))
        );
    }


    /**
     * Turns the raw response body into the settings DTO, or into a GenericThrowable that carries a
     * message for the user.
     */
    private Observable<DomesticRemitRelatedInfoDTO> getDomesticTransferRelatedData() {
        Type modelType = new TypeToken<GenericResponseDataModel<DomesticRemitRelatedInfoDTO>>() {
        }.getType();

        // The response body is read as a string and parsed with the shared deserializer against
        // the generic wrapper type built above.
        return this.gateway.getDomesticRelatedData(this.gateway.getAuth(), this.gateway.getUserIDNumber())
                .subscribeOn(Schedulers.io())
                .flatMap(responseBody -> {
                    GenericResponseDataModel<DomesticRemitRelatedInfoDTO> model =
                            HttpClientV2.getDeserializer().fromJson(responseBody.string(), modelType);
                    // Error code "0" means success. "5" is replaced with a local waiting message,
                    // and any other code passes the server's message through.
                    if (model.getErrorCode().equalsIgnoreCase("0")) {
                        return Observable.just(model.getData());
                    } else {
                        if (model.getErrorCode().equalsIgnoreCase("5")) {
                            return Observable.error(new GenericThrowable(getStringfromStringId(R.string.waitinge_recent_request_text)));
                        } else {
                            return Observable.error(new GenericThrowable(model.getMsg()));
                        }

                    }
                });
    }

    /**
     * Same parse-and-map pattern as the settings request, but it has no special case for error
     * code "5".
     */
    private Observable<List<PaymentSourceDTO>> getPaymentSourcesList() {
        Type modelType = new TypeToken<GenericResponseDataModel<List<PaymentSourceDTO>>>() {
        }.getType();

        return paymentSourceSelectionGateway.getAvailablePaymentSource(this.gateway.getAuth(), this.gateway.getUserIDNumber())
                .subscribeOn(Schedulers.io())
                .flatMap(responseBody -> {
                    GenericResponseDataModel<List<PaymentSourceDTO>> model =
                            HttpClientV2.getDeserializer().fromJson(responseBody.string(), modelType);
                    if (model.getErrorCode().equalsIgnoreCase("0")) {
                        return Observable.just(model.getData());
                    } else {
                        return Observable.error(new GenericThrowable(model.getMsg()));
                    }
                });


    }

    @Override
    public void updateRemainingCountDownValue(long remaining) {
        this.countDownRemainingValue = remaining;
    }

    @Override
    public void promptPinAndPerformTransaction() {
        // Reads the selected account and send amount from the validator, so a sender account must
        // already be selected. enableFallbackAuth and the countdown value are attached before the
        // prompt.
        GMETxnParam gmeTxnParam = new GMETxnParam(domesticRemitDataValidator.selectedSenderAccount.getType(),
                domesticRemitDataValidator.sendAmount, domesticRemitDataValidator.selectedSenderAccount.getKftcAccountId())
                .enableFallbackAuth().withCountdownTimer(countDownRemainingValue);

        // The view's context is cast to AppCompatActivity, so this presenter only works with an
        // activity-backed view.
        GMEAuthManager.getGmeAuthManager((AppCompatActivity) view.getContext()).fromPaymentSource(gmeTxnParam)
                .setListener(new GMEAuthManager.GMEAuthListener() {
                    @Override
                    public void onGMEAuthSuccess(GMEAuthSuccessResult result) {
                        // The auth result string is sent as the transaction password, together
                        // with whether biometrics were used.
                        performSendMoneyTransaction(result.getResult(), result.isBiometricUsed());
                    }

                    @Override
                    public void onGMEAuthFailed(GMEAuthFailedResult result) {
                        // Progress is hidden on failure and on cancel, because no transfer request
                        // follows either of them.
                        view.hideProgress();
                        view.showToastMessage(result.getFailedReason());
                    }

                    @Override
                    public void onGMEAuthCancelled() {
                        view.hideProgress();
                    }
                }).advancePrompt();
    }

    /**
     * Builds the transfer body from the validator's current state. bankAcNo and recipientFullName
     * hold values only while their fields last passed validation, and null otherwise.
     */
    private void performSendMoneyTransaction(String txnPassword, boolean isBiometricUsed) {
        DomesticRemitTxnRequestBody body = new DomesticRemitTxnRequestBody();
        body.setCustomerId(this.gateway.getUserIDNumber());
        body.setUserId(this.gateway.getUserID());
        body.setFintechUseNo(domesticRemitDataValidator.selectedSenderAccount.getFintechUseNo());
        body.setSentAmount(domesticRemitDataValidator.sendAmount);
        body.setRecipientBankCode(domesticRemitDataValidator.selectedRecipientBank.getBankCode());
        body.setRecipientAccountNo(domesticRemitDataValidator.bankAcNo);
        body.setRecipientName(domesticRemitDataValidator.recipientFullName);
        // The phone number sent is the logged-in user's own msisdn, taken from the gateway, not
        // the recipient number the form collects.
        body.setRecipientPhone(this.gateway.getUserMsisdn());
        body.setIsUseBiometric(isBiometricUsed);
        body.setTxnPassword(txnPassword);
        body.setKftcAccountId(domesticRemitDataValidator.selectedSenderAccount.getKftcAccountId());
        body.setType(domesticRemitDataValidator.selectedSenderAccount.getType());
        // The memo is read straight from the view when the send happens. The validator does not
        // store it.
        body.setMemo(view.getMemo());
        compositeDisposable.add(
                this.gateway.doDomesticTransaction(this.gateway.getAuth(), body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DomesticRemitTxnObserverDomesticRemitTxnObserver(view.getContext()))
        );
    }

    @Override
    public List<DomesticBankDTO> getAvailableRecipientBankList() {
        return this.availableBankList;
    }

    @Override
    public List<DomesticAccountsDTO> getAvailableSenderAccounts() {
        return this.availableAccountList;
    }

    /**
     * Each sender change resets the recipient bank, so a bank picked for one sender type cannot
     * carry over to the other.
     */
    @Override
    public void onSenderAccountSelected(PaymentSourceDTO senderAccount) {
        // This runs first because it sets selectedSenderAccount, which checkBalance reads, and
        // because it clears the old balance before a new one arrives.
        domesticRemitDataValidator.validateSenderAccount(senderAccount);
        if (mDomesticRelatedData != null && mDomesticRelatedData.getDomesticRelatedData() != null) {

            if ("wallet".equalsIgnoreCase(senderAccount.getType())) {
                // do check balance if it's transfer from wallet
                checkBalance();
                // Wallet senders get their own bank list from the settings. All other types use
                // the general list.
                availableBankList = mDomesticRelatedData.getDomesticRelatedData().getBankListForWallet();
            } else {
                availableBankList = mDomesticRelatedData.getDomesticRelatedData().getBankList();
            }
        }

        // A bank DTO whose code is null still passes the null check in validateRecipientBank, but
        // it leaves isValidRecipientBank false. That clears the selection without showing the
        // empty-bank error.
        DomesticBankDTO domesticBankDTO = new DomesticBankDTO();
        domesticBankDTO.setRowId(null);
        domesticBankDTO.setBankName(null);
        domesticBankDTO.setBankCode(null);
        onRecipientBankSelected(domesticBankDTO);
    }

    @Override
    public void onSendingAmountChanged(String amount) {
        // validateSendAmount also updates the deduction text and the submit button, and the
        // boolean it returns picks the branch below.
        boolean isValidAmount = domesticRemitDataValidator.validateSendAmount(amount);
        if (isValidAmount) {
            onValidAmountInputbyUser();
        } else {
            view.enableVerifyBankButton(false);
        }
    }


    @Override
    public void onRecipientBankSelected(DomesticBankDTO domesticBankDTO) {
        // The account number is checked again after the bank changes, because the length rules
        // depend on the bank code. bankAccountNumberForCheck is the last raw input, even if it was
        // invalid.
        domesticRemitDataValidator.validateRecipientBank(domesticBankDTO);
        domesticRemitDataValidator.validateRecipientBankAccNo(domesticRemitDataValidator.bankAccountNumberForCheck);
        // The view gets one combined flag that needs both the bank and the account number to be
        // valid.
        view.onRecipientBankAndAccountNoValidated(domesticRemitDataValidator.isValidBankAcNo && domesticRemitDataValidator.isValidRecipientBank);
    }

    @Override
    public void onRecipientBankAcNoChanged(String recipientBankAcNo) {
        // The result can change the submit button state, because this validation ends by calling
        // validateAll.
        domesticRemitDataValidator.validateRecipientBankAccNo(recipientBankAcNo);
        view.onRecipientBankAndAccountNoValidated(domesticRemitDataValidator.isValidBankAcNo && domesticRemitDataValidator.isValidRecipientBank);
    }

    @Override
    public void onRecipientNameChanged(String recipientName) {
        domesticRemitDataValidator.validateRecipientFullName(recipientName);
    }

    @Override
    public void onRecipientMobileNoChanged(String recipientMobileNo) {
        domesticRemitDataValidator.validateRecipientMobileNumber(recipientMobileNo);
    }

    /**
     * selectedRecipientBank and bankAcNo must be set, which is only true after both the bank and
     * the account number have passed validation.
     */
    @Override
    public void getRecipientDetailOnAccountNoValidated() {
        compositeDisposable.add(
                this.gateway.verifyKFTCBank(this.gateway.getAuth(), this.gateway.getUserIDNumber(),
                        domesticRemitDataValidator.selectedRecipientBank.getBankCode(), domesticRemitDataValidator.bankAcNo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new VerifyKFTCAccountObserver(view.getContext()))
        );
    }


    @Override
    public void onValidAmountInputbyUser() {
        // Shows the extra views whenever the amount is valid. The other flags below decide the
        // button states.
        view.showViewDependentOnSenderBankAndAmount(true);
        // The OK button is shown only while the full form is still incomplete, so it is hidden
        // once areAllFormValid returns true.
        view.showOkButton(!domesticRemitDataValidator.areAllFormValid());
        // The verify-bank button needs a valid amount, bank and account number. Name and mobile
        // number are not checked here.
        view.enableVerifyBankButton(domesticRemitDataValidator.isValidSendAmount && domesticRemitDataValidator.isValidRecipientBank && domesticRemitDataValidator.isValidBankAcNo);
    }


    @Override
    public void onRecipientSelectedFromHistory(DomesticReciepientHistoryDetailDTO selectedHistoryItem) {
        // The history entry's bank is validated here. The account number is only passed to the
        // widget, so isValidBankAcNo still holds the result of the last account number check.
        domesticRemitDataValidator.validateRecipientBank(selectedHistoryItem.getBank());
        // The name and memo are cleared so they can be filled again after this recipient is
        // verified.
        view.updateWidgetFullName("");
        view.updateWidgetMemo("");
        view.updateWidgetAccountNo(selectedHistoryItem.getRecipientAccount());
        // Unlike the other bank and account callbacks, this flag also requires a valid send
        // amount.
        view.onRecipientBankAndAccountNoValidated(domesticRemitDataValidator.isValidBankAcNo && domesticRemitDataValidator.isValidRecipientBank && domesticRemitDataValidator.isValidSendAmount);

    }

    /**
     * Needs selectedSenderAccount to be set. The balance that comes back goes through
     * PaymentAccountBalanceObserver into the validator.
     */
    @Override
    public void checkBalance() {
        compositeDisposable.add(
                this.gateway.checkPaymentAccountBalance(this.gateway.getAuth(),
                        this.gateway.getUserIDNumber(), domesticRemitDataValidator.selectedSenderAccount.getFintechUseNo(),
                        domesticRemitDataValidator.selectedSenderAccount.getType())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new PaymentAccountBalanceObserver(view.getContext()))
        );
    }

    /**
     * Concatenates the user's first name and last name, used to fill the memo field.
     */
    private String getUserFullName() {
        // A null or empty part is skipped. Non-empty parts are joined with no separator, so first
        // name "Kim" and last name "Lee" give "KimLee".
        String fullName = "";
        if (this.gateway.getUserFirstName() != null &&
                !this.gateway.getUserFirstName().isEmpty()) {
            fullName += this.gateway.getUserFirstName();
        }
        if (this.gateway.getUserLastName() != null &&
                !this.gateway.getUserLastName().isEmpty()) {
            fullName += this.gateway.getUserLastName();
        }
        return fullName;
    }

    /**
     * Holds every form value and validity flag. Each validate method updates its own field and
     * then calls validateAll, which pushes areAllFormValid to the submit button.
     */
    class DomesticRemitDataValidator {

        /**
         * The last raw account number input, kept even when invalid, so a bank change can check it
         * again.
         */
        private String bankAccountNumberForCheck = "";
        private PaymentSourceDTO selectedSenderAccount = null;
        /**
         * The amount after comma removal. It is stored even when the amount fails validation.
         */
        private String sendAmount = null;
        private DomesticBankDTO selectedRecipientBank = null;
        /**
         * Set only when the account number passes the rules for the selected bank. It is null
         * otherwise.
         */
        private String bankAcNo = null;
        private String recipientFullName = null;
        private String recipientMobileNumber = null;
        /**
         * Null until a balance check succeeds, and reset to null on every sender account change.
         * While it is null, the balance comparison is skipped.
         */
        private String currentBalance = null;
        /**
         * Charge for autodebit senders. serviceChargeWallet below is used for every other type.
         */
        private String serviceCharge = null;
        private String serviceChargeWallet = null;

        private boolean isValidSenderAccount = false;
        private boolean isValidSendAmount = false;
        private boolean isValidRecipientBank = false;
        private boolean isValidBankAcNo = false;
        private boolean isValidFullName = false;
        private boolean isValidRecipientMobileNumber = true;

        public DomesticRemitDataValidator() {
        }

        public PaymentSourceDTO getSelectedSenderAccount() {
            return selectedSenderAccount;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setServiceCharge(String serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public void validateSenderAccount(PaymentSourceDTO senderAccount) {
            // The old balance belonged to the previous account, so it is dropped before the new
            // one is applied.
            currentBalance = null;
            if (senderAccount == null) {
                view.setErrorOnWidgetSenderAccount("Please select an account");
                view.showSelectedSenderAccount("");
                isValidSenderAccount = false;
            } else {
                this.selectedSenderAccount = senderAccount;
                view.setErrorOnWidgetSenderAccount(null);
                view.showSelectedSenderAccount(senderAccount.toString());
                isValidSenderAccount = true;

                // update service charge
                String chargeStr;
                // The charge is chosen by sender type before it is shown as text with the KRW
                // suffix.
                if ("autodebit".equalsIgnoreCase(selectedSenderAccount.getType())) {
                    chargeStr = serviceCharge;
                } else {
                    chargeStr = serviceChargeWallet;
                }
                String strCharge = getStringfromStringId(R.string.transfer_charge_text) + ": " + Utils.formatCurrencyWithoutTruncatingDecimal(chargeStr) + " KRW";
                view.updateServiceCharge(strCharge);

                // validate again the current amount input when sender account changes
                if (sendAmount != null && sendAmount.length() > 0) {
                    // The amount is checked again because the charge, and so the deduction total,
                    // depends on the new sender type.
                    validateSendAmount(sendAmount);
                }

            }
            validateAll();
            // The balance button comes back on each call, since any earlier balance has just been
            // cleared.
            view.showCheckBalanceButton(true);
        }

        public boolean validateSendAmount(String amt) {
            //remove comma from amt
            amt = Utils.removeCommaFromAmount(amt);
            double theAmt = 0;
            // Null or empty input counts as 0, so it fails the minimum check below.
            if (amt != null && amt.length() > 0) theAmt = Double.parseDouble(amt);

            // Stored before the range checks, so later balance checks and resends use the latest
            // input.
            this.sendAmount = amt;

            // The valid range is 100 to MAX_SENDING_AMOUNT, both ends included. For example, 99
            // fails here and 100 passes.
            if (theAmt < 100) {
                view.setErrorOnWidgetAmount(getStringfromStringId(R.string.amount_minimum_error_text));
                view.showDeductionAmount("");
                isValidSendAmount = false;
            } else if (theAmt > MAX_SENDING_AMOUNT) {
                view.setErrorOnWidgetAmount(getStringfromStringId(R.string.amount_max_error_text));
                view.showDeductionAmount("");
                isValidSendAmount = false;
            } else {
                view.setErrorOnWidgetAmount(null); // reset the error widget
                isValidSendAmount = true;
                // calculate will deduct amount
                calcDeductionAmount();
                validateCurrentBalanceWithSendingAmount();
            }
            validateAll();
            return isValidSendAmount;
        }

        /**
         * Needs selectedSenderAccount to be set, because the charge depends on the sender type.
         */
        private void calcDeductionAmount() {

            // calculate will deduct amount
            String chargeStr;
            if ("autodebit".equalsIgnoreCase(selectedSenderAccount.getType())) {
                chargeStr = serviceCharge;
            } else {
                chargeStr = serviceChargeWallet;
            }
            // Example: an amount of 10000 with a charge of 500 gives 10500. The BigDecimal plain
            // string drops trailing zeros before formatting, so a whole number shows no ".0".
            double deduction = Utils.formatCurrencyForComparision(this.sendAmount) + Utils.formatCurrencyForComparision(chargeStr);
            // The "ooo" placeholder in the localized text is replaced with the formatted total.
            String deductionStr = Utils.formatCurrency(new BigDecimal(deduction).stripTrailingZeros().toPlainString());
            // Html.fromHtml turns the &#8226; entity into a bullet character, and toString then
            // drops any styling.
            Spanned styledText = Html.fromHtml("&#8226;" + " " + getStringfromStringId(R.string.will_deduct_info_text).replace("ooo", deductionStr));
            view.showDeductionAmount(styledText.toString());
        }

        public void validateRecipientBank(DomesticBankDTO bank) {
            // Stored even when null, so the account number rules see the same bank the user sees.
            this.selectedRecipientBank = bank;
            if (bank == null) {
                view.setErrorOnWidgetRecipientBank(getStringfromStringId(R.string.bank_empty_error));
                view.showSelectedRecipientBankNameAndIcon(null, 0);
                isValidRecipientBank = false;
            } else {
                view.setErrorOnWidgetRecipientBank(null);
                view.showSelectedRecipientBankNameAndIcon(bank.getDisplayName(), BankIconMapper.getBankIconFromBankCode(bank.getBankCode()));
                // A bank object without a code shows its name but stays invalid.
                // onSenderAccountSelected relies on this to reset the choice.
                if (bank.getBankCode() == null) {
                    isValidRecipientBank = false;
                } else {
                    isValidRecipientBank = true;
                }
            }
            validateAll();
        }

        /**
         * rules for bank code 999:
         * *9424 – 13 digits account
         * *0664 - 14 digits account
         * *2 – 7 digits account
         * other banks need at least 9 digits.
         */

        public void validateRecipientBankAccNo(String bankAcNo) {
            // Kept whether valid or not, so validateRecipientBank can check the same input again.
            bankAccountNumberForCheck = bankAcNo;
            // The special prefix and length rules apply only when the bank code is exactly "999".
            // Any other or missing bank uses the minimum length rule in the else branch.
            if (selectedRecipientBank != null && !TextUtils.isEmpty(selectedRecipientBank.getBankCode()) && "999".equals(selectedRecipientBank.getBankCode())) {
                if (TextUtils.isEmpty(bankAcNo)) {
                    view.setErrorOnWidgetBankAccountNo(getStringfromStringId(R.string.account_number_empty_error));
                    isValidBankAcNo = false;
                    this.bankAcNo = null;
                } else {
                    // Example: "9424" followed by 9 more digits, 13 characters in all, passes. The
                    // same prefix with 12 characters falls through to the error.
                    if (bankAcNo.length() >= 4 && "9424".equals(bankAcNo.substring(0, 4)) && bankAcNo.length() == 13) {
                        view.setErrorOnWidgetBankAccountNo(null);
                        isValidBankAcNo = true;
                        this.bankAcNo = bankAcNo;
                    } else if (bankAcNo.length() >= 4 && "0664".equals(bankAcNo.substring(0, 4)) && bankAcNo.length() == 14) {
                        view.setErrorOnWidgetBankAccountNo(null);
                        isValidBankAcNo = true;
                        this.bankAcNo = bankAcNo;
                    } else if (bankAcNo.length() >= 2 && "2".equals(bankAcNo.substring(0, 1)) && bankAcNo.length() == 7) {
                        view.setErrorOnWidgetBankAccountNo(null);
                        isValidBankAcNo = true;
                        this.bankAcNo = bankAcNo;
                    } else {
                        view.setErrorOnWidgetBankAccountNo(getStringfromStringId(R.string.check_account_number_text));
                        isValidBankAcNo = false;
                        this.bankAcNo = null;
                    }
                }
            } else {
                // Outside bank 999, any input of 9 or more characters passes. Only the length is
                // checked here, not the characters.
                if (bankAcNo == null || bankAcNo.length() < 1) {
                    view.setErrorOnWidgetBankAccountNo(getStringfromStringId(R.string.account_number_empty_error));
                    isValidBankAcNo = false;
                    this.bankAcNo = null;
                } else if (bankAcNo.length() < 9) {
                    view.setErrorOnWidgetBankAccountNo(getStringfromStringId(R.string.min_length_account_error_text));
                    isValidBankAcNo = false;
                    this.bankAcNo = null;
                } else {
                    view.setErrorOnWidgetBankAccountNo(null);
                    isValidBankAcNo = true;
                    this.bankAcNo = bankAcNo;
                }
            }
            validateAll();
        }

        public void validateRecipientFullName(String fullName) {
            // Any non-empty string passes, and an empty or null name clears the stored value.
            if (fullName == null || fullName.length() < 1) {
                view.setErrorOnWidgetFullName(getStringfromStringId(R.string.empty_field_error_text));
                isValidFullName = false;
                this.recipientFullName = null;
            } else {
                view.setErrorOnWidgetFullName(null);
                isValidFullName = true;
                this.recipientFullName = fullName;
            }
            validateAll();
        }

        public void validateRecipientMobileNumber(String recipientMobileNumber) {
            // the mobile number is always treated as valid
            this.recipientMobileNumber = recipientMobileNumber;
            validateAll();
        }

        // check that the sending amount plus the service charge does not exceed the current balance
        public void validateCurrentBalanceWithSendingAmount() {
            // Runs only when both the balance and the amount are known. If either is missing,
            // isValidSendAmount keeps its earlier value and no error changes.
            if (currentBalance != null && currentBalance.length() >= 1 && sendAmount != null && sendAmount.length() >= 1) {
                double theBalance = Double.parseDouble(currentBalance);
                double theSending = Double.parseDouble(sendAmount);

                double deduct = 0;
                // Without a selected sender the charge stays 0. The sender type picks the
                // autodebit charge or the wallet charge.
                if (selectedSenderAccount != null) {
                    if (selectedSenderAccount.isAccountAutoDebitType()) {
                        if (serviceCharge != null && serviceCharge.length() > 0) {
                            deduct = Double.parseDouble(serviceCharge);
                        }
                    } else {
                        if (serviceChargeWallet != null && serviceChargeWallet.length() > 0) {
                            deduct = Double.parseDouble(serviceChargeWallet);
                        }
                    }
                }

                // Example: balance 10000, amount 9000 and charge 500 give a total of 9500, which
                // passes. An amount of 9600 gives 10100, which is over the balance and sets the
                // insufficient error.
                double total = theSending + deduct;

                // if it's still 0, return
                if (total == 0) {
                    view.setErrorOnWidgetAmount(null);
                    isValidSendAmount = false;
                    view.showDeductionAmount("");
                    return;
                }

                // This method never calls validateAll. Callers must call it afterwards so that the
                // submit button reflects this result.
                if (total > theBalance) {
                    view.setErrorOnWidgetAmount(getStringfromStringId(R.string.insufficient_amount_error_text));
                    isValidSendAmount = false;
                } else {
                    view.setErrorOnWidgetAmount(null);
                    isValidSendAmount = true;
                }
            }
        }

        private void validateAll() {
            // Every validate method ends here, so the submit button always follows the latest
            // combined flags.
            view.enableSubmitButton(areAllFormValid());
        }

        /**
         * All six flags must be true. The mobile number flag starts true, so an empty mobile field
         * does not block submit.
         */
        public boolean areAllFormValid() {
            return isValidSenderAccount && isValidSendAmount
                    && isValidRecipientBank && isValidBankAcNo &&
                    isValidFullName && isValidRecipientMobileNumber;
        }

        /**
         * Writes each validity flag to the debug log, one per line, for checking why submit stays
         * disabled.
         */
        public void log() {
            Log.d(getClass().getSimpleName(), "\n" +
                    "isValidSenderAccount=" + isValidSenderAccount + "\n" +
                    "isValidSendAmount=" + isValidSendAmount + "\n" +
                    "isValidRecipientBank=" + isValidRecipientBank + "\n" +
                    "isValidBankAcNo=" + isValidBankAcNo + "\n" +
                    "isValidFullName=" + isValidFullName + "\n" +
                    "isValidRecipientMobileNumber=" + isValidRecipientMobileNumber);
        }

        public void setWalletServiceCharge(String serviceChargeWallet) {
            this.serviceChargeWallet = serviceChargeWallet;
        }
    }


    /**
     * Handles the account verification response. It shows the server-confirmed recipient name for
     * the user to accept before the rest of the form appears.
     */
    public class VerifyKFTCAccountObserver extends CommonObserverResponse<DomesticReicipientInfoDTO> {

        public VerifyKFTCAccountObserver(Context context) {
            super(context);
        }

        @Override
        protected Type getDataType() {
            return TypeToken.getParameterized(DomesticReicipientInfoDTO.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<DomesticReicipientInfoDTO> response) {
            // On success the server returns the account holder's name. It fills the "ooo"
            // placeholder in the confirmation message.
            if (response.getErrorCode().equalsIgnoreCase("0")) {
                DomesticReicipientInfoDTO domesticReicipientInfoDTO = response.getData();

                String message = getStringfromStringId(R.string.check_recipient_name_text)
                        .replace("ooo", domesticReicipientInfoDTO.getRecipientName())
                        ;
                view.promptToConfirmRecipientName(domesticReicipientInfoDTO.getRecipientName(), message, new RecipientConfirmDialog.RecipientConfirmDialogListener() {
                    @Override
                    public void onPositiveBtnPressed() {
                        // show other views
                        view.showViewDependentOnBankAccountNo(true);
                        // set the value to widgets
                        view.updateWidgetFullName(domesticReicipientInfoDTO.getRecipientName());
                        view.updateWidgetMemo(getUserFullName());
                    }
                    @Override
                    public void onNegativeBtnPressed() {
                    }
                });
            } else {
                // A non-zero error code in a successful HTTP response shows the server's message
                // in a failure popup.
                view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
            }
        }

        @Override
        protected void onFailed(int serverCode, String errorMessage) {
            // On 401 the stored user data is cleared, and then the same network error dialog is
            // shown as for other failures.
            if (serverCode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(serverCode, errorMessage);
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
     * Receives the sender account balance and feeds it into the validator, so the amount check
     * includes the balance.
     */
    public class PaymentAccountBalanceObserver extends CommonObserverResponse<KFTCBalanceCheckDTO> {

        public PaymentAccountBalanceObserver(Context context) {
            super(context);
        }

        @Override
        protected Type getDataType() {
            return TypeToken.getParameterized(KFTCBalanceCheckDTO.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<KFTCBalanceCheckDTO> response) {
            if (response.getErrorCode().equalsIgnoreCase("0")) {
                KFTCBalanceCheckDTO kftcBalanceCheckDTO = response.getData();
                String amt = kftcBalanceCheckDTO.getBalanceAmt();
                // Stored as the raw string, which validateCurrentBalanceWithSendingAmount later
                // parses as a double.
                domesticRemitDataValidator.setCurrentBalance(amt);

                view.showCurrentBalance(getStringfromStringId(R.string.available_balance_text) + ": " + Utils.formatCurrencyWithoutTruncatingDecimal(amt) + " KRW");
                // The balance button is hidden once a balance is known. A sender change shows it
                // again.
                view.showCheckBalanceButton(false);
                // The amount is checked against the new balance first, and then validateAll below
                // updates the submit button, because this check does not update the button itself.
                domesticRemitDataValidator.validateCurrentBalanceWithSendingAmount();

                // validate again the form after update the current balance
                domesticRemitDataValidator.validateAll();

            } else {
                view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
            }

        }

        @Override
        protected void onFailed(int serverCode, String errorMessage) {
            if (serverCode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(serverCode, errorMessage);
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
     * Handles the transfer submit response, including the case where the result is unclear and the
     * user is sent to the transaction history.
     */
    public class DomesticRemitTxnObserverDomesticRemitTxnObserver extends TransferObserverResponse<DomesticRemitTxnResponseDTO> {

        public DomesticRemitTxnObserverDomesticRemitTxnObserver(Context context) {
            super(context);
        }

        @Override
        protected Type getDataType() {
            return TypeToken.getParameterized(DomesticRemitTxnResponseDTO.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<DomesticRemitTxnResponseDTO> response) {
            if (response != null) {
                String errCode = response.getErrorCode();
                if ("0".equalsIgnoreCase(errCode)) {
                    // Success needs a non-empty transaction number. Without one, the user gets a
                    // retry message instead of the success screen.
                    if (response.getData().getTranNo() != null && !TextUtils.isEmpty(response.getData().getTranNo())) {
                        view.onDomesticRemitSuccess(response.getData().getTranNo());
                    } else {
                        view.showPopUpMessage("Please try again. tranNo is empty", CustomAlertDialog.AlertType.FAILED, null);
                    }
                }else if ("404".equals(errCode)) {
                    // Error code "404" shows a receipt-check popup. On closing, a transaction
                    // number opens the success screen, and without one the transaction history
                    // opens.
                    view.showPopUpMessage(getStringfromStringId(R.string.check_receipt_text), CustomAlertDialog.AlertType.DOMESTIC_REMIT_404, type -> {
                        // if tranNo is provided when status code 404 return
                        if (response.getData() != null && !TextUtils.isEmpty(response.getData().getTranNo())) {
                            view.onDomesticRemitSuccess(response.getData().getTranNo());
                        } else {
                            view.startTransactionHistory(true);
                        }
                    });
                } else {
                    // show message from server
                    view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
                }
            }
        }

        @Override
        protected void onFailed(int serverCode, String errorMessage) {
            // HTTP 401 clears user data, and HTTP 404 sends the user to the transaction history
            // after the popup. All other codes show the generic network error dialog.
            if (401 == serverCode) {
                gateway.clearAllUserData();
                view.showNetworkErrorDlg(serverCode, errorMessage);
            }else if (404 == serverCode) {
                view.showPopUpMessage(errorMessage, CustomAlertDialog.AlertType.DOMESTIC_REMIT_404, type -> {
                    view.startTransactionHistory(true);
                });
            }else {
                view.showNetworkErrorDlg(serverCode, errorMessage);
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
     * Pairs the two loaded results so that Observable.zip can pass them to the observer as one
     * value.
     */
    public static class DomesticRelatedData {
        DomesticRemitRelatedInfoDTO domesticRelatedData;
        List<PaymentSourceDTO> paymentSourceList;

        public DomesticRelatedData(DomesticRemitRelatedInfoDTO domesticRelatedData, List<PaymentSourceDTO> paymentSourceList) {
            this.domesticRelatedData = domesticRelatedData;
            this.paymentSourceList = paymentSourceList;
        }

        public DomesticRemitRelatedInfoDTO getDomesticRelatedData() {
            return domesticRelatedData;
        }

        public List<PaymentSourceDTO> getPaymentSourceList() {
            return paymentSourceList;
        }
    }

    /**
     * Applies the combined load result: it stores the data, sets the charges, picks the first
     * sender, chooses the bank list and updates the view.
     */
    public class DomesticRelatedDataObserverV2 extends CommonObserverDirectResponse<DomesticRelatedData> {

        public DomesticRelatedDataObserverV2(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(DomesticRelatedData response) {
            mDomesticRelatedData = response;
            // The charges are set before validateSenderAccount runs below, because that method
            // builds the charge text from them.
            domesticRemitDataValidator.setServiceCharge(response.getDomesticRelatedData().getServiceFee());
            domesticRemitDataValidator.setWalletServiceCharge(response.getDomesticRelatedData().getServiceFeeWallet());
            availableAccountList = response.getDomesticRelatedData().getAccountList();
            paymentSourceList = response.getPaymentSourceList();

            if (paymentSourceList != null) {
                for (PaymentSourceDTO paymentdto : paymentSourceList) {
                    // Non-autodebit sources get the wallet number as their masked account number
                    // before the list reaches the view.
                    if (!paymentdto.isAccountAutoDebitType()) {
                        paymentdto.setAccountNumMasked(gateway.getWalletNumber());
                    }
                }
            }

            // The decision rests on the payment source list being non-empty, and its first entry
            // is what gets auto-selected. If the list is empty, the popup's
            // callback closes the screen.
            if (paymentSourceList != null && paymentSourceList.size() >= 1) {
                // This must run before the wallet check below, because that check reads the sender
                // account set here.
                domesticRemitDataValidator.validateSenderAccount(paymentSourceList.get(0));
            } else {
                String warning = getStringfromStringId(R.string.doesnt_have_auto_debit_text);
                view.showPopUpMessage(warning, CustomAlertDialog.AlertType.ALERT, type -> {
                    // exit the view
                    view.exitView();
                });
            }

            // A sender must be selected for the balance check. Wallet senders also get the wallet
            // bank list, while every other case, including no sender, gets the general list.
            if(domesticRemitDataValidator.getSelectedSenderAccount() != null
                    && "wallet".equalsIgnoreCase(domesticRemitDataValidator.getSelectedSenderAccount().getType())){
                // do check balance if it's transfer from wallet
                checkBalance();
                availableBankList = response.getDomesticRelatedData().getBankListForWallet();
            }else {
                availableBankList = response.getDomesticRelatedData().getBankList();
            }

            // The list is passed even when it is empty or null, after the exit popup has been
            // queued.
            view.updatePaymentSourceList(paymentSourceList);
        }
        @Override
        protected void onFailed(int serverCode, String errorMessage) {
            // Failures in either zipped request end up here, and they do not clear user data.
            view.showNetworkErrorDlg(serverCode, errorMessage);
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
