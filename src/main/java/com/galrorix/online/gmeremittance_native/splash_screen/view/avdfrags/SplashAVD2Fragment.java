/*
 * Supplies the splash pager page that pairs the local community connection string with the
 * community animated vector drawable.
 */
package com.galrorix.online.gmeremittance_native.splash_screen.view.avdfrags;

import com.galrorix.online.gmeremittance_native.R;

public class SplashAVD2Fragment extends SplashAnimatedViewPagerFragment {

    @Override
    public String setupInfoText() {
        return getString(R.string.connect_local_community_text);
    }

    @Override
    public int setupAVD() {
        return R.drawable.ic_community_avd;
    }
}
