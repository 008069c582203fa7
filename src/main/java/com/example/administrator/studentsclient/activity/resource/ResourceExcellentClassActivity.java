/*
 * Home screen for excellent classes. It first loads every subject from the server and builds one
 * tab and fragment per subject, behind a leading all-subjects tab. The grade button fetches the
 * grade list and shows it in a popup. Picking a grade stores gradeId, passes it to every fragment,
 * and reloads the current page and its neighbours. The search button opens a search screen with
 * the current gradeId. Repeated taps on both buttons are throttled by a shared static timestamp.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.resource.ExcellentClassAllSubjectInfoBean;
import com.example.administrator.studentsclient.bean.resource.ExcellentClassGradeInfoBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.fragment.resource.ResourceExcellentClassFragment;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopSubjectWindow;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.example.tablayout.lib.SlidingTabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：优质课首页
 */
public class ResourceExcellentClassActivity extends BaseActivity {
    @BindView(R.id.excellent_class_back_tv)
    TextView backTv;//返回按钮
    @BindView(R.id.excellent_class_grade_tv)
    TextView gradeTv;//选择年级的按钮
    @BindView(R.id.excellent_class_stl)
    SlidingTabLayout slidingLayout;//自定义tabLayout
    @BindView(R.id.excellent_class_vp)
    ViewPager viewpager;//ViewPager

