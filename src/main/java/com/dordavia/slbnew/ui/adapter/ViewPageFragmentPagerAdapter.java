/*
 * Pager adapter over a title array and a fragment list supplied together. Each position indexes
 * both, so they must match in length and order. The page count follows the fragment list, so a
 * shorter title array fails in getPageTitle.
 */
package com.dordavia.slbnew.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题和 fragment 一一对应的 ViewPager 适配器，TabLayout.setupWithViewPager 用 getPageTitle 生成标签
 */
public class ViewPageFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Empty defaults let the pager query the adapter before any data is added.
     */
    private String[] mTitles = new String[0];
    private List<Fragment> mFragments = new ArrayList<>();

    public ViewPageFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addTitlesAndFragments(String[] titles, List<Fragment> fragments) {
        // Both collections are kept by reference rather than copied, and the pager is then told to
        // refresh.
        mTitles = titles;
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
