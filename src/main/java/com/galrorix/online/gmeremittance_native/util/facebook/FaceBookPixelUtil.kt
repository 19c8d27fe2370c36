/*
 * Sends app events to Facebook through AppEventsLogger, with a new logger built from the
 * application context on each call. Purchase data is logged as a purchase, receipt data as a
 * transaction-complete event with a value, and a bare name as a plain event.
 */
package com.galrorix.online.gmeremittance_native.util.facebook

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.util.facebook.model.FaceBookPurchaseData
import com.galrorix.online.gmeremittance_native.util.facebook.model.FaceBookReceiptData

object FaceBookPixelUtil {


    fun logPurchase(data : FaceBookPurchaseData)
    {
        var param = Bundle()
        // Only the transaction id goes in the parameters, because amount and currency are passed
        // as logPurchase's own arguments.
        param.putString("trnId",data.transactionId)

        AppEventsLogger.newLogger(GmeApplication.applicationContext())
            .logPurchase(data.purchaseAmount, data.currency,param)

    }

    fun logEvent(data : FaceBookReceiptData){

        var parms = Bundle()

        parms.putString("trnId", data.trnId)
        parms.putString("trnDate", data.trnDate)
        parms.putString("payoutCountry", data.payoutCountry)
        parms.putString("collAmount", data.collAmount)
        parms.putString("currency", data.currency)
        parms.putString("serviceCharge", data.serviceCharge)
        parms.putString("pAmount", data.pAmount)

        AppEventsLogger.newLogger(GmeApplication.applicationContext())
            .logEvent("Android_TransactionComplete", data.collAmount.toDouble(),parms)

    }

    fun logEvent(name : String)
    {
       AppEventsLogger.newLogger(GmeApplication.applicationContext())
            .logEvent(name)
    }

    interface FaceBookPixelInterface{

        fun initFaceBookPixelData()

    }
}
