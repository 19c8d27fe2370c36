/*
 * Maps a layout resource id to the send-money fragment for that screen, for use by
 * SendMoneyV2Activity's fragment transactions. prepareFragmentsLazily builds one instance of each
 * screen, and getSendMoneyScreenFromId hands those instances back; until it has run, each lookup
 * makes a new fragment that is not stored.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.amountdetail.AmountDetailSendMoneyFragment;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.verification.VerificationSendMoneyFragment;

public class SendMoneyScreenManager {

    AmountDetailSendMoneyFragment amountDetailSendMoneyFragment;
    VerificationSendMoneyFragment verificationSendMoneyFragment;



    public SendMoneyScreenManager(){

    }

    public void prepareFragmentsLazily(){
        // Each call replaces both instances, so fragments returned earlier are no longer the ones
        // handed out afterwards.
        amountDetailSendMoneyFragment = new AmountDetailSendMoneyFragment();
        verificationSendMoneyFragment = new VerificationSendMoneyFragment();

    }



    public BaseFragment getSendMoneyScreenFromId(int layOutId){
        switch (layOutId){
            case R.layout.fragment_amount_detail_send_money_v2:
                return amountDetailSendMoneyFragment != null ? amountDetailSendMoneyFragment : new AmountDetailSendMoneyFragment();
            case R.layout.fragment_verification_send_money_v2:
                return verificationSendMoneyFragment != null ? verificationSendMoneyFragment : new VerificationSendMoneyFragment();
            default:
                break;
        }
        // Reached for any id other than the two layouts; the activity's callers then skip the
        // transaction and return false.
        return null;
    }


}
