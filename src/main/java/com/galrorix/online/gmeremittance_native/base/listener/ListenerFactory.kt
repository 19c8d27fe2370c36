/*
 * Process-wide registry with one nullable slot per listener type. Assigning a slot replaces any
 * listener already there, so only the latest registrant is reached. Nothing here invokes a
 * listener, and every slot starts empty, so callers must null-check a slot before using it.
 */
package com.galrorix.online.gmeremittance_native.base.listener

object ListenerFactory {
        var gmePushMessageRefreshListener:GmePushMessageRefreshListener? = null

        var homeRefreshListener : HomeReFreshListener? = null

        var storeDepositResultListener : StoreDepositResultListener? = null

        var refreshFinishedListener : RefreshFinishedListener? = null

        var kJBankDepositGuideListener : KJBankDepositGuideListener? = null



        /**
         * Clears all five slots. Each guard only skips assigning null to a slot that is already
         * null, so the result is the same as five plain assignments.
         */
        fun removeListener(){
            if(homeRefreshListener != null){
                homeRefreshListener = null
            }

            if(gmePushMessageRefreshListener != null){
                gmePushMessageRefreshListener = null
            }

            if(storeDepositResultListener != null){
                storeDepositResultListener = null
            }

            if(refreshFinishedListener != null){
                refreshFinishedListener = null
            }

            if(kJBankDepositGuideListener != null){
                kJBankDepositGuideListener = null
            }
        }

}
