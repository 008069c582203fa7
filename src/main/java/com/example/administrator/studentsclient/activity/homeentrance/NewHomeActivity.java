/*
 * Hosts the student home screen: a title bar with welcome text and shortcuts, and a pager of seven
 * fragments switched by a bottom tab bar. onCreate binds the views, fills in the welcome name and
 * shows or hides the interaction and notebook entries using an intent extra and saved preferences.
 * It then calls initView, which fills the fragment list and the tab entry list in matching order
 * and ties tab selection to the pager position. onViewClicked maps a clicked view's id to the
 * screen it opens. Photo results from changing the avatar arrive in onActivityResult, which passes
 * the image file to PersonalFragment.getInstance().
 */
package com.example.administrator.studentsclient.activity.homeentrance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.resource.ResourceCenterActivity;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.fragment.home.HelpStudyFragment;
import com.example.administrator.studentsclient.ui.fragment.home.LearningSituationFragment;
import com.example.administrator.studentsclient.ui.fragment.home.NewHomePageFragment;
import com.example.administrator.studentsclient.ui.fragment.home.NewHomeWorkFragment;
import com.example.administrator.studentsclient.ui.fragment.home.NewSelfRepairFragment;
import com.example.administrator.studentsclient.ui.fragment.home.PersonalFragment;
import com.example.administrator.studentsclient.ui.fragment.syncpractice.SyncPracticeFragment;
import com.example.administrator.studentsclient.activity.homework.interact.InteractActivity;
import com.example.administrator.studentsclient.activity.joinclass.JoinClassActivity;
import com.example.administrator.studentsclient.activity.personal.NoteActivity;
import com.example.administrator.studentsclient.utils.ActivityUtil;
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

/**
 * 首页：标题栏（通知、互动、记事本、加入课堂）和底部标签切换的各个页面
 */
