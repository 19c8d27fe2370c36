/*
 * Supplies ViewPager pages from a list of fragments handed in through addFragments, with a page
 * count equal to that list's size.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.adapter.rewardlisting;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RewardListingViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fraglist = new ArrayList<>();

    public RewardListingViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // The pager asks only for indexes below getCount, so index i is always inside the list.
        return fraglist.get(i);
    }


    /**
     * Replaces the whole list instead of appending to it, and sends no change notification.
     */
    public void addFragments(List<Fragment> list) {
        this.fraglist = list;
    }

    @Override
    public int getCount() {
        return fraglist.size();
    }

}
