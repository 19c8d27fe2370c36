/*
 * Loads and updates the data behind the deposit-application screen, and writes every result into
 * the live values of ApplyDepositViewModel. Each public method builds a request through the inner
 * Gateway. It runs the request on the io scheduler, delivers the result on the main thread to a
 * matching inner observer, and adds that subscription to compositeDisposable. The observers form a
 * chain: a successful user profile load calls getDepositList, and a successful list load calls
 * getKycRelatedData. A successful apply or cancel also reloads the list. A reply whose errorCode
 * is not "0" shows the error dialog with code 0 and the server message, while onFailed passes its
 * own code through.
 */
package com.galrorix.online.gmeremittance_native.deposit.applydeposit.repo

import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.base.SHOW_APPLY_DEPOSIT_COMPLETE
import com.galrorix.online.gmeremittance_native.base.SHOW_KEY_PAD
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.repo.model.ApplyDepositItem
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.repo.model.ApplyDepositListData
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.repo.model.ApplyDepositResult
import com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.ApplyDepositViewModel
import com.galrorix.online.gmeremittance_native.extensions.DATE_FORMAT_YEAR_UTIL_SECOND
import com.galrorix.online.gmeremittance_native.extensions.FORMAT_GME_PAY_DATE
import com.galrorix.online.gmeremittance_native.extensions.changeDateFormat
import com.galrorix.online.gmeremittance_native.extensions.formatCurrency
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2
import com.galrorix.online.gmeremittance_native.https.CommonObserverDirectResponse
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.kycV3.model.IDTextDTO
import com.galrorix.online.gmeremittance_native.kycV3.model.KYCRelatedDataDTO
import com.galrorix.online.gmeremittance_native.settings.model.ChangePinCodeResponse
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel
import com.galrorix.online.gmeremittance_native.utils.other.DateUtils
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type

import okhttp3.ResponseBody

/**
 * The view model is both the input and the output: requests read the context from
 * viewModel.useCase, and observers write results back to viewModel or call viewModel.repo to start
 * the next request.
 */
class ApplyDepositRepository(val viewModel: ApplyDepositViewModel) {
    /**
     * Created on first use, then shared by every request this repository makes.
     */
    private val gateway: Gateway by lazy {
        Gateway()
    }
    /**
     * Every subscription is added here, so disposing this container cancels all pending requests
     * and stops their observers from touching the view model.
     */
    val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Starts the screen's load chain; the user profile observer goes on to load the deposit list
     * and then the KYC data.
     */
    fun getUserProfile(){
        // Any exception from the Firebase lookup counts as having no token, so the stored fallback
        // below is used instead of the call failing.
        val token = try { FirebaseInstanceId.getInstance().token } catch (e: Exception) { null }
        // Fall back to the last stored FCM id when no usable token is available
        val fcmId = if (token.isNullOrBlank()) gateway.lastKnownFcmId else token
        // Supplies the app version, phone brand, OS name, device id and OS version sent with the
        // profile request.
        val appRelated = GmeApplication.getAppRelatedMetaData(viewModel.useCase.context)
        // Unlike the KYC request, this call uses gateway.auth and gateway.userID rather than basic
        // auth built from the context.
        compositeDisposable.add(gateway.getUserRelatedData(gateway.auth, gateway.userID, fcmId!!, appRelated.appVersion, appRelated.phoneBrand, appRelated.osName, appRelated.deviceId, appRelated.osVersion)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(UserProfileObserver()))
    }

    fun getKycRelatedData(){
        // Uses basic auth built from the screen context and asks for the "kyc" data set of the
        // current user.
        compositeDisposable.add(gateway.getKycRelatedData(gateway.getBasicAuth(viewModel.useCase.context), gateway.userID, "kyc")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(KycRelatedDataObserver()))
    }

