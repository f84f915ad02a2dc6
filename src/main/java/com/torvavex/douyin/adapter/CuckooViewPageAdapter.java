package com.torvavex.douyin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over the tab fragments of a screen, with the tab titles set through setListTitle.
 */
public class CuckooViewPageAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;
    private List<String> listTitle;

    public CuckooViewPageAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    public void setListTitle(List<String> listTitle) {
        this.listTitle = listTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listTitle != null && position < listTitle.size() ? listTitle.get(position) : null;
    }
}
