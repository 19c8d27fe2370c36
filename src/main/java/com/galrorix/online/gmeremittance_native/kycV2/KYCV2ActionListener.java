/*
 * Lets KYC pages switch among three views, reach the shared presenter and read the user's birth
 * date and email.
 */
package com.galrorix.online.gmeremittance_native.kycV2;

import com.galrorix.online.gmeremittance_native.kycV2.presenter.kyc.KYCV2PresenterInterface;

public interface KYCV2ActionListener {
    void showView1();
    void showView2();
    void showView3();
    KYCV2PresenterInterface getPresenter();
    String getUserDob();
    String getUserEmail();
}
