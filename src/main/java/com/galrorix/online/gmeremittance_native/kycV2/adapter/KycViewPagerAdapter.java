/*
 * Pager adapter backed by a fragment list the caller supplies: getItem indexes into it and
 * getCount returns its size.
 */
package com.galrorix.online.gmeremittance_native.kycV2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class KycViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fraglist = new ArrayList<>();

    public KycViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fraglist.get(position);
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list change what the
     * pager sees.
     */
    public  void addFragments(List<Fragment> fragmentList) {
        fraglist = fragmentList;
    }


    @Override
    public int getCount() {
        return fraglist.size();
    }

}//end class
