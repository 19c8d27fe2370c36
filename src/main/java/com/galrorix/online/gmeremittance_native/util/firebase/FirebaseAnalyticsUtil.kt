/*
 * Shares one lazily configured FirebaseAnalytics handle to log selections, the user ID and
 * completed transaction receipts. The handle starts null and must be assigned before use; until
 * then every method silently does nothing.
 */
package com.galrorix.online.gmeremittance_native.util.firebase

import android.os.Bundle
import com.galrorix.online.gmeremittance_native.util.firebase.model.FirebaseReceiptData
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsUtil {
    public var firebaseAnalytics: FirebaseAnalytics? = null

    fun logEvent(name: String) {
        if (firebaseAnalytics != null) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
            firebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        }
    }

    fun setUserId(userId: String?) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics!!.setUserId(userId)
        }
    }

    fun logEvent(data: FirebaseReceiptData) {
        if (firebaseAnalytics != null) {
            val bundle = Bundle()
            // Receipt fields go under custom keys, except currency, which uses Firebase's standard
            // parameter name; a null pAmount is stored as a null entry.
            bundle.putString("trnId", data.trnId)
            bundle.putString("trnDate", data.trnDate)
            bundle.putString("payoutCountry", data.payoutCountry)
            bundle.putString("collAmount", data.collAmount)
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, data.currency)
            bundle.putString("serviceCharge", data.serviceCharge)
            bundle.putString("pAmount", data.pAmount)
            firebaseAnalytics!!.logEvent("transactionComplete", bundle)
        }
    }

    interface FirebaseAnalyticsInterface {
        fun initFirebaseAnalyticsData()
    }

    companion object {
        /**
         * Created eagerly when the class loads, so every caller of getInstance shares this one
         * instance and its handle.
         */
        private val instance = FirebaseAnalyticsUtil()

        /**
         * Lets Java code call FirebaseAnalyticsUtil.getInstance() without going through Companion.
         */
        @JvmStatic
        fun getInstance(): FirebaseAnalyticsUtil {
            return instance
        }
    }
}
