/*
 * Hosts the homework, quiz and exam wrong-question pages under one segmented tab bar. The three
 * fragments are created once in onCreate and handed to a pager adapter that returns them by index.
 * The tab titles are set in the same order, and selecting tab i moves the pager to page i, so the
 * fragment list and the title array must stay aligned.
 */
package com.example.administrator.studentsclient.activity.homework.wrongbook;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.ui.fragment.homework.wrongbook.ExamWrongTopicFragment;
import com.example.administrator.studentsclient.ui.fragment.homework.wrongbook.HomeworkWrongTopicFragment;
import com.example.administrator.studentsclient.ui.fragment.homework.wrongbook.QuizWrongFragment;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;
import com.example.tablayout.lib.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题本：作业、测验、考试三类错题，分段标签与页面联动
 */
public class WrongBookActivity extends BaseActivity {
    @BindView(R.id.back_TextView)
    TextView backTextView;
    @BindView(R.id.segmentTabLayout)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;

    /**
     * Order matters: the index of each fragment is also the index of its tab title below.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_book);
        ButterKnife.bind(this);
        fragments.add(new HomeworkWrongTopicFragment());
        fragments.add(new QuizWrongFragment());
        fragments.add(new ExamWrongTopicFragment());
        // The tab listener is the only code here that changes the current page.
        customViewPager.setNoScroll(true);
        // The limit is tied to the fragment count, 3 here, so adding a fragment raises it as well.
        customViewPager.setOffscreenPageLimit(fragments.size());
        // getItem returns the prebuilt instances from the list rather than creating new ones, and
        // getCount follows the list size.
        customViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        segmentTabLayout.setTabData(new String[]{UiUtil.getString(R.string.work),
                UiUtil.getString(R.string.classroom_test), UiUtil.getString(R.string.examination)});
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab position maps one-to-one to a pager page, as both follow the same
                // ordering.
                customViewPager.setCurrentItem(position);
            }

            // Tapping the already selected tab does nothing.
            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @OnClick(R.id.back_TextView)
    public void onViewClicked(View view) {
        finish();
    }
}
