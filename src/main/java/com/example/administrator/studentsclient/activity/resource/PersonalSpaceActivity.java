/*
 * Shows the user's locally stored resources as two swipeable tabs, micro class videos and
 * courseware, in a ViewPager linked to a sliding tab strip. The fragments and their titles are
 * kept in two parallel lists that the pager adapter reads by position. Once the pager is set up,
 * selecting a page makes the fragment at that position reload its local data. The back view closes
 * the screen.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.ui.fragment.resource.LocalCourseWareFragment;
import com.example.administrator.studentsclient.ui.fragment.resource.PersonalSpaceLocalFragment;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.example.tablayout.lib.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 功能：个人空间
 */
public class PersonalSpaceActivity extends BaseActivity {
    @BindView(R.id.back_tv)
    TextView backTv;

    @BindView(R.id.personal_space_resource_type_tv)
    TextView resourcesTypeTv;
    @BindView(R.id.sliding_layout)
    SlidingTabLayout slidingLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Parallel to mTitles: index i in both lists describes the same page, and refreshData relies
     * on this fixed order when it casts by position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final ArrayList<String> mTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_space);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Titles are added in the same order as the fragments below, so the micro class video tab
        // is page 0 and the courseware tab is page 1.
        mTitles.add(UiUtil.getString(R.string.micro_class_video));
        mTitles.add(UiUtil.getString(R.string.courseware));

        // viewpager
        mFragments.clear();
        // The order of these two adds matters: refreshData casts index 0 to
        // PersonalSpaceLocalFragment and index 1 to LocalCourseWareFragment, and swapping them
        // would cause a ClassCastException.
        Fragment personalSpaceMicroFragment = new PersonalSpaceLocalFragment();
        Fragment personalSpaceCoursewareFragment = new LocalCourseWareFragment();
        mFragments.add(personalSpaceMicroFragment);
        mFragments.add(personalSpaceCoursewareFragment);

        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // The limit equals the page count (2 here), so the pager keeps both pages' views even when
        // the other page is showing.
        viewpager.setOffscreenPageLimit(mFragments.size());
        slidingLayout.setViewPager(viewpager);
        viewpager.setCurrentItem(0);
        // The listener is registered after the initial setCurrentItem(0), so that first selection
        // never reaches refreshData; only later page changes trigger a reload.
        viewpager.addOnPageChangeListener(onPageChangeListener);

        //返回
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalSpaceActivity.this.finish();
            }
        });
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            refreshData(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * 刷新页面
     * @param position
     */
    private void refreshData(int position) {
        // Both fragments must be present before either cast is attempted; any position other than
        // 0 or 1 does nothing.
        if (mFragments != null && mFragments.size() > 1) {
            if (position == 0) {
                PersonalSpaceLocalFragment localFragment = (PersonalSpaceLocalFragment) mFragments.get(0);
                localFragment.refreshLocalData();
            }
            if (1 == position) {
                LocalCourseWareFragment myCollectFragment = (LocalCourseWareFragment) mFragments.get(1);
                myCollectFragment.refreshLocalData();
            }
        }
    }

    /**
     * The adapter reads the activity's lists directly, so its page count and titles follow
     * whatever mFragments and mTitles hold when the pager asks.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
