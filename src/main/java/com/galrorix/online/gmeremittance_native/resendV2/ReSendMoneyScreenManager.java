/*
 * Maps a layout resource id to a new instance of the resend-money fragment that uses that layout,
 * so callers pick a screen by the layout id they already hold.
 */
package com.galrorix.online.gmeremittance_native.resendV2;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.resendV2.view.amountdetail.ResendMoneyAmountDetailFragment;
import com.galrorix.online.gmeremittance_native.resendV2.view.verification.ResendVerificationDetailFragment;

/**
 * This class handles the resend money screen view programmatically
 */
public class ReSendMoneyScreenManager {


    /**
     * Builds a fresh fragment on each call rather than reusing one; for example, passing
     * R.layout.fragment_verification_resend_money_v2 yields a new
     * ResendVerificationDetailFragment.
     */
    public static BaseFragment getReSendMoneyScreenFromId(int screenId) {
        BaseFragment baseFragment;
        switch (screenId) {
            case R.layout.fragment_amount_detail_resend_money_v2:
                baseFragment = new ResendMoneyAmountDetailFragment();
                break;
            case R.layout.fragment_verification_resend_money_v2:
                baseFragment = new ResendVerificationDetailFragment();
                break;
            // Any id other than the two known layouts gives null, so callers must check the result
            // before showing it.
            default:
                baseFragment = null;
        }
        return baseFragment;
    }
}
