/*
 * Loads the data for a bank statement screen as a chain of calls. A statement request reads the
 * available package count. A usable count loads the payment-source account list, and the first
 * non-wallet account becomes the selected account. callGetTransactionListApi then pages
 * transactions for that account's kftcAccountId. Each request runs on the IO scheduler, is
 * observed on the main thread and is tracked in one CompositeDisposable, while inner observers
 * write results into the shared ActivityBankStatementViewModel and show dialogs through its use
 * case.
 */
package com.galrorix.online.gmeremittance_native.history.repository.model

import android.text.TextUtils
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.history.viewmodel.ActivityBankStatementViewModel
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import okhttp3.ResponseBody

class BankStatementRepository(val viewModel: ActivityBankStatementViewModel) {
    /**
     * Collects the subscriptions from all four request methods so they can be disposed together.
     */
    val compositeDisposable:CompositeDisposable = CompositeDisposable()
    /**
     * Created on first use and then shared by every request; the auth and userIDNumber values
     * passed to its methods are read from the gateway itself.
     */
    val gateway by lazy {
        BankStatementGateway()
    }
    var scope: String = ""
    var firstCall: Boolean = true

    /**
     * Starts the chain: BankStatementObserver handles the result and either continues to the
     * account list or offers the reward dialog.
     */
    fun getBankStatement(){
        compositeDisposable.add(
                gateway.getBankStatement(gateway.auth, gateway.userIDNumber)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(BankStatementObserver())
        )
    }

    /**
     * Sends the same request as getBankStatement, but CheckBankStatementObserver only refreshes
     * availablePackageCount on success and never opens the account list or a dialog.
     */
    private fun checkBankStatement(){
        compositeDisposable.add(
            gateway.getBankStatement(gateway.auth, gateway.userIDNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(CheckBankStatementObserver())
        )
    }

    /**
     * Reached only from BankStatementObserver when a package count is available; its result sets
     * the selected account that callGetTransactionListApi later reads.
     */
    private fun getBankAccountList(){
        compositeDisposable.add(
                gateway.getAccountList(gateway.auth, gateway.userIDNumber)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(AccountListObserver())
        )
    }

    /**
     * An empty beforeInquiryTrace asks for the first page, and a non-empty one continues from an
     * earlier page and turns on the list progress flag.
     */
    fun callGetTransactionListApi(scope:String, beforeInquiryTrace:String, listener:BankStatementDataSource.BankStatementResultListener){
        if(beforeInquiryTrace.isNotEmpty())
            viewModel.isShowingListProgress.postValue(true)

        val kftcAccountId = viewModel.selectAccountData.kftcAccountId
        // Without a selected account id the call ends here and no request is made.
        kftcAccountId ?: return

        val data = TransactionListRequestData(gateway.userIDNumber, kftcAccountId, beforeInquiryTrace, scope)

        // firstPage is true only when no trace was given, so only a first-page response can become
        // transactionData.
        compositeDisposable.add(gateway.getTransactionList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(TransactionListObserver(listener, beforeInquiryTrace.isEmpty())))
    }

    inner class BankStatementObserver: CommonObserverResponse<BankStateResponse>(viewModel.useCase.context){
        override fun getDataType(): Type {
            return TypeToken.getParameterized(
                    BankStateResponse::class.java
            ).type
        }

        override fun onSuccess(response: GenericResponseDataModel<BankStateResponse>?) {
            response ?: return

            viewModel.availablePackageCount = response.data.availablePackageCount

            // A count such as "3" loads the account list, while "0", an empty string or null shows
            // the two-button dialog, because TextUtils.isEmpty treats null as empty.
            if (viewModel.availablePackageCount != "0" && !TextUtils.isEmpty(viewModel.availablePackageCount)) {
                getBankAccountList()
            } else {
                viewModel.useCase.showTwoBtnDlg(
                        viewModel.useCase.getStringFromStringId("cancel")!!,
                        viewModel.useCase.getStringFromStringId("ok_text")!!,
                        CustomAlertDialog.Param(
                                viewModel.useCase.getStringFromStringId("without_transaction_coupon_detail_text")!!,
                                CustomAlertDialog.AlertType.ALERT, object : CustomAlertDialog.CustomDialogActionListener {
                            // The dialog's action sends the user to the reward screen through the
                            // use case.
                            override fun onCustomDialogActionPressed(type: CustomAlertDialog.AlertType) {
                                viewModel.useCase.startReward()
                            }
                        }
                )
                )
            }
        }

        /**
         * All four observers report request failures through the same network error dialog of the
         * use case.
         */
        override fun onFailed(code: Int, msg: String) {
            viewModel.useCase.showNetworkErrorDlg(code, msg)
        }

        /**
         * Each observer maps its progress hooks onto the single GME progress indicator of the use
         * case.
         */
        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }
    }

