/*
 * Shows a two-page ViewPager of collected items. The first page is PersonalSpaceCollectFragment
 * and the second is PersonalCollectCourseWareFragment, with tab titles taken from string
 * resources. onCreate inflates the layout, binds the views, attaches a FragmentPagerAdapter over
 * the fixed arrays and then hands the pager to the SlidingTabLayout. onViewClicked closes the
 * screen.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.ui.fragment.resource.PersonalCollectCourseWareFragment;
import com.example.administrator.studentsclient.ui.fragment.resource.PersonalSpaceCollectFragment;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.example.tablayout.lib.SlidingTabLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 我的收藏：收藏的微课和课件两个页签
 */
public class MyCollectionActivity extends BaseActivity {
    @BindView(R.id.my_collect_stl)
    SlidingTabLayout myCollectStl;
    @BindView(R.id.my_collect_vp)
    ViewPager myCollectVp;

    /**
     * fragments and titles are parallel arrays: getItem and getPageTitle index both with the same
     * position. Entry i of each must describe the same page, and both arrays must have the same
     * length, because getCount reads only fragments.
     */
    private final Fragment[] fragments = {new PersonalSpaceCollectFragment(), new PersonalCollectCourseWareFragment()};
    private final String[] titles = {UiUtil.getString(R.string.micro_class_video), UiUtil.getString(R.string.courseware)};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        // Binding has to come after setContentView, because the annotated ids exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        // The adapter hands out the same two fragment instances created with the activity. It
        // never builds new ones per position.
        myCollectVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tab strip is connected only after the pager has its adapter, so it sees the two
        // pages and their titles.
        myCollectStl.setViewPager(myCollectVp);
    }

    /**
     * Every view routed here closes the activity. The clicked view is not inspected.
     */
    public void onViewClicked(View view) {
        finish();
    }
}
