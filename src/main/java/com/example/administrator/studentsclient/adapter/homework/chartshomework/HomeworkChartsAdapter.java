/*
 * Supplies a ViewPager with ready-made ranking fragments and their tab titles, matched by index.
 * The page count comes from fragments, so titles needs at least as many entries, or getPageTitle
 * throws for the extra pages.
 */
package com.example.administrator.studentsclient.adapter.homework.chartshomework;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 排行榜的分页：每页一个 Fragment，标题取 titles 中同一位置
 */
public class HomeworkChartsAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public HomeworkChartsAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
