/*
 * Serves a caller-supplied list of fragments to a ViewPager, page i being element i of that list;
 * the list is held by reference, so the pager sees later changes to it.
 */
package com.solrevo.greenwifi.ui.fragment.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public int getCount() {
        // A null list reads as zero pages instead of throwing.
        return fragments!=null?fragments.size():0;
    }

    @Override
    public Fragment getItem(int i) {
        // No bounds check; the pager asks only for indices below getCount.
        return fragments.get(i);
    }
    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    protected  MyFragmentPagerAdapter(){
        super(null);
    }
}
