/*
 * Runs a screen for buying reward points with money from a linked payment account. Creating the
 * view model starts the account list fetch; its observer picks the first account, fetches that
 * account's balance and publishes both through LiveData fields for the view. buyPoint shows a
 * confirmation sheet, confirming opens a GMEAuthManager prompt, and a successful prompt sends the
 * purchase built from selectAccountData and inputAmount. The success dialog's action refetches the
 * user profile, stores it and finishes the screen with RESULT_OK. Every network call is added to
 * one CompositeDisposable, which is disposed in onCleared.
 */
package com.galrorix.online.gmeremittance_native.reward.viewmodel

import android.app.Activity.RESULT_OK

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.accountmanage.model.paymentsources.PaymentSourceDTO
import com.galrorix.online.gmeremittance_native.base.CommonViewModel
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.domesticremit.send.model.KFTCBalanceCheckDTO
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse
import com.galrorix.online.gmeremittance_native.reward.gateway.BuyPointGateway
import com.galrorix.online.gmeremittance_native.reward.model.BuyPointRequestData
import com.galrorix.online.gmeremittance_native.reward.view.BuyPointUseCase
import com.galrorix.online.gmeremittance_native.security.GMEAuthManager
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthFailedResult
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthSuccessResult
import com.galrorix.online.gmeremittance_native.security.model.GMETxnParam
import com.galrorix.online.gmeremittance_native.settings.model.ChangePinCodeResponse
import com.galrorix.online.gmeremittance_native.topup.local.presenter.topup.LocalTopUpPresenter
import com.galrorix.online.gmeremittance_native.topup.local.view.topup.ConfirmRechargePaymentBottomSheetDialog
import com.galrorix.online.gmeremittance_native.utils.Utils
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.reflect.TypeToken

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type

/**
 * All UI side effects go through useCase: context, dialogs, progress, localized strings, result
 * and finish. The gateway supplies the auth value and the user IDs that every request sends.
 */
class ActivityBuyPointViewModel(private val useCase: BuyPointUseCase) : CommonViewModel() {
    /**
     * Holds every subscription started here, so onCleared can dispose all pending requests at once
     * and no observer callback runs after the view model is cleared.
     */
    val compositeDisposable = CompositeDisposable()
    private val gateway = BuyPointGateway()

    /**
     * Starts as an empty AccountListData and is replaced with the full list only when the account
     * list call succeeds with a non-empty list.
     */
    public var accountList = MutableLiveData(AccountListData())

    /**
     * Display text for the balance, built as the localized label, ": ", the formatted amount and "
     * KRW".
     */
    public var accountBalance = MutableLiveData("")
    /**
     * Raw balanceAmt from the last successful balance call; buyPoint passes it to the confirmation
     * sheet.
     */
    var originalAccountBalance = "" // without any Formatting
    /**
     * Set true by a successful balance fetch for a "wallet" account or by showAccountBalance, and
     * false when a balance response has no data or a non-zero error code.
     */
    public var balanceVisible = MutableLiveData(false)

    public var isEnableBtn = MutableLiveData(false)

    /**
     * Purchase amount as text; it goes unchanged into the confirmation DTO, the auth txn param and
     * the purchase request, so the view must set it before calling buyPoint.
     */
    public var inputAmount = ""

    /**
     * Account used for the balance, the confirmation and the purchase. It is an empty instance
     * until the account list loads or getAccountBalance replaces it.
     */
    public var selectAccountData = AccountListResponse()

    /**
     * The list fetch starts during construction, and its observer is built from useCase.context,
     * so useCase must already be usable when the view model is created.
     */
    init {
        loadAccountList()
    }

    /**
     * Called after the profile refresh succeeds and when the account list comes back empty.
     */
    override fun finish() {
        useCase.finish();
    }

    override fun onCleared() {
        compositeDisposable.dispose();
    }

    /**
     * Called only when authentication succeeds, so it reads selectAccountData and inputAmount as
     * they are at that moment, not as they were when buyPoint was tapped.
     */
    private fun makeBuyPointReqData(pw: String, isBiometricUsed: Boolean): BuyPointRequestData {
        return BuyPointRequestData(gateway.getUserIDNumber(),
                pw,                             // Auth result
                isBiometricUsed,               // Is Biometric Used
                selectAccountData.fintechUseNo, // Fintech Use No.
                selectAccountData.kftcAccountId,      // Kftc Account ID
                selectAccountData.type,         // Account type
                inputAmount                         // Purchase Amount
        )
    }

