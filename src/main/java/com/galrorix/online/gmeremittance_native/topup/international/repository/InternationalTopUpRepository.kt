/*
 * Runs the international mobile top-up flow: it sends each backend request for the screen's view
 * model and writes the results back into that view model's fields and LiveData. Each public
 * request method reads its inputs from the view model and calls a method on the inner Gateway. The
 * call runs on the IO scheduler, its result is delivered on the Android main thread, and a
 * matching inner observer class handles it. The observers share one view model, so results chain:
 * a non-empty account list selects its first entry and starts the balance check, and a non-empty
 * carrier list clears the product list before products are loaded. Every subscription goes into
 * one shared CompositeDisposable, and dialogs, progress and finishing the screen all go through
 * the view model's useCase.
 */
package com.galrorix.online.gmeremittance_native.topup.international.repository

import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.accountmanage.model.paymentsources.PaymentSourceDTO
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.base.MOVE_NEXT_SCROLL_PAGE
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.base.START_GLOBAL_TOP_UP_RECEIPT_ACTIVITY
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.domesticremit.send.model.KFTCBalanceCheckDTO
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.CountryServiceModel
import com.galrorix.online.gmeremittance_native.settings.model.ChangePinCodeResponse
import com.galrorix.online.gmeremittance_native.topup.international.model.CarrierData
import com.galrorix.online.gmeremittance_native.topup.international.model.CarrierListData
import com.galrorix.online.gmeremittance_native.topup.international.model.CountryData
import com.galrorix.online.gmeremittance_native.topup.international.model.ProductData
import com.galrorix.online.gmeremittance_native.topup.international.model.ProductListData
import com.galrorix.online.gmeremittance_native.topup.international.model.RequestTopUpData
import com.galrorix.online.gmeremittance_native.topup.international.view.ActivityInternationalTopUp
import com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUp
import com.galrorix.online.gmeremittance_native.utils.Utils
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
 * Keeps no request state of its own beyond the disposable container and the gateway. All inputs
 * and outputs live on the given view model, which every inner observer reaches through the outer
 * instance.
 */
class InternationalTopUpRepository(val viewModel: ViewModelInternationalTopUp) {

    /**
     * Collects the subscription of every request started here. Nothing in this class clears or
     * disposes it, so its holder must dispose it to stop in-flight results from reaching the view
     * model once the screen is gone.
     */
    val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * Created on first use. It supplies the auth value, the customer identifiers and
     * clearAllUserData that the request methods and the 401 handlers use.
     */
    private val gateway by lazy { Gateway() }

