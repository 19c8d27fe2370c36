package com.galrorix.online.gmeremittance_native.reward.gateway

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.reward.model.BuyPointRequestData
import com.google.gson.JsonObject

import io.reactivex.Observable

import okhttp3.ResponseBody

class BuyPointGateway : PrivilegedGateway() {

    /**
     * This returns the raw ResponseBody, so each caller must parse and close it.
     */
    fun purchaseRewardPoint(
        auth:String,
        data: BuyPointRequestData
    ): Observable<ResponseBody> {
        return HttpClient.getInstance().buyPoint(auth, data)
    }

    fun getAccountList(auth: String, userId: String): Observable<ResponseBody> {
        val data = JsonObject()
        // This key is "customerId" here but "CustomerId" in getAccountBalance, and JSON keys are
        // case-sensitive, so keep each as written.
        data.addProperty("customerId", userId)
        return HttpClient.getInstance().getPaymentSource(auth, data)
    }

    fun getAccountBalance(auth: String, customerId: String, kftcFintechId: String, type: String): Observable<ResponseBody> {
        val data = JsonObject()
        data.addProperty("CustomerId", customerId)
        // kftcFintechId is sent under "FintechUseNo".
        data.addProperty("FintechUseNo", kftcFintechId)
        data.addProperty("type", type)
        return HttpClient.getInstance().checkAutoDebitBalance(auth, data)
    }

    fun getUserRelatedData(
        auth: String,
        userId: String, fcmId: String,
        appVersion: String,
        phoneBrand: String,
        phoneOs: String,
        deviceId: String,
        osVersion: String
    ): Observable<ResponseBody> {
        val data = JsonObject()
        data.addProperty("userId", userId)
        // deviceId goes out as "uuid" and phoneOs as "phoneOS", so these keys differ from the
        // parameter names.
        data.addProperty("uuid", deviceId)
        data.addProperty("appVersion", appVersion)
        data.addProperty("phoneBrand", phoneBrand)
        data.addProperty("phoneOS", phoneOs)
        data.addProperty("fcmId", fcmId)
        data.addProperty("osVersion", osVersion)
        return HttpClient.getInstance().getUserRelatedInfoV3(auth, data)
    }
}