public class NewHomeActivity extends BaseActivity {
    @BindView(R.id.new_home_cvp)
    CustomViewPager mCustomViewPager;
    @BindView(R.id.new_home_ctl)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.new_home_welcome_tv)
    TextView mWelcomeTv;
    @BindView(R.id.new_home_interaction)
    ImageView mInteraction;
    @BindView(R.id.new_home_notebook_tv)
    ImageView mNoteBookImageView;
    @BindView(R.id.new_home_add_classroom_tv)
    Button mAddClassroomTv;
    /**
     * Both badge views are typed only as View, so they can be shown or hidden but are not given
     * text here.
     */
    @BindView(R.id.new_home_notice_num_tv)
    View mNoticeNumTv;
    @BindView(R.id.new_home_interaction_num_tv)
    View mInteractionTv;
    @BindView(R.id.home_title_bar_rl)
    RelativeLayout mTitleBarRl;
    @BindView(R.id.new_home_interaction_ll)
    RelativeLayout nteractionLl;

    /**
     * Fragments and tab entries are kept in parallel lists; index i of one must match index i of
     * the other, because the tab position is used directly as the pager page.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mCustomTabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_home);
        ButterKnife.bind(this);
        // The resource center view is wired by hand here and shares the switch in onViewClicked.
        findViewById(R.id.new_home_resource_center_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        // The welcome string resource is formatted with the user name saved at login.
        mWelcomeTv.setText(getString(R.string.new_home_welcome, SharePreferenceUtil.getName()));
        //环信开关、记事本开关
        nteractionLl.setVisibility(getIntent().getIntExtra("huan_xin_switch", SharePreferenceUtil.getHuanXinSwitch()) == Constants.HUAN_XIN_SWITCH_ON ? View.VISIBLE : View.GONE);
        // The notebook icon is shown only when the saved switch equals 1; any other value hides
        // it, just as the interaction entry above uses the splash screen's extra before falling
        // back to the saved switch.
        mNoteBookImageView.setVisibility(SharePreferenceUtil.getNoteBookSwitch() == 1 ? View.VISIBLE : View.GONE);
        // initView runs after ButterKnife.bind because it uses the bound pager and tab layout.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the splash screen once home is visible; this works because SplashActivity
        // registers itself with FinishActivityManager in its onCreate.
        FinishActivityManager.getManager().finishActivity(SplashActivity.class);
    }

    private void initView() {
        // Clearing first keeps the lists from doubling if initView runs again.
        mFragments.clear();
        mCustomTabEntities.clear();
        //学情概述
        addTab(NewHomePageFragment.getInstance(), R.string.home_page, R.drawable.home_select, R.drawable.home_unselected);
        addTab(NewHomeWorkFragment.getInstance(), R.string.home_work_page, R.drawable.tab_homework_select, R.drawable.tab_homework_unselect);
        addTab(SyncPracticeFragment.getInstance(), R.string.sync_practice, R.drawable.tab_sync_practice_select, R.drawable.tab_sync_practice_unselect);
        addTab(NewSelfRepairFragment.getInstance(), R.string.self_repair_page, R.drawable.tab_self_repair_select, R.drawable.tab_self_repair_unselect);
        addTab(LearningSituationFragment.getInstance(), R.string.exams_learning_situation_page, R.drawable.tab_learning_situation_select, R.drawable.tab_learning_situation_unselect);
        addTab(HelpStudyFragment.getInstance(), R.string.learn_info_page, R.drawable.learn_info_on_x, R.drawable.learn_info_off_x);
        addTab(PersonalFragment.getInstance(), R.string.home_personal_page, R.drawable.personal_select, R.drawable.personal_unselected);
        // The limit equals the page count (7 here), so every fragment stays alive offscreen and
        // switching tabs does not rebuild one; Math.max keeps the limit at least 1 even if the
        // list were empty.
        mCustomViewPager.setOffscreenPageLimit(Math.max(1, mFragments.size()));
        mCustomViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mCustomViewPager.setNoScroll(true);
        mCommonTabLayout.setTabData(mCustomTabEntities);
        // Tab position maps straight to pager position because both lists were filled in the same
        // order; reselecting the current tab does nothing.
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mCustomViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Appends a fragment and its tab entry together so the two lists keep the same length and
     * order.
     */
    private void addTab(Fragment fragment, int titleId, int selectIconId, int unselectIconId) {
        mFragments.add(fragment);
        mCustomTabEntities.add(new TabEntity(getString(titleId), selectIconId, unselectIconId));
    }

    /**
     * Takes a View so it can act as a click handler; ids not listed fall to default and do
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_home_interaction:
                startActivity(new Intent(this, InteractActivity.class));
                break;
            case R.id.new_home_resource_center_tv://资源中心
                startActivity(new Intent(this, ResourceCenterActivity.class));
                break;
            case R.id.new_home_add_classroom_tv://加入课堂
                // isInClass is true only when both the saved jrGradeNameJR and jrClassNameJR
                // values differ from the empty string; for example, a saved grade with an empty
                // class name gives false.
                ActivityUtil.toActivity(this, new Intent(this, JoinClassActivity.class).putExtra("isInClass",
                        !"".equals(SharePreferenceUtil.getValue(this, "jrGradeNameJR")) && !"".equals(SharePreferenceUtil.getValue(this, "jrClassNameJR"))));
                break;
            case R.id.new_home_notebook_tv://记事本
                ActivityUtil.toActivity(this, new Intent(this, NoteActivity.class));
                break;
            //通知
            case R.id.new_home_notice_ll:
                startActivity(new Intent(this, SystemNotifyActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 个人页修改头像：拍照（10）或从相册选择（11）后的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // resultCode is not read; the camera writes to the path already held by the
            // application, so only whether that file exists decides if the avatar changes.
            case Constants.TAKE_PHOTO:
                File file = new File(application.getCurPicPath());
                if (file.exists()) {
                    PersonalFragment.getInstance().setAvatorImg(file);
                }
                break;
            case Constants.CHOSE_PHOTO:
                // A null intent, as a cancelled picker returns, skips the update.
                if (data != null) {
                    File choseFile = MediaUtil.getPathFromPhoto(this, getContentResolver(), data);
                    // The picked image is copied to a new file named by the current millisecond
                    // time under the app root; at 123456 ms it would be root/123456.png. Making
                    // that the current picture path means later calls to getCurPicPath see the
                    // copy, not the gallery file.
                    application.setCurPicPath(FileUtil.getRootPath() + "/" + System.currentTimeMillis() + ".png");
                    File destFile = new File(application.getCurPicPath());
                    FileUtil.copyFile(choseFile.getAbsolutePath(), destFile.getAbsolutePath());
                    PersonalFragment.getInstance().setAvatorImg(destFile);
                }
                break;
            default:
                break;
        }
    }

    /**
     * FragmentPagerAdapter asks getItem only for pages the fragment manager has not stored yet,
     * and here it returns the prebuilt instance, so page count and order follow mFragments.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
