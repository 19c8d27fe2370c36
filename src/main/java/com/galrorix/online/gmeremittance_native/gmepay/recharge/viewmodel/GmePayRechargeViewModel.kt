/*
 * Drives the GME Pay recharge screen: it loads the linked accounts on creation, fetches the
 * balance of the account the user picks, checks the entered amount against that balance, and then
 * recharges in two steps. recharge() only packages the selected account and amounts into
 * paymentData and posts SHOW_PURCHASE_DLG. The recharge API is reached only from
 * startRechargeProcess(), after GMEAuthManager authenticates the user. All network work goes
 * through GmePayRechargeRepository, which is handed this view model and whose subscriptions are
 * disposed when the view model is cleared.
 */
package com.galrorix.online.gmeremittance_native.gmepay.recharge.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.galrorix.online.gmeremittance_native.accountmanage.model.paymentsources.PaymentSourceDTO
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.SHOW_PURCHASE_DLG
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.gmepay.recharge.repository.GmePayRechargeRepository
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse
import com.galrorix.online.gmeremittance_native.security.GMEAuthManager
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthFailedResult
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthSuccessResult
import com.galrorix.online.gmeremittance_native.security.model.GMETxnParam
import com.galrorix.online.gmeremittance_native.topup.local.presenter.topup.LocalTopUpPresenter
import com.galrorix.online.gmeremittance_native.utils.Utils

class GmePayRechargeViewModel(val useCase: BaseUseCase) : ViewModelBase() {
    /**
     * Lazy, but the init block below touches it, so it is in fact created during construction.
     */
    val repo: GmePayRechargeRepository by lazy { GmePayRechargeRepository(this) }
    // Observable Data
    var accountList: MutableLiveData<AccountListData> = MutableLiveData(AccountListData())
    var accountBalance: MutableLiveData<String> = MutableLiveData("")
    var originalAccountBalance: String = ""
    /**
     * Starts false, which keeps validateSendAmount() returning false until showAccountBalance()
     * sets it; it starts non-null, so the !! in validation holds for the initial value.
     */
    var balanceVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    var isEnableBtn: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * inputAmount is what gets charged in recharge() and in the auth parameters, while
     * validateSendAmount() checks inputRealAmount instead.
     */
    var inputAmount: String = ""
    var inputRealAmount: String = ""
    var selectAccountData = AccountListResponse()
    var paymentData: LocalTopUpPresenter.PaymentConfirmationDTO? = null
    /**
     * Requests the linked account list as soon as the view model exists.
     */
    init {
        repo.getAccountList()
    }

    /**
     * Disposing the repository's subscriptions stops pending network callbacks from reaching a
     * cleared view model.
     */
    override fun onCleared() {
        repo.compositeDisposable.dispose()
    }

    /**
     * Copies the selected account into a new PaymentSourceDTO field by field, so the confirmation
     * data does not hold the AccountListResponse itself.
     */
    private fun makePaymentSource() : PaymentSourceDTO {
        val paymentSource = PaymentSourceDTO()
        paymentSource.kftcAccountId = selectAccountData.kftcAccountId
        paymentSource.accessToken = selectAccountData.accessToken
        paymentSource.tokenType = selectAccountData.tokenType
        paymentSource.scope = selectAccountData.scope
        paymentSource.userCi = selectAccountData.userCi
        paymentSource.customerId = selectAccountData.customerId
        paymentSource.userSeqNo = selectAccountData.userSeqNo
        paymentSource.fintechUseNo = selectAccountData.fintechUseNo
        paymentSource.bankCodeStd = selectAccountData.bankCodeStd
        paymentSource.bankName = selectAccountData.bankName
        paymentSource.accountNum = selectAccountData.accountNum
        paymentSource.accountNumMasked = selectAccountData.accountNumMasked
        paymentSource.accountName = selectAccountData.accountName
        paymentSource.isShowRefresh = selectAccountData.isShowRefresh
        paymentSource.isInboundPennyTestRequested = selectAccountData.isInboundPennyTestRequested
        paymentSource.type = selectAccountData.type
        paymentSource.bankCode = selectAccountData.bankCode
        paymentSource.isApproved = selectAccountData.isApproved
        paymentSource.accHolderInfoType = selectAccountData.accHolderInfoType
        paymentSource.accHolderInfo = selectAccountData.accHolderInfo
        paymentSource.walletName = selectAccountData.walletName
        paymentSource.autoDebit = selectAccountData.autoDebit
        paymentSource.fullAccountName = selectAccountData.fullAccountName
        return paymentSource
    }

    /**
     * Snapshots selectAccountData, originalAccountBalance and inputAmount at call time, so it
     * belongs after an account is chosen and an amount entered; later edits do not change
     * paymentData.
     */
    fun recharge() {
        paymentData = LocalTopUpPresenter.PaymentConfirmationDTO.create(
            earnAccount = useCase.getStringFromStringId("gme_pay"),
            earnAmount = originalAccountBalance,
            paidAmount = inputAmount,
            paymentSource = makePaymentSource()
        )
        event.value = Event(SHOW_PURCHASE_DLG)
    }

    /**
     * useCase.context must be an AppCompatActivity or the cast throws. Only a successful
     * authentication reaches the API; the auth result and the biometric flag are forwarded
     * unchanged to repo.callRechargeApi.
     */
    fun startRechargeProcess() {
        GMEAuthManager.getGmeAuthManager(useCase.context as AppCompatActivity)
            .fromPaymentSource(
                GMETxnParam(
                    selectAccountData.type,
                    inputAmount,
                    selectAccountData.kftcAccountId
                ).enableFallbackAuth().withCountdownTimer(-1)
            )
            .setListener(object : GMEAuthManager.GMEAuthListener {
                override fun onGMEAuthSuccess(result: GMEAuthSuccessResult) {
                    this@GmePayRechargeViewModel.repo.callRechargeApi(result.result, result.isBiometricUsed)
                }

                // Failure and cancellation both hide the progress indicator; only failure shows a
                // dialog with the reason.
                override fun onGMEAuthFailed(failedResult: GMEAuthFailedResult) {
                    useCase.showGMEProgress(false)
                    useCase.showPopUpDialog(
                        CustomAlertDialog.Param(
                            failedResult.failedReason,
                            CustomAlertDialog.AlertType.FAILED,
                            null
                        )
                    )
                }

                override fun onGMEAuthCancelled() {
                    useCase.showGMEProgress(false)
                }
            }).advancePrompt()
    }

    fun showAccountBalance() {
        balanceVisible.value = true
        isEnableBtn.value = validateSendAmount()
    }

    /**
     * Stores the selection before asking for its balance, since makePaymentSource() and
     * startRechargeProcess() later read selectAccountData.
     */
    fun getAccountBalance(data: AccountListResponse) {
        selectAccountData = data
        repo.getAccountBalance()
    }

    /**
     * Commas are stripped and empty strings count as 0.0. Example: balance "1,500,000" plus input
     * "600,000" gives 2,100,000, above 2000000, so false; input "999" fails the lower bound of
     * 1000; input "1,000" with balance "0" passes only once balanceVisible is true.
     */
    fun validateSendAmount(): Boolean {
        var inputAmount = Utils.removeCommaFromAmount(this.inputRealAmount)
        var currentBalance = Utils.removeCommaFromAmount(repo.gateway.customerGmePayBalance)
        val amount = if (inputAmount.isNotEmpty()) inputAmount.toDouble() else 0.0
        val balance = if (currentBalance.isNotEmpty()) currentBalance.toDouble() else 0.0
        return !(balance + amount > 2000000) && !(amount < 1000) && balanceVisible.value!!
    }


}
