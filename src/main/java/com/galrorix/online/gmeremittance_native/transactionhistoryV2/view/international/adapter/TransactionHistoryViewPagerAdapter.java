/*
 * Supplies a ViewPager's pages from a fragment list the caller hands in; the page count and order
 * are exactly the list's.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Empty until addFragments is called, so the pager has no pages before then.
     */
    private List<Fragment> fraglist = new ArrayList<>();

    public TransactionHistoryViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fraglist.get(position);
    }

    public void addFragments(List<Fragment> fraglist) {
        // Replaces the whole list rather than appending, keeps the caller's list by reference, and
        // calls no notify method.
        this.fraglist = fraglist;
    }

    @Override
    public int getCount() {
        return fraglist.size();
    }
}
