/*
 * Drives the send-money flow for one recipient and one payment account. It fetches payout modes,
 * branch lists, forex quotes and coupons through the gateways, keeps the chosen amounts, rate and
 * coupon, and submits the transaction after PIN or biometric authentication. Forex results and
 * coupon state reach the view through LiveData fields, while progress, errors and dialogs go
 * through the view contract. The usual path is subscribeToExRateData, getCouponRelatedData and
 * getForex, then setSendingAmount with the chosen quote, then promptPinAndPerformTransaction,
 * which calls performSendMoneyTransaction once authentication succeeds. Subscriptions made inside
 * the presenter share one CompositeDisposable that is disposed when the view is destroyed.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.presenter;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.base.BaseViewModel;
import com.galrorix.online.gmeremittance_native.couponV2.model.CouponDTO;
import com.galrorix.online.gmeremittance_native.couponV2.presenter.CouponV2InteractorInterface;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.ExchangeCalculationApiResponse;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.ExchangeCalculationModel;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2;
import com.galrorix.online.gmeremittance_native.https.CommonObserverDirectResponse;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3.ReceiverInfoV3Model;
import com.galrorix.online.gmeremittance_native.security.GMEAuthManager;
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthFailedResult;
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthSuccessResult;
import com.galrorix.online.gmeremittance_native.security.model.GMETxnParam;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyAPIRequestBody;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyRequiredDataV3;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyTransactionResponseBody;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.amountdetail.AmountDetailRelatedDataModel;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.amountdetail.BranchListApiResponse;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.amountdetail.RecipientCurrencyModel;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.AccountValidationApiResponse;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.BankBranchDTO;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.BankList;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.PayoutMode;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.PayoutModeApiResponse;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.verification.VerificationViewModel;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.amountdetail.AmountDetailSendMoneyFragment;
import com.galrorix.online.gmeremittance_native.service.ad.KakaoAdService;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter class for handling all mvp related actions
 * of the send money screen
 * */
public class SendMoneyV2Presenter extends BaseViewModel implements SendMoneyV2PresenterInterface, SendMoneyV2InteractorInterface {

    /**
     * Delay in milliseconds before clicks are re-enabled after a failed, cancelled or rejected
     * transaction attempt.
     */
    private static final int IGNORE_CLICK_DALLY_TIME = 2000;

    /**
     * Recipient taken from the required data at construction. Its country, payment method, agent
     * and ids feed the forex request, the verification summary and the final request body.
     */
    private final ReceiverInfoV3Model selectedRecipient;

    /**
     * Auto-debit account used as the payment source. Its type and account id go into
     * authentication and into the transaction request.
     */
    private final AutoDebitAccount selectedPaymentType;

    private final SendMoneyV2ContractInterface view;

    private final SendMoneyViewControlInterface viewControlInterface;

    private final SendMoneyV2GatewayInterface gateway;

    private final CouponV2InteractorInterface.CouponV2GatewayInterface couponGateway;

    /**
     * Holds the coupon, forex and transaction subscriptions so that onViewDestroyed can dispose
     * all of them at once.
     */
    private final CompositeDisposable compositeObservable;

    /**
     * Remaining countdown passed to the auth prompt. It starts at -1 and is updated only through
     * updateRemainingCountDownValue.
     */
    private long countDownRemainingValue;

    /**
     * Coupon choices, with a null placeholder at index 0 standing for "no coupon". Real coupons
     * start at index 1, which getSelectedCouponIndex and resetCouponData rely on.
     */
    private ArrayList<CouponDTO> couponList;

    /**
     * Null means no coupon is applied. It is cleared whenever a new quote arrives or the coupon
     * view is shown or hidden.
     */
    private CouponDTO selectedCoupon;

    /**
     * Latest successful forex result. calculateNetAppliedAmount and calculatedDiscountedServiceFee
     * read its service charge and collection amount, so a coupon can only be priced after one
     * quote has succeeded.
     */
    private ExchangeCalculationModel currentExchangeCalcResult;

    /**
     * Global data for final transaction request
     * */

    private String selectedSendingAmount = null;
    /**
     * Filled by setSendingAmount from the quote the user confirms, and read when the verification
     * summary and the transaction request are built.
     */
    private String selectedExRate = null;
    private String selectedSendingCurrency = null;
    private String selectedRecievingAmount = null;
    private String selectedTransferFee = null;
    /**
     * Holds "p" when the payout amount drove the calculation and "c" otherwise.
     */
    private String selectedCalcBy = null;
    private String selectedForexId = null;
    private String selectedTransferAmount = null;

