/*
 * Shows five tab pages in a pager that can't be swiped, kept in step with a tab bar. The selected
 * index lives on the shared application object, so tab clicks, page changes, broadcasts and
 * onResume all set or read that one value and the pager and tab bar follow it. onCreate must fill
 * the titles before building the views, because tab entries are built from them. The class also
 * sends broadcast page requests and camera or gallery results to the pages, and clears a thumbnail
 * cache directory on a background thread.
 */
package com.example.administrator.studentsclient.activity.homeentrance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.fragment.home.HelpStudyFragment;
import com.example.administrator.studentsclient.ui.fragment.home.HomePageFragment;
import com.example.administrator.studentsclient.ui.fragment.home.HomeWorkFragment;
import com.example.administrator.studentsclient.ui.fragment.home.PersonalFragment;
import com.example.administrator.studentsclient.ui.fragment.home.ResourceFragment;
import com.example.administrator.studentsclient.utils.FileUtil;
import com.example.administrator.studentsclient.utils.FinishActivityManager;
import com.example.administrator.studentsclient.utils.MediaUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.tablayout.lib.CommonTabLayout;
import com.example.tablayout.lib.TabEntity;
import com.example.tablayout.lib.listener.CustomTabEntity;
import com.example.tablayout.lib.listener.OnTabSelectListener;
import com.example.tablayout.lib.widget.CustomViewPager;

import java.io.File;
import java.util.ArrayList;

public class HomeActivity extends BaseActivity {
    @BindView(R.id.common_tab_layout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.custom_view_pager)
    CustomViewPager mCustomViewPager;
    /**
     * Page order is fixed by initView: 0 home, 1 homework, 2 resource, 3 help-study, 4 personal.
     * The page listener, the broadcast receiver and onActivityResult all rely on these indices.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();
    /**
     * Indexed in step with mTitles and mIconSelectIds, so all three must hold the same number of
     * entries (five here) or initView reads past the end of an array.
     */
    private int[] mIconUnselectIds = {
            R.drawable.home_unselected, R.drawable.homework_unselected,
            R.drawable.resources_unselected, R.drawable.learn_info_off_x, R.drawable.personal_unselected};
    private int[] mIconSelectIds = {
            R.drawable.home_select, R.drawable.homework_select,
            R.drawable.resources_select, R.drawable.learn_info_on_x, R.drawable.personal_select};
    private ArrayList<CustomTabEntity> mCustomTabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // initTitles has to run before initView, because initView loops over mTitles to build the
        // tab entities.
        initTitles();
        initView();
        // Registered here and unregistered in onDestroy, so page broadcasts are handled only while
        // this activity exists.
        registerBoradcastReceiver();
        deleteCacheThumbnail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the splash screen once this screen is visible, then moves the pager back to the
        // page last stored on the application.
        FinishActivityManager.getManager().finishActivity(SplashActivity.class);
        mCustomViewPager.setCurrentItem(application.getCurrentFragment());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void initTitles() {
        mTitles.clear();
        mTitles.add(getString(R.string.home_page));
        mTitles.add(getString(R.string.home_work_page));
        mTitles.add(getString(R.string.home_resource_page));
        mTitles.add(getString(R.string.learn_info_page));
        mTitles.add(getString(R.string.home_personal_page));
    }

