package com.galrorix.online.gmeremittance_native.phonebook.gateway

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.phonebook.model.PhoneBookReqData
import com.galrorix.online.gmeremittance_native.settings.model.ChangePinCodeResponse

import io.reactivex.Observable

class PhoneBookGateway : PrivilegedGateway() {
    /**
     * The auth value is forwarded as given, and the reply is decoded as ChangePinCodeResponse, so
     * only that type's fields are read back.
     */
    fun uploadPhoneBook(auth:String, data: PhoneBookReqData): Observable<ChangePinCodeResponse> {
        return HttpClient.getInstance().postPhoneBook(auth, data)
    }
}
