/*
 * Builds the JSON body for a PIN change and sends it, with the auth value, through the shared
 * HttpClient instance, returning the raw reply as an Observable.
 */
package com.galrorix.online.gmeremittance_native.settings.gateway

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.settings.model.ChangePinCodeReQuest
import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.ResponseBody

class ChangePinCodeGateway: PrivilegedGateway(){
    fun performChangePassRequest(auth: String, userId:String, data: ChangePinCodeReQuest): Observable<ResponseBody> {
        var jsonObject=JsonObject()
        // UserId comes from the parameter, not the model; Gson's addProperty writes a null PIN
        // field as JSON null.
        jsonObject.addProperty("UserId",userId)
        jsonObject.addProperty("NewPinCode",data.NewPinCode)
        jsonObject.addProperty("ConfirmPinCode",data.ConfirmPinCode)
        return HttpClient.getInstance().performChangePinCode(auth,jsonObject)
    }
}
