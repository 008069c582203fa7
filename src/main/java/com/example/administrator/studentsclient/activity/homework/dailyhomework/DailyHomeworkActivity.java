/*
 * Hosts a ViewPager of homework-list fragments under a TabLayout, filtered by subject. The
 * "useDis" extra picks the title and tab set: 0 gives all / not done / done, and any other value
 * gives not done / done. The subject list loads asynchronously into mSubjectBeanList, and picking
 * a subject in the popup writes the static subjectId and pushes it into each fragment through
 * refreshParameter. subjectId and useDis are static, so they are shared through the class, and
 * onDestroy resets subjectId to 0.
 */
package com.example.administrator.studentsclient.activity.homework.dailyhomework;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.homework.dailyhomework.DailyHomeworkTabAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.fragment.homework.dailyhomework.DailyHomeworkAllFragment;
import com.example.administrator.studentsclient.ui.fragment.homework.dailyhomework.DailyHomeworkDoneFragment;
import com.example.administrator.studentsclient.ui.fragment.homework.dailyhomework.DailyHomeworkNoDoFragment;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopSubjectWindow;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 练习 activity
 */
public class DailyHomeworkActivity extends BaseActivity{

    @BindView(R.id.tv_title) TextView tvTitle;                           //标题
    @BindView(R.id.daily_homework_back) TextView dailyHomeworkBack;      //返回
    @BindView(R.id.daily_homework_subject_tv) TextView subjectNameTv;    //选择科目
    @BindView(R.id.dailyhomework_tablayout) TabLayout dailyhomeworkTablayout; //上方tablayout
    @BindView(R.id.dailyhomework_viewpage) ViewPager dailyhomeworkViewpage;  //TabLayout 对应的viewpage

