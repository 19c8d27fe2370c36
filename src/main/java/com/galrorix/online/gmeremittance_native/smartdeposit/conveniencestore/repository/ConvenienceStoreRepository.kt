/*
 * Runs the network calls behind the convenience-store smart deposit screen and writes their
 * results into the owning view model. Each public method gets a request from the inner Gateway,
 * subscribes to it on the io scheduler, and receives the result on the main thread. The result
 * goes to a dedicated inner observer, and the subscription is kept in compositeDisposable. The
 * screen's status check is chained: CheckGalaxiaDepositObserver calls getDepositResult when a
 * deposit is already processing, and getPriceList otherwise. The observers share the viewModel
 * reference and the isChecking flag, and they report errors through viewModel.useCase, where HTTP
 * 401 also clears the stored user data.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.repository

import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.extensions.formatCurrency
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse
import com.galrorix.online.gmeremittance_native.https.HTTP_SESSION_EXPIRED
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.settings.model.ChangePinCodeResponse
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.model.SmartDepositHistoryData
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.model.SmartDepositHistoryResponse
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.CheckGalaxiaDeposit
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.ConvenienceStoreDepositPrice
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.ConvenienceStoreDepositResponse
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.RequestCancelDeposit
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import okhttp3.ResponseBody

/**
 * The view model is passed in, and CheckGalaxiaDepositObserver reaches back to it through
 * viewModel.repo to start follow-up requests. Every observer is an inner class so it can read
 * viewModel, gateway and isChecking directly.
 */
class ConvenienceStoreRepository (val viewModel: ConvenienceStoreDepositViewModel)  {
    /**
     * Each request adds its subscription here, so all of them can be disposed together through
     * this one container.
     */
    val compositeDisposable : CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Created on first use; through PrivilegedGateway it supplies the auth, userIDNumber and
     * userID values that every request body and header below uses.
     */
    val gateway by lazy { Gateway() }
    /**
     * Loads the selectable deposit prices and limits; PriceObserver then seeds the amount input
     * from the first price.
     */
    fun getPriceList(){
        compositeDisposable.add(
            gateway.getPriceList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(PriceObserver())
        )
    }

    /**
     * Both the password and the amount are forwarded unchanged as strings, into the Password and
     * DepositAmount body fields.
     */
    fun requestConvenienceStoreDeposit(pw:String, amount:String){
        compositeDisposable.add(
            gateway.requestDeposit(pw,amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(RequestDepositObserver())
        )
    }

    /**
     * Keeps check requests from overlapping: it is set before subscribing and cleared in both
     * callbacks of CheckGalaxiaDepositObserver. A call made while a check is in flight is dropped
     * without any notice.
     */
    var isChecking = false
    fun checkGalaxiaDeposit(){
        if(!isChecking) {
            isChecking = true
            compositeDisposable.add(
                gateway.checkGalaxiaDeposit()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(CheckGalaxiaDepositObserver())
            )
        }
    }

    /**
     * The two dates go into FromDate and ToDate exactly as given; their format is not checked
     * here.
     */
    fun getHistory(startDate:String,endDate:String){
        compositeDisposable.add(
            gateway.getHistory(startDate,endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(HistoryObserver())
        )
    }

    /**
     * On success the user sees a success dialog, and pressing its action finishes the screen.
     */
    fun cancelDeposit(data: RequestCancelDeposit){
        compositeDisposable.add(
            gateway.cancelDeposit(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(CancelObserver())
        )
    }

    /**
     * Fetches the deposit that is currently processing; the check flow reaches it when
     * isProcessing is true.
     */
    fun getDepositResult(){
        compositeDisposable.add(
            gateway.getDepositResult()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DepositObserver())
        )
    }


    inner class HistoryObserver : CommonObserverResponse<List<SmartDepositHistoryData>>(viewModel.useCase.context) {
        /**
         * Copies date into displayDate on each item and returns the same list it received,
         * changing the items in place.
         */
        private fun changeDateFormat(list: List<SmartDepositHistoryData>) : List<SmartDepositHistoryData>{
            list.forEach {
                with(it) {
                    it.displayDate = it.date
                }
            }
            return list
        }

        override fun getDataType(): Type
        = TypeToken.getParameterized(List::class.java, SmartDepositHistoryData::class.java).type

        /**
         * errorCode "0" means success, and null data leaves both history fields as they were. Both
         * wrappers get the list returned by changeDateFormat for it.data, which is the same list
         * instance, so historyData and neverChangeHistoryData share their elements. The message
         * "No Charge History" gives a toast instead of the FAILED popup that every other error
         * gets.
         */
        override fun onSuccess(response: GenericResponseDataModel<List<SmartDepositHistoryData>>?) {
            response?.let {
                if(it.errorCode == "0") {
                    if(it.data!= null) {
                        viewModel.historyData.value = SmartDepositHistoryResponse(changeDateFormat(it.data))
                        viewModel.neverChangeHistoryData = SmartDepositHistoryResponse(changeDateFormat(it.data))
                    }
                }else if(it.msg == "No Charge History"){
                    viewModel.useCase.showToast(it.msg)
                }
                else
                    viewModel.useCase.showPopUpDialog(CustomAlertDialog.Param(it.msg, CustomAlertDialog.AlertType.FAILED, null))
            }
        }
        /**
         * A 401 wipes the stored user data before the error dialog is shown.
         */
        override fun onFailed(code: Int, msg: String) {
            if(code == 401)
                gateway.clearAllUserData()
            viewModel.useCase.showNetworkErrorDlg(code,msg)
        }
        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }
        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }
    }

