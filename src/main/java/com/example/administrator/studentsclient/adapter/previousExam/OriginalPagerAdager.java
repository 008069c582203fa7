/*
 * Builds one page per subject bean. Each page is a PicLoopFragment created from that subject's
 * image list, and the tab title comes from the bean's title. Because FragmentStatePagerAdapter may
 * destroy off-screen pages, getItem can be called again for the same position, creating a fresh
 * fragment from the same list entry.
 */
package com.example.administrator.studentsclient.adapter.previousExam;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.administrator.studentsclient.bean.preniousExam.OriginalBean;
import com.example.administrator.studentsclient.ui.fragment.perviousExam.PicLoopFragment;

import java.util.List;

/**
 * 原卷：每科一页，标题为科目名称
 */
public class OriginalPagerAdager extends FragmentStatePagerAdapter {

    private List<OriginalBean> list;

    public OriginalPagerAdager(FragmentManager fm, List<OriginalBean> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return PicLoopFragment.newInstance(list.get(position).getList());
    }

    @Override
    public int getCount() {
        // A null list gives a pager with no pages.
        return list == null ? 0 : list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getTitle();
    }
}
