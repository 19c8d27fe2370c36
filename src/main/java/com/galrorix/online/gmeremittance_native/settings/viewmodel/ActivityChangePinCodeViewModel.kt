/*
 * Drives a change-PIN screen: two LiveData fields hold the new and confirm PINs, and each validate
 * call marks its field valid when it is not blank, then recomputes the save button's enabled state
 * and label. changePin sends both values through the gateway on an IO thread and hands the result
 * to the inner observer on the main thread. When the error code is "0", a success dialog appears
 * whose action sets RESULT_OK and finishes. Any other code shows the server message, and a 401
 * failure clears stored user data before the network error dialog.
 */
package com.galrorix.online.gmeremittance_native.settings.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData

import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.CommonViewModel
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse
import com.galrorix.online.gmeremittance_native.settings.gateway.ChangePinCodeGateway
import com.galrorix.online.gmeremittance_native.settings.model.ChangePinCodeReQuest
import com.galrorix.online.gmeremittance_native.settings.model.ChangePinCodeResponse
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ActivityChangePinCodeViewModel(private val useCase: BaseUseCase) : CommonViewModel() {

    var encNewPin = MutableLiveData("")
    var encConfirmPin = MutableLiveData("")
    var isEnableSaveBtn = MutableLiveData(false)
    /**
     * Starts with the fill-both label to match the disabled button; the !! throws if the string
     * lookup returns null.
     */
    var saveBtnText = MutableLiveData(useCase.getStringFromStringId("fill_both_pin_fields_text")!!)

    /**
     * Only the validate methods change these flags, so clearing a field leaves the button state
     * from the last validation.
     */
    private var isValidityConfirmPin = false
    private var isValidityNewPin = false
    val gateway = ChangePinCodeGateway()

    override fun finish() {
        useCase.finish()
    }

    fun changePin() {
        // Field values are read at call time; the auth token and user ID come from the gateway.
        gateway.performChangePassRequest(gateway.getAuth(), gateway.getUserID(), ChangePinCodeReQuest(encNewPin.value, encConfirmPin.value))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ChangePinCodeObserver())
    }

    /**
     * Keeps the label and enabled flag in step: enabled shows save_text, disabled shows the
     * fill-both prompt.
     */
    private fun isEnableSaveBtn(isEnabled: Boolean) {
        if(isEnabled) saveBtnText.value = useCase.getStringFromStringId("save_text")
        else saveBtnText.value = useCase.getStringFromStringId("fill_both_pin_fields_text")
        isEnableSaveBtn.value = isEnabled
    }

    fun validateConfirmPin(): Boolean {
        // Whitespace-only input counts as empty, e.g. "  " trims to "" and is blank; the !! throws
        // if the LiveData holds null. The button enables only when both flags are true, e.g. a
        // valid new PIN with a blank confirm PIN gives false.
        return if (encConfirmPin.value?.trim()?.isBlank()!!) {
            isValidityConfirmPin = false
            isEnableSaveBtn(isValidityNewPin && isValidityConfirmPin)
            false
        } else {
            isValidityConfirmPin = true
            isEnableSaveBtn(isValidityNewPin && isValidityConfirmPin)
            true
        }
    }

    fun validateNewPin(): Boolean {
        // Same rule as validateConfirmPin, applied to the new PIN field.
        return if (encNewPin.value?.trim()?.isBlank()!!) {
            isValidityNewPin = false
            isEnableSaveBtn(isValidityNewPin && isValidityConfirmPin)
            false
        } else {
            isValidityNewPin = true
            isEnableSaveBtn(isValidityNewPin && isValidityConfirmPin)
            true
        }
    }

    /**
     * Clearing does not revalidate; the caller must call the matching validate method to update
     * the button.
     */
    fun clearNewPin() { encNewPin.value = "" }
    fun clearConfirmPin() { encConfirmPin.value = "" }

    inner class ChangePinCodeObserver : CommonObserverResponse<ChangePinCodeResponse>(useCase.context) {
        override fun onSuccess(t: GenericResponseDataModel<ChangePinCodeResponse>?) {
            t?.let { res ->
                val errorCode = res.errorCode ?: return useCase.showPopUpDialog(CustomAlertDialog.Param("data is null", CustomAlertDialog.AlertType.FAILED, null))
                if (errorCode != "0") useCase.showPopUpDialog(CustomAlertDialog.Param(res.msg, CustomAlertDialog.AlertType.FAILED, null))
                else useCase.showPopUpDialog(CustomAlertDialog.Param(useCase.getStringFromStringId("success_setup_your_pincode_text"), CustomAlertDialog.AlertType.SUCCESS,
                    (object : CustomAlertDialog.CustomDialogActionListener {
                        // The result is set before finish so the calling screen receives
                        // RESULT_OK.
                        override fun onCustomDialogActionPressed(type: CustomAlertDialog.AlertType?) { useCase.setResult(Activity.RESULT_OK); finish() }
                    })
                ))
            }
        }
        override fun onFailed(code: Int, msg: String) {
            // A 401 wipes stored user data, then the network error dialog is still shown.
            if(code == 401) gateway.clearAllUserData()
            useCase.showNetworkErrorDlg(code, msg)
        }
        override fun showProgressBar() { useCase.showGMEProgress(true) }
        override fun hideProgressBar() { useCase.showGMEProgress(false) }
    }
}