    /**
     * Created lazily by subscribeToAmountRelatedData and reused on later calls.
     */
    private MutableLiveData<AmountDetailRelatedDataModel> amountDetailRelatedDataModelLiveData ;

    /**
     * Stays null until subscribeToExRateData runs. ExchangeRateCalcObserver writes to it on
     * success, so the view must subscribe before any forex reply arrives.
     */
    private MutableLiveData<ExchangeCalculationModel> exchangeCalculationModelMutableLiveData;

    /**
     * Carries the number of real coupons (list size minus the placeholder) each time coupon data
     * is reset.
     */
    private MutableLiveData<Integer> exchangeRateCouponResetActionLiveData;
    /**
     * Tells the view whether the coupon section should be shown. It is true only after a
     * successful quote.
     */
    private MutableLiveData<Boolean> exchangeRateCouponViewRequiredLiveData;
    /**
     * Carries the discount label and net collection amount for the selected coupon, or null when
     * the selection is cleared.
     */
    private MutableLiveData<AmountDetailSendMoneyFragment.CouponDetailViewDTO> couponSelectionLiveData;


    /**
     * Posts the delayed click re-enabling. new Handler() binds to the constructing thread's
     * Looper, so the presenter must be built on a thread that has one.
     */
    private Handler handler;

    public SendMoneyV2Presenter(SendMoneyV2ContractInterface view, SendMoneyViewControlInterface viewControlInterface,
                                SendMoneyV2GatewayInterface gateway, SendMoneyRequiredDataV3 requiredData,
                                CouponV2InteractorInterface.CouponV2GatewayInterface couponGateway) {
        this.view = view;
        this.viewControlInterface = viewControlInterface;
        selectedRecipient = requiredData.getRecipientInfoModel();
        selectedPaymentType = requiredData.getSelectedAutoDebitAccount();
        this.gateway = gateway;
        this.couponGateway = couponGateway;
        compositeObservable = new CompositeDisposable();
        // -1 marks that no countdown value has been reported yet.
        countDownRemainingValue = -1;

        // Both LiveData holders are created on first subscription rather than here.
        amountDetailRelatedDataModelLiveData = null;
        exchangeCalculationModelMutableLiveData = null;

        exchangeRateCouponResetActionLiveData = new MutableLiveData<>();
        exchangeRateCouponViewRequiredLiveData = new MutableLiveData<>();

        couponSelectionLiveData = new MutableLiveData<>();
        handler = new Handler();
    }

    /**
     * Implementation of methods from presenter interface
     * */

    @Override
    public String getPaymentModeTitle() {
        // The word order of the title depends on the language. For "ne" and "mn" the country comes
        // first with a trailing "?", for "ko" the text comes first with no "?", and every other
        // language gets text, country and "?".
        String currentLang = gateway.getPreferredLanguage();
        if (currentLang.equalsIgnoreCase("ne") || currentLang.equalsIgnoreCase("mn")) {
            return selectedRecipient.getCountry() + " " + getStringfromStringId(R.string.pick_money_text) + "?";
        } else if (currentLang.equalsIgnoreCase("ko")) {
            return getStringfromStringId(R.string.pick_money_text) + " " + selectedRecipient.getCountry();
        } else {
            return getStringfromStringId(R.string.pick_money_text) + " " + selectedRecipient.getCountry() + "?";
        }
    }

    /**
     * Method for getting branch info from server using keyword
     * @return Observable<BranchListApiResponse>
     * */

