package com.torvavex.douyin.search.adapt;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over the result pages of a search.
 */
public class DiscoverSearchFragmentAdapt extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public DiscoverSearchFragmentAdapt(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
