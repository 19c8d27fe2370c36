/*
 * Backs the convenience-store deposit screens by holding LiveData for the entered amount, limits,
 * deposit history, date range and the barcode result page. Creating it fills the store-logo list
 * and then calls the repository's check, which builds the lazy repository. A deposit request
 * strips commas from the amount, runs authentication, and hands the returned password and the
 * amount to the repository. A cancel shows a confirm dialog, then runs authentication, then builds
 * its request from depositResult, the shared state that the result page also reads. Navigation
 * goes through the event LiveData, and clearing the view model disposes the repository's
 * subscriptions.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.HOW_TO_SMART_DEPOSIT
import com.galrorix.online.gmeremittance_native.base.SHOW_CALENDAR
import com.galrorix.online.gmeremittance_native.base.START_SMART_DEPOSIT_RECEIPT_ACTIVITY
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog.AlertType
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog.Param
import com.galrorix.online.gmeremittance_native.extensions.formatCurrency
import com.galrorix.online.gmeremittance_native.extensions.makeStringWithSpace
import com.galrorix.online.gmeremittance_native.security.GMEAuthManager
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthFailedResult
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthSuccessResult
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.model.SmartDepositHistoryData
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.model.SmartDepositHistoryResponse
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.ConvenienceStoreDepositPrice
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.ConvenienceStoreDepositResponse
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.PossibleConvenienceStoreItem
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.PossibleConvenienceStoreStore
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.RequestCancelDeposit
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.repository.ConvenienceStoreRepository

class ConvenienceStoreDepositViewModel(val useCase: BaseUseCase) : ViewModelBase() {
    companion object {
        const val ONE_TIME_DEPOSIT_MIN = 10000
    }

    /**
     * Stays null until assigned from outside this class. makeDepositResultData tolerates a null
     * value, but makeCancelDepositData dereferences it with !!, so it must be set before a cancel
     * reaches that point.
     */
    var depositResult: ConvenienceStoreDepositResponse? = null
    var formNotification = false
    /**
     * Built on first access, which happens in init, and receives this view model as its argument.
     */
    val repo: ConvenienceStoreRepository by lazy { ConvenienceStoreRepository(this) }

    /** 초기값 설정 */
    var isPriceNull: Boolean = true
    /**
     * Holds display text that may contain grouping commas, e.g. "10,000"; startRequestSmartDeposit
     * removes them and sends "10000".
     */
    var inputAmount: MutableLiveData<String> = MutableLiveData("0")
    var isPlus: MutableLiveData<Boolean> = MutableLiveData(true)
    var enableBtn: MutableLiveData<Boolean> = MutableLiveData(false)
    var priceData: MutableLiveData<ConvenienceStoreDepositPrice> =
        MutableLiveData(ConvenienceStoreDepositPrice())
    var displayOneTimeDepositLimit: MutableLiveData<String> = MutableLiveData("")
    var displayOneDayDepositLimit: MutableLiveData<String> = MutableLiveData("")
    var checkDeposited: MutableLiveData<Boolean> = MutableLiveData(false)
    var pagerFinished: MutableLiveData<Boolean> = MutableLiveData(false)
    var historyData: MutableLiveData<SmartDepositHistoryResponse> =
        MutableLiveData(SmartDepositHistoryResponse(ArrayList()))
    var neverChangeHistoryData = SmartDepositHistoryResponse(ArrayList())
    var selectHistoryData: MutableLiveData<SmartDepositHistoryData> = MutableLiveData(
        SmartDepositHistoryData()
    )

    var possibleConvenienceStoreData: MutableLiveData<PossibleConvenienceStoreStore> =
        MutableLiveData(PossibleConvenienceStoreStore())
    var searchWord: MutableLiveData<String> = MutableLiveData("")

    var fromDate = ""
    var toDate = ""
    var showingFromDate: MutableLiveData<String> = MutableLiveData("")
    var showingToDate: MutableLiveData<String> = MutableLiveData("")
    var noHistoryFound: MutableLiveData<Boolean> = MutableLiveData(false)

    /** 결과 데이터 */
    var barcodeNumber: MutableLiveData<String> = MutableLiveData("")
    var disPlayBarcodeNumber: MutableLiveData<String> = MutableLiveData("")
    var displayWalletNumber: MutableLiveData<String> = MutableLiveData("")
    var depositAmountText: MutableLiveData<String> = MutableLiveData("")
    var realName: MutableLiveData<String> = MutableLiveData("")
    var expiryDate: MutableLiveData<String> = MutableLiveData("")
    var remainingTime: MutableLiveData<String> = MutableLiveData("3000")

    // Runs after all properties above are initialized
    init {
        makePossibleConvenienceStoreData()
        // Runs after the logo list is posted. This first access to repo is what creates the lazy
        // repository.
        repo.checkGalaxiaDeposit()
    }


    /**
     * 편의점 예금 가능 업체 아이템 만들기
     * */
    private fun makePossibleConvenienceStoreData() {
        // Adds four logo items in a fixed order, and observers receive them in that order. The
        // list is replaced as a whole, so observers fire once.
        val datas = PossibleConvenienceStoreStore()
        datas.list.add(
            PossibleConvenienceStoreItem(
                R.drawable.cu
            )
        )
        datas.list.add(
            PossibleConvenienceStoreItem(
                R.drawable.gs
            )
        )
        datas.list.add(
            PossibleConvenienceStoreItem(
                R.drawable.seveneleven
            )
        )
        datas.list.add(
            PossibleConvenienceStoreItem(
                R.drawable.emart_s
            )
        )
        possibleConvenienceStoreData.value = datas
    }

    /**
     * 예금 요청 결과 데이터 만들기
     * */
    fun makeDepositResultData() {
        // With a barcode, stores the raw value and a copy grouped by 4 for display. Without one,
        // shows a failure popup whose listener resets checkDeposited to false when pressed. Either
        // way the fields below are still filled.
        depositResult?.barCode?.let {
            barcodeNumber.value = it
            disPlayBarcodeNumber.value = it.makeStringWithSpace(it, 4)
        } ?: run {
            useCase.showPopUpDialog(
                Param(
                    useCase.getStringFromStringId("empty_barcode_number"),
                    AlertType.FAILED,
                    object : CustomAlertDialog.CustomDialogActionListener {
                        override fun onCustomDialogActionPressed(type: AlertType?) {
                            checkDeposited.value = false
                        }
                    }
                )
            )
        }
        // The " KRW" suffix is always appended, even when depositResult or its amount is null.
        // What appears before it then depends on formatCurrency.
        depositAmountText.value = "${depositResult?.depositAmount.formatCurrency()} KRW"
        realName.value = useCase.getUserRealName()
        // Expiry and wallet text change only when the value is non-null. Otherwise the previous
        // text stays in place.
        depositResult?.expiryDate?.let {
            expiryDate.value = useCase.getString(R.string.expiry_data_text, it)
        }
        depositResult?.virtualAccountNo?.let {
            displayWalletNumber.value = useCase.getString(R.string.wallet_number_text, it)
        }
    }

    fun showDepositError() {
        useCase.showPopUpDialog(
            Param(
                useCase.getStringFromStringId("deposit_request_failed"),
                AlertType.ALERT,
                null
            )
        )
    }

    /**
     * 예금취소 할 때 사용할 request 데이터 만들기
     * */
    private fun makeCancelDepositData(pw: String): RequestCancelDeposit {
        // Combines the two user identifiers from the repository gateway with the amount, account
        // number and transaction number of the current depositResult. pw is the result string from
        // a successful authentication.
        val userIDNumber: String = repo.gateway.getUserIDNumber()
        val depositAmount = depositResult!!.depositAmount
        val virtualAccountNo = depositResult!!.virtualAccountNo
        val transactionNumber = depositResult!!.transactionNumber
        val userId = repo.gateway.getUserID()
        return RequestCancelDeposit(
            pw,
            userIDNumber,
            depositAmount,
            virtualAccountNo,
            transactionNumber,
            userId
        )
    }

    /** ****************************************************************************************
     * 예금 취소하기 프로세스 시작
     * ****************************************************************************************
     * */
    //1. 알럿창 띄우기
    fun startCancelSmartDeposit() {
        val cancel = useCase.getStringFromStringId("cancel")!!
        val ok = useCase.getStringFromStringId("ok_text")!!
        val alertText = useCase.getStringFromStringId("cancel_smart_deposit_msg")!!
        val alertType = AlertType.ALERT
        // Ignores the type argument and starts authentication whenever the dialog invokes it. If
        // depositResult is null at that moment, nothing happens.
        val actionListener = object : CustomAlertDialog.CustomDialogActionListener {
            override fun onCustomDialogActionPressed(type: AlertType?) {
                depositResult?.let {
                    // Authenticates for the deposit amount being cancelled. Failure and user
                    // cancellation both hide the progress indicator, and failure also shows the
                    // reason.
                    useCase.showGMEAuthWithoutAccount(
                        "wallet", it.depositAmount,
                        object : GMEAuthManager.GMEAuthListener {
                            override fun onGMEAuthSuccess(successResult: GMEAuthSuccessResult) {
                                // The cancel request is sent only when a transaction number
                                // exists. Otherwise a successful authentication ends silently.
                                if (depositResult!!.transactionNumber != null) {
                                    repo.cancelDeposit(makeCancelDepositData(successResult.result))
                                }
                            }

                            override fun onGMEAuthFailed(failedResult: GMEAuthFailedResult) {
                                useCase.showGMEProgress(false)
                                useCase.showPopUpDialog(
                                    Param(
                                        failedResult.failedReason,
                                        AlertType.FAILED,
                                        null
                                    )
                                )
                            }

                            override fun onGMEAuthCancelled() {
                                useCase.showGMEProgress(false)
                            }
                        })
                }

            }
        }
        useCase.showTwoBtnDlg(
            cancel,
            ok,
            Param(alertText, alertType, actionListener)
        )
    }

    fun activityFinish() {
        useCase.finish()
    }

    fun selectHistoryItem(item: SmartDepositHistoryData) {
        // A receipt is allowed when the status matches either the localized success text or the
        // literal "SUCCESS", ignoring case, so "success" passes. Any other status shows the
        // not-able popup.
        if (!item.status.equals(useCase.getStringFromStringId("success_uppercase_text"), true) &&
            !item.status.equals("SUCCESS", true)
        ) {
            useCase.showPopUpDialog(
                Param(
                    useCase.getStringFromStringId("not_able_receipt"),
                    AlertType.ALERT,
                    null
                )
            )
        } else {
            // The selection is stored before the event fires, so the receipt screen can read it as
            // soon as it starts.
            selectHistoryData.value = item
            event.value = Event(START_SMART_DEPOSIT_RECEIPT_ACTIVITY)
        }
    }

    fun onClickCalendar() {
        event.value = Event(SHOW_CALENDAR)
    }

    fun startHowToSmartDeposit() {
        event.value = Event(HOW_TO_SMART_DEPOSIT)
    }

    fun startRequestSmartDeposit() {
        // A null amount skips the whole flow. An empty string is still passed on to authentication
        // and to the repository.
        val amount = inputAmount.value?.replace(",", "")
        amount?.let {
            useCase.showGMEAuthWithoutAccount(
                "wallet", it,
                object : GMEAuthManager.GMEAuthListener {
                    override fun onGMEAuthSuccess(successResult: GMEAuthSuccessResult) {
                        // it is the comma-free amount captured above, passed along with the
                        // authentication result.
                        repo.requestConvenienceStoreDeposit(successResult.result, it)
                    }

                    override fun onGMEAuthFailed(failedResult: GMEAuthFailedResult) {
                        useCase.showPopUpDialog(
                            Param(
                                failedResult.failedReason,
                                AlertType.FAILED,
                                null
                            )
                        )
                    }

                    // Unlike the cancel flow, this path does not hide progress when the user backs
                    // out of authentication.
                    override fun onGMEAuthCancelled() {}
                })
        }
    }

    override fun onCleared() {
        // Disposing the repository's container stops its pending work once this view model is
        // cleared.
        repo.compositeDisposable.dispose()
    }
}
