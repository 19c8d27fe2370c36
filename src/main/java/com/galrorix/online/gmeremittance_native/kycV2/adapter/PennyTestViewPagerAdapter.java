/*
 * Pager adapter that serves fragments from a caller-supplied list, built the same way as
 * KycViewPagerAdapter.
 */
package com.galrorix.online.gmeremittance_native.kycV2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PennyTestViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fraglist = new ArrayList<>();

    public PennyTestViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions past the end of the supplied list throw IndexOutOfBoundsException from
        // List.get.
        return fraglist.get(position);
    }

    /**
     * Swaps in the caller's list by reference; until then the default empty list makes getCount
     * zero.
     */
    public  void addFragments(List<Fragment> fragmentList) {
        fraglist = fragmentList;
    }

    @Override
    public int getCount() {
        return fraglist.size();
    }

}//end class
