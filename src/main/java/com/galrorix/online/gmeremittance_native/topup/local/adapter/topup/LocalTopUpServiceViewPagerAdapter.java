/*
 * Supplies a pager with fragments, one page per list entry in list order. addFragments replaces
 * the whole list by reference, and both the page count and each page come straight from that list.
 */
package com.galrorix.online.gmeremittance_native.topup.local.adapter.topup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocalTopUpServiceViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fraglist = new ArrayList<>();

    public LocalTopUpServiceViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fraglist.get(position);
    }

    public void addFragments(List<Fragment> fraglist) {
        this.fraglist = fraglist;
    }

    @Override
    public int getCount() {
        return fraglist.size();
    }
}
