/*
 * Supplies the splash pager page that pairs the hassle-free transfer string with the send-money
 * animated vector drawable.
 */
package com.galrorix.online.gmeremittance_native.splash_screen.view.avdfrags;

import com.galrorix.online.gmeremittance_native.R;

public class SplashAVD1Fragment extends SplashAnimatedViewPagerFragment {
    @Override
    public String setupInfoText() {
        return getString(R.string.hassle_free_transfer_text);
    }

    @Override
    public int setupAVD() {
        return R.drawable.ic_send_money_avd;
    }
}