    /**
     * Loads the customer's payment sources. On a non-empty result the observer makes the first one
     * the selected account and then calls getAccountBalance, so selectAccountData is only set
     * after this request succeeds.
     */
    fun getAccountList() {
        compositeDisposable.add(
            gateway.getAccountList(gateway.auth,gateway.userIDNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(AccountListObserver())
        )
    }

    fun getCarrierList() {
        // Joins the dialling prefix, minus its plus sign, to the typed number and sends the result
        // as the carrier lookup key. For example, prefix "+82" and number "1012345678" give
        // "821012345678".
        val phone = "${viewModel.phoneNumberPreFix.value?.replace("+", "")}${viewModel.phoneNumber.value}"

        // The result goes to CarrierListObserver, which also resets the product list for the newly
        // found carriers.
        compositeDisposable.add(
            gateway.getCarrierList(gateway.auth,phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(CarrierListObserver())
        )
    }

    fun getProductList() {
        val carrierId = viewModel.selectedCarrierLiveData.value?.id
        val countryId = viewModel.selectedCountryLiveData.value?.countryId

        // Both the selected carrier and the selected country must have a non-empty id. Otherwise
        // no request is made, no message is shown, and the product list keeps its current value.
        if (!carrierId.isNullOrEmpty() && !countryId.isNullOrEmpty()) {
            compositeDisposable.add(
                gateway.getProductList(gateway.auth,carrierId, countryId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(ProductObserver())
            )
        }
    }

    /**
     * Fills the view model's shared requestTopUpData in place and posts it, so any field not set
     * here keeps whatever earlier code put on that object.
     */
    fun postTransaction(pw : String,isBiometricUsed : Boolean){
        // The double-bang reads throw a NullPointerException if the prefix or number LiveData
        // holds null, so this must only run after the phone number has been entered.
        viewModel.requestTopUpData.mobileCode = viewModel.phoneNumberPreFix.value!!.replace("+","")
        viewModel.requestTopUpData.mobile = viewModel.phoneNumber.value!!
        viewModel.requestTopUpData.customerId = gateway.userIDNumber
        viewModel.requestTopUpData.isBio = isBiometricUsed
        // The password typed by the user travels in the request body, next to the flag saying
        // whether biometrics were used.
        viewModel.requestTopUpData.password = pw

        // Reads the account picked from the list loaded by getAccountList, so selectAccountData
        // must already hold a value before this runs.
        viewModel.requestTopUpData.paymentType = viewModel.selectAccountData.type
        viewModel.requestTopUpData.fintechUseNo = viewModel.selectAccountData.fintechUseNo

        // Product id, both amounts, fee, exchange rate and margin all come from the selected
        // product. If no product is selected, or any of these is null, the method throws before
        // the request is sent.
        viewModel.requestTopUpData.productId = viewModel.selectedProductLiveData.value?.id!!
        viewModel.requestTopUpData.usd = viewModel.selectedProductLiveData.value?.usd!!
        viewModel.requestTopUpData.krw = viewModel.selectedProductLiveData.value?.krw!!
        viewModel.requestTopUpData.fee = viewModel.selectedProductLiveData.value?.fee !!
        viewModel.requestTopUpData.exRate = viewModel.selectedProductLiveData.value?.exRate !!
        viewModel.requestTopUpData.margin = viewModel.selectedProductLiveData.value?.margin !!

        // The response goes to TopUpTransactionObserver, whose success dialog sets the transaction
        // id and posts the receipt event.
        compositeDisposable.add(
                gateway.postTransaction(gateway.auth,viewModel.requestTopUpData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(TopUpTransactionObserver())
        )
    }

    /**
     * The listener is only told to continue once a non-empty country list has been stored on the
     * view model.
     */
    fun getCountryServiceDetail(listener: ActivityInternationalTopUp.CountryServiceDetailListener){
        compositeDisposable.add(
            gateway.getCountryServiceDetail(gateway.auth,gateway.userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(CountryServiceObserver(listener))

        )
    }

    /**
     * The request always sends the selected account's own type. The type argument only reaches the
     * observer, where it decides whether the balance line is shown.
     */
    fun getAccountBalance(type: String){
        compositeDisposable.add(gateway.getAccountBalance(gateway.auth,gateway.userIDNumber,
            viewModel.selectAccountData.fintechUseNo,
            viewModel.selectAccountData.type
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(PaymentAccountBalanceObserver(type)))
    }

    /**
     * Maps a two-letter region code to its international dialling prefix with a leading plus; the
     * code is lowercased first, so matching ignores case. For example, "KR" becomes "kr" and
     * returns "+82". Codes not in the table return an empty string, and several codes share a
     * prefix: "us", "ca" and "pr" all return "+1".
     */
    fun getMobilePrefixFromCountryCode(localeCode: String) : String {
        return when(localeCode.toLowerCase()) {
            "al" -> "+355"
            "am" -> "+374"
            "aq" -> "+672"
            "ar" -> "+54"
            "at" -> "+43"
            "au" -> "+61"
            "bn" -> "+673"
            "bo" -> "+591"
            "by" -> "+375"
            "bz" -> "+501"
            "cc" -> "+61"
            "cd" -> "+243"
            "ad" -> "+376"
            "ae" -> "+971"
            "af" -> "+93"
            "ao" -> "+244"
            "aw" -> "+297"
            "az" -> "+994"
            "ba" -> "+387"
            "bd" -> "+880"
            "be" -> "+32"
            "bf" -> "+226"
            "bg" -> "+359"
            "bh" -> "+973"
            "bi" -> "+257"
            "bj" -> "+229"
            "bl" -> "+590"
            "br" -> "+55"
            "bt" -> "+975"
            "bw" -> "+267"
            "ca" -> "+1"
            "cr" -> "+506"
            "cu" -> "+53"
            "cv" -> "+238"
            "cx" -> "+61"
            "cy" -> "+357"
            "cz" -> "+420"
            "de" -> "+49"
            "dj" -> "+253"
            "dk" -> "+45"
            "dz" -> "+213"
            "ec" -> "+593"
            "ee" -> "+372"
            "eg" -> "+20"
            "er" -> "+291"
            "es" -> "+34"
            "et" -> "+251"
            "fi" -> "+358"
            "fj" -> "+679"
            "fk" -> "+500"
            "fm" -> "+691"
            "fo" -> "+298"
            "fr" -> "+33"
            "ga" -> "+241"
            "gb" -> "+44"
            "ge" -> "+995"
            "gh" -> "+233"
            "gi" -> "+350"
            "gl" -> "+299"
            "gm" -> "+220"
            "gn" -> "+224"
            "gq" -> "+240"
            "gr" -> "+30"
            "gt" -> "+502"
            "gw" -> "+245"
            "gy" -> "+592"
            "hk" -> "+852"
            "hn" -> "+504"
            "hr" -> "+385"
            "ht" -> "+509"
            "hu" -> "+36"
            "id" -> "+62"
            "ie" -> "+353"
            "il" -> "+972"
            "im" -> "+44"
            "in" -> "+91"
            "iq" -> "+964"
            "ir" -> "+98"
            "it" -> "+39"
            "jo" -> "+962"
            "jp" -> "+81"
            "ke" -> "+254"
            "kg" -> "+996"
            "kh" -> "+855"
            "ki" -> "+686"
            "km" -> "+269"
            "kp" -> "+850"
            "kr" -> "+82"
            "kw" -> "+965"
            "kz" -> "+7"
            "la" -> "+856"
            "lb" -> "+961"
            "li" -> "+423"
            "lk" -> "+94"
            "lr" -> "+231"
            "ls" -> "+266"
            "lt" -> "+370"
            "lu" -> "+352"
            "lv" -> "+371"
            "ly" -> "+218"
            "ma" -> "+212"
            "mc" -> "+377"
            "md" -> "+373"
            "me" -> "+382"
            "mg" -> "+261"
            "mh" -> "+692"
            "mk" -> "+389"
            "ml" -> "+223"
            "mm" -> "+95"
            "mn" -> "+976"
            "mo" -> "+853"
            "mr" -> "+222"
            "mt" -> "+356"
            "mu" -> "+230"
            "mv" -> "+960"
            "mw" -> "+265"
            "mx" -> "+52"
            "my" -> "+60"
            "mz" -> "+258"
            "na" -> "+264"
            "nc" -> "+687"
            "ne" -> "+227"
            "ng" -> "+234"
            "ni" -> "+505"
            "nl" -> "+31"
            "no" -> "+47"
            "np" -> "+977"
            "nr" -> "+674"
            "nu" -> "+683"
            "nz" -> "+64"
            "om" -> "+968"
            "pa" -> "+507"
            "pe" -> "+51"
            "pf" -> "+689"
            "pg" -> "+675"
            "ph" -> "+63"
            "pk" -> "+92"
            "pl" -> "+48"
            "pm" -> "+508"
            "pn" -> "+870"
            "pr" -> "+1"
            "pt" -> "+351"
            "pw" -> "+680"
            "py" -> "+595"
            "qa" -> "+974"
            "ro" -> "+40"
            "rs" -> "+381"
            "ru" -> "+7"
            "rw" -> "+250"
            "sa" -> "+966"
            "sb" -> "+677"
            "sc" -> "+248"
            "sd" -> "+249"
            "se" -> "+46"
            "sg" -> "+65"
            "sh" -> "+290"
            "si" -> "+386"
            "sk" -> "+421"
            "sl" -> "+232"
            "sm" -> "+378"
            "sn" -> "+221"
            "so" -> "+252"
            "sr" -> "+597"
            "st" -> "+239"
            "sv" -> "+503"
            "sy" -> "+963"
            "sz" -> "+268"
            "td" -> "+235"
            "tg" -> "+228"
            "th" -> "+66"
            "tj" -> "+992"
            "tk" -> "+690"
            "tl" -> "+670"
            "tm" -> "+993"
            "tn" -> "+216"
            "to" -> "+676"
            "tr" -> "+90"
            "tv" -> "+688"
            "tw" -> "+886"
            "tz" -> "+255"
            "ua" -> "+380"
            "ug" -> "+256"
            "us" -> "+1"
            "uy" -> "+598"
            "uz" -> "+998"
            "va" -> "+39"
            "ve" -> "+58"
            "vn" -> "+84"
            "vu" -> "+678"
            "wf" -> "+681"
            "ws" -> "+685"
            "ye" -> "+967"
            "yt" -> "+262"
            "za" -> "+27"
            "zm" -> "+260"
            "zw" -> "+263"
            "cf" -> "+236"
            "cg" -> "+242"
            "ch" -> "+41"
            "ci" -> "+225"
            "ck" -> "+682"
            "cl" -> "+56"
            "cm" -> "+237"
            "cn" -> "+86"
            "co" -> "+57"
            else -> ""
        }
    }

    /**
     * Copies every field of the currently selected account into a new PaymentSourceDTO, with no
     * network call. It needs selectAccountData to be set, which happens only after a non-empty
     * account list arrives.
     */
    fun makePaymentSource() : PaymentSourceDTO {
        val paymentSourceData = PaymentSourceDTO()
        paymentSourceData.kftcAccountId = viewModel.selectAccountData.kftcAccountId
        paymentSourceData.accessToken = viewModel.selectAccountData.accessToken
        paymentSourceData.tokenType = viewModel.selectAccountData.tokenType
        paymentSourceData.scope = viewModel.selectAccountData.scope
        paymentSourceData.userCi = viewModel.selectAccountData.userCi
        paymentSourceData.customerId = viewModel.selectAccountData.customerId
        paymentSourceData.userSeqNo = viewModel.selectAccountData.userSeqNo
        paymentSourceData.fintechUseNo = viewModel.selectAccountData.fintechUseNo
        paymentSourceData.bankCodeStd = viewModel.selectAccountData.bankCodeStd
        paymentSourceData.bankName = viewModel.selectAccountData.bankName
        paymentSourceData.accountNum = viewModel.selectAccountData.accountNum
        paymentSourceData.accountNumMasked = viewModel.selectAccountData.accountNumMasked
        paymentSourceData.accountName = viewModel.selectAccountData.accountName
        paymentSourceData.isShowRefresh = viewModel.selectAccountData.isShowRefresh
        paymentSourceData.isInboundPennyTestRequested = viewModel.selectAccountData.isInboundPennyTestRequested
        paymentSourceData.type = viewModel.selectAccountData.type
        paymentSourceData.bankCode = viewModel.selectAccountData.bankCode
        paymentSourceData.isApproved = viewModel.selectAccountData.isApproved
        paymentSourceData.accHolderInfoType = viewModel.selectAccountData.accHolderInfoType
        paymentSourceData.accHolderInfo = viewModel.selectAccountData.accHolderInfo
        paymentSourceData.walletName = viewModel.selectAccountData.walletName
        paymentSourceData.autoDebit = viewModel.selectAccountData.autoDebit
        paymentSourceData.fullAccountName = viewModel.selectAccountData.fullAccountName

        return paymentSourceData
    }

    /**
     * Thin layer over the shared HttpClient instance that shapes each request's arguments or JSON
     * body. It extends PrivilegedGateway, from which the outer class reads the auth value and the
     * customer identifiers.
     */
    inner class Gateway : PrivilegedGateway(){
        fun getAccountList(auth: String,userId: String): Observable<ResponseBody> {
            // The account list is requested with a JSON body that holds only the customer id,
            // under the key "customerId".
            val body = JsonObject().apply { addProperty("customerId", userId) }
            return HttpClient.getInstance().getPaymentSource(auth,body)
        }

        fun getCarrierList(auth: String,mobileNumber : String): Observable<ResponseBody> {
            return HttpClient.getInstance().getCarrier(auth,mobileNumber)
        }
        fun getProductList(auth: String,id: String, countryId: String): Observable<ResponseBody> {
            return HttpClient.getInstance().getProducts(auth,id, countryId)
        }

        fun postTransaction(auth: String, data: RequestTopUpData): Observable<ResponseBody> {
            return HttpClient.getInstance().postGlobalTopUpTransaction(auth,data)
        }

        /**
         * Country services are requested with the app's region code in lowercase together with the
         * given sender id.
         */
        fun getCountryServiceDetail(auth: String,senderID : String) : Observable<ResponseBody>
            = HttpClient.getInstance().getCountryRelatedSericesV3(auth,
                GmeApplication.getRegionCode().lowercase(),
                senderID)

        /**
         * Sends the customer id, the account's fintech number and the account type as a JSON body,
         * under the keys CustomerId, FintechUseNo and type exactly as written below.
         */
        fun getAccountBalance(auth: String,customerId: String, kftcFintechId: String, type: String)
                = HttpClient.getInstance().checkAutoDebitBalance(
            auth,
            JsonObject().apply {
                addProperty("CustomerId",customerId)
                addProperty("FintechUseNo",kftcFintechId)
                addProperty("type",type)
            }
        )
    }

    /**
     * Handles the payment source list. An empty list shows a failure dialog and a non-empty one is
     * stored with its first entry selected. A non-"0" error code shows nothing, and a network
     * failure shows the network error dialog without clearing user data.
     */
    inner class AccountListObserver : CommonObserverResponse<Any>(viewModel.useCase.context) {
        override fun getDataType(): Type {
            // Gives the base class a List of AccountListResponse as the data type, which the
            // unchecked casts below rely on.
            val parameterizeType = TypeToken.getParameterized(List::class.java, AccountListResponse::class.java)
            return parameterizeType.type
        }

        override fun onSuccess(t: GenericResponseDataModel<Any>?) {
            if (t?.errorCode == "0") {
                // When data is null nothing happens at all, and no dialog is shown either.
                val data = t.data as List<AccountListResponse>?
                data?.let {
                    if (it.isEmpty()) {
                        val message = viewModel.useCase.getStringFromStringId("there_is_no_account_to_lookup_text")
                        val alertType = CustomAlertDialog.AlertType.FAILED
                        // The dialog's action does nothing, so the screen stays open with no
                        // account selected.
                        val listener = CustomAlertDialog.CustomDialogActionListener {}
                        viewModel.useCase.showPopUpDialog(CustomAlertDialog.Param(message, alertType, listener))
                    } else {
                        viewModel.accountList.value = AccountListData(t.data as List<AccountListResponse>)
                        // The first account in server order becomes the default selection, and its
                        // balance is then requested using that account's own type.
                        viewModel.selectAccountData = (t.data as List<AccountListResponse>)[0]
                        getAccountBalance(viewModel.selectAccountData.type)
                    }
                }
            }
        }

        override fun onFailed(code: Int, msg: String) {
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
     * Handles the carrier lookup for the entered phone number. An empty carrier list does nothing,
     * and a non-"0" error code shows the server's message.
     */
    inner class CarrierListObserver : CommonObserverResponse<Any>(viewModel.useCase.context) {

        override fun getDataType(): Type {
            val parameterType = TypeToken.getParameterized(List::class.java, CarrierData::class.java)
            return parameterType.type
        }

        override fun onSuccess(response: GenericResponseDataModel<Any>?) {
            response?.run{
                if(errorCode == "0"){
                    (this.data as List<CarrierData>?)?.let {
                        if(it.isNotEmpty()){
                            // Posts the page-advance event before storing the list, then lets the
                            // use case pick a carrier from the stored list.
                            viewModel.event.value = Event(MOVE_NEXT_SCROLL_PAGE)
                            viewModel.carrierListData.value = CarrierListData(this.data as List<CarrierData>)
                            viewModel.useCase.selectCarrier(viewModel)
                            viewModel.isVisibleNextPage = true
                            // Resets products to an empty list so that products from a previously
                            // chosen carrier are not shown for the new one until getProductList
                            // returns.
                            viewModel.productListData.value = ProductListData(arrayListOf())
                        }
                    }
                }else{
                    // The failure dialog carries the server's msg and has no action listener
                    // attached.
                    viewModel.useCase.showPopUpDialog(CustomAlertDialog.Param(msg,CustomAlertDialog.AlertType.FAILED,null))
                }
            }
        }

        override fun onFailed(code: Int, msg: String) {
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
     * Handles the product list for the selected carrier and country. Only a non-empty list
     * replaces productListData, so an empty list or a non-"0" error code leaves the previous value
     * in place and shows no dialog.
     */
    inner class ProductObserver : CommonObserverResponse<Any>(viewModel.useCase.context) {
        override fun getDataType(): Type {
            val parameterizeType = TypeToken.getParameterized(List::class.java, ProductData::class.java)
            return parameterizeType.type
        }

        override fun onSuccess(response: GenericResponseDataModel<Any>?) {
            if(response?.errorCode == "0"){
                (response.data as List<ProductData>?)?.let {
                    if(it.isNotEmpty()){
                        viewModel.productListData.value = ProductListData(response.data as List<ProductData>)
                    }
                }
            }
        }

        override fun onFailed(code: Int, msg: String) {
            // A 401 clears the stored user data before the error dialog is shown; any other code
            // only shows the dialog.
            if(code == 401){
                gateway.clearAllUserData()
            }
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
     * Handles the payout country list. The error code is compared to "0" ignoring case, and the
     * listener is only called when the list is non-empty.
     */
    inner class CountryServiceObserver(val listener: ActivityInternationalTopUp.CountryServiceDetailListener) :
        CommonObserverResponse<Any>(viewModel.useCase.context) {
        override fun getDataType(): Type {
            val parameterizeType = TypeToken.getParameterized(List::class.java, CountryServiceModel::class.java)
            return parameterizeType.type
        }

        override fun onSuccess(response: GenericResponseDataModel<Any>?) {
            response?.run{
                if(errorCode.equals("0",true)){
                    val countryList = CountryData((this.data as List<CountryServiceModel>))
                    if(countryList.data.isEmpty()){
                        // With an empty list, acting on the dialog finishes the screen instead of
                        // leaving the user on it.
                        viewModel.useCase.showPopUpDialog(CustomAlertDialog.Param("Payout Country list is empty, try again",
                           CustomAlertDialog.AlertType.FAILED, CustomAlertDialog.CustomDialogActionListener {
                               viewModel.useCase.finish()
                           }))
                    }else{
                        // Stored before the listener runs, so the list is already on the view
                        // model when onFinished is called.
                        viewModel.countryListData.value = countryList
                        listener.onFinished()
                    }
                }else{
                    viewModel.useCase.showPopUpDialog(CustomAlertDialog.Param(msg,CustomAlertDialog.AlertType.FAILED,null))
                }
            }
        }

        override fun onFailed(code: Int, msg: String) {
            viewModel.useCase.showNetworkErrorDlg(code,msg)
            // Here the dialog is shown first and the user data is cleared afterwards, the reverse
            // of the order in the product and transaction observers.
            if(code == 401){
                gateway.clearAllUserData()
            }
        }

        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }
    }

    /**
     * Handles the top-up post. Unlike the other observers it does not override getDataType, and it
     * reads the transaction number from the response's id field.
     */
    inner class TopUpTransactionObserver : CommonObserverResponse<ChangePinCodeResponse>(viewModel.useCase.context){

        override fun onSuccess(t: GenericResponseDataModel<ChangePinCodeResponse>?) {
            t?.let {
                // A null error code is reported as "data is null". A code of "0" counts as success
                // only when id is present and non-empty, and any other code shows the server's
                // message.
                if(it.errorCode != null){
                    when(it.errorCode) {
                        "0" -> {
                            it.id?.let { transId ->
                                if(transId.isNotEmpty()){
                                    // The transaction id and the navigation events are set only
                                    // when the user acts on the success dialog, not when the
                                    // dialog first appears.
                                    viewModel.useCase.showPopUpDialog(
                                            CustomAlertDialog.Param(viewModel.useCase.getStringFromStringId("global_top_up_success_msg"),
                                                    CustomAlertDialog.AlertType.SUCCESS,CustomAlertDialog.CustomDialogActionListener {
                                                viewModel.apply {
                                                    // Set before either event is posted, so the id is
                                                    // already in place when observers of event react.
                                                    transactionId = transId
                                                    // Both values are assigned one after the other, so
                                                    // START_GLOBAL_TOP_UP_RECEIPT_ACTIVITY is what remains as
                                                    // the current value.
                                                    event.value = Event(FINISH)
                                                    event.value = Event(START_GLOBAL_TOP_UP_RECEIPT_ACTIVITY)
                                                }
                                            }))
                                }else{
                                    viewModel.useCase.showPopUpDialog(CustomAlertDialog.Param("TransNo is empty",CustomAlertDialog.AlertType.FAILED, null))
                                }
                            }?:run{
                                viewModel.useCase.showPopUpDialog(CustomAlertDialog.Param("TransNo is Null",CustomAlertDialog.AlertType.FAILED, null))
                            }
                        }
                        else -> {
                            viewModel.useCase.showPopUpDialog(
                                CustomAlertDialog.Param(it.msg,
                                    CustomAlertDialog.AlertType.FAILED,
                                    null))
                        }
                    }
                }else{
                    viewModel.useCase.showPopUpDialog(CustomAlertDialog.Param("data is null",CustomAlertDialog.AlertType.FAILED, null))
                }
            }
        }

        /**
         * As in the product observer, a 401 clears stored user data before the network error
         * dialog is shown.
         */
        override fun onFailed(code: Int, msg: String) {
            if(code == 401){
                gateway.clearAllUserData()
            }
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
     * Shows the balance of the selected account. The type argument is the one passed to
     * getAccountBalance, and it only decides whether the balance is visible.
     */
    inner class PaymentAccountBalanceObserver(private val type : String) :
        CommonObserverResponse<KFTCBalanceCheckDTO>(viewModel.useCase.context) {
        override fun getDataType(): Type {
            // getParameterized with no type arguments yields the plain KFTCBalanceCheckDTO type,
            // because the payload is a single object rather than a list.
            val parameterizeType = TypeToken.getParameterized(KFTCBalanceCheckDTO::class.java)
            return parameterizeType.type
        }

        override fun onSuccess(response: GenericResponseDataModel<KFTCBalanceCheckDTO>?) {
            response?.let {
                if(it.errorCode=="0"){
                    it.data?.let { result ->
                        viewModel.accountBalance.value = "${viewModel.useCase.getStringFromStringId("available_balance_text")}: ${Utils.formatCurrencyWithoutTruncatingDecimal(result.balanceAmt)} KRW"
                        viewModel.originalAccountBalance = result.balanceAmt
                        // The balance line is visible only when the type is "wallet". For any
                        // other type the amount is still stored and formatted, but hidden.
                        viewModel.balanceVisible.value = type == "wallet"
                    }?: run {
                        // A success response without data is handled like an error code: the line
                        // is hidden and shows a zero balance, but no dialog appears.
                        viewModel.balanceVisible.value = false
                        viewModel.accountBalance.value = "${viewModel.useCase.getStringFromStringId("available_balance_text")}: 0 KRW"
                    }
                }else{
                    viewModel.balanceVisible.value = false
                    viewModel.accountBalance.value = "${viewModel.useCase.getStringFromStringId("available_balance_text")}: 0 KRW"
                    viewModel.useCase.showPopUpDialog(CustomAlertDialog.Param(it.msg,CustomAlertDialog.AlertType.FAILED,null))
                }
                // Runs after every non-null response whichever branch was taken, so validation is
                // rerun against the balance state just written.
                viewModel.checkValidate()
            }
        }

        /**
         * A network failure writes the zero balance text but leaves balanceVisible unchanged and
         * skips checkValidate, unlike the onSuccess paths. On a 401 the user data is cleared after
         * the dialog.
         */
        override fun onFailed(code: Int, msg: String) {
            viewModel.accountBalance.value = "${viewModel.useCase.getStringFromStringId("available_balance_text")}: 0 KRW"
            viewModel.useCase.showNetworkErrorDlg(code,msg)
            if(code == 401){
                gateway.clearAllUserData()
            }
        }

        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }
    }
}