    private void initView() {
        mFragments.clear();
        //首页
        mFragments.add(HomePageFragment.getInstance());
        //作业
        mFragments.add(HomeWorkFragment.getInstance());
        //资源
        mFragments.add(ResourceFragment.getInstance());
        //助学资讯
        mFragments.add(HelpStudyFragment.getInstance());
        //个人
        mFragments.add(PersonalFragment.getInstance());

        mCustomTabEntities.clear();
        // Loop i pairs title i with icon i from each array. With five titles this builds five tab
        // entries in the same order as mFragments.
        for (int i = 0; i < mTitles.size(); i++) {
            mCustomTabEntities.add(new TabEntity(mTitles.get(i), mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // A limit equal to the page count keeps every page alive when it is off screen, so
        // switching tabs doesn't rebuild pages. With five pages the limit is 5.
        mCustomViewPager.setOffscreenPageLimit(mFragments.size());
        mCustomViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        //去掉滑动效果
        mCustomViewPager.setNoScroll(true);
        initTabLayout();
    }

    private void initTabLayout() {
        //初始化tablayout
        mCommonTabLayout.setTabData(mCustomTabEntities);
        //TabLayout点击切换Fragment
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Stores the index first and then reads it back, so the application value and the
                // pager always agree.
                application.setCurrentFragment(position);
                mCustomViewPager.setCurrentItem(application.getCurrentFragment());
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        //ViewPager滑动切换Fragment
        mCustomViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager reports the leftmost visible page here, and it may call this many
                // times during one transition. So the homework or resource page can be refreshed
                // more than once per switch.
                if (position == 1) {
                    HomeWorkFragment.getInstance().refreshData();
                } else if (position == 2) {
                    ResourceFragment.getInstance().refreshData();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // A page change refreshes the homework page (1) or the resource page (2). It then
                // records the index and moves the tab bar, which keeps the tabs correct when the
                // page is changed in code, for example by a broadcast.
                if (position == 1) {
                    HomeWorkFragment.getInstance().refreshData();
                } else if (position == 2) {
                    ResourceFragment.getInstance().refreshData();
                }
                application.setCurrentFragment(position);
                mCommonTabLayout.setCurrentTab(application.getCurrentFragment());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Opens on the page stored on the application, so a recreated activity shows the last
        // selected tab.
        mCustomViewPager.setCurrentItem(application.getCurrentFragment());
    }

    /**
     * Backed by the activity's own lists. getItem hands out instances built beforehand instead of
     * creating new ones, and FragmentPagerAdapter asks for each position only while the
     * FragmentManager holds no fragment for it.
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

    //注册广播
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("broadcast.show_page1");
        myIntentFilter.addAction("broadcast.show_page2");
        myIntentFilter.addAction("broadcast.show_page3");
        myIntentFilter.addAction("broadcast.show_page4");
        myIntentFilter.addAction("broadcast.show_page5");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Each action broadcast.show_pageN selects page N-1. For example, broadcast.show_page3 stores
     * 2 and moves the pager there, and onPageSelected then updates the tab bar and refreshes the
     * resource page.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("broadcast.show_page1")) {  //表示打开页卡1
                application.setCurrentFragment(0);
                mCustomViewPager.setCurrentItem(application.getCurrentFragment());
            } else if (action.equals("broadcast.show_page2")) { //表示打开页卡2
                application.setCurrentFragment(1);
                mCustomViewPager.setCurrentItem(application.getCurrentFragment());
            } else if (action.equals("broadcast.show_page3")) { //表示打开页卡3
                application.setCurrentFragment(2);
                mCustomViewPager.setCurrentItem(application.getCurrentFragment());
            } else if (action.equals("broadcast.show_page4")) { //表示打开页卡4
                application.setCurrentFragment(3);
                mCustomViewPager.setCurrentItem(application.getCurrentFragment());
            } else if (action.equals("broadcast.show_page5")) { //表示打开页卡5
                application.setCurrentFragment(4);
                mCustomViewPager.setCurrentItem(application.getCurrentFragment());
            }
        }

    };

    /**
     * 匹配相机或选择相册后的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on requestCode only, so resultCode is not consulted in either branch.
        switch (requestCode) {
            //相机拍照后使用
            case Constants.TAKE_PHOTO:
                // Reads the path held on the application, which must be set before the camera is
                // started. If no file exists at that path the avatar is left as it was.
                File file = new File(application.getCurPicPath());
                if (file.exists()) {
                    PersonalFragment.getInstance().setAvatorImg(file);
                }
                break;
            // 从相册中选择
            case Constants.CHOSE_PHOTO:
                // A null intent means nothing was returned from the picker, so nothing changes.
                if (data != null) {
                    File chosefile = MediaUtil.getPathFromPhoto(this, getContentResolver(), data);
                    // The copy is named from the current time in milliseconds. A value of 12345
                    // gives root/12345.png, and that path is stored on the application for later
                    // reads.
                    application.setCurPicPath(FileUtil.getRootPath() + "/" + System.currentTimeMillis() + ".png");
                    File destFile = new File(application.getCurPicPath());
                    // The avatar is set from the copy under the app's root path, not from the
                    // picked file itself.
                    FileUtil.copyFile(chosefile.getAbsolutePath(), destFile.getAbsolutePath());
                    PersonalFragment.getInstance().setAvatorImg(destFile);
                }
                break;
            default:
                break;
        }
    }

    /**
     *缓存文件中的图片文件，短期的文件
     */
    private void deleteCacheThumbnail() {
        // Runs the directory delete off the main thread so file I/O doesn't hold up onCreate. It
        // is started once per activity creation and not waited on.
        new Thread() {
            @Override
            public void run() {
                FileUtil.deleteDirectory(FileUtil.getThumbnailPath());
            }
        }.start();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        // Both stored values are reset to empty strings whenever this activity is destroyed.
        SharePreferenceUtil.putValue(this, "jrGradeNameJR", "");
        SharePreferenceUtil.putValue(this, "jrClassNameJR", "");
    }
}