    @Override
    public Observable<BranchListApiResponse> getBranchListFromNetwork(BankList bankList, String keyword) {
        // With no recipient, an empty country code is sent instead of failing.
        String cCode = selectedRecipient != null ? selectedRecipient.getCountryCode() :"";
        // The returned Observable is not subscribed here and not added to compositeObservable. The
        // caller subscribes and owns the subscription.
        return gateway.getBranchListFromNetwork(gateway.getAuth() , cCode, bankList.getId(), keyword).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public String returnNullOnValidaitonAndSetPaymentModeData(PayoutMode agentInfo, BankList bankList, BankBranchDTO branchInfo, String accountNumber) {
        return null;
    }

    @Override
    public Observable<AccountValidationApiResponse> validateAccountIfRequired() {
        return null;
    }

    @Override
    public VerificationViewModel getVerificationRelatedData() {

        // Middle name is always included, so an empty middle name leaves two spaces between first
        // and last name.
        String receiverName = selectedRecipient.getFirstName().toUpperCase() +" "+
                selectedRecipient.getMiddleName().toUpperCase()+" "+ selectedRecipient.getLastName().toUpperCase();
        String receiverAddress = selectedRecipient.getAddress().toUpperCase();
        String receiverCountry = selectedRecipient.getCountry().toUpperCase();

        String receiverMobile= selectedRecipient.getMobile();
        String payToCountry = selectedRecipient.getCountry().toUpperCase();
        String payoutMethod = selectedRecipient.getPaymentMethod().getName().toUpperCase();


        // The payout amount is formatted without truncating its decimals and labelled with the
        // currency passed to setSendingAmount as cCurr.
        String receivingAmount = Utils.formatCurrencyWithoutTruncatingDecimal(selectedRecievingAmount) +" "+ selectedSendingCurrency;
        String exRate = selectedExRate;
        // Shows the service fee after any coupon discount, always labelled KRW.
        String serviceFee = Utils.formatCurrency(calculatedDiscountedServiceFee()) +" "+ "KRW";

        String beneficiaryAC = null;
        String beneficiaryMobileWallet = null;
        // Any exception while reading agent or branch details is swallowed. Whatever was assigned
        // before the exception is kept, so the account number may be set while the wallet name
        // stays null.
        try {
            if (selectedRecipient.getAgent() != null) {
                beneficiaryAC = selectedRecipient.getAgent().getAccountNo();
                // A branch name takes priority over the agent name for the wallet or bank label.
                if (selectedRecipient.getAgent().getBranch() != null) {
                    beneficiaryMobileWallet = selectedRecipient.getAgent().getBranch().getName().toUpperCase();
                } else {
                    beneficiaryMobileWallet = selectedRecipient.getAgent().getName().toUpperCase();
                }
            }

        } catch (Exception e) {
            // incomplete agent data, leave the name unset
        }

        return new VerificationViewModel(receiverName, receiverAddress, receiverCountry,
                receiverMobile, payToCountry, payoutMethod, receivingAmount, exRate, serviceFee,
                beneficiaryMobileWallet, beneficiaryAC);
    }

    /**
     * Stores the confirmed quote for later use by the verification summary and
     * performSendMoneyTransaction. Amounts are kept as given, with formatting intact.
     */
    @Override
    public void setSendingAmount(String sendingAmount, String cCurr, String pExRate, String rPayoutAmount,
                                 String serviceCharge, boolean isPByCalc, String forexId, String sAmount) {
        this.selectedSendingAmount = sendingAmount;
        this.selectedSendingCurrency = cCurr;
        this.selectedExRate = pExRate;
        this.selectedRecievingAmount = rPayoutAmount;
        this.selectedTransferFee = serviceCharge;
        this.selectedCalcBy = isPByCalc ? "p" : "c";
        this.selectedForexId = forexId;
        this.selectedTransferAmount = sAmount;
    }

    @Override
    public void clearExRateData() {
        selectedSendingAmount = null;
        selectedExRate = null;
        selectedSendingCurrency = null;
        selectedRecievingAmount = null;
        selectedTransferAmount = null;
    }

    @Override
    public void promptPinAndPerformTransaction() {

        // Clicks are blocked before the prompt opens so a second tap cannot start another
        // transaction. Only failure, cancellation or a failed transaction re-enables them, each
        // after IGNORE_CLICK_DALLY_TIME.
        viewControlInterface.ignoreClickEvent(true);
        // The auth parameters carry the payment type, the sending amount stripped of symbols and
        // decimals, and the account id, plus fallback auth and the remaining countdown.
        GMEAuthManager.getGmeAuthManager(view.getContext())
                .fromPaymentSource(new GMETxnParam(getPaymentType(), getTransactionAmount(), getKftcId())
               .enableFallbackAuth()
               .withCountdownTimer(countDownRemainingValue))
               .setListener(new GMEAuthManager.GMEAuthListener() {
                   @Override
                   public void onGMEAuthSuccess(GMEAuthSuccessResult result) {
                       // The token and the biometric flag from the auth result go straight into
                       // the request body as password and useBiometric.
                       performSendMoneyTransaction(result.getResult(), result.isBiometricUsed());
                   }

                   @Override
                   public void onGMEAuthFailed(GMEAuthFailedResult failedResult) {
                       view.hideProgress();
                       view.showToastMessage(failedResult.getFailedReason());
                       // Re-enabling is delayed so taps made while the toast appears are still
                       // ignored.
                       handler.postDelayed(() -> {
                           viewControlInterface.ignoreClickEvent(false);
                       }, IGNORE_CLICK_DALLY_TIME);
                   }

                   @Override
                   public void onGMEAuthCancelled() {
                       view.hideProgress();
                       handler.postDelayed(() -> {
                           viewControlInterface.ignoreClickEvent(false);
                       }, IGNORE_CLICK_DALLY_TIME);
                   }
               }).advancePrompt();
    }

    @Override
    public WebRequestModel getWebRequestDataForTermsAndCondition() {
        return new WebRequestModel(getStringfromStringId(R.string.terms_and_condition_title_text),
                "https://portal.example/Terms", null);
    }

    @Override
    public WebRequestModel getWebRequestDataForFraudWarning() {
        return new WebRequestModel("", "https://portal.example/Terms#Fraud", null);
    }

    @Override
    public String getPaymentType() {
        // Returns an empty string when there is no account or the account has no type.
        if (selectedPaymentType != null && selectedPaymentType.getType() != null ) {
            return selectedPaymentType.getType();
        }
        return "";
    }

    @Override
    public void updateRemainingCountDownValue(long remainingVal) {
    this.countDownRemainingValue = remainingVal;
    }

    @Override
    public String getKftcId() {
        // Unlike getPaymentType, this does not check for a missing account.
        return selectedPaymentType.getKftcAccountId();
    }

    @Override
    public String getTransactionAmount() {
        // Turns the formatted sending amount into a plain integer string. The same conversion
        // supplies the collection amount in the request body.
        return Utils.removeSpecialCharacterAndDecimalFromCurrency(selectedSendingAmount);
    }

    @Override
    public void getCouponRelatedData() {
        // Results are handled by CouponListObserver, which fills couponList. The list is needed
        // before a forex reply arrives for a default coupon to be pre-selected.
        compositeObservable.add(couponGateway.getCouponList(couponGateway.getAuth(), couponGateway.getUserIDNumber()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CouponListObserver(view.getContext())));
    }

    @Override
    public ArrayList<CouponDTO> getCouponList() {
        return couponList;
    }

    @Override
    public void onCouponSelected(CouponDTO couponDTO) {
        // Publishes the recalculated net amount, or null (after a reset) when the coupon is null.
        // A non-null coupon needs currentExchangeCalcResult to have been set.
        selectedCoupon = couponDTO;
        couponSelectionLiveData.setValue(calculateNetAppliedAmount());
    }


    private void preSelectDefaultCouponIfAvailable() {

        // A size of 1 means only the "no coupon" placeholder is present, so there is nothing to
        // pre-select.
        if (couponList == null || couponList.size()  == 1) {
            return;
        }
        // select default if available
        try {
        // Picks the first real coupon, which is index 1 of couponList. Exceptions, such as one
        // thrown from the net amount calculation, are printed and ignored.
        onCouponSelected(couponList.subList(1, couponList.size()).get(0));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
    }

    private AmountDetailSendMoneyFragment.CouponDetailViewDTO calculateNetAppliedAmount() {

        // No coupon clears the selection and tells the view to reset its coupon display.
        if (selectedCoupon == null) {
            resetCouponData();
            return  null;
        }
        double serviceCharge = Utils.formatCurrencyForComparision(currentExchangeCalcResult.getScCharge());
        double discountRate = Utils.formatCurrencyForComparision(selectedCoupon.getDiscountValue());
        double couponDeductedVal = 0;
        String infoString = "";
        // Discount type "1" is a percentage of the service charge, and any other type is a flat
        // KRW amount. For example, a 5,000 charge with value 20 and type "1" deducts 1,000, so a
        // collection amount of 1,005,000 becomes 1,004,000. The same value under another type
        // deducts only 20.
        if ("1".equalsIgnoreCase(selectedCoupon.getDiscountType())) {
            couponDeductedVal = (discountRate / 100) * serviceCharge;
            infoString = "Service Discount "+(selectedCoupon.getDiscountValue() != null ? selectedCoupon.getDiscountValue(): 0)+"%";
        } else {
            couponDeductedVal = discountRate;
            infoString = "Service Discount "+(selectedCoupon.getDiscountValue() != null ? Utils.formatCurrency(selectedCoupon.getDiscountValue()) : 0) + " KRW";
        }

        double collAmount = Utils.formatCurrencyForComparision(currentExchangeCalcResult.getCollAmt());
        // The deduction is taken from the quoted collection amount, not from the amount stored by
        // setSendingAmount.
        collAmount = collAmount - couponDeductedVal;
        return new AmountDetailSendMoneyFragment.CouponDetailViewDTO(infoString, Utils.formatCurrency(String.valueOf(collAmount)));
    }

    /**
     * Applies the same percentage or flat rule as calculateNetAppliedAmount, but to the service
     * charge alone. With no coupon it returns the fee stored by setSendingAmount unchanged.
     */
    private String calculatedDiscountedServiceFee() {

        if (selectedCoupon == null) {
            return selectedTransferFee;
        }
        double serviceCharge = Utils.formatCurrencyForComparision(currentExchangeCalcResult.getScCharge());
        double discountRate = Utils.formatCurrencyForComparision(selectedCoupon.getDiscountValue());
        double modifiedServiceCharge = serviceCharge;

        if ("1".equalsIgnoreCase(selectedCoupon.getDiscountType())) {
            double couponDeductedVal = (discountRate / 100) * serviceCharge;
            modifiedServiceCharge = modifiedServiceCharge - couponDeductedVal;
        } else {
            modifiedServiceCharge = modifiedServiceCharge - discountRate;
        }
        // The result is the raw double as a string, for example "4000.0" for a 5,000 charge with
        // 20% off, and getVerificationRelatedData formats it.
        return String.valueOf(modifiedServiceCharge);
    }

    @Override
    public int getSelectedCouponIndex() {
        // The search starts at 1 to skip the placeholder and matches on scheme id, ignoring case.
        // A return of 0 means no coupon or no match.
        if (couponList != null && selectedCoupon != null) {
            String selectedSchemeId = selectedCoupon.getSchemeId();
            for (int i = 1;i < couponList.size(); i ++) {
                if (couponList.get(i).getSchemeId().equalsIgnoreCase(selectedSchemeId)) {
                    return i;
                }
            }
        }

        return 0;
    }

    /**
     *
     * Method for performing actual send money transaction
     */

    private void performSendMoneyTransaction(String token, boolean isBio) {

        // The body is filled from the recipient, the payment account, the values stored by
        // setSendingAmount and the selected coupon.
        SendMoneyAPIRequestBody requestBody = new SendMoneyAPIRequestBody();
        requestBody.setUser(gateway.getUserID());
        requestBody.setSenderId(gateway.getUserIDNumber());
        requestBody.setReceiverId(selectedRecipient.getReceiverId());
        requestBody.setDeliveryMethodId(selectedRecipient.getPaymentMethod().getId());

        String pAgentId = "";
        String pAgentAc = "";
        String pBranch = "";
        // Without an agent, the agent id, branch id and account number are sent as empty strings.
        if (selectedRecipient.getAgent() != null) {
            pAgentId = selectedRecipient.getAgent().getId();
            pAgentAc = selectedRecipient.getAgent().getAccountNo();
            if (selectedRecipient.getAgent().getBranch() != null) {
                pBranch = selectedRecipient.getAgent().getBranch().getId();
            }
        }

        requestBody.setpAgent(pAgentId);
        requestBody.setpBranch(pBranch);
        requestBody.setReceiverAccountNo(pAgentAc);
        requestBody.setPayOutPartner(selectedRecipient.getPayoutPartner());
        requestBody.setPaymentType(selectedPaymentType.getType());
        requestBody.setpCurr(selectedSendingCurrency);
        // The collection amount is the stripped sending amount. A coupon travels only as its
        // scheme id, and the service charge sent is the undiscounted fee.
        requestBody.setCollAmt(getAppliedCollectionAmountIfAvailable());
        requestBody.setCollCurr("KRW");
        requestBody.setPayoutAmt(Utils.removeCommaFromAmount(selectedRecievingAmount));
        requestBody.setTransferAmt(selectedTransferAmount);
        requestBody.setServiceCharge(selectedTransferFee);
        requestBody.setDiscount("");
        requestBody.setExRate(selectedExRate);
        requestBody.setCalBy(selectedCalcBy);
        // The third-party rate and currency repeat the main rate and payout currency.
        requestBody.setTpExRate(selectedExRate);
        requestBody.setTpPCurr(selectedSendingCurrency);
        requestBody.setForeXSESSIONID(selectedForexId);
        requestBody.setPurposeOfRemittance(selectedRecipient.getPurposeOfRemitId());
        requestBody.setSourceOfFund("128");
        requestBody.setRelWithSender(selectedRecipient.getRelationshipId());
        requestBody.setOccupation("");
        requestBody.setIpAddress("");
        requestBody.setrState(selectedRecipient.getState());
        requestBody.setrLocation(selectedRecipient.getDistrictId());
        requestBody.setIsAgreed("True");
        requestBody.setKftcAccountId(selectedPaymentType.getKftcAccountId());
        requestBody.setTxnPassword(token);
        requestBody.setUseBiometric(isBio);
        requestBody.setSchemeId(selectedCoupon != null ? selectedCoupon.getSchemeId() : "");
        // The reply goes to SendMoneyTransactionObserver, which handles success, failure and
        // re-enabling clicks.
        compositeObservable.add(gateway.performSendMoneyTransaction(gateway.getAuth(),
                requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SendMoneyTransactionObserver(view.getContext())));
    }

    private String getAppliedCollectionAmountIfAvailable() {
        return Utils.removeSpecialCharacterAndDecimalFromCurrency(selectedSendingAmount);
    }

    @Override
    public void clearPaymentData() {

    }

    @Override
    public void onViewNotReady() {

    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // After disposal, the CompositeDisposable disposes any later-added subscription
        // immediately, so requests started after destruction never deliver results.
        if (compositeObservable != null && !compositeObservable.isDisposed()) {
            compositeObservable.dispose();
        }
    }

    /**
     * Implementation of  Methods from SendMoneyV2 Interactor Interface
     * */

    @Override
    public Observable<PayoutModeApiResponse> getAllPayoutMode() {
        // Payout modes are requested for the recipient's country and receiver id. The caller
        // subscribes to the returned Observable.
        return gateway.getAgentInfoListFromNetwork(gateway.getAuth(),
                selectedRecipient.getCountryCode(), selectedRecipient.getReceiverId()).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void getForex(String pAmount, String cAmount ,boolean isPByCalc, String pCountryCurr) {

        // With no agent, an empty agent id is sent.
        String agentId = selectedRecipient.getAgent() != null ? selectedRecipient.getAgent().getId() : "";
        String cCountryId = gateway.getUserCountryId();
        String cCurrency = gateway.getUserPreferredCurrency();
        String payoutMethodId = selectedRecipient.getPaymentMethod().getId();
        String calBy = isPByCalc ? "p" : "c";
        String receiverCountry = selectedRecipient.getCountry();
        String receiverCountryId = selectedRecipient.getCountryId();
        String partners = selectedRecipient.getPayoutPartner();
        String userId = gateway.getUserID();
        String payType = selectedPaymentType.getType();

        // Commas are stripped from both amounts before sending. isPByCalc picks "p"
        // (payout-driven) or "c" (collection-driven) calculation, and the reply goes to
        // ExchangeRateCalcObserver.
        compositeObservable.add(gateway.sendDataForForexCalculation(gateway.getAuth(),
                cCountryId, cCurrency, pCountryCurr, Utils.removeCommaFromAmount(cAmount),
                Utils.removeCommaFromAmount(pAmount), payoutMethodId, calBy, receiverCountry,
                receiverCountryId, agentId, partners, userId , payType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ExchangeRateCalcObserver(view.getContext())));

    }

    @Override
    public LiveData<AmountDetailRelatedDataModel> subscribeToAmountRelatedData() {

        // The holder is created once, but each call pushes a freshly built value into it.
        if (amountDetailRelatedDataModelLiveData == null) {
            amountDetailRelatedDataModelLiveData = new MutableLiveData<>();
        }

        AmountDetailRelatedDataModel amountDetailRelatedDataModel = new AmountDetailRelatedDataModel(null, null);

        // create available currency and all other data required for viewing exrate and  exrate calculations
        String countryCode = selectedRecipient.getCountryCode();
        String receiverCountry = selectedRecipient.getCountry();
        List<RecipientCurrencyModel> availableCurrency = new ArrayList<>();
        // Each payout currency of the recipient's payment method becomes one selectable option
        // tagged with the recipient's country code and name.
        for (String cCurr : selectedRecipient.getPaymentMethod().getCurrency()) {
            availableCurrency.add(new RecipientCurrencyModel(cCurr, countryCode, receiverCountry));
        }
        // The first currency is the default. The payment method must list at least one currency,
        // or get(0) throws.
        amountDetailRelatedDataModel.setDefaultSelectedCurrency(availableCurrency.get(0));
        amountDetailRelatedDataModel.setAvailableCurrencyData(availableCurrency);
        amountDetailRelatedDataModelLiveData.setValue(amountDetailRelatedDataModel);
        return  amountDetailRelatedDataModelLiveData;
    }

    @Override
    public LiveData<ExchangeCalculationModel> subscribeToExRateData() {

        // This must run before a forex reply arrives, because the observer writes to this holder
        // without a null check.
        if (exchangeCalculationModelMutableLiveData == null) {
            exchangeCalculationModelMutableLiveData = new MutableLiveData<>();
        }

        return  exchangeCalculationModelMutableLiveData;
    }

    @Override
    public LiveData<Integer> subscribeToExRateCouponAvailableEvent() {
        return exchangeRateCouponResetActionLiveData;
    }

    @Override
    public LiveData<Boolean> subscribeToExRateCouponRequireEvent() {
        return exchangeRateCouponViewRequiredLiveData;
    }

    @Override
    public LiveData<AmountDetailSendMoneyFragment.CouponDetailViewDTO> subscribeToCouponSelectedEvent() {
        return couponSelectionLiveData;
    }

    /**
     * Handles forex replies. It updates the quote, the coupon section and the default coupon, or
     * shows an error and hides coupons.
     */
    public class  ExchangeRateCalcObserver extends CommonObserverDirectResponse<ExchangeCalculationApiResponse> {

        public ExchangeRateCalcObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(ExchangeCalculationApiResponse exchangeCalculationApiResponse) {
            // Successfully retreives new exchange rate reset all coupon data on coupon view
            // then activate exchange coupon view
            if (exchangeCalculationApiResponse != null) {
                // Any earlier coupon is cleared on every reply, because its discount was priced
                // against the old quote.
                resetCouponData();
                if (exchangeCalculationApiResponse.getErrorCode().equalsIgnoreCase("0")) {
                    // The quote is stored before pre-selection, since the net amount calculation
                    // reads it.
                    currentExchangeCalcResult = exchangeCalculationApiResponse.getData();
                    exchangeCalculationModelMutableLiveData.setValue(exchangeCalculationApiResponse.getData());
                    // Showing the section clears the selection again.
                    // preSelectDefaultCouponIfAvailable then chooses the first real coupon, if the
                    // coupon list has already loaded.
                    showCouponRelatedData(true);
                    preSelectDefaultCouponIfAvailable();
                } else {
                    view.showPopUpMessage(exchangeCalculationApiResponse.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
                    showCouponRelatedData(false);
                }
            }
        }

        @Override
        protected void onFailed(int statusCode, String errorMessage) {
            // failed to get exchange rate info , hide coupon view
           if (statusCode == 401) {
               gateway.clearAllUserData();
               view.showPopUpMessage(errorMessage, CustomAlertDialog.AlertType.ALERT, type -> view.logout());
           } else if (statusCode == -1) {
               showCouponRelatedData(false);
               resetCouponData();
               view.showPopUpMessage(errorMessage, CustomAlertDialog.AlertType.NO_INTERNET, null);
           } else {
               showCouponRelatedData(false);
               resetCouponData();
               view.showPopUpMessage(errorMessage, CustomAlertDialog.AlertType.FAILED, null);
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
     * Clears the selection and posts the count of real coupons, excluding the placeholder, or 0
     * before any list has loaded.
     */
    private void resetCouponData() {
        selectedCoupon = null;
        exchangeRateCouponResetActionLiveData.setValue(couponList != null ? couponList.size() - 1 : 0);
    }

    /**
     * Clears the selection as well as setting visibility, so hiding or showing the section never
     * keeps an old coupon.
     */
    private void showCouponRelatedData(boolean  shouldShow) {
        selectedCoupon = null;
        exchangeRateCouponViewRequiredLiveData.setValue(shouldShow);
    }

    /**
     * Parses the coupon list reply into couponList, skipping type "4" coupons, or closes the view
     * on a server error.
     */
    public class CouponListObserver extends CommonObserverResponse<ArrayList<CouponDTO>> {

        public CouponListObserver(Context context) {
            super(context);
        }

        @Override
        protected Type getDataType() {
            // Gives the generic parser the full ArrayList<CouponDTO> type, which erasure would
            // otherwise hide.
            return TypeToken.getParameterized(ArrayList.class, CouponDTO.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<ArrayList<CouponDTO>> responseDataModel) {
            if (responseDataModel.getErrorCode().equalsIgnoreCase("0")) {
                ArrayList<CouponDTO> couponListFromServer = new ArrayList<>();
                // The local list starts with a null that the loop below skips. Only the null
                // appended to couponList acts as the placeholder.
                couponListFromServer.add(null);
                if (  responseDataModel.getData() != null && responseDataModel.getData().size() > 0 ) {
                    couponListFromServer.addAll(responseDataModel.getData());
                }
                // add the coupon list to global list
                if (couponList == null) {
                    couponList = new ArrayList<>();
                }

                couponList.add(null);

                for (int c = 0; c < couponListFromServer.size(); c++) {
                    CouponDTO couponDTO = couponListFromServer.get(c);
                    // skip coupons of type "4"
                    if (couponDTO != null && !couponDTO.getCouponType().equals("4")) {
                        couponList.add(couponDTO);
                    }

                }

            } else {
                // A non-"0" error code shows the message and exits the view when the dialog is
                // dismissed.
                view.showPopUpMessage(responseDataModel.getMsg(), CustomAlertDialog.AlertType.FAILED, type -> view.exitView());
            }
        }

        @Override
        protected void onFailed(int statusCode, String errorMessage) {
            // A 401 clears stored user data before the shared network error dialog is shown.
            if (statusCode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(statusCode, errorMessage);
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
     * Handles the final transaction reply. Success keeps the button disabled and leads to the
     * receipt, and failure re-enables it after a delay.
     */
    public class  SendMoneyTransactionObserver extends CommonObserverDirectResponse<SendMoneyTransactionResponseBody> {

        public SendMoneyTransactionObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(SendMoneyTransactionResponseBody transactionResponseBody) {
            if (transactionResponseBody != null) {

                if (transactionResponseBody.getErrorCode().equalsIgnoreCase("0")) {
                 /*
                 Success report the successful transaction data to kakao ad service
                 and deactivate action button
                */
                    viewControlInterface.ignoreClickEvent(true);
                    // Reports the stored sending amount to the ad service.
                    KakaoAdService.postOutBoundRemittanceCompletion(view.getContext(), selectedSendingAmount);

                    // update the user info with new available balance and yearly limit info

                    UserInfoModelV2 userInfoModelV2 = new UserInfoModelV2();
                    // extra holds the new available balance and extra2 the yearly limit. Both are
                    // saved to the stored user info in one batch.
                    userInfoModelV2.setAvailableBalance(transactionResponseBody.getExtra());
                    userInfoModelV2.setYearlyLimit(transactionResponseBody.getExtra2());
                    gateway.updateUserInfoInBatch(userInfoModelV2);

                    // style transaction complete message with estimated earnings

                    String estimatedEarnings = Utils.formatCurrency(transactionResponseBody.getExtra2());
                    String message = getStringfromStringId(R.string.transfer_success_text);

                    if (estimatedEarnings != null && estimatedEarnings.length() > 0) {
                        message+= "\n(" + getStringfromStringId(R.string.estimated_earning_points_text)+": "+
                                estimatedEarnings+")";
                    }

                    // The receipt opens only after the success dialog is dismissed, using the
                    // transaction id from the reply.
                    view.showPopUpMessage(message, CustomAlertDialog.AlertType.SUCCESS, type -> {
                        view.updateFinalTransitionToValid(true);
                        view.showReceiptOnTransactionComplete(transactionResponseBody.getId());
                    });

                } else {

                    // A rejected transaction re-enables clicks after the standard delay so the
                    // user can try again.
                    handler.postDelayed(() -> {
                        viewControlInterface.ignoreClickEvent(false);
                    }, IGNORE_CLICK_DALLY_TIME);
                    view.showPopUpMessage(transactionResponseBody.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
                }
            }
        }

        @Override
        protected void onFailed(int statusCode, String errorMessage) {
            // A 401 clears stored user data. Every failure shows the network error dialog and then
            // re-enables clicks after the delay.
            if (statusCode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(statusCode, errorMessage);

            handler.postDelayed(() -> {
                viewControlInterface.ignoreClickEvent(false);
            }, IGNORE_CLICK_DALLY_TIME);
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
