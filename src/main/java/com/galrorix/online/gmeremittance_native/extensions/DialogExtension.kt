/*
 * Extension helpers that show dialog fragments and start an authentication prompt for a payment.
 * Alert dialogs and the loader are added to a FragmentActivity's supportFragmentManager in a
 * transaction committed with state loss allowed, and nothing is added if the fragment is already
 * attached. The top-level progressDialog remembers the loader in use, so showProgress(true) and
 * showProgress(false) are meant to be called in pairs. Both auth helpers build a GMETxnParam,
 * attach a listener that forwards every callback to the caller, and call advancePrompt last.
 */
package com.galrorix.online.gmeremittance_native.extensions

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.customwidgets.GMELoaderDialog
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse
import com.galrorix.online.gmeremittance_native.security.GMEAuthManager
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthFailedResult
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthSuccessResult
import com.galrorix.online.gmeremittance_native.security.model.GMETxnParam
import com.galrorix.online.gmeremittance_native.topup.local.view.topup.ConfirmRechargePaymentBottomSheetDialog

/**
 * Holds the loader registered by the last showProgress(true) call that found none showing;
 * showProgress(false) dismisses and clears this one, whatever receiver it is called on.
 */
var progressDialog: GMELoaderDialog? = null

fun CustomAlertDialog?.showTwoBtnDialog(
    context: Context?,
    negativeBtnName: String,
    positiveBtnName: String,
    param: CustomAlertDialog.Param,
) {
    // Does nothing when the context or the dialog is null, or when the context is not a
    // FragmentActivity.
    if (context != null && this != null) {
        if (context is FragmentActivity) {
            val fragmentManager = context.supportFragmentManager
            // A fragment that is already added is not added again, because adding it twice throws.
            if (this.isAdded) return
            // The button labels, message, type and listener are set before the transaction, so
            // they are in place when the fragment is attached.
            this.negativeBtnString = negativeBtnName
            this.positiveBtnString = positiveBtnName
            this.message = param.message
            this.alertType = param.alertType
            this.actionListener = param.listener
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(this, "PopUpDialog")
            // commitAllowingStateLoss does not throw after onSaveInstanceState, as commit would,
            // but the dialog may then not be restored.
            fragmentTransaction.commitAllowingStateLoss()
        }
    }
}

/**
 * Follows the same steps as showTwoBtnDialog, but it sets a title instead of the two button
 * labels.
 */
fun CustomAlertDialog?.showOneBtnDialog(
    context: Context?,
    param: CustomAlertDialog.Param,
) {
    if (context != null && this != null) {
        if (context is FragmentActivity) {
            val fragmentManager = context.supportFragmentManager
            if (this.isAdded) return
            this.message = param.message
            this.title = param.title
            this.alertType = param.alertType
            this.actionListener = param.listener
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(this, "PopUpDialog")
            fragmentTransaction.commitAllowingStateLoss()
        }
    }
}

/**
 * Handles the showing and hiding of global progress dialog
 */
fun GMELoaderDialog?.showProgress(context: Context?, action: Boolean) {
    // When action is true a loader is shown; when it is false the loader is hidden.
    if (action) {
        if (context != null) {
            if (progressDialog != null) {
                // If a loader is already showing, a second show call returns here, so two calls in
                // a row leave one loader on screen.
                if (progressDialog!!.isShowing) {
                    return
                }
            }
            progressDialog = this
            if (this != null && context is FragmentActivity) {
                val fragmentManager = context.supportFragmentManager
                if (this.isAdded) return
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.add(progressDialog!!, "GMELoaderDialog")
                fragmentTransaction.commitAllowingStateLoss()
                // The commit only schedules the transaction, so isShowing marks the request before
                // the dialog is on screen.
                progressDialog!!.isShowing = true
            }
        }
    } else {
        // Hiding when nothing is showing does nothing.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismissAllowingStateLoss()
            progressDialog!!.isShowing = false
            // Clearing the reference lets the next show call register a new instance.
            progressDialog = null
        }
    }
}

/**
 * TopUp custom bottom sheet
 */
fun ConfirmRechargePaymentBottomSheetDialog.showBottomSheet(context: Context?) {
    if (context != null) {
        // The dialog is shown with its class simple name as the fragment tag.
        show(
            (context as FragmentActivity).supportFragmentManager,
            ConfirmRechargePaymentBottomSheetDialog::class.java.simpleName
        )
    }
}

/**
 * This extension handles the logic for executing GME Auth with bank account
 */
fun GMEAuthManager.showGMEAuth(
    data: AccountListResponse,
    inputAmount: String,
    listener: GMEAuthManager.GMEAuthListener
) {
    // Builds the param from the account type, the amount and kftcAccountId, then sets the listener
    // and calls advancePrompt, in that order.
    this.fromPaymentSource(
        GMETxnParam(
            data.type,
            inputAmount,
            data.kftcAccountId
        )
            .enableFallbackAuth()
            .withCountdownTimer(-1)
    )
        .setListener(object : GMEAuthManager.GMEAuthListener {
            // Each of the three callbacks is passed to the caller's listener unchanged.
            override fun onGMEAuthSuccess(result: GMEAuthSuccessResult) {
                listener.onGMEAuthSuccess(result)
            }

            override fun onGMEAuthFailed(failedResult: GMEAuthFailedResult) {
                listener.onGMEAuthFailed(failedResult)
            }

            override fun onGMEAuthCancelled() {
                listener.onGMEAuthCancelled()
            }
        })
        .advancePrompt()
}

/**
 * This extension handles the logic for executing GME Auth without bank account
 */
fun GMEAuthManager.showGMEAuthWithoutAccount(
    type: String,
    inputAmount: String,
    listener: GMEAuthManager.GMEAuthListener
) {
    // Same chain as showGMEAuth, but the GMETxnParam gets only the type and the amount, with no
    // account id.
    this.fromPaymentSource(
        GMETxnParam(
            type,
            inputAmount
        )
            .enableFallbackAuth()
            .withCountdownTimer(-1)
    )
        .setListener(object : GMEAuthManager.GMEAuthListener {
            override fun onGMEAuthSuccess(result: GMEAuthSuccessResult) {
                listener.onGMEAuthSuccess(result)
            }

            override fun onGMEAuthFailed(failedResult: GMEAuthFailedResult) {
                listener.onGMEAuthFailed(failedResult)
            }

            override fun onGMEAuthCancelled() {
                listener.onGMEAuthCancelled()
            }
        })
        .advancePrompt()
}
