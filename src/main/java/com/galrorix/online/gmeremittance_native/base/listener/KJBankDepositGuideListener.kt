/*
 * Single callback that passes one Boolean deposit flag to the implementer.
 */
package com.galrorix.online.gmeremittance_native.base.listener

interface KJBankDepositGuideListener{
    fun isKjBankGuideVisible(isDeposit:Boolean)

}