    fun getDepositList(){
        // The range runs from the date DateUtils.calculatePreviousDate returns for -31 up to
        // today's date in FORMAT_DAYS_IN_YEARS.
        compositeDisposable.add(gateway.getRequestDepositList(DateUtils.calculatePreviousDate(-31), DateUtils.getCurrentDate(DateUtils.FORMAT_DAYS_IN_YEARS))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ApplyDepositListObserver()))
    }

    fun applyDeposit(amount: String){
        // The amount string goes into the request as given, with no parsing or formatting.
        compositeDisposable.add(gateway.applyDeposit(amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ApplyDepositObserver()))
    }

    fun cancelApplyDeposit(rowId: String, accountTransactionRestrictId: String){
        // Both ids are expected to come from a listed deposit, such as the rowId and
        // accountTransactionRestrictId held in applyDepositResult.
        compositeDisposable.add(gateway.cancelDeposit(rowId, accountTransactionRestrictId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(CancelApplyDepositObserver()))
    }

    /**
     * Turns each request into a JSON body or a parameter list for HttpClient; userIDNumber and
     * getAuth() come from PrivilegedGateway.
     */
    inner class Gateway: PrivilegedGateway(){
        fun getKycRelatedData(auth: String, customerID: String, type: String): Observable<ResponseBody> {
            return HttpClient.getInstance().getKYCRelatedDAtaV3(auth, customerID, type)
        }

        fun getRequestDepositList(fromDate: String, toDate: String): Observable<ResponseBody>{
            val params = JsonObject()
            params.addProperty("fromDate", fromDate)
            params.addProperty("toDate", toDate)
            // The list, apply and cancel bodies identify the user by userIDNumber, while the
            // profile and KYC calls take the user id as an argument.
            params.addProperty("UserId", userIDNumber)
            return HttpClient.getInstance().postApplyDepositList(getAuth(), params)
        }

        fun applyDeposit(amount: String): Observable<ResponseBody>{
            val params = JsonObject()
            params.addProperty("UserId", userIDNumber)
            params.addProperty("Amount", amount)

            return HttpClient.getInstance().postRequestDeposit(getAuth(), params)
        }

        /**
         * This call returns a typed ChangePinCodeResponse rather than a raw ResponseBody, so its
         * observer is a direct-response observer.
         */
        fun cancelDeposit(rowId: String, accountTransactionRestrictId: String): Observable<ChangePinCodeResponse>{
            val params = JsonObject()
            params.addProperty("UserId", userIDNumber)
            params.addProperty("rowId", rowId)
            params.addProperty("accountTransactionRestrictId", accountTransactionRestrictId)

            return HttpClient.getInstance().postCancelDeposit(getAuth(), params)
        }

        /**
         * deviceId is sent under the key "uuid" and phoneOs under "phoneOS"; the other values keep
         * their own names as keys.
         */
        fun getUserRelatedData(auth: String, userId: String, fcmId: String, appVersion: String, phoneBrand: String, phoneOs: String, deviceId: String, osVersion: String): Observable<ResponseBody> {
            val params = JsonObject()
            params.addProperty("userId", userId)
            params.addProperty("uuid", deviceId)
            params.addProperty("appVersion", appVersion)
            params.addProperty("phoneBrand", phoneBrand)
            params.addProperty("phoneOS", phoneOs)
            params.addProperty("fcmId", fcmId)
            params.addProperty("osVersion", osVersion)

            return HttpClient.getInstance().getUserRelatedInfoV3(auth, params)
        }
    }

    /**
     * The declared data type is List of ApplyDepositItem, which Gson deserializes into the
     * observer's ArrayList type.
     */
    inner class ApplyDepositListObserver: CommonObserverResponse<ArrayList<ApplyDepositItem>>(viewModel.useCase.context){
        override fun getDataType(): Type {
            return TypeToken.getParameterized(List::class.java, ApplyDepositItem::class.java).type
        }

        override fun onFailed(code: Int, msg: String) {
            viewModel.useCase.showNetworkErrorDlg(code ,msg)
        }

        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }

        /**
         * The first list item is treated as the current application. For example, a non-empty list
         * fills applyDepositResult and applyAmount from data[0]. An empty list only sets
         * applyCompleted to false, and applyDepositResult and applyAmount keep their earlier
         * values.
         */
        override fun onSuccess(response: GenericResponseDataModel<ArrayList<ApplyDepositItem>>?) {
            response?.let {
                if (it.errorCode == "0"){
                    response.data.let {
                        viewModel.historyEmpty.value = it.isEmpty()
                    }

                    if (!response.data.isEmpty()) {
                        // The second field is always sent as an empty string, and expiryDate is
                        // copied from the item as the server sent it.
                        viewModel.applyDepositResult.value = ApplyDepositResult(response.data[0].virtualAccountNo, "", response.data[0].accountTransactionRestrictId, response.data[0].obpId, response.data[0].occurredOn,
                            response.data[0].amount, response.data[0].validOn, response.data[0].rowId, response.data[0].expiryDate)

                        viewModel.applyAmount.value = response.data[0].amount.formatCurrency() + " KRW"
                    } else {
                        viewModel.applyCompleted.value = false
                    }

                    // Published on every successful reply, whether the list is empty or not, so
                    // the history view always matches the latest fetch.
                    viewModel.applyDepositListData.value = ApplyDepositListData(response.data)

                    // The KYC fetch runs only after a successful list reply, so any list error
                    // ends the chain here.
                    getKycRelatedData()
                }else{
                    viewModel.useCase.showNetworkErrorDlg(0, response.msg)
                }
            }
        }
    }
    /**
     * Handles the reply to applyDeposit; on success it marks the application complete and then
     * refreshes the list.
     */
    inner class ApplyDepositObserver: CommonObserverResponse<ApplyDepositResult>(viewModel.useCase.context){
        override fun getDataType(): Type {
            return TypeToken.getParameterized(ApplyDepositResult::class.java).type
        }

        override fun onFailed(code: Int, msg: String) {
            viewModel.useCase.showNetworkErrorDlg(code, msg)
        }

        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }

        override fun onSuccess(response: GenericResponseDataModel<ApplyDepositResult>?) {
            response?.let {
                if (it.errorCode == "0"){
                    // Converts validOn from DATE_FORMAT_YEAR_UTIL_SECOND to FORMAT_GME_PAY_DATE;
                    // the next line stores it in expiryDate, replacing what the server sent.
                    val validDate = response.data.validOn.changeDateFormat(DATE_FORMAT_YEAR_UTIL_SECOND, FORMAT_GME_PAY_DATE)

                    response.data.expiryDate = validDate

                    // This value lasts only until the list reload below succeeds, because the list
                    // observer then replaces it with the first list item.
                    viewModel.applyDepositResult.value = it.data
                    viewModel.applyAmount.value = it.data.amount.formatCurrency() + " KRW"
                    viewModel.applyCompleted.value = true

                    // SHOW_APPLY_DEPOSIT_COMPLETE and the guide flags are set before the list reload,
                    // so the UI reacts to the application before refreshed data arrives.
                    viewModel.event.value = Event(SHOW_APPLY_DEPOSIT_COMPLETE)
                    viewModel.isShowApplyGuide.value = false
                    // Set whether or not guide mode is on, while the complete guide is shown only
                    // in guide mode.
                    viewModel.justApplyJustCompleted = true
                    if (viewModel.guideMode){
                        viewModel.isShowApplyCompleteGuide.value = true
                    }

                    // Called through viewModel.repo rather than directly, which reaches the same
                    // load method from inside this inner observer.
                    viewModel.repo.getDepositList()
                }else{
                    viewModel.useCase.showNetworkErrorDlg(0, response.msg)
                }
            }

        }

    }

    /**
     * Its reply has no generic data wrapper, so onSuccess receives a non-null
     * ChangePinCodeResponse and reads errorCode and msg from it.
     */
    inner class CancelApplyDepositObserver: CommonObserverDirectResponse<ChangePinCodeResponse>(viewModel.useCase.context){
        override fun getDataType(): Type {
            return TypeToken.getParameterized(ChangePinCodeResponse::class.java).type
        }

        override fun onFailed(code: Int, msg: String) {
            viewModel.useCase.showNetworkErrorDlg(code, msg)
        }

        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }

        override fun onSuccess(response: ChangePinCodeResponse) {
            if (response.errorCode == "0"){
                // Cleared before the reload so the screen leaves the completed state at once; an
                // empty reloaded list sets the same value again.
                viewModel.applyCompleted.value = false
                viewModel.repo.getDepositList()
            }else{
                viewModel.useCase.showNetworkErrorDlg(0, response.msg)
            }
        }
    }

    inner class UserProfileObserver: CommonObserverResponse<UserInfoModelV2>(viewModel.useCase.context){
        override fun getDataType(): Type {
            return TypeToken.getParameterized(UserInfoModelV2::class.java).type
        }

        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }

        override fun onFailed(code: Int, msg: String) {
            viewModel.useCase.showNetworkErrorDlg(code, msg)
        }

        /**
         * isDeposit (a deposit is pending) drives applyCompleted. In guide mode it also chooses between the apply
         * guide and the apply-complete guide.
         */
        override fun onSuccess(response: GenericResponseDataModel<UserInfoModelV2>?) {
            response?.let {
                if (it.errorCode == "0"){
                    // availableBalance is shown as sent with " KRW" appended, while the deposit
                    // amounts go through formatCurrency.
                    viewModel.gmeWalletBalance.value = it.data.availableBalance + " KRW"
                    // A plain field, not a live value, so observers of the view model get no
                    // notice when it changes.
                    viewModel.walletNumber = it.data.walletNumber

                    viewModel.applyCompleted.value = it.data.isDeposit

                    // In guide mode exactly one of the two guides is shown. Outside guide mode
                    // both guides stay hidden, whatever the value of isDeposit.
                    if (viewModel.guideMode){
                        if (it.data.isDeposit){
                            viewModel.justApplyJustCompleted = true
                            viewModel.isShowApplyCompleteGuide.value = true
                            viewModel.isShowApplyGuide.value = false
                        }else{
                            viewModel.isShowApplyCompleteGuide.value = false
                            viewModel.isShowApplyGuide.value = true
                            // SHOW_KEY_PAD is sent only in guide mode when no deposit is pending.
                            viewModel.event.value = Event(SHOW_KEY_PAD)
                        }
                    }else{
                        viewModel.isShowApplyCompleteGuide.value = false
                        viewModel.isShowApplyGuide.value = false
                    }

                    // Runs after each successful profile reply, in guide mode or not, and
                    // continues the load chain.
                    getDepositList()
                }else{
                    viewModel.useCase.showNetworkErrorDlg(0, response.msg)
                }
            }
        }

    }

    /**
     * The last step of the load chain; it fills the sending bank account and bank name.
     */
    inner class KycRelatedDataObserver: CommonObserverResponse<KYCRelatedDataDTO>(viewModel.useCase.context){
        override fun getDataType(): Type {
            return TypeToken.getParameterized(KYCRelatedDataDTO::class.java).type
        }

        override fun onSuccess(response: GenericResponseDataModel<KYCRelatedDataDTO>?) {
            response?.let {
                if (it.errorCode == "0"){
                    viewModel.sendingAccount.value = it.data.primaryInformation.bankAccount
                    // The bank name becomes null when bankId is empty or does not appear in
                    // bankList.
                    viewModel.sendingBank.value = getSelectedBankFromBankId(it.data.primaryInformation.bankId, it.data.bankList)?.text
                }else{
                    viewModel.useCase.showNetworkErrorDlg(0, response.msg)
                }
            }
        }

        override fun onFailed(code: Int, msg: String) {
            viewModel.useCase.showNetworkErrorDlg(code, msg)
        }

        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }

        /**
         * A linear search that returns the first entry whose id equals the given id. An empty id
         * returns null without searching.
         */
        private fun getSelectedBankFromBankId(id: String, bankList: ArrayList<IDTextDTO>): IDTextDTO? {
            if (id.isEmpty()) return null

            for (b in bankList){
                if (b.id == id) return b
            }

            return null
        }

    }
}
