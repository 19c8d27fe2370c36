/*
 * Feeds a ViewPager from a list of fragments; only the current page's fragment is resumed.
 */
package com.galrorix.online.gmeremittance_native.customwidgets;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GenericViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fraglist = new ArrayList<Fragment>();



    public GenericViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

    }


    @Override
    public Fragment getItem(int position) {
        // Throws for a position outside the current list.
        return fraglist.get(position);
    }


    /**
     * Keeps the caller's list itself, so later edits to that list change what getItem and getCount
     * return.
     */
    public void addFragments(List<Fragment> fragments) {
        fraglist = fragments;
    }


    @Override
    public int getCount() {
        return fraglist.size();
    }
}
