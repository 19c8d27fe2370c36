/*
 * Gives a ViewPager the list of fragments set by addFragments. The page count and each page come
 * straight from that list, by index.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.adapter.accountlisting;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AccountManageViewPagerAdapter extends FragmentPagerAdapter {


    private List<Fragment> fraglist;

    public AccountManageViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        fraglist = new ArrayList<>();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fraglist.get(position);
    }

    /**
     * Swaps in the caller's list by reference and sends no change notification to the pager.
     */
    public void addFragments(List<Fragment> fraglist) {
        this.fraglist = fraglist;
    }

    @Override
    public int getCount() {
        return fraglist.size();

    }
}
