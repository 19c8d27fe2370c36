/*
 * Drives the local mobile top-up screen as a chain of events. getAllRequiredData fetches the
 * payment sources and fills the number field. onMobileNumberChanged checks the number and, for
 * each new valid one, fetches the regular and fixed-charge options into two LiveData. The
 * selection callbacks record the user's choices and switch the pay buttons. A pay tap goes from a
 * promptPin method to confirmAndPerform, which shows the confirmation sheet and then the auth
 * prompt, and then to performTopUp, which posts the request. Every request runs on the io
 * scheduler, reports on the main thread and is held in one CompositeDisposable that
 * onViewDestroyed clears.
 */
package com.galrorix.online.gmeremittance_native.topup.local.presenter.topup

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.accountmanage.model.paymentsources.PaymentSourceDTO
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.paymentsources.PaymentSourceSelectionInteractorInterface
import com.galrorix.online.gmeremittance_native.base.BaseViewModel
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.domesticremit.send.model.KFTCBalanceCheckDTO
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse
import com.galrorix.online.gmeremittance_native.security.GMEAuthManager
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthFailedResult
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthSuccessResult
import com.galrorix.online.gmeremittance_native.security.model.GMETxnParam
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.ButtonsGrid
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.CardInfoDTO
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.LocalTopUpDetailDTO
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.LocalTopUpResponseDTO
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.LocalTopUpTxnRequestBodyDTO
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.SubInfo
import com.galrorix.online.gmeremittance_native.topup.local.presenter.topup.LocalTopUpPresenterInterface.LocalTopUpContractInterface
import com.galrorix.online.gmeremittance_native.utils.Utils
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type

/**
 * Presenter of LocalTopUpActivity: loads the payment sources, loads the regular and fixed-charge
 * top-up options once a valid mobile number is entered, keeps the user's choices, and performs the
 * top-up after the confirmation sheet and the PIN prompt.
 */
