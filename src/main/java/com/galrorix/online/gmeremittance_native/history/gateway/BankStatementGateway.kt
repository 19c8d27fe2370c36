/*
 * Builds requests for bank statement, payment source and transaction list calls and passes them to
 * the shared HttpClient instance. Each call returns the raw response body as an RxJava Observable,
 * which the caller subscribes to and parses.
 */
package com.galrorix.online.gmeremittance_native.history.gateway

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.history.repository.model.TransactionListRequestData
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.google.gson.JsonObject

import io.reactivex.Observable

import okhttp3.ResponseBody

class BankStatementGateway: PrivilegedGateway() {

    fun getBankStatement(auth: String, customerId :String): Observable<ResponseBody> {
        return HttpClient.getInstance().getBankStatement(auth,customerId)
    }

    /**
     * The user id is sent in the JSON body under the customerId key.
     */
    fun getAccountList(auth: String, userId: String): Observable<ResponseBody> {
        val accountData = JsonObject()
        accountData.addProperty("customerId", userId)
        return HttpClient.getInstance().getPaymentSource(auth,accountData)
    }

    fun getTransactionList(data: TransactionListRequestData): Observable<ResponseBody> {
        // Copies four request fields into capitalised JSON keys; Gson stores any null value as
        // JSON null.
        val transObj = JsonObject().apply {
            addProperty("CustomerId", data.customerId)
            addProperty("KftcAccountId", data.kftcAccountId)
            addProperty("BeforeInquiryTrace", data.beforeInquiryTrace)
            addProperty("Scope", data.scope)
        }
        return HttpClient.getInstance().getTransactionList (
            auth,
            transObj
        )
    }
}