    private List<Fragment> mFragmentList;
    private List<SubjectBean.DataBean> mSubjectBeanList;
    private ShowPopSubjectWindow showPopSubjectWindow;
    /**
     * Static, so other classes can read the current filter and it outlives an instance; onDestroy
     * sets it back to 0.
     */
    public static int subjectId = 0;//0代表全部 科目。
    /**
     * Overwritten from the intent in each initView, so a previous value does not carry into a new
     * launch.
     */
    public static int useDis = 0;//0代表家庭作业，1代表测评。

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_homework);
        ButterKnife.bind(this);
        mSubjectBeanList = new ArrayList<>();
        // mSubjectBeanList starts empty, so opening the subject popup before getSubjectList
        // answers shows an empty list.
        initView();
        getSubjectList();
    }

    //每天作業界面
    private void initView() {
        // Must be read before initFragmentTab, because the tab count depends on it. Values other
        // than 0 or 1 leave the title unset but build the two-tab set.
        useDis = getIntent().getIntExtra("useDis",0);
        subjectNameTv.setText(UiUtil.getString(R.string.all));
        if(useDis == 0){
            tvTitle.setText(getString(R.string.daily_homework));
        }else if(1 == useDis){
            tvTitle.setText(getString(R.string.quiz));
        }

        initFragmentTab();
        DailyHomeworkTabAdapter adapter = new DailyHomeworkTabAdapter(getSupportFragmentManager(), this, mFragmentList,useDis);
        dailyhomeworkViewpage.setAdapter(adapter);
        // A limit of 3 covers every page in both layouts, so swiping never destroys a fragment
        // that refreshAllFragment will cast and call.
        dailyhomeworkViewpage.setOffscreenPageLimit(3);
        dailyhomeworkTablayout.setupWithViewPager(dailyhomeworkViewpage);
        dailyhomeworkViewpage.setCurrentItem(0);
        // Posted so it runs after setupWithViewPager has created the tab views and the layout pass
        // has run; 60dp margins go on each side.
        dailyhomeworkTablayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(dailyhomeworkTablayout,60,60);
            }
        });
    }


    /**
     * Gives every tab an equal weight of 1 with the given side margins. It reaches TabLayout's
     * private tab strip field by reflection: "mTabStrip" before support library 28,
     * "slidingTabIndicator" from 28 on.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            try {
                tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
            } catch (NoSuchFieldException e28) {
                e28.printStackTrace();
            }
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels with the system display metrics; for example, 60dp at density 2.0
        // gives 120px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes the tabs split the strip's width equally after their
            // margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * 获取所有的科目
     */
    private void getSubjectList() {
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String response) {
                // The list is replaced only when meta reports success and data is non-null;
                // otherwise, and on fail or netError, it keeps its previous contents.
                if (StringUtil.isNotEmpty(response, false)) {
                    SubjectBean subjectBean = new Gson().fromJson(response, SubjectBean.class);
                    if (subjectBean.getMeta() != null && subjectBean.getMeta().isSuccess() && subjectBean.getData() != null) {
                        mSubjectBeanList = subjectBean.getData();
                    }
                }
            }

            @Override
            public void fail(String error) {

            }

            @Override
            public void netError() {

            }
        }, "1");
    }

    //刷新所有fragment
    private void refreshAllFragment(){
        // The fragment order comes from initFragmentTab. With useDis 0 the list is [all, not done,
        // done], so not-done and done are at indices 1 and 2; otherwise it is [not done, done] at
        // 0 and 1.
        if(mFragmentList != null && mFragmentList.size() >= 2){
            int toBeStudyIndex = 0;
            int doneIndex = 1;

            if(useDis == 0){
                //刷新 全部作业
                DailyHomeworkAllFragment dailyHomeworkAllFragment = (DailyHomeworkAllFragment) mFragmentList.get(0);
                dailyHomeworkAllFragment.refreshParameter(dailyHomeworkAllFragment,subjectId);
                toBeStudyIndex = 1;
                doneIndex = 2;
            }

            //刷新 未做
            DailyHomeworkNoDoFragment dailyHomeworkNoDoFragment = (DailyHomeworkNoDoFragment) mFragmentList.get(toBeStudyIndex);
            dailyHomeworkNoDoFragment.refreshParameter(dailyHomeworkNoDoFragment,subjectId);
            //刷新 已做
            DailyHomeworkDoneFragment dailyHomeworkDoneFragment = (DailyHomeworkDoneFragment) mFragmentList.get(doneIndex);
            dailyHomeworkDoneFragment.refreshParameter(dailyHomeworkDoneFragment, subjectId);

        }
    }

    //科目选择
    private void showSubjectWindow(View parent) {
        // Both callbacks do the same four steps: store the id, update the label, refresh every
        // fragment and close the popup.
        showPopSubjectWindow = new ShowPopSubjectWindow(this, mSubjectBeanList, new ShowPopSubjectWindow.OnSelectSubject() {
            @Override
            public void onSelectSubject(int subject, String title) {
                // The popup's subject id is stored as subjectId and pushed to every fragment.
                subjectId = subject;
                subjectNameTv.setText(title);
                refreshAllFragment();
                showPopSubjectWindow.canclePopUpWindow();
            }
        }, new ShowPopSubjectWindow.OnAllSubject() {
            @Override
            public void onAllSubject(int subject, String title) {
                subjectId = subject;
                subjectNameTv.setText(title);
                refreshAllFragment();
                showPopSubjectWindow.canclePopUpWindow();
            }
        });
        showPopSubjectWindow.showPopupWindow(parent);
    }


    private void initFragmentTab() {
        mFragmentList = new ArrayList<>();
        if(useDis == 0){
            // Each fragment is created with the current subjectId and useDis; later subject
            // changes reach them only through refreshParameter.
            DailyHomeworkAllFragment dailyHomeworkAllFragment = DailyHomeworkAllFragment.newInstance(subjectId,useDis);
            mFragmentList.add(dailyHomeworkAllFragment);
        }

        DailyHomeworkNoDoFragment dailyHomeworkNoDoFragment = DailyHomeworkNoDoFragment.newInstance(subjectId,useDis);
        mFragmentList.add(dailyHomeworkNoDoFragment);


        DailyHomeworkDoneFragment dailyHomeworkDoneFragment = DailyHomeworkDoneFragment.newInstance(subjectId,useDis);
        mFragmentList.add(dailyHomeworkDoneFragment);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the filter so the next launch starts on all subjects (0); useDis needs no reset
        // because initView re-reads it.
        subjectId = 0;
    }


    @OnClick({R.id.daily_homework_back, R.id.daily_homework_subject_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.daily_homework_back:
                finish();
                break;
            case R.id.daily_homework_subject_tv:

                // The subject popup is anchored to the tapped subject label.
                showSubjectWindow(view);
                break;
        }
    }
}
