package com.galrorix.online.gmeremittance_native.util.torberen

import android.app.Activity
import android.content.Context
import android.os.Build

import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.extensions.FORMAT_GME_PAY_DATE
import com.galrorix.online.gmeremittance_native.extensions.SERVER_DATE_FORMAT_YEAR_UNTIL_DAY
import com.galrorix.online.gmeremittance_native.extensions.changeDateFormat
import com.galrorix.online.gmeremittance_native.extensions.showToast
import com.galrorix.online.gmeremittance_native.homeV2.model.ControlNo
import com.galrorix.online.gmeremittance_native.util.permission.PermissionUtil
import com.galrorix.online.gmeremittance_native.util.permission.RequestPermissions
import com.galrorix.online.gmeremittance_native.util.torberen.repo.TorbeRenRepository
import com.galrorix.online.gmeremittance_native.util.torberen.repo.model.TorbeRenData
import com.galrorix.online.gmeremittance_native.util.torberen.repo.model.TorbeRenResponse

import io.torberen.torberen_android_framework.Torberen
import io.torberen.torberen_android_framework.Torberen_External_Parameter

import org.json.JSONObject

class TorbeRenUtil (val context: Context){

    val repo by lazy { TorbeRenRepository(BaseUseCase(context)) }

    /**
     * Returns the groupName of the first entry whose countryName matches the stored country,
     * ignoring spaces and case (for example "South Korea" matches "southkorea"). It returns ""
     * when the stored country is null or empty, the list is empty, or nothing matches.
     */
    private fun getDisplayName(data: ArrayList<TorbeRenData>): String {
        var displayName = ""
        val country = GmeApplication.getStorage().getString("USER_COUNTRY_V2", "")
        country?.also {
            for (value in data) {
                if (country.isNotEmpty()) {
                    if (country.replace(" ", "")
                            .equals(value.countryName.replace(" ", ""), true)
                    ) {
                        displayName = value.groupName
                        break
                    }
                } else {
                    displayName = ""
                    break
                }
            }
        }
        return displayName
    }

    /**
     * Uses the same matching as getDisplayName but returns torberenKey. The result is null when
     * the stored country is null or empty or no entry matches.
     */
    private fun getApiKey(data: ArrayList<TorbeRenData>): String? {
        var apiKey: String? = null
        val country = GmeApplication.getStorage().getString("USER_COUNTRY_V2", "")
        country?.also {
            for (value in data) {
                if (country.isNotEmpty()) {
                    if (country.replace(" ", "")
                            .equals(value.countryName.replace(" ", ""), true)
                    ) {
                        apiKey = value.torberenKey
                        break
                    }
                } else {
                    apiKey = null
                    break
                }
            }
        }
        return apiKey
    }

    fun startTorbeRen() {
        TorbeRenRepository(BaseUseCase(context)).getTorbeRenData(object : TorbeRenResultListener {
            override fun onResult(data: TorbeRenResponse) {
                val apiKey: String? = getApiKey(data.torbeRenDataList)
                // A null key and an empty key both show the same toast, and no call is attempted
                // for either.
                if (apiKey != null) {
                    if (apiKey.isNotEmpty()) {
                        try {
                            Torberen.getInstance().launchCall(
                                context, apiKey,
                                getTorbeRenParam(getDisplayName(data.torbeRenDataList), data.recentControlNumbers)
                            )
                        } catch (e: Torberen.TorberenException) {
                            (context as Activity).showToast(context.getString(R.string.exception_snap_call))
                        }
                    } else {
                        (context as Activity).showToast(context.getString(R.string.not_able_snap_call))
                    }
                } else {
                    (context as Activity).showToast(context.getString(R.string.not_able_snap_call))
                }
            }
        })
    }


    /**
     * builds the external context sent with the call from stored user data
     * and the given recent control numbers
     */
    private fun externalContext(transactionNumbers: ArrayList<ControlNo>): JSONObject {
        val externalContext = JSONObject()
        val recentControlNo = JSONObject()
        // Keys are 1-based positions in list order, so [A, B] becomes {"1": A, "2": B}.
        transactionNumbers.forEachIndexed { index, controlNo ->
            recentControlNo.put((index + 1).toString(), controlNo.controlNo)
        }
        val storedRegisterDate = GmeApplication.getStorage().getString("DATE_OF_REGISTRATION", "")
        // This is null when nothing is stored, and org.json's put with a null value leaves
        // "dateOfRegistration" out of the object.
        val registerData = storedRegisterDate?.changeDateFormat(FORMAT_GME_PAY_DATE, SERVER_DATE_FORMAT_YEAR_UNTIL_DAY)
        externalContext.put(
            "customerName",
            GmeApplication.getStorage().getString("USER_FIRST_NAME_V2", "")
        )
        externalContext.put("userID", GmeApplication.getStorage().getString("USER_ID_V2", ""))
        externalContext.put(
            "walletNumber",
            GmeApplication.getStorage().getString("USER_WALLET_NUMBER_V2", "")
        )
        externalContext.put(
            "nationality ",
            GmeApplication.getStorage().getString("USER_COOUNTRY_CODE_V2", "")
        )
        externalContext.put("email", GmeApplication.getStorage().getString("USER_CUSTOMER_EMAIL", ""))
        externalContext.put(
            "cellphoneNumber",
            GmeApplication.getStorage().getString("USER_MSISDN_V2", "")
        )
        externalContext.put("dateOfRegistration", registerData)

        // The key is added only when at least one control number exists. An empty list omits it
        // rather than sending an empty object.
        if (recentControlNo.length() > 0) {
            externalContext.put(
                "recentTransactionControlNumber",
                recentControlNo
            )
        }
        return externalContext
    }

    /**
     * Starts at once when Torberen reports microphone permission. Otherwise, on API 23+, it
     * requests RECORD_AUDIO when checkEachPermission returns true and starts the call when it
     * returns false. This method never starts the call after a request.
     */
    fun launchCall() {
        if (checkMicrophoneStatus()) {
            startTorbeRen()

        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                if (PermissionUtil.instance.checkEachPermission(RequestPermissions.RECORD_AUDIO.permission)) {
                    PermissionUtil.instance.requestPermission(context as Activity)
                } else {
                    startTorbeRen()
                }
            }
        }

    }

    /**
     * this function sets agent display name, external context, call title and calling icon
     * and returns the parameters for launching the snap call
     */
    private fun getTorbeRenParam(displayName: String, transactionNumbers: ArrayList<ControlNo>): Torberen_External_Parameter {
        val mTorberenParam = Torberen_External_Parameter()
        mTorberenParam.callTitle = context.getString(R.string.gme_remittance)
        mTorberenParam.displayName = displayName
        mTorberenParam.externalContext = externalContext(transactionNumbers)
        // The icon is looked up by resource name in the app's own package, so a resource named
        // torberen_icon must exist there.
        mTorberenParam.setResImage("torberen_icon", context.packageName)
        return mTorberenParam
    }

    /**
     * this function checks the microphone permission status through Torberen
     */
    private fun checkMicrophoneStatus(): Boolean {
        return Torberen.getInstance().permissionStatus(context)
    }

    /**
     * Receives the fetched TorbeRen data. startTorbeRen resolves the key and launches the call
     * inside onResult.
     */
    interface TorbeRenResultListener {
        fun onResult(data: TorbeRenResponse)
    }
}
