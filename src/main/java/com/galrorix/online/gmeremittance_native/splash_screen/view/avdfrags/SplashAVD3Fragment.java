/*
 * Supplies the splash pager page that pairs the reward point earning string with the reward
 * animated vector drawable.
 */
package com.galrorix.online.gmeremittance_native.splash_screen.view.avdfrags;

import com.galrorix.online.gmeremittance_native.R;

public class SplashAVD3Fragment extends SplashAnimatedViewPagerFragment{

    @Override
    public String setupInfoText() {
        return getString(R.string.earn_reward_point_text);
    }

    @Override
    public int setupAVD() {
        return R.drawable.ic_reward_avd;
    }

}
