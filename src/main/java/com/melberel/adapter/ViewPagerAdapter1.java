/*
 * FragmentPagerAdapter over a caller-supplied fragment list, kept by reference and served in list
 * order.
 */
package com.melberel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages are the given fragments, in order.
 */
public class ViewPagerAdapter1 extends FragmentPagerAdapter {
    List<Fragment> fragments;

    public ViewPagerAdapter1(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its manager holds no fragment for that page
        // yet, so replacing a list entry may not replace a page already created.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
