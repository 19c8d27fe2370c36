/*
 * Maps a KYC layout id to a fresh fragment for that page; the first two page layouts each have
 * their own case.
 */
package com.galrorix.online.gmeremittance_native.kycV2.view;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.kycV2.view.view1.KYCView1Fragment;
import com.galrorix.online.gmeremittance_native.kycV2.view.view2.KYCView2Fragment;

public class KYCV2ScreenManager  {

    public static BaseFragment getKYCScreenFromId(int screenId) {
        switch (screenId) {
            case R.layout.fragment_kyc_view1_v2: {
                return new KYCView1Fragment();
            }
            case R.layout.fragment_kyc_view2_v2: {
                return new KYCView2Fragment();
            }
            // Any other id falls back to a new first-page fragment.
            default:
                return new KYCView1Fragment();
        }
    }
}