    inner class CheckBankStatementObserver: CommonObserverResponse<BankStateResponse>(viewModel.useCase.context){
        override fun getDataType(): Type {
            return TypeToken.getParameterized(
                BankStateResponse::class.java
            ).type
        }

        /**
         * Keeps availablePackageCount current without acting on its value.
         */
        override fun onSuccess(response: GenericResponseDataModel<BankStateResponse>?) {
            response ?: return

            viewModel.availablePackageCount = response.data.availablePackageCount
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
    }

    /**
     * Typed as Any because the payload is a list: getDataType supplies the MutableList of
     * AccountListResponse type, and onSuccess casts data back to a List.
     */
    inner class AccountListObserver: CommonObserverResponse<Any>(viewModel.useCase.context){
        override fun getDataType(): Type {
            return TypeToken.getParameterized(
                    MutableList::class.java, AccountListResponse::class.java
            ).type
        }

        override fun onSuccess(t: GenericResponseDataModel<Any>?) {
            t?:return

            // Any other errorCode leaves the view model untouched and shows no dialog.
            if(t.errorCode == "0"){
                val list: List<AccountListResponse>? = t.data as List<AccountListResponse>?
                var accounts = listOf<AccountListResponse>()
                list ?: return

                // With no accounts at all, the user is offered registration instead of having the
                // screen closed.
                if(list.isEmpty()){
                    viewModel.useCase.showTwoBtnDlg(
                            viewModel.useCase.getStringFromStringId("cancel")!!,
                            viewModel.useCase.getStringFromStringId("ok_text")!!,
                            CustomAlertDialog.Param(
                                    viewModel.useCase.getStringFromStringId("there_is_no_account_to_lookup_text")!!,
                                    CustomAlertDialog.AlertType.ALERT,
                                    object : CustomAlertDialog.CustomDialogActionListener {
                                        override fun onCustomDialogActionPressed(type: CustomAlertDialog.AlertType) {
                                            viewModel.useCase.startRegisterAccount()
                                        }
                                    }
                            )
                    )
                }else{
                    // Wallet-type accounts are left out of the lookup list
                    accounts = list.filter {
                        it.type != "wallet"
                    }

                    // For example, [wallet, bank A, bank B] becomes [bank A, bank B] and bank A is
                    // selected. A list of only [wallet] becomes empty and shows the failed pop-up,
                    // whose action finishes the screen.
                    if(accounts.isEmpty()) {
                        viewModel.useCase.showPopUpDialog(CustomAlertDialog.Param(
                                viewModel.useCase.getStringFromStringId("there_is_no_account_to_lookup_text"),
                                CustomAlertDialog.AlertType.FAILED,
                                object : CustomAlertDialog.CustomDialogActionListener {
                                    override fun onCustomDialogActionPressed(type: CustomAlertDialog.AlertType) {
                                        viewModel.finish()
                                    }
                                }
                        ))
                    }else
                        viewModel.selectAccountData = accounts[0]

                    // Published in both branches, so observers of accountList also receive an
                    // empty list when every account was a wallet.
                    viewModel.accountList.value = AccountListData(accounts)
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
    }

    /**
     * listener receives each non-empty page, and firstPage decides whether that page also becomes
     * transactionData.
     */
    inner class TransactionListObserver(val listener: BankStatementDataSource.BankStatementResultListener, private val firstPage: Boolean): CommonObserverResponse<TransactionListResponse>(viewModel.useCase.context){
        override fun getDataType(): Type {
            return TypeToken.getParameterized(
                    TransactionListResponse::class.java
            ).type
        }

        override fun onSuccess(response: GenericResponseDataModel<TransactionListResponse>?) {
            // value!! requires isShowingListProgress to already hold a Boolean. The flag is
            // cleared on both success and failure so the list indicator does not stay on.
            if(viewModel.isShowingListProgress.value!!)
                viewModel.isShowingListProgress.value = false

            // A null response ends here, and only the list flag has been reset.
            if((response ?: return).errorCode == "0"){
                val data = response.data
                data ?: return
                // isEmpty reflects only the page just received, so a later empty page also sets it
                // to true.
                viewModel.isEmpty.value = data.list.isEmpty()

                // An empty page sets isEmpty, shows the no-history pop-up and skips the listener.
                // Only a non-empty page reaches listener.onResult, and only a non-empty first page,
                // which starts with the newest entry, reaches transactionData (the total amount).
                viewModel.takeIf { data.list.isEmpty() }?.useCase?.showPopUpDialog(CustomAlertDialog.Param(
                        viewModel.useCase.getStringFromStringId("no_history_of_transaction_text"),
                        CustomAlertDialog.AlertType.FAILED, null
                ))
                viewModel.takeIf { data.list.isNotEmpty() }?.let {
                    if (firstPage) it.transactionData.value = response.data
                    listener.onResult(response.data)
                }

                // Runs for every page with errorCode "0", empty or not, so the package count is
                // refreshed after each lookup.
                checkBankStatement()
            } else{
                // Other error codes show the server message in a failed pop-up whose action does
                // nothing.
                viewModel.useCase.showPopUpDialog(CustomAlertDialog.Param(
                        response.msg,
                        CustomAlertDialog.AlertType.FAILED, object : CustomAlertDialog.CustomDialogActionListener {
                    override fun onCustomDialogActionPressed(type: CustomAlertDialog.AlertType) {

                    }
                }))
            }
        }

        /**
         * Resets the list flag the same way onSuccess does before showing the network error
         * dialog.
         */
        override fun onFailed(code: Int, msg: String) {
            if(viewModel.isShowingListProgress.value!!)
                viewModel.isShowingListProgress.value = false

            viewModel.useCase.showNetworkErrorDlg(code, msg)
        }

        override fun showProgressBar() {
            viewModel.useCase.showGMEProgress(true)
        }

        override fun hideProgressBar() {
            viewModel.useCase.showGMEProgress(false)
        }
    }

    /**
     * Builds request bodies and forwards them to the HttpClient singleton; each method returns the
     * raw ResponseBody observable for the observers to parse.
     */
    class BankStatementGateway : PrivilegedGateway(){

        fun getBankStatement(auth: String, customerId: String): Observable<ResponseBody> {
            return HttpClient.getInstance().getBankStatement(auth, customerId)
        }

        /**
         * The payment-source body uses the camel-case key customerId, while the transaction list
         * body below uses capitalised keys.
         */
        fun getAccountList(auth: String, userId: String): Observable<ResponseBody> {
            val json = JsonObject()
            json.addProperty("customerId", userId)
            return HttpClient.getInstance().getPaymentSource(auth, json)
        }

        /**
         * Uses the gateway's own auth instead of a parameter, and an empty BeforeInquiryTrace is
         * sent unchanged for the first page.
         */
        fun getTransactionList(data: TransactionListRequestData):Observable<ResponseBody>{
            val json = JsonObject()
            json.addProperty("CustomerId",data.customerId)
            json.addProperty("KftcAccountId", data.kftcAccountId)
            json.addProperty("BeforeInquiryTrace", data.beforeInquiryTrace)
            json.addProperty("Scope", data.scope)

            return HttpClient.getInstance().getTransactionList(auth, json)
        }
    }
}
