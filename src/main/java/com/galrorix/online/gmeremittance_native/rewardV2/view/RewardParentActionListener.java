/*
 * Lets child fragments reach the reward listing presenter held by their host activity.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.view;

import com.galrorix.online.gmeremittance_native.rewardV2.presenter.rewardlisting.RewardListingV2PresenterInterface;

public interface RewardParentActionListener {
    RewardListingV2PresenterInterface getPresenter();
}
