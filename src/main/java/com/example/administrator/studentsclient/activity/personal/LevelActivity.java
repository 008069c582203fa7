/*
 * Shows two tabbed pages of LevelFragment, one for class rank and one for school rank, in a
 * ViewPager linked to a SlidingTabLayout. The two pages come from parallel lists of fragments and
 * titles that the inner pager adapter reads by position. A rules link opens CommonWebViewActivity
 * with the link's own text as the title and a fixed page address.
 */
package com.example.administrator.studentsclient.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.fragment.personal.LevelFragment;
import com.example.administrator.studentsclient.utils.ActivityUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.example.tablayout.lib.SlidingTabLayout;

import java.util.ArrayList;

/**查看等级
 */
public  class LevelActivity extends BaseActivity {

    @BindView(R.id.level_rules_tv)
    TextView levelRulesTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.sliding_layout)
    SlidingTabLayout slidingLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private MyPagerAdapter mAdapter;
    /**
     * mFragments and mTitles are parallel: index 0 is the class page, index 1 the school page.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final ArrayList<String> mTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitles.add(UiUtil.getString(R.string.class_rank));
        mTitles.add(UiUtil.getString(R.string.school_rank));
        mFragments.clear();
        // Each fragment gets its type before it is handed to the adapter, so the class fragment
        // sits at index 0 beside the class title.
        LevelFragment classFragment = new LevelFragment();
        classFragment.setType(Constants.CLASS_LEVEL);
        LevelFragment schoolFragment = new LevelFragment();
        schoolFragment.setType(Constants.SCHOOL_LEVEL);
        mFragments.add(classFragment);
        mFragments.add(schoolFragment);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        slidingLayout.setViewPager(viewpager);
        // Opens on the class-rank page.
        viewpager.setCurrentItem(0);
        // A view holds one click listener, so this replaces the debouncing one ButterKnife
        // attached in onCreate; both paths end in finish().
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.back_tv, R.id.level_rules_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.level_rules_tv:
                // The title extra comes from the rules text as displayed, so it follows whatever
                // string that view shows.
                Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                intent.putExtra("title", levelRulesTv.getText().toString());
                intent.putExtra("url", "http://rules.example/views/about/ratingrules.html");
                ActivityUtil.toActivity(getActivity(), intent);
                break;
        }
    }

    /**
     * Reads the outer lists, so the page count and titles always reflect mFragments and mTitles.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes mTitles by page position, which needs both lists to have the same length;
            // here each holds two entries.
            return mTitles.get(position);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the page's fragment is not already held by
            // the FragmentManager.
            return mFragments.get(position);
        }
    }
}