    /**
     * Handles the first step of the screen: it decides whether to show the current deposit or the
     * price selection.
     */
    inner class CheckGalaxiaDepositObserver : CommonObserverResponse<CheckGalaxiaDeposit>(viewModel.useCase.context) {
        override fun getDataType(): Type
        = TypeToken.getParameterized(CheckGalaxiaDeposit::class.java).type

        /**
         * isChecking is cleared before the null check, so even a null response releases the guard.
         * For example, isProcessing true sets checkDeposited to true and loads the deposit result,
         * while false loads the price list. In both cases the progress indicator stays up for the
         * follow-up call.
         */
        override fun onSuccess(response: GenericResponseDataModel<CheckGalaxiaDeposit>?) {
            isChecking = false
            response?.let {
                if(it.errorCode == "0") {
                    viewModel.checkDeposited.value = it.data.isProcessing
                    if(viewModel.checkDeposited.value!!)
                        viewModel.repo.getDepositResult()
                    else
                        viewModel.repo.getPriceList()
                }else {
                    // Because hideProgressBar is empty in this observer, error paths must hide the
                    // progress themselves.
                    viewModel.useCase.showGMEProgress(false)
                    viewModel.useCase.showNetworkErrorDlg(0,it.msg)
                }
            }
        }
        /**
         * The progress is hidden first because the base callback for hiding it does nothing here.
         */
        override fun onFailed(code: Int, msg: String) {
            viewModel.useCase.showGMEProgress(false)
            isChecking = false
            // Unlike the other observers, code HTTP_SESSION_EXPIRED also clears the stored user
            // data here, not only 401.
            if(code == 401 || code == HTTP_SESSION_EXPIRED)
                gateway.clearAllUserData()
            viewModel.useCase.showNetworkErrorDlg(code,msg)
        }
        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }
        override fun hideProgressBar() {
            // Progress stays visible for the follow-up request; it is hidden explicitly on errors.
        }
    }

    /**
     * Handles a newly created deposit. depositResult and remainingTime are assigned before
     * makeDepositResultData runs. checkDeposited becomes true, so the screen moves to the same
     * state as when a processing deposit is found.
     */
    inner class RequestDepositObserver : CommonObserverResponse<ConvenienceStoreDepositResponse>(viewModel.useCase.context) {
        override fun getDataType(): Type
        = TypeToken.getParameterized(ConvenienceStoreDepositResponse::class.java).type

        override fun onSuccess(response: GenericResponseDataModel<ConvenienceStoreDepositResponse>?) {
            response?.let {
                if(it.errorCode == "0") {
                    viewModel.depositResult = it.data
                    viewModel.remainingTime.value = it.data.remainingTime
                    viewModel.checkDeposited.value = true
                    viewModel.makeDepositResultData()
                }else
                    viewModel.useCase.showNetworkErrorDlg(0,it.msg)
            }
        }
        override fun onFailed(code: Int, msg: String) {
            if(code == 401)
                gateway.clearAllUserData()
            viewModel.useCase.showNetworkErrorDlg(code,msg)
        }
        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }
        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }
    }

    /**
     * On success it stores the price data and formats each limit that is not null with
     * formatCurrency into its string resource; a null limit leaves its display text unchanged. It
     * then sets inputAmount to the first entry of priceList, sets isPlus to true and clears
     * isPriceNull. An error code is reported with code -2.
     */
    inner class PriceObserver : CommonObserverResponse<ConvenienceStoreDepositPrice>(viewModel.useCase.context) {
        override fun getDataType(): Type
                = TypeToken.getParameterized(ConvenienceStoreDepositPrice::class.java).type

        override fun onSuccess(response: GenericResponseDataModel<ConvenienceStoreDepositPrice>?) {
            response?.let {
                if(it.errorCode == "0"){
                    viewModel.priceData.value = it.data
                    it.data.oneDayLimit?.let {
                        viewModel.displayOneDayDepositLimit.value = viewModel.useCase.getString(R.string.request_available_deposit_amount_per_txn_text,it.formatCurrency())
                    }
                    it.data.oneTimeLimit?.let {
                        viewModel.displayOneTimeDepositLimit.value = viewModel.useCase.getString(R.string.request_available_deposit_amount_text,it.formatCurrency())
                    }
                    viewModel.inputAmount.value = it.data.priceList[0].price
                    viewModel.isPlus.value = true
                    viewModel.isPriceNull = false
                }else
                    viewModel.useCase.showNetworkErrorDlg(-2,it.msg)
            }
        }
        override fun onFailed(code: Int, msg: String) {
            if(code == 401)
                gateway.clearAllUserData()
            viewModel.useCase.showNetworkErrorDlg(code,msg)
        }
        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }
        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }
    }

    /**
     * Like RequestDepositObserver, but it leaves checkDeposited alone, because the check flow set
     * it to true before this request started.
     */
    inner class DepositObserver : CommonObserverResponse<ConvenienceStoreDepositResponse>(viewModel.useCase.context) {
        override fun getDataType(): Type
                = TypeToken.getParameterized(ConvenienceStoreDepositResponse::class.java).type

        override fun onSuccess(response: GenericResponseDataModel<ConvenienceStoreDepositResponse>?) {
            response?.let {
                if(it.errorCode == "0") {
                    viewModel.depositResult = it.data
                    viewModel.remainingTime.value = it.data.remainingTime
                    viewModel.makeDepositResultData()
                }else
                    viewModel.useCase.showNetworkErrorDlg(0,it.msg)
            }
        }
        override fun onFailed(code: Int, msg: String) {
            if(code == 401)
                gateway.clearAllUserData()
            viewModel.useCase.showNetworkErrorDlg(code,msg)
        }
        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }
        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }
    }

    /**
     * Has no getDataType override, so the data type comes from the base class. On success it looks
     * up the message by its string id and shows a SUCCESS popup whose action finishes the screen;
     * an error code is reported with code 0.
     */
    inner class CancelObserver : CommonObserverResponse<ChangePinCodeResponse>(viewModel.useCase.context) {

        override fun onSuccess(response: GenericResponseDataModel<ChangePinCodeResponse>?) {
            response?.let{
                if(it.errorCode == "0") {
                    viewModel.useCase.showPopUpDialog(CustomAlertDialog.Param(viewModel.useCase.getStringFromStringId("cancel_smart_deposit_successfully")!!,
                        CustomAlertDialog.AlertType.SUCCESS,object: CustomAlertDialog.CustomDialogActionListener {
                            override fun onCustomDialogActionPressed(type: CustomAlertDialog.AlertType) {
                                viewModel.useCase.finish()
                            }
                        }))

                }else
                    viewModel.useCase.showNetworkErrorDlg(0,it.msg)
            }
        }
        override fun onFailed(code: Int, msg: String) {
            if(code == 401)
                gateway.clearAllUserData()
            viewModel.useCase.showNetworkErrorDlg(code,msg)
        }
        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }
        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }
    }
    /**
     * Builds each request body as JSON, usually with UserID taken from userIDNumber, and passes it
     * with auth to the shared HttpClient instance. Each method returns the raw ResponseBody
     * observable, and parsing is left to the observer that subscribes to it.
     */
    inner class  Gateway : PrivilegedGateway() {

        fun getPriceList() : Observable<ResponseBody> {
            val jsonObj = JsonObject().apply {
                addProperty("UserID",userIDNumber)
            }
            return HttpClient.getInstance().getGalaxiaPrice(auth, jsonObj)
        }

        /**
         * Email is filled from userID, while UserID gets userIDNumber, so the body carries both
         * identifiers.
         */
        fun requestDeposit(password:String, amount:String) : Observable<ResponseBody> {
            val jsonObj = JsonObject().apply {
                addProperty("Password", password)
                addProperty("UserID", userIDNumber)
                addProperty("DepositAmount",amount)
                addProperty("Email", userID)
            }
            return HttpClient.getInstance().requestGalaxiaDeposit(auth, jsonObj)
        }

        fun checkGalaxiaDeposit() : Observable<ResponseBody> {
            val jsonObj = JsonObject().apply {
                addProperty("UserID", userIDNumber)
            }
            return HttpClient.getInstance().checkGalaxiaDeposit(auth, jsonObj)
        }
        fun getHistory(startDate: String, endDate: String) : Observable<ResponseBody> {
            val jsonObj = JsonObject().apply {
                addProperty("UserID",userIDNumber)
                addProperty("FromDate",startDate)
                addProperty("ToDate",endDate)
            }
            return HttpClient.getInstance().getSmartDepositHistory(auth, jsonObj)
        }
        /**
         * This is the only request that sends its argument object directly as the body, without
         * building a JsonObject.
         */
        fun cancelDeposit(data: RequestCancelDeposit) : Observable<ResponseBody> {
            return HttpClient.getInstance().postCancelDeposit(auth,data)
        }
        fun getDepositResult() : Observable<ResponseBody> {
            val jsonObj = JsonObject().apply {
                addProperty("UserID", userIDNumber)
            }
            return HttpClient.getInstance().getDepositResult(auth, jsonObj)
        }
    }
}
