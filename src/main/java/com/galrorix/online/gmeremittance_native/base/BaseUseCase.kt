/*
 * Wraps an optional Context so use-case classes can trigger UI side effects: closing the screen or
 * setting its result, and showing dialogs, toasts, bottom sheets, the loader and authentication
 * prompts. It can also hide the keyboard and log out. Most helpers act only on a non-null Activity
 * and otherwise do nothing, while the authentication helpers cast the context to
 * AppCompatActivity. showNetworkErrorDlg maps an error code to a dialog with a matching dismiss
 * action.
 */
package com.galrorix.online.gmeremittance_native.base

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.customwidgets.GMELoaderDialog
import com.galrorix.online.gmeremittance_native.extensions.activityFinish
import com.galrorix.online.gmeremittance_native.extensions.activityResult
import com.galrorix.online.gmeremittance_native.extensions.getErrorMessageFromCode
import com.galrorix.online.gmeremittance_native.extensions.hideKeyPad
import com.galrorix.online.gmeremittance_native.extensions.logout
import com.galrorix.online.gmeremittance_native.extensions.showToast
import com.galrorix.online.gmeremittance_native.extensions.showBottomSheet
import com.galrorix.online.gmeremittance_native.extensions.showGMEAuth
import com.galrorix.online.gmeremittance_native.extensions.showGMEAuthWithoutAccount
import com.galrorix.online.gmeremittance_native.extensions.showOneBtnDialog
import com.galrorix.online.gmeremittance_native.extensions.showProgress
import com.galrorix.online.gmeremittance_native.extensions.showTwoBtnDialog
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse
import com.galrorix.online.gmeremittance_native.https.HTTP_RESPONSE_401
import com.galrorix.online.gmeremittance_native.https.HTTP_TIME_OUT
import com.galrorix.online.gmeremittance_native.https.HTTP_UN_KNOWN_HOST
import com.galrorix.online.gmeremittance_native.https.NETWORK_NOT_ABLE
import com.galrorix.online.gmeremittance_native.security.GMEAuthManager
import com.galrorix.online.gmeremittance_native.topup.local.presenter.topup.LocalTopUpPresenter
import com.galrorix.online.gmeremittance_native.topup.local.view.topup.ConfirmRechargePaymentBottomSheetDialog
import com.galrorix.online.gmeremittance_native.util.lokalise.getLokaliseResources
import kotlin.system.exitProcess

/**
 * context is nullable and may be any Context; each helper decides on its own whether it can act
 * with what it received.
 */
open class BaseUseCase(val context: Context?) {


    /**
     * No-op when context is null or not an Activity, such as an application context; setResult,
     * showToast and hideKeyBoard use the same guard.
     */
    fun finish() {
        context?.let {
            if (context is Activity) {
                context.activityFinish()
            }
        }
    }

    /**
     * Passes result to activityResult only for an Activity context; with a null or other context
     * the result is dropped.
     */
    fun setResult(result: Int) {
        context?.let {
            if (context is Activity) {
                context.activityResult(result)
            }
        }
    }

    /**
     * Formats resource id with txt as its single format argument; returns null instead of a string
     * when context is null.
     */
    fun getString(id : Int , txt :String) : String? {
        return context?.getString(id,txt)
    }

    /**
     * Looks key up through getLokaliseResources and turns a null result into an empty string, so
     * callers never receive null.
     */
    fun getStringFromStringId(key : String) : String {
        return getLokaliseResources(context, key) ?: ""
    }

    fun showTwoBtnDlg(
        negativeBtnName: String,
        positiveBtnName: String,
        param: CustomAlertDialog.Param
    ) {
        // Creates a new CustomAlertDialog on each call and passes context on unchanged, even if it
        // is null.
        CustomAlertDialog().showTwoBtnDialog(context, negativeBtnName, positiveBtnName, param)
    }

    fun showPopUpDialog(param: CustomAlertDialog.Param) {
        CustomAlertDialog().showOneBtnDialog(context, param)
    }

    /**
     * Falls back to the fixed text "Please try again" only when context is null; otherwise the
     * Context extension picks the message.
     */
    fun getErrorMessageFromCode(code: Int, msg: String) : String?{
        if ( context != null ) return context.getErrorMessageFromCode(code,msg)
        return "Please try again"
    }


    fun showBottomSheet(
        data: LocalTopUpPresenter.PaymentConfirmationDTO,
        listener: ConfirmRechargePaymentBottomSheetDialog.RechargeConfirmationListener
    ){
        // Builds the sheet from the payment data and listener first, then shows it against the
        // current context.
        val dialog = ConfirmRechargePaymentBottomSheetDialog.showConfirmationView(data,listener)
        dialog.showBottomSheet(context)
    }

