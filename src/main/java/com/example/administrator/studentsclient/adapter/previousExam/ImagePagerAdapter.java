/*
 * Pages through image beans, one per page. FragmentStatePagerAdapter calls getItem whenever a page
 * is created, and each call builds a new ImageDetailFragment from that bean's URL. Pages that go
 * off screen may be destroyed, and only their saved state is kept.
 */
package com.example.administrator.studentsclient.adapter.previousExam;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.administrator.studentsclient.bean.preniousExam.ImageBean;
import com.example.administrator.studentsclient.ui.common.ImageDetailFragment;

import java.util.List;

/**
 * 原卷图片：每页一张
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    private List<ImageBean> list;

    public ImagePagerAdapter(FragmentManager fm, List<ImageBean> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageDetailFragment.newInstance(list.get(position).getUrl());
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }
}
