/*
 * Micro-class library screen with a local tab and a collected tab. It reuses the courseware layout
 * and has no type picker and no network request. The only refresh it starts is refreshCollectData
 * on the collect fragment, when the user moves to the tab at index 1. The local tab is not
 * refreshed on selection.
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
import com.example.administrator.studentsclient.ui.fragment.resource.PersonMircoClassLocalCoursewareFragment;
import com.example.administrator.studentsclient.ui.fragment.resource.PersonMircoClassMyCollectFragment;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.example.tablayout.lib.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 微课 资源库页面
 */
public class PersonMicroClassActivity extends BaseActivity {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.sliding_layout)
    SlidingTabLayout slidingLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The order is fixed by initView: index 0 is the local fragment and index 1 is the collect
     * fragment, and the cast in onPageSelected depends on it.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final ArrayList<String> mTitles = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        
        @Override
        public void onPageSelected(int position) {
            // Only the collect tab reloads; selecting index 0 does nothing.
            if (1 == position) {
                if (mFragments != null && mFragments.size() > 1) {
                    ((PersonMircoClassMyCollectFragment) mFragments.get(1)).refreshCollectData();
                }
            }
        }
        
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as the courseware screen; only the views bound above are used here.
        setContentView(R.layout.activity_person_courseware);
        ButterKnife.bind(this);
        initView();
    }
    
    private void initView() {
        titleTv.setText(UiUtil.getString(R.string.personal_micro_class));
    
        mTitles.add(UiUtil.getString(R.string.local_microclass));
        mTitles.add(UiUtil.getString(R.string.my_collect));
    
        mFragments.clear();
        mFragments.add(new PersonMircoClassLocalCoursewareFragment());
        mFragments.add(new PersonMircoClassMyCollectFragment());
    
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // The listener is attached before setCurrentItem(0). It acts only on position 1, so
        // selecting the first tab causes no refresh either way.
        viewpager.addOnPageChangeListener(onPageChangeListener);
        
        slidingLayout.setViewPager(viewpager);
        viewpager.setCurrentItem(0);
    
        //后退按钮
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    
    /**
     * Pages and titles come from the shared lists by index, so both lists must be filled in the
     * same order before the adapter is used.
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
            return mTitles.get(position);
        }
        
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
    
}
