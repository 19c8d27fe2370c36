/*
 * Callback that delivers a deposit outcome as a String rather than a Boolean.
 */
package com.galrorix.online.gmeremittance_native.base.listener

interface StoreDepositResultListener{

    fun onResult(isSuccess:String)
}