class LocalTopUpPresenter(
    private val view: LocalTopUpContractInterface,
    private val gateway: LocalTopUpInteractorInterface.LocalTopupGateway,
    private val paymentSourceGateway: PaymentSourceSelectionInteractorInterface.PaymentSourceSelectionGatewayInterface
) : BaseViewModel(), LocalTopUpPresenterInterface {

    companion object {
        /** Sent as "GetcardType" and as "ChargeType": which kind of top-up it is. */
        const val REGULAR_TOP_UP = "Regular"
        /**
         * Used both to load the fixed-charge options and as the charge type of a fixed-charge
         * payment.
         */
        const val FIXED_TOP_UP = "Fixed"
        /**
         * Used here only as a charge type; this class makes no options request with it.
         */
        const val DATA_TOP_UP = "Data"

        /**
         * Appends " KRW" to the text the currency utility returns. Null and empty input come back
         * unchanged, so an unknown amount stays distinguishable from a formatted zero.
         */
        private fun formatAmount(amount: String?): String? {
            if (amount == null || amount.isEmpty()) return amount
            return Utils.formatCurrencyWithoutTruncatingDecimal(amount) + " KRW"
        }
    }

    /**
     * Holds every request subscription so onViewDestroyed can drop them together. clear, unlike
     * dispose, leaves the container usable afterwards.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The backing fields are mutable but are exposed only as LiveData through the getters below,
     * so only this presenter sets their values.
     */
    private val selectedPaymentSourceLiveData = MutableLiveData<String>()
    private val selectedPaymentSourceBalanceLiveData = MutableLiveData<String>()
    private val paymentSourceListLiveData = MutableLiveData<List<PaymentSourceDTO>>()
    /**
     * TopUpOptionsObserver fills these two; each newly accepted number replaces their values.
     */
    private val regularTopUpRelatedLiveData = MutableLiveData<LocalTopUpResponseDTO>()
    private val fixedTopUpRelatedLiveData = MutableLiveData<LocalTopUpResponseDTO>()

    /** Digits of the last valid number; null while the number is not valid. */
    private var mobileNumber: String? = null
    /**
     * Set only by onPaymentSourceSelected. While it is null, checkBalance and confirmAndPerform
     * stop with a toast.
     */
    private var selectedPaymentSource: PaymentSourceDTO? = null
    /** Balance of the selected payment source, without commas; null until checked. */
    private var currentBalance: String? = null

    /**
     * clearSelections resets all five choices together. The regular pay path needs only
     * selectedDeno; the card's name and type are sent even when they are null.
     */
    private var selectedRegularCard: CardInfoDTO? = null
    private var selectedDeno: ButtonsGrid? = null
    private var selectedFixedCard: CardInfoDTO? = null
    private var selectedFixedPlan: SubInfo? = null
    /**
     * A data plan is a whole CardInfoDTO rather than a SubInfo, and it has its own pay button.
     */
    private var selectedDataPlan: CardInfoDTO? = null

    override fun onViewReady() {}

    override fun onViewNotReady() {}

    /**
     * Clearing the subscriptions stops late responses from reaching a destroyed view.
     */
    override fun onViewDestroyed() {
        compositeDisposable.clear()
    }

    /**
     * Keeps only the digits, so "010-1234-5678" becomes "01012345678"; null becomes an empty
     * field.
     */
    override fun updatePhoneNumber(phoneNumber: String?) {
        // A number picked from the contacts goes into the field, whose listener validates it.
        view.showUserMsisdn(phoneNumber?.replace(Regex("[^0-9]"), "") ?: "")
    }

    override fun getAllRequiredData() {
        // The pages stay hidden until onMobileNumberChanged accepts a number.
        view.showTopUpScreens(false)
        // The list goes to paymentSourceListLiveData; nothing is selected automatically, so a
        // source must still be picked before checking the balance or paying.
        compositeDisposable.add(
            paymentSourceGateway.getAvailablePaymentSource(gateway.auth, gateway.userIDNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(PaymentSourceListObserver(view.context))
        )
        // The user's own number is offered first; its change listener loads the top-up options.
        view.showUserMsisdn(gateway.userMsisdn)
    }

    override fun getSelectedPaymentSourceLiveData(): LiveData<String> = selectedPaymentSourceLiveData

    override fun getSelectedPaymentSourceBalanceLiveData(): LiveData<String> = selectedPaymentSourceBalanceLiveData

    override fun getPaymentSourceListLiveData(): LiveData<List<PaymentSourceDTO>> = paymentSourceListLiveData

    override fun getRegularTopupRelatedLiveData(): LiveData<LocalTopUpResponseDTO> = regularTopUpRelatedLiveData

    override fun getFixedTopupRelatedLiveData(): LiveData<LocalTopUpResponseDTO> = fixedTopUpRelatedLiveData

    override fun checkBalance() {
        // Copied to a local because a mutable property cannot be smart-cast after the null check.
        val source = selectedPaymentSource
        if (source == null) {
            view.showToastMessage(getStringfromStringId(R.string.top_up_select_payment_source_text))
            return
        }
        // PaymentSourceBalanceObserver stores the result in currentBalance, which the confirmation
        // sheet then uses.
        compositeDisposable.add(
            paymentSourceGateway.checkPaymentAccountBalance(gateway.auth, gateway.userIDNumber, source.fintechUseNo, source.type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(PaymentSourceBalanceObserver(view.context))
        )
    }

    override fun onPaymentSourceSelected(payment: PaymentSourceDTO?) {
        selectedPaymentSource = payment
        // A new source makes the old balance meaningless, so the sheet shows no balance lines
        // until checkBalance runs again.
        currentBalance = null
        // Shows the source's toString text; a null payment clears the shown value.
        selectedPaymentSourceLiveData.value = payment?.toString()
    }

    override fun onMobileNumberChanged(number: String?) {
        // The input is reduced to digits first, so formatted and raw input compare equal against
        // mobileNumber.
        val digits = number?.replace(Regex("[^0-9]"), "") ?: ""
        // Accepts 10 or 11 digits that start with 010, 011, 016, 017, 018 or 019. For example,
        // "01012345678" passes, while "0201234567" and "0101234" fail.
        if (digits.matches(Regex("01[016789][0-9]{7,8}"))) {
            view.showUserMsisdnError(null)
            // Entering the same valid number again keeps the loaded options and the current
            // choices.
            if (digits != mobileNumber) {
                // Nothing can be chosen before a first valid number, and the pages may not exist yet.
                if (mobileNumber != null) clearSelections()
                mobileNumber = digits
                // mobileNumber is set just before, so both requests send the new digits.
                loadTopUpOptions(REGULAR_TOP_UP, regularTopUpRelatedLiveData)
                loadTopUpOptions(FIXED_TOP_UP, fixedTopUpRelatedLiveData)
            }
            view.showTopUpScreens(true)
        } else {
            // Leaving a valid number discards its choices, so a later pay tap cannot use options
            // loaded for an old number.
            if (mobileNumber != null) clearSelections()
            mobileNumber = null
            // An empty field hides the pages without an error; only non-empty invalid input shows
            // the message.
            view.showUserMsisdnError(if (digits.isEmpty()) null else getStringfromStringId(R.string.top_up_invalid_mobile_number_text))
            view.showTopUpScreens(false)
        }
    }

    /**
     * Resets all five choices, disables the regular and fixed pay buttons with the plain pay text,
     * and removes the fixed-plan summary.
     */
    private fun clearSelections() {
        selectedRegularCard = null
        selectedDeno = null
        selectedFixedCard = null
        selectedFixedPlan = null
        selectedDataPlan = null
        view.enableRegularTopUpButton(false, getStringfromStringId(R.string.top_up_pay_text))
        view.enableFixedTopUpButton(false, getStringfromStringId(R.string.top_up_pay_text))
        view.showPlanToFixedLocalTopUp(null)
    }

    /**
     * Sends the mobileNumber held at call time along with topUpType; the observer delivers the
     * data to target on the main thread.
     */
    private fun loadTopUpOptions(topUpType: String, target: MutableLiveData<LocalTopUpResponseDTO>) {
        compositeDisposable.add(
            gateway.getLocalTopUpRelatedData(gateway.auth, gateway.userIDNumber, topUpType, mobileNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(TopUpOptionsObserver(view.context, target))
        )
    }

    override fun onRegularTopUpCarrierTypeSelected(cardInfo: CardInfoDTO?) {
        selectedRegularCard = cardInfo
    }

    /**
     * Labels the pay button with the denomination's price; a null button disables the button and
     * shows the plain pay text.
     */
    override fun onRegularTopUpDenoSelected(button: ButtonsGrid?) {
        selectedDeno = button
        view.enableRegularTopUpButton(button != null, payButtonText(button?.price))
    }

    override fun onFixedTopUpCarrierTypeSelected(cardInfo: CardInfoDTO?) {
        selectedFixedCard = cardInfo
        // A plan from a previous card is dropped, because its plans belong to that card.
        selectedFixedPlan = null
        // Only a card whose subInfo is null is sold as it is. An empty but non-null list goes to
        // the else branch and waits for a plan that cannot be chosen.
        if (cardInfo != null && cardInfo.subInfo == null) {
            // The card has no plans of its own to choose from: it is the product.
            view.showPlanToFixedLocalTopUp(
                LocalTopUpDetailDTO(mobileNumber, cardInfo.cardName, formatAmount(cardInfo.salePrice), cardInfo.planInfo)
            )
            view.enableFixedTopUpButton(true, payButtonText(cardInfo.salePrice))
        } else {
            view.showPlanToFixedLocalTopUp(null)
            view.enableFixedTopUpButton(false, getStringfromStringId(R.string.top_up_pay_text))
        }
    }

    /**
     * Returns an empty list instead of null when no card is chosen or the card has no plans, so a
     * caller can list it directly.
     */
    override fun getAvailableCarrierPlanForFixedTopup(): List<SubInfo> = selectedFixedCard?.subInfo ?: ArrayList()

    override fun onFixedTopUpCarrierPlanSelected(plan: SubInfo?) {
        selectedFixedPlan = plan
        // Deselecting removes the summary and disables paying until another plan is picked.
        if (plan == null) {
            view.showPlanToFixedLocalTopUp(null)
            view.enableFixedTopUpButton(false, getStringfromStringId(R.string.top_up_pay_text))
            return
        }
        view.showPlanToFixedLocalTopUp(
            LocalTopUpDetailDTO(mobileNumber, plan.cardName, formatAmount(plan.salePrice), plan.planInfo)
        )
        view.enableFixedTopUpButton(true, payButtonText(plan.salePrice))
    }

    override fun onDataPlanSelected(cardInfo: CardInfoDTO?) {
        selectedDataPlan = cardInfo
        // Follows the same button rule as the other paths: enabled, with the price in its label,
        // only while a plan is chosen.
        view.enableDataTopUpButton(cardInfo != null, payButtonText(cardInfo?.salePrice))
    }

    override fun promptPinForRegularTransaction() {
        // Does nothing without a denomination.
        val deno = selectedDeno ?: return
        confirmAndPerform(REGULAR_TOP_UP, selectedRegularCard?.cardName, selectedRegularCard?.cardType, deno.price)
    }

    override fun promptPinForFixedTransaction() {
        val plan = selectedFixedPlan
        val card = selectedFixedCard
        // A chosen plan takes precedence over its card. The card alone is paid for only when it
        // has no plans, which matches onFixedTopUpCarrierTypeSelected.
        if (plan != null) {
            confirmAndPerform(FIXED_TOP_UP, plan.cardName, plan.cardType, plan.salePrice)
        } else if (card != null && card.subInfo == null) {
            confirmAndPerform(FIXED_TOP_UP, card.cardName, card.cardType, card.salePrice)
        }
    }

    override fun promptPinForDataTransaction() {
        val plan = selectedDataPlan ?: return
        confirmAndPerform(DATA_TOP_UP, plan.cardName, plan.cardType, plan.salePrice)
    }

    /**
     * Shows the confirmation sheet; once confirmed, asks for the PIN (or biometrics) and then sends
     * the top-up.
     */
    private fun confirmAndPerform(chargeType: String, cardName: String?, cardType: String?, price: String?) {
        // A tap is ignored silently while no valid number is held.
        if (mobileNumber == null) return
        val paymentSource = selectedPaymentSource
        if (paymentSource == null) {
            view.showToastMessage(getStringfromStringId(R.string.top_up_select_payment_source_text))
            return
        }
        // The stripped amount is computed once and reused by the sheet, the auth parameters and
        // the request body.
        val amount = Utils.removeCommaFromAmount(price)
        // Titled with the local top-up label. currentBalance may be null, and the sheet then gets
        // no balance lines.
        val confirmation = PaymentConfirmationDTO.create(
            getStringfromStringId(R.string.local_top_up_text), currentBalance, amount, paymentSource
        )
        // The lambda is the confirm action handed to the view; the auth prompt and the request
        // start only from inside it.
        view.confirmPayment(confirmation) {
            // Casts the view's context to AppCompatActivity. The auth parameters carry the source
            // type, the amount and the source's account id, with fallback auth enabled.
            GMEAuthManager.getGmeAuthManager(view.context as AppCompatActivity)
                .fromPaymentSource(GMETxnParam(paymentSource.type, amount, paymentSource.kftcAccountId).enableFallbackAuth())
                .setListener(object : GMEAuthManager.GMEAuthListener {
                    override fun onGMEAuthSuccess(result: GMEAuthSuccessResult) {
                        // result.result becomes the request's password, together with the flag
                        // saying whether biometrics were used.
                        performTopUp(chargeType, cardName, cardType, amount, paymentSource, result.result, result.isBiometricUsed)
                    }

                    override fun onGMEAuthFailed(result: GMEAuthFailedResult) {
                        // Failure and cancellation only hide the progress indicator; the choices
                        // stay, so the user can tap pay again.
                        view.hideProgress()
                        view.showToastMessage(result.failedReason)
                    }

                    override fun onGMEAuthCancelled() {
                        view.hideProgress()
                    }
                }).advancePrompt()
        }
    }

    private fun performTopUp(
        chargeType: String, cardName: String?, cardType: String?, amount: String?,
        paymentSource: PaymentSourceDTO, password: String?, isBiometricUsed: Boolean
    ) {
        val body = LocalTopUpTxnRequestBodyDTO()
        // The charge type comes from the promptPin method that started the flow: Regular, Fixed or
        // Data.
        body.chargeType = chargeType
        body.phoneNo = mobileNumber
        body.price = amount
        // The whole price comes from the chosen source: the wallet pays all of it, or none of it.
        body.useWalletMoney = if ("wallet".equals(paymentSource.type, true)) amount else "0"
        body.passWord = password
        // customerId and userId are filled from two different gateway values, userIDNumber and
        // userID.
        body.customerId = gateway.userIDNumber
        body.userId = gateway.userID
        body.cardName = cardName
        body.buyType = cardType
        body.fintechUseNo = paymentSource.fintechUseNo
        body.accountType = paymentSource.type
        body.useBiometric = isBiometricUsed
        // TopUpTxnObserver shows the outcome, and only on success does its popup exit the screen.
        compositeDisposable.add(
            gateway.performLocalTopupTxn(gateway.auth, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(TopUpTxnObserver(view.context))
        )
    }

    /**
     * With price "5000", the result is the pay text, a space and formatAmount("5000"). A null or
     * empty price gives the pay text alone.
     */
    private fun payButtonText(price: String?): String {
        val pay = getStringfromStringId(R.string.top_up_pay_text)
        return if (price.isNullOrEmpty()) pay else pay + " " + formatAmount(price)
    }

    /**
     * What the confirmation sheet shows: a title, the balance before and after (null when
     * unknown), the amount and the payment source.
     */
    class PaymentConfirmationDTO(
        val title: String?,
        val accountBalance: String?,
        val productAmount: String?,
        val deductedWalletAmount: String?,
        val paymentSource: PaymentSourceDTO
    ) {
        companion object {
            /**
             * earnAccount is what is paid for (the sheet's title), earnAmount the source's balance
             * as checked ("" or null when unknown) and paidAmount the price; both amounts may
             * carry commas.
             */
            @JvmStatic
            fun create(earnAccount: String?, earnAmount: String?, paidAmount: String?, paymentSource: PaymentSourceDTO): PaymentConfirmationDTO {
                val balance = Utils.removeCommaFromAmount(earnAmount)
                val paid = Utils.removeCommaFromAmount(paidAmount)
                var balanceText: String? = null
                var balanceAfterText: String? = null
                // The balance lines appear only when both amounts are known. For example, balance
                // "50,000" and price "10,000" give 50000 and an after-payment value of 40000.0,
                // both formatted. A null or empty balance leaves both balance texts null.
                if (!balance.isNullOrEmpty() && !paid.isNullOrEmpty()) {
                    balanceText = formatAmount(balance)
                    // The subtraction is done in Double, so the string passed on carries a
                    // decimal, such as "40000.0". It is negative when the price exceeds the
                    // balance.
                    balanceAfterText = formatAmount((balance.toDouble() - paid.toDouble()).toString())
                }
                // The balance after payment fills deductedWalletAmount, and the formatted price
                // fills productAmount.
                return PaymentConfirmationDTO(earnAccount, balanceText, formatAmount(paid), balanceAfterText, paymentSource)
            }

            /**
             * Overload for callers without a title; the sheet gets a null title.
             */
            @JvmStatic
            fun create(earnAmount: String?, paidAmount: String?, paymentSource: PaymentSourceDTO): PaymentConfirmationDTO =
                create(null, earnAmount, paidAmount, paymentSource)
        }
    }

    /**
     * An inner class, so it can set the presenter's LiveData and call view. showProgressBar and
     * hideProgressBar forward to the view's progress indicator.
     */
    inner class PaymentSourceListObserver(context: Context?) : CommonObserverResponse<List<PaymentSourceDTO>>(context) {
        /**
         * TypeToken builds the full List<PaymentSourceDTO> type, which a plain class literal
         * cannot express after generic erasure.
         */
        override fun getDataType(): Type = TypeToken.getParameterized(List::class.java, PaymentSourceDTO::class.java).type

        override fun onSuccess(response: GenericResponseDataModel<List<PaymentSourceDTO>>?) {
            if (response == null) return
            // errorCode "0", compared ignoring case, means success. Any other code, including
            // null, shows the server message in a failure popup. A null response is ignored.
            if (response.errorCode.equals("0", true)) {
                paymentSourceListLiveData.value = response.data
            } else {
                view.showPopUpMessage(response.msg, CustomAlertDialog.AlertType.FAILED, null)
            }
        }

        override fun onFailed(code: Int, msg: String) = onRequestFailed(code, msg)

        override fun showProgressBar() = view.showProgress()

        override fun hideProgressBar() = view.hideProgress()
    }

    inner class PaymentSourceBalanceObserver(context: Context?) : CommonObserverResponse<KFTCBalanceCheckDTO>(context) {
        override fun getDataType(): Type = TypeToken.get(KFTCBalanceCheckDTO::class.java).type

        override fun onSuccess(response: GenericResponseDataModel<KFTCBalanceCheckDTO>?) {
            if (response == null) return
            val data = response.data
            // A success code with null data is treated like a failure, and the message is shown.
            if (response.errorCode.equals("0", true) && data != null) {
                // Stored without commas for the confirmation sheet's arithmetic, and published
                // formatted for display.
                currentBalance = Utils.removeCommaFromAmount(data.balanceAmt)
                selectedPaymentSourceBalanceLiveData.value = formatAmount(currentBalance)
            } else {
                view.showPopUpMessage(response.msg, CustomAlertDialog.AlertType.FAILED, null)
            }
        }

        override fun onFailed(code: Int, msg: String) = onRequestFailed(code, msg)

        override fun showProgressBar() = view.showProgress()

        override fun hideProgressBar() = view.hideProgress()
    }

    inner class TopUpOptionsObserver(
        context: Context?,
        private val target: MutableLiveData<LocalTopUpResponseDTO>
    ) : CommonObserverResponse<LocalTopUpResponseDTO>(context) {
        override fun getDataType(): Type = TypeToken.get(LocalTopUpResponseDTO::class.java).type

        override fun onSuccess(response: GenericResponseDataModel<LocalTopUpResponseDTO>?) {
            if (response == null) return
            val data = response.data
            if (response.errorCode.equals("0", true) && data != null) {
                // This one observer class serves both option requests; target decides which page's
                // LiveData receives the data.
                target.value = data
            } else {
                view.showPopUpMessage(response.msg, CustomAlertDialog.AlertType.FAILED, null)
            }
        }

        override fun onFailed(code: Int, msg: String) = onRequestFailed(code, msg)

        override fun showProgressBar() = view.showProgress()

        override fun hideProgressBar() = view.hideProgress()
    }

    inner class TopUpTxnObserver(context: Context?) : CommonObserverResponse<Any>(context) {
        override fun onSuccess(response: GenericResponseDataModel<Any>?) {
            if (response == null) return
            if (response.errorCode.equals("0", true)) {
                // Only the success popup carries a callback, and that callback exits the view.
                view.showPopUpMessage(response.msg, CustomAlertDialog.AlertType.SUCCESS) { view.exitView() }
            } else {
                view.showPopUpMessage(response.msg, CustomAlertDialog.AlertType.FAILED, null)
            }
        }

        override fun onFailed(code: Int, msg: String) = onRequestFailed(code, msg)

        override fun showProgressBar() = view.showProgress()

        override fun hideProgressBar() = view.hideProgress()
    }

    /**
     * Every observer's onFailed ends here, so each failed request leads to the network error
     * dialog.
     */
    private fun onRequestFailed(code: Int, msg: String) {
        // A 401 clears stored user data before the network error dialog is shown.
        if (code == 401) {
            gateway.clearAllUserData()
        }
        view.showNetworkErrorDlg(code, msg)
    }
}
