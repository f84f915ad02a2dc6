package com.torvavex.douyin.main.homePage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One page per video fragment. The list is owned by the caller, which changes it in place; on
 * notifyDataSetChanged a page whose fragment is no longer in the list is dropped so a removed video disappears.
 */
public class VideoFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> list;

    public VideoFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        int index = list.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }
}
