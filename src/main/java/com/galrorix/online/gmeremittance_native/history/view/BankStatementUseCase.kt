/*
 * Starts the reward listing or account listing screen from the bank statement flow, using the
 * context held by BaseUseCase. If that context is null, nothing is launched.
 */
package com.galrorix.online.gmeremittance_native.history.view

import android.content.Context
import android.content.Intent
import com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.AccountListingV2Activity
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.rewardV2.view.rewardlisting.RewardListingV2Activity

class BankStatementUseCase(context: Context) : BaseUseCase(context) {
    fun startReward() {
        context?.startActivity(
            Intent(context, RewardListingV2Activity::class.java)
        )
    }
    fun startRegisterAccount() {
        val intent = Intent(context, AccountListingV2Activity::class.java)
        // AccountListingV2Activity must read this same key to use the value.
        intent.putExtra("SCREEN_ID_BUNDLE_KEY", 1)
        context?.startActivity(intent)
    }
}
