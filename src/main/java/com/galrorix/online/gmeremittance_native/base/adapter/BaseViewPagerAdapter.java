/*
 * Backs a fragment pager with a list that is handed in once and kept by reference; getCount reads
 * its size on every call.
 */
package com.galrorix.online.gmeremittance_native.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages through a fixed list of fragments, one page each, in list order.
 */
public class BaseViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public BaseViewPagerAdapter(List<Fragment> fragments, FragmentManager fragmentManager) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page on screen reach the resumed
        // state, while neighbouring pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