    fun showGMEAuth(data : AccountListResponse, inputAmount: String, listener: GMEAuthManager.GMEAuthListener) {
        // Requires context to be an AppCompatActivity: the unchecked cast throws for a null
        // context or any other type. The same holds for showGMEAuthWithoutAccount.
        val gmeAuthManager = GMEAuthManager.getGmeAuthManager(context as AppCompatActivity)
        gmeAuthManager.showGMEAuth(data, inputAmount, listener)
    }

    fun showGMEAuthWithoutAccount(type : String, inputAmount: String, listener: GMEAuthManager.GMEAuthListener) {
        val gmeAuthManager = GMEAuthManager.getGmeAuthManager(context as AppCompatActivity)
        gmeAuthManager.showGMEAuthWithoutAccount(type, inputAmount, listener)
    }

    fun showGMEProgress(action: Boolean) {
        // Creates a fresh GMELoaderDialog on each call and forwards action and the possibly null
        // context to its showProgress extension.
        GMELoaderDialog().showProgress(context, action)
    }

    fun showToast(msg: String) {
        context?.let {
            if (context is Activity) {
                context.showToast(msg)
            }
        }
    }

    fun hideKeyBoard() {
        context?.let {
            if (context is Activity) {
                context.hideKeyPad()
            }
        }
    }
    
    fun logout(){
        // Null-aware call, so nothing happens without a context.
        context?.logout()
    }


    /**
     * HTTP_UN_KNOWN_HOST and HTTP_TIME_OUT close the current screen after the dialog.
     * NETWORK_NOT_ABLE closes every activity in the task and ends the process. 401 logs out. Any
     * other code shows a failure dialog with no action on dismiss.
     */
    fun showNetworkErrorDlg(code: Int, exceptionMsg: String?) {
        when (code) {
            HTTP_UN_KNOWN_HOST, HTTP_TIME_OUT -> {
                // These branches call the Context extension getErrorMessageFromCode directly, not
                // the member above. A null context therefore skips its fixed fallback text, and a
                // null exceptionMsg is passed through.
                showPopUpDialog(
                    CustomAlertDialog.Param(
                        context.getErrorMessageFromCode(code, exceptionMsg),
                        CustomAlertDialog.AlertType.NO_INTERNET,
                        object : CustomAlertDialog.CustomDialogActionListener {
                            override fun onCustomDialogActionPressed(type: CustomAlertDialog.AlertType) {
                                finish()
                            }
                        }
                    ))
            }

            NETWORK_NOT_ABLE -> {
                showPopUpDialog(
                    CustomAlertDialog.Param(
                        context.getErrorMessageFromCode(code, exceptionMsg),
                        CustomAlertDialog.AlertType.NO_INTERNET,
                        object : CustomAlertDialog.CustomDialogActionListener {
                            override fun onCustomDialogActionPressed(type: CustomAlertDialog.AlertType) {
                                // With a null or non-Activity context this listener does nothing,
                                // so the app keeps running after the dialog.
                                context?.let {
                                    if (context is Activity) {
                                        // Activities are finished first, then exitProcess(0) stops
                                        // the process with status 0.
                                        ActivityCompat.finishAffinity(context)
                                        exitProcess(0)
                                    }
                                }
                            }
                        }
                    ))
            }

            HTTP_RESPONSE_401 -> {
                showPopUpDialog(
                    CustomAlertDialog.Param(
                        context.getErrorMessageFromCode(code, exceptionMsg),
                        CustomAlertDialog.AlertType.ALERT,
                        object : CustomAlertDialog.CustomDialogActionListener {
                            override fun onCustomDialogActionPressed(type: CustomAlertDialog.AlertType) {
                                logout()
                            }
                        }
                    ))
            }
            else -> {
                showPopUpDialog(
                    CustomAlertDialog.Param(
                        context.getErrorMessageFromCode(code, exceptionMsg),
                        CustomAlertDialog.AlertType.FAILED,
                        null
                    )
                )
            }
        }
    }

    fun getUserRealName(): String {
        // First and last names are joined with no separator, so "Ana" and "Lee" give "AnaLee".
        return GmeApplication.storage.getString("USER_FIRST_NAME_V2","") + GmeApplication.storage.getString("USER_LAST_NAME_V2","")
    }

    fun getMobileNumber(): String {
        // The !! asserts that storage returned a non-null value for USER_MSISDN_V2 and throws
        // NullPointerException otherwise.
        return GmeApplication.storage.getString("USER_MSISDN_V2","")!!
    }
}