    /**
     * The request runs on the IO scheduler and its result is delivered on the main thread to
     * BuyPointObserver, which shows the success or failure dialog.
     */
    private fun callBuyPointApi(pw: String, isBiometricUsed: Boolean) {
        compositeDisposable.add(gateway.purchaseRewardPoint(gateway.getAuth(), makeBuyPointReqData(pw, isBiometricUsed))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(BuyPointObserver())
        )
    }

    // Load Payment Account List
    private fun loadAccountList() {
        // AccountListObserver selects the first account and then starts the balance call, so the
        // list and balance requests always run one after the other.
        compositeDisposable.add(gateway.getAccountList(gateway.getAuth(), gateway.getUserIDNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(AccountListObserver())
        )
    }

    /**
     * The confirmation DTO takes a PaymentSourceDTO, so each field of the selected account is
     * copied over by hand; a field added to AccountListResponse is not carried over unless it is
     * added here.
     */
    private fun makePaymentSource(): PaymentSourceDTO {
        return PaymentSourceDTO().apply {
            kftcAccountId = selectAccountData.kftcAccountId
            accessToken = selectAccountData.accessToken
            tokenType = selectAccountData.tokenType
            scope = selectAccountData.scope
            userCi = selectAccountData.userCi
            customerId = selectAccountData.customerId
            userSeqNo = selectAccountData.userSeqNo
            fintechUseNo = selectAccountData.fintechUseNo
            bankCodeStd = selectAccountData.bankCodeStd
            bankName = selectAccountData.bankName
            accountNum = selectAccountData.accountNum
            accountNumMasked = selectAccountData.accountNumMasked
            accountName = selectAccountData.accountName
            isShowRefresh = selectAccountData.isShowRefresh
            isInboundPennyTestRequested = selectAccountData.isInboundPennyTestRequested
            type = selectAccountData.type
            bankCode = selectAccountData.bankCode
            isApproved = selectAccountData.isApproved
            accHolderInfoType = selectAccountData.accHolderInfoType
            accHolderInfo = selectAccountData.accHolderInfo
            walletName = selectAccountData.walletName
            autoDebit = selectAccountData.autoDebit
            fullAccountName = selectAccountData.fullAccountName
        };
    }

    /**
     * Nothing is sent from here: the sheet receives the raw balance, the amount and the copied
     * account, and only its onPaymentConfirmed callback goes on to startBuyPointProcess.
     */
    public fun buyPoint() {
        val paymentConfirmationDTO = LocalTopUpPresenter.PaymentConfirmationDTO.create(originalAccountBalance, inputAmount, makePaymentSource())
        useCase.showContinueBottomSheet(paymentConfirmationDTO, object : ConfirmRechargePaymentBottomSheetDialog.RechargeConfirmationListener {
            override fun onPaymentConfirmed() {
                startBuyPointProcess()
            }
        })
    }

    private fun startBuyPointProcess() {

        // Account type, amount and account ID describe the transaction to the auth manager.
        val txnParam = GMETxnParam(selectAccountData.type, inputAmount, selectAccountData.kftcAccountId)

        // useCase.context must be an AppCompatActivity, or this cast throws before any prompt is
        // shown.
        GMEAuthManager.getGmeAuthManager(useCase.context as AppCompatActivity)
                .fromPaymentSource(txnParam
                        .enableFallbackAuth()
                        .withCountdownTimer(-1)
                )
                .setListener(object : GMEAuthManager.GMEAuthListener {
                    // The auth result string and the biometric flag go straight into the purchase
                    // request as its pw and isBiometricUsed values.
                    override fun onGMEAuthSuccess(result: GMEAuthSuccessResult) {
                        callBuyPointApi(result.result, result.isBiometricUsed)
                    }

                    // Failure hides the progress indicator and shows the reason given by the auth
                    // manager; no request is sent.
                    override fun onGMEAuthFailed(failedResult: GMEAuthFailedResult) {
                        useCase.showGMEProgress(false);
                        useCase.showPopUpDialog(CustomAlertDialog.Param(failedResult.failedReason, CustomAlertDialog.AlertType.FAILED, null));
                    }

                    // Cancelling only hides the progress indicator; no dialog appears and no
                    // request is sent.
                    override fun onGMEAuthCancelled() {
                        useCase.showGMEProgress(false);
                    }
                }).advancePrompt()
    }

    /**
     * Runs from the purchase success dialog's action. It sends the messaging token and device
     * metadata with the user ID and hands the response to UserProfileObserver.
     */
    internal fun getUserProfile() {
        var token: String? = null
        try {
            // Any exception while reading the token is ignored, leaving token null so the stored
            // ID below is used.
            token = FirebaseInstanceId.getInstance().token
        } catch (ex: Exception) {
        }

        // Fall back to the last stored FCM id when no fresh token is available
        if (token.isNullOrBlank()) {
            token = gateway.getLastKnownFcmId()
        }

        // Supplies the app version, phone brand, OS name, device ID and OS version sent with the
        // profile request.
        val appRelatedMetaData = GmeApplication.getAppRelatedMetaData(useCase.context)

        compositeDisposable.add(gateway.getUserRelatedData(
                gateway.getAuth(),
                gateway.getUserID(),
                token!!,
                appRelatedMetaData.appVersion,
                appRelatedMetaData.phoneBrand,
                appRelatedMetaData.osName,
                appRelatedMetaData.deviceId,
                appRelatedMetaData.osVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(UserProfileObserver()))
    }


    /**
     * Reads fintechUseNo and type from selectAccountData, so the selection must be set before this
     * runs.
     */
    private fun loadAccountBalance() {
        compositeDisposable.add(gateway.getAccountBalance(gateway.getAuth(), gateway.getUserIDNumber(), selectAccountData.fintechUseNo, selectAccountData.type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(PaymentAccountBalanceObserver())
        )
    }

    /**
     * Shows the balance whatever the account type, unlike the balance observer, which shows it
     * only for wallet accounts.
     */
    public fun showAccountBalance() {
        balanceVisible.value = true
    }

    /**
     * Used when the user picks another account: the selection is replaced first, so the balance
     * request and any later purchase use the new account.
     */
    public fun getAccountBalance(data: AccountListResponse) {
        selectAccountData = data
        loadAccountBalance()
    }

    /**
     * Handles the profile response: it stores the profile and closes the screen with RESULT_OK.
     */
    inner class UserProfileObserver : CommonObserverResponse<UserInfoModelV2>(useCase.context) {
        override fun getDataType(): Type {
            return TypeToken.getParameterized(UserInfoModelV2::class.java).getType()
        }

        override fun onSuccess(responseObj: GenericResponseDataModel<UserInfoModelV2>?) {
            if (responseObj != null) {
                if (responseObj.errorCode != null) {
                    // Error code "0" marks success; only then is the profile stored and the screen
                    // finished.
                    if ("0" == responseObj.errorCode) {
                        val userData = responseObj.data
                        saveUserInfo(userData)

                        useCase.setResult(RESULT_OK)
                        finish()
                    }
                } else {
                    // A response without an error code shows the fixed "data is null" failure
                    // dialog.
                    useCase.showPopUpDialog(CustomAlertDialog.Param("data is null", CustomAlertDialog.AlertType.FAILED, null))
                }
            }
        }

        /**
         * Writes each profile field under a fixed key in app storage and applies them in one edit;
         * other readers depend on these exact key strings, so they must not be renamed here alone.
         */
        private fun saveUserInfo(loginApiResponseModelV2: UserInfoModelV2) {
            val editor = GmeApplication.getStorage().edit()
            editor.putBoolean("USER_ACTIVE_V2", loginApiResponseModelV2.active)
            editor.putString("USER_AVAILABLE_BALANCE_V2", loginApiResponseModelV2.availableBalance)
            editor.putString("USER_CM_REGISTRATION_ID_V2", loginApiResponseModelV2.cmRegistrationId)
            editor.putString("USER_COOUNTRY_CODE_V2", loginApiResponseModelV2.countryCode)
            editor.putString("USER_COUNTRY_V2", loginApiResponseModelV2.country)
            editor.putString("USER_DP_UR_V2L", loginApiResponseModelV2.dpUrl)
            editor.putString("USER_DOCUMENT_ID_NUMBER_V2", loginApiResponseModelV2.idNumber)
            editor.putString("USER_EMAIL_NAME_V2", loginApiResponseModelV2.email)
            editor.putString("USER_FIRST_NAME_V2", loginApiResponseModelV2.firstName)
            editor.putString("USER_ID_V2", loginApiResponseModelV2.userId)
            editor.putString("USER_ID_NUMBER_V2", loginApiResponseModelV2.senderId)
            editor.putString("USER_ID_TYPE_V2", loginApiResponseModelV2.idType)
            editor.putBoolean("USER_IS_REFERRED_V2", loginApiResponseModelV2.referred)
            editor.putBoolean("USER_KYC_SUBMITTED_V2", loginApiResponseModelV2.kyc)
            editor.putString("USER_LAST_NAME_V2", loginApiResponseModelV2.lastName)
            editor.putString("USER_MIDDLE_NAME_V2", loginApiResponseModelV2.middleName)
            editor.putString("USER_MSISDN_V2", loginApiResponseModelV2.mobileNumber)
            editor.putString("USER_NICK_NAME_V2", loginApiResponseModelV2.nickName)
            editor.putString("USER_PRIMARY_BANK_NAME_V2", loginApiResponseModelV2.primaryBankName)
            editor.putString("USER_PRIMARY_BANK_ACC_NO_V2", loginApiResponseModelV2.primaryBankAccount)
            editor.putString("USER_PENNY_TEST_V2", loginApiResponseModelV2.pennyTestStatus)
            editor.putString("USER_PROVINCE_V2", loginApiResponseModelV2.province)
            editor.putString("USER_PROVINCE_ID_V2", loginApiResponseModelV2.provinceId)
            editor.putString("USER_REWAD_POINT_V2", loginApiResponseModelV2.rewardPoint)
            editor.putString("USER_SOURCE_ID_V2", loginApiResponseModelV2.sourceId)
            editor.putBoolean("USER_VERIFIED_V2", loginApiResponseModelV2.isVerified)
            editor.putString("USER_WALLET_NUMBER_V2", loginApiResponseModelV2.walletNumber)
            editor.putString("USER_YEARLY_REMAINING_LIMIT", loginApiResponseModelV2.yearlyLimit)
            editor.putString("USER_DOB_V2", loginApiResponseModelV2.getUserDob())
            editor.apply()
        }

        /**
         * Network or HTTP failures reported by the base observer go to the shared network error
         * dialog.
         */
        override fun onFailed(errorCode: Int, errorMessage: String) {
            useCase.showNetworkErrorDlg(errorCode, errorMessage)
        }

        /**
         * The base observer calls these around the request, so the progress indicator tracks this
         * call.
         */
        override fun showProgressBar() {
            useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            useCase.showGMEProgress(false)
        }
    }

    /**
     * Handles the balance response for the current selectAccountData and updates the balance
     * LiveData fields.
     */
    inner class PaymentAccountBalanceObserver : CommonObserverResponse<KFTCBalanceCheckDTO>(useCase.context) {
        override fun getDataType(): Type {
            return TypeToken.getParameterized(KFTCBalanceCheckDTO::class.java).getType()
        }

        override fun onSuccess(responseObj: GenericResponseDataModel<KFTCBalanceCheckDTO>?) {
            if (responseObj != null) {
                if (responseObj.errorCode == "0") { // (error code ==0) success for GME-API
                    if (responseObj.data != null) {
                        // The unformatted amount is kept for the confirmation sheet, while
                        // accountBalance gets the formatted text.
                        originalAccountBalance = responseObj.data.balanceAmt
                        accountBalance.value = useCase.getStringFromStringId("available_balance_text") + ": " + Utils.formatCurrencyWithoutTruncatingDecimal(responseObj.data.balanceAmt) + " KRW"
                        // The balance is fetched for every account but shown only when the
                        // selected account's type is exactly "wallet".
                        balanceVisible.value = selectAccountData.type == "wallet"
                    } else {
                        // A success response without data hides the balance but leaves the earlier
                        // text and raw balance as they were.
                        balanceVisible.value = false
                    }
                } else {  // (error code == something else) failed for GME-API
                    // A non-zero error code hides the balance and shows the server message in a
                    // failure dialog.
                    balanceVisible.value = false
                    useCase.showPopUpDialog(CustomAlertDialog.Param(responseObj.msg, CustomAlertDialog.AlertType.FAILED, null))
                }
            }
        }

        override fun onFailed(errorCode: Int, errorMessage: String) {
            useCase.showNetworkErrorDlg(errorCode, errorMessage)
        }

        override fun showProgressBar() {
            useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            useCase.showGMEProgress(false)
        }
    }

    /**
     * Handles the purchase response: a failure shows the server message, and a success starts the
     * profile refresh.
     */
    inner class BuyPointObserver() : CommonObserverResponse<ChangePinCodeResponse>(useCase.context) {
        override fun onSuccess(responseObj: GenericResponseDataModel<ChangePinCodeResponse>?) {
            responseObj?.let {
                if (it.errorCode != null) {
                    // Any error code other than "0" is a failed purchase and shows the server's
                    // message.
                    if ("0" != it.errorCode) {
                        useCase.showPopUpDialog(CustomAlertDialog.Param(it.msg, CustomAlertDialog.AlertType.FAILED, null))
                    } else {
                        useCase.showPopUpDialog(CustomAlertDialog.Param(
                                useCase.getStringFromStringId("successfully_recharged_point_text"),
                                CustomAlertDialog.AlertType.SUCCESS,
                                CustomAlertDialog.CustomDialogActionListener {
                                    // The profile refresh starts only from this dialog's action,
                                    // so the screen stays open until the user acts on the success
                                    // message.
                                    getUserProfile()
                                }
                        ));
                    }
                } else {
                    // A response without an error code shows the fixed "data is null" failure
                    // dialog.
                    useCase.showPopUpDialog(CustomAlertDialog.Param("data is null", CustomAlertDialog.AlertType.FAILED, null))
                }
            }

        }

        /**
         * Network or HTTP failures during the purchase show the shared network error dialog.
         */
        override fun onFailed(errorCode: Int, errorMessage: String) {
            useCase.showNetworkErrorDlg(errorCode, errorMessage)
        }

        override fun showProgressBar() {
            useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            useCase.showGMEProgress(false)
        }
    }

    /**
     * Typed as Any? because the payload is a list; getDataType tells the base observer to parse it
     * as a list of AccountListResponse.
     */
    inner class AccountListObserver : CommonObserverResponse<Any?>(useCase.context) {
        override fun getDataType(): Type {
            return TypeToken.getParameterized(MutableList::class.java, AccountListResponse::class.java).getType()
        }

        override fun onSuccess(responseObj: GenericResponseDataModel<Any?>?) {
            if (responseObj != null) {
                if (responseObj.errorCode == "0") { // (error code ==0) success for GME-API
                    if (responseObj.data != null) {
                        // An empty list shows a failure dialog whose action finishes the screen,
                        // since there is no account to buy points with.
                        if ((responseObj.data as List<*>).isEmpty()) {
                            useCase.showPopUpDialog(CustomAlertDialog.Param(useCase.getStringFromStringId("there_is_no_account_to_lookup_text"), CustomAlertDialog.AlertType.FAILED, CustomAlertDialog.CustomDialogActionListener {
                                finish()
                            }));
                        } else {
                            @Suppress("UNCHECKED_CAST")
                            accountList.value = AccountListData(responseObj.data as List<AccountListResponse>)
                            // The first account becomes the default selection, and its balance is
                            // requested right away.
                            selectAccountData = (responseObj.data as List<*>)[0] as AccountListResponse
                            loadAccountBalance()
                        }
                    }
                }
            }
        }

        /**
         * Network or HTTP failures while loading accounts show the shared network error dialog.
         */
        override fun onFailed(errorCode: Int, errorMessage: String) {
            useCase.showNetworkErrorDlg(errorCode, errorMessage)
        }

        override fun showProgressBar() {
            useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            useCase.showGMEProgress(false)
        }
    }
}