    /**
     * Shown before each request and cancelled at the start of every callback, whether the request
     * succeeds, fails or hits a network error.
     */
    private LoadingDialog loadingDialog;
    /**
     * Tab titles, parallel to mFragments; index 0 is always the all-subjects title.
     */
    private List<String> allSubjectList;//存储所有学科信息
    private ArrayList<ResourceExcellentClassFragment> mFragments;
    private ShowPopSubjectWindow showPopSubjectWindow;
    /**
     * The grades are rewrapped as SubjectBean.DataBean so the subject popup window can display
     * them; the list is rebuilt on every grade request.
     */
    private List<SubjectBean.DataBean> gradeList;
    /**
     * An empty string means no grade filter. It stays empty until a grade is picked, and the
     * all-grades choice sets it back to empty.
     */
    private String gradeId = "";
    /**
     * Updated by the page listener and used by refreshAllFragments to decide which pages to
     * reload.
     */
    private int currentPosition = 0;
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_excellent_class);
        ButterKnife.bind(this);
        // The dialog must exist before initData runs, because getAllSubject shows it straight
        // away.
        loadingDialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        initData();
    }

    /**
     * Runs only from getAllSubject's success path, after both lists are filled, so the adapter
     * never sees a title list and fragment list of different lengths.
     */
    private void initView() {
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // A limit of 1 keeps the current page and at most one page on each side, which are the
        // same three pages that refreshAllFragments reloads.
        viewpager.setOffscreenPageLimit(1);
        viewpager.addOnPageChangeListener(onPageChangeListener);
        slidingLayout.setViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    private void initData() {
        allSubjectList = new ArrayList<>();
        gradeList = new ArrayList<>();
        mFragments = new ArrayList<>();
        //获取所有学科
        getAllSubject();
    }

    @OnClick({R.id.excellent_class_back_tv, R.id.excellent_class_grade_tv, R.id.excellent_class_search_ll})//点击事件
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.excellent_class_back_tv://返回
                this.finish();
                break;
            case R.id.excellent_class_grade_tv://选择年级
                //避免重复点击
                if (isFastClick()) {
                    getGradeInfoById(view);
                }
                break;
            case R.id.excellent_class_search_ll://搜索按钮
                if (isFastClick()) {
                    Intent intent = new Intent(this, ResourceExcellentSearchActivity.class);
                    // Passes an empty string when no grade has been chosen.
                    intent.putExtra("gradeId", gradeId);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取全部的学科
     */
    private void getAllSubject() {
        loadingDialog.showDialog();
        new HttpImpl().getAllSubjectInfo(new HttpInterface() {
            @Override
            public void success(String response) {
                closeLoadingDialog();
                Gson gson = new Gson();
                ExcellentClassAllSubjectInfoBean allSubjectInfoBean = gson.fromJson(response, ExcellentClassAllSubjectInfoBean.class);
                // If meta reports failure or the data is null, the pager is never set up and the
                // screen stays without tabs.
                if (allSubjectInfoBean != null && allSubjectInfoBean.getMeta() != null && allSubjectInfoBean.getMeta().isSuccess()) {
                    if (allSubjectInfoBean.getData() != null) {
                        allSubjectList.clear();
                        mFragments.clear();
                        // The first fragment, with subject id 0, pairs with the all-subjects
                        // title. Each subject then appends its title and fragment at the same
                        // index. All fragments start with the current gradeId, which is empty on
                        // first load.
                        mFragments.add(ResourceExcellentClassFragment.newInstance(gradeId, 0));
                        allSubjectList.add(UiUtil.getString(R.string.resources_excellent_all_subject));
                        for (ExcellentClassAllSubjectInfoBean.DataBean dataBean : allSubjectInfoBean.getData()) {
                            allSubjectList.add(dataBean.getSubjectName());
                            mFragments.add(ResourceExcellentClassFragment.newInstance(gradeId, dataBean.getSubjectId()));
                        }
                        // Each successful load creates a new adapter for the rebuilt lists.
                        initView();
                    }
                }
            }

            @Override
            public void fail(String meta) {
                closeLoadingDialog();
            }

            @Override
            public void netError() {
                closeLoadingDialog();
            }
        });
    }

    /**
     * 获取年级信息
     */
    private void getGradeInfoById(final View view) {
        loadingDialog.showDialog();
        new HttpImpl().getGradeInfoById(new HttpInterface() {
            @Override
            public void success(String response) {
                closeLoadingDialog();
                Gson gson = new Gson();
                ExcellentClassGradeInfoBean groupBean = gson.fromJson(response, ExcellentClassGradeInfoBean.class);
                if (groupBean != null && groupBean.getMeta() != null && groupBean.getMeta().isSuccess()) {
                    if (groupBean.getData() != null) {
                        gradeList.clear();
                        for (ExcellentClassGradeInfoBean.DataBean dataBean : groupBean.getData()) {
                            SubjectBean.DataBean bean = new SubjectBean.DataBean();
                            bean.setExamSubjectName(dataBean.getGradeName());
                            // The grade id is stored in the subject id field, so the popup reports
                            // it back as selectId.
                            bean.setSubjectId(Integer.valueOf(dataBean.getGradeId()));
                            gradeList.add(bean);
                        }
                        // A new popup is built on each successful request. The first callback
                        // handles a specific grade and the second handles the all-grades choice.
                        showPopSubjectWindow = new ShowPopSubjectWindow(ResourceExcellentClassActivity.this, gradeList, new ShowPopSubjectWindow.OnSelectSubject() {
                            @Override
                            public void onSelectSubject(int selectId, String gardeName) {
                                Log.i("excellent", selectId + "===" + gardeName);
                                // The id is kept as its decimal string, for example 7 becomes "7".
                                gradeId = selectId + "";
                                gradeTv.setText(gardeName);
                                showPopSubjectWindow.canclePopUpWindow();
                                refreshAllFragments();//刷新所有的数据
                            }
                        }, new ShowPopSubjectWindow.OnAllSubject() {
                            @Override
                            public void onAllSubject(int gardeId, String gardeName) {
                                Log.i("excellent", gardeId + "===" + gardeName);
                                // Clears the filter back to the empty value that means every
                                // grade.
                                gradeId = "";
                                gradeTv.setText(gardeName);
                                showPopSubjectWindow.canclePopUpWindow();
                                refreshAllFragments();//刷新所有的数据
                            }
                        }, true);
                        showPopSubjectWindow.showPopupWindow(view);
                    }
                }
            }

            @Override
            public void fail(String meta) {
                closeLoadingDialog();
            }

            @Override
            public void netError() {
                closeLoadingDialog();
            }
        });
    }

    /**
     * Every fragment receives the new gradeId, but only the current page and its existing
     * neighbours reload now. For example, with 5 fragments and currentPosition 0, pages 0 and 1
     * reload; with currentPosition 4, pages 3 and 4 reload.
     */
    private void refreshAllFragments() {
        for (ResourceExcellentClassFragment fragment : mFragments) {
            //将选择的年级参数传递到页面里面
            fragment.refreshParameter(fragment, gradeId);
        }
        // Prevents calling get(currentPosition) on an empty list, for example when no subjects
        // have loaded yet.
        if (mFragments.isEmpty()) {
            return;
        }
        mFragments.get(currentPosition).refreshDatas();
        //刷新当前页两侧已存在的页面
        if (currentPosition > 0) {
            mFragments.get(currentPosition - 1).refreshDatas();
        }
        if (currentPosition < mFragments.size() - 1) {
            mFragments.get(currentPosition + 1).refreshDatas();
        }
    }


    /**
     * Reads mFragments and allSubjectList directly, so both lists must stay the same length.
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
            return allSubjectList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * 关闭显示加载动画的对话框
     */
    private void closeLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancelDialog();
        }
    }

    //防止连点
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so it is shared by all instances of this activity. It is overwritten on every call,
     * including rejected ones, so taps at 0, 600 and 1300 ms give true, false (600 < 1000), then
     * false again (1300 − 600 = 700).
     */
    private static long lastClickTime;

    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }
}
