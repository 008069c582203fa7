/*
 * Courseware library screen with two tabs, local courseware and collected items, plus a
 * resource-type picker. onCreate builds the tabs and dialog first, then requests the resource
 * types. On success, the first type becomes the current id and both fragments reload with it.
 * Picking a type in the popup updates the label and id and reloads both fragments. Swiping to a
 * tab reloads only that tab. The casts in both refreshData methods depend on index 0 being the
 * local fragment and index 1 being the collect fragment.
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
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.bean.resource.ResourceTypeBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.fragment.resource.PersonCoursewareLocalCoursewareFragment;
import com.example.administrator.studentsclient.ui.fragment.resource.PersonCoursewareMyCollectFragment;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopResourceTypeWindow;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.example.tablayout.lib.SlidingTabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 课件 资源库页面
 */
public class PersonCoursewareActivity extends BaseActivity {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.sliding_layout)
    SlidingTabLayout slidingLayout;
    @BindView(R.id.species_of_resources)
    TextView resourcesTypeTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The order is fixed by initView: index 0 is the local fragment and index 1 is the collect
     * fragment.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final ArrayList<String> mTitles = new ArrayList<>();
    private ShowPopResourceTypeWindow showPopResourceTypeWindow;
    /**
     * Holds the list shown in the popup. It stays empty until the server replies, so a popup
     * opened earlier has no entries.
     */
    private List<ResourceTypeBean.DataBean> resourceTypeList;
    /**
     * Null until the first successful response or a popup choice; the refresh methods pass it on
     * as it is.
     */
    private String resourceTypeId;
    
    private LoadingDialog loadingDialog;
    
     private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        
        @Override
        public void onPageSelected(int position) {
            // Only the tab just selected is reloaded.
            refreshData(position);
        }
    
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_courseware);
        ButterKnife.bind(this);
        initView();
        initData();
    }
    
    private void initData() {
        resourceTypeList = new ArrayList<>();
        getResourceType();
    }
    
    private void initView() {
        // The dialog must exist before initData runs, because getResourceType shows it first.
        loadingDialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        
        titleTv.setText(UiUtil.getString(R.string.person_courseware));
        
        mTitles.add(UiUtil.getString(R.string.local_courseware));
        mTitles.add(UiUtil.getString(R.string.my_collect));
        
        mFragments.clear();
        mFragments.add(new PersonCoursewareLocalCoursewareFragment());
        mFragments.add(new PersonCoursewareMyCollectFragment());
        
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        slidingLayout.setViewPager(viewpager);
        // The listener is attached after this call, so choosing the first tab here triggers no
        // refresh; the first load comes from getResourceType.
        viewpager.setCurrentItem(0);
        viewpager.addOnPageChangeListener(onPageChangeListener);
        
        //后退按钮
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    
    private void getResourceType() {
        loadingDialog.showDialog();
        
        HttpImpl http = new HttpImpl();
        http.getResourceType(new HttpInterface() {
            @Override
            public void success(String msg) {
                loadingDialog.cancelDialog();
                ResourceTypeBean resourceTypeBean = new Gson().fromJson(msg, ResourceTypeBean.class);
                if (resourceTypeBean != null && resourceTypeBean.getMeta() != null && resourceTypeBean.getMeta().isSuccess() && resourceTypeBean.getData() != null) {
                    
                    // An empty type list leaves the label and id unchanged, and no fragment is
                    // refreshed.
                    if (resourceTypeBean.getData().size() < 1) {
                        loadingDialog.cancelDialog();
                        return;
                    }
                    
                    // The label and id come from the first entry of the full list, but the popup
                    // uses the filtered list. Example: data [微课, A] sets 微课 as current while the
                    // popup offers only A.
                    resourcesTypeTv.setText(resourceTypeBean.getData().get(0).getResourceTypeName());
                    
                    resourceTypeList.clear();
                    for (ResourceTypeBean.DataBean dataBean : resourceTypeBean.getData()) {
                        // Only entries whose name is exactly "微课" are left out of the popup list.
                        if (!"微课".equals(dataBean.getResourceTypeName())) {
                            resourceTypeList.add(dataBean);
                        }
                    }
                    
                    resourceTypeId = resourceTypeBean.getData().get(0).getResourceTypeId();
                    
                    // Both fragments reload, whichever tab is visible.
                    refreshData();
                    
                } else {
                
                    loadingDialog.cancelDialog();
                
                }
            }
            
            @Override
            public void fail(String errorMag) {
                loadingDialog.cancelDialog();
            }
            
            @Override
            public void netError() {
                loadingDialog.cancelDialog();
            }
        });
    }
    
    
    @OnClick({R.id.species_of_resources})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.species_of_resources:
                // A new popup is built on every click from the current resourceTypeList. The field
                // is assigned before showPopupWindow, so the callback can close it through the
                // field.
                showPopResourceTypeWindow = new ShowPopResourceTypeWindow(this, resourceTypeList, new ShowPopResourceTypeWindow.OnSelectResourceType() {
                    @Override
                    public void onSelectResourceType(String resourcesTypeId, String resourcesTypeName) {
                        resourcesTypeTv.setText(resourcesTypeName);
                        showPopResourceTypeWindow.canclePopUpWindow();
                        // The label and id are updated before the refresh, so both fragments
                        // receive the new id.
                        resourceTypeId = resourcesTypeId;
                        refreshData();
                    }
                });
                
                showPopResourceTypeWindow.showPopupWindow(view);
                break;
        }
    }
    
    /**
     * 根据所选择的资源种类更新两个fragment的数据
     */
    private void refreshData() {
        // Both fragments get the same id. The size guard stops the casts from running before
        // initView has filled the list.
        if (mFragments != null && mFragments.size() > 1) {
            PersonCoursewareLocalCoursewareFragment localCoursewareFragment = ((PersonCoursewareLocalCoursewareFragment) mFragments.get(0));
            localCoursewareFragment.refreshLocalData(resourceTypeId);
    
            PersonCoursewareMyCollectFragment myCollectFragment = ((PersonCoursewareMyCollectFragment) mFragments.get(1));
            myCollectFragment.refreshCollectData(resourceTypeId);
        }
    }
    
    private void refreshData(int i) {
        if (mFragments != null && mFragments.size() > 1) {
            // Index 0 reloads local data for the current id.
            if (i == 0) {
                PersonCoursewareLocalCoursewareFragment localCoursewareFragment = ((PersonCoursewareLocalCoursewareFragment) mFragments.get(0));
                localCoursewareFragment.refreshLocalData(resourceTypeId);
            }
            
            // Index 1 calls refreshCollectDataState rather than refreshCollectData, so no type id
            // is passed when switching to this tab.
            if (1 == i) {
                PersonCoursewareMyCollectFragment myCollectFragment = ((PersonCoursewareMyCollectFragment) mFragments.get(1));
                myCollectFragment.refreshCollectDataState();
            }
        }
    }
    
    /**
     * Reads the shared mFragments and mTitles lists, so titles and pages match index by index; the
     * count is 2 after initView.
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
